package com.evtanor.mobox.ui.module.marcom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtanor.mobox.R;
import com.evtanor.mobox.business.document.ModuleDownloadManager;
import com.evtanor.mobox.business.document.amazon.AmazonDocumentManager;
import com.evtanor.mobox.business.document.amazon.AmazonFileDownloadManager;
import com.evtanor.mobox.business.sync.MarcomSyncDataManager;
import com.evtanor.mobox.data.local.DatabaseHelper;
import com.evtanor.mobox.data.model.module.Module;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MarcomActivityTest {

    @Rule
    public TemporaryFolder bucket = new TemporaryFolder();
    private HttpServer server;
    private ActivityController<MarcomActivity> controller;
    private MarcomActivity activity;

    @Before
    public void openModule() throws Exception {
        Path from = new File("stubs/bucket").toPath();
        try (Stream<Path> files = Files.walk(from)) {
            for (Path p : (Iterable<Path>) files::iterator) {
                Files.copy(p, bucket.getRoot().toPath().resolve(from.relativize(p).toString()), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            }
        }
        server = StandInServer.start(0, new File("stubs/users.txt"), bucket.getRoot());
        System.setProperty("mobox.standin", "http://127.0.0.1:" + server.getAddress().getPort());
        OpenHelperManager.setHelper(null);
        for (Class<?> c : new Class<?>[]{AmazonDocumentManager.class, AmazonFileDownloadManager.class,
                MarcomSyncDataManager.class, ModuleDownloadManager.class}) {
            Field instance = c.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        Module module = DatabaseHelper.getModuleDao().getById("Brochures");
        controller = Robolectric.buildActivity(MarcomActivity.class, new Intent().putExtra("Module", module)).setup();
        activity = controller.get();
    }

    @After
    public void close() {
        controller.destroy();
        System.clearProperty("mobox.standin");
        server.stop(0);
    }

    @Test
    public void showsTabsSectionsAndFiles() throws Exception {
        TabLayout tabs = activity.findViewById(R.id.marcom_tabs);
        waitFor(() -> tabs.getTabCount() == 2);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            names.add(((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tab_name)).getText().toString());
        }
        System.out.println(names);
        waitFor(() -> texts().size() > 3);
        System.out.println(texts());
    }

    private List<String> texts() {
        List<String> out = new ArrayList<>();
        RecyclerView rv = activity.findViewById(R.id.sectionRV);
        if (rv == null) return out;
        for (int i = 0; i < rv.getChildCount(); i++) {
            View v = rv.getChildAt(i);
            TextView t = v.findViewById(R.id.sectionTitle);
            if (t == null) t = v.findViewById(R.id.fileTitle);
            out.add(t.getText().toString());
        }
        return out;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }
}
