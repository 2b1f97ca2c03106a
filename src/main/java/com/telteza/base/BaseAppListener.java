/*
 * Adapter for AppLifecycleListener: the twelve activity and application callbacks it implements
 * are all empty, so a subclass overrides only the ones it needs. Being abstract, it is used only
 * through subclasses.
 */
package com.telteza.base;

import android.content.Intent;

import com.telteza.BEActivity;
import com.telteza.BEApplication;

public abstract class BaseAppListener implements AppLifecycleListener {

	@Override
	public void onActivityCreate(BEActivity activity) {}

	@Override
	public void onActivityDestroy(BEActivity activity) {}

	@Override
	public void onActivityNewIntent(BEActivity activity, Intent intent) {}

	@Override
	public void onActivityPause(BEActivity activity) {}

	@Override
	public void onActivityRestart(BEActivity activity) {}

	@Override
	public void onActivityResult(BEActivity activity, int requestCode, int resultCode, Intent data) {}

	@Override
	public void onActivityResume(BEActivity activity) {}

	@Override
	public void onActivityStart(BEActivity activity) {}

	@Override
	public void onActivityStop(BEActivity activity) {}

	@Override
	public void onApplicationAttachBaseContext(BEApplication app) {}

	@Override
	public void onApplicationCreate(BEApplication app) {}

	@Override
	public void onApplicationTerminate(BEApplication app) {}

}
