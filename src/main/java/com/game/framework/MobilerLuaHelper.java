/*
 * Gives game code static entry points into the Mobiler library: user id, rating, interstitial,
 * video and banner ads, quitting, and a support e-mail. Library calls are wrapped in catch
 * Throwable, so a failure only prints a stack trace. isVideoAdReady asks Mobiler only after
 * setUserId has stored a non-empty id. onVideoAdPlayed calls back into the Lua function registered
 * through setVideoPlayedCallBack. init must come first for rate and showContact.
 */
package com.game.framework;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.mobiler.Mobiler;
import com.mobiler.ad.banner.MobilerBanner;
import com.mobiler.rate.RateHelper;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

public class MobilerLuaHelper {
    
    private static Cocos2dxActivity _activity;
    /**
     * Both null and "" count as no user.
     */
    private static String _userId = null;
    private static int _onVideoAdPlayedHandler;
 
    private static boolean isValidUserId()
    {
        if (_userId != null && !"".equals(_userId)) {
            return true;
        }
        
        return false;
    }
    
    public static void init(Cocos2dxActivity activity)
    {
		_activity = activity;
    }
    
    public static void setUserId(String userId)
    {
        try {
			// The id is stored before the library call, so it keeps the new value even if
			// Mobiler.setUserId throws.
			_userId = userId;
			Mobiler.setUserId(_userId);
        } catch (Throwable e) {
        	e.printStackTrace();
        }
    }
    
    public static void rate()
    {
        try {
        	Context context = _activity.getApplicationContext();
            ApplicationInfo appInfo = context.getApplicationInfo();
            // RateHelper is given this app's own package name.
            String packageName = appInfo.packageName;
            RateHelper.rate(packageName);
        } catch (Throwable e) {
        	e.printStackTrace();
        }
    }
    
    public static void showAd()
    {
        try {
        	Mobiler.showAd();
        } catch (Throwable e) {
        	e.printStackTrace();
        }
    }
    
    public static boolean isVideoAdReady()
    {
        // Returns false when no valid user id is set, or when Mobiler throws.
        if (isValidUserId()) {
        	try {
				return Mobiler.isVideoAdReady();
			} catch (Throwable e) {
				e.printStackTrace();
			}
        }

        return false;
    }
    
    public static void showVideoAd()
    {
        try {
        	Mobiler.showVideoAd();
        } catch (Throwable e) {
        	e.printStackTrace();
        }
    }
    
    public static void setVideoPlayedCallBack(int handler) {
    	_onVideoAdPlayedHandler  = handler;
    }
    /**
     * Unlike the Facebook callbacks, this calls the Lua bridge on the calling thread without
     * runOnGLThread. A handler id of 0 or below skips the call.
     */
    public static void onVideoAdPlayed() {
    	if (_onVideoAdPlayedHandler > 0) {
    		Log.v("MobilerLuaHelper", "onVideoAdPlayed");
    		Cocos2dxLuaJavaBridge.callLuaFunctionWithString(_onVideoAdPlayedHandler,"true");
    	}
    	
    }
    
    public static void showBannerAd()
    {
        try {
        	MobilerBanner.showAd(MobilerBanner.BannerLayout.BOTTOM);
        } catch (Throwable e) {
        	e.printStackTrace();
        }        
    }
    
    public static void hideBannerAd()
    {
        try {
        	MobilerBanner.hideAd();
        } catch (Throwable e) {
        	e.printStackTrace();
        }
    }
    
    public static void quitGame()
    {
    	// Ends the process at once, so no activity lifecycle callbacks run.
    	int pid = android.os.Process.myPid(); 
		android.os.Process.killProcess(pid); 
    }
    
    /**
     * Opens a chooser for a send intent whose body is one diagnostics line, for example "Device
     * model: X, Firmware version: 13, App version: 42, userId:abc," followed by a newline. It
     * returns silently before init.
     */
    public static void showContact(String tmpUserId) throws PackageManager.NameNotFoundException{
		if (_activity == null) {
			return;
		}

		Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);  
		Context context = Cocos2dxActivity.getContext(); 
		PackageManager  packageManager = context.getPackageManager();
		PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
		final char NEW_LINE = '\n';
		StringBuilder sb = new StringBuilder();
		sb.append("Device model: ").append(android.os.Build.MODEL);
		sb.append(", Firmware version: ").append(android.os.Build.VERSION.RELEASE);
		sb.append(", App version: ").append(packageInfo.versionCode);
		// Only "" leaves the userId out; a null tmpUserId is appended as "null".
		if(!"".equals(tmpUserId))
			sb.append(", userId:").append(tmpUserId);
		sb.append(",").append(NEW_LINE);
		emailIntent.setType("plain/text");  
		String[] sendTo = { "support@studio.example"};  
		emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, sendTo);  
		emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Clash of Bubbles has encountered a problem.");  
		emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, sb.toString());
		_activity.startActivity(Intent.createChooser(emailIntent, "Problem e-mail"));  

	}
 }
