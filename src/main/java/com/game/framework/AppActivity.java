/*
 * Passes the activity to the game's helpers when it is created, and sends each successful Google
 * Play purchase to the attribution, ad, Facebook and statistics reporters. onCreate runs the
 * engine's onCreate first, then hands the activity to five helpers and registers a video listener
 * that queues MobilerLuaHelper.onVideoAdPlayed on the GL thread. onActivityResult first passes
 * every result Intent to the AppLovin and Facebook purchase helpers. After that, only an OK result
 * that carries purchase data is parsed into a Purchase and given to four reporters.
 */
package com.game.framework;

import android.content.Intent;
import android.os.Bundle;

import com.game.billing.Purchase;
import com.mobiler.Mobiler;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONException;

public class AppActivity extends Cocos2dxActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppsFlyerHelper.init(this);
		AppLovinHelper.init(this);
		FacebookPurchaseHelper.init(this);
		FacebookLuaHelper.init(this);
		MobilerLuaHelper.init(this);

		// onVideoAdPlayed calls Lua, so a watched video is posted to the GL thread.
		Mobiler.setVideoAdListener(new Runnable() {
			@Override
			public void run() {
				runOnGLThread(new Runnable() {
					@Override
					public void run() {
						MobilerLuaHelper.onVideoAdPlayed();
					}
				});
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		AppLovinHelper.onActivityResult(data);
		FacebookPurchaseHelper.onActivityResult(data);

		// Google Play hands the purchase over as JSON in the result Intent.
		String purchaseData = data == null ? null : data.getStringExtra("INAPP_PURCHASE_DATA");
		// A cancelled result with purchase data reports nothing, as does any result whose Intent
		// is null, because purchaseData is then null.
		if (resultCode == RESULT_OK && purchaseData != null) {
			try {
				Purchase purchase = new Purchase(purchaseData);
				AppsFlyerHelper.dealPurchase(purchase);
				AppLovinHelper.dealPurchase(purchase);
				FacebookPurchaseHelper.dealPurchase(purchase);
				StatisticLuaHelper.logPay(purchase);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
