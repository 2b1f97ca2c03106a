/*
 * Shows an update alert on the current activity when run. action picks the buttons: 0 gives exit
 * and update-now, 2 gives later and update-now, and any other value gives only an OK button. Each
 * listener receives this object, which holds the url.
 */
package com.telteza.base;

import android.app.AlertDialog;

final class UpdateDialog implements Runnable {
    final int action;
    final String url;

    UpdateDialog(final int action, final String url) {
        super();
        this.action = action;
        this.url = url;
    }

    @Override
    public final void run() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(App.getInstance().getActivity());
        builder.setTitle(LocaleUtil.localize("aupdate_title"));
        // The url is not shown; the text comes from localization.
        builder.setMessage(LocaleUtil.localize("aupdate_message"));
        switch (this.action) {
            case 0:
                builder.setPositiveButton(LocaleUtil.localize("aupdate_btn_exit"), new ExitAppClickListener(this));
                builder.setNegativeButton(LocaleUtil.localize("aupdate_btn_now"), new OpenBrowserExitClickListener(this));
                break;
            case 2:
                builder.setPositiveButton(LocaleUtil.localize("aupdate_btn_later"), new UpdateLaterClickListener(this));
                builder.setNegativeButton(LocaleUtil.localize("aupdate_btn_now"), new OpenBrowserClickListener(this));
                break;
            default:
                builder.setPositiveButton(LocaleUtil.localize("aupdate_btn_ok"), new DismissOnlyClickListener(this));
                break;
        }
        // Back and outside touches can't close the alert; key events also go to UpdateKeyBlocker.
        builder.setCancelable(false);
        builder.setOnKeyListener(new UpdateKeyBlocker(this));
        builder.show();
    }
}
