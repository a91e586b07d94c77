/*
 * Plays background music and sound effects through a SoundStorage, which init_sound_res must
 * create before the play, stop, pause, resume and set_sound_eff calls are used. Only set_sound_bg
 * and destroy check whether the storage exists. Background tracks are looked up by name, and
 * sound_bg_now remembers the current one so stop, pause and resume act on it. Effects play on the
 * storage's SoundPool, and the stream id each play returns is kept per name for later stop, pause
 * and resume.
 */
package com.sf.manager.sound;

import com.sf.manager.IAbstractManager;
import com.sf.utils.media.SoundStorage;
import com.sf.utils.media.Sound_Bg_Player;

import java.util.HashMap;

public class SoundManager implements ISoundManager {
    protected SoundStorage sound_storage;
    protected IAbstractManager main_manager;

    public SoundManager(IAbstractManager main_manager) {
        this.main_manager = main_manager;
    }

    @Override
    public void destroy() {
        // The null check lets destroy run before init_sound_res or more than once.
        if (sound_storage != null) {
            sound_storage.destroy();
            sound_storage = null;
        }
    }

    /**
     * 当前的背景音乐
     */
    protected String sound_bg_now = "";
    /**
     * Checked only when starting or resuming background music; setting it does not stop a track
     * that is already playing.
     */
    protected boolean mute_sound_bg = false;
    /**
     * Checked only by play_sound_eff and resume_sound_eff; effect streams that are already playing
     * keep going.
     */
    protected boolean mute_sound_eff = false;
    /**
     * The stream that each effect's last play_sound_eff started, by name: SoundPool stops, pauses
     * and resumes streams, not sounds.
     */
    protected HashMap<String, Integer> sound_eff_stream = new HashMap<String, Integer>();

    @Override
    public void init_sound_res(int sound_pool_size) {
        sound_storage = new SoundStorage(main_manager.getMain_app(), sound_pool_size);
    }

    @Override
    public void set_sound_bg(String res_name, int loop_ct, int volume) {
        if (sound_storage != null) {
            sound_storage.set_sound_bg(res_name, loop_ct, volume);

        }
    }

    @Override
    public void set_sound_eff(String res_name) {
        sound_storage.set_sound_eff(res_name);
    }

    @Override
    public boolean isMute_sound_bg() {
        return mute_sound_bg;
    }

    @Override
    public void setMute_sound_bg(boolean mute) {
        this.mute_sound_bg = mute;
    }

    @Override
    public void play_sound_bg(String res_name) {
        Sound_Bg_Player sound_player = sound_storage.get_sound_bg_player(res_name);
        // Switching to a different name stops the old track first; replaying the same name leaves
        // it as it is.
        if (!sound_bg_now.equals(res_name)) {
            stop_sound_bg();
        }
        // Recorded even when muted, so later stop, pause and resume calls target this track.
        sound_bg_now = res_name;
        sound_player.reset_loop_ct();
        // A current loop count of 0 plays nothing. When the target is positive, one count is used
        // up before playing, so a current count of 3 becomes 2. A non-positive target leaves the
        // count unchanged.
        if (!isMute_sound_bg() && sound_player.getLoop_ct_now() != 0) {
            if (sound_player.getLoop_ct_target() > 0) {
                sound_player.setLoop_ct_now(sound_player.getLoop_ct_now() - 1);
            }
            sound_player.play();
        }
    }

    @Override
    public void stop_sound_bg() {
        Sound_Bg_Player tmp_player = sound_storage.get_sound_bg_player(sound_bg_now);
        // Skips the stop when the storage gives no player for sound_bg_now.
        if (tmp_player != null) {
            tmp_player.stop();
        }
    }

    @Override
    public void pause_sound_bg() {
        Sound_Bg_Player tmp_player = sound_storage.get_sound_bg_player(sound_bg_now);
        if (tmp_player != null) {
            tmp_player.pause();
        }
    }

    @Override
    public void resume_sound_bg() {
        Sound_Bg_Player tmp_player = sound_storage.get_sound_bg_player(sound_bg_now);
        // While muted, a paused track stays paused.
        if (tmp_player != null && !isMute_sound_bg()) {
            tmp_player.play();
        }
    }

    @Override
    public boolean isMute_sound_eff() {
        return mute_sound_eff;
    }

    @Override
    public void setMute_sound_eff(boolean mute_sound_eff) {
        this.mute_sound_eff = mute_sound_eff;
    }



    @Override
    public void play_sound_eff(String res_name, float volume, int loop) {
        // A negative id is skipped, as is any play while effects are muted; in both cases the name
        // keeps its earlier stream. For volume 128, both channels get about 0.502.
        int id = sound_storage.get_sound_eff_player_id(res_name);
        if (id >= 0 && !isMute_sound_eff()) {
            // volume runs 0 to 255, as SoundStorage.SOUND_DEFAULT_VOLUME; SoundPool takes 0 to 1.
            // Priority is 1 and rate 1f is normal speed. For SoundPool, loop -1 repeats forever
            // and 0 plays once.
            sound_eff_stream.put(res_name, sound_storage.getSound_pool().play(id, volume / 255f, volume / 255f, 1, loop, 1f));
        }

    }

    @Override
    public void stop_sound_eff(String res_name) {
        // Only the stream from this name's latest play is stopped; earlier overlapping plays of
        // the same effect keep running.
        Integer id = sound_eff_stream.get(res_name);
        if (id != null) {
            sound_storage.getSound_pool().stop(id);
        }
    }

    @Override
    public void pause_sound_eff(String res_name) {
        Integer id = sound_eff_stream.get(res_name);
        if (id != null) {
            sound_storage.getSound_pool().pause(id);
        }
    }

    @Override
    public void resume_sound_eff(String res_name) {
        Integer id = sound_eff_stream.get(res_name);
        // While effects are muted, the stream stays paused.
        if (id != null && !isMute_sound_eff()) {
            sound_storage.getSound_pool().resume(id);
        }
    }
}
