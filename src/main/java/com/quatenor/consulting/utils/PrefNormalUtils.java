/*
 * Wraps the private SharedPreferences file consulting_pref with typed getters and setters, and
 * stores objects as Gson JSON strings. Each getInstance call builds a new wrapper, but every
 * wrapper reads and writes the same file.
 */
package com.quatenor.consulting.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

public class PrefNormalUtils {

    private static final String PREF_NAME = "consulting_pref";
    private SharedPreferences sp;

    private PrefNormalUtils(Context context) {
        // The application context is used, so a wrapper never holds on to an Activity.
        sp = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static PrefNormalUtils getInstance(Context context) {
        return new PrefNormalUtils(context);
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public void putString(String key, String value) {
        // apply writes to disk asynchronously, but the new value is visible to reads at once.
        sp.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public <T> T getJsonBean(String key, Class<T> cls) {
        // A missing key returns null without calling Gson; malformed stored JSON makes Gson throw.
        String json = sp.getString(key, null);
        return json == null ? null : new Gson().fromJson(json, cls);
    }

    public void putJsonBean(String key, Object bean) {
        // A null bean removes the key, so a later getJsonBean returns null.
        if (bean == null) {
            sp.edit().remove(key).apply();
        } else {
            sp.edit().putString(key, new Gson().toJson(bean)).apply();
        }
    }
}
