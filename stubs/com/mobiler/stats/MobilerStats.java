/*
 * Instead of sending statistics, this stub writes each call as one MobilerStats log line, the call
 * name followed by its arguments in brackets, which the tests read back.
 */
package com.mobiler.stats;

import android.util.Log;

import java.util.Arrays;

/**
 * Stand-in for Mobiler's statistics service, which can't be had here: each call is written to
 * the Android log with its arguments.
 */
public class MobilerStats {

	private static void log(String call, Object... args) {
		Log.i("MobilerStats", call + " " + Arrays.toString(args));
	}

	public static void setDataVersion(int dataVersion) {
		log("setDataVersion", dataVersion);
	}

	public static void setCurrentLevel(int level) {
		log("setCurrentLevel", level);
	}

	public static void levelEnd(int levelId, boolean isNormalLevel, boolean isWin, int playTime, boolean isItemUsed) {
		log("levelEnd", levelId, isNormalLevel, isWin, playTime, isItemUsed);
	}

	public static void pay(String orderId, String productId, int money) {
		log("pay", orderId, productId, money);
	}

	public static void itemUse(int level, int itemId, int count) {
		log("itemUse", level, itemId, count);
	}

	public static void itemGet(int level, int itemId, int count, int source) {
		log("itemGet", level, itemId, count, source);
	}

	public static void currencyGet(int level, int currencyId, int count, int source) {
		log("currencyGet", level, currencyId, count, source);
	}

	public static void currencyUse(int level, int currencyId, int count, int target) {
		log("currencyUse", level, currencyId, count, target);
	}

	public static void customNumberEvent(int level, int category, int action, int eventValue) {
		log("customNumberEvent", level, category, action, eventValue);
	}

	public static void customCountEventWithValue(int level, int category, int eventValue) {
		log("customCountEventWithValue", level, category, eventValue);
	}

	public static void reachLevelTotalTime(int level, int totalTimeInSec) {
		log("reachLevelTotalTime", level, totalTimeInSec);
	}
}
