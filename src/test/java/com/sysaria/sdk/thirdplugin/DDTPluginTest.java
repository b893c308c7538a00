/*
 * Checks DDTPlugin by what reaches the channel SDK, whose calls each log under the tag KLSDK, and
 * by what the game is answered, kept in answers as "code msg" strings. Static state (the KLSDK
 * instance, SZSDK's role, SDKBridge's callback) outlives a test, so tests that depend on it set it
 * themselves, and most start with init so the channel is set up.
 */
package com.sysaria.sdk.thirdplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.ddtsdk.KLSDK;
import com.ddtsdk.listener.ApiListenerInfo;
import com.ddtsdk.model.data.PaymentInfo;
import com.sysaria.sdk.base.SDKBridge;
import com.sysaria.sdk.base.callback.IPluginCallback;
import com.sysaria.sdk.base.model.SZOrderInfo;
import com.sysaria.sdk.base.model.SZRoleInfo;
import com.sysaria.sdk.external.SZSDK;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class DDTPluginTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final DDTPlugin plugin = new DDTPlugin();
    private final List<String> answers = new ArrayList<>();
    /**
     * String concatenation turns a null msg into "null", so "10000 null" means success with no
     * message.
     */
    private final IPluginCallback callback = (code, msg) -> answers.add(code + " " + msg);

    /** What reached the channel SDK, as its stand-in logs it. */
    private static String channelLog() {
        return ShadowLog.getLogsForTag("KLSDK").stream().map(log -> log.msg).collect(Collectors.joining("\n"));
    }

    /** The channel answers payments as paid: test code alone. */
    static class PaidKLSDK extends KLSDK {
        /**
         * A subclass may write KLSDK's protected static instance, so this swaps what getInstance
         * returns.
         */
        static void install(KLSDK sdk) {
            instance = sdk;
        }

        @Override
        public void payment(Context context, PaymentInfo payInfo, ApiListenerInfo listener) {
            // super answers onSuccess(null) first; the single expected answer shows the plugin
            // stays silent on null and answers only the second call.
            super.payment(context, payInfo, listener);
            listener.onSuccess("paid");
        }
    }

    /**
     * Every field filled, roleServerId 7, so each can be found in the channel JSON.
     */
    private static SZRoleInfo role(int type) {
        SZRoleInfo role = new SZRoleInfo();
        role.setType(type);
        role.setRoleServerId(7);
        role.setRoleId("r1");
        role.setRoleName("hero");
        role.setRoleLevel("30");
        role.setServerName("S7");
        role.setVipLevel("5");
        role.setCoin("88");
        role.setPartyName("guild");
        return role;
    }

    private SZOrderInfo order(String itemJson, String price) {
        SZOrderInfo order = new SZOrderInfo();
        order.setItemJson(itemJson);
        order.setItemPrice(price);
        order.setItemName("60 gems");
        return order;
    }

    @Test
    public void initHandsTheConfigToTheChannel() {
        plugin.init(activity, callback);
        assertEquals(List.of("10000 null"), answers);
        // appId 1001 and the key come from the test assets' config file.
        assertTrue(channelLog().contains("initInterface appId=1001 appKey=sample_app_key"));
    }

    @Test
    public void initWithoutConfigFailsWithTheReason() {
        // System assets lack the config file; the expected answer shows the plugin then passes
        // appId 0 and relays the channel's reason in a 10001 answer.
        Activity noConfig = new Activity() {
            @Override
            public AssetManager getAssets() {
                return Resources.getSystem().getAssets();
            }
        };
        plugin.init(noConfig, callback);
        assertEquals(List.of("10001 invalid app id 0"), answers);
    }

    @Test
    public void loginAnswersTheAccount() throws Exception {
        // init must accept a null callback; only login's answer is collected.
        plugin.init(activity, null);
        plugin.login(activity, callback, null);
        assertTrue(answers.get(0).startsWith("10000 "));
        // substring(6) skips "10000 ", leaving the JSON answer.
        JSONObject data = new JSONObject(answers.get(0).substring(6));
        assertFalse(data.getString("uid").isEmpty());
        assertFalse(data.getString("token").isEmpty());
        // ext joins the channel's login time in whole seconds and its session id.
        assertTrue(data.getString("ext").matches("time=\\d+&sessid=.+"));
    }

    @Test
    public void logoutAskedByTheGame() {
        plugin.init(activity, null);
        // A game-started logout answers through the callback passed to logout itself.
        plugin.logout(activity, callback);
        assertEquals(List.of("10000 注销成功"), answers);
    }

    @Test
    public void logoutStartedByTheChannelReachesTheGameThroughSDKBridge() {
        plugin.init(activity, null);
        SDKBridge.setLogoutCallback(callback);
        // The channel's own switch reaches the user listener the plugin set in init, and the game
        // hears of it only through SDKBridge, whose callSDKLogoutSuccess sends 10000 and null.
        KLSDK.getInstance().switchAccount();
        assertEquals(List.of("10000 null"), answers);
    }

    @Test
    public void roleReportsMapTypesToScenesWithDefaultsForBlankFields() {
        plugin.init(activity, null);
        // Only type is set: blank strings get defaults, roleServerId 0 gives zone 1, and balance
        // and partyname stay empty; each match stops before the brace, so any later keys are left
        // open.
        SZRoleInfo blank = new SZRoleInfo();
        blank.setType(1);
        plugin.updateRoleInfo(true, blank, null);
        assertTrue(channelLog().contains("{\"scene_Id\":\"createRole\",\"roleid\":\"11\",\"rolename\":\"kk\",\"rolelevel\":\"1\","
                + "\"zoneid\":\"1\",\"zonename\":\"1区\",\"balance\":\"\",\"vip\":\"1\",\"partyname\":\"\""));
        plugin.updateRoleInfo(false, role(2), null);
        assertTrue(channelLog().contains("{\"scene_Id\":\"enterServer\",\"roleid\":\"r1\",\"rolename\":\"hero\",\"rolelevel\":\"30\","
                + "\"zoneid\":\"7\",\"zonename\":\"S7\",\"balance\":\"88\",\"vip\":\"5\",\"partyname\":\"guild\""));
        plugin.updateRoleInfo(false, role(3), null);
        assertTrue(channelLog().contains("\"scene_Id\":\"levelUp\""));

        // Clears what came before, so the empty log shows type 4 and a null role send nothing.
        ShadowLog.reset();
        plugin.updateRoleInfo(false, role(4), null);
        plugin.updateRoleInfo(false, null, null);
        assertEquals("", channelLog());
    }

    @Test
    public void payHandsTheOrderAndStoredRoleToTheChannel() {
        plugin.init(activity, null);
        // pay takes the role from SZSDK, not from the order.
        SZSDK.getInstance().setRoleInfo(role(2));

        plugin.pay(activity, callback, order("{\"order_id\":\"o-1\"}", "6.00"));
        // "6.00" becomes "6", order_id fills both billno and extrainfo, roleServerId 7 becomes
        // serverid "7", and agent and uid are empty.
        assertTrue(channelLog().contains("payment {\"appid\":1001,\"appKey\":\"sample_app_key\",\"agent\":\"\",\"amount\":\"6\","
                + "\"billno\":\"o-1\",\"extrainfo\":\"o-1\",\"subject\":\"60 gems\",\"istest\":\"0\",\"roleid\":\"r1\","
                + "\"rolename\":\"hero\",\"rolelevel\":\"30\",\"serverid\":\"7\",\"uid\":\"\"}"));
        // The default channel answers onSuccess(null), so no answer reaches the game.
        assertEquals(List.of(), answers);

        KLSDK unpaid = KLSDK.getInstance();
        PaidKLSDK.install(new PaidKLSDK());
        try {
            plugin.pay(activity, callback, order("{\"order_id\":\"o-2\"}", "6.00"));
        } finally {
            // Restores the shared instance, which would otherwise stay paid for later tests.
            PaidKLSDK.install(unpaid);
        }
        assertEquals(List.of("10000 支付成功"), answers);
    }

    @Test
    public void payWithMalformedOrderOddPriceAndNoRole() {
        // Cleared because other tests leave a role in the shared singleton.
        SZSDK.getInstance().setRoleInfo(null);
        plugin.pay(activity, callback, order("not json", "9.99"));
        // Text that isn't JSON leaves billno and extrainfo empty, "9.99" becomes "9", cut rather
        // than rounded, and with no role the role keys are absent, as Gson omits null fields.
        assertTrue(channelLog().contains("\"amount\":\"9\",\"billno\":\"\",\"extrainfo\":\"\",\"subject\":\"60 gems\",\"istest\":\"0\",\"uid\":\"\"}"));

        plugin.pay(activity, callback, order("{}", ""));
        // An empty price gives an empty amount, and {} without order_id an empty billno.
        assertTrue(channelLog().contains("\"amount\":\"\",\"billno\":\"\","));
    }

    @Test
    public void exitAnswersBeforeTheProcessEnds() {
        try {
            // The callback throws so exit stops right after answering and never goes on to end the
            // process; fail() shows the throw was not swallowed.
            plugin.exit(activity, (code, msg) -> {
                callback.onFinished(code, msg);
                throw new IllegalStateException("keeps the test JVM from ending");
            });
            fail();
        } catch (IllegalStateException expected) {
        }
        assertEquals(List.of("10000 null"), answers);
    }

    @Test
    public void lifecycleAndAppHooksReachTheChannel() {
        plugin.onAppAttachBaseContext(activity, activity.getApplication());
        plugin.onAppCreate(activity.getApplication());
        assertEquals(2, ShadowLog.getLogsForTag("DDTPlugin").size());

        plugin.onActivityResult(1, 2, null);
        assertEquals("dropped before init", "", channelLog());

        plugin.init(activity, null);
        // Clears init's own channel lines so the match starts at onCreate.
        ShadowLog.reset();
        plugin.onCreate(activity);
        plugin.onStart(activity);
        plugin.onResume(activity);
        plugin.onRestart(activity);
        plugin.onPause(activity);
        plugin.onStop(activity);
        plugin.onDestroy(activity);
        plugin.onNewIntent(new Intent("open"));
        plugin.onActivityResult(1, 2, null);
        plugin.onConfigurationChanged(new Configuration());
        plugin.onRequestPermissionsResult(3, new String[] {"p"}, new int[] {0});
        // Every hook reaches the channel once, in call order, with its arguments; the
        // configuration's text varies, so .* stands for it.
        assertTrue(channelLog().matches("onCreate\nonStart\nonResume\nonRestart\nonPause\nonStop\nonDestroy\n"
                + "onNewIntent Intent \\{ act=open }\nonActivityResult 1 2 null\nonConfigurationChanged .*\n"
                + "onRequestPermissionsResult 3 \\[p] \\[0]"));
    }

    @Test
    public void payChannelAfterInitAndEventsAccepted() {
        assertNull(plugin.getPayChannelInfo());
        plugin.init(activity, null);
        assertTrue(plugin.isSupportPay(activity));
        assertNotNull(plugin.getPayChannelInfo());
        plugin.trackEvent("level", null);
    }
}
