/*
 * Dismisses the VideoDialog when its video finishes, taking the same path as the close button.
 */
package com.telteza.base;

import android.media.MediaPlayer;

final class VideoDialogCompletionListener implements MediaPlayer.OnCompletionListener {
    final VideoDialog dialog;

    VideoDialogCompletionListener(VideoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        dialog.dismissDialog();
    }

}
