/*
 * Wraps one SharedPreferences file named "chkb", opened in private mode, with static helpers that
 * store, read and delete string, int and boolean values by key. Every writer commits with apply,
 * so readers in this process see the change at once while the write to disk happens in the
 * background. Each call looks up the file again instead of caching it.
 */
package com.brisavan.chaukabara;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefController {

    public static String riderID = "riderI";
    /**
     * The String, int and boolean overloads all write to the same file. Storing one type under a
     * key and later reading it as another makes SharedPreferences throw ClassCastException.
     */
    public static void savePrefs(String key, String value, Context context) {
        SharedPreferences mPreferance = context.getSharedPreferences("chkb",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor mPreferenceEditor = mPreferance.edit();
        mPreferenceEditor.putString(key, value);
        mPreferenceEditor.apply();
    }

    public static void savePrefs(String key, int value, Context context) {
        SharedPreferences mPreferance = context.getSharedPreferences("chkb",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor mPreferenceEditor = mPreferance.edit();
        mPreferenceEditor.putInt(key, value);
        mPreferenceEditor.apply();
    }

    public static void savePrefs(String key, boolean value, Context context) {
        SharedPreferences mPreferance = context.getSharedPreferences("chkb",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor mPreferenceEditor = mPreferance.edit();
        mPreferenceEditor.putBoolean(key, value);
        mPreferenceEditor.apply();
    }

    /**
     * Returns defValue when the key is absent; the leaderboard screen passes "" for riderID.
     */
    public static String loadPreferences(String key, String defValue, Context context) {

        SharedPreferences preferences = context.getSharedPreferences("chkb", Context.MODE_PRIVATE);
        String value = preferences.getString(key, defValue);
        return value;
    }

    public static int loadPreferences(String key, int defValue, Context context) {

        SharedPreferences preferences = context.getSharedPreferences("chkb", Context.MODE_PRIVATE);
        int value = preferences.getInt(key, defValue);
        return value;
    }

    public static boolean loadPreferences(String key, boolean defValue, Context context) {

        SharedPreferences preferences = context.getSharedPreferences("chkb", Context.MODE_PRIVATE);
        boolean value = preferences.getBoolean(key, defValue);
        return value;
    }

    /**
     * Mode 0 is the value of MODE_PRIVATE, so this opens the same file as the other helpers.
     */
    public static void removePreferance(String key, Context context) {

        SharedPreferences mPreferance = context.getSharedPreferences("chkb", 0);
        SharedPreferences.Editor mPreferenceEditor = mPreferance.edit();
        mPreferenceEditor.remove(key);
        mPreferenceEditor.apply();
    }

    /**
     * Clears every key in the file, including the riderID that the leaderboard screen reads.
     */
    public static void removeAllPreferance(Context context) {
        SharedPreferences mPreferance = context.getSharedPreferences("chkb", 0);
        SharedPreferences.Editor mPreferenceEditor = mPreferance.edit();

        mPreferenceEditor.clear();
        mPreferenceEditor.apply();
    }

    /**
     * Performs the same lookup as the boolean loadPreferences overload.
     */
    public static boolean getBoolean(String key, boolean defValue, Context context) {

        SharedPreferences preferences = context.getSharedPreferences("chkb", Context.MODE_PRIVATE);
        boolean value = preferences.getBoolean(key, defValue);
        return value;
    }


    /**
     * The parameter named defValue is the value stored, not a fallback.
     */
    public static void putBoolean(String key, boolean defValue, Context context) {

        SharedPreferences sharedPreferences = context.getSharedPreferences("chkb", Context.MODE_PRIVATE);
        sharedPreferences.edit().putBoolean(key, defValue).apply();

    }



}
