/*
 * Drives one DDTPlugin through the calls a game makes, in their order: app and activity hooks,
 * init, login, role report, payment, a web page, logout and exit. Answers are printed, not
 * asserted, so only a thrown exception fails the run.
 */
package com.sysaria.sdk;

import android.app.Activity;

import com.sysaria.sdk.base.callback.IPluginCallback;
import com.sysaria.sdk.base.model.SZOrderInfo;
import com.sysaria.sdk.base.model.SZRoleInfo;
import com.sysaria.sdk.external.SZSDK;
import com.sysaria.sdk.external.dialog.SGameWebDialog;
import com.sysaria.sdk.thirdplugin.DDTPlugin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README example: what the SDK core and the game do with the plugin, under Robolectric.
 * exit comes last and ends the process, as it does in a game.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void run() {
        // setup() takes the activity through create, start and resume, so the dialog can show on
        // it.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        IPluginCallback print = (code, msg) -> System.out.println("callback: " + code + " " + msg);

        DDTPlugin plugin = new DDTPlugin();
        plugin.onAppCreate(activity.getApplication());
        plugin.onCreate(activity);
        plugin.init(activity, print);
        plugin.login(activity, print, null);

        SZRoleInfo role = new SZRoleInfo();
        role.setType(2);
        role.setRoleServerId(3);
        role.setRoleId("80001");
        role.setRoleName("hero");
        // Stored before pay, since the tests expect pay to take roleid, rolename and serverid from
        // SZSDK, not from the order.
        SZSDK.getInstance().setRoleInfo(role);
        plugin.updateRoleInfo(false, role, print);

        SZOrderInfo order = new SZOrderInfo();
        // The tests expect order_id to become the channel's billno and extrainfo.
        order.setItemJson("{\"order_id\":\"GAME-ORDER-1\"}");
        order.setItemPrice("6.00");
        order.setItemName("60 gems");
        plugin.pay(activity, print, order);

        SGameWebDialog page = new SGameWebDialog(activity, "https://example.com/notice");
        page.show();
        System.out.println("web page dialog showing: " + page.isShowing());

        plugin.logout(activity, print);
        plugin.exit(activity, print);
    }
}
