/*
 * Checks the dialog's link routing under Robolectric, whose ShadowWebView records loads and the
 * client instead of rendering: web links stay in place, other schemes leave as ACTION_VIEW
 * intents, nulls are let through, SSL errors cancel, and a scheme nothing handles is still
 * claimed.
 */
package com.sysaria.sdk.external.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class SGameWebDialogTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void pageLoadsWebLinksInPlaceAndHandsOtherSchemesToTheSystem() {
        SGameWebDialog page = new SGameWebDialog(activity, "https://example.com/notice");
        page.show();
        // setContentView made the WebView the one child of the content frame.
        WebView webView = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        ShadowWebView shadow = shadowOf(webView);
        assertEquals("https://example.com/notice", shadow.getLastLoadedUrl());
        SGameWebViewClient client = (SGameWebViewClient) shadow.getWebViewClient();

        assertFalse(client.shouldOverrideUrlLoading(webView, "https://example.com/next"));
        // Null here proves no intent was started for the web link.
        assertNull(shadowOf(activity).getNextStartedActivity());

        assertTrue(client.shouldOverrideUrlLoading(webView, "weixin://wap/pay?prepayid=1"));
        // The dialog's context wraps the activity, so the intent is recorded on the activity's
        // shadow.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("weixin://wap/pay?prepayid=1", started.getDataString());
    }

    @Test
    public void nullRequestOrUrlIsLeftToTheWebView() {
        // A null dialog would throw if reached, so passing proves null input is answered before
        // the dialog is asked.
        SGameWebViewClient client = new SGameWebViewClient(null);
        assertFalse(client.shouldOverrideUrlLoading(null, (WebResourceRequest) null));
        assertFalse(client.shouldOverrideUrlLoading(null, (String) null));
    }

    @Test
    public void sslErrorIsCancelled() {
        boolean[] cancelled = {false};
        new SGameWebViewClient(null).onReceivedSslError(null, new SslErrorHandler() {
            @Override
            public void cancel() {
                cancelled[0] = true;
            }
        }, null);
        assertTrue(cancelled[0]);
    }

    @Test
    public void schemeThatNoAppTakesIsStillHandled() {
        // Makes startActivity throw ActivityNotFoundException for an intent no activity resolves,
        // driving the catch branch.
        shadowOf(activity.getApplication()).checkActivities(true);
        assertTrue(new SGameWebDialog(activity, "https://example.com/").handleShouldOverrideUrlLoading("alipays://platformapi/startapp"));
        // The logged url proves the catch branch ran, while the true above shows the link was
        // still claimed.
        assertTrue(ShadowLog.getLogsForTag("SGameLog").get(0).msg.contains("alipays://platformapi/startapp"));
    }
}
