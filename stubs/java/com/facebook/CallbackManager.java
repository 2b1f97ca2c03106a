// Stand-in for the Facebook SDK (a sign-in service, not rebuilt here): written from the project's call sites only.
package com.facebook;

import android.content.Intent;

import com.facebook.internal.StandInCallbackManager;

/**
 * Collects the results of login, share and invite. The activity forwards its onActivityResult
 * here; the stand-in also delivers each pending result by itself on the main looper, so results
 * arrive even when nothing forwards an activity result.
 */
public interface CallbackManager {
    /** Delivers the pending result for requestCode, if any; false when nothing is pending. */
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        private Factory() {
        }

        public static CallbackManager create() {
            return new StandInCallbackManager();
        }
    }
}
