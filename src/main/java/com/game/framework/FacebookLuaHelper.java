/*
 * Passes Facebook events from FacebookHelper to Lua callbacks. init installs a handler on the
 * FacebookHelper singleton that turns each event into a string, plain or JSON, and hands it to an
 * onLua* method. That method posts a task to the GL thread, and the task calls the Lua function
 * registered through the matching setOn* method. An id of 0, the default, or below means no
 * callback, so events that arrive before registration are dropped.
 */
package com.game.framework;

import android.util.Log;

import com.game.framework.facebook.FacebookHelper;
import com.game.framework.facebook.FacebookHelperCustomHandler;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class FacebookLuaHelper {

	public static Cocos2dxActivity _activity;

	/**
	 * These are Lua function ids given by the script side. They are read when the posted task
	 * runs, not when the event arrives.
	 */
	public static int _onLoginHandler;
	public static int _onLogoutHandler;

	public static int _onSetUserHandler;
	public static int _onSetFriendsHandler;
	private static int _onSetTokenHandler;
	public static int _onGameRequestFetchedHandler;
	public static int _onRequestDeletedHandler;

	public static void init(Cocos2dxActivity activity) {

		_activity = activity;

		FacebookHelper.getInstance().setFacebookHelperCustomHandler(
				new FacebookHelperCustomHandler() {

					@Override
					public void onLogin(boolean success) {
						FacebookLuaHelper.onLuaLogin(success);
					}

					@Override
					public void onLogout(boolean success) {
						FacebookLuaHelper.onLuaLogout(success);
					}

					@Override
					public void setUser(String userId, String userName,
							String userPicUrl) {

						// Lua receives a JSON object with the string fields userId, userName and
						// userPicUrl.
						JSONObject jo = new JSONObject();
						try {
							jo.put("userId", userId);
							jo.put("userName", userName);
							jo.put("userPicUrl", userPicUrl);
							FacebookLuaHelper.onLuaSetUser(jo.toString());
						} catch (JSONException e) {
							e.printStackTrace();
						}

					}

					@Override
					public void setFriends(String[] friendIds,
							String[] friendNames, String[] friendPicUrls) {
						// Friends go into one object keyed "friendInfo0", "friendInfo1" and so on,
						// not into an array. For example, two friends give
						// {"friendInfo0":{...},"friendInfo1":{...}}, and no friends give "{}".
						// friendNames and friendPicUrls must be at least as long as friendIds, or
						// the indexing throws.
						JSONObject jo = new JSONObject();
						for (int i = 0; i < friendIds.length; i++) {

							JSONObject joFriend = new JSONObject();
							try {
								joFriend.put("friendId", friendIds[i]);
								joFriend.put("friendName", friendNames[i]);
								joFriend.put("friendPicUrl", friendPicUrls[i]);
								jo.put("friendInfo" + i, joFriend);
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
						FacebookLuaHelper.onLuaSetFriends(jo.toString());
					}

					@Override
					public void setToken(String token) {
						FacebookLuaHelper.onLuaSetToken(token);
					}

					@Override
					public void onGameRequestFetched(String data) {
						Log.v("onGameRequestFetched", data.toString());
						FacebookLuaHelper.onLuaGameRequestFetched(data
								.toString());
					}

					@Override
					public void onGameRequestPost(int number) {

						// Only logged; nothing is passed to Lua for posted requests.
						Log.v("onGameRequestPost", Integer.toString(number));
						
					}

					@Override
					public void onRequestDeleted(String requestId,
							boolean success) {
						JSONObject jo = new JSONObject();
						try {
							jo.put("requestId", requestId);
							// success is stored as a JSON boolean, not the string "true" or
							// "false" used by the login and logout callbacks.
							jo.put("success", success);
							FacebookLuaHelper.onLuaRequestDeleted(jo.toString());
						} catch (JSONException e) {
							e.printStackTrace();
						}

						Log.v("requestId", requestId.toString() + " "+ success);
						
					}

					@Override
					public void onInvite(boolean success) {

					}

					@Override
					public void onShare(int code) {

					}

				});
	}

	/**
	 * Each setter overwrites the previous id. Passing 0 turns that callback off.
	 */
	public static void setOnFacebookLoginHandler(int handler) {
		_onLoginHandler = handler;
	}

	public static void setOnFacebookLogoutHandler(int handler) {
		_onLogoutHandler = handler;
	}

	public static void setOnFacebookSetUserHandler(int handler) {
		_onSetUserHandler = handler;
	}

	public static void setOnFacebookSetTokenHandler(int handler) {
		_onSetTokenHandler = handler;
	}

	public static void setOnFacebookSetFriendsHandler(int handler) {
		_onSetFriendsHandler = handler;
	}

	public static void setOnGameRequestFetchedHandler(int handler) {
		_onGameRequestFetchedHandler = handler;
	}

	public static void setOnRequestDeletedHandler(int handler) {
		_onRequestDeletedHandler = handler;
	}

	/**
	 * Facebook callbacks are moved onto the GL thread before Lua is called. success arrives in Lua
	 * as the string "true" or "false".
	 */
	public static void onLuaLogin(final boolean success) {

		// Any exception from posting is swallowed, for example _activity being null before init,
		// so the event is lost silently. Exceptions thrown inside run() on the GL thread are not
		// caught here.
		try {
			_activity.runOnGLThread(new Runnable() {
				@Override
				public void run() {

					if (_onLoginHandler > 0) {
						Cocos2dxLuaJavaBridge.callLuaFunctionWithString(
								_onLoginHandler, Boolean.toString(success));
					}
				}
			});
		} catch (Exception e) {

		}
	}

	public static void onLuaLogout(final boolean success) {

		try {
			_activity.runOnGLThread(new Runnable() {
				@Override
				public void run() {
					if (_onLogoutHandler > 0) {
						Cocos2dxLuaJavaBridge.callLuaFunctionWithString(
								_onLogoutHandler, Boolean.toString(success));
					}
				}
			});
		} catch (Exception e) {

		}
	}

	/**
	 * userInfo is the JSON text built in setUser.
	 */
	public static void onLuaSetUser(final String userInfo) {

		try {
			_activity.runOnGLThread(new Runnable() {
				@Override
				public void run() {
					if (_onSetUserHandler > 0) {
						Cocos2dxLuaJavaBridge.callLuaFunctionWithString(
								_onSetUserHandler, userInfo);
					}
				}
			});
		} catch (Exception e) {

		}

	}

	/**
	 * friendInfos is the "friendInfoN"-keyed JSON built in setFriends.
	 */
	public static void onLuaSetFriends(final String friendInfos) {

		try {
			_activity.runOnGLThread(new Runnable() {
				@Override
				public void run() {
					if (_onSetFriendsHandler > 0) {
						Cocos2dxLuaJavaBridge.callLuaFunctionWithString(
								_onSetFriendsHandler, friendInfos);
					}
				}
			});
		} catch (Exception e) {

		}

	}

	/**
	 * The token is passed as a raw string, not wrapped in JSON.
	 */
	public static void onLuaSetToken(final String token) {

		try {
			_activity.runOnGLThread(new Runnable() {
				@Override
				public void run() {
					if (_onSetTokenHandler > 0) {
						Cocos2dxLuaJavaBridge.callLuaFunctionWithString(
								_onSetTokenHandler, token);
					}
				}
			});
		} catch (Exception e) {

		}

	}

	/**
	 * data is passed through unchanged from FacebookHelper.
	 */
	public static void onLuaGameRequestFetched(final String data) {

		try {
			_activity.runOnGLThread(new Runnable() {
				@Override
				public void run() {
					if (_onGameRequestFetchedHandler > 0) {
						Cocos2dxLuaJavaBridge.callLuaFunctionWithString(
								_onGameRequestFetchedHandler, data);
					}
				}
			});
		} catch (Exception e) {

		}

	}

	/**
	 * data is the requestId/success JSON built in onRequestDeleted.
	 */
	public static void onLuaRequestDeleted(final String data) {

		try {
			_activity.runOnGLThread(new Runnable() {
				@Override
				public void run() {
					if (_onRequestDeletedHandler > 0) {
						Cocos2dxLuaJavaBridge.callLuaFunctionWithString(
								_onRequestDeletedHandler, data);
					}
				}
			});
		} catch (Exception e) {

		}

	}

}
