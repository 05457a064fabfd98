/*
 * Runs the app under Robolectric from its launch activity as a script. follow polls the main
 * looper in short steps, moving into each activity the current one starts, answering the terms and
 * market dialogs and echoing toasts. print lists a view tree's visible texts and saves its
 * drawing. The login and tap steps come after, with a stack tracking the screen on top and the
 * shots counter showing whether following a tap printed anything.
 */
package com.evtanor.mobox;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.evtanor.mobox.ui.LaunchActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Deque;
import java.util.concurrent.TimeUnit;

import standin.StandInServer;

/**
 * The README's start command: starts the stand-in server and the app at LaunchActivity, prints
 * each screen that shows (and saves it as a PNG); with -Dmobox.login=user:password it logs in,
 * accepting the terms and choosing the first market; with -Dmobox.open=STEP,STEP... it then taps,
 * in the open dialog or else the screen, the view that reads (or is described by) each STEP,
 * "@name" the view of that id, "~TEXT" long-presses. Run: mvn -q test -Dtest=Start
 * -Dsurefire.failIfNoSpecifiedTests=false [-Dmobox.users=FILE] [-Dmobox.bucket=DIR]
 * [-Dmobox.login=user:password] [-Dmobox.open=STEP,...]
 * [-Dmobox.png=DIR]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    /**
     * Numbers the saved PNGs; start compares it before and after follow.
     */
    private int shots;
    /**
     * The dialog that follow last handled, so a dialog that stays showing is answered only once.
     */
    private Dialog shown;

    @Test
    public void start() throws Exception {
        HttpServer server = StandInServer.start(0, new File(System.getProperty("mobox.users", "stubs/users.txt")),
                new File(System.getProperty("mobox.bucket", "stubs/bucket")));
        System.setProperty("mobox.standin", "http://127.0.0.1:" + server.getAddress().getPort());
        System.out.println("Stand-in server at " + System.getProperty("mobox.standin"));
        try {
            Activity screen = follow(Robolectric.setupActivity(LaunchActivity.class), true);
            String login = System.getProperty("mobox.login");
            // The value must hold a colon: the user id is what precedes the first colon and the
            // password is the rest, so u:p:q gives u and p:q.
            if (login != null && screen.findViewById(R.id.btLogin) != null) {
                ((EditText) screen.findViewById(R.id.etUserId)).setText(login.substring(0, login.indexOf(':')));
                ((EditText) screen.findViewById(R.id.etPassword)).setText(login.substring(login.indexOf(':') + 1));
                System.out.println("Typed the user id and password, pressed login");
                screen.findViewById(R.id.btLogin).performClick();
                screen = follow(screen, true);
            }
            // The head is the screen on top: a step that starts an activity pushes it, and one
            // that finishes the top pops it.
            Deque<Activity> screens = new ArrayDeque<>(Collections.singleton(screen));
            String open = System.getProperty("mobox.open");
            // Steps are split on commas, so a step cannot contain one; no property means no steps.
            for (String step : open == null ? new String[0] : open.split(",")) {
                Activity top = screens.peek();
                Dialog dialog = ShadowDialog.getLatestDialog();
                // The latest dialog may already be dismissed; only a showing one takes the step
                // instead of the top screen.
                boolean inDialog = dialog != null && dialog.isShowing();
                View root = (inDialog ? dialog.getWindow() : top.getWindow()).getDecorView();
                boolean hold = step.startsWith("~");
                // Only one leading marker is removed, so ~@name long-presses the view reading
                // @name, not the view with that id.
                String what = step.replaceFirst("^[~@]", "");
                View view = step.startsWith("@") ? root.findViewById(top.getResources().getIdentifier(what, "id", top.getPackageName()))
                        : find(root, what);
                // Found text often sits in a label inside a clickable row, so the search climbs to
                // the nearest ancestor that takes a long press or has a click listener. A non-View
                // parent ends the climb with null.
                while (view != null && !(hold ? view.isLongClickable() : view.hasOnClickListeners())) {
                    view = view.getParent() instanceof View ? (View) view.getParent() : null;
                }
                if (view == null) {
                    System.out.println("Nothing to tap for " + step);
                    break;
                }
                // Utils.isFastClick drops a click within 2 s of the last one.
                ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
                System.out.println((hold ? "Long-pressed " : "Tapped ") + what);
                if (hold) {
                    view.performLongClick();
                } else {
                    view.performClick();
                }
                int before = shots;
                // show is false because the top screen was printed already; the result is either a
                // newly started activity or top itself.
                Activity next = follow(top, false);
                if (next != top) {
                    screens.push(next);
                } else if (top.isFinishing() && screens.size() > 1) {
                    screens.pop();
                    print(screens.peek().getClass().getSimpleName(), screens.peek().getWindow().getDecorView());
                } else if (shots == before) {
                    print(inDialog && dialog.isShowing() ? "Dialog" : top.getClass().getSimpleName(), root);
                }
            }
        } finally {
            server.stop(0);
        }
    }

    /** Shows the screen, then follows the dialogs and screens it opens for up to 3 s of quiet. */
    private Activity follow(Activity activity, boolean show) throws Exception {
        if (show) {
            print(activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
        }
        // Each pass settles about 10 ms, so 300 passes give about 3 s; handling a new dialog
        // restarts the count.
        for (int i = 0; i < 300; i++) {
            settle(1);
            Intent next = shadowOf(activity).getNextStartedActivity();
            // An intent without a component names no class to build, such as one for another app,
            // so following stops here.
            if (next != null && next.getComponent() == null) {
                System.out.println("Started another app: " + next);
                return activity;
            } else if (next != null) {
                // Builds the started class with the same intent so its extras reach it, then
                // recurses; the deepest screen reached is returned.
                return follow(Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class), next).setup().get(), true);
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog != shown && dialog.isShowing()) {
                shown = dialog;
                print("Dialog", dialog.getWindow().getDecorView());
                i = 0;
                // The terms dialog is accepted; the markets dialog gets its first option chosen
                // and its positive button pressed.
                if (dialog.findViewById(R.id.bt_accept) != null) {
                    System.out.println("Pressed accept");
                    dialog.findViewById(R.id.bt_accept).performClick();
                } else if (dialog.findViewById(R.id.rg_dialog_markets) != null) {
                    System.out.println("Chose the first market, pressed validate");
                    ((RadioGroup) dialog.findViewById(R.id.rg_dialog_markets)).getChildAt(0).performClick();
                    ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                }
            }
            if (ShadowToast.getLatestToast() != null) {
                System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
                ShadowToast.reset();
            }
        }
        return activity;
    }

    private void print(String name, View root) throws Exception {
        settle(100);
        System.out.println("== Screen: " + name);
        texts(root);
        // createBitmap rejects a zero width or height, which a view not yet laid out has, so each
        // side is at least 1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The pre-increment numbers files from 1, as in start-1-LaunchActivity.png, under target
        // unless mobox.png is set.
        File png = new File(System.getProperty("mobox.png", "target"), "start-" + ++shots + "-" + name + ".png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   saved " + png.getAbsolutePath());
    }

    /** Lets the app's threads and the main looper run for a while (10 ms steps). */
    private static void settle(int steps) throws InterruptedException {
        for (int i = 0; i < steps; i++) {
            Thread.sleep(10);
            // The sleep lets worker threads run in real time; the looper call advances the main
            // clock by 10 ms and runs what fell due.
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        }
    }

    /** The shown view that reads text (a text view) or is described by it (an image), or null. */
    private static View find(View view, String text) {
        CharSequence label = view instanceof TextView ? ((TextView) view).getText() : view.getContentDescription();
        // isShown requires the view and all its ancestors to be visible; the match is exact and
        // case-sensitive.
        if (view.isShown() && label != null && text.contentEquals(label)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void texts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            boolean empty = text.getText().length() == 0;
            // An empty text prints its hint in brackets, or nothing when there is no hint. The
            // empty test comes before the password test, so an empty password field shows its
            // hint.
            if (!empty || text.getHint() != null) {
                System.out.println("   " + view.getClass().getSimpleName() + ": "
                        + (empty ? "[" + text.getHint() + "]" : (text.getInputType() & InputType.TYPE_TEXT_VARIATION_PASSWORD) != 0 ? "***" : text.getText()));
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
