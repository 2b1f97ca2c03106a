package com.telteza.ads;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.telteza.BELog;
import com.telteza.base.App;
import com.telteza.base.Device;

/**
 * Base class for banners, with ad type 1. Holds a full-screen RelativeLayout holding a FrameLayout
 * that is centred horizontally and sits at the top or bottom.
 */
public abstract class BannerAdBase extends AdUnit {
    protected FrameLayout frameLayout;
    protected RelativeLayout container;
    protected RelativeLayout.LayoutParams layoutParams;
    /**
     * 1 means top, any other value bottom; it starts at 2, the bottom.
     */
    protected int alignment = 2;

    private int[] notchInsets;

    protected BannerAdBase(AdapterBase adapter, String unitIdsKey, String unitIdKey) {
        super(adapter, 1, unitIdsKey, unitIdKey);
    }

    /**
     * The layout is rebuilt only when the alignment changes; showing again with the same alignment
     * only toggles visibility.
     */
    private void updateLayout(boolean show, int align) {
        if (null != frameLayout) {
            if (show) {
                // 0 is View.VISIBLE.
                frameLayout.setVisibility(0);
                if (alignment != align) {
                    alignment = align;
                    // Keeps the previous width and height but drops the old vertical rule, so top
                    // and bottom never apply together.
                    layoutParams = new RelativeLayout.LayoutParams(layoutParams.width, layoutParams.height);
                    // 14 is CENTER_HORIZONTAL; 10 and 12 below are ALIGN_PARENT_TOP and
                    // ALIGN_PARENT_BOTTOM.
                    layoutParams.addRule(14);
                    // Notch margins apply in portrait only: index 0 is the top inset, index 1 the
                    // bottom inset.
                    if (Device.isScreenOrientationPortrait()) {
                        layoutParams.topMargin = notchInsets[0];
                        layoutParams.bottomMargin = notchInsets[1];
                    }
                    if (alignment == 1) {
                        layoutParams.addRule(10);
                    } else {
                        layoutParams.addRule(12);
                    }
                    frameLayout.setLayoutParams(layoutParams);
                }
            } else {
                // 4 is View.INVISIBLE, which hides the banner but keeps its layout space.
                frameLayout.setVisibility(4);
            }
            frameLayout.requestLayout();
        }
    }

    @Override
    public final void onShow(int alignment) {
        updateLayout(true, alignment);
    }

    /**
     * Requires createBannerContainer to have run first, because frameLayout is null before that.
     */
    @Override
    public void onDestroy() {
        frameLayout.removeAllViews();
    }

    /**
     * Hides the banner after a resume; it reappears only when onShow is called.
     */
    @Override
    public final void onActivityResume() {
        updateLayout(false, 0);
    }

    /**
     * Must run before updateLayout can use notchInsets; it expects getNotchParams to return at
     * least four values.
     */
    protected final void createBannerContainer() {
        container = new RelativeLayout(App.getInstance().getActivity());
        // -1 is MATCH_PARENT for both dimensions, so the container overlays the whole content
        // area.
        App.getInstance().getActivity().addContentView(container, new ViewGroup.LayoutParams(-1, -1));
        BELog.d("AdItemBanner winsize = " + Device.getWindowSize().width + "x" + Device.getWindowSize().height);
        notchInsets = Device.getNotchParams();
        BELog.d("AdItemBanner notch = " + notchInsets[0] + "," + notchInsets[1] + "," + notchInsets[2] + "," + notchInsets[3]);
        // Width comes from the configured banner size, and height is WRAP_CONTENT (-2).
        layoutParams = new RelativeLayout.LayoutParams(Ads.getBannerSize().width, -2);
        layoutParams.addRule(14);
        layoutParams.addRule(12);
        frameLayout = new FrameLayout(App.getInstance().getActivity());
        container.addView(frameLayout, layoutParams);
        // Starts hidden with bottom alignment, which matches the field default, so the first show
        // at 2 does not rebuild the layout.
        updateLayout(false, 2);
    }
}
