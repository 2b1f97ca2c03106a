// Stand-in for the Facebook SDK (a sign-in service, not rebuilt here): written from the project's call sites only.
package com.facebook.share.widget;

import android.app.Activity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.internal.StandInCallbackManager;
import com.facebook.share.model.AppInviteContent;

/**
 * App invite dialog. No dialog is shown: show() records a pending result (request code 64213) in
 * the registered CallbackManager and posts its delivery on the main looper. It answers onCancel
 * unless FacebookSdk.testSetNextInviteResult set success (onSuccess(AppInviteDialog.Result)) or
 * error (onError).
 */
public class AppInviteDialog {
    public static final class Result {
    }

    private CallbackManager callbackManager;
    private FacebookCallback<Result> callback;

    public AppInviteDialog(Activity activity) {
    }

    public static boolean canShow() {
        // Always true in this stub, whatever the device; the SDK's answer depends on what can show
        // an invite there.
        return true;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Result> callback) {
        this.callbackManager = callbackManager;
        this.callback = callback;
    }

    public void show(AppInviteContent content) {
        final int result = FacebookSdk.standInTakeInviteResult();
        final FacebookCallback<Result> target = callback;
        if (!(callbackManager instanceof StandInCallbackManager) || target == null) {
            return;
        }
        ((StandInCallbackManager) callbackManager).startPending(StandInCallbackManager.APP_INVITE_REQUEST_CODE,
                new Runnable() {
                    @Override
                    public void run() {
                        if (result > 0) {
                            target.onSuccess(new Result());
                        } else if (result < 0) {
                            target.onError(new FacebookException("App invite failed (stand-in test result)."));
                        } else {
                            target.onCancel();
                        }
                    }
                });
    }
}
