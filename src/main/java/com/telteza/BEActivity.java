/*
 * Base game screen that relays its lifecycle, activity-result, new-intent and permission callbacks
 * to the object returned by BEApplication.getApp(). Create, start, restart, resume and result call
 * super first. Pause, stop and destroy notify the app before super, the reverse order. Key events
 * reach the GL view before the activity's default handling, and queueGLViewEvent hands work to the
 * GL thread.
 */
package com.telteza;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public abstract class BEActivity extends Cocos2dxActivity {

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		BEApplication.getApp().onActivityResult(this, requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only onActivityCreate is skipped for such an activity; its later callbacks are still
		// relayed.
		if (!isTaskRoot()) {
//			不是任务根的 activity 不通知 App.
			return;
		}

		BEApplication.getApp().onActivityCreate(this);
	}

	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// Requests 5/6/5 red/green/blue bits, no alpha, a 16-bit depth buffer and an 8-bit stencil
		// buffer.
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
		return glSurfaceView;
	}

	@Override
	protected void onDestroy() {
		BEApplication.getApp().onActivityDestroy(this);
		super.onDestroy();
	}

	public void onGLViewPause() {

	}

	public void onGLViewResume() {
	}

	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		// Returning true when the GL view consumes the key keeps the activity's own handling, such
		// as Back, from also running.
		if (mGLSurfaceView.onKeyDown(keyCode, event)) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(final int keyCode, final KeyEvent event) {
		if (mGLSurfaceView.onKeyUp(keyCode, event)) {
			return true;
		}
		return super.onKeyUp(keyCode, event);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		BEApplication.getApp().onActivityNewIntent(this, intent);
	}

	@Override
	protected void onPause() {
		// The app hears of the pause before super.onPause runs, and onStop and onDestroy keep the
		// same order.
		BEApplication.getApp().onActivityPause(this);
		super.onPause();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		BEApplication.getApp().onActivityRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		BEApplication.getApp().onActivityRestart(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		BEApplication.getApp().onActivityResume(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		BEApplication.getApp().onActivityStart(this);
	}

	@Override
	protected void onStop() {
		BEApplication.getApp().onActivityStop(this);
		super.onStop();
	}

	public void queueGLViewEvent(final Runnable runnable) {
		// The runnable runs later on the Cocos2d-x GL thread, not on the UI thread or the caller's
		// thread.
		runOnGLThread(runnable);
	}
}
