package com.telteza;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebView;
import android.widget.TextView;

import java.util.Timer;

/**
 * Web page screen set up by native code; its public fields are reached from there.
 */
public class WebActivity extends Activity {

	// 以下字段供 native 层访问.
	public Handler handler;

	public TextView titleView;

	public Timer timer;

	public WebView webView;

	public WebActivity() {
		// Created on the main thread, so posts through it run on the main thread.
		handler = new Handler();
		timer = new Timer();
	}

	public void backToGame() {
		finish();
		overridePendingTransition(0, 0);
	}

	public void jsBackToGame(String s) {
		// The call may arrive off the main thread; posting moves the finish onto the handler's
		// thread.
		handler.post(new Runnable() {
			@Override
			public void run() {
				backToGame();
			}
		});
	}

	public void jsGoBack() {
		// Like jsBackToGame: the WebView is only touched on its own thread.
		handler.post(new Runnable() {
			@Override
			public void run() {
				webView.goBack();
			}
		});
	}

	@Override
	public void onBackPressed() {
		// Steps back through page history before leaving for the game.
		if (webView.canGoBack()) {
			webView.goBack();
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
