package com.mobiler;

import android.util.Log;

/**
 * Stand-in for the Mobiler ad SDK, which can't be had here: each call is written to the Android
 * log. A video ad is ready once a non-empty user id is set, and showing it reports the watched
 * video to the listener.
 */
public class Mobiler {

	private static final String TAG = "Mobiler";
	private static String sUserId;
	private static Runnable sVideoAdListener;

	public static void setUserId(String userId) {
		Log.i(TAG, "setUserId " + userId);
		sUserId = userId;
	}

	public static void showAd() {
		Log.i(TAG, "showAd");
	}

	public static boolean isVideoAdReady() {
		Log.i(TAG, "isVideoAdReady");
		return sUserId != null && !sUserId.isEmpty();
	}

	public static void setVideoAdListener(Runnable listener) {
		sVideoAdListener = listener;
	}

	public static void showVideoAd() {
		Log.i(TAG, "showVideoAd");
		if (isVideoAdReady() && sVideoAdListener != null) {
			sVideoAdListener.run();
		}
	}
}
