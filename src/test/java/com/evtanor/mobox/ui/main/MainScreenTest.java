package com.evtanor.mobox.ui.main;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.evtanor.mobox.R;
import com.evtanor.mobox.business.security.SecurityManager;
import com.evtanor.mobox.ui.login.LoginActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import standin.StandInServer;

/**
 * Shared setup of the main-screen tests: the stand-in server, the user "multi" (market sv_SE
 * already chosen) logged in through the login screen, and the main screen it opens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class MainScreenTest {

    private HttpServer server;
    protected ActivityController<MainActivity> controller;
    protected MainActivity main;

    @Before
    public void logIn() throws Exception {
        server = StandInServer.start(0, new File("stubs/users.txt"), new File("stubs/bucket"));
        System.setProperty("mobox.standin", "http://127.0.0.1:" + server.getAddress().getPort());
        SecurityManager.getInstance().logout();
        SecurityManager.getInstance().setAgreedTermsAndConditions("multi");
        SecurityManager.getInstance().setSelectedMarket("sv_SE");
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) login.findViewById(R.id.etUserId)).setText("multi");
        ((EditText) login.findViewById(R.id.etPassword)).setText("multi123");
        login.findViewById(R.id.btLogin).performClick();
        controller = Robolectric.buildActivity(MainActivity.class,
                waitFor(() -> shadowOf(login).getNextStartedActivity())).setup();
        main = controller.get();
        idle();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        System.clearProperty("mobox.standin");
        server.stop(0);
    }

    /** Lets the main looper run 3 s of (fake) time, so clicks are no longer "fast" repeats. */
    protected static void idle() {
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
    }

    /** The titles of the module tiles that Home shows. */
    protected List<String> tiles() {
        List<String> titles = new ArrayList<>();
        for (View title : views(main.findViewById(R.id.category_recycle), R.id.module_title, new ArrayList<>())) {
            titles.add(((TextView) title).getText().toString());
        }
        return titles;
    }

    /** The tile titled so. */
    protected View tile(String title) {
        return (View) views(main.findViewById(R.id.category_recycle), R.id.module_title, new ArrayList<>())
                .get(tiles().indexOf(title)).getParent();
    }

    /** The shown views with this id under the view. */
    protected static List<View> views(View view, int id, List<View> found) {
        if (view.getId() == id && view.isShown()) {
            found.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                views(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
        return found;
    }

    protected static <T> T waitFor(Supplier<T> value) {
        T result = value.get();
        for (int i = 0; i < 1000 && (result == null || Boolean.FALSE.equals(result)); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            ShadowLooper.idleMainLooper();
            result = value.get();
        }
        return result;
    }
}
