/*
 * Click listener that closes its WebWindow when the view it is attached to is clicked.
 */
package com.telteza.base;

import android.view.View;

final class WebWindowClickListener implements View.OnClickListener {
   final WebWindow window;

   WebWindowClickListener(WebWindow window) {
      this.window = window;
   }

   @Override
   public final void onClick(View view) {
      this.window.closeWindow();
   }
}
