/*
 * Starts the Facebook login dialog for the current activity, asking for public profile and friends
 * read permissions. FacebookSns.login() posts it to the UI thread.
 */
package com.telteza.base;

import com.facebook.login.LoginManager;

import java.util.Arrays;

final class LoginRunnable implements Runnable
{
    LoginRunnable(FacebookSns owner)
    {
        this.owner = owner;
    }

    public final void run()
    {
        LoginManager.getInstance().logInWithReadPermissions(
                App.getInstance().getActivity(),
                Arrays.asList("public_profile", "user_friends"));
    }

    final FacebookSns owner;
}
