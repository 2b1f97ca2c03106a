/*
 * Turns the share dialog's outcome into Sns.onCallback(2, 2, ...): 1 for success, 0 for cancel and
 * -1 for error. Results come through the owner's callback manager.
 */
package com.telteza.base;

import com.telteza.sns.Sns;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

final class ShareCallback implements FacebookCallback
{
    ShareCallback(ShareRunnable runnable)
    {
        owner = runnable;
    }

    private static void notifyShareSuccess()
    {
        Sns.onCallback(2, 2, 1, "");
    }

    public final void onCancel()
    {
        Sns.onCallback(2, 2, 0, "");
    }

    public final void onError(FacebookException e)
    {
        Sns.onCallback(2, 2, -1, "");
    }

    public final void onSuccess(Object o)
    {
        notifyShareSuccess();
    }

    final ShareRunnable owner;
}
