/*
 * Holds the SKU-to-price map that all purchase helpers read, and reports purchases to AppsFlyer as
 * af_purchase events. initPriceItem parses the JSON map. dealPurchase then looks up the SKU's
 * price, in hundredths of a dollar, and sends the revenue, SKU and currency.
 */
package com.game.framework;

import com.appsflyer.AppsFlyerLib;
import com.game.billing.Purchase;

import java.util.HashMap;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONException;
import org.json.JSONObject;

public class AppsFlyerHelper {

	public static Cocos2dxActivity _activity;

	public static void init(Cocos2dxActivity activity) {
		_activity = activity;

	}

	public static JSONObject priceItem = null;

	public static void initPriceItem(String itemMap) {
		try {
			// On malformed JSON the stack trace is printed and priceItem keeps its previous value,
			// which is null if never set, so every purchase helper skips reporting.
			priceItem = new JSONObject(itemMap);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public static final JSONObject getPriceItem() {
		return priceItem;
	}
	
	
	public static void dealPurchase(Purchase purchase) {
		if(priceItem != null){
			String itemId = purchase.getSku();
			String priceString = priceItem.optString(itemId);
			float priceNum = Float.valueOf(priceString);
			// Example: a map entry "199" gives af_revenue 1.99, stored as a Float.
			float price = priceNum /100 ;

			HashMap<String, Object> eventValue = new HashMap<String, Object>();
			eventValue.put("af_revenue", price);
			eventValue.put("af_content_id", itemId);
			eventValue.put("af_currency", "USD");
			
			AppsFlyerLib.getInstance().trackEvent(_activity.getApplicationContext(),
					"af_purchase", eventValue);
		}
		
	}
    
}
