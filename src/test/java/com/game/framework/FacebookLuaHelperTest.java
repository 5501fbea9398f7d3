package com.game.framework;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.facebook.Facebook;
import com.game.framework.facebook.FacebookHelper;

import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FacebookLuaHelperTest {

	private static final String LUA = "callLuaFunctionWithString ";

	@Before
	public void setUp() {
		Robolectric.buildActivity(AppActivity.class).setup();
		FacebookLuaHelper.setOnFacebookLoginHandler(1);
		FacebookLuaHelper.setOnFacebookLogoutHandler(2);
		FacebookLuaHelper.setOnFacebookSetUserHandler(3);
		FacebookLuaHelper.setOnFacebookSetTokenHandler(4);
		FacebookLuaHelper.setOnFacebookSetFriendsHandler(5);
		FacebookLuaHelper.setOnGameRequestFetchedHandler(6);
		FacebookLuaHelper.setOnRequestDeletedHandler(7);
		Facebook.friends.clear();
		Facebook.requests.clear();
	}

	/**
	 * Drains the main looper first, so that calls queued on the GL thread have run before the log
	 * is read.
	 */
	private static List<String> luaCalls() {
		shadowOf(Looper.getMainLooper()).idle();
		return Logged.by("Cocos2dxLuaJavaBridge");
	}

	@Test
	public void signInAndOutReachTheirHandlers() {
		// A null account cancels the sign-in, which yields only a login false call with no token
		// or user.
		Facebook.account = null;
		FacebookHelper.login();
		Facebook.account = new String[] { "token10", "10", "Ann", "pic10" };
		FacebookHelper.login();
		FacebookHelper.logout();
		// The expected order follows FacebookHelper.login: login true, then the token (4), then
		// the user as JSON (3), and finally logout (2).
		assertEquals(List.of(LUA + "1 false", LUA + "1 true", LUA + "4 token10",
				LUA + "3 {\"userId\":\"10\",\"userName\":\"Ann\",\"userPicUrl\":\"pic10\"}", LUA + "2 true"),
				luaCalls());
	}

	@Test
	public void friendsArriveAsFriendInfoEntries() throws Exception {
		Facebook.friends.add(new String[] { "11", "Bo", "pic11" });
		Facebook.friends.add(new String[] { "12", "Cy", "pic12" });
		FacebookHelper.requestFriends();
		// Strips the prefix and the handler id 5 so that only the friends JSON is parsed.
		JSONObject friends = new JSONObject(luaCalls().get(0).substring((LUA + "5 ").length()));
		// Friends are keyed friendInfo0, friendInfo1 and so on, in list order.
		assertEquals("Bo", friends.getJSONObject("friendInfo0").getString("friendName"));
		assertEquals("12", friends.getJSONObject("friendInfo1").getString("friendId"));
		assertEquals("pic12", friends.getJSONObject("friendInfo1").getString("friendPicUrl"));
	}

	@Test
	public void gameRequestsAreFetchedAndDeleted() {
		Facebook.requests.put("r1", "Help!");
		FacebookHelper.fetchGameRequests();
		FacebookHelper.deleteRequest("r1");
		// The first delete removes r1, so the second finds nothing and reports success false.
		FacebookHelper.deleteRequest("r1");
		assertEquals(List.of(LUA + "6 {\"data\":[{\"id\":\"r1\",\"message\":\"Help!\"}]}",
				LUA + "7 {\"requestId\":\"r1\",\"success\":true}",
				LUA + "7 {\"requestId\":\"r1\",\"success\":false}"), luaCalls());
	}
}
