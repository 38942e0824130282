/* Stand-in for Unity Ads' DeviceLog: debug lines go to Android's log under one tag. */
package com.unity3d.services.core.log;

import android.util.Log;

public final class DeviceLog {
    public static final String TAG = "UnityAds";

    private DeviceLog() {
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }
}
