/*
 * Shows a module's web address in a WebView, with back, forward, home and refresh buttons and an
 * address bar above it. onCreate sets up the action bar, attaches a WebLinkPresenter, turns on
 * JavaScript and sends an address ending in ".pdf" through the online viewer. It then loads the
 * page, wires the buttons and, when tracking is on, reports the load to analytics. When the
 * presenter receives a page-change event, it calls checkWebviewStatus with the new URL. That
 * method refreshes the address bar and sets the three enable flags the click listeners read,
 * tinting each button white or grey. mWebURL, after any PDF rewrite, serves as the home page.
 */
package com.evtanor.mobox.ui.module.web_link;

import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.evtanor.mobox.R;
import com.evtanor.mobox.data.analytics.AnalyticsManager;
import com.evtanor.mobox.data.analytics.AnalyticsManagerFactory;
import com.evtanor.mobox.databinding.ActivityWebLinkBinding;
import com.evtanor.mobox.ui.module.ModuleActivity;
import com.evtanor.mobox.utils.MoboxWebView;

import java.util.Map;

public class WebLinkActivity extends ModuleActivity implements WebLinkMvpView {
    private ActivityWebLinkBinding mBinding;
    private WebLinkPresenter mPresenter;

    private String mWebURL;
    /**
     * The flags start false, so back, forward and home clicks do nothing until the first
     * checkWebviewStatus call sets them.
     */
    private boolean goBackEnabled = false;
    private boolean goForwardEnabled = false;
    private boolean goHomeEnabled = false;
    /**
     * The module URL is appended encoded, so a PDF link carrying its own query string reaches the
     * viewer whole.
     */
    private String mPdfViewer = "https://docs.google.com/viewer?url=";

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_web_link);

        setSupportActionBar(mBinding.weblinkAppbar);

        // mModule is inherited from ModuleActivity and is read here for the title, and later for
        // the address and analytics.
        getSupportActionBar().setTitle(mModule.getTitle());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mPresenter = new WebLinkPresenter();
        // The view stays attached until onDestroy calls detachView.
        mPresenter.attachView(this);

        mBinding.weblinkWebview.getSettings().setJavaScriptEnabled(true);
        mBinding.weblinkWebview.setWebViewClient(new MoboxWebView(mBinding.newsProgressRing));

        mWebURL = mModule.getWebURL();
        if (mWebURL.endsWith(".pdf")) {
            // if the link address is a .pdf file, use the pdf viewer to view it
            mWebURL = mPdfViewer + Uri.encode(mModule.getWebURL());
        }
        mBinding.weblinkWebview.loadUrl(mWebURL);
        // The bar starts with the rewritten address, so refresh before any page change reloads the
        // viewer URL, not the raw PDF link.
        mBinding.weblinkAddressBar.setText(mWebURL);
        initListeners();

        // Nothing is tracked when tracking is off. Otherwise one state and one action carrying the
        // module title are sent on each creation.
        if (AnalyticsManagerFactory.isTrackingEnabled()) {
            AnalyticsManager analytics = AnalyticsManagerFactory.get();

            analytics.trackState("Link Module Loaded");
            Map<String, Object> context = analytics.getDefaultAnalyticsContext();
            context.put("module.name", mModule.getTitle());
            analytics.trackAction("Module loads", context);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }

    /**
     * Initialize all the listeners (4 buttons)
     */
    private void initListeners() {
        mBinding.weblinkBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (goBackEnabled) {
                    // it will check if you can still go back
                    mBinding.weblinkWebview.goBack();
                }
            }
        });
        mBinding.weblinkForwardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (goForwardEnabled) {
                    // it will check if you can still go forward
                    mBinding.weblinkWebview.goForward();
                }
            }
        });
        mBinding.weblinkHomeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // it will redirect to the main page
                if (goHomeEnabled) {
                    // Home reloads mWebURL, which is the viewer address for a PDF module rather
                    // than the module's own URL.
                    mBinding.weblinkWebview.loadUrl(mWebURL);
                }
            }
        });
        mBinding.weblinkRefreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Refresh loads whatever text the address bar holds, which after each
                // checkWebviewStatus call is the current page URL.
                mBinding.weblinkWebview.loadUrl(mBinding.weblinkAddressBar.getText().toString());
            }
        });
    }

    /**
     * The presenter calls this on each page-change event. Back and forward follow the WebView's
     * own history, checked at call time.
     */
    @Override
    public void checkWebviewStatus(String currentUrl) {
        updateAddressBar(currentUrl);
        // enable/disable the back/forward button
        if (mBinding.weblinkWebview.canGoBack()) {
            goBackEnabled = true;
            mBinding.weblinkBackButton.setColorFilter(getResources().getColor(R.color.white));
        } else {
            goBackEnabled = false;
            mBinding.weblinkBackButton.setColorFilter(getResources().getColor(R.color.disabled));
        }
        if (mBinding.weblinkWebview.canGoForward()) {
            goForwardEnabled = true;
            mBinding.weblinkForwardButton.setColorFilter(getResources().getColor(R.color.white));
        } else {
            goForwardEnabled = false;
            mBinding.weblinkForwardButton.setColorFilter(getResources().getColor(R.color.disabled));
        }

        // enable/disable the home button
        if (mWebURL.equals(currentUrl)) {
            goHomeEnabled = false;
            mBinding.weblinkHomeButton.setColorFilter(getResources().getColor(R.color.disabled));
        } else {
            goHomeEnabled = true;
            mBinding.weblinkHomeButton.setColorFilter(getResources().getColor(R.color.white));
        }
    }

    /**
     * Update the address bar after the url change
     */
    private void updateAddressBar(String URL) {
        mBinding.weblinkAddressBar.setText(URL);
    }
}
