/*
 * Runs MarcomActivity under Robolectric against a local HTTP server started by StandInServer. The
 * server serves a fresh temporary copy of stubs/bucket; in that copy a third catalogue image is
 * made from the second, and the three catalogue files get distinct modification times. Before each
 * test the database helper, the FileProvider root cache and four manager singletons are cleared,
 * so no state carries over from an earlier test, and setup waits until both tabs have listed their
 * rows. Tests click views and poll with waitFor, which also runs the main looper, until background
 * downloads or list updates land. They then check files under Utils.getMoBoxPath(), the view
 * models held by each tab's SectionFileAdapter, and the intents the activities start. Two tests
 * read private fields of the download manager and the transfer thread pool by reflection, so they
 * can stop downloads at a chosen point.
 */
package com.evtanor.mobox.ui.module.marcom;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtanor.mobox.App;
import com.evtanor.mobox.BuildConfig;
import com.evtanor.mobox.LooperWait;
import com.evtanor.mobox.R;
import com.evtanor.mobox.business.document.ModuleDownloadManager;
import com.evtanor.mobox.business.document.amazon.AmazonDocumentManager;
import com.evtanor.mobox.business.document.amazon.AmazonFileDownloadManager;
import com.evtanor.mobox.business.settings.AppSettingsManager;
import com.evtanor.mobox.business.sync.MarcomSyncDataManager;
import com.evtanor.mobox.data.event.download.FileDownloadCompletedEvent;
import com.evtanor.mobox.data.event.download.FileDownloadErrorEvent;
import com.evtanor.mobox.data.event.download.FileDownloadProgressEvent;
import com.evtanor.mobox.data.local.DatabaseHelper;
import com.evtanor.mobox.data.local.Prefs;
import com.evtanor.mobox.data.model.marcom.MarcomFile;
import com.evtanor.mobox.data.model.module.Module;
import com.evtanor.mobox.data.model.my_docs.MyDocsFile;
import com.evtanor.mobox.ui.module.marcom.file.FileViewHolder;
import com.evtanor.mobox.ui.module.marcom.file.FileViewModel;
import com.evtanor.mobox.ui.module.marcom.gallery.ImageGalleryActivity;
import com.evtanor.mobox.ui.module.marcom.section.SectionFileAdapter;
import com.evtanor.mobox.ui.module.marcom.section.SectionFileViewModel;
import com.evtanor.mobox.ui.module.marcom.section.SectionViewModel;
import com.evtanor.mobox.ui.module.marcom.tab.TabFragment;
import com.evtanor.mobox.ui.module.my_docs.OpenMyDocsDialog;
import com.evtanor.mobox.utils.Utils;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.sun.net.httpserver.HttpServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Semaphore;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import standin.StandInServer;

/**
 * The Marcom module and its image gallery against the S3 stand-in serving a copy of the sample
 * bucket, with a third catalogue file and distinct modification times for the sort orders.
 */
@RunWith(RobolectricTestRunner.class)
public class MarcomActivityTest {

    /**
     * The first three keys share this section prefix and are the only files in Catalogues, so the
     * sort test can reorder them while Media and Promo stay put.
     */
    private static final String CATALOGUES = "Brochures/1 - Trucks/1 - Catalogues/";
    /**
     * Indexes 0 to 2 are the catalogue files whose timestamps openModule sets. KEYS[2] is not in
     * stubs/bucket: openModule creates it as a copy of KEYS[1]. All six keys are the module's
     * files, checked one by one after a full download.
     */
    private static final String[] KEYS = {CATALOGUES + "1 - Range.pdf", CATALOGUES + "2 - Photo.png",
            CATALOGUES + "3 - Cabin.png", "Brochures/1 - Trucks/2 - Media/Promo.mp4",
            "Brochures/2 - Services/1 - Documents/Notes.txt", "Brochures/2 - Services/1 - Documents/Price list.docx"};

    /**
     * Each test gets a new folder, so the copied Cabin file and the changed timestamps never
     * outlive the test.
     */
    @Rule
    public TemporaryFolder bucket = new TemporaryFolder();
    private HttpServer server;
    private ActivityController<MarcomActivity> controller;
    private MarcomActivity activity;

    @Before
    public void openModule() throws Exception {
        // Files.walk lists the start folder first and every folder before its contents. Each
        // directory copy therefore creates an empty folder before its files are copied in.
        // REPLACE_EXISTING lets the first copy, of the root onto the already created empty
        // temporary root, succeed.
        Path from = new File("stubs/bucket").toPath();
        try (Stream<Path> files = Files.walk(from)) {
            for (Path p : files.collect(Collectors.toList())) {
                Files.copy(p, bucket.getRoot().toPath().resolve(from.relativize(p).toString()), StandardCopyOption.REPLACE_EXISTING);
            }
        }
        // Cabin is a byte copy of Photo, which gives the module two PNG images for the gallery
        // tests.
        Files.copy(new File(bucket.getRoot(), KEYS[1]).toPath(), new File(bucket.getRoot(), KEYS[2]).toPath());
        // Modified order, newest first: Photo, Range, Cabin.
        int[] minutesAgo = {1, 0, 2};
        for (int i = 0; i < 3; i++) {
            // Each step is 60000 ms a minute, so Cabin, with 2, gets a time 120000 ms before now.
            new File(bucket.getRoot(), KEYS[i]).setLastModified(System.currentTimeMillis() - 60000 * minutesAgo[i]);
        }
        // Port 0 lets the system pick a free port. The port actually bound is read back into the
        // mobox.standin property, and close clears that property.
        server = StandInServer.start(0, new File("stubs/users.txt"), bucket.getRoot());
        System.setProperty("mobox.standin", "http://127.0.0.1:" + server.getAddress().getPort());
        // Settings set up before every file, so every file counts as new.
        Prefs.getInstance().put(AppSettingsManager.DATE_OF_INITIAL_CREATION_SETTINGS, 1L);
        // A fresh database and singletons for this test's files and stand-in.
        OpenHelperManager.setHelper(null);
        // The cache is cleared before the activity is built, so FileProvider works out its roots
        // from this test's paths.
        forgetFileProviderRoots();
        // Clearing the static instance field of each of these four classes drops any manager
        // object kept from an earlier test.
        for (Class<?> c : new Class<?>[]{AmazonDocumentManager.class, AmazonFileDownloadManager.class,
                MarcomSyncDataManager.class, ModuleDownloadManager.class}) {
            field(c, "instance").set(null, null);
        }
        // The Module extra is the Brochures row read from the database; setup() takes the activity
        // through create, start and resume.
        controller = Robolectric.buildActivity(MarcomActivity.class,
                new Intent().putExtra("Module", DatabaseHelper.getModuleDao().getById("Brochures"))).setup();
        activity = controller.get();
        // Sync runs in the background, so the tests wait until both tab fragments exist and each
        // list has at least one row.
        waitFor(() -> activity.findViewById(R.id.downloadButton) != null && tabs().size() == 2
                && !names(0).isEmpty() && !names(1).isEmpty());
    }

    @After
    public void close() throws Exception {
        // The activity is destroyed before the server stops, so its teardown does not run against
        // a closed server.
        controller.destroy();
        forgetFileProviderRoots();
        System.clearProperty("mobox.standin");
        server.stop(0);
        // Resetting the bus keeps subscribers from this test out of the next one.
        LooperWait.resetEventBus();
    }

    @Test
    public void openingTheModuleShowsTabsSectionsAndFiles() throws Exception {
        TabLayout tabs = activity.findViewById(R.id.marcom_tabs);
        assertEquals("Trucks", tabText(0, R.id.tab_name));
        assertEquals("Services", tabText(1, R.id.tab_name));
        // Each tab lists a section followed by its files, here in the default order Range, Photo,
        // Cabin.
        assertEquals(Arrays.asList("Catalogues", "Range", "Photo", "Cabin", "Media", "Promo"), names(0));
        assertEquals(Arrays.asList("Documents", "Notes", "Price list"), names(1));
        // Every file is new: the tab badges count them; leaving a tab clears its badge.
        assertEquals("4", tabText(0, R.id.new_files_in_tab_count));
        assertEquals("2", tabText(1, R.id.new_files_in_tab_count));
        // Selecting the second tab leaves the first, so the wait below passes once the first tab's
        // badge layout is GONE.
        tabs.getTabAt(1).select();
        waitFor(() -> tabs.getTabAt(0).getCustomView().findViewById(R.id.new_files_in_module_notification_layout).getVisibility() == View.GONE);
    }

    @Test
    public void tappedFileDownloadsWithThumbnailThenTheModuleDownloadFetchesTheRest() throws Exception {
        // Tapping a file that is not yet local downloads only that file. The checks that follow
        // compare its bytes with the bucket copy, look for the thumbnail stored beside it as path
        // + "_thumb.jpg", and confirm that Photo has not been fetched.
        cell(0, "Range").itemView.performClick();
        waitFor(() -> model(0, "Range").isFileDownloaded());
        assertArrayEquals(Files.readAllBytes(new File(bucket.getRoot(), KEYS[0]).toPath()),
                Files.readAllBytes(local(KEYS[0]).toPath()));
        assertTrue(new File(local(KEYS[0]) + "_thumb.jpg").exists());
        assertFalse(local(KEYS[1]).exists());

        // The module download must then fetch the other five files. Each local copy is compared
        // with the bucket only by length, and must have its thumbnail.
        downloadModule();
        for (String key : KEYS) {
            assertEquals(new File(bucket.getRoot(), key).length(), local(key).length());
            assertTrue(new File(local(key) + "_thumb.jpg").exists());
        }
    }

    @Test
    public void stopRightAfterStartEndsEveryFileAndAStartAgainDownloadsThem() throws Exception {
        // Of the module's six files, four start: two run, their objects held back by the stand-in
        // until after the stop, and two wait in the transfer service, whose other threads are kept
        // busy; two stay in the download queue.
        AmazonFileDownloadManager manager = AmazonFileDownloadManager.getInstance();
        // executorMainTask is a static field, so get(null) reads the shared pool the transfer
        // library runs its downloads on.
        ThreadPoolExecutor service = (ThreadPoolExecutor) field(Class.forName(
                "com.amazonaws.mobileconnectors.s3.transferutility.TransferThreadPool"), "executorMainTask").get(null);
        CountDownLatch stopped = new CountDownLatch(1);
        // Every thread except two gets a task blocked on the stopped latch, so at most two
        // transfers can run. With a maximum of 4 threads, for example, 2 blockers are queued.
        for (int i = 0; i < service.getMaximumPoolSize() - 2; i++) {
            service.execute(() -> await(stopped));
        }
        AtomicInteger held = new AtomicInteger();
        // The returned context path is kept so the handler can be removed before the second
        // download.
        String objects = holdObjects(held, stopped);
        Map<?, ?> transfers = (Map<?, ?>) field(AmazonFileDownloadManager.class, "mDownloadingFiles").get(manager);
        ImageView button = activity.findViewById(R.id.downloadButton);
        button.performClick();
        // Four entries in mDownloadingFiles and two requests held by the server match the state
        // described above the setup.
        waitFor(() -> transfers.size() == 4 && held.get() == 2);
        // A queued file that the worker takes while the stop runs is still starting when the stop
        // ends: its transfer waits for the transfer service, which the stop holds.
        synchronized (field(AmazonFileDownloadManager.class, "mTransferUtility").get(manager)) {
            button.performClick();
        }
        // Opening the latch releases both the held requests and the blocking pool tasks.
        stopped.countDown();
        Module module = DatabaseHelper.getModuleDao().getById("Brochures");
        // The stop is complete only when the pool is idle, no transfer is tracked, the manager
        // reports nothing for the module and the button shows the plain download icon again.
        waitFor(() -> service.getActiveCount() == 0 && transfers.isEmpty() && !manager.areThereMarcomFilesDownloading(module)
                && shadowOf(button.getDrawable()).getCreatedFromResId() == R.drawable.ic_download);
        idle();
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.downloadProgress).getVisibility());
        // The stop must leave no local copy, not even of the two files whose bytes were sent after
        // it.
        assertTrue(Arrays.stream(KEYS).noneMatch(key -> local(key).exists()));

        // With the holding context gone, the server's own handlers answer the object requests
        // again, so the restart can finish.
        server.removeContext(objects);
        downloadModule();
        for (String key : KEYS) {
            // This time every file must match the bucket byte for byte, so no partial data from
            // the stopped attempt remains.
            assertArrayEquals(Files.readAllBytes(new File(bucket.getRoot(), key).toPath()), Files.readAllBytes(local(key).toPath()));
        }
    }

    @Test
    public void filesStillQueuedWhenTheNetworkDropsEndTheModuleDownload() throws Exception {
        // With the other permits taken, one file runs, its object held back by the stand-in until
        // the network is gone; the other five are then taken from the queue without a network.
        AmazonFileDownloadManager manager = AmazonFileDownloadManager.getInstance();
        // mSemaphore is read by reflection from the manager instance used by the activity.
        Semaphore permits = (Semaphore) field(AmazonFileDownloadManager.class, "mSemaphore").get(manager);
        // The test first waits for three free permits, so the drain that follows removes all of
        // them rather than racing with a release.
        waitFor(() -> permits.availablePermits() == 3);
        permits.drainPermits();
        AtomicInteger held = new AtomicInteger();
        CountDownLatch offline = new CountDownLatch(1);
        holdObjects(held, offline);
        Map<?, ?> transfers = (Map<?, ?>) field(AmazonFileDownloadManager.class, "mDownloadingFiles").get(manager);
        activity.findViewById(R.id.downloadButton).performClick();
        waitFor(() -> held.get() == 1);
        // The network is removed while the single running request is still held, so the five
        // queued files are taken afterwards with no active network.
        shadowOf(App.getInstance().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        offline.countDown();
        // The wait looks for five logged download errors, one for each of the six files except the
        // one that was running.
        waitFor(() -> transfers.isEmpty() && ShadowLog.getLogsForTag("FileDownloadManager").stream()
                .filter(log -> log.msg.startsWith("FileItem download error")).count() == 5);
        idle();
        assertFalse(manager.areThereMarcomFilesDownloading(DatabaseHelper.getModuleDao().getById("Brochures")));
    }

    @Test
    public void downloadEventsForAFileWithNoRowAreIgnored() {
        // No database row exists for this file. Sharing Range's section sends its events to the
        // same tab as Range's.
        MarcomFile gone = new MarcomFile("Gone", CATALOGUES + "Gone.pdf");
        gone.setSection(((MarcomFile) model(0, "Range").getFileItem()).getSection());
        EventBus.getDefault().post(new FileDownloadProgressEvent(gone, 50));
        EventBus.getDefault().post(new FileDownloadCompletedEvent(gone));
        EventBus.getDefault().post(new FileDownloadErrorEvent(gone));
        idle();
        // When a subscriber throws, EventBus logs it under the tag EventBus, so no such log naming
        // TabPresenter means all three events were handled without an error.
        assertTrue(ShadowLog.getLogsForTag("EventBus").stream().noneMatch(log -> log.msg.contains("TabPresenter")));
    }

    @Test
    public void aRowRecycledForAMyDocsFileShowsNoBadge() {
        // Range starts with the new-file badge visible because every file counts as new after
        // setup.
        FileViewHolder holder = (FileViewHolder) cell(0, "Range");
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.newFileNotification).getVisibility());
        MyDocsFile file = new MyDocsFile();
        file.setName("Mine");
        file.setExtension("pdf");
        file.setPath(new File(Utils.getMydocsPath(), "Mine.pdf").getPath());
        FileViewModel mine = new FileViewModel(file);
        mine.setMyDocs(true);
        // Binding the same holder again with a model marked as MyDocs must hide the badge that the
        // Marcom row showed.
        holder.bind(mine);
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.newFileNotification).getVisibility());
    }

    @Test
    public void deletingTheSelectionRemovesTheLocalCopies() throws Exception {
        downloadModule();
        // A long press on Range starts selection mode; the tap on Photo then adds Photo to the
        // selection.
        select("Range", "Photo");
        activity.findViewById(R.id.deleteButton).performClick();
        waitFor(() -> !model(0, "Photo").isFileDownloaded() && !model(0, "Range").isFileDownloaded());
        // Range's thumbnail must go together with the file.
        assertFalse(local(KEYS[0]).exists() || local(KEYS[1]).exists() || new File(local(KEYS[0]) + "_thumb.jpg").exists());
        // Cabin was not selected, so its copy and its downloaded flag must stay.
        assertTrue(local(KEYS[2]).exists() && model(0, "Cabin").isFileDownloaded());
    }

    @Test
    public void copyToMyDocsAddsTheRows() throws Exception {
        downloadModule();
        select("Range", "Cabin");
        activity.findViewById(R.id.coptyToMyDocsButton).performClick();
        // The dialog that appears after the copy signals that the copy has finished.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("dialog") instanceof OpenMyDocsDialog);
        List<String> copies = new ArrayList<>();
        for (MyDocsFile file : DatabaseHelper.getMyDocsFileDao().getAll()) {
            copies.add(file.getName());
            assertTrue(new File(file.getPath()).length() > 0 && new File(file.getPath() + "_thumb.jpg").exists());
        }
        // The rows come back in the order the files were selected, Range then Cabin, and each has
        // a non-empty file with a thumbnail.
        assertEquals(Arrays.asList("Range", "Cabin"), copies);
    }

    @Test
    public void sendBuildsTheIntentWithTheSelectedFiles() throws Exception {
        downloadModule();
        select("Range", "Photo");
        activity.findViewById(R.id.sendMailButton).performClick();
        // Robolectric records the started intent instead of opening a mail app.
        Intent send = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        assertEquals(activity.getString(R.string.general_data_protection_mail), send.getStringExtra(Intent.EXTRA_TEXT));
        List<Uri> uris = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        // The stream holds FileProvider content URIs, one for each selected file, in the order
        // selected.
        assertEquals(Arrays.asList("1 - Range.pdf", "2 - Photo.png"),
                uris.stream().map(Uri::getLastPathSegment).collect(Collectors.toList()));
        assertEquals("com.volvobus.novamarcomdigital", uris.get(0).getAuthority());
    }

    @Test
    public void typeFilterAndEachSortOrderGiveTheRightLists() throws Exception {
        activity.findViewById(R.id.filterButton).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The file_image choice keeps image files only. Sections stay listed even when nothing in
        // them matches: Media stays without Promo, and Documents stays empty.
        dialog.findViewById(R.id.file_image).performClick();
        idle();
        assertEquals(Arrays.asList("Catalogues", "Photo", "Cabin", "Media"), names(0));
        assertEquals(Arrays.asList("Documents"), names(1));
        // Reset brings back every file before the sort orders are tried.
        dialog.findViewById(R.id.reset).performClick();
        // Each entry gives a button's id name, looked up with getIdentifier, and the expected
        // Catalogues order. For sort_modified, Photo (0 min), Range (1 min) and Cabin (2 min) come
        // newest first.
        String[][] orders = {{"sort_alphabet", "Cabin", "Photo", "Range"}, {"sort_modified", "Photo", "Range", "Cabin"},
                {"sort_default", "Range", "Photo", "Cabin"}};
        for (String[] order : orders) {
            TextView button = dialog.findViewById(activity.getResources().getIdentifier(order[0], "id", activity.getPackageName()));
            button.performClick();
            idle();
            assertEquals(Arrays.asList("Catalogues", order[1], order[2], order[3], "Media", "Promo"), names(0));
            // The chosen button is drawn with a GradientDrawable filled with the primary colour.
            assertEquals(ContextCompat.getColor(activity, R.color.primaryColor),
                    ((GradientDrawable) button.getBackground()).getColor().getDefaultColor());
            // Its text turns light on that colour.
            assertEquals(ContextCompat.getColor(activity, R.color.white), button.getCurrentTextColor());
        }
    }

    @Test
    public void galleryShowsTheModuleImagesFromTheTappedOne() throws Exception {
        ImageGalleryActivity gallery = openGallery();
        ViewPager pager = gallery.findViewById(R.id.galleryViewPager);
        // Only the two downloaded images, Photo and Cabin, are pages; Range, a PDF, is left out.
        assertEquals(2, pager.getAdapter().getCount());
        // The gallery opens on Cabin, the tapped image, which is page index 1, shown as 2/2.
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/2", ((TextView) gallery.findViewById(R.id.pageIndicator)).getText().toString());
        // The title joins tab, section and file names with " > ".
        assertEquals("Trucks > Catalogues > Cabin", gallery.getSupportActionBar().getTitle());

        // Moving to page 0 must update both the page indicator and the title to Photo.
        pager.setCurrentItem(0);
        assertEquals("1/2", ((TextView) gallery.findViewById(R.id.pageIndicator)).getText().toString());
        assertEquals("Trucks > Catalogues > Photo", gallery.getSupportActionBar().getTitle());
    }

    @Test
    public void galleryWithNoDownloadedImageOpensEmpty() throws Exception {
        ImageGalleryActivity gallery = Robolectric.buildActivity(ImageGalleryActivity.class, new Intent()
                .putExtra(ImageGalleryActivity.PARAMETERS_MODULE, DatabaseHelper.getModuleDao().getById("Brochures"))
                .putExtra(ImageGalleryActivity.PARAMETERS_FILE, model(0, "Photo").getFileItem())).setup().get();
        // The images are looked up on a worker thread, which hands the empty list back.
        Thread.sleep(500);
        // Idling delivers the empty list posted back to the main looper.
        idle();
        assertEquals(0, ((ViewPager) gallery.findViewById(R.id.galleryViewPager)).getAdapter().getCount());
    }

    @Test
    public void upArrowClosesTheGalleryThenTheModule() throws Exception {
        ImageGalleryActivity gallery = openGallery();
        // The Home item finishes only the gallery; the Marcom screen below it stays open until its
        // own Home item is used.
        shadowOf(gallery).clickMenuItem(android.R.id.home);
        assertTrue(gallery.isFinishing());
        assertFalse(activity.isFinishing());
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shareBuildsTheIntentForTheCurrentImage() throws Exception {
        ImageGalleryActivity gallery = openGallery();
        shadowOf(gallery).clickMenuItem(R.id.share);
        Intent share = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/*", share.getType());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The content URI is the provider authority, the files root and the key with every
        // character but "/" encoded, so "1 - Trucks" becomes "1%20-%20Trucks".
        assertEquals("content://com.volvobus.novamarcomdigital/files/" + Uri.encode(KEYS[2], "/"), uri.toString());
    }

    /**
     * Every file is downloaded first, so both images exist. Robolectric only records the intent
     * from tapping Cabin, and the gallery is built from that intent here.
     */
    private ImageGalleryActivity openGallery() throws Exception {
        downloadModule();
        cell(0, "Cabin").itemView.performClick();
        ImageGalleryActivity gallery = Robolectric.buildActivity(ImageGalleryActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        waitFor(() -> "2/2".equals(((TextView) gallery.findViewById(R.id.pageIndicator)).getText().toString()));
        return gallery;
    }

    /**
     * Makes the stand-in hold back each object of the module, counted in held, until release
     * opens; returns the context path to remove.
     */
    private String holdObjects(AtomicInteger held, CountDownLatch release) {
        // The object path is "/" + bucket name + "/" + key, as in a path-style request.
        String objects = "/" + BuildConfig.BUCKET_NAME + "/";
        // HttpServer picks the context with the longest matching prefix, so this handler takes
        // object requests under Brochures/ ahead of the server's existing handlers.
        server.createContext(objects + "Brochures/", exchange -> {
            held.incrementAndGet();
            await(release);
            // Cutting off the bucket prefix leaves the object key, which is read from the
            // temporary bucket only after the latch opens.
            byte[] body = Files.readAllBytes(new File(bucket.getRoot(), exchange.getRequestURI().getPath().substring(objects.length())).toPath());
            // The length is known before sending, so the response uses a fixed Content-Length
            // rather than chunking.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        return objects + "Brochures/";
    }

    /**
     * Waits until all six thumbnails exist and every file model in the first tab reports
     * downloaded. The second tab's models are not checked.
     */
    private void downloadModule() throws Exception {
        activity.findViewById(R.id.downloadButton).performClick();
        waitFor(() -> Arrays.stream(KEYS).allMatch(key -> new File(local(key) + "_thumb.jpg").exists())
                && models(0).stream().noneMatch(m -> m instanceof FileViewModel && !((FileViewModel) m).isFileDownloaded()));
    }

    /** Long-presses the first named cell of the first tab, then taps the others. */
    private void select(String first, String... others) {
        // The long press starts selection mode, so each later tap toggles a cell's selection
        // instead of opening it.
        cell(0, first).itemView.performLongClick();
        for (String other : others) {
            cell(0, other).itemView.performClick();
        }
        idle();
    }

    /**
     * Reads a TextView from the custom view of a tab, such as its name or its new-file count.
     */
    private String tabText(int tab, int id) {
        TabLayout tabs = activity.findViewById(R.id.marcom_tabs);
        return ((TextView) tabs.getTabAt(tab).getCustomView().findViewById(id)).getText().toString();
    }

    /**
     * Tabs are returned in the fragment manager's order, which the tests take as tab order.
     */
    private List<TabFragment> tabs() {
        List<TabFragment> tabs = new ArrayList<>();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TabFragment) {
                tabs.add((TabFragment) fragment);
            }
        }
        return tabs;
    }

    private RecyclerView list(int tab) {
        return tabs().get(tab).getView().findViewById(R.id.sectionRV);
    }

    private List<SectionFileViewModel> models(int tab) {
        return ((SectionFileAdapter) list(tab).getAdapter()).getObjectList();
    }

    /**
     * Sections give their section name and files their file name, so one list of strings shows the
     * order of both.
     */
    private List<String> names(int tab) {
        return models(tab).stream().map(m -> m instanceof SectionViewModel ? ((SectionViewModel) m).getName()
                : ((FileViewModel) m).getName()).collect(Collectors.toList());
    }

    /**
     * An unknown name gives index -1, so get throws.
     */
    private FileViewModel model(int tab, String name) {
        return (FileViewModel) models(tab).get(names(tab).indexOf(name));
    }

    /**
     * Idling first lets pending layout finish. findViewHolderForAdapterPosition gives null for a
     * row that has not been laid out.
     */
    private RecyclerView.ViewHolder cell(int tab, String name) {
        idle();
        return list(tab).findViewHolderForAdapterPosition(names(tab).indexOf(name));
    }

    /** FileProvider keeps the files folder of the first test that used it; each test has its own. */
    private static void forgetFileProviderRoots() throws Exception {
        ((Map<?, ?>) field(FileProvider.class, "sCache").get(null)).clear();
    }

    /**
     * getDeclaredField finds only fields declared on c itself, not inherited ones, so c must be
     * the declaring class.
     */
    private static Field field(Class<?> c, String name) throws NoSuchFieldException {
        Field field = c.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /**
     * Local copies keep the bucket key as their relative path under the MoBox folder.
     */
    private static File local(String key) {
        return new File(Utils.getMoBoxPath(), key);
    }

    /** Runs the main looper's due work and the next frames, where lists lay out their changes. */
    private static void idle() {
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
    }

    /**
     * An interrupt only ends the wait early. Catching it here means the pool tasks and server
     * handlers that call await need no checked exception.
     */
    private static void await(CountDownLatch latch) {
        try {
            latch.await();
        } catch (InterruptedException ignored) {
        }
    }

    /**
     * Polls at most 1000 times, sleeping 10 ms and idling between checks. The condition is
     * asserted at the end, so a timeout fails the test instead of passing silently.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
