/*
 * Static wrapper over the default SharedPreferences for string values; init stores the context
 * that every later read and write uses, so it must be called first.
 */
package com.android.neusoft.rmfy.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * {@link android.content.SharedPreferences} 工具类
 */
public class PrefsUtil {
    /**
     * Shared by both accessors and stays null until init runs.
     */
    private static Context appContext;

    public static void init(Context context) {
        appContext = context;
    }

    public static String getString(String key, String defVal) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(appContext);
        return prefs.getString(key, defVal);
    }

    public static void putString(String key, String val) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(appContext);
        // commit writes synchronously before returning.
        prefs.edit().putString(key, val).commit();
    }
}
