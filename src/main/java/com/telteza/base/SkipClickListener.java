/*
 * Closes the VideoActivity when its skip button is clicked, the same close call made when playback
 * completes.
 */
package com.telteza.base;

import android.view.View;

import com.telteza.VideoActivity;

final class SkipClickListener implements View.OnClickListener {
    final VideoActivity activity;
    
    SkipClickListener(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.close();
    }

}
