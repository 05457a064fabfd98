/*
 * A lazily created singleton that copies a remote Marcom tree of tabs, sections and files from the
 * document manager into local DAOs, and records new or changed files as notifications.
 * syncMarcomModule makes a module's stored tabs match the remote list, and the deep variants walk
 * down the tree, calling the shallower sync for each child. Each remote step first checks the
 * network; when offline, the module-level and tab-level calls still publish their events. The DAOs
 * and document manager are fetched once in init and shared by every call.
 */
package com.evtanor.mobox.business.sync;

import android.util.Log;

import com.evtanor.mobox.business.NotificationManager;
import com.evtanor.mobox.business.document.DocumentManager;
import com.evtanor.mobox.business.document.DocumentManagerFactory;
import com.evtanor.mobox.business.event.EventManager;
import com.evtanor.mobox.business.network.NetworkManager;
import com.evtanor.mobox.data.dao.MarcomFileDao;
import com.evtanor.mobox.data.dao.MarcomSectionDao;
import com.evtanor.mobox.data.dao.MarcomTabDao;
import com.evtanor.mobox.data.dao.ModuleDao;
import com.evtanor.mobox.data.dao.NewFileNotificationDao;
import com.evtanor.mobox.data.event.sync.MarcomModuleDeepSyncEvent;
import com.evtanor.mobox.data.event.sync.MarcomModuleSyncEvent;
import com.evtanor.mobox.data.event.sync.MarcomTabDeepSyncEvent;
import com.evtanor.mobox.data.local.DatabaseHelper;
import com.evtanor.mobox.data.model.marcom.MarcomFile;
import com.evtanor.mobox.data.model.marcom.MarcomSection;
import com.evtanor.mobox.data.model.marcom.MarcomTab;
import com.evtanor.mobox.data.model.module.Module;
import com.evtanor.mobox.data.model.notifications.NewFileNotification;
import com.evtanor.mobox.utils.LocalUtils;

import java.util.ArrayList;
import java.util.List;

public class MarcomSyncDataManager {

    private static final String TAG = "MarcomSyncDataManager";
    private static volatile MarcomSyncDataManager instance;
    private DocumentManager mDocumentManager;
    private MarcomTabDao mMarcomTabDao;
    private MarcomSectionDao mMarcomSectionDao;
    private MarcomFileDao mMarcomFileDao;
    private ModuleDao mModuleDao;
    private NewFileNotificationDao newFileNotificationDao;

    public static MarcomSyncDataManager getInstance() {
        if (instance == null) {
            instance = getSync();
        }
        return instance;
    }

    private static synchronized MarcomSyncDataManager getSync() {
        if (instance == null) {
            instance = new MarcomSyncDataManager();
        }
        return instance;
    }

    private MarcomSyncDataManager() {
        Log.i(TAG, TAG + "() - starting...");

        init();

    }

    private void init() {
        Log.i(TAG, "init()");
        mDocumentManager = DocumentManagerFactory.createDocumentManager();
        mMarcomTabDao = DatabaseHelper.getMarcomTabDao();
        mMarcomSectionDao = DatabaseHelper.getMarcomSectionDao();
        mMarcomFileDao = DatabaseHelper.getMarcomFileDao();
        mModuleDao = DatabaseHelper.getModuleDao();
        newFileNotificationDao = DatabaseHelper.getNewFileNotificationsDao();
    }

    public void syncMarcomModule(Module module) {
        if (isNetworkAvailable()) {
            // Tabs are matched by path: each stored tab whose path is missing from the remote list
            // is deleted, then every remote tab is upserted. Example: stored A and B with remote B
            // and C deletes A and upserts B and C.
            List<MarcomTab> newTabsList = mDocumentManager.readTabs(module.getAmazonFolder());
            List<MarcomTab> outdatedTabsList = new ArrayList<>();
            List<MarcomTab> tabsInDatabase = mMarcomTabDao.getListMarcomTab(module.getAmazonFolder());
            List<String> tabPathsListNew = new ArrayList<>();

            for (MarcomTab marcomTab : newTabsList) {
                tabPathsListNew.add(marcomTab.getPath());
            }
            for (MarcomTab marcomTab : tabsInDatabase) {
                if (!tabPathsListNew.contains(marcomTab.getPath())) {
                    outdatedTabsList.add(marcomTab);
                }
            }
            mMarcomTabDao.deleteList(outdatedTabsList);
            mMarcomTabDao.createOrUpdateList(newTabsList);
        }
        // Published even when offline, with the tabs read back from the database, so listeners see
        // the stored state either way.
        EventManager.publishEvent(TAG, new MarcomModuleSyncEvent(module.getTitle(), mMarcomTabDao.getListMarcomTab(module.getAmazonFolder())));
    }

    public void deepSyncMarcomModule(Module module) {
        if (isNetworkAvailable()) {
            // This also publishes a module sync event, so a deep sync emits that event, then one
            // tab deep sync event per tab, then its own event.
            syncMarcomModule(module);
            // Read back from the database after the upsert rather than taken from the remote list.
            List<MarcomTab> tabsInDatabase = mMarcomTabDao.getListMarcomTab(module.getAmazonFolder());

            for (MarcomTab tab : tabsInDatabase) {
                deepSyncMarcomTab(tab);
            }
            // Marks only the in-memory module; the flag is not persisted.
            module.setSyncDone(true);
        }
        EventManager.publishEvent(TAG, new MarcomModuleDeepSyncEvent(module));
    }

    /**
     * Sections are set on the tab and only created or updated; nothing is removed here and no
     * event is published.
     */
    public void syncMarcomTab(MarcomTab marcomTab) {
        if (isNetworkAvailable()) {
            marcomTab.setSections(mDocumentManager.readSections(marcomTab));
            mMarcomSectionDao.createOrUpdateList(marcomTab.getSections());
        }
    }

    public void deepSyncMarcomTab(MarcomTab marcomTab) {
        if (isNetworkAvailable()) {
            syncMarcomTab(marcomTab);
            List<MarcomSection> sections = marcomTab.getSections();

            for (MarcomSection section : sections) {
                syncMarcomSection(section);
            }
        }
        // Published even when offline, carrying the tab as it was passed in.
        EventManager.publishEvent(TAG, new MarcomTabDeepSyncEvent(marcomTab));
    }


    public void syncMarcomSection(MarcomSection section) {
        if (isNetworkAvailable()) {
            // Each remote file is compared with the stored row of the same path before the list is
            // upserted, so the comparison sees the values from the previous sync.
            List<MarcomFile> files = mDocumentManager.readFiles(section);
            section.setFiles(files);
            for (MarcomFile file : files) {
                MarcomFile fileFromDatabase = mMarcomFileDao.getById(file.getPath()); // getting file by unique identification path
                //there is no file in database marked with that path so this is a new file
                if (fileFromDatabase == null) {
                    // A file that was not stored before gets a notification only when
                    // NotificationManager judges it modified after the initial setup.
                    if (NotificationManager.checkIfFileIsModifiedAfterInitialSetup(file)) {
                        NewFileNotification newFileNotification = new NewFileNotification(file.getName(), file.getKey());
                        newFileNotification.setLastModifiedNotification(System.currentTimeMillis());
                        newFileNotificationDao.createOrUpdate(newFileNotification);
                    }
                } else {
                    //this file is already in database
                    if (file.getLastModified().compareTo(fileFromDatabase.getLastModified()) > 0) {
                        NewFileNotification newFileNotification = newFileNotificationDao.getById(file.getKey());
                        if (newFileNotification == null) {
                            newFileNotification = new NewFileNotification(file.getName(), file.getKey());
                        }
                        newFileNotification.setLastModifiedNotification(System.currentTimeMillis());
                        // The modified flag is set, and its cleared flag reset, only when a local
                        // copy exists; otherwise only the timestamp is refreshed.
                        if (LocalUtils.localFileExists(file)) {
                            newFileNotification.setModifiedFile(true);
                            newFileNotification.setModifiedFileClearedNotification(false);
                        }
                        newFileNotificationDao.createOrUpdate(newFileNotification);
                    }
                }
            }
            // Upserts the whole remote list; stored files missing from it remain.
            mMarcomFileDao.createOrUpdateList(section.getFiles());
        }
    }

    private boolean isNetworkAvailable() {
        return NetworkManager.getInstance().isNetworkAvailable();
    }
}
