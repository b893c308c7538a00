// Stand-in for the channel SDK, which no registry serves: only the members DDTPlugin calls.
// It logs each call under the tag "KLSDK" with what it received. Payments always answer unpaid.
package com.ddtsdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.Log;

import com.ddtsdk.listener.ApiListenerInfo;
import com.ddtsdk.listener.IDdtListener;
import com.ddtsdk.listener.IKLExitListener;
import com.ddtsdk.listener.InitListener;
import com.ddtsdk.listener.UserApiListenerInfo;
import com.ddtsdk.model.data.LoginMessageInfo;
import com.ddtsdk.model.data.PaymentInfo;
import com.ddtsdk.model.data.RoleData;
import com.google.gson.Gson;

import java.util.Arrays;
import java.util.UUID;

public class KLSDK {

    private static final String TAG = "KLSDK";

    protected static KLSDK instance = new KLSDK();

    private final Gson gson = new Gson();
    private int accounts = 10000;
    private UserApiListenerInfo userListener;

    public static KLSDK getInstance() {
        return instance;
    }

    private static void log(String msg) {
        Log.i(TAG, msg);
    }

    public void openLog(Context context, boolean open) {
        log("openLog " + open);
    }

    public void initInterface(Context context, int appId, String appKey, InitListener listener) {
        log("initInterface appId=" + appId + " appKey=" + appKey);
        if (appId <= 0) {
            listener.fail("invalid app id " + appId);
        } else if (TextUtils.isEmpty(appKey)) {
            listener.fail("missing app key");
        } else {
            listener.Success("init success");
        }
    }

    public void setUserListener(UserApiListenerInfo listener) {
        log("setUserListener");
        userListener = listener;
    }

    /**
     * Signs in a new account, with its token, time and session made now.
     */
    public void login(Context context, int appId, String appKey, IDdtListener<LoginMessageInfo> listener) {
        log("login appId=" + appId);
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        listener.onSuccess(new LoginMessageInfo("1", "login success", UUID.randomUUID().toString(), time,
                String.valueOf(++accounts), UUID.randomUUID().toString()));
    }

    /**
     * Signs the account out, as the channel's own switch-account button does.
     */
    public void switchAccount() {
        log("switchAccount");
        if (userListener != null) {
            userListener.onLogout("switchAccount");
        }
    }

    public void exit(Context context, IKLExitListener listener) {
        log("exit");
        listener.exitSuccess("exit");
    }

    public void setExtData(Context context, RoleData roleData) {
        log("setExtData " + gson.toJson(roleData));
    }

    public void payment(Context context, PaymentInfo payInfo, ApiListenerInfo listener) {
        log("payment " + gson.toJson(payInfo));
        listener.onSuccess(null);
    }

    public void onCreate(Activity activity) {
        log("onCreate");
    }

    public void onStart(Activity activity) {
        log("onStart");
    }

    public void onResume(Activity activity) {
        log("onResume");
    }

    public void onRestart(Activity activity) {
        log("onRestart");
    }

    public void onPause(Activity activity) {
        log("onPause");
    }

    public void onStop(Activity activity) {
        log("onStop");
    }

    public void onDestroy(Activity activity) {
        log("onDestroy");
    }

    public void onNewIntent(Intent intent) {
        log("onNewIntent " + intent);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        log("onActivityResult " + requestCode + " " + resultCode + " " + data);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        log("onConfigurationChanged " + newConfig);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        log("onRequestPermissionsResult " + requestCode + " " + Arrays.toString(permissions) + " " + Arrays.toString(grantResults));
    }
}
