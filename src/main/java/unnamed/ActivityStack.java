/*
 * A single static list shared across the app. finishAll finishes every entry not already
 * finishing, then empties the list, dropping the finishing ones too, so a later call finds nothing
 * left.
 */
package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The screens that BaseActivity has opened, so that leaving the app can close them all.
 */
public class ActivityStack {
    public static final List<Activity> activities = new ArrayList<>();

    public static List<Activity> getActivities() {
        return activities;
    }

    public static void finishAll() {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
