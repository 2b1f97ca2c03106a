/*
 * Swaps the VideoDialog close button's background to a pressed image on touch down and back to the
 * normal image on touch up. The click itself is left to CloseClickListener.
 */
package com.telteza.base;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

final class CloseButtonTouchListener implements View.OnTouchListener {
    final VideoDialog dialog;
    final Button button;
    final BitmapDrawable normalDrawable;

    CloseButtonTouchListener(VideoDialog dialog, Button button, BitmapDrawable normalDrawable) {
        this.dialog = dialog;
        this.button = button;
        this.normalDrawable = normalDrawable;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Returning false lets the click listener still fire.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // The pressed image is looked up by its name through ResourceIds on every press.
            this.button.setBackgroundDrawable(this.dialog.getContext().getResources().getDrawable(ResourceIds.getDrawable("be_btn_close_pressed")));
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            this.button.setBackgroundDrawable(this.normalDrawable);
        } else {
            return false;
        }

        return false;
    }
}
