package com.game.framework;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Build;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class MobilerLuaHelperTest {

	private AppActivity activity;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(AppActivity.class).setup().get();
	}

	@Test
	public void aVideoIsReadyOnlyAfterANonEmptyUserId() {
		// Null and empty ids both leave the video unready; only a non-empty id makes it ready.
		MobilerLuaHelper.setUserId(null);
		assertFalse(MobilerLuaHelper.isVideoAdReady());
		MobilerLuaHelper.setUserId("");
		assertFalse(MobilerLuaHelper.isVideoAdReady());
		MobilerLuaHelper.setUserId("player1");
		assertTrue(MobilerLuaHelper.isVideoAdReady());
	}

	@Test
	public void adsReachMobiler() {
		MobilerLuaHelper.showAd();
		MobilerLuaHelper.showBannerAd();
		MobilerLuaHelper.hideBannerAd();
		assertEquals(List.of("showAd"), Logged.by("Mobiler"));
		// showBannerAd always places the banner at BOTTOM.
		assertEquals(List.of("showAd BOTTOM", "hideAd"), Logged.by("MobilerBanner"));
	}

	@Test
	public void showContactMailsSupportTheDeviceAndTheUserId() throws Exception {
		// The expected mail body begins with this device line, built from the same Build fields.
		String device = "Device model: " + Build.MODEL + ", Firmware version: " + Build.VERSION.RELEASE
				+ ", App version: 1";
		MobilerLuaHelper.showContact("u42");
		// getNextStartedActivity removes the intent it returns, so the later call sees the second
		// chooser rather than this one.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertArrayEquals(new String[] { "support@studio.example" }, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
		// A non-empty id adds "userId:u42," after the device line, and the body ends in a newline.
		assertEquals(device + ", userId:u42,\n", mail.getStringExtra(Intent.EXTRA_TEXT));
		MobilerLuaHelper.showContact("");
		mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		// An empty id leaves out the userId part and keeps only the device line and newline.
		assertEquals(device + ",\n", mail.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void quitGameKillsTheProcess() {
		MobilerLuaHelper.quitGame();
		// ShadowProcess records the kill instead of ending the test JVM.
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}
}
