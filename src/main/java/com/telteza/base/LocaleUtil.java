/*
 * Reports the device's time zone, locale region and a UI language code, and looks up localized
 * strings through BEApplication, falling back to the key. The language code is computed once, when
 * the class loads, so getLanguage does not see later locale changes.
 */
package com.telteza.base;

import android.os.Build;
import android.os.LocaleList;

import com.telteza.BEApplication;
import com.telteza.BELog;

import java.util.Locale;
import java.util.TimeZone;

public final class LocaleUtil {
    private static String language;
    
    static {
        // This default stays in place when the locale's language is empty.
        language = "en";
        initLanguage();
    }
    
    public static String getTimeZoneName() {
        // get TimeZone
        TimeZone timeZone = TimeZone.getDefault();
        long millisPerHour = 60 * 60 * 1000;
        // The raw offset ignores daylight saving, and integer division drops partial hours. For
        // example, 28800000 ms gives 8 and "GMT+8", while +5:30 gives "GMT+5". Negative values
        // carry their own minus sign when appended, and zero gives plain "GMT".
        int offsetHours = timeZone.getRawOffset() / (int) millisPerHour;
        String gmtText = "GMT";
        if (0 != offsetHours) {
            StringBuilder builder = new StringBuilder(gmtText);
            builder.append(offsetHours > 0 ? "+" : "");
            builder.append(offsetHours);
            gmtText = builder.toString();
        }
        String tzString = gmtText + " " + timeZone.getID();
        BELog.d("getTimeZone: " + timeZone.toString() + " -> " + tzString);

        return tzString;
    }

    public static String localize(String key) {
        try {
            return BEApplication.la(key);
        } catch (Exception ex) {
            BELog.e("", ex);
        }
        return key;
    }

    public static String localizeFormat(String key, Object... args) {
        try {
            // If formatting fails, the raw key is returned, not the localized template.
            return String.format(localize(key), args);
        } catch (Exception ex) {
            BELog.e("", ex);
        }
        return key;
    }

    public static String getLocaleRegion() {
        Locale locale = getLocale();
        String localeRegion = locale.getLanguage() + "-" + locale.getCountry();
        BELog.d("getLangRegion: " + localeRegion);

        return localeRegion;
    }

    public static String getLanguage() {
        return language;
    }

    private static void initLanguage() {
        Locale locale = getLocale();
        String language = locale.getLanguage();
        if ("zh".equalsIgnoreCase(language)) {
            // Chinese maps to script codes: the CN region gives "zh-Hans", and any other or empty
            // region gives "zh-Hant".
            language = "cn".equalsIgnoreCase(locale.getCountry()) ? "zh-Hans" : "zh-Hant";
        } else {
            if (!language.isEmpty()) {
                LocaleUtil.language = language;
            }
            return;
        }
        LocaleUtil.language = language;
    }

    private static Locale getLocale() {
        // From API 24 on, the first entry of the user's locale list is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return LocaleList.getDefault().get(0);
        } else {
            return Locale.getDefault();
        }
    }

}
