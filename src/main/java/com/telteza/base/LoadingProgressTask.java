/*
 * On each timer tick, while the loading label is visible, posts a LoadingTextUpdater to the
 * activity's handler so the label text changes on the UI thread.
 */
package com.telteza.base;

import android.view.View;

import com.telteza.WebActivity;

import java.util.TimerTask;

final class LoadingProgressTask extends TimerTask {
    final WebActivity activity;

    LoadingProgressTask(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (View.VISIBLE != activity.titleView.getVisibility()) {
            return;
        }
        activity.handler.post(new LoadingTextUpdater(this));
    }
}
