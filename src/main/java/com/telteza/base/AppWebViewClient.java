/*
 * Routes page navigation for WebActivity's WebView. It shows the bottom loading label while a page
 * loads and hides it once loading finishes.
 */
package com.telteza.base;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.telteza.WebActivity;

final class AppWebViewClient extends WebViewClient {
    final WebActivity activity;

    AppWebViewClient(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        activity.titleView.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        activity.titleView.setVisibility(View.VISIBLE);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // A trailing "&__EXT" marker (6 characters) is cut off and the rest opens in the external
        // browser; for example, "page?a=1&__EXT" opens "page?a=1".
        if (url.endsWith("&__EXT")) {
            url = url.substring(0, url.length() - 6);
            App.openWebBrowser(url, 0);
            return true;
        }
        if (url.endsWith(".apk")) {
            App.openWebBrowser(url, 0);
            return true;
        }
        // tel: URLs are consumed without loading. Every other URL loads in this same WebView, and
        // returning true stops WebView from handling the URL itself.
        if (!url.startsWith("tel:")) {
            view.loadUrl(url);
        }
        return true;
    }

}
