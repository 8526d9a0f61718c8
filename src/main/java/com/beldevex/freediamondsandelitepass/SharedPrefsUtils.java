/*
 * Static helpers over two preference stores. Strings go to a private file named after the package,
 * Base64-encoded on write and decoded on read. Integers, including the countdown start time, go to
 * the default shared preferences. Writes use apply, so they reach disk in the background but are
 * visible to later reads at once.
 */
package com.beldevex.freediamondsandelitepass;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Base64;

public class SharedPrefsUtils {
    /**
     * Key in the default preferences, the same store setIntegerPreference writes to, so calling
     * that with this key would overwrite the started time.
     */
    private static final String START_TIME = "countdown_timer";

    private static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences("com.beldevex.freediamondsandelitepass", Context.MODE_PRIVATE);
    }

    public static void saveString(Context context, String key, String value) {
        SharedPreferences sharedPrefs = SharedPrefsUtils.getSharedPreferences(context);
        // Encodes the bytes in the platform default charset. Base64.DEFAULT appends a newline, so
        // "abc" is stored as "YWJj" plus a newline, which decode accepts.
        sharedPrefs.edit().putString(key, Base64.encodeToString(value.getBytes(), Base64.DEFAULT)).apply();
    }

    public static String getString(Context context, String key) {
        SharedPreferences sharedPrefs = SharedPrefsUtils.getSharedPreferences(context);
        String value = sharedPrefs.getString(key, "");
        // A missing key and a stored empty string both come back as "".
        if (!value.isEmpty()) {

            return new String(Base64.decode(value, Base64.DEFAULT));
        }
        return "";
    }
    public static int getIntegerPreference(Context context, String key, int p_defaultValue) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        if (prefs != null) {
            return prefs.getInt(key, p_defaultValue);
        }
        return p_defaultValue;
    }

    public static void setIntegerPreference(Context context, String key, int value) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(key, value);
            editor.apply();
        }
    }
    public static int getStartedTime(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Returns 0 until setStartedTime has been called.
        return prefs.getInt(START_TIME, 0);
    }
    public static void setStartedTime(Context context, int value) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(START_TIME, value);
        editor.apply();
    }
}
