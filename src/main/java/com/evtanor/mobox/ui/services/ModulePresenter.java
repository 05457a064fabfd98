/*
 * Turns EventBus events into updates on one module tile. Losing or regaining the network makes the
 * view recompute availability. A deep sync, or any notification clear, delete or change, makes it
 * recount. The recount runs in UpdateNotificationCountTask, which scans the module's files off the
 * main thread. It then hands the matching files back in onPostExecute on the main thread, through
 * this presenter, to the view.
 */
package com.evtanor.mobox.ui.services;

import android.os.AsyncTask;

import com.evtanor.mobox.business.NotificationManager;
import com.evtanor.mobox.data.event.network.InternetConnectionEnabledEvent;
import com.evtanor.mobox.data.event.network.NoNetworkConnectionEvent;
import com.evtanor.mobox.data.event.notifications.ClearNotificationsEvent;
import com.evtanor.mobox.data.event.notifications.DeleteOrModifiedNotificationForTabEvent;
import com.evtanor.mobox.data.event.notifications.NotificationDeletedEvent;
import com.evtanor.mobox.data.event.sync.MarcomModuleDeepSyncEvent;
import com.evtanor.mobox.data.local.DatabaseHelper;
import com.evtanor.mobox.data.model.marcom.MarcomFile;
import com.evtanor.mobox.data.model.module.Module;
import com.evtanor.mobox.ui.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ModulePresenter extends BasePresenter<ModuleMvpView> {

    /**
     * All handlers use ThreadMode.MAIN, so the view's UI changes run on the main thread whatever
     * thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NoNetworkConnectionEvent event) {
        getMvpView().updateWebLinkModuleAvailability();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InternetConnectionEnabledEvent event) {
        getMvpView().updateWebLinkModuleAvailability();
    }

    /**
     * The four counting events below all lead to the same full recount rather than an incremental
     * change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MarcomModuleDeepSyncEvent event) {
        getMvpView().countNewFileNotification();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ClearNotificationsEvent event) {
        getMvpView().countNewFileNotification();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NotificationDeletedEvent event) {
        getMvpView().countNewFileNotification();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeleteOrModifiedNotificationForTabEvent event) {
        getMvpView().countNewFileNotification();
    }

    private void updateNewFileNotificationCount(List<MarcomFile> newOrUpdatedMarcomFiles, Module module) {
        getMvpView().updateNewFileNotification(newOrUpdatedMarcomFiles, module);
    }

    /**
     * Each call starts a new task, so several events in a row each run their own scan. The
     * presenter is passed in because the static task has no reference to an outer instance.
     */
    void countNewFileNotification(Module mModule, ModulePresenter presenter) {
        new UpdateNotificationCountTask(mModule, presenter).execute();
    }

    /**
     * The task keeps its own result list, module and presenter. doInBackground fills the list and
     * onPostExecute reports it.
     */
    static class UpdateNotificationCountTask extends AsyncTask<Void, Module, Void> {
        List<MarcomFile> newOrModifiedFilesList = new ArrayList<>();
        Module module;
        ModulePresenter presenter;

        UpdateNotificationCountTask(Module mModule, ModulePresenter presenter) {
            module = mModule;
            this.presenter = presenter;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // With no module, the list stays empty and the view later receives an empty list with
            // a null module.
            if(module != null) {
                List<MarcomFile> listOfFiles = DatabaseHelper.getMarcomFileDao().getAllInModule(module);
                for (MarcomFile file : listOfFiles) {
                    // A file counts once if it has a valid new-file notification or an uncleared
                    // modified-file notification. For example, five files with two matching give a
                    // count of two.
                    if (NotificationManager.checkIfFileHasValidNewFileNotification(file) || NotificationManager.checkIfFileHasNotClearedModifiedFileNotification(file)) {
                        newOrModifiedFilesList.add(file);
                    }
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // The module travels back with the list so the view can match it against the module it
            // currently shows.
            presenter.updateNewFileNotificationCount(newOrModifiedFilesList, module);
        }
    }
}
