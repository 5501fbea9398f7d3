package com.facebook;

import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Facebook SDK's sign-in and Graph API, which can't be had here. It answers from
 * its own state, which a caller may set: the account that signs in, its friends and its game
 * requests. Each call is written to the Android log.
 */
public class Facebook {

	private static final String TAG = "Facebook";

	/** The account that logIn signs in: {token, id, name, picture URL}; null cancels the sign-in. */
	public static String[] account;
	/** The account's friends, each {id, name, picture URL}. */
	public static final List<String[]> friends = new ArrayList<String[]>();
	/** The account's game requests: message by request id. */
	public static final Map<String, String> requests = new LinkedHashMap<String, String>();

	/** Returns the account signed in, or null when the sign-in is cancelled. */
	public static String[] logIn() {
		Log.i(TAG, "logIn");
		return account;
	}

	public static void logOut() {
		Log.i(TAG, "logOut");
	}

	public static List<String[]> getFriends() {
		Log.i(TAG, "getFriends");
		return friends;
	}

	/** The game requests as a Graph API response: {"data":[{"id":…,"message":…},…]}. */
	public static String getRequests() throws JSONException {
		Log.i(TAG, "getRequests");
		JSONArray data = new JSONArray();
		for (Map.Entry<String, String> request : requests.entrySet()) {
			data.put(new JSONObject().put("id", request.getKey()).put("message", request.getValue()));
		}
		return new JSONObject().put("data", data).toString();
	}

	/** Returns whether the request was held, and so deleted. */
	public static boolean deleteRequest(String requestId) {
		Log.i(TAG, "deleteRequest " + requestId);
		return requests.remove(requestId) != null;
	}
}
