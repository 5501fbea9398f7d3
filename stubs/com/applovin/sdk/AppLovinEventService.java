package com.applovin.sdk;

import android.content.Intent;
import android.util.Log;

import java.util.Map;

/**
 * Stand-in for AppLovin's event service, which can't be had here: each tracked event is written
 * to the Android log.
 */
public class AppLovinEventService {

	public void trackInAppPurchase(Intent purchaseIntent, Map<String, String> parameters) {
		Log.i("AppLovinEventService", "trackInAppPurchase " + purchaseIntent + " " + parameters);
	}
}
