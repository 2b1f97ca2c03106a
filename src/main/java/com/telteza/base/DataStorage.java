package com.telteza.base;

import android.content.Context;
import android.content.SharedPreferences;

public class DataStorage {
    // Retrieves a boolean value from SharedPreferences
    public static boolean getBool(String key, boolean defaultValue) {
        // Every call reopens the same prefs.dat file in private mode; this requires the
        // application to be set.
        SharedPreferences sharedPreferences = App.getInstance().getApplication().getSharedPreferences("prefs.dat", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(key, defaultValue);
    }

    // Retrieves a float value from SharedPreferences
    public static float getFloat(String key, float defaultValue) {
        SharedPreferences sharedPreferences = App.getInstance().getApplication().getSharedPreferences("prefs.dat", Context.MODE_PRIVATE);
        return sharedPreferences.getFloat(key, defaultValue);
    }

    // Retrieves an integer value from SharedPreferences
    public static int getInt(String key, int defaultValue) {
        SharedPreferences sharedPreferences = App.getInstance().getApplication().getSharedPreferences("prefs.dat", Context.MODE_PRIVATE);
        return sharedPreferences.getInt(key, defaultValue);
    }

    // Retrieves a String value from SharedPreferences
    public static String getString(String key, String defaultValue) {
        SharedPreferences sharedPreferences = App.getInstance().getApplication().getSharedPreferences("prefs.dat", Context.MODE_PRIVATE);
        return sharedPreferences.getString(key, defaultValue);
    }

    // Saves a boolean value to SharedPreferences
    public static void setBool(String key, boolean value) {
        SharedPreferences sharedPreferences = App.getInstance().getApplication().getSharedPreferences("prefs.dat", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, value);
        // apply() writes asynchronously, so a read right after a write sees the in-memory value,
        // but the disk write may not have finished.
        editor.apply();
    }

    // Saves a float value to SharedPreferences
    public static void setFloat(String key, float value) {
        SharedPreferences sharedPreferences = App.getInstance().getApplication().getSharedPreferences("prefs.dat", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putFloat(key, value);
        editor.apply();
    }

    // Saves an integer value to SharedPreferences
    public static void setInt(String key, int value) {
        SharedPreferences sharedPreferences = App.getInstance().getApplication().getSharedPreferences("prefs.dat", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    // Saves a String value to SharedPreferences
    public static void setString(String key, String value) {
        SharedPreferences sharedPreferences = App.getInstance().getApplication().getSharedPreferences("prefs.dat", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.apply();
    }
}
