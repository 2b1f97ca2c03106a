/*
 * Calls Facebook (provider 2) through Sns as the game does. FacebookSdk test methods set up the
 * signed-in user, the friends and the next dialog results. Results are read from the -103 lines
 * the game receives: arg1 names the operation and arg4 holds its result. Connect fetches the
 * picture on a thread of its own, so awaitConnect polls with sleeps and looper idles.
 */
package com.telteza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.facebook.FacebookSdk;
import com.telteza.sns.Sns;
import com.telteza.sns.SnsUser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Facebook SNS (provider 2) as the game calls it; results are the -103 lines the game receives. */
@RunWith(RobolectricTestRunner.class)
public class FacebookSnsTest {
	/**
	 * The arg1 values in the -103 lines; login, connect and logout use 100 to 102, and invite and
	 * share use 1 and 2.
	 */
	private static final int LOGIN = 100, CONNECT = 101, LOGOUT = 102, INVITE = 1, SHARE = 2;

	@Before
	public void reset() {
		// Clears SDK state left by earlier tests, such as the signed-in user, friends and queued
		// results.
		FacebookSdk.testReset();
	}

	/** The -103 results of one type, e.g. [0, 1]. */
	private static String results(int type) {
		StringBuilder out = new StringBuilder();
		for (String line : Game.received(-103)) {
			if (line.startsWith("-103 arg0=2 arg1=" + type + " ")) {
				// Keeps only the arg4 value of each matching line and joins them with commas. For
				// example, lines with arg4=0 and then arg4=-1 give "0,-1".
				out.append(out.length() > 0 ? "," : "").append(line.replaceAll(".* arg4=(-?\\d+) .*", "$1"));
			}
		}
		return out.toString();
	}

	/** Idles until the connect (its picture runs on a thread of its own) has answered. */
	private static void awaitConnect() throws InterruptedException {
		// At most 500 rounds of 10 ms, about five seconds; if no connect result comes, the loop
		// just ends.
		for (int i = 0; i < 500 && results(CONNECT).isEmpty(); i++) {
			Thread.sleep(10);
			Game.idle();
		}
		// A last short wait and idle let the work posted after the connect result finish.
		Thread.sleep(50);
		Game.idle();
	}

	private static Activity signedIn() throws InterruptedException {
		Activity activity = Game.start();
		FacebookSdk.testSignIn("u1", "Ann", "male");
		FacebookSdk.testAddFriend("f1", "Bob");
		Sns.login(2);
		Game.idle();
		awaitConnect();
		return activity;
	}

	@Test
	public void loginAnswersCancelErrorAndSuccessThroughTheActivityResult() throws InterruptedException {
		Activity activity = Game.start();
		Sns.login(2);
		// The cancelled result gives login result 0, and the error that follows gives -1.
		shadowOf(activity).callOnActivityResult(64206, Activity.RESULT_CANCELED, null);
		FacebookSdk.testLoginError("network down");
		Sns.login(2);
		Game.idle();
		assertEquals("0,-1", results(LOGIN));
		assertFalse(Sns.isLogined(2));

		FacebookSdk.testSignIn("u1", "Ann", "male");
		Sns.login(2);
		shadowOf(activity).callOnActivityResult(64206, Activity.RESULT_OK, null);
		// The user id is already set when the activity result is handled, before the looper idles.
		assertEquals("u1", Sns.getUser(2).id);
		Game.idle();
		awaitConnect();
		// The successful login adds 1 after the earlier 0 and -1.
		assertEquals("0,-1,1", results(LOGIN));
		assertEquals("1", results(CONNECT));
		SnsUser user = Sns.getUser(2);
		assertEquals("u1", user.id);
		assertEquals("Ann", user.name);
		// The gender "male" given at sign-in arrives as 1.
		assertEquals(1, user.gender);
	}

	@Test
	public void userAndFriendsReachTheGameAsJson() throws Exception {
		signedIn();
		assertTrue(Sns.isAvailable(2));
		assertTrue(Sns.checkLogin(2, false));
		assertTrue(Sns.checkConnect(2, false));
		// the picture host of the example settings serves nothing, so no picture path is kept
		assertEquals("{\"id\":\"u1\",\"name\":\"Ann\",\"gender\":1,\"picturePath\":\"\"}",
				Sns.getUserAsJson(2));
		assertEquals("{ \"data\" : [{\"id\":\"f1\",\"name\":\"Bob\",\"gender\":0,\"picturePath\":\"\"}] }",
				Sns.listFriendsAsJson(2));

		FacebookSdk.testAddFriend("f2", "Cid");
		int before = Game.received(-103).size();
		Sns.update(2);
		Game.idle();
		assertEquals(2, Sns.listFriends(2).size());
		// update fetches the new friend list, two friends now, without sending any -103 line.
		assertEquals(before, Game.received(-103).size());
	}

	@Test
	public void logoutClearsUserFriendsAndConnection() throws Exception {
		signedIn();
		Sns.logout(2);
		Game.idle();
		assertEquals("1", results(LOGOUT));
		assertFalse(Sns.isLogined(2));
		assertEquals("{ \"data\" : [] }", Sns.listFriendsAsJson(2));
		assertFalse(Sns.checkConnect(2, false));

		// No token any more: a connect the user asks for fails.
		assertFalse(Sns.checkConnect(2, true));
		Game.idle();
		// The first 1 comes from the connect in signedIn; the -1 comes from the connect asked for
		// without a token.
		assertEquals("1,-1", results(CONNECT));
	}

	@Test
	public void connectInFlightIsNotStartedTwice() {
		Game.start();
		Sns.connect(2);
		Sns.connect(2);
		Sns.checkConnect(2, true);
		Game.idle();
		// Two connects and a checkConnect give only one -1, so a connect already running is not
		// started again.
		assertEquals("-1", results(CONNECT));

		// After a failed connect the user may try again.
		Sns.checkConnect(2, true);
		Game.idle();
		// After the failure, a new connect runs and adds another -1.
		assertEquals("-1,-1", results(CONNECT));
	}

	@Test
	public void storedTokenRestoresTheUserAtActivityCreate() throws Exception {
		signedIn();
		// Clearing the user in memory means the id checked below can only come from the stored
		// token when the new activity is created.
		Sns.getUser(2).reset();
		Robolectric.buildActivity(GameActivity.class).setup();
		assertEquals("u1", Sns.getUser(2).id);
		assertEquals("Ann", Sns.getUser(2).name);
	}

	@Test
	public void inviteAndShareReportSuccessCancelAndError() {
		Game.start();
		Sns.invite(2, "image=pic.png");
		Game.idle();
		FacebookSdk.testSetNextInviteResult(1);
		Sns.invite(2, "");
		Game.idle();
		FacebookSdk.testSetNextInviteResult(-1);
		Sns.invite(2, "");
		Game.idle();
		// An invite with no result set gives 0; the two set results then give 1 and -1.
		assertEquals("0,1,-1", results(INVITE));

		FacebookSdk.testSetNextShareResult(1);
		Sns.share(2, "title=Hi\ndesc=Play");
		Game.idle();
		Sns.share(2, "");
		Game.idle();
		FacebookSdk.testSetNextShareResult(-1);
		Sns.share(2, "");
		Game.idle();
		// A share with no result set gives 0, which is why the order here is "1,0,-1".
		assertEquals("1,0,-1", results(SHARE));
	}
}
