/*
 * Dialog that shows one URL in a WebView, with a loading image and a close button over a padded
 * background. onCreate builds the views and sizes the window from the orientation. onStart records
 * the open time, and closeWindow refuses to close within 500 ms of it. After
 * setEventsEnabled(true), showing and closing queue a NativeCallRunnable on the GL view; in
 * standalone mode they only log. onStop empties the layout and destroys the WebView.
 */
package com.telteza.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.telteza.BELog;

public class WebWindow extends Dialog {

	ImageView loadingView;

	String url = "";

	private ViewGroup contentLayout;
	private boolean eventsEnabled = false;
	/**
	 * Stays 0 until onStart runs, and closeWindow treats 0 as not yet shown.
	 */
	private long openTime = 0;

	private WebView webView;

	private WebWindow(Context context, int theme, String url) {

		super(context, theme);

		// The context must be an Activity: it is cast and kept as the owner, and onCreate reads
		// the display through it.
		setOwnerActivity((Activity) context);

		this.url = url;
	}

	public WebWindow(Context context, String url) {
		this(context, ResourceIds.getStyle("WebWindow_theme"), url);
	}

	private void sendEvent(int event) {

		if (!eventsEnabled) return;

		if (App.getInstance().isStandalone()) {

			BELog.d("WebWindow url=" + url + " event=" + event);
			return;
		}

		App.getInstance().getActivity().queueGLViewEvent(new NativeCallRunnable(this, event));
	}

	public final void showWindow() {

		show();
		// Event codes are the ModeConstants values minus one and are sent only after show()
		// returns.
		sendEvent(ModeConstants.MODE_ONE - 1);
	}

	public final void setEventsEnabled(boolean enabled) {

		this.eventsEnabled = enabled;
	}

	public final void closeWindow() {

		// Example: a close attempted 300 ms after onStart is ignored, and the caller has to try
		// again after 500 ms.
		long dt = System.currentTimeMillis() - openTime;

		// 显示后的0.5秒内不允许关闭。
		if (openTime != 0 && dt >= 500) {

			// The load is stopped and the loading image hidden before the dialog is dismissed, so
			// no animation keeps running.
			webView.stopLoading();
			loadingView.clearAnimation();
			loadingView.setVisibility(View.INVISIBLE);
			dismiss();

			sendEvent(ModeConstants.MODE_TWO - 1);
		}
	}

	@Override
	public void onBackPressed() {

		// Back steps through the WebView history first and closes the window only when there is
		// nothing to go back to. The 500 ms rule in closeWindow still applies.
		if (webView.canGoBack()) {

			webView.goBack();

		} else {

			closeWindow();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		Context context = this.getContext();
		Configuration configuration = context.getResources().getConfiguration();
		boolean isPortrait = configuration.orientation == Configuration.ORIENTATION_PORTRAIT;

		Activity activity = getOwnerActivity();
		Display display = activity.getWindowManager().getDefaultDisplay();
		DisplayMetrics displayMetrics = new DisplayMetrics();
		display.getMetrics(displayMetrics);
		float density = displayMetrics.density;

		// Initialize web view.
		//
		webView = new WebView(getContext());
		WebSettings webSettings = webView.getSettings();
		// JavaScript is enabled and may open windows; both clients are given a reference to this
		// dialog.
		webSettings.setJavaScriptEnabled(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
		webView.setWebChromeClient(new AlertChromeClient(this));
		webView.setWebViewClient(new WebWindowClient(this));

		// Create the content layout.
		//
		RelativeLayout rootLayout = new RelativeLayout(getContext());

		// A RelativeLayout root lets the close button and the loading image sit on top of the
		// content area.
		setContentView(rootLayout);

		LinearLayout content = new LinearLayout(getContext());

		content.setOrientation(LinearLayout.HORIZONTAL);

		RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(
			ViewGroup.LayoutParams.MATCH_PARENT,
			ViewGroup.LayoutParams.MATCH_PARENT);

		// Sizes here are dp values multiplied by density; at density 3, the 22 dp margin is 66 px
		// and the 18 dp bottom margin is 54 px.
		int margin = (int) (22 * density);
		int marginBottom = (int) (18 * density);

		contentParams.setMargins(margin, margin, margin, marginBottom);
		content.setLayoutParams(contentParams);
		content.setBackgroundResource(ResourceIds.getDrawable("web_win_bg"));
		rootLayout.addView(content);

		LinearLayout.LayoutParams webViewParams = new LinearLayout.LayoutParams(
			ViewGroup.LayoutParams.MATCH_PARENT,
			ViewGroup.LayoutParams.MATCH_PARENT);

		webView.setLayoutParams(webViewParams);
		content.addView(webView);

		// Kept so that onStop can remove the WebView from the view hierarchy.
		contentLayout = content;

		Drawable loadingDrawable =
			this.getContext().getResources().getDrawable(ResourceIds.getDrawable("be_loading"));

		// Add loading view.
		//
		loadingView = new ImageView(getContext());
		loadingView.setImageDrawable(loadingDrawable);

		RelativeLayout.LayoutParams loadingParams = new RelativeLayout.LayoutParams(
			RelativeLayout.LayoutParams.WRAP_CONTENT,
			RelativeLayout.LayoutParams.WRAP_CONTENT);

		loadingParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		loadingParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		// The loading image is a 60 dp square, centred, 20 dp above the bottom edge.
		loadingParams.height = loadingParams.width = (int) (60 * density);
		loadingParams.bottomMargin = (int) (20 * density);
		rootLayout.addView(loadingView, loadingParams);
		loadingView.setVisibility(View.INVISIBLE);

		//======================= Close button ==================================

		BitmapDrawable closeImg = (BitmapDrawable) this.getContext().getResources()
				.getDrawable(ResourceIds.getDrawable("be_btn_close"));

		Button closeBtn = new Button(this.getContext());

		closeBtn.setBackgroundDrawable(closeImg);

		closeBtn.setOnClickListener(new WebWindowClickListener(this));

		RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(
			RelativeLayout.LayoutParams.WRAP_CONTENT,
			RelativeLayout.LayoutParams.WRAP_CONTENT);

		closeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		// The close button is a 46 dp square at the top right, overlapping the content's 22 dp
		// margin.
		closeParams.height = closeParams.width = (int) (46 * density);

		rootLayout.addView(closeBtn, closeParams);

		//=========== End of close button

		// Init style and size.
		//
		WindowManager.LayoutParams params = getWindow().getAttributes();

		// A dim amount of 0 leaves the screen behind the dialog undarkened.
		params.dimAmount = 0.0f;

		// The window takes 94% x 80% of the display in portrait and 82% x 90% in landscape; for
		// example, a 1080 px wide portrait display gives a width of 1015.
		if (isPortrait) {

			params.width = (int) (display.getWidth() * 0.94);
			params.height = (int) (display.getHeight() * 0.80);

		} else {

			params.width = (int) (display.getWidth() * 0.82);
			params.height = (int) (display.getHeight() * 0.90);
		}

		getWindow().setAttributes(params);

		// start loading url.
		//
		webView.loadUrl(url);
	}

	@Override
	protected void onStart() {

		super.onStart();

		// Starts the 500 ms guard that closeWindow checks.
		openTime = System.currentTimeMillis();
	}

	@Override
	protected void onStop() {

		super.onStop();

		// Ensure that the webview is really destroyed.
		//
		contentLayout.removeAllViews();
		// After destroy(), this WebView must not be used again.
		webView.removeAllViews();
		webView.destroy();
	}
}
