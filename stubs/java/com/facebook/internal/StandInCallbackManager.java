// Stand-in for the Facebook SDK (a sign-in service, not rebuilt here): written from the project's call sites only.
package com.facebook.internal;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.facebook.CallbackManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in plumbing (not SDK API): holds one pending result per request code. A pending result is
 * delivered once, either by onActivityResult with its request code or by the delivery this class
 * posts on the main looper, whichever runs first.
 */
public final class StandInCallbackManager implements CallbackManager {
    /** Request codes of the stand-in flows (the values the SDK's activities use). */
    public static final int LOGIN_REQUEST_CODE = 64206;
    public static final int SHARE_REQUEST_CODE = 64207;
    public static final int APP_INVITE_REQUEST_CODE = 64213;

    private static Handler mainHandler;

    private final Map<Integer, Runnable> pending = new HashMap<>();

    /** Runs task on the main looper (posted, never inline). */
    public static void postOnMain(Runnable task) {
        synchronized (StandInCallbackManager.class) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
        }
        mainHandler.post(task);
    }

    /** Records delivery as pending under requestCode (replacing an older one) and posts it. */
    public void startPending(final int requestCode, final Runnable delivery) {
        synchronized (pending) {
            pending.put(requestCode, delivery);
        }
        postOnMain(new Runnable() {
            @Override
            public void run() {
                if (take(requestCode, delivery)) {
                    delivery.run();
                }
            }
        });
    }

    private boolean take(int requestCode, Runnable expected) {
        synchronized (pending) {
            if (pending.get(requestCode) != expected) {
                return false;
            }
            pending.remove(requestCode);
            return true;
        }
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        Runnable delivery;
        synchronized (pending) {
            delivery = pending.remove(requestCode);
        }
        if (delivery == null) {
            return false;
        }
        delivery.run();
        return true;
    }
}
