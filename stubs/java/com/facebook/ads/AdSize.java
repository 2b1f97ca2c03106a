// Stand-in for Meta Audience Network (audience-network-sdk 6.x): the ad service is not rebuilt
// here. Banner sizes: width in dp (-1 = the parent's width) and height in dp.
package com.facebook.ads;

public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(-1, 50);

    final int width;
    final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
