package com.sf.manager.sound;

import com.sf.manager.IManager;

/**
 * Mute flags only block later play and resume calls; setting a flag does not stop sound already
 * playing.
 */
public interface ISoundManager extends IManager {
    /**
     * 初始化声音资源
     * @param sound_pool_size 音效播放池大小
     */
    public void init_sound_res(int sound_pool_size);
    public boolean isMute_sound_bg();
    public void setMute_sound_bg(boolean mute);

    /**
     * 设置背景音乐
     * @param res_name
     * @param loop_ct
     * @param volume
     */
    public void set_sound_bg(String res_name,int loop_ct,int volume);
    /**
     * 播放背景音乐
     * @param res_name
     */
    public void play_sound_bg(String res_name);

    public void stop_sound_bg();

    public void pause_sound_bg();
    public void resume_sound_bg();
    public void set_sound_eff(String res_name);
    /**
     * 是否禁止播放声音效果
     * @return
     */
    public boolean isMute_sound_eff();
    public void setMute_sound_eff(boolean mute_sound_sff);
    /**
     * In SoundManager, f1 (0 to 255) is used as both left and right volume, and loop is passed
     * to SoundPool.play.
     */
    public void play_sound_eff(String res_name,float f1,int loop);
    public void pause_sound_eff(String res_name);
    public void stop_sound_eff(String res_name);
    public void resume_sound_eff(String res_name);
}
