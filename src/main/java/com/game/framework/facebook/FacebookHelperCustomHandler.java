/*
 * Callbacks through which FacebookHelper reports each Facebook outcome back to the game.
 */
package com.game.framework.facebook;

/**
 * Receives what FacebookHelper reports.
 */
public interface FacebookHelperCustomHandler {

	void onLogin(boolean success);

	void onLogout(boolean success);

	void setUser(String userId, String userName, String userPicUrl);

	/**
	 * The three arrays are parallel: index i in each belongs to the same friend.
	 */
	void setFriends(String[] friendIds, String[] friendNames, String[] friendPicUrls);

	void setToken(String token);

	void onGameRequestFetched(String data);

	void onGameRequestPost(int number);

	void onRequestDeleted(String requestId, boolean success);

	void onInvite(boolean success);

	void onShare(int code);
}
