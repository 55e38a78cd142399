/*
 * Hosts a full-size WebView that loads forum pages, keeps navigation under the forum address
 * inside the view and sends every other link to the external browser. When a forum page finishes
 * loading, the page's logincheck() script runs and its result goes to a LoginCheckCallback.
 * setForumData loads a page unless the public blocked flag is set.
 */
package com.pelnomex.QPP.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.ForumValue;
import com.pelnomex.QPP.utils.IntentHelper;

import config.AppConfig;
import forum.LoginCheckCallback;
import uiutils.ColorUtils;

public final class ForumPage extends ConstraintLayout {

    public static final int DEFAULT_STATE = 0;
    public boolean blocked = false;
    /**
     * Prefix for in-app URLs: the configured forum URL with every question mark removed, matched
     * with startsWith against each URL.
     */
    public final String loginUrlMarker = AppConfig.FORUM_URL.replaceAll("[?]", "");
    public final WebView webView;
    public interface ForumListener{}

    @SuppressLint("SetJavaScriptEnabled")
    public ForumPage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        WebViewClient client = new WebViewClient() {
            @Override
            public final void onPageFinished(WebView view, String url) {
                // Only pages under the forum prefix get the login script, and the callback
                // receives this ForumPage so it can act on the view.
                if (url.startsWith(loginUrlMarker)) {
                    webView.evaluateJavascript(
                            "javascript:logincheck()", new LoginCheckCallback(ForumPage.this));
                }
            }

            @Override
            public final boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Forum pages stay in the web view, everything else is handed off
                if (url.startsWith(loginUrlMarker)) {
                    super.shouldOverrideUrlLoading(view,url);
                    // Returning false lets the WebView load the URL itself; returning true below
                    // stops it once the link has been passed to the browser.
                    return false;
                }else {
                    IntentHelper.openUrlInBrowser(
                            getContext(),
                            url);
                }
                return true;
            }
        };


        webView  =new WebView(context);
        webView.setBackgroundColor(ColorUtils.getColor(getContext(),R.attr.background_page));
        // A fixed 100% text zoom keeps page text from scaling with the system font size setting.
        webView.getSettings().setTextZoom(100);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setLayoutParams(new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        addView(webView);
        // The client is attached only after webView has been assigned, so its callbacks, which use
        // that field, find it set.
        webView.setWebViewClient(client);
    }

    public ForumPage(Context context) {
        this(context,null);
    }

    public ForumPage(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setForumData(ForumValue forumData) {
        // A blocked page ignores new data and keeps whatever is already loaded.
        if (blocked) return;
        webView.loadUrl(forumData.getUrl());
    }

    public void setListener(ForumListener listener) {

    }

    public void setWebViewVisibility(boolean visibility){
        // false uses GONE rather than INVISIBLE, so the web view also gives up its layout space.
        int visible = visibility ? VISIBLE : GONE;
        webView.setVisibility(visible);
    }
}
