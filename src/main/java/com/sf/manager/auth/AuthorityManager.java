/*
 * Keeps a trial state and a device-bound activation state as ints in the private SharedPreferences
 * file game_sp. The first read of either state stores and returns a default, trial active or
 * activation locked, and the setters overwrite the stored value; nothing is cached in memory.
 */
package com.sf.manager.auth;

import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;

import com.sf.manager.IAbstractManager;

public class AuthorityManager implements IAuthorityManager {

	protected IAbstractManager main_manager;

	public AuthorityManager(IAbstractManager main_manager) {
		this.main_manager = main_manager;
	}

	protected static final String SHARED_PREFERENCES_NAME = "game_sp";
	protected static final String KEY_TRIAL = "key_trial";
	protected static final String KEY_ACTIVATE = "key_activate_";

	@Override
	public int get_trial_st() {
		SharedPreferences sp = main_manager.getMain_app()
				.getSharedPreferences(SHARED_PREFERENCES_NAME,
						Context.MODE_PRIVATE);
		// The default is ACTIVATE_ST_UNINITED, which has the same value -1 as TRIAL_ST_UNINITED,
		// so a first read writes and returns TRIAL_ST_ACTIVE (1).
		int tial_st = sp.getInt(KEY_TRIAL, ACTIVATE_ST_UNINITED);
		if (tial_st == ACTIVATE_ST_UNINITED) {
			tial_st = TRIAL_ST_ACTIVE;
			SharedPreferences.Editor editor = sp.edit();
			editor.putInt(KEY_TRIAL, tial_st);
			editor.commit();
		}
		return tial_st;
	}

	@Override
	public boolean expire_trial() {
		// Returns false only when an exception is thrown; the result of commit is not checked.
		boolean succ = true;
		try {
			SharedPreferences sp = main_manager.getMain_app()
					.getSharedPreferences(SHARED_PREFERENCES_NAME,
							Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sp.edit();
			editor.putInt(KEY_TRIAL, TRIAL_ST_EXPIRED);
			editor.commit();
		} catch (Exception e) {
			succ = false;
		}
		return succ;
	}

	@Override
	public int get_activate_st() {
		SharedPreferences sp = main_manager.getMain_app()
				.getSharedPreferences(SHARED_PREFERENCES_NAME,
						Context.MODE_PRIVATE);
		int activate_st = sp.getInt(get_activate_key(), ACTIVATE_ST_UNINITED);
		if (activate_st == ACTIVATE_ST_UNINITED) {
			activate_st = ACTIVATE_ST_LOCKECD;
			SharedPreferences.Editor editor = sp.edit();
			editor.putInt(get_activate_key(), activate_st);
			editor.commit();
		}
		return activate_st;
	}

	/**
	 * Each call builds the key from the prefix plus the device id that TelephonyManager reports,
	 * so the activation state is stored per device id; getDeviceId needs the phone-state
	 * permission on Android.
	 */
	protected String get_activate_key() {
		TelephonyManager tm = (TelephonyManager) main_manager.getMain_app()
				.getSystemService(Context.TELEPHONY_SERVICE);
		String key = KEY_ACTIVATE + tm.getDeviceId();
		return key;
	}

	@Override
	public boolean activate_game() {
		return set_active_st(ACTIVATE_ST_ACTIVED);
	}

	@Override
	public boolean set_active_st(int st) {
		boolean succ = true;
		try {
			SharedPreferences sp = main_manager.getMain_app()
					.getSharedPreferences(SHARED_PREFERENCES_NAME,
							Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sp.edit();
			editor.putInt(get_activate_key(), st);
			editor.commit();
		} catch (Exception e) {
			succ = false;
		}
		return succ;
	}

	@Override
	public void destroy() {
	}

}
