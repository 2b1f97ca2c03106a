/*
 * Shows each JavaScript alert from a page as a native dialog that cannot be cancelled; its single
 * button, through AlertConfirmListener, confirms the JsResult so the page's script continues.
 */
package com.telteza.base;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class AlertChromeClient extends WebChromeClient {
    final WebWindow window;

    AlertChromeClient(WebWindow window) {
        this.window = window;
    }

    /**
     * Returning true tells WebView that the alert is handled here, so it shows no default dialog
     * of its own.
     */
    @Override
    public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        AlertDialog.Builder builder = new AlertDialog.Builder(window.getContext());
        builder.setMessage(message);
        builder.setPositiveButton("确定", new AlertConfirmListener(this, result));
        builder.setCancelable(false);
        builder.show();
        return true;
    }

}
