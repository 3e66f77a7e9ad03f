/*
 * Stand-in for the Umeng common SDK, which no registry serves: the members the app calls,
 * writing its settings to the log.
 */
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    /**
     * Ignores context and pushSecret; nothing is initialised.
     */
    public static void init(Context context, int deviceType, String pushSecret) {
        Log.d("UMConfigure", "init for device type " + deviceType);
    }

    public static void setProcessEvent(boolean enabled) {
        Log.d("UMConfigure", "process events " + enabled);
    }
}
