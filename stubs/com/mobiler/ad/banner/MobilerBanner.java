package com.mobiler.ad.banner;

import android.util.Log;

/**
 * Stand-in for the Mobiler banner ad, which can't be had here: each call is written to the
 * Android log.
 */
public class MobilerBanner {

	public enum BannerLayout { BOTTOM }

	public static void showAd(BannerLayout layout) {
		Log.i("MobilerBanner", "showAd " + layout);
	}

	public static void hideAd() {
		Log.i("MobilerBanner", "hideAd");
	}
}
