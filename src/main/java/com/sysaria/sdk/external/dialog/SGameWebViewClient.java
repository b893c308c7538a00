/*
 * Watches page loads in the dialog's WebView. Load errors and HTTP errors are only logged, and a
 * TLS certificate error stops the load. Each navigation URL is handed to the owning
 * SGameWebDialog: if handleShouldOverrideUrlLoading returns false the WebView loads the URL
 * itself, and if it returns true the dialog takes it over.
 */
package com.sysaria.sdk.external.dialog;

import android.annotation.TargetApi;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sysaria.sdk.base.SGameLog;

class SGameWebViewClient extends WebViewClient {

    /**
     * Request-based error callback. The description and error code are only logged, and a null
     * error is skipped so that building the log line cannot throw.
     */
    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error)
    {
        super.onReceivedError(view, request, error);
        if (error != null)
        {
            SGameLog.e("webview load: target version onReceivedError " + error.getDescription() + " " + error.getErrorCode());
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse)
    {
    	super.onReceivedHttpError(view, request, errorResponse);
    	// Logs the status code with the reason phrase appended directly after it, with no space
    	// between them.
    	if (errorResponse != null)
    	{
    		SGameLog.e("webview load: target version onReceivedHttpError " 
    					+ errorResponse.getStatusCode() + errorResponse.getReasonPhrase() + " ");
    	}
    }

    /**
     * Calling cancel() rather than proceed() means a page with any certificate error never loads,
     * whatever the error type.
     */
    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError){
        // 证书校验失败时终止加载
        sslErrorHandler.cancel();
    }

    /**
     *
     *  api 版本大于21的
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
    	
        SGameLog.e( "webview load: target version 21");
    	
    	// A null request or null URL returns false, so the WebView handles the navigation itself
    	// and no null reaches the dialog.
    	if (request == null) {
    		return false;
    	}
    	
    	Uri uri = request.getUrl();
    	if (uri == null) {
    		return false;
    	}
    	
        String url = uri.toString();
        SGameLog.e("webview load: target version 21 " + url);
        return owner.handleShouldOverrideUrlLoading(url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description,
                                String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);

        SGameLog.e("webview load: target version onReceivedError2 " + description + " " + errorCode + " " + failingUrl);
    }

    /**
     *  api 在17 - 21之间的
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        SGameLog.e( "webview load: target version 17" + url);
        if (url == null) {
            return false;
        }
        return owner.handleShouldOverrideUrlLoading(url);
    }

    SGameWebViewClient(SGameWebDialog owner)
    {
        this.owner = owner;
    }
    
    /**
     * The dialog that owns this client and makes every URL-handling decision. It is set once in
     * the constructor.
     */
    final SGameWebDialog owner;
}
