package com.telteza.base;

/**
 * A width and height in pixels; -1 stands for match-parent, as in layout params.
 */
public class ViewSize {
    public int width;
    public int height;

    public ViewSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        // For example 1080x1920, or -1x-1 for match-parent both ways.
        return width + "x" + height;
    }
}
