package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Stand-in for the Cocos2d-x engine's activity, which can't be had here: it keeps the activity
 * for getContext(), and the main looper stands for the GL thread.
 */
public class Cocos2dxActivity extends Activity {

	private static Context sContext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sContext = this;
	}

	public static Context getContext() {
		return sContext;
	}

	/** Queues the Runnable to run later on the GL thread. */
	public void runOnGLThread(Runnable runnable) {
		Log.i("Cocos2dxActivity", "runOnGLThread");
		new Handler(Looper.getMainLooper()).post(runnable);
	}
}
