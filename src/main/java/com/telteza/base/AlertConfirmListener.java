/*
 * Confirms a pending JavaScript alert when the dialog's button is pressed. Until confirm is
 * called, the page's alert() call does not return.
 */
package com.telteza.base;

import android.content.DialogInterface;
import android.webkit.JsResult;

final class AlertConfirmListener implements DialogInterface.OnClickListener {
    final AlertChromeClient client;
    final JsResult result;

    AlertConfirmListener(AlertChromeClient client, JsResult result) {
        this.client = client;
        this.result = result;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        result.confirm();
    }

}
