/*
 * Error logging only; the one-argument form uses the tag SGameLog, which the tests read back.
 */
package com.sysaria.sdk.base;

import android.util.Log;

/**
 * The SDK's log, over android.util.Log.
 */
public class SGameLog {

    private static final String TAG = "SGameLog";

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void e(String msg) {
        e(TAG, msg);
    }
}
