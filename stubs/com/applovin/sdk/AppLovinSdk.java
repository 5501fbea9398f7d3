package com.applovin.sdk;

import android.content.Context;

/**
 * Stand-in for the AppLovin ad SDK, which can't be had here: it hands out its event service.
 */
public class AppLovinSdk {

	private static final AppLovinSdk INSTANCE = new AppLovinSdk();
	private final AppLovinEventService mEventService = new AppLovinEventService();

	public static AppLovinSdk getInstance(Context context) {
		return INSTANCE;
	}

	public AppLovinEventService getEventService() {
		return mEventService;
	}
}
