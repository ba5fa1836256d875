/*
 * Keeps the logged-in User as a JSON string under the USER key in the injected SharedPreferences:
 * save() writes it or, for null, removes it; isLogin() treats any non-empty value as logged in;
 * getUser() parses it back. The static preferences field must be injected before any of these run.
 */
package com.dalvinex.lemon.core;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import javax.inject.Inject;

public class AccountInfo {

    public static final String USER = "user";
    @Inject static SharedPreferences preferences;

    public static void save(User data) {
        if (data == null) {
            preferences.edit().remove(USER).apply();
        } else {
            String json = new Gson().toJson(data);
            preferences.edit().putString(USER, json).apply();
        }
    }

    public static boolean isLogin() {
        return !preferences.getString(USER, "").equals("");
    }

    public static User getUser() {

        // Returns null when nothing is saved, so callers must check before using the result.
        return isLogin() ? new Gson().fromJson(preferences.getString(USER, ""), User.class) : null;
    }
}
