package com.madhouse.android.ads;

/** Stand-in for the Madhouse ad service's listener. */
public interface AdListener {
	void onAdEvent(AdView adView, int eventCode);

	void onAdFullScreenStatus(boolean isFullScreen);
}
