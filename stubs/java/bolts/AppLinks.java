// Stand-in for the Facebook SDK (a sign-in service, not rebuilt here): written from the project's call sites only.
package bolts;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/** App Links: reads the target URL an App Link launch put in the inbound intent. */
public final class AppLinks {
    private AppLinks() {
    }

    /** The "target_url" of the intent's "al_applink_data" bundle extra, else null. */
    public static Uri getTargetUrlFromInboundIntent(Context context, Intent intent) {
        if (intent == null) {
            return null;
        }
        Bundle appLinkData = intent.getBundleExtra("al_applink_data");
        if (appLinkData == null) {
            return null;
        }
        String targetUrl = appLinkData.getString("target_url");
        return targetUrl == null ? null : Uri.parse(targetUrl);
    }
}
