/*
 * Dismisses the VideoDialog when its close button is clicked; the dialog's onStop then stops the
 * video.
 */
package com.telteza.base;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
    final VideoDialog dialog;

    CloseClickListener(VideoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismissDialog();
    }

}
