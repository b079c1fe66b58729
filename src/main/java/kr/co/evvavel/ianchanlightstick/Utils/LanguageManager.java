package kr.co.evvavel.ianchanlightstick.Utils;

import android.content.Context;

/**
 * The chosen language ("appLang" code and the "language" flag), kept in the same store that
 * PreferenceManager reads.
 */
public class LanguageManager {

    public static void setString(Context context, String key, String value) {
        PreferenceManager.setString(context, key, value);
    }

    public static String getString(Context context, String key) {
        return PreferenceManager.getString(context, key);
    }

    public static void setInt(Context context, String key, int value) {
        PreferenceManager.setInt(context, key, value);
    }

    public static int getInt(Context context, String key) {
        return PreferenceManager.getInt(context, key);
    }
}
