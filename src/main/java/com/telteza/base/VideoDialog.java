/*
 * Plays a bundled raw video inside a floating dialog over the owner activity, with a close button
 * pinned to the top right. onCreate builds the views, sizes the window from the display and starts
 * playback. The dialog closes through the close button or when the video completes, and onStop
 * then stops playback and clears the content.
 */
package com.telteza.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

public final class VideoDialog extends Dialog {

    /**
     * Set to the wall-clock time each time the dialog starts.
     */
    private long startTime = 0;
    private String title = "";
    private ViewGroup contentLayout;
    private VideoView videoView;

    public VideoDialog(Context context, int theme, String title) {
        super(context, theme);
        // The context must be an Activity, or this cast throws ClassCastException. onCreate reads
        // the display through this owner.
        setOwnerActivity((Activity)context);
        this.title = title;
    }

    public void dismissDialog() {
        dismiss();
    }

    /**
     * Left empty so the back key does not dismiss the dialog.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean portrait = getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;

        Display disp = getOwnerActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        disp.getMetrics(displayMetrics);

        float density = displayMetrics.density;

        videoView = new VideoView(getContext());

        RelativeLayout rootLayout = new RelativeLayout(getContext());
        setContentView(rootLayout);
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.HORIZONTAL);
        RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Margins are raw pixels, not dp: 45 on the left, top and right, and 30 at the bottom.
        contentParams.setMargins(45, 45, 45, 30);
        content.setLayoutParams(contentParams);
        content.setBackgroundResource(ResourceIds.getDrawable("web_win_bg"));
        rootLayout.addView(content);

        LinearLayout.LayoutParams videoParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        videoView.setLayoutParams(videoParams);
        content.addView(videoView);
        this.contentLayout = content;

        Resources resources = getContext().getResources();
        // The cast requires the close image to be a bitmap drawable. Its normal form is also
        // handed to the touch listener, which restores it after a press.
        BitmapDrawable closeDrawable = (BitmapDrawable) resources.getDrawable(ResourceIds.getDrawable("be_btn_close"));
        Button closeButton = new Button(getContext());
        closeButton.setBackgroundDrawable(closeDrawable);
        closeButton.setOnTouchListener(new CloseButtonTouchListener(this, closeButton, closeDrawable));
        closeButton.setOnClickListener(new CloseClickListener(this));

        RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        buttonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // Size is the intrinsic pixel size divided by density, then scaled by 1.5. For example, a
        // 96 px image at density 3.0 gives 32 × 1.5 = 48 px.
        buttonParams.width = ((int)(closeDrawable.getIntrinsicWidth() / density * 1.5F));
        buttonParams.height = ((int)(closeDrawable.getIntrinsicHeight() / density * 1.5F));
        rootLayout.addView(closeButton, buttonParams);

        WindowManager.LayoutParams windowParams = getWindow().getAttributes();
        // No dimming behind the dialog.
        windowParams.dimAmount = 0;
        // The window takes 94% × 80% of the display in portrait and 82% × 90% in landscape. For
        // example, a 1080 × 1920 portrait display gives 1015 × 1536.
        if (portrait) {
            windowParams.width = ((int)(0.94D * disp.getWidth()));
            windowParams.height = ((int)(0.8D * disp.getHeight()));
        } else {
            windowParams.width = ((int)(0.82D * disp.getWidth()));
            windowParams.height = ((int)(0.9D * disp.getHeight()));
        }
        getWindow().setAttributes(windowParams);
        // Builds an android.resource URI from the package name and the raw resource id found
        // through ResourceIds.
        String path = "android.resource://" + App.getInstance().getActivity().getPackageName() + "/"
                + ResourceIds.getRaw("cocosvideo");
        videoView.setVideoURI(Uri.parse(path));
        videoView.setOnCompletionListener(new VideoDialogCompletionListener(this));
        videoView.start();
        videoView.requestFocus();
    }

    @Override
    protected final void onStart() {
        super.onStart();

        startTime = System.currentTimeMillis();
    }

    @Override
    protected final void onStop() {
        super.onStop();
        // Stopping playback here releases the player when the dialog leaves the screen; the
        // content views are then dropped.
        videoView.stopPlayback();
        contentLayout.removeAllViews();
    }
}
