package com.mobiler.rate;

import android.util.Log;

/**
 * Stand-in for Mobiler's rating prompt, which can't be had here: each call is written to the
 * Android log.
 */
public class RateHelper {

	public static void rate(String packageName) {
		Log.i("RateHelper", "rate " + packageName);
	}
}
