/*
 * Stores boolean flags in the private SharedPreferences file "review", which every instance
 * shares.
 */
package app.pelsaza.predictor.helper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the app's flags, such as "Review", in SharedPreferences. A flag is false until it is set.
 */
public class ReviewHelper {
    private final SharedPreferences preferences;

    public ReviewHelper(Context context) {
        preferences = context.getSharedPreferences("review", Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public void setBoolean(String key, boolean value) {
        // apply updates memory at once and writes to disk later, so a read right after sees the
        // new value.
        preferences.edit().putBoolean(key, value).apply();
    }
}
