/*
 * Gives a view a rounded-rectangle outline with a fixed corner radius. The outline size comes from
 * the stored ViewSize when getOutline runs, not from the view's own bounds.
 */
package com.telteza.ads;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.telteza.base.ViewSize;

final class RoundRectOutlineProvider extends ViewOutlineProvider {
    final int cornerRadius;
    final ViewSize size;

    RoundRectOutlineProvider(ViewSize _size, int _cornerRadius) {
        super();
        size = _size;
        cornerRadius = _cornerRadius;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        outline.setRoundRect(0, 0, size.width, size.height, cornerRadius);
    }
}
