/*
 * Turns the invite dialog's outcome into Sns.onCallback(2, 1, ...): 1 for success, 0 for cancel
 * and -1 for error. Results arrive only when FacebookSns forwards activity results to its callback
 * manager.
 */
package com.telteza.base;

import com.telteza.sns.Sns;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

final class InviteCallback implements FacebookCallback
{
    InviteCallback(FacebookSns owner)
    {
        this.owner = owner;
    }

    private static void notifyInviteSuccess()
    {
        Sns.onCallback(2, 1, 1, "");
    }

    public final void onCancel()
    {
        Sns.onCallback(2, 1, 0, "");
    }

    public final void onError(FacebookException e)
    {
        Sns.onCallback(2, 1, -1, "");
    }

    public final void onSuccess(Object o)
    {
        notifyInviteSuccess();
    }

    final FacebookSns owner;
}
