/*
 * Pairs each page mode with the Android screen-orientation constant it requests; the only mode is
 * portrait full screen.
 */
package unnamed;

import android.content.pm.ActivityInfo;

/**
 * How the one-tap SDK's login page is shown.
 */
public enum OrientationType {
    FULL_PORT(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

    public final int screenOrientation;

    OrientationType(int screenOrientation) {
        this.screenOrientation = screenOrientation;
    }
}
