package com.telteza;

import android.content.Intent;

/**
 * Lifecycle bridge between the Android components and the native side; the What_ codes tag each
 * event passed to nativeMethod.
 */
public interface BEAppInterface {
	/**
	 * Codes group by range: 1xx application events, 2xx activity events.
	 */
	public static final int What_onApplicationAttachBaseContext = 100;
	public static final int What_onApplicationCreate = 101;
	public static final int What_onApplicationTerminate = 102;
	public static final int What_onActivityCreate = 200;
	public static final int What_onActivityStart = 201;
	public static final int What_onActivityResume = 202;
	public static final int What_onActivityPause = 203;
	public static final int What_onActivityStop = 204;
	public static final int What_onActivityDestroy = 205;
	public static final int What_onActivityResult = 206;
	public static final int What_exit = 210;

	/**
	 * Only the anonymous implementation built in BEApplication sends the What_ codes to
	 * nativeMethod, and it leaves dispatchEvent, onActivityNewIntent and onActivityRestart empty.
	 * App, which replaces it at once, sends none of them; its nativeCall dispatches the same numbers.
	 */
	void dispatchEvent(int type, String param);
	void exit(BEActivity activity);
	BEActivity getActivity();
	BEApplication getApplication();
	Object getListenerState(int id);
	void onActivityCreate(BEActivity activity);
	void onActivityDestroy(BEActivity activity);
	void onActivityNewIntent(BEActivity activity, Intent intent);
	void onActivityPause(BEActivity activity);
	void onActivityRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
	void onActivityResult(BEActivity activity, int requestCode, int resultCode, Intent data);
	void onActivityResume(BEActivity activity);
	void onActivityRestart(BEActivity activity);
	void onActivityStart(BEActivity activity);
	void onActivityStop(BEActivity activity);
	void onApplicationAttachBaseContext(BEApplication application);
	void onApplicationCreate(BEApplication application);
	void onApplicationTerminate(BEApplication application);
}
