/*
 * Account calls a plugin takes; none returns a value, each answers through the IPluginCallback
 * passed in, and login's SZRoleInfo is left null by the example and tests.
 */
package com.sysaria.sdk.base;

import android.app.Activity;

import com.sysaria.sdk.base.callback.IPluginCallback;
import com.sysaria.sdk.base.model.SZRoleInfo;

/**
 * A channel's account calls.
 */
public interface ILoginPlugin {

    void init(Activity activity, IPluginCallback callback);

    void login(Activity activity, IPluginCallback callback, SZRoleInfo roleInfo);

    void logout(Activity activity, IPluginCallback callback);

    void exit(Activity activity, IPluginCallback callback);
}
