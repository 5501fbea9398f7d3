package com.game.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

	private AppActivity activity;

	@Before
	public void setUp() {
		// setup() drives the activity through onCreate, so every helper has been initialised
		// before each test runs.
		activity = Robolectric.buildActivity(AppActivity.class).setup().get();
	}

	@Test
	public void startHandsTheActivityToEachHelper() {
		assertSame(activity, AppsFlyerHelper._activity);
		assertSame(activity, AppLovinHelper._activity);
		assertSame(activity, FacebookPurchaseHelper._activity);
		assertSame(activity, FacebookLuaHelper._activity);
		MobilerLuaHelper.rate();
		// The rating call carries the app's package name.
		assertEquals(List.of("rate com.game.framework"), Logged.by("RateHelper"));
		assertEquals("Game", activity.getString(R.string.app_name));
	}

	@Test
	public void badJsonKeepsThePriceMap() throws Exception {
		AppsFlyerHelper.initPriceItem("{'gems_1':'499'}");
		// The input that is not JSON must leave the map from the earlier call, so gems_1 still
		// costs 499.
		AppsFlyerHelper.initPriceItem("not json");
		assertEquals("499", AppsFlyerHelper.getPriceItem().getString("gems_1"));
	}

	@Test
	public void aPurchaseReachesTheFourReportersAndACancelledOneNone() {
		AppsFlyerHelper.initPriceItem("{'gems_1':'499'}");
		// The stored price of 499 for gems_1 reaches AppsFlyer and AppLovin as 4.99 and Facebook
		// as 4.990 USD. MobilerStats gets the raw 499 together with the order id and SKU.
		Intent data = new Intent().putExtra("INAPP_PURCHASE_DATA", "{'orderId':'GPA.1','productId':'gems_1'}");
		// A cancelled result must reach no reporter, even though it carries valid purchase data.
		activity.onActivityResult(1001, Activity.RESULT_CANCELED, data);
		assertTrue(Logged.by("MobilerStats").isEmpty());
		assertTrue(Logged.by("AppsFlyerLib").isEmpty());

		activity.onActivityResult(1001, Activity.RESULT_OK, data);
		assertTrue(Logged.by("AppsFlyerLib").get(0).matches("trackEvent af_purchase \\{.*af_revenue=4.99.*"));
		assertTrue(Logged.by("AppLovinEventService").get(0).matches("trackInAppPurchase .*amount=4.99.*"));
		assertEquals(List.of("logPurchase 4.990 USD"), Logged.by("AppEventsLogger"));
		assertEquals(List.of("pay [GPA.1, gems_1, 499]"), Logged.by("MobilerStats"));
	}

	@Test
	public void aWatchedVideoReachesTheLuaHandlerOnTheGLThread() {
		// 7 is the Lua function id that shows up in the bridge's log line.
		MobilerLuaHelper.setVideoPlayedCallBack(7);
		MobilerLuaHelper.setUserId("player1");
		MobilerLuaHelper.showVideoAd();
		// The watched video has only been queued on the GL thread so far, so Lua has not been
		// called yet.
		assertTrue(Logged.by("Cocos2dxLuaJavaBridge").isEmpty());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(List.of("callLuaFunctionWithString 7 true"), Logged.by("Cocos2dxLuaJavaBridge"));
	}
}
