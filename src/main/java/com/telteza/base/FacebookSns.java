/*
 * Implements the social-network provider on top of the Facebook SDK. It holds the current user,
 * the friends list and a connect state that the package's callback classes write into.
 * onCreate(activity) must run first: it creates the callback manager used by login, share and
 * invite, and onActivityResult must keep feeding that manager. Login flows through LoginCallback,
 * loadProfile and LoginProfileCallback into connect(). Its picture download ends in
 * PictureDownloadCallback, which marks the session connected and requests friends.
 */
package com.telteza.base;

import android.content.Intent;
import android.os.Bundle;

import com.telteza.BEActivity;
import com.telteza.BEApplication;
import com.telteza.BELog;
import com.telteza.sns.SnsProvider;
import com.telteza.sns.SnsUser;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.GraphRequest;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.facebook.share.model.AppInviteContent;
import com.facebook.share.widget.AppInviteDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class FacebookSns implements AppLifecycleListener, SnsProvider
{

    @Override
    public boolean checkConnect(boolean userTriggered)
    {
        // A connectState of 11 means connected; 0 means idle, 1 connecting, and 10 means the
        // last connect failed.
        if(connectState == 11)
        {
            return true;
        }
        else
        {
            // A passive check only reports the state. A user-triggered check also starts
            // connect(), which returns at once while a request is already pending.
            if(userTriggered)
            {
                connect();
            }

            return false;
        }
    }

    @Override
    public boolean checkLogin(boolean userTriggered)
    {
        // A non-empty user id is the only login test. userTriggered additionally refreshes the
        // profile and the friends.
        if (user.id.length() > 0) {
            if (userTriggered) {
                update();
            }
            return true;
        }
        return false;
    }

    @Override
    public void connect()
    {
        // if a connection is being connecting ...
        if (connectState == 1) {
            return;
        }

        connectState = 1;

        GraphRequest request = GraphRequest.newMeRequest(
                AccessToken.getCurrentAccessToken(),
                new ConnectCallback(this));
        Bundle parameters = new Bundle();
        parameters.putString("fields", "id,name,gender,email");
        request.setParameters(parameters);
        request.executeAsync();
    }

    @Override
    public SnsUser getUser()
    {
        return user;
    }

    @Override
    public void invite(Properties properties)
    {
        String appLinkUrl = "https://fb.me/221750324963706";
        // Channel 44000 selects a different app link; any other channel id uses the first one.
        if (AppInfo.getChannelIdOrDefault() == 44000) {
            appLinkUrl = "https://fb.me/915193575183774";
        }
        // Without an image property the invite uses the fixed preview image.
        String previewImageUrl = properties.getProperty("image", "https://fb-s-d-a.akamaihd.net/h-ak-xta1/v/t1.0-9/15492596_373913326290487_3002645267903350733_n.jpg?oh=513def9c00f97ef5c99f33e63fb1ab1e&oe=58EA39F3&__gda__=1492406009_467fc70f13c5625d6803766c646956ba");

        // If the dialog cannot show, only a warning is logged and no Sns callback fires for this
        // invite.
        if (AppInviteDialog.canShow()) {
            AppInviteContent content = new AppInviteContent.Builder()
                    .setApplinkUrl(appLinkUrl)
                    .setPreviewImageUrl(previewImageUrl)
                    .build();
            AppInviteDialog appInviteDialog = new AppInviteDialog(App.getInstance().getActivity());
            // Results arrive through callbackManager, so they depend on onActivityResult
            // forwarding the activity result.
            appInviteDialog.registerCallback(callbackManager, new InviteCallback(this));
            appInviteDialog.show(content);
        }
        else {
            BELog.w(_TAG + " could not show invite dialog.");
        }
    }

    @Override
    public  boolean isLogined()
    {
        return checkLogin(false);
    }

    @Override
    public List listFriends()
    {
        // Returns the live list, which FriendsCallback clears and refills later, so its contents
        // can change after this call.
        return friends;
    }

    @Override
    public void login()
    {
        App.getInstance().getActivity().runOnUiThread(new LoginRunnable(this));
    }

    @Override
    public void logout()
    {
        // Local state is cleared before the UI-thread step. With connectState back at 0, the next
        // checkConnect(true) sends a fresh connect request.
        user.reset();
        friends.clear();
        connectState = 0;
        App.getInstance().getActivity().runOnUiThread(new LogoutRunnable(this));
    }

    @Override
    public void onActivityCreate(BEActivity activity) {
    }

    @Override
    public void onActivityDestroy(BEActivity activity) {
    }

    @Override
    public void onActivityNewIntent(BEActivity activity, Intent intent) {
    }

    @Override
    public void onActivityPause(BEActivity activity) {
    }

    @Override
    public void onActivityResult(BEActivity activity, int requestCode, int resultCode, Intent data) {
        // Login, share and invite results reach their callbacks only through this forwarding.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onActivityRestart(BEActivity activity) {
    }

    @Override
    public void onActivityResume(BEActivity activity) {
    }

    @Override
    public void onActivityStart(BEActivity activity) {
    }

    @Override
    public void onActivityStop(BEActivity activity) {
    }

    @Override
    public void onApplicationAttachBaseContext(BEApplication application) {
    }

    @Override
    public void onApplicationCreate(BEApplication application)
    {
    }

    @Override
    public void onApplicationTerminate(BEApplication application)
    {
    }

    @Override
    public boolean onCreate(final BEApplication application) {

        return PartnerHost.getInstance().findByType(47) != null;
    }

    @Override
    public void onCreate(BEActivity activity)
    {
        // The manager must exist before login, share or invite registers a callback with it.
        callbackManager = CallbackManager.Factory.create();

        // Callback registration
        LoginManager.getInstance().registerCallback(callbackManager, new LoginCallback(this));

        //
        // check if we already have an access token ...
        //
        // If we already have the access token(we have logged in before), then
        // we use its user id as our identifier.
        //
        // Otherwise, we just wait for the user to explicitly login.
        //
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        if( accessToken != null && !accessToken.isExpired() )
        {
            // use the token's user id as the identifier
            user.id = accessToken.getUserId();

            // take the user's name from the cached profile
            if(Profile.getCurrentProfile() != null)
            {
                user.name = Profile.getCurrentProfile().getName();
            }

            // Only the token is refreshed here and connect() is not called. checkConnect therefore
            // keeps returning false until checkConnect(true) or a new login starts a connect.
            AccessToken.refreshCurrentAccessTokenAsync();
        }
    }

    @Override
    public void share(Properties properties)
    {
        // properties are not read; the shared link is always the store URL.
        App.getInstance().getActivity().runOnUiThread(new ShareRunnable(this));
    }


    @Override
    public void update()
    {
        if (user.id.length() <= 0) {
            return;
        }

        // The two requests run independently. The profile reply downloads the user picture without
        // a callback, which leaves connectState untouched.
        this.requestUserInfo();
        this.requestFriends();
    }

    private void requestUserInfo()
    {
        GraphRequest request = GraphRequest.newMeRequest(
                AccessToken.getCurrentAccessToken(),
                new UpdateProfileCallback(this));
        Bundle parameters = new Bundle();
        parameters.putString("fields", "id,name,gender,email");
        request.setParameters(parameters);
        request.executeAsync();
    }

    final void downloadPicture(SnsUser user, PictureDownloadCallback callback)
    {
        List users = new ArrayList(1);
        users.add(user);
        downloadPictures(users, callback);
    }

    void downloadPictures(List users, PictureDownloadCallback callback)
    {
        // Each call starts its own thread. callback may be null, as it is for friends and profile
        // updates.
        new PictureDownloader(this, users, callback).start();
    }

    final void loadProfile(AccessToken accessToken)
    {
        // The id comes from the login result's token, but the profile request below uses the SDK's
        // current token.
        user.id = accessToken.getUserId();

        // take the user's name from the cached profile
        if(Profile.getCurrentProfile() != null)
        {
            user.name = Profile.getCurrentProfile().getName();
        }

        GraphRequest request = GraphRequest.newMeRequest(
                AccessToken.getCurrentAccessToken(),
                new LoginProfileCallback(this));
        Bundle parameters = new Bundle();
        parameters.putString("fields", "id,name,gender,email");
        request.setParameters(parameters);
        request.executeAsync();
    }

    final void requestFriends()
    {
        // The reply goes to FriendsCallback, which replaces the friends list and downloads the
        // friends' pictures.
        GraphRequest request = GraphRequest.newMyFriendsRequest(
                AccessToken.getCurrentAccessToken(),
                new FriendsCallback(this));
        Bundle parameters = new Bundle();
        parameters.putString("fields", "id,name,gender,email");
        request.setParameters(parameters);
        request.executeAsync();
    }

    CallbackManager callbackManager;

    /**
     * A single user object kept for the whole session. The callbacks write name, gender and
     * picture path into it instead of replacing it.
     */
    SnsUser user = new SnsUser();

    /**
     * connect() and the connect callbacks write it, and checkConnect reads it.
     */
    int connectState = 0;

    List friends = new ArrayList();

    static final String _TAG = "Partner_Facebook";
}
