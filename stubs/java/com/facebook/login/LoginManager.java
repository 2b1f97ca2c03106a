// Stand-in for the Facebook SDK (a sign-in service, not rebuilt here): written from the project's call sites only.
package com.facebook.login;

import android.app.Activity;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.internal.StandInCallbackManager;

import java.util.Collection;

/**
 * Login. No login activity is started: logInWithReadPermissions records a pending login result
 * (request code 64206) in the CallbackManager of the most recent registerCallback and posts its
 * delivery on the main looper; CallbackManager.onActivityResult(64206, ...) delivers it earlier if
 * called first. Each pending login is delivered once. The outcome is decided on delivery:
 * onError for FacebookSdk.testLoginError, onSuccess for a user FacebookSdk.testSignIn signed in
 * (the new token and profile become current first), else onCancel.
 */
public class LoginManager {
    private static LoginManager instance;

    private CallbackManager callbackManager;
    private FacebookCallback<LoginResult> callback;

    private LoginManager() {
    }

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public synchronized void registerCallback(CallbackManager callbackManager,
                                              FacebookCallback<LoginResult> callback) {
        this.callbackManager = callbackManager;
        this.callback = callback;
    }

    /**
     * The Activity and permissions are ignored here; the Facebook SDK opens its login screen on
     * that Activity and asks for those permissions.
     */
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        final CallbackManager manager;
        final FacebookCallback<LoginResult> target;
        synchronized (this) {
            manager = callbackManager;
            target = callback;
        }
        Runnable delivery = new Runnable() {
            @Override
            public void run() {
                finish(target);
            }
        };
        if (manager instanceof StandInCallbackManager) {
            ((StandInCallbackManager) manager).startPending(StandInCallbackManager.LOGIN_REQUEST_CODE, delivery);
        } else {
            // No callback registered: the login still completes, nobody is told.
            StandInCallbackManager.postOnMain(delivery);
        }
    }

    private static void finish(FacebookCallback<LoginResult> target) {
        AccessToken token;
        try {
            token = FacebookSdk.standInFinishLogin();
        } catch (FacebookException e) {
            if (target != null) {
                target.onError(e);
            }
            return;
        }
        if (target == null) {
            return;
        }
        if (token == null) {
            target.onCancel();
        } else {
            target.onSuccess(new LoginResult(token));
        }
    }

    public void logOut() {
        FacebookSdk.standInLogOut();
    }
}
