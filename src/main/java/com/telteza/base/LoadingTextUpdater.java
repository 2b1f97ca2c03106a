/*
 * Animates the loading label by adding one dot per tick until the text is six characters, then
 * resetting. Starting from "载入中..." (6 characters), the length goes to 3, 4, 5, 6 and repeats.
 */
package com.telteza.base;

final class LoadingTextUpdater implements Runnable {
    final LoadingProgressTask task;

    LoadingTextUpdater(LoadingProgressTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        if (task.activity.titleView.getText().length() < 6) {
            task.activity.titleView.setText(task.activity.titleView.getText() + ".");
        } else {
            task.activity.titleView.setText("载入中");
        }
    }

}
