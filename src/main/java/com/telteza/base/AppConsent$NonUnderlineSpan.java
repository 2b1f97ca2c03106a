package com.telteza.base;

import android.text.TextPaint;
import android.text.style.UnderlineSpan;

class AppConsent$NonUnderlineSpan extends UnderlineSpan {
    @Override
    public void updateDrawState(TextPaint ds) {
        // Removes the underline while keeping the other span behaviour.
        ds.setUnderlineText(false); // 设置非下划线样式
    }
}
