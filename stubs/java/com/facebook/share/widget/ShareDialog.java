// Stand-in for the Facebook SDK (a sign-in service, not rebuilt here): written from the project's call sites only.
package com.facebook.share.widget;

import android.app.Activity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.internal.StandInCallbackManager;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareContent;

/**
 * Share dialog. No dialog is shown: show() records a pending result (request code 64207) in the
 * registered CallbackManager and posts its delivery on the main looper. It answers onCancel unless
 * FacebookSdk.testSetNextShareResult set success (onSuccess(Sharer.Result)) or error (onError).
 */
public class ShareDialog implements Sharer {
    private CallbackManager callbackManager;
    private FacebookCallback<Sharer.Result> callback;

    public ShareDialog(Activity activity) {
    }

    public static boolean canShow(Class<? extends ShareContent> contentType) {
        // Always true in this stub, for any content type; the SDK answers by what the device can
        // show.
        return true;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback) {
        this.callbackManager = callbackManager;
        this.callback = callback;
    }

    public void show(ShareContent content) {
        final int result = FacebookSdk.standInTakeShareResult();
        final FacebookCallback<Sharer.Result> target = callback;
        if (!(callbackManager instanceof StandInCallbackManager) || target == null) {
            return;
        }
        ((StandInCallbackManager) callbackManager).startPending(StandInCallbackManager.SHARE_REQUEST_CODE,
                new Runnable() {
                    @Override
                    public void run() {
                        if (result > 0) {
                            target.onSuccess(new Sharer.Result());
                        } else if (result < 0) {
                            target.onError(new FacebookException("Share failed (stand-in test result)."));
                        } else {
                            target.onCancel();
                        }
                    }
                });
    }
}
