/*
 * Callbacks a plugin implements, each with the arguments of the Android Activity callback of the
 * same name.
 */
package com.sysaria.sdk.base;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

/**
 * Activity lifecycle hooks that the SDK hands on to a plugin.
 */
public interface IActivity {

    void onCreate(Activity ctx);

    void onStart(Activity ctx);

    void onResume(Activity ctx);

    void onRestart(Activity ctx);

    void onPause(Activity ctx);

    void onStop(Activity ctx);

    void onDestroy(Activity ctx);

    /**
     * These last four get no Activity, so a plugin needing one must keep it from an earlier call.
     */
    void onNewIntent(Intent intent);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onConfigurationChanged(Configuration newConfig);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
