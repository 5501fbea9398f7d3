package com.facebook.appevents;

import android.content.Context;
import android.util.Log;

import java.math.BigDecimal;
import java.util.Currency;

/**
 * Stand-in for the Facebook SDK's app events, which can't be had here: each logged purchase is
 * written to the Android log.
 */
public class AppEventsLogger {

	public static AppEventsLogger newLogger(Context context) {
		return new AppEventsLogger();
	}

	public void logPurchase(BigDecimal purchaseAmount, Currency currency) {
		Log.i("AppEventsLogger", "logPurchase " + purchaseAmount + " " + currency);
	}
}
