/*
 * Starts the native side as the process starts. attachBaseContext installs MultiDex, reads three
 * version numbers from manifest meta-data, loads the native libraries and sets the shared static
 * appInterface that BEActivity and the static helpers reach through getApp(). showToast and
 * terminateProcess need that interface to return a live activity. onCreate and onTerminate only
 * relay to it.
 */
package com.telteza;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Process;
import android.widget.Toast;

import androidx.multidex.MultiDex;

import com.telteza.base.App;

public class BEApplication extends Application {

	public static native int a();

	public static native String bstate(int a);

	public static native int ba();

	public static native int b();

	public static native int bb();

	public static native String f(String a, String b);

	public static native String c(String a, String b);

	public static native String d(String a, String b, int c);

	public static native String la(String a);

	public static native int e(String a, int b, int c);

	public static native int g(String a, int b);

	/**
	 * Single entry into native code: type selects the action, and unused slots get 0, empty
	 * strings or null. In the calls shown, arg7 carries an Intent or a SurfaceHolder.
	 */
	public static native void nativeMethod(Context context, int type, long arg0, int arg1, String arg2, int arg3, int arg4, String arg5, String arg6, Object arg7, Object arg8);

	/**
	 * Null until attachBaseContext or setApp assigns it; read and written without synchronisation.
	 */
	protected static BEAppInterface appInterface;

	public static BEAppInterface getApp() {
		return appInterface;
	}

	public static void loadNativeLibrary(String library) {
		try {
			// System.loadLibrary reports a missing or unlinkable library with an Error.
			System.loadLibrary(library);
		} catch (Exception | UnsatisfiedLinkError e) {
			BELog.e("", e);
		}
	}

	public static void setApp(BEAppInterface app) {
		BEApplication.appInterface = app;
	}

	public static void showToast(String text, int duration) {
		// getActivity must already return an activity. The toast is posted to its UI thread, so
		// this may be called from any thread.
		Activity activity = appInterface.getActivity();
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				Toast.makeText(activity, text, duration).show();
			}
		});
	}

	public static void terminateProcess() {
		BELog.d("BEApplication.terminateProcess()");
		try {
			// Wrapped so that a missing activity or a failing finish still lets the process be
			// killed.
			appInterface.getActivity().finish();
		} catch (Exception e) {
			BELog.e("", e);
		}
		// Killing its own pid normally ends the process at once; System.exit(0) only runs if that
		// call returns.
		Process.killProcess(Process.myPid());
		System.exit(0);
	}

	private int ccVersion = 0, ccrVersion = 0, utVersion = 0;

	private void readVersionMetaData() {
		try {
			PackageManager pm = getPackageManager();
			ApplicationInfo appInfo = pm.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
			if (appInfo != null) {
				// Bundle.getInt gives 0 for a missing key, and a null metaData throws into the
				// catch, so each version defaults to 0.
				ccVersion = appInfo.metaData.getInt("BE_CC_V");
				ccrVersion = appInfo.metaData.getInt("BE_CCR_V");
				utVersion = appInfo.metaData.getInt("BE_UT_V");
			}
		} catch (Exception e) {
			BELog.e("", e);
		}
	}

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);

		try {
			// Without the class, ClassNotFoundException is caught and logged as a warning, and
			// start-up goes on without MultiDex.
			Class.forName("androidx.multidex.MultiDex");
			MultiDex.install(this);
		} catch (Exception e) {
			BELog.w(e.getMessage());
		}

		readVersionMetaData();
		BELog.i("BEApplication.attachBaseContext " + ccVersion + "/" + ccrVersion + "/" + utVersion);

		// With no positive total, the method returns before loading any library or setting
		// appInterface, so getApp() stays null. For example, 0/0/0 stops here, while 0/1/0 goes
		// on.
		if(ccVersion + ccrVersion + utVersion <= 0 ) {
			return;
		}

		// cocosdenshion is loaded ahead of the main library only when BE_CC_V is exactly 100.
		if (ccVersion == 100) {
			System.loadLibrary("cocosdenshion");
		}

		// The library is named after the third package segment, or the second if there are only
		// two: com.example.game loads game, com.example loads example. A name without a dot makes
		// pkgNames[1] throw.
		String[] pkgNames = this.getPackageName().split("\\.");
		System.loadLibrary(pkgNames.length > 2 ? pkgNames[2] : pkgNames[1]);

		try {
			// Maps each lifecycle callback to nativeMethod with the matching What_ code, passing
			// the activity or application as context. onActivityResult also passes requestCode,
			// resultCode and the Intent. The activity is recorded only in onActivityCreate and the
			// application only in onApplicationAttachBaseContext, so both getters return null
			// before those calls.
			appInterface = new BEAppInterface() {
				private BEActivity activity;
				private BEApplication application;

				@Override
				public void dispatchEvent(int type, String param) {

				}

				@Override
				public void exit(BEActivity activity) {
					nativeMethod(activity, What_exit, 0, 0, "", 0, 0, "", "", null, null);
				}

				@Override
				public BEActivity getActivity() {
					return activity;
				}

				@Override
				public BEApplication getApplication() {
					return application;
				}

				@Override
				public Object getListenerState(int id) {
					return null;
				}

				@Override
				public void onActivityCreate(BEActivity activity) {
					this.activity = activity;
					nativeMethod(activity, What_onActivityCreate, 0, 0, "", 0, 0, "", "", null, null);
				}

				@Override
				public void onActivityDestroy(BEActivity activity) {
					nativeMethod(activity, What_onActivityDestroy, 0, 0, "", 0, 0, "", "", null, null);
				}

				@Override
				public void onActivityNewIntent(BEActivity activity, Intent intent) {

				}

				@Override
				public void onActivityPause(BEActivity activity) {
					nativeMethod(activity, What_onActivityPause, 0, 0, "", 0, 0, "", "", null, null);
				}

				@Override
				public void onActivityRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
					BELog.w("BEApplication.onActivityRequestPermissionsResult");
				}

				@Override
				public void onActivityRestart(BEActivity activity) {

				}

				@Override
				public void onActivityResult(BEActivity activity, int requestCode, int resultCode, Intent data) {
					nativeMethod(activity, What_onActivityResult, requestCode, resultCode, "", 0, 0, "", "", data, null);
				}

				@Override
				public void onActivityResume(BEActivity activity) {
					nativeMethod(activity, What_onActivityResume, 0, 0, "", 0, 0, "", "", null, null);
				}

				@Override
				public void onActivityStart(BEActivity activity) {
					nativeMethod(activity, What_onActivityStart, 0, 0, "", 0, 0, "", "", null, null);
				}

				@Override
				public void onActivityStop(BEActivity activity) {
					nativeMethod(activity, What_onActivityStop, 0, 0, "", 0, 0, "", "", null, null);
				}

				@Override
				public void onApplicationAttachBaseContext(BEApplication application) {
					this.application = application;
					nativeMethod(application, What_onApplicationAttachBaseContext, 0, 0, "", 0, 0, "", "", null, null);
				}

				@Override
				public void onApplicationCreate(BEApplication application) {
					nativeMethod(application, What_onApplicationCreate, 0, 0, "", 0, 0, "", "", null, null);
				}

				@Override
				public void onApplicationTerminate(BEApplication application) {
					nativeMethod(application, What_onApplicationTerminate, 0, 0, "", 0, 0, "", "", null, null);
				}

			};
		} catch (Exception e) {
			BELog.e("BEApplication.", e);
		}

		// The App interface is in place before the first native call with type 0, and it gets the
		// attach callback only after that call.
		appInterface = new App();
		nativeMethod(this, 0, 0, 0, "", 0, 0, "", "", null, null);
		appInterface.onApplicationAttachBaseContext(this);
	}

	@Override
	public void onCreate() {
		super.onCreate();

		BELog.d("BEApplication.onCreate");

		// Needs appInterface to have been set during attachBaseContext.
		appInterface.onApplicationCreate(this);
	}

	@Override
	public void onTerminate() {
		super.onTerminate();

		appInterface.onApplicationTerminate(this);
	}
}
