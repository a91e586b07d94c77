/*
 * Keeps one MediaPlayer-backed background track per resource name in a map, and short effects in a
 * SoundPool, each looked up by name from the raw resources. The storage registers itself as
 * completion listener on every background player it hands out. onCompletion then finds the owning
 * player by identity and decides whether to replay, count down or stop. Effects are loaded once
 * and their pool ids cached. destroy releases both halves and nulls both maps, so the init methods
 * must run again before any further lookup.
 */
package com.sf.utils.media;

import android.content.Context;
import android.content.res.Resources;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.SoundPool;

import com.sf.utils.IDestroyable;
import com.sf.utils.resource.ConstResource;

import java.util.HashMap;

public class SoundStorage implements OnCompletionListener, IDestroyable, ConstResource {
	/**
	 * Full gain on the 0 to 255 scale that the players map to 0 to 1.
	 */
	public static int SOUND_DEFAULT_VOLUME = 255;
	/**
	 * A negative loop count, which onCompletion treats as looping forever.
	 */
	public static int SOUND_DEFAULT_LOOP_CT = -1;

	private Context context;
	private HashMap<String, Sound_Bg_Player> hm_sound_bg;
	private HashMap<String, Integer> hm_sound_eff;
	private SoundPool sound_pool;

	public SoundStorage(Context context, int sound_eff_num) {
		this.context = context;
		init_bg_sound();
		init_sound_eff(sound_eff_num);
	}

	@Override
	public void destroy() {
		release_all_bg_sound();
		release_all_sound_eff();
	}

	/* 背景音乐代码 */
	public void init_bg_sound() { // 初始化背景音乐
		this.hm_sound_bg = new HashMap<String, Sound_Bg_Player>();
	}

	public void release_all_bg_sound() {
		if (hm_sound_bg != null) {
			for (Sound_Bg_Player splayer : hm_sound_bg.values()) {
				splayer.release();
			}
			hm_sound_bg.clear();
			// Nulled rather than only cleared, so lookups cannot work again until init_bg_sound
			// builds a new map.
			hm_sound_bg = null;
		} else {
			return;
		}
	}

	/**
	 * loop_ct counts the plays: SoundManager.play_sound_bg takes one and onCompletion replays the
	 * rest. For example, 2 plays the track twice, 0 not at all, and a negative value loops
	 * forever. This also resets the remaining count.
	 */
	public void set_sound_bg(String res_name, int loop_ct, int volume) {// 设置背景音
		Sound_Bg_Player sound_player = get_sound_bg_player(res_name);
		sound_player.setLoop_ct_target(loop_ct);
		sound_player.setVolume(volume);
	}

	public Sound_Bg_Player get_sound_bg_player(String res_name) {
		Sound_Bg_Player sound_player = hm_sound_bg.get(res_name);
		if (sound_player == null) {
			sound_player = new Sound_Bg_Player(context);
		}
		// A cached player that was released has its name cleared and is no longer inited, so it is
		// reloaded here under the same key rather than replaced. A failed load is therefore
		// retried on the next lookup.
		if (sound_player.isInited() == false) {
			sound_player.setRes_name(res_name);
			// Runs after setRes_name, because the listener can only be attached once a MediaPlayer
			// exists.
			sound_player.setCompleteListener(this);
			hm_sound_bg.put(res_name, sound_player);
		}
		return sound_player;
	}

	public Sound_Bg_Player get_sound_bg_player(MediaPlayer mplayer) {
		// Matches by identity against each cached player, and returns null for a MediaPlayer this
		// storage did not hand out.
		for (Sound_Bg_Player splayer : hm_sound_bg.values()) {
			if (splayer.getPlayer() == mplayer) {
				return splayer;
			}
		}
		return null;
	}

	public void remove_sound_player(String res_name) {
		Sound_Bg_Player sound_player = hm_sound_bg.get(res_name);
		if (sound_player != null) {
			sound_player.release();
			hm_sound_bg.remove(res_name);
		}
	}

	/* 背景音乐代码 结束 */

	/* 音效代码 */
	public void init_sound_eff(int sound_eff_num) {
		hm_sound_eff = new HashMap<String, Integer>();
		// sound_eff_num caps how many effects can sound at the same time.
		sound_pool = new SoundPool(sound_eff_num, AudioManager.STREAM_MUSIC, 0);
	}

	public void release_all_sound_eff() {
		if (hm_sound_eff != null) {
			hm_sound_eff.clear();
			hm_sound_eff = null;
		}
		if (sound_pool != null) {
			sound_pool.release();
			sound_pool = null;
		}
	}

	public void set_sound_eff(String res_name) {
		get_sound_eff_player_id(res_name);
	}

	public int get_sound_eff_player_id(String res_name) {
		try {
			// Each name is loaded into the pool at most once. SoundPool loads asynchronously, so
			// an id returned by the first call may not be playable yet. If the lookup or the load
			// throws, for instance after release, -1 is returned and nothing is cached.
			Integer sound_id = hm_sound_eff.get(res_name);
			if (sound_id == null) {
				Resources resource = context.getResources();
				int res_id = resource.getIdentifier(RESOURCE_RAW_PATH
						+ res_name, null, context.getPackageName());
				sound_id = sound_pool.load(context, res_id, 1);
				hm_sound_eff.put(res_name, sound_id);
			}
			return sound_id;
		} catch (Exception e) {
			return -1;
		}
	}

	public SoundPool getSound_pool() {
		return sound_pool;
	}

	/* 音效代码 结束*/
	
	/* 播放完成监听 */
	@Override
	public void onCompletion(MediaPlayer mp) {
		Sound_Bg_Player sound_Player = null;
		try {
			sound_Player = get_sound_bg_player(mp);
			if (sound_Player != null) {
				// Countdown example: with a target of 2, loop_ct_now starts at 2. The first two
				// completions replay, taking it from 2 to 1 and then from 1 to 0, and the third
				// completion stops the player.
				if (sound_Player.getLoop_ct_target() < 0) {
					mp.seekTo(0);
					mp.start();
				} else if (sound_Player.getLoop_ct_now() == 0) {
					sound_Player.stop();
				} else if (sound_Player.getLoop_ct_now() > 0) {
					mp.seekTo(0);
					mp.start();
					sound_Player.setLoop_ct_now(sound_Player.getLoop_ct_now()
							- 1);
				}
			}
		} catch (Exception e) {
			// A player whose restart throws is released and dropped from the map.
			remove_sound_player(sound_Player.getRes_name());
		}
	}
	
	public MediaPlayer createMediaPlayer(String media_name){
		Resources resource = context.getResources();
		int res_id = resource.getIdentifier(RESOURCE_RAW_PATH
				+ media_name, null, context.getPackageName());
		// MediaPlayer.create returns an already prepared player, ready for start().
		return MediaPlayer.create(context,res_id);
	}
	
	public MediaPlayer createMediaPlayer(String media_name,int volume,OnCompletionListener listener){
		MediaPlayer mplayer = createMediaPlayer(media_name);
		// volume runs 0 to 255, as for the background players; MediaPlayer takes 0 to 1
		mplayer.setVolume(volume / 255f, volume / 255f);
		mplayer.setOnCompletionListener(listener);
		return mplayer;
	}
}
