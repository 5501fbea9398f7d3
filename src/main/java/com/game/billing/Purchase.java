package com.game.billing;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A Google Play purchase, read from its purchase data: a JSON object with "orderId" and
 * "productId".
 */
public class Purchase {

	private String mOrderId;
	private String mSku;

	public Purchase(String jsonPurchaseInfo) throws JSONException {
		JSONObject o = new JSONObject(jsonPurchaseInfo);
		mOrderId = o.optString("orderId");
		mSku = o.optString("productId");
	}

	public String getOrderId() {
		return mOrderId;
	}

	public String getSku() {
		return mSku;
	}
}
