/*
 * Wraps one MediaPlayer for the raw resource named by res_name and tracks its state itself, so
 * play, pause and stop act only from states where the MediaPlayer allows them. setRes_name loads
 * the resource, and play starts, resumes or rebuilds the player as the state needs. Almost every
 * failure ends in release(), which drops the player and clears the name, and only a new
 * setRes_name can bring it back. The loop counters are only stored here; the completion listener
 * reads and decrements them.
 */
package com.sf.utils.media;

import android.content.Context;
import android.content.res.Resources;
import android.media.MediaPlayer;

import com.sf.utils.resource.ConstResource;

public class Sound_Bg_Player implements ConstResource{
	
	//状态定义
	private static final int SOUND_ST_RELEASED = 0;
	/**
	 * isInited relies on this order: any state above INITIALIZED means a loaded player.
	 */
	private static final int SOUND_ST_INITIALIZED = 1;
	private static final int SOUND_ST_PREPARED = 2;
	private static final int SOUND_ST_PLAYING = 3;
	private static final int SOUND_ST_PAUSED = 4;
	private static final int SOUND_ST_STOPPED = 5;
	
	private MediaPlayer player = null;
	private Context context = null;
	private String res_name = null;
	private int volume = 255;
	private int loop_ct_target = -1;
	private int loop_ct_now = -1;
	private int status = SOUND_ST_RELEASED;
	private MediaPlayer.OnCompletionListener listener = null;
	
	protected Sound_Bg_Player(Context context){
		this.context = context;
	}
	
	@Override
	public Sound_Bg_Player clone() {
		Sound_Bg_Player result_player;
		if(context!=null && isInited()){
			result_player = new Sound_Bg_Player(context);
			result_player.setRes_name(res_name);
		}else{
			result_player = null;
		}
		return result_player;
	}

	/* 设置相关数据 */
	public boolean reload_res_data(){
		try{
			if(res_name!=null && !res_name.equals("") && context!=null){
				Resources resource = context.getResources();
				int res_id = resource.getIdentifier(RESOURCE_RAW_PATH
						+ res_name, null, context.getPackageName());
				// the player this one replaces is let go first
				if(player != null){
					player.release();
				}
				// create prepares the player, which is why status goes straight to PREPARED.
				// Volume and listener are reapplied because the new MediaPlayer has neither.
				player = MediaPlayer.create(context,res_id);
				player.setVolume(volume / 255f, volume / 255f);
				player.setOnCompletionListener(listener);
				
				status = SOUND_ST_PREPARED;
				return true;
			}else{
				return false;
			}
		}catch(Exception e){
			release();
			return false;
		}
	}
	
	public boolean isInited(){
		return player!=null && status>SOUND_ST_INITIALIZED;
	}
	
	public boolean isPlaying(){
		try{
			return player.isPlaying();
		}catch(Exception e){
			release();
			return false;
		}
		
	}
	
	public boolean isLoop(){
		return loop_ct_target<0;
	}
	
	public MediaPlayer getPlayer() {
		return player;
	}
	public String getRes_name() {
		return res_name;
	}
	public void setRes_name(String res_name) {
		this.res_name = res_name;
		this.reload_res_data();
	}
	public int getVolume() {
		return volume;
	}
	public void setVolume(int volume) {
		try{
			this.volume = volume;
			// volume runs 0 to 255; MediaPlayer takes 0 to 1
			player.setVolume(volume / 255f, volume / 255f);
		}catch(Exception e){
			release();
		}
		
	}
	public int getLoop_ct_target() {
		return loop_ct_target;
	}
	public void setLoop_ct_target(int loop_ct_target) {
		this.loop_ct_target = loop_ct_target;
		// Setting the target also restarts the countdown.
		this.loop_ct_now = loop_ct_target;
	}
	public int getLoop_ct_now() {
		return loop_ct_now;
	}
	public void setLoop_ct_now(int loop_ct_now) {
		this.loop_ct_now = loop_ct_now;
	}
	
	public void reset_loop_ct(){
		this.loop_ct_now = loop_ct_target;
	}

	/* 设置监听 */
	public void setCompleteListener(MediaPlayer.OnCompletionListener listener){
		try{
			this.listener = listener;
			player.setOnCompletionListener(null);
			player.setOnCompletionListener(listener);
		}catch(Exception e){
			release();
		}
		
	}
	public void removeCompletedListener(){
		try{
			player.setOnCompletionListener(null);
			this.listener = null;
		}catch(Exception e){
			release();
		}
	}

	/* 播放功能 */
	public boolean play(){
		if(player == null){
			release();
			return false;
		}else{
			try{
				switch(status){
					case SOUND_ST_PAUSED:
					case SOUND_ST_PREPARED:
						player.start();
						break;
					case SOUND_ST_PLAYING:
						break;
					// A stopped MediaPlayer must be prepared again before start. If any step here
					// throws, the catch below rebuilds the player with reload_res_data and tries
					// start once more.
					case SOUND_ST_STOPPED:
						player.reset();
						player.prepare();
						player.start();
						break;
					// RELEASED or INITIALIZED: the resource is loaded first, then started.
					default:
						if(reload_res_data()){
							player.start();
						}
						break;
				}
						
				
				// Status becomes PLAYING only when the player reports playing; otherwise it keeps
				// its previous value.
				if(player.isPlaying()){
					status = SOUND_ST_PLAYING;
					return true;
				}else{
					return false;
				}
				
			}catch(Exception e){
				if(reload_res_data()){
					player.start();
					if(player.isPlaying()){
						status = SOUND_ST_PLAYING;
						return true;
					}else{
						return false;
					}
				}else{
					return false;
				}
				
			}
		}
	}
	
	public void stop(){
		try{
			if(status==SOUND_ST_PLAYING){
				player.stop();
				status = SOUND_ST_STOPPED;
			}
		}catch(Exception e){
			release();
		}
	}
	
	public void pause(){
		try{
			if(status==SOUND_ST_PLAYING){
				player.pause();
				status = SOUND_ST_PAUSED;
			}
		}catch(Exception e){
			release();
		}
		
	}
	
	public void release() {
		if(player!=null){
			// The listener is detached first, so no completion callback reaches the storage for a
			// released player.
			player.setOnCompletionListener(null);
			player.release();
			player = null;
		}
		// With the name cleared, reload_res_data refuses until setRes_name is called again.
		res_name = null;
		status = SOUND_ST_RELEASED;
	}
	
}
