package com.openfeint.api.resource;

import com.openfeint.api.OpenFeint;

/** Stand-in for an OpenFeint achievement: an unlock is recorded and a given callback hears success. */
public class Achievement {
	public final String resourceID;

	public Achievement(String id) {
		resourceID = id;
	}

	public void unlock(UnlockCB cb) {
		OpenFeint.log("achievement " + resourceID);
		if (cb != null) {
			cb.onSuccess(true);
		}
	}

	public static abstract class UnlockCB {
		public abstract void onSuccess(boolean newUnlock);

		public void onFailure(String exceptionMessage) {
		}
	}
}
