// Stand-in for the Facebook SDK (a sign-in service, not rebuilt here): written from the project's call sites only.
package com.facebook;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The project only probes that this class exists (loadClass("com.facebook.FacebookSdk")).
 *
 * <p>It also holds the stand-in's process-wide state and the TEST-ONLY controls (methods named
 * test*). Without them every login answers onCancel(), graph requests fail for want of a token,
 * and share/invite answer onCancel(). Results are posted on the main looper, so a Robolectric test
 * idles the main looper after the project's call.
 *
 * <p>Methods named standIn* are plumbing between the stand-in's packages, not SDK API and not for
 * tests.
 */
public final class FacebookSdk {
    static final Object LOCK = new Object();

    /** A user a test signed in: the one who accepts the next login dialogs. */
    private static final class Account {
        final String id;
        final String name;
        final String gender;

        Account(String id, String name, String gender) {
            this.id = id;
            this.name = name;
            this.gender = gender;
        }
    }

    private static Account account;
    /** The account of the current session (set by a successful login, cleared by logOut). */
    private static Account sessionAccount;
    private static final List<String[]> friends = new ArrayList<>();
    private static String nextLoginError;
    private static int nextShareResult;
    private static int nextInviteResult;
    private static int tokenSerial;

    private FacebookSdk() {
    }

    // ---------------------------------------------------------------- test-only controls

    /**
     * TEST-ONLY. Signs a user in to the stand-in: every later login answers onSuccess with a fresh
     * token for this user, and from then on AccessToken.getCurrentAccessToken() and
     * Profile.getCurrentProfile() answer this user (until logOut or testReset). It does not itself
     * make a current token; a login does. gender is the graph value ("male", "female"), or null
     * to leave it out.
     */
    public static void testSignIn(String userId, String name, String gender) {
        synchronized (LOCK) {
            account = new Account(userId, name, gender);
        }
    }

    /** TEST-ONLY. Adds a friend to what /me/friends answers (objects with id and name). */
    public static void testAddFriend(String id, String name) {
        synchronized (LOCK) {
            friends.add(new String[] {id, name});
        }
    }

    /**
     * TEST-ONLY. The next login answers onError(FacebookException(message)) instead of its usual
     * outcome; one-shot. null clears it.
     */
    public static void testLoginError(String message) {
        synchronized (LOCK) {
            nextLoginError = message;
        }
    }

    /** TEST-ONLY. The next ShareDialog.show answers 1 onSuccess, 0 onCancel, -1 onError; one-shot. */
    public static void testSetNextShareResult(int result) {
        synchronized (LOCK) {
            nextShareResult = result;
        }
    }

    /** TEST-ONLY. The next AppInviteDialog.show answers 1 onSuccess, 0 onCancel, -1 onError; one-shot. */
    public static void testSetNextInviteResult(int result) {
        synchronized (LOCK) {
            nextInviteResult = result;
        }
    }

    /**
     * TEST-ONLY. Back to the initial state: nobody signed in, no token, no profile, no friends, no
     * set results. Callbacks the app registered (LoginManager.registerCallback, dialogs) stay.
     */
    public static void testReset() {
        synchronized (LOCK) {
            account = null;
            sessionAccount = null;
            friends.clear();
            nextLoginError = null;
            nextShareResult = 0;
            nextInviteResult = 0;
            AccessToken.setCurrent(null);
            Profile.setCurrent(null);
        }
    }

    // ---------------------------------------------------------------- stand-in plumbing

    /**
     * Plumbing for LoginManager: completes a login. Returns the new current token on success,
     * null when cancelled (nobody signed in), and throws FacebookException for a set error.
     */
    public static AccessToken standInFinishLogin() {
        synchronized (LOCK) {
            if (nextLoginError != null) {
                String message = nextLoginError;
                nextLoginError = null;
                throw new FacebookException(message);
            }
            if (account == null) {
                return null;
            }
            tokenSerial++;
            AccessToken token = new AccessToken("standin-token-" + tokenSerial, account.id);
            sessionAccount = account;
            AccessToken.setCurrent(token);
            Profile.setCurrent(new Profile(account.id, account.name));
            return token;
        }
    }

    /** Plumbing for LoginManager.logOut(): clears the current token and profile. */
    public static void standInLogOut() {
        synchronized (LOCK) {
            sessionAccount = null;
            AccessToken.setCurrent(null);
            Profile.setCurrent(null);
        }
    }

    /** Plumbing for ShareDialog: takes the set result (1, 0, -1) and resets it to 0. */
    public static int standInTakeShareResult() {
        synchronized (LOCK) {
            int result = nextShareResult;
            nextShareResult = 0;
            return result;
        }
    }

    /** Plumbing for AppInviteDialog: takes the set result (1, 0, -1) and resets it to 0. */
    public static int standInTakeInviteResult() {
        synchronized (LOCK) {
            int result = nextInviteResult;
            nextInviteResult = 0;
            return result;
        }
    }

    // ---------------------------------------------------------------- graph answers

    /** Null when the token is the current session's; otherwise the error the request answers. */
    static FacebookRequestError checkGraphToken(AccessToken token) {
        synchronized (LOCK) {
            AccessToken current = AccessToken.getCurrentAccessToken();
            if (token == null || current == null || sessionAccount == null || token.isExpired()
                    || !current.getToken().equals(token.getToken())) {
                return new FacebookRequestError("no session");
            }
            return null;
        }
    }

    private static Set<String> fieldNames(String fields) {
        Set<String> names = new LinkedHashSet<>();
        if (fields == null || fields.trim().isEmpty()) {
            names.add("id");
            names.add("name");
            return names;
        }
        for (String part : fields.split(",")) {
            names.add(part.trim());
        }
        return names;
    }

    /** /me for the current session: the asked fields among id, name, gender. */
    static JSONObject meJson(String fields) {
        synchronized (LOCK) {
            Account user = sessionAccount;
            JSONObject object = new JSONObject();
            if (user == null) {
                return object;
            }
            try {
                for (String field : fieldNames(fields)) {
                    if (field.equals("id")) {
                        object.put("id", user.id);
                    } else if (field.equals("name") && user.name != null) {
                        object.put("name", user.name);
                    } else if (field.equals("gender") && user.gender != null && !user.gender.isEmpty()) {
                        object.put("gender", user.gender);
                    }
                    // Other fields (email among them: not granted by the permissions asked) are left out.
                }
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            return object;
        }
    }

    /** /me/friends: the friends a test added, each with the asked fields among id and name. */
    static JSONArray friendsJson(String fields) {
        synchronized (LOCK) {
            Set<String> names = fieldNames(fields);
            JSONArray array = new JSONArray();
            try {
                for (String[] friend : friends) {
                    JSONObject object = new JSONObject();
                    if (names.contains("id")) {
                        object.put("id", friend[0]);
                    }
                    if (names.contains("name") && friend[1] != null) {
                        object.put("name", friend[1]);
                    }
                    array.put(object);
                }
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            return array;
        }
    }
}
