/*
 * Reads, writes and removes string, int and boolean entries in one private preferences file for
 * the app. Each synchronized method opens the file into the static field, uses it, then sets the
 * field back to null. The class lock keeps calls from overlapping on that field.
 */
package com.app.chiry.Utils;

import android.content.Context;
import android.content.SharedPreferences;

public class Pref {
    /**
     * Set by openPref and cleared at the end of every public method, so it holds a value only
     * during a single call.
     */
    private static SharedPreferences sharedPreferences;

    /**
     * Stores its result in the shared field instead of returning it, so callers must call this
     * before reading the field.
     */
    private static void openPref(Context context) {
        try {
            // Only this app can read the file.
            sharedPreferences = context.getSharedPreferences("2131820593_PREF", Context.MODE_PRIVATE);
        } catch (Exception e) {

        }
    }

    public static synchronized String getStringValue(Context context, String key, String defValue) {
        openPref(context);
        String value = sharedPreferences.getString(key, defValue);
        sharedPreferences = null;
        return value;
    }

    public static synchronized void setStringValue(Context context, String key, String value) {
        openPref(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        // apply writes to disk in the background and returns at once, while the commit used by the
        // other setters blocks until the write finishes.
        editor.apply();
        sharedPreferences = null;
    }


    public static synchronized Integer setIntValue(Context context, String key, int value) {
        openPref(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, value);
        editor.commit();
        sharedPreferences = null;
        return null;
    }

    public static synchronized int getIntValue(Context context, String key, int defValue) {
        openPref(context);
        int value = sharedPreferences.getInt(key, defValue);
        sharedPreferences = null;
        return value;
    }

    public static synchronized boolean getBooleanValue(Context context, String key, boolean defValue) {
        openPref(context);
        boolean bValue = sharedPreferences.getBoolean(key, defValue);
        sharedPreferences = null;
        return bValue;
    }

    public static synchronized void setBooleanValue(Context context, String key, boolean value) {
        openPref(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, value);
        editor.commit();
        sharedPreferences = null;
    }

    /**
     * Removing a key that is not stored leaves the file unchanged.
     */
    public static synchronized void removeValue(Context context, String key){
        openPref(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove(key);
        editor.commit();
        sharedPreferences = null;
    }

}
