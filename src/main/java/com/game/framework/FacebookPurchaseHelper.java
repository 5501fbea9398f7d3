/*
 * Logs a purchase to the Facebook app-events logger in US dollars, using the price from
 * AppsFlyerHelper's SKU map. Logging happens only once onActivityResult has stored a non-null
 * intent. That intent only gates the call and is never passed to the logger.
 */
package com.game.framework;

import android.content.Context;
import android.content.Intent;

import com.facebook.appevents.AppEventsLogger;
import com.game.billing.Purchase;

import java.math.BigDecimal;
import java.util.Currency;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONObject;

public class FacebookPurchaseHelper {

	public static Cocos2dxActivity _activity;
	/**
	 * It is only null-checked; its contents are not read.
	 */
	private static Intent _intent = null;

	public static void init(Cocos2dxActivity activity) {
		_activity = activity;

	}

	public static void onActivityResult(Intent data) {
		_intent = data;
	}

	public static void dealPurchase(Purchase purchase) {

		if (_intent != null) {
			JSONObject priceItem = AppsFlyerHelper.getPriceItem();
			if (priceItem != null) {
				String itemId = purchase.getSku();
				String price = priceItem.optString(itemId);

				Context context = _activity.getApplicationContext();
				// A new logger is created for each purchase, bound to the application context.
				AppEventsLogger logger = AppEventsLogger.newLogger(context);

				// Map prices are hundredths of a dollar, as in AppLovinHelper: "499" gives 4.99.
				// A SKU absent from the map gives "", and parseFloat throws.
				logger.logPurchase(
						BigDecimal.valueOf(Float.parseFloat(price)).movePointLeft(2),
						Currency.getInstance("USD"));

			}
		}

	}

}
