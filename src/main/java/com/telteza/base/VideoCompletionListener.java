/*
 * Closes the VideoActivity once the MediaPlayer that VideoPlayerHelper.playVideo registers it on
 * reaches the end of the video.
 */
package com.telteza.base;

import android.media.MediaPlayer;

import com.telteza.VideoActivity;

final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    final VideoActivity activity;

    VideoCompletionListener(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        activity.close();
    }
}
