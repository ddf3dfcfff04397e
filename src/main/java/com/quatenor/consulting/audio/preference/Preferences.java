/*
 * Stores the login account and token as strings in a private preference file. Each value is
 * written with apply, which returns before the write reaches disk.
 */
package com.quatenor.consulting.audio.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.quatenor.consulting.MyApp;

public class Preferences {

    private static final String KEY_USER_ACCOUNT = "account";
    private static final String KEY_USER_TOKEN = "token";

    public static void saveUserAccount(String account) {
        getSharedPreferences().edit().putString(KEY_USER_ACCOUNT, account).apply();
    }

    public static void saveUserToken(String token) {
        getSharedPreferences().edit().putString(KEY_USER_TOKEN, token).apply();
    }

    private static SharedPreferences getSharedPreferences() {
        // Depends on MyApp.sAppContext being set before any call, since no Context is passed in.
        return MyApp.sAppContext.getSharedPreferences("Demo", Context.MODE_PRIVATE);
    }
}
