/*
 * Checks and requests Android runtime permissions and reports request outcomes through
 * dispatchResult. checkPermissionsAndRequest does the core work: it normalizes the names and finds
 * the missing ones, then either reports at once or asks the system. onResult takes the system's
 * answer and reports success, or passes the denied names to a task on the UI thread. Type-based
 * calls go through getPermissionName, which knows only Camera and Photo. Below API 23, or without
 * the androidx ActivityCompat class, permissions count as granted.
 */
package com.telteza.base;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;

import com.telteza.BELog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class PermissionManager {
    /**
     * Request code for type-based requests. onResult drops answers that carry it, so those
     * requests never report back.
     */
    private static int requestCode;
    private static int defaultResult;
    /**
     * Each row is one group: index 0 is the group name and index 1 the localization key shown to
     * users. Index 2 is skipped, and the member permissions start at index 3.
     */
    private static String[][] permissionGroups;

    static {
        PermissionManager.requestCode = 100000;
        PermissionManager.defaultResult = 1;
        PermissionManager.permissionGroups = new String[][]{
                {"android.permission-group.CONTACTS", "a_permission_CONTACTS", "", "android.permission.WRITE_CONTACTS", "android.permission.GET_ACCOUNTS", "android.permission.READ_CONTACTS"},
                {"android.permission-group.PHONE", "a_permission_PHONE", "", "android.permission.READ_CALL_LOG", "android.permission.READ_PHONE_STATE", "android.permission.CALL_PHONE", "android.permission.WRITE_CALL_LOG", "android.permission.USE_SIP", "android.permission.PROCESS_OUTGOING_CALLS", "com.android.voicemail.permission.ADD_VOICEMAIL"},
                {"android.permission-group.CALENDAR", "a_permission_CALENDAR", "", "android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR"},
                {"android.permission-group.CAMERA", "a_permission_CAMERA", "", "android.permission.CAMERA"},
                {"android.permission-group.SENSORS", "a_permission_SENSORS", "", "android.permission.BODY_SENSORS"},
                {"android.permission-group.LOCATION", "a_permission_LOCATION", "", "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"},
                {"android.permission-group.STORAGE", "a_permission_STORAGE", "", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"},
                {"android.permission-group.MICROPHONE", "a_permission_MICROPHONE", "", "android.permission.RECORD_AUDIO"},
                {"android.permission-group.SMS", "a_permission_SMS", "", "android.permission.READ_SMS", "android.permission.RECEIVE_WAP_PUSH", "android.permission.RECEIVE_MMS", "android.permission.RECEIVE_SMS", "android.permission.SEND_SMS", "android.permission.READ_CELL_BROADCASTS"}
        };
    }

    /**
     * Returns Granted on old platforms, when ActivityCompat is missing, for an unknown type, or
     * when the permission is held. Returns Unregistered when a rationale is due. Otherwise,
     * including after any other exception, returns Denied.
     */
    public static PermissionState checkPermission(final Activity activity, final PermissionType permissionType) {
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                return PermissionState.Granted;
            }
            // Probes for the androidx class, so a build without it lands in the
            // ClassNotFoundException branch.
            Class.forName("androidx.core.app.ActivityCompat");
            final String permissionName = getPermissionName(permissionType);
            if (permissionName == null) {
                BELog.w("APermissionManager.check permission '" + permissionType + "' not found");
                return PermissionState.Granted;
            }
            if (ActivityCompat.checkSelfPermission(activity, permissionName) == PackageManager.PERMISSION_GRANTED) {
                return PermissionState.Granted;
            }
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionName)) {
                return PermissionState.Unregistered;
            }
        }
        catch (ClassNotFoundException ex) {
            BELog.e("APermissionManager.check " + ex.toString());
            return PermissionState.Granted;
        }
        catch (Exception exception) {
            BELog.e("APermissionManager.check", exception);
        }
        return PermissionState.Denied;
    }

    /**
     * Camera and Photo both map to the camera permission. Every other type yields null, which
     * callers treat as granted or skip.
     */
    private static String getPermissionName(final PermissionType permissionType) {
        switch (permissionType) {
            case Camera: {
                return Manifest.permission.CAMERA;
            }
            case Photo: {
                return Manifest.permission.CAMERA;
            }
            default: {
                return null;
            }
        }
    }

    /**
     * Reports result 0 for a code, through the same path as a request outcome.
     */
    static void sendResult(final int requestCode) {
        dispatchResult(requestCode, 0);
    }

    /**
     * In standalone mode the outcome is only logged. Otherwise a runnable carrying the code and
     * result is queued on the activity's GL view.
     */
    private static void dispatchResult(final int requestCode, final int result) {
        if (App.getInstance().isStandalone()) {
            BELog.d("APermissionManager flag=" + requestCode + " result=" + result);
        }
        else {
            App.getInstance().getActivity().queueGLViewEvent(new NativePermissionResultRunnable(requestCode, result));
        }
    }

    public static void onResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        BELog.d("APermissionManager.onResult requestCode=" + requestCode);
        // Answers to type-based requests stop here without a report.
        if (requestCode == PermissionManager.requestCode) {
            return;
        }
        // Mismatched arrays are logged and dropped, and no report is sent for that code.
        if (permissions.length != grantResults.length) {
            BELog.e("APermissionManager.onResult permissions.length != grantResults.length");
            return;
        }
        // For example, permissions [CAMERA, RECORD_AUDIO] with results [granted, denied] give a
        // denied list of [RECORD_AUDIO].
        final List<String> deniedList = new ArrayList<>();
        for (int i = 0; i < permissions.length; ++i) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                deniedList.add(permissions[i]);
            }
        }
        // If nothing was denied, including an empty answer, result 1 is reported. Any denial sends
        // the denied names and the code to PermissionRationaleTask, and this method reports
        // nothing.
        if (deniedList.size() == 0) {
            dispatchResult(requestCode, 1);
            return;
        }
        final String[] denied = new String[deniedList.size()];
        deniedList.toArray(denied);
        requestOnUiThread(denied, requestCode);
    }

    static void openAppSettings(final Activity activity) {
        startSettingsIntent(activity);
    }

    /**
     * Asks directly when a rationale may be shown; otherwise opens the app settings only when
     * openSettings is true.
     */
    private static void requestPermissionWithRationale(final Activity activity, final PermissionType permissionType, final boolean openSettings) {
        try {
            // Below API 23 nothing is asked.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                return;
            }
            Class.forName("androidx.core.app.ActivityCompat");
            final String permissionName = getPermissionName(permissionType);
            if (permissionName == null) {
                BELog.w("APermissionManager.check permission '" + permissionType + "' not found");
            }
            else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionName)) {
                // This request uses PermissionManager.requestCode, so onResult drops its answer.
                // The outcome is only seen by checking again.
                ActivityCompat.requestPermissions(activity, new String[]{permissionName}, PermissionManager.requestCode);
            }
            else if (openSettings) {
                // Also reached for a permission never asked for before, since no rationale is due
                // then.
                Device.openAppSettings();
            }
        }
        catch (ClassNotFoundException ex) {
            BELog.e("APermissionManager.check " + ex.toString());
        }
        catch (Exception exception) {
            BELog.e("APermissionManager.check", exception);
        }
    }

    /**
     * Uses the app's current activity, not the one passed to the original request.
     */
    private static void requestOnUiThread(final String[] permissions, final int code) {
        final Activity activity = App.getInstance().getActivity();
        activity.runOnUiThread(new PermissionRationaleTask(activity, permissions, code));
    }

    public static boolean checkPermission(final Activity activity, final String permission) {
        return checkPermissions(activity, new String[]{permission});
    }

    /**
     * Checks and prompts if needed. The outcome reaches dispatchResult under this code, either at
     * once or later through onResult.
     */
    public static boolean requestPermissionFor(final Activity activity, final String permission, final int requestCode) {
        return checkAndRequest(activity, new String[]{permission}, requestCode);
    }

    private static boolean checkPermissions(final Activity activity, final String[] permissions) {
        return checkPermissionsAndRequest(activity, permissions, false, 0);
    }

    private static boolean checkAndRequest(final Activity activity, final String[] permissions, final int requestCode) {
        return checkPermissionsAndRequest(activity, permissions, true, requestCode);
    }

    /**
     * Returns true only when all are granted; when request is true the result goes to native code
     * now or after the system prompt.
     */
    private static boolean checkPermissionsAndRequest(final Activity activity, final String[] permissions, final boolean request, final int requestCode) {
        // Lets callers pass "CAMERA" as a short name.
        final String[] normalized = normalizePermissions(permissions);
        try {
            // Old platforms grant permissions at install time, so a request reports 1 immediately.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                if (request) {
                    dispatchResult(requestCode, 1);
                }
                return true;
            }
            Class.forName("androidx.core.app.ActivityCompat");
            final List<String> missing = new ArrayList<>();
            for (final String s : normalized) {
                if (ActivityCompat.checkSelfPermission(activity, s) != PackageManager.PERMISSION_GRANTED) {
                    BELog.d("APermissionManager p=" + s + " shouldShow=" + ActivityCompat.shouldShowRequestPermissionRationale(activity, s));
                    missing.add(s);
                }
            }
            // If nothing is missing, a request reports 1 and true is returned without a prompt.
            if (missing.size() == 0) {
                if (request) {
                    dispatchResult(requestCode, 1);
                }
                return true;
            }
            // Only the missing names are asked for, and false is returned meanwhile. The answer
            // arrives through onResult, but a caller code equal to PermissionManager.requestCode
            // would be dropped there.
            if (request && missing.size() > 0) {
                final String[] missingArray = new String[missing.size()];
                missing.toArray(missingArray);
                ActivityCompat.requestPermissions(activity, missingArray, requestCode);
            }
        }
        catch (ClassNotFoundException ex) {
            // Without the androidx class a request reports 1, while the method still returns
            // false.
            BELog.e("APermissionManager.check " + ex.toString());
            if (request) {
                dispatchResult(requestCode, 1);
            }
        }
        catch (Exception exception) {
            // Any other failure reports 0 on request.
            BELog.e("APermissionManager.check", exception);
            if (request) {
                dispatchResult(requestCode, 0);
            }
        }
        return false;
    }

    /**
     * Opens this app's system details page. The result comes back to the activity under code 123.
     */
    private static void startSettingsIntent(final Activity activity) {
        final Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", App.getAppPackageName(), null));
        activity.startActivityForResult(intent, 123);
    }

    public static void requestPermission(final Activity activity, final PermissionType permissionType) {
        requestPermissionWithRationale(activity, permissionType, false);
    }

    /**
     * Builds a new array and leaves the input unchanged. Only the exact string "CAMERA" is
     * expanded; other entries pass through, and a null entry stays null.
     */
    private static String[] normalizePermissions(final String[] permissions) {
        final String[] normalized = new String[permissions.length];
        int n = permissions.length;
        while (--n >= 0) {
            String permission = permissions[n];
            if ("CAMERA".equals(permission)) {
                permission = Manifest.permission.CAMERA;
            }
            normalized[n] = permission;
        }
        return normalized;
    }

    /**
     * A group appears once for each matching permission.
     */
    static String getPermissionNames(final String[] permissions) {
        // Joins localized group labels with "/", in table order. For example, [RECORD_AUDIO,
        // CAMERA] gives the CAMERA label, then the MICROPHONE label.
        final StringBuilder sb = new StringBuilder();
        for (final String[] group : PermissionManager.permissionGroups) {
            for (int i = 3; i < group.length; ++i) {
                if (Arrays.asList(permissions).contains(group[i])) {
                    if (sb.length() > 0) {
                        sb.append("/");
                    }
                    sb.append(LocaleUtil.localize(group[1]));
                }
            }
        }
        return sb.toString();
    }

    /**
     * Same as requestPermission, except that app settings open when no rationale is due.
     */
    public static void requestPermissionAndNotify(final Activity activity, final PermissionType permissionType) {
        requestPermissionWithRationale(activity, permissionType, true);
    }
}
