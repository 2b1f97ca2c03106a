package com.telteza;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebView;
import android.widget.TextView;

import java.util.Timer;

/**
 * Web page screen set up by native code; fields a–d are reached from there.
 */
public class WebActivity extends Activity {

	// 以下字段供 native 层访问.
	public Handler c;

	public TextView b;

	public Timer d;

	public WebView a;

	public WebActivity() {
		// Created on the main thread, so posts through it run on the main thread.
		c = new Handler();
		d = new Timer();
	}

	public void backToGame() {
		finish();
		overridePendingTransition(0, 0);
	}

	public void jsBackToGame(String s) {
		// The call may arrive off the main thread; posting moves the finish onto the handler's
		// thread.
		c.post(new Runnable() {
			@Override
			public void run() {
				backToGame();
			}
		});
	}

	public void jsGoBack() {
		a.goBack();
	}

	@Override
	public void onBackPressed() {
		// Steps back through page history before leaving for the game.
		if (a.canGoBack()) {
			a.goBack();
		} else {
			backToGame();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		BEApplication.nativeMethod(this, 300, 0, 0, "", 0, 0, "", "", null, null);
	}

}
