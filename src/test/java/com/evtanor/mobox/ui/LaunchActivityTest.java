/*
 * Checks where LaunchActivity sends the user. A logged-out user goes to LoginActivity. After a
 * failed session refresh, the stored login time decides between MainActivity and LoginActivity.
 * route starts the activity and polls the main looper for the next started intent. State is set
 * through SecurityManager and Prefs, which outlive a test, so the refresh test logs out in
 * finally.
 */
package com.evtanor.mobox.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.evtanor.mobox.business.security.SecurityManager;
import com.evtanor.mobox.data.analytics.AnalyticsManagerFactory;
import com.evtanor.mobox.data.local.Prefs;
import com.evtanor.mobox.ui.login.LoginActivity;
import com.evtanor.mobox.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    @Test
    public void routesToLoginWhenLoggedOutWithAnalyticsOff() {
        SecurityManager.getInstance().logout();
        // Tracking is expected to be off while no one is logged in.
        assertFalse(AnalyticsManagerFactory.isTrackingEnabled());
        assertEquals(LoginActivity.class.getName(), route());
    }

    @Test
    public void failedRefreshRoutesBySessionValidity() {
        // Nothing listens on port 1, so the refresh fails.
        System.setProperty("mobox.standin", "http://127.0.0.1:1");
        try {
            Prefs.getInstance().put("security_user_id", "single");
            // A login time of now keeps the session valid, so even with the refresh failing the
            // user reaches MainActivity.
            Prefs.getInstance().put("security_login_time", System.currentTimeMillis());
            assertEquals(MainActivity.class.getName(), route());
            // Time 0 makes the session count as no longer valid, so the same failed refresh leads
            // to LoginActivity.
            Prefs.getInstance().put("security_login_time", 0L);
            assertEquals(LoginActivity.class.getName(), route());
        } finally {
            System.clearProperty("mobox.standin");
            SecurityManager.getInstance().logout();
        }
    }

    /** Starts LaunchActivity and returns the class name of the screen it opens. */
    static String route() {
        LaunchActivity activity = Robolectric.setupActivity(LaunchActivity.class);
        Intent next = null;
        // Up to 500 rounds of about 10 ms each; if nothing starts, next stays null and the test
        // fails with a NullPointerException at getComponent.
        for (int i = 0; i < 500 && next == null; i++) {
            ShadowLooper.idleMainLooper();
            // getNextStartedActivity removes the intent it returns, so each round sees only newly
            // started screens.
            next = shadowOf(activity).getNextStartedActivity();
            sleep();
        }
        return next.getComponent().getClassName();
    }

    /**
     * Wraps Thread.sleep so callers need not declare InterruptedException; an interruption
     * surfaces as a RuntimeException.
     */
    static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }
}
