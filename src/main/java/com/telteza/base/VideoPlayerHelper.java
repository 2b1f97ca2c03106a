/*
 * Builds VideoActivity's full-screen video screen and plays an asset video on it. setupVideoView
 * reads the asset path from the "video.path" extra, creates a SurfaceView whose holder reports to
 * the activity, and adds a skip button. playVideo opens the same asset and plays it through a
 * MediaPlayer that draws on that holder. playVideo depends on the surfaceHolder set by
 * setupVideoView, and any failure during playVideo closes the activity.
 */
package com.telteza.base;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.telteza.VideoActivity;

public final class VideoPlayerHelper {
    public static void setupVideoView(VideoActivity activity) {
        String assetPath = activity.getIntent().getStringExtra("video.path");

        // Without a path, no views are built and the activity's surface fields are not assigned
        // here.
        if (null == assetPath || assetPath.isEmpty()) {
            return;
        }

        // Creates your new SurfaceView
        activity.surfaceView = new SurfaceView(activity);
        activity.surfaceHolder = activity.surfaceView.getHolder();
        // The activity itself receives the surface created, changed and destroyed callbacks.
        activity.surfaceHolder.addCallback(activity);
        // Fixes the surface buffer at 320 × 220 pixels; the buffer is scaled to fill the view.
        activity.surfaceHolder.setFixedSize(320, 220);
        activity.surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

        // LinearLayout
        RelativeLayout layout = new RelativeLayout(activity);
        activity.setContentView(layout);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.HORIZONTAL);
        // The two arguments are the window type and flags, not a size; the width and height
        // default to MATCH_PARENT.
        ViewGroup.LayoutParams contentParams = new WindowManager.LayoutParams(-1, -1);
        content.setLayoutParams(contentParams);
        layout.addView(content);

        // SurfaceView
        LinearLayout.LayoutParams surfaceParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        activity.surfaceView.setLayoutParams(surfaceParams);
        content.addView(activity.surfaceView);

        // Skip button
        Button button = new Button(activity);
        button.setBackgroundColor(Color.BLACK);
        button.setTextColor(Color.WHITE);
        button.setGravity(Gravity.RIGHT);
        button.setText("跳过 >>>");
        RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The skip button sits at the bottom-right corner.
        buttonParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        buttonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layout.addView(button, buttonParams);
        button.setOnClickListener(new SkipClickListener(activity));
        activity.view = button;
    }

    public static void playVideo(VideoActivity activity) {
        try {
            Resources resources = activity.getResources();
            AssetManager assetManager = resources.getAssets();
            // openFd needs the asset stored uncompressed in the APK. Otherwise it throws, and the
            // catch below closes the activity.
            AssetFileDescriptor afd = assetManager.openFd(activity.getIntent().getStringExtra("video.path"));

            activity.mediaPlayer = new MediaPlayer();
            activity.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            activity.mediaPlayer.setDisplay(activity.surfaceHolder);
            // Completion closes the activity, as the skip button does.
            activity.mediaPlayer.setOnCompletionListener(new VideoCompletionListener(activity));

            activity.mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            // The player keeps its own copy of the descriptor.
            afd.close();
            // prepare blocks until the player is ready, so it must follow setDataSource and
            // precede start.
            activity.mediaPlayer.prepare();
            activity.mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
            activity.close();
        }
    }

}
