/*
 * Payment calls a plugin takes: pay answers through its callback, while isSupportPay and
 * getPayChannelInfo answer at once, the latter null until init in the tests.
 */
package com.sysaria.sdk.base;

import android.app.Activity;

import com.sysaria.sdk.base.callback.IPluginCallback;
import com.sysaria.sdk.base.model.SZOrderInfo;
import com.sysaria.sdk.base.model.SZPayChannelInfo;

/**
 * A channel's payment calls.
 */
public interface IPayPlugin {

    void pay(Activity activity, IPluginCallback callback, SZOrderInfo orderInfo);

    boolean isSupportPay(Activity ctx);

    SZPayChannelInfo getPayChannelInfo();
}
