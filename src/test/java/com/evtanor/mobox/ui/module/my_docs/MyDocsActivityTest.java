/*
 * Runs MyDocsActivity, its organise dialog and MyDocImportActivity under Robolectric, working
 * directly on the database and the MyDocs folder. Rows are stored with addFile before open().
 * Tests then click through the list, the organise dialog and the action dialogs of its rows, and
 * compare shown(), the list as names, with an expected string. settle gives asynchronous work time
 * to finish by looping through LooperWait.waitFor. drag calls the ItemTouchHelper callback's
 * onMove directly, taking the helper as the RecyclerView's second item decoration. tearDown closes
 * the screen and clears the database helper and the event bus before the next test.
 */
package com.evtanor.mobox.ui.module.my_docs;

import static com.evtanor.mobox.LooperWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evtanor.mobox.LooperWait;
import com.evtanor.mobox.R;
import com.evtanor.mobox.business.security.SecurityManager;
import com.evtanor.mobox.data.local.DatabaseHelper;
import com.evtanor.mobox.data.model.my_docs.MyDocsFile;
import com.evtanor.mobox.data.model.my_docs.MyDocsSection;
import com.evtanor.mobox.ui.login.LoginActivity;
import com.evtanor.mobox.ui.module.marcom.file.FileViewModel;
import com.evtanor.mobox.ui.module.marcom.section.SectionFileAdapter;
import com.evtanor.mobox.ui.module.marcom.section.SectionFileViewModel;
import com.evtanor.mobox.ui.module.marcom.section.SectionViewModel;
import com.evtanor.mobox.ui.module.my_docs.mydocsimport.MyDocImportActivity;
import com.evtanor.mobox.ui.module.my_docs.ordering.MyDocsItemOrganizeDialogFragment;
import com.evtanor.mobox.ui.module.my_docs.ordering.MyDocsItemOrganizePresenter;
import com.evtanor.mobox.utils.Utils;

import com.j256.ormlite.android.apptools.OpenHelperManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyDocsActivityTest {

    private ActivityController<MyDocsActivity> controller;
    private MyDocsActivity activity;

    /** Closes the screen (its presenter leaves the bus) and the database the next test reopens. */
    @After
    public void tearDown() {
        // controller stays null when a test never calls open(), as in the share-import test.
        if (controller != null) {
            // Pause, stop and destroy run in lifecycle order, so the screen's own teardown runs as
            // on a device.
            controller.pause().stop().destroy();
        }
        OpenHelperManager.setHelper(null);
        LooperWait.resetEventBus();
    }

    @Test
    public void importFromContentUriAddsFileAndRow() throws Exception {
        open();
        // No app can handle a pick intent yet, so the first tap only shows the no-file-manager
        // toast.
        activity.findViewById(R.id.addButton).performClick();
        assertEquals(activity.getString(R.string.error_no_file_manager), ShadowToast.getTextOfLatestToast());

        ComponentName picker = new ComponentName("files.app", "files.app.Pick");
        IntentFilter filter = new IntentFilter(Intent.ACTION_GET_CONTENT);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("*/*");
        // Registering an activity with a GET_CONTENT filter for any type makes the second tap
        // start the picker.
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(picker);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(picker, filter);
        activity.findViewById(R.id.addButton).performClick();
        // Peeking leaves the intent in place; receiveResult below answers that intent.
        Intent pick = shadowOf(activity).peekNextStartedActivityForResult().intent;
        Uri uri = Uri.parse("content://files.app/docs/report.pdf");
        boolean[] closed = {false};
        // The stream records its own close, so the test can check that the import closes the
        // shared stream.
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream("%PDF".getBytes()) {
            @Override
            public void close() {
                closed[0] = true;
            }
        });
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        waitFor(() -> shown().contains("report.pdf"));

        MyDocsFile row = DatabaseHelper.getMyDocsFileDao().getAll().get(0);
        assertEquals("", row.getSection().getName());
        // The copy holds the four bytes of "%PDF" and lands in the default section, whose name is
        // "".
        assertEquals(4, new File(row.getPath()).length());
        // the shared stream, the copy and the PDF opened for the thumbnail are all closed
        assertTrue(closed[0]);
        // Compares the copy's canonical path with the descriptors the process still has open.
        assertFalse(openFiles().contains(new File(row.getPath()).getCanonicalPath()));
        assertEquals(activity.getString(R.string.import_success), ShadowToast.getTextOfLatestToast());
        assertEquals("[, report.pdf]", shown());

        // a shared name with folder steps in it still lands in MyDocs
        Uri named = Uri.parse("content://files.app/docs/7");
        // The cursor answers index 0 for any column and the same string for any read, so whichever
        // column the import uses for the name gets "../../escape.pdf".
        shadowOf(activity.getContentResolver()).setCursor(named, new BaseCursor() {
            @Override public boolean moveToFirst() { return true; }
            @Override public int getColumnIndex(String column) { return 0; }
            @Override public String getString(int column) { return "../../escape.pdf"; }
            @Override public void close() { }
        });
        shadowOf(activity.getContentResolver()).registerInputStream(named, new ByteArrayInputStream("%PDF".getBytes()));
        activity.findViewById(R.id.addButton).performClick();
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(named));
        // The name may keep only its last segment, but each stored file's canonical parent must
        // still be the MyDocs folder.
        assertTrue(waitFor(() -> shown().contains("escape.pdf")));
        for (MyDocsFile file : DatabaseHelper.getMyDocsFileDao().getAll()) {
            assertEquals(Utils.getMydocsPath().getCanonicalPath(), new File(file.getPath()).getCanonicalFile().getParent());
        }
    }

    /**
     * Row 0 is the default section header, so the long press on row 1 selects a. The 4-byte file
     * shows as 0.0 MB.
     */
    @Test
    public void sendAndDeleteActOnTheSelection() throws Exception {
        MyDocsFile a = addFile("a", 0);
        addFile("b", 1);
        open();
        row(1).performLongClick();
        settle();
        assertEquals("0.0/9.0 MB", ((TextView) activity.findViewById(R.id.sendMailText)).getText().toString());

        activity.findViewById(R.id.sendMailButton).performClick();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, sent.getAction());
        // Only a, the selected file, is sent, as a FileProvider content URI under Mydocs.
        assertEquals("[content://com.volvobus.novamarcomdigital/files/Mydocs/a.pdf]",
                sent.getParcelableArrayListExtra(Intent.EXTRA_STREAM).toString());

        activity.findViewById(R.id.deleteButton).performClick();
        settle();
        // Deleting removes a's file, its row and its list entry; b is untouched.
        assertFalse(new File(a.getPath()).exists());
        assertEquals(1, DatabaseHelper.getMyDocsFileDao().getAll().size());
        assertEquals("[, b]", shown());
    }

    /**
     * The list is header, a, b. Dragging position 2 onto 1 puts b above a, and save keeps that
     * order.
     */
    @Test
    public void saveKeepsADraggedOrder() throws Exception {
        addFile("a", 0);
        addFile("b", 1);
        open();
        RecyclerView rows = organise();
        drag(rows, 2, 1);
        save(rows);
        assertEquals("[, b, a]", shown());
    }

    /**
     * Tapping a opens its action dialog, and duplicate starts storing a copy of a in the
     * background.
     */
    @Test
    public void aDragWhileADuplicateIsMadeKeepsBoth() throws Exception {
        addFile("a", 0);
        addFile("b", 1);
        open();
        RecyclerView rows = organise();
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.duplicate).performClick();
        // The copy is stored while the main thread runs nothing, and b is dragged above a meanwhile.
        for (int i = 0; i < 300 && DatabaseHelper.getMyDocsFileDao().getAll().size() < 3; i++) {
            // Polls up to 300 times, 10 ms apart, until the copy's row exists, then gives the
            // screen another 100 ms before the drag.
            Thread.sleep(10);
        }
        Thread.sleep(100);
        drag(rows, 2, 1);
        save(rows);
        // The drag must not lose the duplicate: both copies of a follow b.
        assertEquals("[, b, a, a]", shown());
    }

    /**
     * The 5 ms sleeps give the Offers and Prices sections different creation times, and so
     * different ids, and also set them apart from the default section.
     */
    @Test
    public void deletingASectionMovesItsFilesUnderTheDefaultSectionWhereverItIs() throws Exception {
        addFile("a", 0);
        // A section's path, its id, is its creation time in milliseconds.
        Thread.sleep(5);
        MyDocsSection offers = new MyDocsSection("Offers");
        Thread.sleep(5);
        DatabaseHelper.getMyDocsSectionDao().createOrUpdate(new MyDocsSection("Prices"));
        DatabaseHelper.getMyDocsSectionDao().createOrUpdate(offers);
        MyDocsFile b = addFile("b", 0);
        b.setSection(offers);
        DatabaseHelper.getMyDocsFileDao().createOrUpdate(b);
        open();
        RecyclerView rows = organise();
        // The default section is listed first; here Prices is put above it: Prices, "", a, Offers, b.
        MyDocsItemOrganizeDialogFragment dialog = (MyDocsItemOrganizeDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog");
        // The presenter's list is raw and private, so it is read through two reflected fields and
        // changed in place.
        List items = (List) field(MyDocsItemOrganizePresenter.class, "mDocsItemViewModels").get(field(dialog.getClass(), "presenter").get(dialog));
        // Rotating by one moves the last item, Prices, to the front of "", a, Offers, b, Prices.
        // Position 3 is then Offers.
        Collections.rotate(items, 1);
        dialog.showMyDocsItems(items);
        settle();
        rowAction(rows, 3, R.id.delete);
        save(rows);
        // Deleting Offers moves b under the default section after a; Prices is listed after it.
        assertEquals("[, a, b, Prices]", shown());
    }

    @Test
    public void organiseSectionsAndDuplicateAFile() throws Exception {
        addFile("a", 0);
        open();
        RecyclerView rows = organise();
        rows.getRootView().findViewById(R.id.action_new_section).performClick();
        // The new section Offers is row 2, after the header and a, and is renamed to Prices.
        answer("Offers");
        rowAction(rows, 2, R.id.rename);
        answer("Prices");
        save(rows);
        assertEquals("[, a, Prices]", shown());

        rows = organise();
        rowAction(rows, 2, R.id.hide);
        save(rows);
        // The hidden section still exists, as the second stored section, but is not shown in the
        // list.
        assertTrue(DatabaseHelper.getMyDocsSectionDao().getMyDocsSections().get(1).isHidden());
        assertEquals("[, a]", shown());

        rows = organise();
        rowAction(rows, 2, R.id.delete);
        // The delete reaches the database at once, before save, leaving only the default section.
        assertEquals(1, DatabaseHelper.getMyDocsSectionDao().getAll().size());
        rowAction(rows, 1, R.id.duplicate);
        RecyclerView.Adapter<?> organised = rows.getAdapter();
        // The duplicate is made in the background, so the organise list is polled until it has
        // three rows.
        waitFor(() -> organised.getItemCount() == 3);
        assertEquals(3, organised.getItemCount());
        save(rows);
        assertEquals(2, DatabaseHelper.getMyDocsFileDao().getAll().size());
        assertEquals("[, a, a]", shown());
    }

    @Test
    public void shareImportRefusesALoggedOutUser() {
        // After logout the import screen sends the user to login and finishes, even though the
        // share intent holds a stream.
        SecurityManager.getInstance().logout();
        Intent share = new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, Uri.parse("content://files.app/docs/a.pdf"));
        // create() alone is enough, as the redirect happens while the activity is created.
        MyDocImportActivity importer = Robolectric.buildActivity(MyDocImportActivity.class, share).create().get();
        assertEquals(LoginActivity.class.getName(), shadowOf(importer).getNextStartedActivity().getComponent().getClassName());
        assertTrue(importer.isFinishing());
    }

    private void open() {
        // The screen gets the MyDocs module row as its Module extra.
        Intent intent = new Intent().putExtra("Module", DatabaseHelper.getModuleDao().getById("MyDocs"));
        controller = Robolectric.buildActivity(MyDocsActivity.class, intent).setup();
        activity = controller.get();
        settle();
    }

    /** Stores a small file and its row in the default section. */
    private static MyDocsFile addFile(String name, int position) throws Exception {
        // Each file holds the four bytes of "%PDF", and its row keeps that size.
        File file = new File(Utils.getMydocsPath(), name + ".pdf");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("%PDF".getBytes());
        }
        MyDocsFile row = new MyDocsFile();
        row.setKey(file.getName());
        row.setExtension("pdf");
        row.setName(name);
        row.setSize(file.length());
        // position sets the file's order inside its section.
        row.setPosition(position);
        row.setPath(file.getAbsolutePath());
        row.setSection(DatabaseHelper.getMyDocsSectionDao().getDefaultSection());
        DatabaseHelper.getMyDocsFileDao().createOrUpdate(row);
        return row;
    }

    /** Opens the organise dialog from the toolbar and returns its rows. */
    private RecyclerView organise() {
        // The organise dialog is opened from the toolbar menu item and found by the "dialog" tag.
        shadowOf(activity).clickMenuItem(R.id.mydocs_order);
        settle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog");
        return dialog.getView().findViewById(R.id.mydoc_item_order_recycler);
    }

    /** Drags one organise row onto another, as the touch helper reports it. */
    private static void drag(RecyclerView rows, int from, int to) throws Exception {
        ((ItemTouchHelper.Callback) field(ItemTouchHelper.class, "mCallback").get(rows.getItemDecorationAt(1))).onMove(rows,
                rows.findViewHolderForAdapterPosition(from), rows.findViewHolderForAdapterPosition(to));
    }

    private static Field field(Class<?> c, String name) throws NoSuchFieldException {
        Field field = c.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    private void save(RecyclerView rows) {
        rows.getRootView().findViewById(R.id.save_action).performClick();
        settle();
    }

    /** Taps an organise row and then one button of the action dialog it opens. */
    private void rowAction(RecyclerView rows, int position, int button) {
        // Tapping a row opens its action dialog, which becomes the latest dialog shown.
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
        settle();
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        settle();
    }

    /** Types a section name into the open create/rename dialog and confirms. */
    private void answer(String name) {
        // The create or rename dialog is an AlertDialog with a section_title field, confirmed with
        // its positive button.
        settle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.section_title)).setText(name);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
    }

    private View row(int position) {
        RecyclerView list = activity.findViewById(R.id.mydocs_recycler_view);
        // Returns null for a row that has not been laid out, so callers settle first.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The My Docs list as names: sections (the default one is "") followed by their files. */
    private String shown() {
        // The string form of the list puts the default section's empty name first, for example "[,
        // a, b]".
        RecyclerView list = activity.findViewById(R.id.mydocs_recycler_view);
        List<String> names = new ArrayList<>();
        for (SectionFileViewModel item : ((SectionFileAdapter) list.getAdapter()).getObjectList()) {
            names.add(item instanceof SectionViewModel ? ((SectionViewModel) item).getName() : ((FileViewModel) item).getName());
        }
        return names.toString();
    }

    /** The files that this process holds open (Linux). */
    private static List<String> openFiles() throws Exception {
        // Each entry of /proc/self/fd is a link to an open file, so its target is that file's
        // path.
        List<String> open = new ArrayList<>();
        try (DirectoryStream<Path> fds = Files.newDirectoryStream(Paths.get("/proc/self/fd"))) {
            for (Path fd : fds) {
                try {
                    // A descriptor closed between the listing and this read throws and is skipped.
                    open.add(Files.readSymbolicLink(fd).toString());
                } catch (IOException closedMeanwhile) {
                }
            }
        }
        return open;
    }

    private static void settle() {
        // The condition is false for its first 50 checks, so settle runs fifty rounds of
        // LooperWait.waitFor polling whatever the screen is doing.
        int[] steps = {0};
        waitFor(() -> ++steps[0] > 50);
    }
}
