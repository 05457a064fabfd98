/*
 * Robolectric tests of the settings tab, built on MainScreenTest and its helpers such as
 * selectSettingsTab(), shown(), tile(), tiles() and logIn(). They cover sign-out and where a later
 * launch goes, market selection through a dialog, and the large-tiles switch kept per user across
 * sign-ins. They also cover clearing the new-file badges, module downloads started by a button or
 * upon login, and recreating the activity. Tests that depend on background work poll with
 * LooperWait.waitFor instead of assuming when the work finishes.
 */
package com.evtanor.mobox.ui.settings;

import static com.evtanor.mobox.LooperWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import com.evtanor.mobox.R;
import com.evtanor.mobox.business.event.EventManager;
import com.evtanor.mobox.business.settings.AppSettingsManager;
import com.evtanor.mobox.data.event.login.UpdateAllModulesUponLoginEvent;
import com.evtanor.mobox.data.local.Prefs;
import com.evtanor.mobox.ui.LaunchActivity;
import com.evtanor.mobox.ui.login.LoginActivity;
import com.evtanor.mobox.ui.main.MainScreenTest;
import com.evtanor.mobox.utils.Utils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Arrays;

public class SettingsTest extends MainScreenTest {

    @Test
    public void logOutReturnsToLoginAndANewStartRoutesThere() {
        selectSettingsTab();
        main.findViewById(R.id.bt_user_controls_sign_out).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Signing out is expected both to start the login screen and to finish the main screen, so
        // the main screen is not left behind it.
        assertTrue(main.isFinishing());
        // A new LaunchActivity checks the stored state after sign-out: it is expected to route to
        // login as well.
        LaunchActivity launch = Robolectric.setupActivity(LaunchActivity.class);
        assertEquals(LoginActivity.class.getName(), shadowOf(launch).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aMarketChangeShowsThatMarketsTiles() {
        selectSettingsTab();
        main.findViewById(R.id.sev_market_selection).performClick();
        idle();
        // getLatestDialog returns the dialog shown most recently, which is the market picker
        // opened by the click above.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((RadioGroup) dialog.findViewById(R.id.rg_dialog_markets)).getChildAt(1).performClick();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Arrays.asList("Brochures", "MyDocs", "Website"), tiles());
        assertEquals("France", ((TextView) main.findViewById(R.id.sev_market_selection).findViewById(R.id.tv_entry_value)).getText().toString());
    }

    @Test
    public void theLargeTilesSwitchIsKeptForTheUser() {
        // The normal width is recorded before the switch is flipped, so the later checks for the
        // other user can compare against it.
        int normal = tile("Brochures").getLayoutParams().width;
        selectSettingsTab();
        main.findViewById(R.id.switch_large_tiles).performClick();
        idle();
        // getDimensionPixelSize turns the dimension resource into pixels, the unit used by the
        // layout params width.
        int large = main.getResources().getDimensionPixelSize(R.dimen.module_width_large_tiles);
        assertEquals(large, tile("Brochures").getLayoutParams().width);

        // Under "single" the switch is expected off with normal tiles, and back under "multi" it
        // is on with large tiles again, so the choice is kept per user rather than once for the
        // app.
        signOutAndLogIn("single", "single123");
        assertFalse(((Switch) main.findViewById(R.id.switch_large_tiles)).isChecked());
        assertEquals(normal, tile("Brochures").getLayoutParams().width);
        signOutAndLogIn("multi", "multi123");
        assertTrue(((Switch) main.findViewById(R.id.switch_large_tiles)).isChecked());
        assertEquals(large, tile("Brochures").getLayoutParams().width);
    }

    @Test
    public void clearingNotificationsRemovesTheBadges() {
        // Settings first set up long ago: every file of the bucket is new since.
        Prefs.getInstance().put(AppSettingsManager.DATE_OF_INITIAL_CREATION_SETTINGS, 1L);
        selectSettingsTab();
        TextView count = (TextView) waitFor(() -> shown(R.id.new_files_in_module_count));
        // The expected count of 5 matches the number of files HomeTest gives for Brochures.
        assertEquals("5", count.getText().toString());
        main.findViewById(R.id.clear_notifications).performClick();
        // waitFor also polls a boolean condition; shown() is expected to give null once no badge
        // layout is displayed.
        assertTrue(waitFor(() -> shown(R.id.new_files_in_module_notification_layout) == null));
    }

    @Test
    public void aModuleRowDownloadsItsFilesThenReadsUpToDate() {
        selectSettingsTab();
        Button button = (Button) waitFor(() -> shown(R.id.button_download));
        assertEquals("Update", button.getText().toString());
        button.performClick();
        assertTrue(waitFor(() -> "Up to date".equals(button.getText().toString())));
        // The file must exist under the path from Utils.getMoBoxPath(), showing that the download
        // wrote content to disk and did not only change the label.
        assertTrue(new File(Utils.getMoBoxPath(), "Brochures/2 - Services/1 - Documents/Notes.txt").exists());
    }

    @Test
    public void updateUponLoginStartsTheDownloadsWithoutBlockingTheScreen() {
        selectSettingsTab();
        Button button = (Button) waitFor(() -> shown(R.id.button_download));
        // The update-upon-login switch is turned on first, so the event published next is expected
        // to act on it.
        main.findViewById(R.id.switch_update_upon_login).performClick();
        long start = System.nanoTime();
        EventManager.publishStickyEvent("SettingsTest", new UpdateAllModulesUponLoginEvent());
        // Publishing must return within one second (1_000_000_000 ns); the downloads have to
        // continue after this call rather than inside it.
        assertTrue(System.nanoTime() - start < 1_000_000_000L);
        idle();
        assertTrue(waitFor(() -> "Up to date".equals(button.getText().toString())));
    }

    @Test
    public void aRecreatedSettingsPageHoldsOneDownloadsList() {
        selectSettingsTab();
        // recreate() destroys the activity and builds a new one; main is reassigned so the helpers
        // and the lookups that follow use the new instance.
        main = controller.recreate().get();
        idle();
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (page instanceof SettingsFragment) {
                // Exactly one child fragment is expected; if restoring the page also added a fresh
                // downloads list, the count would be 2.
                assertEquals(1, page.getChildFragmentManager().getFragments().size());
            }
        }
        // The download button must still appear on the recreated page.
        assertTrue(waitFor(() -> shown(R.id.button_download)) != null);
    }

    private void signOutAndLogIn(String user, String password) {
        main.findViewById(R.id.bt_user_controls_sign_out).performClick();
        // Removes the LoginActivity intent started by signing out, so later getNextStartedActivity
        // calls in the test do not see it.
        shadowOf(main).getNextStartedActivity();
        logIn(user, password);
    }
}
