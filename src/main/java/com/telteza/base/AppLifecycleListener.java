/*
 * Declares callbacks for application and activity lifecycle events, which LifecycleDispatcher
 * forwards to each registered listener. An implementation must supply all twelve methods,
 * including the ones it ignores.
 */
package com.telteza.base;

import android.content.Intent;

import com.telteza.BEActivity;
import com.telteza.BEApplication;

public interface AppLifecycleListener {

    public void onApplicationAttachBaseContext(BEApplication application);

    public void onApplicationCreate(BEApplication application);

    public void onApplicationTerminate(BEApplication application);    

    public void onActivityStart(BEActivity activity);

    public void onActivityPause(BEActivity activity);

    public void onActivityResume(BEActivity activity);

    public void onActivityStop(BEActivity activity);

    public void onActivityRestart(BEActivity activity);

    public void onActivityDestroy(BEActivity activity);

    public void onActivityCreate(BEActivity activity);

    /**
     * data may be null when the finished activity set no result Intent.
     */
    public void onActivityResult(BEActivity activity, int requestCode, int resultCode, Intent data);

    public void onActivityNewIntent(BEActivity activity, Intent intent);

}
