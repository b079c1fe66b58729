package kr.co.evvavel.ianchanlightstick.Utils;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

/**
 * Static helpers over the app's one SharedPreferences store: the chosen language, the stored
 * ticket and the push flag. Unset strings read "" and unset ints read 0.
 */
public class PreferenceManager {
    public static final String PREFERENCES_NAME = "ianchan_preference";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static void setString(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        return getPreferences(context).getString(key, "");
    }

    public static void setInt(Context context, String key, int value) {
        getPreferences(context).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key) {
        return getPreferences(context).getInt(key, 0);
    }

    /**
     * Stores the picked rows ({label, text, value}) as a JSON array of arrays.
     */
    public static void setStringArray(Context context, String key, ArrayList<String[]> values) {
        JSONArray rows = new JSONArray();
        for (String[] row : values) {
            rows.put(new JSONArray(java.util.Arrays.asList(row)));
        }
        setString(context, key, rows.toString());
    }

    /**
     * One entry per stored row, each the row's JSON text.
     */
    public static ArrayList<String> getStringArray(Context context, String key) {
        ArrayList<String> list = new ArrayList<>();
        String json = getString(context, key);
        if (!json.isEmpty()) {
            try {
                JSONArray rows = new JSONArray(json);
                for (int i = 0; i < rows.length(); i++) {
                    list.add(rows.optString(i));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    /**
     * Stores the seat bytes ("0x.." each) as one string in the form the light stick's read-back
     * is compared in: each value without "0x", upper-case, joined.
     */
    public static void setArrayString(Context context, String key, String[] values) {
        StringBuilder total = new StringBuilder();
        for (String value : values) {
            if (value != null) {
                total.append(value.substring(2).toUpperCase());
            }
        }
        setString(context, key, total.toString());
    }

    public static String getArrayString(Context context, String key) {
        return getString(context, key);
    }

    public static void clear(Context context) {
        getPreferences(context).edit().clear().apply();
    }
}
