/*
 * Adapts the KLSDK channel library to the SDK's plugin interfaces for application and activity
 * lifecycle, login, logout, payment and role reporting. init must run first: it reads the app id
 * and key from the third-party config, stores the activity and starts KLSDK, and login and pay
 * later reuse that id and key. Each operation keeps its IPluginCallback in a field that the
 * library's asynchronous listeners read when they fire. Activity events are forwarded to KLSDK
 * unchanged.
 */
package com.sysaria.sdk.thirdplugin;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.ddtsdk.KLSDK;
import com.ddtsdk.listener.ApiListenerInfo;
import com.ddtsdk.listener.IDdtListener;
import com.ddtsdk.listener.IKLExitListener;
import com.ddtsdk.listener.InitListener;
import com.ddtsdk.listener.UserApiListenerInfo;
import com.ddtsdk.model.data.LoginMessageInfo;
import com.ddtsdk.model.data.PaymentInfo;
import com.ddtsdk.model.data.RoleData;
import com.sysaria.sdk.base.IActivity;
import com.sysaria.sdk.base.IAnalyticPlugin;
import com.sysaria.sdk.base.IApplication;
import com.sysaria.sdk.base.ILoginPlugin;
import com.sysaria.sdk.base.IPayPlugin;
import com.sysaria.sdk.base.SDKBridge;
import com.sysaria.sdk.base.SGameLog;
import com.sysaria.sdk.base.callback.IPluginCallback;
import com.sysaria.sdk.base.model.SZOrderInfo;
import com.sysaria.sdk.base.model.SZPayChannelInfo;
import com.sysaria.sdk.base.model.SZRoleInfo;
import com.sysaria.sdk.external.SZSDK;
import com.sysaria.sdk.internal.SZSDKHelper;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DDTPlugin implements IApplication, IActivity, ILoginPlugin, IPayPlugin, IAnalyticPlugin {

    private final String TAG = "DDTPlugin";

    /**
     * The activity from init. onActivityResult and updateRoleInfo both use it, so init must have
     * run before either.
     */
    private Activity mActivity;
    /**
     * Parsed from the config's app_id. It stays 0 when the config or the id is missing, and it is
     * passed to KLSDK by init, login and pay.
     */
    private int ddtAppId;
    private String ddtAppKey;
    /**
     * One callback per operation, replaced on each call. The listeners read the field only when
     * they fire, so a second call made before the first one answers sends the first result to the
     * newer callback.
     */
    private IPluginCallback initCallback;
    private IPluginCallback exitCallback;
    private IPluginCallback loginCallback;
    private IPluginCallback logoutCallback;
    private IPluginCallback payCallback;

    private DDTConfig ddtConfig;

    /**
     * Created empty in init and returned by getPayChannelInfo, which therefore returns null before
     * init.
     */
    private SZPayChannelInfo payChannelInfo;

    /**
     * The application hooks only log. KLSDK is not started until init.
     */
    @Override
    public void onAppCreate(Application application) {
        SGameLog.e(TAG, "dadatu application onCreate");
    }

    @Override
    public void onAppAttachBaseContext(Context base, Application application) {
        SGameLog.e(TAG, "dadatu application attachBaseContext");
    }

    @Override
    public void init(final Activity activity, IPluginCallback callback) {
        this.mActivity = activity;
        this.initCallback = callback;

        payChannelInfo = new SZPayChannelInfo();

        SGameLog.e(TAG, "dadatu init()");

        // The loader may return null. In that case the id stays 0, the key stays null, and init
        // still starts KLSDK with those values.
        ddtConfig = SZSDKHelper.getThirdConfig(activity, DDTConfig.class);
        if (ddtConfig != null) {
            String appId = ddtConfig.getApp_id();

            if (!TextUtils.isEmpty(appId)) {
                // app_id must be a plain decimal integer. Text such as "12a" makes parseInt throw,
                // which aborts init before KLSDK starts.
                ddtAppId = Integer.parseInt(appId);
            }

            ddtAppKey = ddtConfig.getApp_key();
        }

        SGameLog.e(TAG, "dadatu appId:" + ddtAppId);

        KLSDK.getInstance().openLog(activity, true);
        // The init result arrives through this listener: Success reports 10000 with no message,
        // and fail reports 10001 with the library's message.
        KLSDK.getInstance().initInterface(activity, ddtAppId, ddtAppKey, new InitListener() {

            @Override
            public void Success(String msg) {
                SGameLog.e(TAG, "dadatu init success " + msg);
                if (initCallback != null) {
                    initCallback.onFinished(10000, null);
                }
            }

            @Override
            public void fail(String msg) {
                SGameLog.e(TAG, "dadatu init failed " + msg);
                if (initCallback != null) {
                    initCallback.onFinished(10001, msg);
                }
            }
        });

        // 监听注销监听
        KLSDK.getInstance().setUserListener(new UserApiListenerInfo() {

            @Override
            public void onLogout(final Object o) {

                // The handler runs on the UI thread of the activity given to init, whatever thread
                // the listener fires on. It uses the callback stored by logout() if there is one,
                // otherwise it notifies the bridge directly. The field is never cleared, so after
                // one logout() call every later logout goes to that callback.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        SGameLog.e(TAG, "dadatu onLogout " + o + " " + Thread.currentThread().getName());
                        if (logoutCallback != null) {
                            logoutCallback.onFinished(10000, "注销成功");
                        } else {
                            SDKBridge.callSDKLogoutSuccess();
                        }
                    }
                });
            }
        });
    }

    @Override
    public void exit(Activity activity, final IPluginCallback callback) {
        this.exitCallback = callback;

        KLSDK.getInstance().exit(activity, new IKLExitListener() {
            @Override
            public void exitSuccess(String msg) {
                SGameLog.e(TAG, "dadatu exit success " + msg);
                if (exitCallback != null) {
                    exitCallback.onFinished(10000, null);
                }
                // The process is killed as soon as the callback returns, so the callback must
                // finish its work synchronously. On failure the code only logs and never calls the
                // callback.
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            }

            @Override
            public void fail(String msg) {
                SGameLog.e(TAG, "dadatu exit failed " + msg);
            }
        });
    }

    @Override
    public void login(Activity activity, IPluginCallback callback, SZRoleInfo roleInfo) {
        this.loginCallback = callback;
        KLSDK.getInstance().login(activity, ddtAppId, ddtAppKey, new IDdtListener<LoginMessageInfo>() {
            @Override
            public void onSuccess(LoginMessageInfo loginMessageInfo) {
                // Only a non-null success object reaches the callback. No failure method is
                // overridden here, so a failed login produces no callback from this class.
                if (loginMessageInfo != null) {
                    String result = loginMessageInfo.getResult();
                    String msg = loginMessageInfo.getMsg();
                    String gametoken = loginMessageInfo.getGametoken();
                    String time = loginMessageInfo.getTime();
                    String uid = loginMessageInfo.getUid();
                    String sessid = loginMessageInfo.getSessid();
                    SGameLog.e(TAG, "dadatu login success: result-" + result + "|msg" + msg + "|time" + time + "|uid" + uid);

                    // The result JSON carries uid, token and an ext query string; for example,
                    // time 1700 and sessid ab give "time=1700&sessid=ab". A JSONException is only
                    // printed, and the partly filled object is still sent.
                    JSONObject data = new JSONObject();
                    try {
                        data.put("uid", uid);
                        data.put("token", gametoken);
                        data.put("ext", "time=" + time + "&sessid=" + sessid);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    if (loginCallback != null) {
                        loginCallback.onFinished(10000, data.toString());
                    }

                }
            }

        });
    }

    @Override
    public void logout(Activity activity, IPluginCallback callback) {
        // switchAccount reports nothing back here. The result arrives later through the user
        // listener set in init, which reads this stored callback.
        this.logoutCallback = callback;
        KLSDK.getInstance().switchAccount();
    }

    /**
     * 上报数据
     */
    public void updateRoleInfo(Boolean isCreateRole, SZRoleInfo roleInfo, IPluginCallback callback) {

        if (roleInfo == null) {
            return;
        }

        SGameLog.e(TAG, "dadatu updateRoleInfo type:" + roleInfo.getType());

        String sceneId = null;

        // Role types 1, 2 and 3 map to createRole, enterServer and levelUp. Any other type leaves
        // sceneId null, and the method returns without reporting.
        switch (roleInfo.getType()) {
            case 1:
                sceneId = "createRole";
                break;
            case 2:
                sceneId = "enterServer";
                break;
            case 3:
                sceneId = "levelUp";
                break;
        }

        if (TextUtils.isEmpty(sceneId)) {
            SGameLog.e(TAG, "dadatu updateRoleInfo type Don't need upload");
            return;
        }

        // Missing values get fixed defaults before upload: server id 0 becomes zone "1", and empty
        // name, id, level, server name and vip become "kk", "11", "1", "1区" and "1". For example,
        // type 2 with server id 0 and no name sends enterServer, zone 1 and name kk.
        String roleZoneId = roleInfo.getRoleServerId() == 0 ? "1" : "" + roleInfo.getRoleServerId();
        String roleName = TextUtils.isEmpty(roleInfo.getRoleName()) ? "kk" : roleInfo.getRoleName();
        String roleId = TextUtils.isEmpty(roleInfo.getRoleId()) ? "11" : roleInfo.getRoleId();
        String roleLevel = TextUtils.isEmpty(roleInfo.getRoleLevel()) ? "1" : roleInfo.getRoleLevel();
        String roleZoneName = TextUtils.isEmpty(roleInfo.getServerName()) ? "1区" : roleInfo.getServerName();
        String vip = TextUtils.isEmpty(roleInfo.getVipLevel()) ? "1" : roleInfo.getVipLevel();
        String balance = TextUtils.isEmpty(roleInfo.getCoin()) ? "" : roleInfo.getCoin();
        String partyname = TextUtils.isEmpty(roleInfo.getPartyName()) ? "" : roleInfo.getPartyName();

        RoleData roleData = new RoleData();
        roleData.setScene_Id(sceneId);
        roleData.setRoleid(roleId);
        roleData.setRolename(roleName);
        roleData.setRolelevel(roleLevel);
        roleData.setZoneid(roleZoneId);
        roleData.setZonename(roleZoneName);
        roleData.setBalance(balance);
        roleData.setVip(vip);
        roleData.setPartyname(partyname);

        roleData.setRolectime(""); //角色创建时间
        roleData.setRolelevelmtime("");//角色升级时间

        // Sent with the activity stored by init rather than a passed-in one, so init must have run
        // first.
        KLSDK.getInstance().setExtData(mActivity, roleData);
    }

    @Override
    public void pay(Activity activity, IPluginCallback callback, SZOrderInfo orderInfo) {
        this.payCallback = callback;
        String orderId = "";
        SGameLog.e(TAG, "dadatu call pay " + Thread.currentThread().getName());

        // itemJson 形如 {"order_id":"..."}
        String channelPrivateInfo = orderInfo.getItemJson();
        try {
            JSONObject jsonObject = new JSONObject(channelPrivateInfo);
            // If itemJson is not valid JSON or has no order_id, the order id stays empty and
            // payment still goes ahead with an empty bill number.
            orderId = jsonObject.getString("order_id");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String price = orderInfo.getItemPrice();
        String amount = "";
        if (!TextUtils.isEmpty(price)) {
            // The price is cut to whole units by a float parse followed by an int cast, so "30.0"
            // gives "30" and "6.5" gives "6". An empty price leaves the amount empty, and a
            // non-numeric price throws.
            amount = "" + (int) Float.parseFloat(price);
        }

        PaymentInfo payInfo = new PaymentInfo();
        payInfo.setAppid(ddtAppId);
        payInfo.setAppKey(ddtAppKey);

        payInfo.setAgent("");       // 渠道号
        payInfo.setAmount(amount);     // 商品价格
        payInfo.setBillno(orderId);     // 订单号
        payInfo.setExtrainfo(orderId); // 游戏的订单号
        payInfo.setSubject(orderInfo.getItemName());     // 商品名称

        payInfo.setIstest("0"); // 0:正式环境 1:测试环境

        // Role fields come from SZSDK.getRoleInfo(). When that returns null, they are left unset
        // on the PaymentInfo.
        SZRoleInfo roleInfo = SZSDK.getInstance().getRoleInfo();

        if (roleInfo != null) {
            payInfo.setRoleid(roleInfo.getRoleId());    // 人物id
            payInfo.setRolename(roleInfo.getRoleName());  // 人物名称
            payInfo.setRolelevel(roleInfo.getRoleLevel()); // 人物等级
            payInfo.setServerid("" + roleInfo.getRoleServerId());   // 区的编号
        }
        payInfo.setUid("");         // 用户uid
        //调用支付接口
        KLSDK.getInstance().payment(activity, payInfo, new ApiListenerInfo() {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                SGameLog.e(TAG, "dadatu pay onSuccess");
                if (o != null) {
                    SGameLog.e(TAG, "dadatu pay onSuccess response" + o);
                    if (payCallback != null) {
                        payCallback.onFinished(10000, "支付成功");
                    }
                }
            }
        });
    }

    @Override
    public boolean isSupportPay(Activity ctx) {
        // Always reports that pay is supported, without checking the activity.
        return true;
    }

    @Override
    public SZPayChannelInfo getPayChannelInfo() {
        return payChannelInfo;
    }

    /**
     * This hook and those below pass the event straight to the KLSDK singleton and keep no state
     * here.
     */
    @Override
    public void onCreate(Activity ctx) {
        SGameLog.e(TAG, "dadatu onCreate()");
        KLSDK.getInstance().onCreate(ctx);
    }

    @Override
    public void onStart(Activity ctx) {
        KLSDK.getInstance().onStart(ctx);
    }

    @Override
    public void onResume(Activity ctx) {
        KLSDK.getInstance().onResume(ctx);
    }

    @Override
    public void onRestart(Activity ctx) {
        KLSDK.getInstance().onRestart(ctx);
    }

    @Override
    public void onPause(Activity ctx) {
        KLSDK.getInstance().onPause(ctx);
    }

    @Override
    public void onStop(Activity ctx) {
        KLSDK.getInstance().onStop(ctx);
    }

    @Override
    public void onDestroy(Activity ctx) {
        KLSDK.getInstance().onDestroy(ctx);
    }

    @Override
    public void onNewIntent(Intent intent) {
        KLSDK.getInstance().onNewIntent(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that arrive before init are dropped, because KLSDK is given the stored activity
        // rather than one passed in here.
        if (mActivity != null) {
            KLSDK.getInstance().onActivityResult(mActivity, requestCode, resultCode, data);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        KLSDK.getInstance().onConfigurationChanged(newConfig);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        KLSDK.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void trackEvent(String eventID, Map<String, Object> eventParam) {
    }
}
