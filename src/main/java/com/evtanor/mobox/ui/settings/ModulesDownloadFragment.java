/*
 * Builds the module download settings screen: one ModuleDownloadItemView per authorized Marcom
 * module, plus a button that starts downloads for all of them. Rows are built only when a
 * LoadAndSyncModuleEvent arrives after newInstance. Their data is gathered on a background thread,
 * and the views are added on the UI thread, which then starts deep syncs for modules not yet
 * synced. Later bus events, handled on the main thread, find the row through the module-to-view
 * map, update its view model and refresh it. The static helpers act on every authorized module
 * whether or not a fragment is shown.
 */
package com.evtanor.mobox.ui.settings;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evtanor.mobox.R;
import com.evtanor.mobox.business.document.ModuleDownloadManager;
import com.evtanor.mobox.business.security.SecurityManager;
import com.evtanor.mobox.business.sync.MarcomSyncDataManager;
import com.evtanor.mobox.data.event.download.LoadAndSyncModuleEvent;
import com.evtanor.mobox.data.event.download.MarcomModuleDownloadFinishedEvent;
import com.evtanor.mobox.data.event.download.MarcomModuleDownloadProgressEvent;
import com.evtanor.mobox.data.event.download.MarcomModuleDownloadStopEvent;
import com.evtanor.mobox.data.event.sync.MarcomModuleDeepSyncEvent;
import com.evtanor.mobox.data.local.DatabaseHelper;
import com.evtanor.mobox.data.model.module.Module;
import com.evtanor.mobox.databinding.FragmentModulesDownloadBinding;
import com.evtanor.mobox.ui.base.BaseFragment;
import com.evtanor.mobox.utils.LocalUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ModulesDownloadFragment extends BaseFragment {

    private FragmentModulesDownloadBinding mBinding;

    private ModuleDownloadManager mModuleDownloadManager;

    /**
     * Maps each shown module to its row so bus events can find the row. Lookups use Module's
     * equals and hashCode, and events for a module with no row are ignored.
     */
    private Map<Module, ModuleDownloadItemView> mModuleModuleDownloadItemViewMap;
    /**
     * Shared by every instance: newInstance clears it, and the first LoadAndSyncModuleEvent sets
     * it again, so rows load once per newInstance call. It starts as true, so an instance not made
     * through newInstance never loads rows from the event.
     */
    private static boolean hasLoaded=true;

    public static ModulesDownloadFragment newInstance() {
        hasLoaded=false;
        return new ModulesDownloadFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        mModuleDownloadManager = ModuleDownloadManager.getInstance();
        // A fresh empty map means events that arrive before the rows load are ignored.
        mModuleModuleDownloadItemViewMap = new HashMap<>();
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_modules_download, container, false);
        // Paired with unregisterEvents in onDestroy; the @Subscribe handlers below depend on this
        // pairing.
        registerEvents();

        mBinding.updateAllModule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requests a download for every authorized module, including those already at 100
                // percent.
                updateAllModules();
            }
        });


        return mBinding.getRoot();
    }

    public static void updateAllModules() {
        List<Module> mods = getAuthorizedMarcomModules();
        for (Module mod : mods) {
            ModuleDownloadManager.getInstance().downloadModule(mod);
        }
    }

    /**
     * Stops each authorized module with the same false flag the row's stop button passes.
     */
    public static void stopAllModules() {
        List<Module> mods = getAuthorizedMarcomModules();
        for (Module mod : mods) {
            ModuleDownloadManager.getInstance().stopModuleDownloading(mod, false);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterEvents();
        // Removes the rows without requesting a layout pass, since the fragment is being
        // destroyed.
        mBinding.marcomModuleLayout.removeAllViewsInLayout();
    }

    private void loadMarcomModuleDownloadItems() {

        // Database and file counts for every module are read off the UI thread. The list is then
        // handed to loadMarcomModulesView, which switches back to the UI thread.
        new Thread(() -> {
            List<ModuleDownloadItemViewModel> viewModels = new ArrayList<>();
            for (Module module : getAuthorizedMarcomModules()) {

                ModuleDownloadItemViewModel viewModel = collectModuleInfo(module);
                viewModels.add(viewModel);

            }
            loadMarcomModulesView(viewModels);
        }).start();
    }

    private void loadMarcomModulesView(final List<ModuleDownloadItemViewModel> viewModels) {
        // if the activity is null, it means that has been closed before the data load is done
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            // Old rows are cleared so that a repeated load does not duplicate them; the map is
            // replaced on the UI thread, which alone reads and fills it.
            mBinding.marcomModuleLayout.removeAllViewsInLayout();
            mModuleModuleDownloadItemViewMap = new HashMap<>();
            for (ModuleDownloadItemViewModel viewModel : viewModels) {
                ModuleDownloadItemView moduleDownloadItemView = new ModuleDownloadItemView(getContext());
                mBinding.marcomModuleLayout.addView(moduleDownloadItemView);
                moduleDownloadItemView.bind(viewModel);
                mModuleModuleDownloadItemViewMap.put(viewModel.getModule(), moduleDownloadItemView);
            }
            // Synced only once the rows are in the map, so no sync event arrives before its row.
            syncAllModulesIfNeeded();
        });
    }

    private ModuleDownloadItemViewModel collectModuleInfo(Module module) {

        // Runs on the background thread: the total comes from the database, the downloaded count
        // from LocalUtils, and the downloading flag from ModuleDownloadManager.
        long totalFileCount = DatabaseHelper.getMarcomFileDao().getCountInModule(module);
        long downloadedFileCount = LocalUtils.getDownloadedCountInModule(module);
        boolean downloading = mModuleDownloadManager.isModuleDownloading(module);

        ModuleDownloadItemViewModel viewModel = new ModuleDownloadItemViewModel(
                module, totalFileCount, downloadedFileCount, downloading);
        // Rows for modules already synced show their content at once; the others wait for the deep
        // sync event.
        viewModel.setSync(module.isSyncDone());

        return viewModel;
    }

    private static List<Module> getAuthorizedMarcomModules() {
        List<String> roles = new ArrayList<>();
        roles.addAll(SecurityManager.getInstance().getUserRoles());
        String selectedMarket = SecurityManager.getInstance().getSelectedMarket();
        // Roles and market are read again on each call, so the list follows the current user.
        return DatabaseHelper.getModuleDao().getAuthorizedMarcomModules(roles, selectedMarket);
    }

    public static void syncAllModulesIfNeeded() {
        // Reads the modules from the database again rather than from the rows. Each module whose
        // sync is not done gets its own thread, so modules sync in parallel.
        List<Module> modules = getAuthorizedMarcomModules();
        for (Module module : modules) {
            if (!module.isSyncDone()) {
                new Thread(() ->
                        MarcomSyncDataManager.getInstance().
                                deepSyncMarcomModule(module)
                ).start();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final MarcomModuleDeepSyncEvent event) {
        // After a deep sync, the counts are read again from the database and local files, and the
        // row is marked as synced so globalLayout becomes visible.
        if (mModuleModuleDownloadItemViewMap.containsKey(event.getModule())) {
            final ModuleDownloadItemView moduleDownloadItemView =
                    mModuleModuleDownloadItemViewMap.get(event.getModule());
            long totalFileCount = DatabaseHelper.getMarcomFileDao().getCountInModule(event.getModule());
            long downloadedFileCount = LocalUtils.getDownloadedCountInModule(event.getModule());
            moduleDownloadItemView.getViewModel().setTotalFileCount(totalFileCount);
            moduleDownloadItemView.getViewModel().setDownloadedFileCount(downloadedFileCount);
            moduleDownloadItemView.getViewModel().setSync(true);
            moduleDownloadItemView.refreshView();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final MarcomModuleDownloadProgressEvent event) {
        if (mModuleModuleDownloadItemViewMap.containsKey(event.getModule())) {
            final ModuleDownloadItemView moduleDownloadItemView =
                    mModuleModuleDownloadItemViewMap.get(event.getModule());
            // Progress events carry the counts, so no query is needed. Setting downloading keeps
            // the stop button and loading indicator shown; for example, 4 of 10 files gives 40
            // percent and 6 remaining.
            moduleDownloadItemView.getViewModel().setDownloadedFileCount(event.getDownloadedFileCount());
            moduleDownloadItemView.getViewModel().setTotalFileCount(event.getTotalFileCount());
            moduleDownloadItemView.getViewModel().setDownloading(true);
            moduleDownloadItemView.refreshView();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final MarcomModuleDownloadFinishedEvent event) {
        if (mModuleModuleDownloadItemViewMap.containsKey(event.getModule())) {
            final ModuleDownloadItemView moduleDownloadItemView =
                    mModuleModuleDownloadItemViewMap.get(event.getModule());
            // A finished event also updates the counts; at 10 of 10 files, the button reads up to
            // date and is disabled.
            moduleDownloadItemView.getViewModel().setDownloadedFileCount(event.getDownloadedFileCount());
            moduleDownloadItemView.getViewModel().setTotalFileCount(event.getTotalFileCount());
            moduleDownloadItemView.getViewModel().setDownloading(false);
            moduleDownloadItemView.refreshView();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final MarcomModuleDownloadStopEvent event) {
        if (mModuleModuleDownloadItemViewMap.containsKey(event.getModule())) {
            final ModuleDownloadItemView moduleDownloadItemView =
                    mModuleModuleDownloadItemViewMap.get(event.getModule());
            // Only the flag changes, and the counts stay as the last event left them, so a partial
            // download shows the update button again.
            moduleDownloadItemView.getViewModel().setDownloading(false);
            moduleDownloadItemView.refreshView();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoadAndSyncModuleEvent load) {
Log.e("ModulesDownloadFragment","hasLoaded:"+hasLoaded);
        // Loads the rows only for the first such event after newInstance; later events do nothing
        // until newInstance runs again.
        if (!hasLoaded) {
            loadMarcomModuleDownloadItems();
            hasLoaded=true;
        }
    }
}
