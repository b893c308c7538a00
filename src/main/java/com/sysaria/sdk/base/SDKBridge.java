/*
 * Keeps one game callback in a static field so a channel-started logout reaches the game; a new
 * set replaces the old, and with none set the notice is dropped.
 */
package com.sysaria.sdk.base;

import com.sysaria.sdk.base.callback.IPluginCallback;

/**
 * Tells the game of events that a channel starts by itself.
 */
public class SDKBridge {

    private static IPluginCallback logoutCallback;

    public static void setLogoutCallback(IPluginCallback callback) {
        logoutCallback = callback;
    }

    /**
     * A logout that the channel started: the game's logout callback gets 10000.
     */
    public static void callSDKLogoutSuccess() {
        if (logoutCallback != null) {
            logoutCallback.onFinished(10000, null);
        }
    }
}
