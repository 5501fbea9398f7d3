/*
 * Reports a finished purchase to the AppLovin event service, but only after onActivityResult has
 * stored an intent. dealPurchase looks up the SKU's price in the map held by AppsFlyerHelper,
 * turns it into dollars and sends it as a USD amount together with that intent. init must run
 * first, since dealPurchase reads the application context from _activity.
 */
package com.game.framework;

import android.content.Context;
import android.content.Intent;

import com.applovin.sdk.AppLovinEventService;
import com.applovin.sdk.AppLovinSdk;
import com.game.billing.Purchase;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONObject;

public class AppLovinHelper {

	public static Cocos2dxActivity _activity;
	/**
	 * Each onActivityResult call replaces this; while it is null, dealPurchase reports nothing.
	 */
	private static Intent _intent = null;

	public static void init(Cocos2dxActivity activity) {
		_activity = activity;

	}

	public static void onActivityResult(Intent data){
		_intent = data;
	}

	public static void dealPurchase(Purchase purchase) {
		if(_intent!=null){
			JSONObject priceItem = AppsFlyerHelper.getPriceItem();
			if(priceItem != null){
				String itemId = purchase.getSku();
				
				String priceString = priceItem.optString(itemId);
				// Map values are hundredths of a dollar, so "499" gives 4.99. A SKU missing from
				// the map gives "", and valueOf throws NumberFormatException.
				float priceNum = Float.valueOf(priceString);
				float price = priceNum /100 ;
				
				Context context = _activity.getApplicationContext();
                AppLovinEventService eventService = AppLovinSdk.getInstance( context ).getEventService();
				Map<String,String> parameters = new HashMap<String,String>();
				parameters.put( "amount", Float.toString( price ) );
				parameters.put( "currency", "USD" );
				eventService.trackInAppPurchase(_intent,parameters);
			}
		}
		
	}
}
