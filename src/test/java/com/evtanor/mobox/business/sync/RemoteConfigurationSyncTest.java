/*
 * Exercises configuration, image and document syncing against StandInServer whose bucket is a
 * JUnit TemporaryFolder, so every test begins with an empty bucket and writes its own keys as
 * files through put. Before each test the server starts and the mobox.standin property points at
 * it. Four singletons have their instance fields cleared by reflection, and the test registers on
 * the default EventBus. After each test the bus is reset, the property cleared, the server stopped
 * and AppSettingsManager cleared. The two onEvent subscribers store the last download event in
 * event, which the tests poll with waitFor.
 */
package com.evtanor.mobox.business.sync;

import static com.evtanor.mobox.LooperWait.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evtanor.mobox.App;
import com.evtanor.mobox.BuildConfig;
import com.evtanor.mobox.LooperWait;
import com.evtanor.mobox.business.document.DocumentManager;
import com.evtanor.mobox.business.document.DocumentManagerFactory;
import com.evtanor.mobox.business.document.DownloadManagerFactory;
import com.evtanor.mobox.business.document.amazon.AmazonDocumentManager;
import com.evtanor.mobox.business.document.amazon.AmazonFileDownloadManager;
import com.evtanor.mobox.business.document.amazon.AmazonRemoteConfigurationManager;
import com.evtanor.mobox.business.document.remoteConfiguration.RemoteConfigurationManagerFactory;
import com.evtanor.mobox.business.settings.AppSettingsManager;
import com.evtanor.mobox.data.event.download.FileDownloadErrorEvent;
import com.evtanor.mobox.data.event.download.ImagesDownloadFinishedEvent;
import com.evtanor.mobox.data.event.network.InternetConnectionEnabledEvent;
import com.evtanor.mobox.data.model.marcom.MarcomFile;
import com.evtanor.mobox.data.model.marcom.MarcomSection;
import com.evtanor.mobox.data.model.marcom.MarcomTab;
import com.evtanor.mobox.utils.Utils;
import com.sun.net.httpserver.HttpServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigurationSyncTest {

    @Rule
    public TemporaryFolder bucket = new TemporaryFolder();
    private HttpServer server;
    /**
     * Last ImagesDownloadFinishedEvent or FileDownloadErrorEvent delivered to this test; null
     * until one arrives.
     */
    private Object event;

    @Before
    public void startStandIn() throws Exception {
        server = StandInServer.start(0, new File("stubs/users.txt"), bucket.getRoot());
        System.setProperty("mobox.standin", "http://127.0.0.1:" + server.getAddress().getPort());
        // These singletons keep the S3 client of whichever stand-in was up when they were made.
        reset(AmazonRemoteConfigurationManager.class, AmazonDocumentManager.class,
                AmazonFileDownloadManager.class, RemoteConfigurationSyncDataManager.class);
        // Without this registration event stays null and the waits in the image and transfer tests
        // cannot succeed.
        EventBus.getDefault().register(this);
    }

    @After
    public void stopStandIn() throws Exception {
        LooperWait.resetEventBus();
        System.clearProperty("mobox.standin");
        server.stop(0);
        // The next test's App reads the bundled settings again, not the ones downloaded here.
        reset(AppSettingsManager.class);
    }

    /**
     * Each listed class must declare a static field named instance, or getDeclaredField throws
     * NoSuchFieldException and setup fails; null is a valid target for set only because the field
     * is static.
     */
    private static void reset(Class<?>... singletons) throws Exception {
        for (Class<?> c : singletons) {
            Field instance = c.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    @Test
    public void configurationIsDownloadedWhenMissingOrNewer() throws Exception {
        // One category titled v1; the test waits until AppSettingsManager reports that title, then
        // expects the local copy to count as current.
        File remote = put("Mobox_Admin_Config/mobox.json", "{\"General\":{},\"Categories\":[{\"Category\":\"v1\"}]}");
        RemoteConfigurationSyncDataManager sync = RemoteConfigurationSyncDataManager.getInstance();

        // The connection event is handed to App directly; it is the only trigger of the download
        // in this test.
        App.getInstance().onEvent(new InternetConnectionEnabledEvent());
        assertTrue(waitFor(() -> "v1".equals(AppSettingsManager.getInstance().getAppSettings().getCategories().get(0).getTitle())));
        assertTrue(sync.checkConfigurationUpToDate());

        put("Mobox_Admin_Config/mobox.json", "{\"General\":{},\"Categories\":[{\"Category\":\"v2\"}]}");
        // New content alone may keep a timestamp equal to the old one; moving the remote
        // modification time a minute ahead makes it strictly newer, which
        // checkConfigurationUpToDate must then report as false.
        remote.setLastModified(System.currentTimeMillis() + 60000);
        assertFalse(sync.checkConfigurationUpToDate());
        App.getInstance().onEvent(new InternetConnectionEnabledEvent());
        assertTrue(waitFor(() -> "v2".equals(AppSettingsManager.getInstance().getAppSettings().getCategories().get(0).getTitle())));
    }

    @Test
    public void imagesAreDownloaded() throws Exception {
        // The content need not be a real PNG, since only the bytes are compared.
        File remote = put("Mobox_Admin_Config/Images/Marcom.png", "not really a png");

        RemoteConfigurationSyncDataManager.getInstance().downloadImages("Mobox_Admin_Config/Images/");
        assertTrue(waitFor(() -> event instanceof ImagesDownloadFinishedEvent));
        assertArrayEquals(Files.readAllBytes(remote.toPath()),
                Files.readAllBytes(new File(Utils.getMoBoxPath(), "Mobox_Admin_Config/Images/Marcom.png").toPath()));
        // Once the file exists locally, the image list for the same prefix is expected to be
        // empty.
        assertTrue(RemoteConfigurationManagerFactory.createImageManager().getImageList("Mobox_Admin_Config/Images/").isEmpty());
    }

    @Test
    public void aFailedImageStillEndsTheImageDownload() throws Exception {
        put("Mobox_Admin_Config/Images/Marcom.png", "not really a png");
        put("Mobox_Admin_Config/Images/Broken.png", "");
        // A context for Broken.png's own bucket path answers its GET with 404 and no body while
        // the key still shows in listings; the test passes only if the finished event is still
        // posted.
        server.createContext("/" + BuildConfig.BUCKET_NAME + "/Mobox_Admin_Config/Images/Broken.png", exchange -> {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });

        RemoteConfigurationSyncDataManager.getInstance().downloadImages("Mobox_Admin_Config/Images/");
        assertTrue(waitFor(() -> event instanceof ImagesDownloadFinishedEvent));
    }

    @Test
    public void aBrokenConfigurationIsSkippedAndTheNextOneLoads() throws Exception {
        // The Categories array is never closed, so this JSON cannot be parsed.
        File remote = put("Mobox_Admin_Config/mobox.json", "{\"General\":{},\"Categories\":[");
        File local = new File(Utils.getMoBoxPath(), "Mobox_Admin_Config/mobox.json");
        AppSettingsManager settings = AppSettingsManager.getInstance();
        settings.downloadRemoteConfiguration(null);
        // Equal lengths show that the unparsable file was still copied to the local path.
        assertTrue(waitFor(() -> local.length() == remote.length()));

        put("Mobox_Admin_Config/mobox.json", "{\"General\":{},\"Categories\":[{\"Category\":\"v2\"}]}");
        // Each poll runs the download again, because a single call is not relied on to pick up the
        // newer file.
        assertTrue(waitFor(() -> {
            settings.downloadRemoteConfiguration(null);
            return "v2".equals(settings.getAppSettings().getCategories().get(0).getTitle());
        }));
    }

    @Test
    public void bracketsAndPlusSignsInFolderNamesAreTakenLiterally() throws Exception {
        // The folder "1 - Trucks+Buses" must appear as tab "Trucks+Buses", so the plus has to
        // survive listing rather than turn into a space as form encoding would make it.
        put("Docs (EU)/1 - Trucks+Buses/Cabs (new)/a.pdf", "");
        DocumentManager documents = DocumentManagerFactory.createDocumentManager();
        MarcomTab tab = documents.readTabs("Docs (EU)").get(0);
        assertEquals("Trucks+Buses", tab.getName());
        assertEquals("Cabs (new)", documents.readSections(tab).get(0).getName());
    }

    @Test
    public void listingOfMoreThanAThousandKeysReachesEveryKey() throws Exception {
        // %04d gives keys Many/0000.png to Many/1000.png, 1001 in all, one more than S3 returns in
        // a single listing page, so a listing that stops after one page falls one short.
        for (int i = 0; i < 1001; i++) {
            put(String.format("Many/%04d.png", i), "");
        }
        assertEquals(1001, RemoteConfigurationManagerFactory.createImageManager().getImageList("Many/").size());
        assertEquals(1001, DocumentManagerFactory.createDocumentManager().readFiles(new MarcomSection("Many", "Many/")).size());
    }

    @Test
    public void failedTransferReportsTheError() throws Exception {
        // This key is never put in the bucket, so the transfer fails.
        MarcomFile file = new MarcomFile("Missing", "Brochures/Missing.pdf");
        file.setKey("Brochures/Missing.pdf");

        DownloadManagerFactory.getFileDownloadManager().downloadFile(file, false);
        assertTrue(waitFor(() -> event instanceof FileDownloadErrorEvent));
        // A failed transfer must leave no file at the local path.
        assertFalse(new File(Utils.getMoBoxPath(), "Brochures/Missing.pdf").exists());
    }

    @Subscribe
    public void onEvent(ImagesDownloadFinishedEvent finished) {
        event = finished;
    }

    @Subscribe
    public void onEvent(FileDownloadErrorEvent error) {
        event = error;
    }

    /**
     * Writes the content as UTF-8 under the bucket root at the key's path, creating parent
     * folders, and returns the file so a test can change its timestamp or compare bytes.
     */
    private File put(String key, String content) throws IOException {
        File file = new File(bucket.getRoot(), key);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), content.getBytes("UTF-8"));
        return file;
    }
}
