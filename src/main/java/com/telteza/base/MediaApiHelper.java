/*
 * Static wrappers that each construct a media builder, create PlaybackParams or set a window's
 * display-cutout mode, passing their arguments straight through. No API level is checked here, so
 * a caller must use each one only on a platform version that has the class or field.
 */
package com.telteza.base;

import android.media.ApplicationMediaCapabilities;
import android.media.AudioFocusRequest;
import android.media.AudioTrack;
import android.media.PlaybackParams;
import android.view.WindowManager;

public final class MediaApiHelper {

    public static ApplicationMediaCapabilities.Builder newMediaCapabilitiesBuilder() {
        return new ApplicationMediaCapabilities.Builder();
    }

    public static AudioFocusRequest.Builder newAudioFocusRequestBuilder(int focusGain) {
        return new AudioFocusRequest.Builder(focusGain);
    }

    /**
     * This overload starts the new builder from the settings of an existing request.
     */
    public static AudioFocusRequest.Builder newAudioFocusRequestBuilder(AudioFocusRequest request) {
        return new AudioFocusRequest.Builder(request);
    }

    public static AudioTrack.Builder newAudioTrackBuilder() {
        return new AudioTrack.Builder();
    }

    public static PlaybackParams newPlaybackParams() {
        return new PlaybackParams();
    }

    public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams params, int mode) {
        params.layoutInDisplayCutoutMode = mode;
    }
    
    public static void placeholderVoid() {
    }
    
    public static void placeholderVoid2() {
    }

}
