package com.evtanor.mobox.ui.main;

import static com.evtanor.mobox.LooperWait.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.evtanor.mobox.LooperWait;
import com.evtanor.mobox.R;
import com.evtanor.mobox.business.document.ModuleDownloadManager;
import com.evtanor.mobox.business.document.amazon.AmazonDocumentManager;
import com.evtanor.mobox.business.document.amazon.AmazonFileDownloadManager;
import com.evtanor.mobox.business.document.amazon.AmazonRemoteConfigurationManager;
import com.evtanor.mobox.business.security.SecurityManager;
import com.evtanor.mobox.business.settings.AppSettingsManager;
import com.evtanor.mobox.business.sync.MarcomSyncDataManager;
import com.evtanor.mobox.business.sync.RemoteConfigurationSyncDataManager;
import com.evtanor.mobox.ui.login.LoginActivity;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.StandInServer;

/**
 * Shared setup of the main-screen tests: the stand-in server, and the user "multi" (market sv_SE
 * already chosen) logged in through the login screen, on the main screen it opens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class MainScreenTest {

    private HttpServer server;
    protected ActivityController<MainActivity> controller;
    protected MainActivity main;

    @Before
    public void startAsMulti() throws Exception {
        // Singletons that an earlier test left with its settings, database or stand-in's S3 client.
        for (Class<?> c : new Class<?>[]{AppSettingsManager.class, OpenHelperManager.class, AmazonDocumentManager.class,
                AmazonFileDownloadManager.class, AmazonRemoteConfigurationManager.class,
                RemoteConfigurationSyncDataManager.class, MarcomSyncDataManager.class, ModuleDownloadManager.class}) {
            Field instance = c.getDeclaredField(c == OpenHelperManager.class ? "helper" : "instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        server = StandInServer.start(0, new File("stubs/users.txt"), new File("stubs/bucket"));
        System.setProperty("mobox.standin", "http://127.0.0.1:" + server.getAddress().getPort());
        SecurityManager.getInstance().logout();
        logIn("multi", "multi123");
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        System.clearProperty("mobox.standin");
        server.stop(0);
        LooperWait.resetEventBus();
    }

    /** Logs in on the login screen (terms agreed, market sv_SE) and shows the main screen. */
    protected void logIn(String user, String password) {
        SecurityManager.getInstance().setAgreedTermsAndConditions(user);
        SecurityManager.getInstance().setSelectedMarket("sv_SE");
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) login.findViewById(R.id.etUserId)).setText(user);
        ((EditText) login.findViewById(R.id.etPassword)).setText(password);
        login.findViewById(R.id.btLogin).performClick();
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        controller = Robolectric.buildActivity(MainActivity.class,
                waitFor(() -> shadowOf(login).getNextStartedActivity())).setup();
        main = controller.get();
        idle();
    }

    protected void selectSettingsTab() {
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(1).select();
        idle();
    }

    /** Lets the main looper run 3 s of (fake) time, so clicks are no longer "fast" repeats. */
    protected static void idle() {
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
    }

    /** The titles of the module tiles that Home shows. */
    protected List<String> tiles() {
        List<String> titles = new ArrayList<>();
        for (View title : views(R.id.module_title)) {
            titles.add(((TextView) title).getText().toString());
        }
        return titles;
    }

    /** The tile titled so. */
    protected View tile(String title) {
        return (View) views(R.id.module_title).get(tiles().indexOf(title)).getParent();
    }

    /** The first shown view of the main screen with this id, or null. */
    protected View shown(int id) {
        List<View> views = views(id);
        return views.isEmpty() ? null : views.get(0);
    }

    /** The shown views of the main screen with this id. */
    private List<View> views(int id) {
        return views(main.getWindow().getDecorView(), id, new ArrayList<>());
    }

    private static List<View> views(View view, int id, List<View> found) {
        if (view.getId() == id && view.isShown()) {
            found.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                views(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
        return found;
    }
}
