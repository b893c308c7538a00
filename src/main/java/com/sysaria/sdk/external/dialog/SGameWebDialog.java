/*
 * Dialog whose only content is a WebView made and pointed at the url in the constructor; its
 * SGameWebViewClient, built with this dialog, answers the WebView's link checks through
 * handleShouldOverrideUrlLoading, as the tests show.
 */
package com.sysaria.sdk.external.dialog;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.sysaria.sdk.base.SGameLog;

/**
 * The SDK's web page dialog. Web addresses load in place; any other scheme goes to the system.
 */
public class SGameWebDialog extends Dialog {

    public SGameWebDialog(Context context, String url) {
        super(context);
        WebView webView = new WebView(context);
        webView.setWebViewClient(new SGameWebViewClient(this));
        webView.loadUrl(url);
        setContentView(webView);
    }

    /**
     * Returns false for an http or https address, so the WebView loads it. Any other scheme, such
     * as weixin:// or tel:, is handed to the system as an ACTION_VIEW intent.
     */
    boolean handleShouldOverrideUrlLoading(String url) {
        Uri uri = Uri.parse(url);
        // Null for text with no scheme, such as a bare path; equalsIgnoreCase then gives false, so
        // such text is sent to the system too.
        String scheme = uri.getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            return false;
        }
        try {
            getContext().startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            SGameLog.e("webview load: no app for " + url);
        }
        return true;
    }
}
