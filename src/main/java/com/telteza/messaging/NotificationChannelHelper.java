/*
 * Helpers for the app's push notification channel, identified by the static channel id.
 * checkPermission reports notifications as denied when they are off for the whole app or, on
 * Android 8.0 and later, when that channel's importance is none. openChannelSettings sends the
 * user to the system screen for the same channel so it can be turned back on. Both read the
 * application and activity from App, so App must be set up before either is called.
 */
package com.telteza.messaging;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import com.telteza.base.App;
import com.telteza.base.PermissionState;

public final class NotificationChannelHelper {
    /**
     * Shared by both methods; changing it points the settings screen and the importance check at
     * another channel together.
     */
    static String channelId = "PUSH_CID";
    static String channelName = "PUSH_CNAME";

    public static void openChannelSettings() {
        Intent intent = new Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
        // The channel settings screen needs both the package and the channel id to find the
        // channel.
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, App.getInstance().getApplication().getPackageName());
        intent.putExtra(Settings.EXTRA_CHANNEL_ID, channelId);
        App.getInstance().getActivity().startActivity(intent);
    }

    public static PermissionState checkPermission() {
        // The app-wide switch is checked first; when it is off, the channel state is not looked
        // at.
        if (!NotificationManagerCompat.from(App.getInstance().getApplication()).areNotificationsEnabled()) {
            return PermissionState.Denied;
        }
        NotificationManager manager = (NotificationManager) App.getInstance().getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = manager.getNotificationChannel(channelId);
            // IMPORTANCE_NONE means the user turned the channel off; a channel that does not exist
            // yet counts as granted.
            if (channel != null && channel.getImportance() == NotificationManager.IMPORTANCE_NONE) {
                return PermissionState.Denied;
            }
        }
        return PermissionState.Granted;
    }
}
