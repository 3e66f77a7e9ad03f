/*
 * Reads the activity's display metrics on every call rather than caching them.
 */
package unnamed;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * The screen's size in pixels.
 */
public class ScreenHelper {
    public final Activity activity;

    public ScreenHelper(Activity activity) {
        this.activity = activity;
    }

    /** "width" gives the width, anything else the height. */
    public int getSize(String which) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // The comparison is exact and case-sensitive, so "Width" or null returns the height.
        return "width".equals(which) ? metrics.widthPixels : metrics.heightPixels;
    }
}
