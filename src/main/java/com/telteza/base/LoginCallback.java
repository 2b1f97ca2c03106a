/*
 * Receives the login result through the callback that FacebookSns.onCreate(activity) registers.
 * Cancel and error are reported through Sns.onCallback with third argument 0 or -1. Success hands
 * the new token to the owner's loadProfile, whose profile callback reports the final outcome.
 */
package com.telteza.base;

import com.telteza.BELog;
import com.telteza.sns.Sns;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

final class LoginCallback implements FacebookCallback
{
    LoginCallback(FacebookSns owner)
    {
        this.owner = owner;
    }

    private void handleLoginResult(LoginResult result)
    {
        BELog.d(FacebookSns._TAG + " login succ uid=" + result.getAccessToken().getUserId());
        // At this point, we have already successfully logged in

        // ask for more information ...
        owner.loadProfile(result.getAccessToken());
    }

    public final void onCancel()
    {
        BELog.d(FacebookSns._TAG + " login cancel");

        // login failed(cancelled)
        Sns.onCallback(2, 100, 0, "");
    }

    public final void onError(FacebookException e)
    {
        BELog.w(FacebookSns._TAG + " login error", e);

        // login error ...
        Sns.onCallback(2, 100, -1, "");
    }

    public final void onSuccess(Object o)
    {
        // LoginManager delivers a LoginResult on success, so the cast holds.
        handleLoginResult((LoginResult)o);
    }

    final FacebookSns owner;

}
