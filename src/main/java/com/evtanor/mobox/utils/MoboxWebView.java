/*
 * Keeps link navigation inside the given WebView and drives a progress bar from its page events:
 * the bar is shown on construction and when each page starts, and hidden when a page finishes, at
 * which point the finished URL is also published as ChangeWebviewPageEvent.
 */
package com.evtanor.mobox.utils;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.evtanor.mobox.business.event.EventManager;
import com.evtanor.mobox.data.event.weblink.ChangeWebviewPageEvent;

public class MoboxWebView extends WebViewClient {

    private static final String TAG = "MoboxWebView";
    private ProgressBar progressBar;

    public MoboxWebView(ProgressBar progressBar) {
        this.progressBar = progressBar;
        progressBar.setVisibility(View.VISIBLE);
    }

    //show the web page in webview but not in web browser
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Loading the URL here and returning true keeps the navigation in this view, so no browser
        // app is launched.
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        progressBar.setVisibility(View.GONE);
        // Published after the bar is hidden, carrying the URL that finished loading.
        EventManager.publishEvent(TAG, new ChangeWebviewPageEvent(url));

    }

}
