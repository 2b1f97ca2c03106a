package com.telteza.base;

/**
 * A native view's frame as fractions of the window (keys x, y, w, h), handed in by the caller of
 * Ads.setNativeViewFrame.
 */
public interface LayoutSpec {
    /**
     * Takes one of x, y, w or h; defaultValue stands for a key not given.
     */
    float getFloat(String key, float defaultValue);
}
