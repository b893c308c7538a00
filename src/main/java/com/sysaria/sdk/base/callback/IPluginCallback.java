/*
 * Every plugin call answers the game here; msg may be null.
 */
package com.sysaria.sdk.base.callback;

/**
 * The answer to a plugin call: code 10000 means success and 10001 means failure.
 */
public interface IPluginCallback {

    void onFinished(int code, String msg);
}
