package com.openfeint.api;

import android.content.Context;
import android.util.Log;

import com.openfeint.api.resource.CurrentUser;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the OpenFeint service (sign-in, leaderboards, achievements): no server is reached.
 * It keeps the settings it is given, the signed-in user (none by default) and a record of every
 * score, unlock and dashboard opening, which tests and the start's runner read.
 */
public class OpenFeint {
	private static OpenFeintSettings settings;
	private static CurrentUser currentUser;
	/** What was asked of the service, one line a request, oldest first. */
	public static final List<String> record = new ArrayList<String>();

	public static void initialize(Context context, OpenFeintSettings s, OpenFeintDelegate delegate) {
		settings = s;
	}

	public static OpenFeintSettings getSettings() {
		return settings;
	}

	public static CurrentUser getCurrentUser() {
		return currentUser;
	}

	/** Signs a user in (or out with null), as the dashboard would. */
	public static void setCurrentUser(CurrentUser user) {
		currentUser = user;
	}

	public static void log(String line) {
		Log.i("OpenFeint", line);
		record.add(line);
	}
}
