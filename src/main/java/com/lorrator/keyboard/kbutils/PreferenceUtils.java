/*
 * Each getInstance call wraps the app-private keyboard_settings file. Android hands back the same
 * SharedPreferences object for one name, so separate instances see each other's writes at once.
 */
package com.lorrator.keyboard.kbutils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The keyboard's stored settings.
 */
public class PreferenceUtils {

    private final SharedPreferences preferences;

    private PreferenceUtils(Context context) {
        preferences = context.getSharedPreferences("keyboard_settings", Context.MODE_PRIVATE);
    }

    public static PreferenceUtils getInstance(Context context) {
        return new PreferenceUtils(context);
    }

    public boolean getBoolanValue(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public int getIntValue(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void setIntValue(String key, int value) {
        // apply updates memory immediately and writes to disk in the background, so a read right
        // after returns the new value.
        preferences.edit().putInt(key, value).apply();
    }
}
