/*
 * Reads facts about the running app and the device from PackageManager, Build and the activity's
 * display, and formats them as strings or ints. Every package lookup catches any exception, logs
 * it through BELog and returns an empty string or 0 instead, so callers never get a throw from
 * these queries. Meta-data reads all go through one private lookup that takes the fallback value.
 * The toast helper posts a ShowToastRunnable onto the activity's UI thread.
 */
package com.telteza.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;
import android.content.pm.ConfigurationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.telteza.BEApplication;
import com.telteza.BELog;

import java.security.MessageDigest;

public final class AppInfo2 {
  /**
   * The result always starts with model/brand/release. Only an Activity context adds the GL ES
   * version and screen size, because the window manager is reached through the Activity. Example:
   * reqGlEsVersion 0x30002 gives major 0x30002 >> 16 = 3 and minor 0x30002 & 0xFFFF = 2, so a
   * 1080x1920 screen appends "/GL3.2/SS:1080x1920".
   */
  public static String getDeviceInfo(Context context) {
    String deviceInfo = Build.MODEL + "/" + Build.BRAND + "/" + Build.VERSION.RELEASE;
    if (context instanceof Activity) {
      ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
      ConfigurationInfo configInfo = manager.getDeviceConfigurationInfo();
      int width = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
      int height = ((Activity) context).getWindowManager().getDefaultDisplay().getHeight();
      deviceInfo +=
          "/GL"
              + (configInfo.reqGlEsVersion >> 16)
              + "."
              + (configInfo.reqGlEsVersion & 0xFFFF)
              + "/SS:"
              + width
              + "x"
              + height;
    }
    return deviceInfo;
  }

  /**
   * Uses "" as the fallback, so callers cannot tell a missing key from a failed lookup.
   */
  public static String getMetaData(Context context, String key) {
    return getMetaDataOrEmpty(context, key);
  }

  /**
   * The value is returned as trimmed text through toString, so an integer entry 5 comes back as
   * "5". A missing key keeps defaultValue, and any exception during the lookup is logged and also
   * yields defaultValue.
   */
  private static String getMetaDataOrElse(Context context, String key, String defaultValue) {
    try {
      ApplicationInfo appInfo =
          context
              .getPackageManager()
              .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
      if (appInfo != null) {
        Object value = appInfo.metaData.get(key);
        if (value != null) {
          defaultValue = value.toString().trim();
        }
      }
    } catch (Exception e) {
      BELog.e("", e);
    }
    return defaultValue;
  }

  /**
   * Returns the app's display label, or "" if the package lookup or the label load throws.
   */
  public static String getAppName(ContextWrapper context) {
    String appName = "";
    try {
      PackageManager pm = context.getPackageManager();
      appName = pm.getPackageInfo(context.getPackageName(), 0)
          .applicationInfo
          .loadLabel(pm)
          .toString();
    } catch (Exception e) {
      BELog.e("", e);
    }
    return appName;
  }

  public static String getPackageName(BEApplication context) {
    return context.getPackageName();
  }

  public static String getAppMetaData(BEApplication context, String key,
      String defaultValue) {
    return getMetaDataOrElse(context, key, defaultValue);
  }

  /**
   * Can be called off the UI thread, because the toast is built inside ShowToastRunnable, which
   * runs on the activity's UI thread.
   */
  public static void showToast(Activity activity, CharSequence text, int duration) {
    activity.runOnUiThread(new ShowToastRunnable(activity, text, duration));
  }

  public static String getVersionName(Context context) {
    try {
      PackageManager pm = context.getPackageManager();
      return pm.getPackageInfo(context.getPackageName(), 0).versionName;
    } catch (Exception e) {
      BELog.e("", e);
      return "";
    }
  }

  private static String getMetaDataOrEmpty(Context context, String key) {
    return getMetaDataOrElse(context, key, "");
  }

  /**
   * Uses only the first signing signature. On any failure, including an empty signatures array, it
   * logs and returns "".
   */
  public static String getSignatureChars(BEApplication app) {
    try {
      PackageManager pm = app.getPackageManager();
      PackageInfo info = pm.getPackageInfo(app.getPackageName(), PackageManager.GET_SIGNATURES);
      return info.signatures[0].toCharsString();
    } catch (Exception e) {
      BELog.e("", e);
      return "";
    }
  }

  public static String getSignatureMd5(BEApplication app) {
    try {
      PackageManager pm = app.getPackageManager();
      PackageInfo info = pm.getPackageInfo(app.getPackageName(), PackageManager.GET_SIGNATURES);
      MessageDigest md = MessageDigest.getInstance("MD5");
      md.reset();
      md.update(info.signatures[0].toByteArray());
      byte[] digest = md.digest();
      StringBuilder builder = new StringBuilder();
      for (int i = 0; i < digest.length; i++) {
        // Each byte is masked with 0xFF to undo sign extension and padded to two hex digits. Byte
        // -1 gives "ff" and byte 10 gives "a", padded to "0a", so the 16-byte MD5 digest always
        // becomes 32 lowercase characters.
        String hex = Integer.toHexString(digest[i] & 0xFF).toLowerCase();
        if (hex.length() == 1) {
          builder.append("0");
        }
        builder.append(hex);
      }
      return builder.toString();
    } catch (Exception e) {
      BELog.e("", e);
      return "";
    }
  }

  /**
   * Returns 0 when the lookup fails, which callers cannot tell apart from a real version code of
   * 0.
   */
  public static int getVersionCode(BEApplication app) {
    try {
      PackageManager pm = app.getPackageManager();
      return pm.getPackageInfo(app.getPackageName(), 0).versionCode;
    } catch (Exception e) {
      BELog.e("", e);
      return 0;
    }
  }
}
