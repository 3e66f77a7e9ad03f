/*
 * Wraps one private SharedPreferences file, named by NAME, behind typed getters. A missing key
 * reads as an empty string, 0 or false.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings and user: first, userId, isPay, endTime.
 */
public class SpUtils {
    public static final String NAME = "baby";

    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /** A null value removes the key. */
    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        // Integer and Boolean keep their types. Every other non-null value, a Long for example, is
        // stored as its toString text and must be read back with getString.
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value == null) {
            editor.remove(key);
        } else {
            editor.putString(key, value.toString());
        }
        // apply writes to disk in the background, but later reads through the same preferences see
        // the change at once.
        editor.apply();
    }

    public static String getString(String key, Context context) {
        return prefs(context).getString(key, "");
    }

    public static int getInt(String key, Context context) {
        return prefs(context).getInt(key, 0);
    }

    public static boolean getBoolean(String key, Context context) {
        return prefs(context).getBoolean(key, false);
    }

    /**
     * Removes every key in the file, userId and first included.
     */
    public static void clear(Context context) {
        prefs(context).edit().clear().apply();
    }
}
