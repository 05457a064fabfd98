/*
 * Robolectric tests of the home tab, built on MainScreenTest, whose field main and helpers
 * tiles(), tile() and idle() are used throughout. They check which module tiles appear and what a
 * tile click starts. They also check how the tiles react when the settings' category and module
 * lists are changed in place and a ConfigurationChangedEvent is published. A last test checks that
 * a recycled holder shows no stale badge or title. Tests that change the shared settings lists
 * undo the change in a finally block, so the tests that follow see the original lists.
 */
package com.evtanor.mobox.ui.services;

import static com.evtanor.mobox.LooperWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evtanor.mobox.R;

import com.evtanor.mobox.business.event.EventManager;
import com.evtanor.mobox.business.settings.AppSettingsManager;
import com.evtanor.mobox.data.event.download.ConfigurationChangedEvent;
import com.evtanor.mobox.data.local.DatabaseHelper;
import com.evtanor.mobox.data.local.Prefs;
import com.evtanor.mobox.data.model.module.Category;
import com.evtanor.mobox.data.model.module.Module;
import com.evtanor.mobox.ui.main.MainScreenTest;
import com.evtanor.mobox.ui.module.marcom.MarcomActivity;
import com.evtanor.mobox.ui.module.my_docs.MyDocsActivity;

import com.google.gson.Gson;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomeTest extends MainScreenTest {

    @Test
    public void showsTheTilesThatRolesAndMarketAllow() {
        // "multi" (role sales, market sv_SE): not Website (fr_FR) nor Calculator (role service).
        assertEquals(Arrays.asList("Brochures", "MyDocs"), tiles());
    }

    @Test
    public void aTileOpensItsTemplatesScreen() {
        Intent marcom = open("Brochures");
        assertEquals(MarcomActivity.class.getName(), marcom.getComponent().getClassName());
        // The clicked module travels in the intent as a Serializable extra under "Module", so its
        // title can be read back from the started intent.
        assertEquals("Brochures", ((Module) marcom.getSerializableExtra("Module")).getTitle());
        assertEquals(MyDocsActivity.class.getName(), open("MyDocs").getComponent().getClassName());
    }

    @Test
    public void theUnknownTemplateShowsItsMessage() {
        List<Module> modules = AppSettingsManager.getInstance().getAppSettings().getCategories().get(0).getModules();
        // This adds to the live module list of the first category, so the change reaches the
        // screen only after the event below is published.
        modules.add(new Module("Survey", "Survey", "survey"));
        try {
            EventManager.publishEvent("HomeTest", new ConfigurationChangedEvent());
            idle();
            tile("Survey").performClick();
            idle();
            // No screen is expected for the "survey" template; a snackbar showing the module title
            // takes its place.
            assertEquals(null, shadowOf(main).getNextStartedActivity());
            assertEquals("Module: Survey", ((TextView) main.findViewById(android.support.design.R.id.snackbar_text)).getText().toString());
        } finally {
            // Removes the last element, which is the Survey module added above, provided nothing
            // else appended to the list meanwhile.
            modules.remove(modules.size() - 1);
        }
    }

    @Test
    public void aCategoryWithoutBorderSizeShowsItsTiles() {
        List<Category> categories = AppSettingsManager.getInstance().getAppSettings().getCategories();
        // Gson parses the single-quoted keys and values leniently. The JSON gives no border size,
        // which is the case this test covers.
        Category survey = new Gson().fromJson("{'Category': 'Surveys', 'HideName': false, 'Color': 'Navy',"
                + " 'Modules': [{'Module': 'Survey', 'Template': 'Survey', 'Image': 'survey', 'Tags': []}]}", Category.class);
        categories.add(survey);
        try {
            EventManager.publishEvent("HomeTest", new ConfigurationChangedEvent());
            idle();
            // The new category's tile is expected to follow the tiles of the existing categories.
            assertEquals(Arrays.asList("Brochures", "MyDocs", "Survey"), tiles());
        } finally {
            // Removes the very object added, so the list is restored even if the assertion fails.
            categories.remove(survey);
        }
    }

    @Test
    public void aRecycledRowShowsNoEarlierTitleNorAnotherModulesLateCount() {
        // Settings first set up long ago: the 5 files of Brochures are new since.
        Prefs.getInstance().put(AppSettingsManager.DATE_OF_INITIAL_CREATION_SETTINGS, 1L);
        selectSettingsTab();
        // The badge is taken from whichever tile first shows one; its parent is the tile view, and
        // the tile's parent is the RecyclerView that owns the holder.
        View badge = waitFor(() -> shown(R.id.new_files_in_module_notification_layout));
        View tile = (View) badge.getParent();
        List<Runnable> counts = new ArrayList<>();
        // From here on Schedulers.io() yields a scheduler that only queues tasks in counts. The
        // count work started by bind therefore runs only when the test calls run, in the order the
        // test picks.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.from(counts::add));
        try {
            ModuleViewHolder holder = (ModuleViewHolder) ((RecyclerView) tile.getParent()).getChildViewHolder(tile);
            // Binding the same holder twice queues two tasks: index 0 counts for Brochures and
            // index 1 for MyDocs.
            holder.bind(DatabaseHelper.getModuleDao().getById("Brochures"));
            holder.bind(DatabaseHelper.getModuleDao().getById("MyDocs"));
            // The count for Brochures ends after the one for MyDocs.
            counts.get(1).run();
            // The Brochures count finishes last; because the holder now shows MyDocs, that late
            // result must not bring its badge back.
            counts.get(0).run();
            // Lets results posted back to the main thread arrive before the visibility is checked.
            idle();
            assertEquals(View.GONE, badge.getVisibility());
        } finally {
            // Resets every RxJava hook, including the io scheduler, so later tests get the real
            // scheduler even if the assertion failed.
            RxJavaPlugins.reset();
        }

        TextView title = main.findViewById(R.id.category_title);
        View row = (View) title.getParent();
        ((CategoryViewHolder) ((RecyclerView) row.getParent()).getChildViewHolder(row))
                .bind(new Gson().fromJson("{'Category':'Hidden','HideName':true,'Color':'Navy','Modules':[]}", Category.class));
        // A category with HideName true must leave the reused title empty rather than showing the
        // title from an earlier bind.
        assertEquals("", title.getText().toString());
    }

    /**
     * Clicks the tile and idles, then returns and removes the next started intent; it is null when
     * the click starts nothing.
     */
    private Intent open(String title) {
        tile(title).performClick();
        idle();
        return shadowOf(main).getNextStartedActivity();
    }
}
