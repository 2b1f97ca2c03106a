/*
 * Places a banner ad in a full-screen RelativeLayout overlay that is added to the activity. The ad
 * view sits inside a FrameLayout whose layout params center it horizontally and pin it to the top
 * or the bottom. createBannerContainer builds these views and reads the notch insets and the first
 * params, which updateLayout needs later. onShow and onHide both go through updateLayout, which
 * rebuilds the params only when the requested alignment differs from the current one.
 */
package com.telteza.ads;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.telteza.BELog;
import com.telteza.base.App;
import com.telteza.base.Device;

public abstract class BannerAdBase extends AdUnit {
    protected FrameLayout frameLayout;
    protected RelativeLayout container;
    protected RelativeLayout.LayoutParams layoutParams;
    /**
     * Alignment 1 pins the banner to the top of the container, and any other value pins it to the
     * bottom. The starting value 2 therefore matches the bottom rule set in createBannerContainer.
     */
    protected int alignment = 2;

    /**
     * Filled by createBannerContainer; in portrait, updateLayout uses entries 0 and 1 as the top
     * and bottom margins.
     */
    private int[] notchInsets;

    protected BannerAdBase(AdapterBase adapter, String unitIdsKey, String unitIdKey) {
        super(adapter, 1, unitIdsKey, unitIdKey);
    }

    private void updateLayout(boolean show, int align) {
        if (null != frameLayout) {
            if (show) {
                frameLayout.setVisibility(View.VISIBLE);
                // The params are rebuilt only when the alignment changes. Showing with the same
                // alignment just makes the view visible again. For example, onShow(1) after
                // creation changes alignment from 2 to 1 and builds new params with the top rule.
                if (alignment != align) {
                    alignment = align;
                    // A fresh object is needed because addRule only adds rules; reusing the old
                    // params would leave the previous ALIGN_PARENT rule set next to the new one.
                    // The width and height carry over from the old params.
                    layoutParams = new RelativeLayout.LayoutParams(layoutParams.width, layoutParams.height);
                    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    if (Device.isScreenOrientationPortrait()) {
                        layoutParams.topMargin = notchInsets[0];
                        layoutParams.bottomMargin = notchInsets[1];
                    }
                    if (alignment == 1) {
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    } else {
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    }
                    frameLayout.setLayoutParams(layoutParams);
                }
            } else {
                // INVISIBLE hides the banner but keeps its layout space.
                frameLayout.setVisibility(View.INVISIBLE);
            }
            // Runs on both the show path and the hide path, so that a visibility change or a
            // params change takes effect.
            frameLayout.requestLayout();
        }
    }

    @Override
    public final void onShow(int alignment) {
        updateLayout(true, alignment);
    }

    @Override
    public void onDestroy() {
        // UnityBannerAd overrides this to also destroy its ad view.
        frameLayout.removeAllViews();
    }

    /**
     * Hides the banner; it reappears only when onShow is called.
     */
    @Override
    public final void onHide() {
        updateLayout(false, 0);
    }

    /**
     * Until this has run, frameLayout is null, so onShow and onHide do nothing. It touches
     * activity views, so it has to run on the UI thread.
     */
    protected final void createBannerContainer() {
        container = new RelativeLayout(App.getInstance().getActivity());
        // The container overlays the whole content area.
        App.getInstance().getActivity().addContentView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        BELog.d("AdItemBanner winsize = " + Device.getWindowSize().width + "x" + Device.getWindowSize().height);
        // The array must have at least four entries for the log line below; only the first two are
        // used for layout.
        notchInsets = Device.getNotchParams();
        BELog.d("AdItemBanner notch = " + notchInsets[0] + "," + notchInsets[1] + "," + notchInsets[2] + "," + notchInsets[3]);
        // Width comes from the banner size computed for the current screen.
        layoutParams = new RelativeLayout.LayoutParams(Ads.getBannerSize().width, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        frameLayout = new FrameLayout(App.getInstance().getActivity());
        container.addView(frameLayout, layoutParams);
        // The banner starts hidden and alignment stays 2. A first onShow(2) therefore keeps these
        // params, and no notch margins are applied.
        updateLayout(false, 2);
    }
}
