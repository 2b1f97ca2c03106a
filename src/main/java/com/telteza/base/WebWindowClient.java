package com.telteza.base;

import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class WebWindowClient extends WebViewClient {
   final WebWindow window;

   WebWindowClient(WebWindow window) {
      this.window = window;
   }

   @Override
   public final void onPageFinished(WebView view, String url) {
      // INVISIBLE hides the spinner but keeps its layout space, so the page does not shift.
      this.window.loadingView.clearAnimation();
      this.window.loadingView.setVisibility(View.INVISIBLE);
   }

   @Override
   public final void onPageStarted(WebView view, String url, Bitmap favicon) {
      this.window.loadingView.setVisibility(View.VISIBLE);
      // A pivot of 0.5 relative to the view's own size spins it about its centre; 359 rather than
      // 360 keeps the first and last frames from repeating.
      RotateAnimation animation = new RotateAnimation(0.0F, 359.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
      animation.setDuration(2000L);
      animation.setRepeatCount(Animation.INFINITE);
      animation.setInterpolator(new LinearInterpolator());
      // Clearing first keeps a second page start from stacking a new animation on a still running
      // one.
      this.window.loadingView.clearAnimation();
      this.window.loadingView.startAnimation(animation);
   }

   @Override
   public final boolean shouldOverrideUrlLoading(WebView view, String url) {
      // "&__EXT" marks links that must open in the external browser
      if (url.endsWith("&__EXT")) {
         App.openWebBrowser(url.substring(0, url.length() - 6), 0);
      } else if (url.endsWith(".apk")) {
         App.openWebBrowser(url, 0);
      } else if (!url.startsWith("tel:")) {
         view.loadUrl(url);
      }

      // Always true, so the WebView never follows any link by itself.
      return true;
   }
}
