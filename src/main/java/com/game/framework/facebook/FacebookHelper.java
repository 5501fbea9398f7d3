/*
 * Runs the Facebook sign-in and Graph calls that Lua starts, and reports each outcome to the
 * handler held by a lazily created singleton. Every static entry point reads
 * getInstance()._handler, so setFacebookHelperCustomHandler must run before any of them. Without
 * it, login, logout, requestFriends and deleteRequest throw NullPointerException, and
 * fetchGameRequests does the same unless getRequests first throws JSONException.
 */
package com.game.framework.facebook;

import com.facebook.Facebook;

import java.util.List;

import org.json.JSONException;

/**
 * Makes the Facebook calls that the game's Lua starts, and reports each result to the handler
 * that was set.
 */
public class FacebookHelper {

	private static FacebookHelper _instance;
	private FacebookHelperCustomHandler _handler;

	public static FacebookHelper getInstance() {
		if (_instance == null) {
			_instance = new FacebookHelper();
		}
		return _instance;
	}

	public void setFacebookHelperCustomHandler(FacebookHelperCustomHandler handler) {
		_handler = handler;
	}

	public static void login() {
		// The handler is read before logIn, so the handler that hears the result is the one set at
		// the time of the call.
		FacebookHelperCustomHandler handler = getInstance()._handler;
		String[] account = Facebook.logIn();
		// Success is reported before the token and user, so the handler sees onLogin(true) first;
		// a null account stops after onLogin(false).
		handler.onLogin(account != null);
		if (account != null) {
			handler.setToken(account[0]);
			handler.setUser(account[1], account[2], account[3]);
		}
	}

	public static void logout() {
		Facebook.logOut();
		getInstance()._handler.onLogout(true);
	}

	public static void requestFriends() {
		List<String[]> friends = Facebook.getFriends();
		String[] ids = new String[friends.size()];
		String[] names = new String[friends.size()];
		String[] picUrls = new String[friends.size()];
		// Splits each friend entry into three parallel arrays, using index 0 as the id, 1 as the
		// name and 2 as the picture URL. For example, two friends give three arrays of length 2,
		// with a friend's values sharing one index in all three.
		for (int i = 0; i < friends.size(); i++) {
			String[] friend = friends.get(i);
			ids[i] = friend[0];
			names[i] = friend[1];
			picUrls[i] = friend[2];
		}
		getInstance()._handler.setFriends(ids, names, picUrls);
	}

	public static void fetchGameRequests() {
		// If getRequests throws JSONException, the stack trace is printed and the handler is not
		// called.
		try {
			getInstance()._handler.onGameRequestFetched(Facebook.getRequests());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public static void deleteRequest(String requestId) {
		// The handler gets the id back together with the delete result, so it can match replies to
		// requests.
		getInstance()._handler.onRequestDeleted(requestId, Facebook.deleteRequest(requestId));
	}
}
