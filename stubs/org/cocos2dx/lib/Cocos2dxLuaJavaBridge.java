package org.cocos2dx.lib;

import android.util.Log;

/**
 * Stand-in for the Cocos2d-x Lua bridge, which can't be had here: calling the Lua function with
 * that id is writing the id and the string to the Android log.
 */
public class Cocos2dxLuaJavaBridge {

	public static void callLuaFunctionWithString(int luaFunctionId, String value) {
		Log.i("Cocos2dxLuaJavaBridge", "callLuaFunctionWithString " + luaFunctionId + " " + value);
	}
}
