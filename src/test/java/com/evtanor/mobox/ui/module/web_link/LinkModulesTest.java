/*
 * Robolectric tests that open the web-link and app-link module screens with a module read from the
 * database by title. The web test drives a shadow web view through a first load, a followed link
 * and a back press. After each step it checks the address bar text and which of the back, forward
 * and home buttons are tinted white. The app test first checks that, with no matching package, the
 * screen starts a market intent and finishes. It then installs a package that has a launcher
 * activity and checks that a new screen starts that component instead.
 */
package com.evtanor.mobox.ui.module.web_link;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtanor.mobox.R;
import com.evtanor.mobox.data.local.DatabaseHelper;
import com.evtanor.mobox.ui.module.app_link.AppLinkActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class LinkModulesTest {

    /**
     * The first assertion expects the "Website" module to load exactly this URL; the other
     * expected addresses are built by appending paths to it.
     */
    private static final String HOME = "https://www.company.example";

    @Test
    public void webLinkLoadsTheModuleUrlAndButtonsFollowTheHistory() {
        // setup() runs create, start, resume and visible, so the web view has already been asked
        // to load the module's URL before the assertion reads it.
        WebLinkActivity activity = Robolectric.buildActivity(WebLinkActivity.class, module("Website")).setup().get();
        WebView web = activity.findViewById(R.id.weblink_webview);
        ShadowWebView shadow = shadowOf(web);
        assertEquals(HOME, shadow.getLastLoadedUrl());

        // The shadow keeps no history of its own; each load's entry is pushed as a web view would.
        shadow.pushEntryToHistory(HOME);
        // Runs the client's page-started and page-finished callbacks as a finished load would;
        // with one history entry, nothing can go back or forward yet.
        shadow.performSuccessfulPageLoadClientCallbacks();
        // At HOME the home button is expected to be unlit as well, since the page shown is already
        // the home address.
        assertButtons(activity, HOME, false, false, false);

        // Only the client hook is called here, as for a clicked link; the history entry is pushed
        // by hand next. The expectation is then back lit with two entries, forward unlit, and home
        // lit because the address is no longer HOME.
        shadow.getWebViewClient().shouldOverrideUrlLoading(web, HOME + "/news");
        shadow.pushEntryToHistory(HOME + "/news");
        assertButtons(activity, HOME + "/news", true, false, true);

        // No load callbacks follow the click, so the test calls onPageFinished itself with
        // whatever URL the web view reports after going back.
        activity.findViewById(R.id.weblink_back_button).performClick();
        shadow.getWebViewClient().onPageFinished(web, web.getUrl());
        // After going back, forward becomes possible and back does not, and home is unlit again
        // because the address is HOME.
        assertButtons(activity, HOME, false, true, false);
    }

    @Test
    public void appLinkStartsTheInstalledAppElseItsStorePage() {
        AppLinkActivity activity = Robolectric.buildActivity(AppLinkActivity.class, module("Calculator")).setup().get();
        // getNextStartedActivity returns and removes the oldest recorded intent; with no
        // calculator installed, that intent is expected to carry the market details URI for the
        // package.
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Uri.parse("market://details?id=com.android.calculator2"), store.getData());
        assertTrue(activity.isFinishing());

        PackageInfo calculator = new PackageInfo();
        calculator.packageName = "com.android.calculator2";
        // Installing the package alone registers no activity, so a component is added next with a
        // MAIN/LAUNCHER filter, making the package's launcher activity resolvable to main.
        shadowOf(activity.getPackageManager()).installPackage(calculator);
        ComponentName main = new ComponentName(calculator.packageName, calculator.packageName + ".Calculator");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(main);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(main, launcher);
        // A new screen is built because the first one is already finishing; its start-up now sees
        // the installed package and is expected to start main directly.
        activity = Robolectric.buildActivity(AppLinkActivity.class, module("Calculator")).setup().get();
        assertEquals(main, shadowOf(activity).getNextStartedActivity().getComponent());
        assertTrue(activity.isFinishing());
    }

    /**
     * Builds the launch intent for both screens; the "Module" key is the same one HomeTest reads
     * back from started intents as a Serializable.
     */
    private static Intent module(String title) {
        return new Intent().putExtra("Module", DatabaseHelper.getModuleDao().getById(title));
    }

    private static void assertButtons(WebLinkActivity activity, String address, boolean back, boolean forward, boolean home) {
        // Runs the tasks posted to the main looper first, so UI updates queued by the web view
        // callbacks are applied before the text and tints are read.
        ShadowLooper.idleMainLooper();
        assertEquals(address, ((TextView) activity.findViewById(R.id.weblink_address_bar)).getText().toString());
        assertEquals(back, isLit(activity, R.id.weblink_back_button));
        assertEquals(forward, isLit(activity, R.id.weblink_forward_button));
        assertEquals(home, isLit(activity, R.id.weblink_home_button));
    }

    /** An enabled button is tinted white, a disabled one grey. */
    private static boolean isLit(WebLinkActivity activity, int button) {
        int white = activity.getResources().getColor(R.color.white);
        // PorterDuffColorFilter compares colour and mode in equals, so any other colour, another
        // mode or no filter at all reads as unlit.
        return new PorterDuffColorFilter(white, PorterDuff.Mode.SRC_ATOP).equals(((ImageView) activity.findViewById(button)).getColorFilter());
    }
}
