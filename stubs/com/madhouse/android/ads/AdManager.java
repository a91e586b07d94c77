package com.madhouse.android.ads;

import android.content.Context;

/** Stand-in for the Madhouse ad service's set-up: it keeps the application id; no server is reached. */
public class AdManager {
	private static String applicationId;

	public static void setApplicationId(Context context, String id) {
		applicationId = id;
	}

	public static String getApplicationId() {
		return applicationId;
	}
}
