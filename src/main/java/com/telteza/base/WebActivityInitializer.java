/*
 * Builds WebActivity's screen: a full-size WebView that loads the "start_url" extra, with a
 * loading label pinned along the bottom. AppWebViewClient shows and hides the label as pages start
 * and finish. A LoadingProgressTask on the activity's timer animates the label once a second while
 * it is visible.
 */
package com.telteza.base;

import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telteza.WebActivity;

public final class WebActivityInitializer {
    public static void setupWebView(WebActivity activity) {
        Intent intent = activity.getIntent();
        String startUrl = intent.getStringExtra("start_url");
        // A missing extra becomes an empty string, so loadUrl is never passed null.
        if (null == startUrl) {
            startUrl = "";
        }

        activity.webView = new WebView(activity);
        WebSettings settings = activity.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        activity.webView.setWebViewClient(new AppWebViewClient(activity));

        // LinearLayout
        RelativeLayout layout = new RelativeLayout(activity);
        activity.setContentView(layout);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.HORIZONTAL);
        ViewGroup.LayoutParams contentParams = new WindowManager.LayoutParams(-1, -1);
        content.setLayoutParams(contentParams);
        layout.addView(content);

        // WebView
        LinearLayout.LayoutParams webViewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        activity.webView.setLayoutParams(webViewParams);
        content.addView(activity.webView);

        // TextView
        activity.titleView = new TextView(activity);
        activity.titleView.setBackgroundColor(Color.BLACK);
        activity.titleView.setTextColor(Color.WHITE);
        activity.titleView.setGravity(Gravity.CENTER_HORIZONTAL);
        activity.titleView.setText("载入中...");
        // The label spans the full width, is only as tall as its text, and sits over the bottom of
        // the WebView because it is added later.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layout.addView(activity.titleView, params);
        // Visible from the start, so the timer's dots run even before the first page begins
        // loading.
        activity.titleView.setVisibility(View.VISIBLE);

        // load url
        activity.webView.loadUrl(startUrl);
        // The first tick comes after 1000 ms, then every 1000 ms; each tick updates the label only
        // while it is visible.
        activity.timer.schedule(new LoadingProgressTask(activity), 1000, 1000);
    }

}
