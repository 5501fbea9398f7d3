/*
 * Turns analytics calls into MobilerStats calls. log dispatches on a type name to a private
 * parser. Data version and current level arrive as bare numbers; every other type arrives as a
 * JSON object whose fields are read as strings and parsed to int or boolean. logPay is called
 * directly and reports a purchase priced from AppsFlyerHelper's map. JSONException is caught and
 * printed, but NumberFormatException from a missing or non-integer field reaches the caller of
 * log.
 */
package com.game.framework;

import android.util.Log;

import com.game.billing.Purchase;
import com.mobiler.stats.MobilerStats;

import org.json.JSONException;
import org.json.JSONObject;

public class StatisticLuaHelper {
	
	/**
	 * The payload is the bare number, for example "3". Both "" and "3.0" throw
	 * NumberFormatException.
	 */
	private static  void setDataVersion(String logData){
		int dataVersion =  Integer.parseInt(logData);
		MobilerStats.setDataVersion(dataVersion);
	}
	
	private static  void levelEnd(String logData){
		Log.w("Mobiler", "levelEnd");
		JSONObject jsb;
		try {
			jsb = new JSONObject(logData);
			int levelId = Integer.parseInt(jsb.optString("levelId"));
			// optString turns JSON true into "true", so fields may be JSON booleans or strings. A
			// missing flag gives "", which valueOf reads as false instead of failing the way the
			// integer fields do.
			boolean isNormalLevel = Boolean.valueOf(jsb.optString("isNormalLevel"));
			boolean isWin = Boolean.valueOf(jsb.optString("isWin"));
			// A JSON number 12 reads as "12" and parses; 12.5 reads as "12.5" and throws.
			int playTime = Integer.parseInt(jsb.optString("playTime"));
			boolean isItemUsed = Boolean.valueOf(jsb.optString("isItemUsed"));
			
			MobilerStats.levelEnd(levelId, isNormalLevel, isWin, playTime, isItemUsed);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * money is the map's integer value, in hundredths of a dollar, passed without dividing: "499"
	 * sends 499. A value like "4.99" throws. Without a map, nothing is logged.
	 */
	public static  void logPay(Purchase purchase){
		String orderID = purchase.getOrderId();
		String productID  = purchase.getSku();
		
		
		JSONObject priceItem = AppsFlyerHelper.getPriceItem();
		if(priceItem!=null){
			String moneyStr = priceItem.optString(productID);
			int money = Integer
							.parseInt(moneyStr);
			MobilerStats.pay(orderID, productID, money);
		}
		
	}
	
	private static  void logItemUse(String logData){
		
		JSONObject jsb;
		try {
			jsb = new JSONObject(logData);
			// All three fields are required. A missing one gives "", and the resulting
			// NumberFormatException is not caught by the JSONException handler.
			int level = Integer.parseInt(jsb.optString("level"));
			int itemId = Integer.parseInt(jsb.optString("itemId"));
			int count = Integer.parseInt(jsb.optString("count"));
			MobilerStats.itemUse(level, itemId, count);
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
	}
	
	private static  void setCurrentLevel(String logData){
		MobilerStats.setCurrentLevel(Integer.parseInt(logData));
	}
	
	private static  void logItemGet(String logData){
		JSONObject jsb;
		try {
			jsb = new JSONObject(logData);
			int level = Integer.parseInt(jsb.optString("level"));
			int itemId = Integer.parseInt(jsb.optString("itemId"));
			int count = Integer.parseInt(jsb.optString("count"));
			// source is passed through as a numeric code, unchanged.
			int source = Integer.parseInt(jsb.optString("source"));
			MobilerStats.itemGet(level, itemId, count, source);
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
	}
	
	private static  void logCrystalGet(String logData){
		JSONObject jsb;
		try {
			jsb = new JSONObject(logData);
			int level = Integer.parseInt(jsb.optString("level"));
			int currencyId = Integer.parseInt(jsb.optString("currencyId"));
			int count = Integer.parseInt(jsb.optString("count"));
			int source = Integer.parseInt(jsb.optString("source"));
			MobilerStats.currencyGet(level, currencyId, count, source);
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
	}
	
	private static  void logCrystalCost(String logData){
		JSONObject jsb;
		try {
			jsb = new JSONObject(logData);
			int level = Integer.parseInt(jsb.optString("level"));
			int currencyId = Integer.parseInt(jsb.optString("currencyId"));
			int count = Integer.parseInt(jsb.optString("count"));
			// target mirrors source in logCrystalGet: a numeric code saying where the currency
			// went.
			int target = Integer.parseInt(jsb.optString("target"));
			MobilerStats.currencyUse(level, currencyId, count, target);
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
	}
	private static  void logCustomNumberEvent(String logData){
		JSONObject jsb;
		try {
			jsb = new JSONObject(logData);
			int level = Integer.parseInt(jsb.optString("level"));
			int category = Integer.parseInt(jsb.optString("category"));
			int action = Integer.parseInt(jsb.optString("action"));
			// Same shape as logCustomCountEvent, plus an action code.
			int eventValue = Integer.parseInt(jsb.optString("eventValue"));
			MobilerStats.customNumberEvent(level, category, action, eventValue);
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	private static  void logCustomCountEvent(String logData){
		JSONObject jsb;
		try {
			jsb = new JSONObject(logData);
			int level = Integer.parseInt(jsb.optString("level"));
			int category = Integer.parseInt(jsb.optString("category"));
			int eventValue = Integer.parseInt(jsb.optString("eventValue"));
			MobilerStats.customCountEventWithValue(level, category, eventValue);
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	private static  void logReachLevelTotalTime(String logData){
		JSONObject jsb;
		try {
			jsb = new JSONObject(logData);
			int level = Integer.parseInt(jsb.optString("level"));
			// Elapsed time in whole seconds; a fractional value throws.
			int totalTimeInSec = Integer.parseInt(jsb.optString("totalTimeInSec"));
			MobilerStats.reachLevelTotalTime(level, totalTimeInSec);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The match is exact and case-sensitive, and unknown types are ignored. Some type names differ
	 * from method names: "logLevelEnd" goes to levelEnd. Example: ("logItemUse",
	 * "{\"level\":\"5\",\"itemId\":\"2\",\"count\":\"1\"}") calls itemUse(5, 2, 1). A null logType
	 * throws NullPointerException.
	 */
	public static  void log(String logType, String logData){
		
		if(logType.equals("setDataVersion")){
			setDataVersion(logData);
		}else if(logType.equals("setCurrentLevel")){
			setCurrentLevel(logData);
		}else if(logType.equals("logLevelEnd")){
			levelEnd(logData);
		}else if(logType.equals("logItemGet")){
			logItemGet(logData);
		}else if(logType.equals("logItemUse")){
			logItemUse(logData);
		}else if(logType.equals("logCrystalGet")){
			logCrystalGet(logData);
		}else if(logType.equals("logCrystalCost")){
			logCrystalCost(logData);
		}else if(logType.equals("logCustomNumberEvent")){
			logCustomNumberEvent(logData);
		}else if(logType.equals("logCustomCountEvent")){
			logCustomCountEvent(logData);
		}else if(logType.equals("logReachLevelTotalTime")){
			logReachLevelTotalTime(logData);
		}
		
	}

}
