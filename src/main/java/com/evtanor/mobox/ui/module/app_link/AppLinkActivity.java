/*
 * Opens another app for the current module and then closes itself at once. If the module's app
 * package is installed, it launches that app. Otherwise it opens the app's store page through a
 * market: link, and falls back to the web store page when no activity handles that link.
 */
package com.evtanor.mobox.ui.module.app_link;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.evtanor.mobox.data.analytics.AnalyticsManager;
import com.evtanor.mobox.data.analytics.AnalyticsManagerFactory;
import com.evtanor.mobox.ui.base.MvpView;
import com.evtanor.mobox.ui.module.ModuleActivity;

import java.util.Map;

public class AppLinkActivity extends ModuleActivity implements MvpView {
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getPackageManager().getLaunchIntentForPackage(mModule.getAppPackage());
        if (intent == null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + mModule.getAppPackage()));
        }
        try {
            startActivity(intent);
        }
        catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + mModule.getAppPackage())));
        }
        finally {
            // Inside finally, so the launch is reported and the activity finishes whichever start
            // path was taken, even if the web fallback also throws.
            if (AnalyticsManagerFactory.isTrackingEnabled()) {
                AnalyticsManager analyticsManager = AnalyticsManagerFactory.get();
                Map<String, Object> contextData = analyticsManager.getDefaultAnalyticsContext();
                contextData.put("scheme.url", mModule.getAppPackage());
                analyticsManager.trackAction("Other app launches", contextData);
            }

            finish();
        }
    }
    
}
