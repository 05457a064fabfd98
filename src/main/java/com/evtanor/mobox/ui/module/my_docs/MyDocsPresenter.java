/*
 * Builds the My Docs list from the database, tracks the user's file selection, and carries out
 * delete, mail and import for the view behind MyDocsMvpView. refreshMydocs rebuilds a flat list in
 * which each visible section's header is followed by its visible files, ordered by
 * MyDocsFileComparator. The selection is held in mSelectedFiles and changed by bus events:
 * FileSelectionModeEvent starts or ends selection and empties the list, and
 * FileSelectionChangedEvent adds or removes one file, then recomputes the count, size text and
 * button states. Import copies the file on a background thread and reports back through
 * FilesCloneToMyDocsEvent or FilesCloneErrorEvent, both handled on the main thread.
 */
package com.evtanor.mobox.ui.module.my_docs;

import android.content.Context;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.util.Log;

import com.evtanor.mobox.business.event.EventManager;
import com.evtanor.mobox.data.analytics.AnalyticsManager;
import com.evtanor.mobox.data.analytics.AnalyticsManagerFactory;
import com.evtanor.mobox.data.event.file.FileOpenRequestEvent;
import com.evtanor.mobox.data.event.file.FileSelectionChangedEvent;
import com.evtanor.mobox.data.event.file.FileSelectionModeEvent;
import com.evtanor.mobox.data.event.mydocs.FilesCloneErrorEvent;
import com.evtanor.mobox.data.event.mydocs.FilesCloneToMyDocsEvent;
import com.evtanor.mobox.data.event.mydocs.MyDocsDeletedEvent;
import com.evtanor.mobox.data.event.mydocs.MyDocsUpdateEvent;
import com.evtanor.mobox.data.local.DatabaseHelper;
import com.evtanor.mobox.data.model.FileItem;
import com.evtanor.mobox.data.model.my_docs.MyDocsFile;
import com.evtanor.mobox.data.model.my_docs.MyDocsSection;
import com.evtanor.mobox.ui.base.BasePresenter;
import com.evtanor.mobox.ui.module.marcom.file.FileViewModel;
import com.evtanor.mobox.ui.module.marcom.section.SectionFileViewModel;
import com.evtanor.mobox.ui.module.marcom.section.SectionViewModel;
import com.evtanor.mobox.ui.module.my_docs.ordering.MyDocsFileComparator;
import com.evtanor.mobox.utils.Constants;
import com.evtanor.mobox.utils.FileUtils;
import com.evtanor.mobox.utils.LocalUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyDocsPresenter extends BasePresenter<MyDocsMvpView> {

    private static final String TAG = MyDocsPresenter.class.getName();

    /**
     * Holds selected files in the order they were picked. The contains checks in the
     * selection-change handler keep each file in the list at most once, as judged by FileItem
     * equality.
     */
    private List<FileItem> mSelectedFiles;
    /**
     * The list last passed to showItems. resetAllSelections walks it to clear the selection flags.
     */
    private List<SectionFileViewModel> mSectionFileViewModels;
    /**
     * Guards mSelectedFiles in the selection-change handler, in clearSelectedFiles and in the URI
     * loop of sendFileSelection.
     */
    private final Lock mSelectedFilesLock = new ReentrantLock();

    public MyDocsPresenter() {
        mSelectedFiles = new ArrayList<>();
    }

    /**
     * Used when the screen is opened and after an import. Bus-driven refreshes call refreshMydocs
     * directly, so they do not track analytics.
     */
    public void loadMydocs() {
        refreshMydocs();
        if (AnalyticsManagerFactory.isTrackingEnabled()) {
            AnalyticsManager analyticsManager = AnalyticsManagerFactory.get();
            analyticsManager.trackState("MyDocs Module Screen");
            Map<String,Object> contextData = analyticsManager.getDefaultAnalyticsContext();
            contextData.put("module.name", "MyDocs");
            analyticsManager.trackAction("Module loads", contextData);
        }
    }

    public void refreshMydocs(){
        // A new list is built on each call and handed to the view in a single showItems call.
        mSectionFileViewModels = new ArrayList<>();
        List<MyDocsSection> mydocsSections = DatabaseHelper.getMyDocsSectionDao().getMyDocsSections();
        for (MyDocsSection sec : mydocsSections) {
            // A hidden section drops its header and all its files. Hidden files inside a visible
            // section are dropped one by one, so a header can appear with no files under it.
            if(!sec.isHidden()){
                mSectionFileViewModels.add(new SectionViewModel(sec));
                // getFiles() returns a copy, so that copy is sorted and shown.
                List<MyDocsFile> files = sec.getFiles();
                Collections.sort(files, new MyDocsFileComparator());
                for(MyDocsFile file : files) {
                    if(!file.isHidden()){
                        FileViewModel fvm = new FileViewModel(file);
                        fvm.setMyDocs(true);
                        fvm.setFileDownloaded(true);
                        mSectionFileViewModels.add(fvm);
                    }
                }
            }
        }
        // Requires an attached view; MyDocsActivity attaches itself before calling loadMydocs.
        getMvpView().showItems(mSectionFileViewModels);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final FileOpenRequestEvent event) {
        getMvpView().openFile(event.getFileItem());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final FileSelectionModeEvent event) {
        // Cleared both when selection starts and when it ends, so every selection round begins
        // empty.
        clearSelectedFiles();

        if (event.isSelectionMode()) {
            getMvpView().startFileSelectionActionMode();
        } else {
            getMvpView().stopFileSelectionActionMode();
            // Unselects every file view model in the current list, so no item stays marked once
            // the mode ends.
            resetAllSelections();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final FileSelectionChangedEvent event) {
        mSelectedFilesLock.lock();
        try {
            // Selecting a file that is already selected, or deselecting one that is not, leaves
            // the list unchanged, but the UI below is still refreshed.
            if (event.isSelected() && !mSelectedFiles.contains(event.getFileItem())) {
                mSelectedFiles.add(event.getFileItem());

            } else if (!event.isSelected() && mSelectedFiles.contains(event.getFileItem())) {
                mSelectedFiles.remove(event.getFileItem());
            }

            // Recomputed from the whole selection on every change, not adjusted by the size of the
            // one file that changed.
            double selectedFileSize = FileUtils.getFilesSizeInMegaBytes(mSelectedFiles);

            getMvpView().updateActionModeTitle(Integer.toString(mSelectedFiles.size()));
            // For example, 2.46 MB selected gives "2.5/" followed by the limit to one decimal
            // place. String.format uses the default locale, so the decimal separator can be a
            // comma.
            getMvpView().updateSelectedFileSizeText(String.format("%.1f/%.1f MB", selectedFileSize, Constants.MAX_EMAIL_ATTACHMENT_SIZE_IN_MEGABYTE));

            // With nothing selected, both buttons are disabled and the too-big call is skipped, so
            // the send button keeps its disabled colour.
            boolean isEnabled = !mSelectedFiles.isEmpty();
            getMvpView().setDeleteButtonEnabled(isEnabled);
            getMvpView().setSendButtonEnabled(isEnabled);
            if(isEnabled){
                // Uses strict greater-than, so a selection exactly at the limit stays sendable.
                // This matches the <= test in sendFileSelection.
                getMvpView().setSendButtonTooBigAttachments(selectedFileSize > Constants.MAX_EMAIL_ATTACHMENT_SIZE_IN_MEGABYTE);
            }

        } finally {
            mSelectedFilesLock.unlock();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final MyDocsUpdateEvent event) {
        refreshMydocs();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final MyDocsDeletedEvent event) {
        // Refresh view
        refreshMydocs();
    }

    public void deleteFileSelection() {
        if (AnalyticsManagerFactory.isTrackingEnabled()) {
            // Track all files one by one
            AnalyticsManager analyticsManager = AnalyticsManagerFactory.get();

            // Sends one analytics action per selected file, each with that file's name, before
            // anything is deleted.
            for (FileItem fileToDelete : mSelectedFiles) {
                Map<String,Object> contextData = analyticsManager.getDefaultAnalyticsContext();
                contextData.put("module.name", "MyDocs");
                contextData.put("file.name", fileToDelete.getName());
                analyticsManager.trackAction("Delete files", contextData);
            }
        }

        for (FileItem fileToDelete : mSelectedFiles) {
            File file = new File(fileToDelete.getPath());
            // The database row is removed only when the file on disk was deleted. If deleting the
            // file fails, the entry remains and shows again after the refresh.
            if (file.delete()) {
                // The cast requires every selected item to be a MyDocsFile.
                DatabaseHelper.getMyDocsFileDao().delete((MyDocsFile) fileToDelete);
            }
        }
        mSelectedFiles.clear();
        // Finishing the action mode publishes FileSelectionModeEvent(false), whose handler clears
        // the selection again and resets the view models.
        getMvpView().stopFileSelectionActionMode();
        // Refresh view
        refreshMydocs();
    }

    public void sendFileSelection(Context context) {
        if (AnalyticsManagerFactory.isTrackingEnabled()) {
            AnalyticsManager analyticsManager = AnalyticsManagerFactory.get();
            analyticsManager.trackAction("Mail files");
        }

    	double fileSizeInMegaBytes = FileUtils.getFilesSizeInMegaBytes(mSelectedFiles);
    	// Nothing is sent above the limit. In that case the send button has already been disabled
    	// by setSendButtonTooBigAttachments.
    	if(fileSizeInMegaBytes <= Constants.MAX_EMAIL_ATTACHMENT_SIZE_IN_MEGABYTE ) {
    	    ArrayList<Uri> fileUris = new ArrayList<>();
            mSelectedFilesLock.lock();
            try {
                for (FileItem fileToSend : mSelectedFiles) {
                    File file = LocalUtils.getLocalFile(fileToSend);
                    // Selected items with no local file are skipped, so the mail can carry fewer
                    // attachments than were selected.
                    if (file != null) {
                        // FileProvider turns each file into a content URI under a fixed authority.
                        // The authority must match a provider declared by the app whose paths
                        // cover the file, otherwise getUriForFile throws IllegalArgumentException.
                        Uri uri = FileProvider.getUriForFile(context, "com.volvobus.novamarcomdigital", file);
                        fileUris.add(uri);
                    }
                }
            } finally {
                mSelectedFilesLock.unlock();
            }

            getMvpView().sendFiles(fileUris);
        }
    }

    public void importFile(final Context context, final Uri uri) {
        // The dialog is shown on the calling thread before the worker starts.
        getMvpView().showProgressDialog();
        // The copy runs off the main thread. Its result is posted as an event whose handlers use
        // ThreadMode.MAIN, so the view is updated on the main thread.
        new Thread(() -> {
            try {
                FileUtils.importInMyDocs(context, uri);
            } catch (IOException | NullPointerException e) {
                Log.e("#### MyDocsPresenter", "importInMyDocs", e);
                EventManager.publishEvent(TAG, new FilesCloneErrorEvent());
                return;
            }
            EventManager.publishEvent(TAG, new FilesCloneToMyDocsEvent());
        }).start();
    }

    private void clearSelectedFiles() {
        mSelectedFilesLock.lock();
        try {
            mSelectedFiles.clear();
        } finally {
            mSelectedFilesLock.unlock();
        }
    }

    private void resetAllSelections() {
        for (SectionFileViewModel sectionFileViewModel : mSectionFileViewModels) {
            // Only FileViewModel entries carry a selection flag; section headers are skipped.
            if (sectionFileViewModel instanceof FileViewModel) {
                FileViewModel fvm = (FileViewModel) sectionFileViewModel;
                fvm.setSelected(false);
            }
        }
    }

    // Import
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final FilesCloneToMyDocsEvent event) {
        // The dialog is closed before the toast; displayImportSuccess then reloads the list so the
        // imported file appears.
        getMvpView().hideProgressDialog();
        getMvpView().displayImportSuccess();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final FilesCloneErrorEvent event) {
        getMvpView().hideProgressDialog();
        getMvpView().displayImportError();
    }

}
