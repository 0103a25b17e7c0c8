/*
 * Wraps one SharedPreferences file behind a process-wide singleton. It offers typed getters and
 * setters and stores arbitrary objects as Gson JSON strings. All state is static, so each
 * getInstance call points the single shared instance at the file it names. Every later read or
 * write, through any reference, then goes to that file. getInstance must run before any other
 * method, because the editor and preferences fields start null.
 */
package com.selbenor.cittalibrary.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

public class AppPreference {

    @SuppressLint("StaticFieldLeak")
    private static AppPreference appPreference;
    @SuppressLint("StaticFieldLeak")
    private static Context mContext;
    private static SharedPreferences mSharedPreferences;
    private static SharedPreferences.Editor editor;
    private static String PREFERENCE_FILE_NAME = "";

    @SuppressLint("CommitPrefEdits")
    public static AppPreference getInstance(Context context, String prefFileName) {
        if (appPreference == null) {
            appPreference = new AppPreference();
        }
        mContext = context;
        PREFERENCE_FILE_NAME = prefFileName;
        mSharedPreferences = mContext.getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
        // One editor is reused for every write; each setter calls apply, which saves
        // asynchronously, and the same editor takes the next put.
        editor = mSharedPreferences.edit();
        return appPreference;
    }

    public void clearPreferences() {
        editor.clear();
        editor.apply();
    }

    public void setStringPreference(String preference, String value) {
        editor.putString(preference, value);
        editor.apply();
    }

    public String getStringPreference(String preference) {
        // A missing key reads as an empty string here, as false for booleans and as 0 for
        // integers, so a stored default looks the same as an absent key.
        return mSharedPreferences.getString(preference, "");
    }

    public void setBooleanPreference(String preference, boolean value) {
        editor.putBoolean(String.valueOf(preference), value);
        editor.apply();
    }

    public boolean getBooleanPreference(String preference) {
        return mSharedPreferences.getBoolean(String.valueOf(preference), false);
    }

    public void setIntegerPreference(String preference, int value) {
        editor.putInt(preference, value);
        editor.apply();
    }

    public int getIntegerPreference(String preference) {
        return mSharedPreferences.getInt(preference, 0);
    }

    public <T> void setPreference(String preference, T value) {
        String stringValue = new Gson().toJson(value);
        editor.putString(preference, stringValue);
        editor.apply();
    }

    public <T> T getPreference(String preference, Class<T> clazz) {
        // The null default lets an absent key return null without parsing; the stored JSON must
        // fit the fields of clazz for Gson to rebuild the object.
        String strValue = mSharedPreferences.getString(preference, null);
        if (strValue != null) {
            return new Gson().fromJson(strValue, clazz);
        }

        return null;
    }

}
