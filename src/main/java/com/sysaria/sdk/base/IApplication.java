/*
 * Plugin hooks for the Application's creation and the attaching of its base context.
 */
package com.sysaria.sdk.base;

import android.app.Application;
import android.content.Context;

/**
 * Application hooks that the SDK hands on to a plugin.
 */
public interface IApplication {

    void onAppCreate(Application application);

    void onAppAttachBaseContext(Context base, Application application);
}
