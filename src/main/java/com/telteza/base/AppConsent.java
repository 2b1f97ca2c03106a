/*
 * Tracks the user's consent in preferences and releases queued callbacks once consent is given or
 * no dialog is needed. saveConsentState and isConsentState both subtract one, so callers use
 * ConsentState numbers while storage holds the shifted value. showConsentDialog, called from
 * App.onActivityCreate, either runs the pending listeners at once or shows the privacy and terms
 * dialog. Saving an agreed state later releases them too.
 */
package com.telteza.base;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

import com.telteza.BELog;
import com.telteza.statistics.ConsentCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class AppConsent {
    /**
     * Agreed listeners are notified on every save of the agreed state, while pending ones are
     * notified once and then cleared.
     */
    private static List<AgreementListener> agreedListeners = new ArrayList<>();
    private static List<AgreementListener> pendingListeners = new ArrayList<>();
    private static int consentState;
    private static boolean consentShown = false;

    // Loads the consent state from persistent storage
    public static void loadConsentState() {
        // Loaded as stored; a missing key gives 0, which isConsentState treats as ConsentState
        // value 1.
        consentState = DataStorage.getInt("app_consent", 0) ;
    }

    // Saves the consent state to persistent storage and notifies listeners if agreed
    public static void saveConsentState(int state) {
        // Example: saving ConsentState.AGREED stores AGREED - 1, after which
        // isConsentState(AGREED) is true.
        consentState = state -1;
        DataStorage.setInt("app_consent", consentState);
        if(isConsentState(ConsentState.AGREED)) {
            AgreementListener agreementListener = null;
            for(Iterator<AgreementListener> iterator = agreedListeners.iterator(); iterator.hasNext();) {
                agreementListener = iterator.next();
                agreementListener.onAgreed();
            }
            // Pending listeners are released once.
            for(Iterator<AgreementListener> iterator = pendingListeners.iterator(); iterator.hasNext();) {
                agreementListener = iterator.next();
                agreementListener.onAgreed();
            }
            pendingListeners.clear();
        }
    }

    // Adds a listener for when consent is agreed
    public static void addAgreedListener(ConsentCallback callback) {
        // If consent is already agreed, the callback runs at once on the calling thread. Otherwise
        // it is queued until an agreed state is saved, or until showConsentDialog finds no dialog
        // is needed.
        if(isConsentState(ConsentState.AGREED))
            callback.onAgreed();
        else
            pendingListeners.add(callback);
    }

    // Shows the consent dialog to the user if it hasn't been shown yet
    public static void showConsentDialog() {
        if(consentShown) {
            return;
        }
        // In any state other than SHOWN, queued listeners are run immediately and discarded.
        if (!isConsentState(ConsentState.SHOWN)) {
            for(Iterator<AgreementListener> iterator = pendingListeners.iterator(); iterator.hasNext(); iterator.next().onAgreed())
                ;
            pendingListeners.clear();
        } else {    //显示隐私或使用条款
            // The URLs come from the PAC_URL and USE_URL config keys, with fixed fallbacks, and
            // the dialog is built on the UI thread.
            String privacyUrl = AppInfo.getConfigString("PAC_URL", "https://app.publisher.example/privacy.html");
            String termsUrl = AppInfo.getConfigString("USE_URL", "https://app.publisher.example/terms.html");
            App.getInstance().getActivity().runOnUiThread(new ConsentDialogTask(privacyUrl, termsUrl));
        }
    }

    // Helper to set URL and size spans on a SpannableString for a specific TextView
    static void setLinkSpan(TextView textView, SpannableString text, String linkText, String url) {
        BELog.d("textView.getTextSize() " + textView.getTextSize());
        // Only the first occurrence is linked; if linkText is absent, indexOf returns -1 and
        // setSpan throws.
        int startIndex = text.toString().indexOf(linkText);
        int endIndex = startIndex + linkText.length();
        text.setSpan(new URLSpan(url), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The link size in pixels is the view's text size plus the offset; for example, 42 plus 3
        // gives 45.
        text.setSpan(new AbsoluteSizeSpan((int)textView.getTextSize() + getLinkTextSizeOffset()), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    // Checks if the current consent state matches the given state
    private static boolean isConsentState(int state) {
        return consentState == state - 1;
    }

   
    private static int getLinkTextSizeOffset() {
        // One scaled pixel, rounded to the nearest whole pixel: a scaledDensity of 2.75 gives
        // (int)3.25, which is 3.
        return (int) (1.0f * App.getInstance().getApplication().getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    /**
     * An UnderlineSpan that turns underlining off when drawn.
     */
    static class NonUnderlineSpan extends UnderlineSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false); // 设置非下划线样式
        }
    }
}
