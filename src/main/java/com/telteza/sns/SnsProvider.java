/*
 * Contract that each social network provider implements for Sns. The application-level onCreate
 * returns whether the provider is usable, and Sns keeps the provider only then; the activity-level
 * onCreate is later called on kept providers.
 */
package com.telteza.sns;

import com.telteza.BEActivity;
import com.telteza.BEApplication;

import java.util.List;
import java.util.Properties;

public interface SnsProvider {
    boolean checkConnect(boolean showError);

    boolean checkLogin(boolean showError);

    void connect();

    SnsUser getUser();

    void invite(Properties properties);

    boolean isLogined();

    List listFriends();

    void login();

    void logout();

    void onCreate(BEActivity activity);

    boolean onCreate(BEApplication application);

    void share(Properties properties);

    void update();
}
