/*
 * Completion listener for the remote config fetch that FirebaseStatistician starts. Whether the
 * fetch succeeded or failed, it logs the outcome, then copies every value that remote config
 * currently holds into a fresh map on the owner as strings. Creating that map is what makes the
 * owner report ready.
 */
package com.telteza.statistics;

import com.telteza.BELog;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;

import java.util.HashMap;
import java.util.Map;

final class RemoteConfigFetchListener implements OnCompleteListener {
    final FirebaseStatistician owner;

    RemoteConfigFetchListener(FirebaseStatistician firebaseStatistician) {
        owner = firebaseStatistician;
    }

    @Override
    public final void onComplete(Task task) {
        // getResult is only read when the task succeeded; for fetchAndActivate its boolean tells
        // whether fetched values were activated.
        BELog.d(task.isSuccessful() ? "Statistician_Firebase RemoteConfig updated: " + ((Boolean) task.getResult()).booleanValue() : "Statistician_Firebase RemoteConfig Fetch failed");
        owner.remoteConfigValues = new HashMap<>();
        for (Map.Entry<String, FirebaseRemoteConfigValue> entry : owner.remoteConfig.getAll().entrySet()) {
            BELog.d("Statistician_Firebase RemoteConfig  " + entry.getKey() + " = " + entry.getValue().asString());
            owner.remoteConfigValues.put(entry.getKey(), entry.getValue().asString());
        }
    }
}
