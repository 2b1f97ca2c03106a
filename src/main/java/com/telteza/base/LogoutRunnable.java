package com.telteza.base;

import com.telteza.sns.Sns;
import com.facebook.login.LoginManager;

final class LogoutRunnable implements Runnable
{
    LogoutRunnable(FacebookSns owner)
    {
        this.owner = owner;
    }

    public final void run()
    {
        // logged out user
        Sns.onCallback(2, 102, 1, "");

        // log out of the Facebook LoginManager
        LoginManager.getInstance().logOut();
    }

    final FacebookSns owner;
}
