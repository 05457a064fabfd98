/*
 * Drives LoginActivity through its UI against StandInServer fed from stubs/users.txt. A good login
 * passes a terms dialog and, for a user with several markets, a market dialog before MainActivity
 * starts. A wrong password shows a toast and stays, and declining the terms stays with a
 * disclaimer. Setup logs out and removes security_agreed_terms from Prefs; teardown clears the
 * property, stops the server, logs out and resets the event bus. login fills the two fields and
 * clicks, while dialog and clickInDialog find dialog fragments by tag and wait for them.
 */
package com.evtanor.mobox.ui.login;

import static com.evtanor.mobox.LooperWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.evtanor.mobox.LooperWait;
import com.evtanor.mobox.R;
import com.evtanor.mobox.business.security.SecurityManager;
import com.evtanor.mobox.data.local.Prefs;
import com.evtanor.mobox.ui.main.MainActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private HttpServer server;

    @Before
    public void startStandIn() throws Exception {
        server = StandInServer.start(0, new File("stubs/users.txt"), new File("stubs/bucket"));
        System.setProperty("mobox.standin", "http://127.0.0.1:" + server.getAddress().getPort());
        SecurityManager.getInstance().logout();
        // Prefs outlives the test: forget the agreements other tests gave.
        Prefs.getInstance().remove("security_agreed_terms");
    }

    @After
    public void stopStandIn() {
        System.clearProperty("mobox.standin");
        server.stop(0);
        SecurityManager.getInstance().logout();
        LooperWait.resetEventBus();
    }

    @Test
    public void goodLoginReachesMainAfterTermsAndMarketChoice() {
        // After accepting the terms, single goes straight to MainActivity with no market dialog.
        LoginActivity single = login("single", "single123");
        clickInDialog(single, "terms_and_conditions_dialog", R.id.bt_accept);
        assertEquals(MainActivity.class.getName(), waitFor(() -> shadowOf(single).getNextStartedActivity()).getComponent().getClassName());
        // The login screen finishes once it hands over, and the agreement is stored for single.
        assertTrue(single.isFinishing() && SecurityManager.getInstance().getAgreedTermsAndConditions("single"));

        SecurityManager.getInstance().logout();
        // Agreeing for multi in advance skips the terms dialog, so the market dialog is the first
        // one shown.
        SecurityManager.getInstance().setAgreedTermsAndConditions("multi");
        LoginActivity multi = login("multi", "multi123");
        AlertDialog markets = (AlertDialog) waitFor(() -> dialog(multi, "Market_Dialog"));
        RadioGroup group = markets.findViewById(R.id.rg_dialog_markets);
        assertEquals("France", ((RadioButton) group.getChildAt(1)).getText().toString());
        // The OK button stays disabled until a market is chosen.
        assertFalse(markets.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled());
        group.getChildAt(1).performClick();
        markets.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(MainActivity.class.getName(), waitFor(() -> shadowOf(multi).getNextStartedActivity()).getComponent().getClassName());
        // Choosing the second button, France, stores fr_FR as the selected market.
        assertEquals("fr_FR", SecurityManager.getInstance().getSelectedMarket());
    }

    @Test
    public void wrongPasswordShowsErrorAndStays() {
        // The terms are agreed in advance, so the only feedback left is the sign-in error.
        SecurityManager.getInstance().setAgreedTermsAndConditions("multi");
        LoginActivity activity = login("multi", "wrong");
        // waitFor polls the latest toast text until it is non-null and returns it.
        assertEquals("Invalid username or password", waitFor(ShadowToast::getTextOfLatestToast));
        // The progress bar is hidden again once the sign-in fails.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.progressBar).getVisibility());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void declinedTermsStayOnLoginWithDisclaimer() {
        // Setup removed all stored agreements, so newcomer gets the terms dialog.
        LoginActivity activity = login("newcomer", "secret");
        clickInDialog(activity, "terms_and_conditions_dialog", R.id.bt_decline);
        // Runs main-looper tasks posted by the decline click before the screen is checked.
        ShadowLooper.idleMainLooper();
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.progressBar).getVisibility());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(SecurityManager.getInstance().getAgreedTermsAndConditions("newcomer"));
        TextView disclaimer = activity.findViewById(R.id.tvDisclaimer);
        assertEquals(activity.getString(R.string.disclaimer_text), disclaimer.getText().toString());
        // The disclaimer background is expected to be a ColorDrawable holding the navy colour.
        assertEquals(activity.getResources().getColor(R.color.navy), ((ColorDrawable) disclaimer.getBackground()).getColor());
    }

    private LoginActivity login(String userId, String password) {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) activity.findViewById(R.id.etUserId)).setText(userId);
        ((EditText) activity.findViewById(R.id.etPassword)).setText(password);
        // The click starts the sign-in asynchronously; each caller waits for its outcome.
        activity.findViewById(R.id.btLogin).performClick();
        return activity;
    }

    /**
     * Returns null while no fragment has that tag, so waitFor keeps polling until the dialog has
     * been added.
     */
    private static android.app.Dialog dialog(LoginActivity activity, String tag) {
        DialogFragment fragment = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        return fragment == null ? null : fragment.getDialog();
    }

    private static void clickInDialog(LoginActivity activity, String tag, int buttonId) {
        // Waits for the tagged dialog, then clicks the given button inside it.
        waitFor(() -> dialog(activity, tag)).findViewById(buttonId).performClick();
    }
}
