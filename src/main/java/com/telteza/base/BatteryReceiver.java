/*
 * Each time a battery broadcast arrives, stores the battery charge in Device.batteryLevel as a
 * fraction from 0 to 1.
 */
package com.telteza.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

final class BatteryReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        // Missing extras default to -1 and are skipped. For example, level 45 with scale 100 gives
        // 0.45.
        if (level >= 0 && scale >= level) {
            Device.batteryLevel = (float) level / (float) scale;
        }
    }
}
