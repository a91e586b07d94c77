/*
 * Declares the trial and activation state codes and their accessors.
 */
package com.sf.manager.auth;

import com.sf.manager.IManager;

public interface IAuthorityManager extends IManager {
	/**
	 * Trial and activation codes share the values 1 and 5, so a code only has meaning next to the
	 * getter that returned it.
	 */
	public static final int TRIAL_ST_UNINITED = -1;
	public static final int TRIAL_ST_ACTIVE = 1;
	public static final int TRIAL_ST_EXPIRED = 5;

	public static final int ACTIVATE_ST_UNINITED = -1;
	public static final int ACTIVATE_ST_LOCKECD = 1;
	public static final int ACTIVATE_ST_WAITING_TO_CHECK = 3;
	public static final int ACTIVATE_ST_ACTIVED = 5;

	public int get_trial_st();

	public boolean expire_trial();

	public int get_activate_st();

	public boolean activate_game();

	public boolean set_active_st(int status);
}
