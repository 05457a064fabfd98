/*
 * Drives a module screen that shows tabs of files and lets the user select files to delete, email
 * or copy into My Docs. Slow work (module sync, deletion, copying, notification clearing) runs on
 * new threads, and results come back as EventBus events, which every handler here receives on the
 * main thread. The selected-files list is the state these paths share: main-thread handlers change
 * it, and worker threads take its lock while they iterate it. Finished deletes and copies publish
 * events whose handlers clear the selection and end selection mode. Download progress events are
 * filtered to this presenter's module before they reach the view.
 */
package com.evtanor.mobox.ui.module.marcom;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.util.Log;

import com.evtanor.mobox.R;
import com.evtanor.mobox.business.document.DownloadManagerFactory;
import com.evtanor.mobox.business.document.FileDownloadManager;
import com.evtanor.mobox.business.document.ModuleDownloadManager;
import com.evtanor.mobox.business.event.EventManager;
import com.evtanor.mobox.business.sync.MarcomSyncDataManager;
import com.evtanor.mobox.data.analytics.AnalyticsManager;
import com.evtanor.mobox.data.analytics.AnalyticsManagerFactory;
import com.evtanor.mobox.data.event.download.DownloadFinishedEvent;
import com.evtanor.mobox.data.event.download.FilesToLargeToDownloadEvent;
import com.evtanor.mobox.data.event.download.LocalFilesDeletedEvent;
import com.evtanor.mobox.data.event.download.MarcomFilesAreDownloadingEvent;
import com.evtanor.mobox.data.event.download.MarcomModuleDownloadFinishedEvent;
import com.evtanor.mobox.data.event.download.MarcomModuleDownloadProgressEvent;
import com.evtanor.mobox.data.event.file.FileOpenRequestEvent;
import com.evtanor.mobox.data.event.file.FileSelectionChangedEvent;
import com.evtanor.mobox.data.event.file.FileSelectionModeEvent;
import com.evtanor.mobox.data.event.mydocs.FilesCloneToMyDocsEvent;
import com.evtanor.mobox.data.event.notifications.DeleteOrModifiedNotificationForTabEvent;
import com.evtanor.mobox.data.event.notifications.NotificationDeletedEvent;
import com.evtanor.mobox.data.event.notifications.UpdateNotificationsInsideTabOnFileLevelEvent;
import com.evtanor.mobox.data.event.sync.MarcomModuleSyncEvent;
import com.evtanor.mobox.data.event.sync.MarcomTabDeepSyncEvent;
import com.evtanor.mobox.data.local.DatabaseHelper;
import com.evtanor.mobox.data.model.FileItem;
import com.evtanor.mobox.data.model.marcom.MarcomFile;
import com.evtanor.mobox.data.model.module.Module;
import com.evtanor.mobox.data.model.my_docs.MyDocsFile;
import com.evtanor.mobox.data.model.my_docs.MyDocsSection;
import com.evtanor.mobox.ui.base.BasePresenter;
import com.evtanor.mobox.utils.Constants;
import com.evtanor.mobox.utils.FileUtils;
import com.evtanor.mobox.utils.LocalUtils;
import com.evtanor.mobox.utils.ThumbnailCreator;
import com.evtanor.mobox.utils.Utils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Most handlers call getMvpView() with no null check, so they expect a view to be attached while
 * events arrive; only the callback posted from the notification worker checks for null.
 */
public class MarcomPresenter extends BasePresenter<MarcomMvpView> {

    private static final String TAG = MarcomPresenter.class.getSimpleName();
    /**
     * Set once in the constructor; sync events are matched against it by title, download progress
     * events by equals().
     */
    private Module mModule;

    private FileDownloadManager mFileDownloadManager;

    /**
     * Guards mSelectedFiles, which main-thread event handlers change while worker threads iterate
     * it during copy, delete and send.
     */
    private final Lock mSelectedFilesLock = new ReentrantLock();
    /**
     * Holds each selected item at most once, because the selection handler checks contains()
     * before adding; matching therefore relies on FileItem.equals.
     */
    private List<FileItem> mSelectedFiles = new ArrayList<>();

    public MarcomPresenter(Module module) {
        mModule = module;
        mFileDownloadManager = DownloadManagerFactory.getFileDownloadManager();
    }

    /**
     * checkViewAttached runs before the loading view is shown; the sync runs on its own thread,
     * and its result arrives as a MarcomModuleSyncEvent, whose handler hides the loading view.
     */
    public void loadTabs() {
        checkViewAttached();
        getMvpView().showLoadingView(true);

        new Thread(() -> MarcomSyncDataManager.getInstance().syncMarcomModule(mModule)).start();
    }

    /**
     * Reads the manager's current state rather than waiting for an event, so a screen opened while
     * a download is already running shows its progress at once.
     */
    public void initModuleDownloadStatus() {
        getMvpView().updateModuleDownloadProgress(
                ModuleDownloadManager.getInstance().isModuleDownloading(mModule),
                ModuleDownloadManager.getInstance().getModuleDownloadProgress(mModule));
    }

    /**
     * The loading view shown here is only hidden by the LocalFilesDeletedEvent handler.
     */
    public void deleteFileSelection() {
        getMvpView().showLoadingView(true);


        new Thread(() -> {
            mSelectedFilesLock.lock();
            try {
                if (AnalyticsManagerFactory.isTrackingEnabled()) {
                    AnalyticsManager manager = AnalyticsManagerFactory.get();
                    // Sends one tracked action per selected file, each with its own fresh default
                    // context.
                    for (FileItem item: mSelectedFiles) {
                        Map<String, Object> context = manager.getDefaultAnalyticsContext();
                        context.put("module.name", mModule.getTitle());
                        context.put("file.name", item.getName());
                        manager.trackAction("Delete files", context);
                    }
                }
                // A new list is passed, so clearing mSelectedFiles later does not change the list
                // the manager was given.
                mFileDownloadManager.deleteLocalFiles(new ArrayList<>(mSelectedFiles));
            } finally {
                mSelectedFilesLock.unlock();
            }
        }).start();

    }

    /**
     * Each selected file with a local copy becomes a content URI through FileProvider; files for
     * which getLocalFile returns null are skipped, so three selected files with one not on the
     * device give two URIs.
     */
    public void sendFileSelection(Context context) {
        if (AnalyticsManagerFactory.isTrackingEnabled()) {
            AnalyticsManagerFactory.get().trackAction("Mail files");
        }

        double totalFileSize = FileUtils.getFilesSizeInMegaBytes(mSelectedFiles);
        // Same 9.0 MB limit shown in the selection size label and used for the too-big flag. Above
        // it nothing is sent.
        if (totalFileSize <= Constants.MAX_EMAIL_ATTACHMENT_SIZE_IN_MEGABYTE) {
            List<Uri> files = new ArrayList<>();
            mSelectedFilesLock.lock();
            try {
                for (FileItem fileItem : mSelectedFiles) {
                    File f = LocalUtils.getLocalFile(fileItem);
                    if (f != null) {
                        files.add(FileProvider.getUriForFile(context, "com.volvobus.novamarcomdigital", f));
                    }
                }
            } finally {
                mSelectedFilesLock.unlock();
            }
            // The cast holds because files was created as an ArrayList.
            getMvpView().sendFiles((ArrayList<Uri>) files);
        }
    }

    /**
     * The dialog appears only for a non-empty selection, but the worker always runs and publishes
     * FilesCloneToMyDocsEvent, whose handler hides the dialog and opens the go-to-My-Docs dialog.
     */
    public void cloneSelectedFilesIntoMyDocs() {
        if (!mSelectedFiles.isEmpty()) {
            getMvpView().showProgressDialog(R.string.clone_to_my_docs_in_progress);
        }

        new Thread(() -> {
            // Looked up once, before the lock is taken, and shared by every clone in this batch.
            MyDocsSection section = DatabaseHelper.getMyDocsSectionDao().getDefaultSection();
            mSelectedFilesLock.lock();
            try {
                for (FileItem fileItem : mSelectedFiles) {

                    if (AnalyticsManagerFactory.isTrackingEnabled()) {
                        AnalyticsManager manager = AnalyticsManagerFactory.get();
                        Map<String, Object> context = manager.getDefaultAnalyticsContext();

                        context.put("file.name", fileItem.getName());
                        context.put("module.name", mModule.getTitle());
                        manager.trackAction("Copy files to MyDocs", context);
                    }

                    File originalFile = LocalUtils.getLocalFile(fileItem);
                    // Adds the current time in milliseconds to the name: a file named "brochure"
                    // with extension "pdf" at time 12345 becomes "brochure_12345.pdf", so copying
                    // the same file again normally gives a new name and key.
                    String cloneFileName = String.format( "%s_%s.%s",
                            fileItem.getName(), System.currentTimeMillis(), fileItem.getExtension());
                    File clonedFile = new File(Utils.getMydocsPath(), cloneFileName);

                    // An IOException or NullPointerException for one file is logged and the loop
                    // moves on, so that file is skipped while the others are still copied and the
                    // completion event is still published.
                    try {
                        FileUtils.copy(originalFile, clonedFile);
                        ThumbnailCreator.getOrCreateFileThumbnail(clonedFile.getAbsolutePath());

                        MyDocsFile myDocsFile = new MyDocsFile();
                        myDocsFile.setKey(cloneFileName);
                        myDocsFile.setExtension(fileItem.getExtension());
                        myDocsFile.setName(fileItem.getName());
                        // The size is read from the clone after copying, not from the FileItem.
                        myDocsFile.setSize(clonedFile.length());
                        myDocsFile.setSection(section);
                        myDocsFile.setPath(clonedFile.getAbsolutePath());

                        DatabaseHelper.getMyDocsFileDao().createOrUpdate(myDocsFile);
                    } catch (IOException | NullPointerException e) {
                        Log.e(TAG, Log.getStackTraceString(e));
                    }
                }
            } finally {
                mSelectedFilesLock.unlock();
            }
            // Published after the lock is released, so the main-thread handler that clears the
            // selection does not have to wait for it.
            EventManager.publishEvent(TAG, new FilesCloneToMyDocsEvent());
        }).start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MarcomModuleSyncEvent event) {
        // Events for other modules, and events with null tabs, are ignored; in those cases the
        // loading view stays shown.
        if (event.getMarcomTabs() != null && event.getModuleTitle().equals(mModule.getTitle())) {
            getMvpView().showTabs(event.getMarcomTabs());
            getMvpView().showLoadingView(false);

            if (AnalyticsManagerFactory.isTrackingEnabled()) {
                AnalyticsManager manager = AnalyticsManagerFactory.get();
                manager.trackState("Doc Online Module Screen");
                Map<String, Object> context = manager.getDefaultAnalyticsContext();
                context.put("module.name", mModule.getTitle());
                manager.trackAction("Module loads", context);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MarcomTabDeepSyncEvent event) {
        getMvpView().updateTabNotificationView(event.getMarcomTab());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NotificationDeletedEvent event) {
        getMvpView().updateTabNotificationView(event.getMarcomTab());
    }

    /**
     * The database work runs on a new thread because this handler is called on the main thread;
     * the view update is then posted back to the main looper.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeleteOrModifiedNotificationForTabEvent event) {
        new Thread(() -> {
            // Collects every file in the tab, then deletes the new-file notifications for them and
            // marks modified ones as cleared.
            List<MarcomFile> oldFiles = DatabaseHelper.getMarcomFileDao().getAllFilesInTab(
                            event.getMarcomTab());
                    DatabaseHelper.getNewFileNotificationsDao().deleteNewAndSetToClearedModifiedNotificationsForTab(
                            oldFiles);

            new Handler(Looper.getMainLooper()).post(() -> {

                // The view may have been detached while the worker ran, hence the null check.
                if (getMvpView() != null) {
                    getMvpView().updateTabNotificationView(event.getMarcomTab());
                }
                // Published even when no view is attached, so file-level listeners still refresh
                // the tab's notifications.
                EventManager.publishEvent("", new UpdateNotificationsInsideTabOnFileLevelEvent(event.getMarcomTab()));
            });
        }).start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LocalFilesDeletedEvent event) {
        clearSelectedFiles();
        getMvpView().stopFileSelectionActionMode();
        getMvpView().showLoadingView(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FileOpenRequestEvent event) {
        // Tracks the file's name and key before asking the view to open it.
        FileItem fileItem = event.getFileItem();

        if (AnalyticsManagerFactory.isTrackingEnabled()) {
            AnalyticsManager manager = AnalyticsManagerFactory.get();
            Map<String, Object> context = manager.getDefaultAnalyticsContext();

            context.put("file.name", fileItem.getName());
            context.put("file.bucketname", fileItem.getKey());
            manager.trackAction("File Clicked to Display", context);
        }

        getMvpView().openFile(fileItem);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FileSelectionChangedEvent event) {
        mSelectedFilesLock.lock();
        try {
            if(event.isSelected() && !mSelectedFiles.contains(event.getFileItem())) {
                mSelectedFiles.add(event.getFileItem());
            } else if (!event.isSelected() && mSelectedFiles.contains(event.getFileItem())) {
                mSelectedFiles.remove(event.getFileItem());
            }

            double totalFileSize = FileUtils.getFilesSizeInMegaBytes(mSelectedFiles);

            getMvpView().updateActionModeTitle(Integer.toString(mSelectedFiles.size()));
            // The label is total over limit, each with one decimal, formatted in the default
            // locale: a total of 2.34 MB shows as "2.3" before the slash.
            getMvpView().updateSelectedFileSizeText(
                    String.format("%.1f/%.1f MB", totalFileSize,
                            Constants.MAX_EMAIL_ATTACHMENT_SIZE_IN_MEGABYTE));

            // Delete, copy and send are enabled only while at least one file is selected.
            boolean buttonsEnabled = !mSelectedFiles.isEmpty();
            getMvpView().setDeleteButtonEnabled(buttonsEnabled);
            getMvpView().setCopyButtonEnabled(buttonsEnabled);
            getMvpView().setSendButtonEnabled(buttonsEnabled);
            // With an empty selection the too-big flag is left as last set; send is disabled in
            // that case.
            if (buttonsEnabled) {
                getMvpView().setSendButtonTooBigAttachments(
                        totalFileSize > Constants.MAX_EMAIL_ATTACHMENT_SIZE_IN_MEGABYTE);
            }
        } finally {
            mSelectedFilesLock.unlock();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FileSelectionModeEvent event) {
        // The selection is cleared both on entering and on leaving selection mode, so each mode
        // starts empty.
        clearSelectedFiles();
        if (event.isSelectionMode()) {
            getMvpView().startFileSelectionActionMode();
        } else {
            getMvpView().stopFileSelectionActionMode();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MarcomModuleDownloadProgressEvent event) {
        // Only progress for this presenter's module reaches the view.
        if (event.getModule().equals(mModule)) {
            getMvpView().updateModuleDownloadProgress(true, event.getDownloadProgress());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MarcomModuleDownloadFinishedEvent event) {
        if (event.getModule().equals(mModule)) {
            // Marks the module as no longer downloading, keeping the progress value carried by the
            // event.
            getMvpView().updateModuleDownloadProgress(false, event.getDownloadProgress());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FilesCloneToMyDocsEvent event) {
        clearSelectedFiles();
        getMvpView().stopFileSelectionActionMode();
        getMvpView().hideProgressDialog();
        getMvpView().openGoToMydocsDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FilesToLargeToDownloadEvent event) {
        getMvpView().showTooLargeFilesToDownloadDialog(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MarcomFilesAreDownloadingEvent event) {
        getMvpView().showStopDownload();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DownloadFinishedEvent event) {
        // Not filtered by module: any DownloadFinishedEvent sets the view to not downloading at
        // 100.
        getMvpView().updateModuleDownloadProgress(false, 100);
    }
    
    // --------------------------------------------------------------------------------------
    // HELPERS
    // --------------------------------------------------------------------------------------

    private void clearSelectedFiles() {
        // Taking the lock means a clear from the main thread waits for a worker that is still
        // iterating the list, instead of changing it under the worker.
        mSelectedFilesLock.lock();
        try {
            mSelectedFiles.clear();
        } finally {
            mSelectedFilesLock.unlock();
        }
    }
}
