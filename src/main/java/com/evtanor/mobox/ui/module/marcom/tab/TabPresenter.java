package com.evtanor.mobox.ui.module.marcom.tab;

import com.evtanor.mobox.business.document.DownloadManagerFactory;
import com.evtanor.mobox.business.document.FileDownloadManager;
import com.evtanor.mobox.business.sync.MarcomSyncDataManager;
import com.evtanor.mobox.data.event.download.FileDownloadCompletedEvent;
import com.evtanor.mobox.data.event.download.FileDownloadErrorEvent;
import com.evtanor.mobox.data.event.download.FileDownloadProgressEvent;
import com.evtanor.mobox.data.event.download.LocalFilesDeletedEvent;
import com.evtanor.mobox.data.event.file.DocumentTypeEvent;
import com.evtanor.mobox.data.event.file.FileSelectionModeEvent;
import com.evtanor.mobox.data.event.file.SortedMarcomFilesEvent;
import com.evtanor.mobox.data.event.notifications.UpdateNotificationsInsideTabOnFileLevelEvent;
import com.evtanor.mobox.data.event.sync.MarcomTabDeepSyncEvent;
import com.evtanor.mobox.data.model.FileItem;
import com.evtanor.mobox.data.model.marcom.MarcomFile;
import com.evtanor.mobox.data.model.marcom.MarcomSection;
import com.evtanor.mobox.data.model.marcom.MarcomTab;
import com.evtanor.mobox.ui.base.BasePresenter;
import com.evtanor.mobox.ui.module.marcom.file.FileViewModel;
import com.evtanor.mobox.ui.module.marcom.section.SectionFileViewModel;
import com.evtanor.mobox.ui.module.marcom.section.SectionViewModel;
import com.evtanor.mobox.utils.Extension;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Presenter which coordinates on loading the {@link TabFragment} data.
 */
public class TabPresenter extends BasePresenter<TabMvpView> {

    private static final String TAG = TabPresenter.class.getSimpleName();

    // Reference of the tab we're going to work with.
    private MarcomTab                       mMarcomTab;
    // Reference of the file download manager.
    private FileDownloadManager             mFileDownloadManager;
    // Complete list of SectionFileViewModels which will be used in the mAdapter.
    private List<SectionFileViewModel>      mSectionFileViewModels;
    // List of SectionFileViewModels which will be filtered according to the set of filtering criteria.
    private List<SectionFileViewModel>      mFilteredSectionFileViewModelList       = new ArrayList<>();
    // List of SectionFileViewModels which will be sorted according to the set of sorting criteria.
    private List<SectionFileViewModel>      mSortedSectionFileViewModelList         = new ArrayList<>();
    // List of document types which were selected as filtering criteria.
    private List<Extension.DocumentType>    mDocumentTypeList                       = new ArrayList<>();
    // Sorting criteria which was selected.
    private String                          sortBy = "default";

    /**
     * Builds the models from the tab as passed in, before any sync has run.
     */
    public TabPresenter(final MarcomTab tab) {
        mMarcomTab = tab;
        mFileDownloadManager = DownloadManagerFactory.getFileDownloadManager();
        initSectionFileViewModels();
    }

    /**
     * Load sections data for Marcom
     */
    public void loadSections() {
        checkViewAttached();
        getMvpView().showLoadingView(true);

        // The sync runs off the main thread; its result arrives as a MarcomTabDeepSyncEvent, which
        // rebuilds the list.
        new Thread(() -> MarcomSyncDataManager.getInstance(). deepSyncMarcomTab(mMarcomTab)).start();
    }

    /**
     * Load data from the current {@link MarcomTab #mMarcomTab} and convert the data into list of
     * type {@link SectionViewModel} and {@link FileViewModel} which will be used in the {@link SectionFileAdapter}.
     */
    public void initSectionFileViewModels() {
        // The list is rebuilt from scratch, so earlier selection and progress state on the old
        // models is dropped.
        mSectionFileViewModels = new ArrayList<>();

        for (MarcomSection currentSection : mMarcomTab.getSections()) {
            mSectionFileViewModels.add(new SectionViewModel(currentSection));
            for (MarcomFile currentFile : currentSection.getFiles()) {
                FileViewModel fileViewModel = new FileViewModel(currentFile);
                // Download state is read from the manager now, because the models are fresh and
                // know nothing of earlier events.
                fileViewModel.setFileDownloaded(mFileDownloadManager.isFileDownloaded(currentFile));
                fileViewModel.setFileBeingDownloaded(mFileDownloadManager.isFileBeingDownloaded(currentFile));
                mSectionFileViewModels.add(fileViewModel);
            }
        }
    }

    /**
     * Apply the default filter and the current sorting after the tab data has been synced.
     */
    private void initDefaultSortingAndFilteringOfFiles(){
        // DEFAULT is added on each sync without clearing, so the list can hold it more than once;
        // contains checks are unaffected.
        mDocumentTypeList.add(Extension.DocumentType.DEFAULT);
        filterMarcomFiles(mDocumentTypeList);
    }

    /**
     * Traverse the list of file models and reset its selection status.
     */
    private void resetAllSelections() {
        for (SectionFileViewModel fileItem : mSectionFileViewModels) {
            if (fileItem instanceof FileViewModel) {
                ((FileViewModel) fileItem).setSelected(false);
            }
        }
    }

    /**
     * Return the {@link FileViewModel} corresponding to the received file item.
     *
     * @param fileItem - file item which was received as a parameter and for which we want to find the matching {@link FileViewModel}.
     * @return - corresponding {@link FileViewModel} of the received file item, or null if there is none.
     */
    private FileViewModel getConcernedFileViewModel(final FileItem fileItem) {
        // Linear search by FileItem equality; the first match wins if a file appears twice.
        for (SectionFileViewModel currentFileViewModel : mSectionFileViewModels) {
            if (currentFileViewModel instanceof FileViewModel) {
                FileViewModel fileViewModel = (FileViewModel) currentFileViewModel;
                if (fileViewModel.getFileItem().equals(fileItem)) {
                    return fileViewModel;
                }
            }
        }
        return null;
    }

    /**
     * Sort the received fragment of marcom file list according to the input sorting criteria.
     *
     * @param sortBy - the sorting criteria we want to apply to the list
     * @return - the sorted list of {@link FileViewModel}
     */
    public List<FileViewModel> sortFragmentOfList(List<FileViewModel> fileViewModelList, String sortBy) {
        // An unknown key leaves the list in its current order.
        switch (sortBy) {
            case "alpha":
                Collections.sort(fileViewModelList, new SortingNameComparator());
                break;
            case "modified":
                Collections.sort(fileViewModelList, new SortingDateComparator());
                break;
            case "default":
                Collections.sort(fileViewModelList, new SortingDefaultComparator());
                break;
        }
        return fileViewModelList;
    }

    /**
     * Filter the list of {@link #mSectionFileViewModels} according to the input List of {@link Extension.DocumentType}.
     */
    public void filterMarcomFiles(List<Extension.DocumentType> documentTypeList) {
        // With DEFAULT selected the filtered list stays empty, which makes sortMarcomFiles use the
        // full list.
        List<SectionFileViewModel> sectionFileViewModelList = mSectionFileViewModels;

        mFilteredSectionFileViewModelList.clear();
        if (!documentTypeList.contains(Extension.DocumentType.DEFAULT)) {
            for (SectionFileViewModel currentSectionFileViewModel : sectionFileViewModelList) {
                if (currentSectionFileViewModel instanceof SectionViewModel) {
                    mFilteredSectionFileViewModelList.add(currentSectionFileViewModel);
                } else {
                    // A file is added once for each matching type, so a duplicate type in the list
                    // duplicates the file.
                    for (Extension.DocumentType documentType : documentTypeList) {
                        if (Extension.determineTypeOfDocument(((FileViewModel) currentSectionFileViewModel).getExtension()).equals(documentType)) {
                            mFilteredSectionFileViewModelList.add(currentSectionFileViewModel);
                        }
                    }
                }
            }
        }
        sortMarcomFiles(sortBy);
    }

    /**
     * Basically fragments the list of {@link SectionFileViewModel} into sub-lists founded between two consecutive
     * {@link SectionViewModel}found in the list. Route the newly fragmented lists to {@link #sortFragmentOfList(List, String)}
     * method to apply the needed sorting to them. After the sorting process is done, put the sorted
     * newly fragmented lists back into the mSectionFileViewModels list.
     */
    public void sortMarcomFiles(String sortBy) {
        this.sortBy = sortBy;
        List<SectionFileViewModel> sectionFileViewModelList;
        // An empty filtered list means no filter, so a filter that keeps no headers or files also
        // falls back to everything.
        if (mFilteredSectionFileViewModelList.isEmpty()) {
            sectionFileViewModelList = mSectionFileViewModels;
        } else {
            sectionFileViewModelList = mFilteredSectionFileViewModelList;
        }
        List<FileViewModel> sublistToSort = new ArrayList<>();
        List<SectionFileViewModel> list = new ArrayList<>();
        List<Integer> breakPoints = new ArrayList<>();

        // Breakpoints are header indexes plus the list size; for [H, f, f, H, f] they are 0, 3, 5.
        for (int x = 0; x < sectionFileViewModelList.size(); x++) {
            if (sectionFileViewModelList.get(x) instanceof SectionViewModel) {
                breakPoints.add(x);
            }
            if (x == sectionFileViewModelList.size() - 1) {
                breakPoints.add(sectionFileViewModelList.size());
            }
        }

        // Files before the first header are skipped, since the first range starts at the first
        // breakpoint.
        for (int i = 0; i < breakPoints.size() - 1; i++) {
            int startPoint = breakPoints.get(i);
            int endPoint = breakPoints.get(i + 1);
            for (int j = startPoint; j < endPoint; j++) {
                if (sectionFileViewModelList.get(j) instanceof SectionViewModel) {
                    list.add(sectionFileViewModelList.get(j));
                } else {
                    sublistToSort.add((FileViewModel) sectionFileViewModelList.get(j));
                    // Files are flushed sorted when the last index of the range is reached, so
                    // each section is sorted on its own.
                    if (j == breakPoints.get(i + 1) - 1) {
                        list.addAll(sortFragmentOfList(sublistToSort, sortBy));
                        sublistToSort.clear();
                    }
                }
            }
        }
        mSortedSectionFileViewModelList.clear();

        // With the default filter, a result holding only headers is shown as empty; with any other
        // filter the headers stay.
        if(!mDocumentTypeList.contains(Extension.DocumentType.DEFAULT)
                || !checkIfSortedListContainsOnlySections(list)){
            mSortedSectionFileViewModelList.addAll(list);
        }
        // The view keeps this very list instance, and download events later look files up in it by
        // index.
        getMvpView().showSections(mSortedSectionFileViewModelList);
    }

    /**
     * Check to see if the final list has to be displayed or not.
     *
     * @param list - the final list of {@link SectionFileViewModel}
     * @return - true in case the list contains only {@link SectionViewModel}, false otherwise.
     */
    private boolean checkIfSortedListContainsOnlySections(List<SectionFileViewModel> list) {
        for(SectionFileViewModel currentSectionFileViewModel : list){
            if(currentSectionFileViewModel instanceof FileViewModel){
                return false;
            }
        }
        return true;
    }

    /**
     * Subscribe method invoked when a list of files has been deleted locally.
     * Traverse the list of deleted files and reset each of their download values after a succesfull
     * deletion of each of these files has been made locally on the device.
     *
     * @param event - local deleted files event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final LocalFilesDeletedEvent event) {
        for (FileItem currentFileItem : event.getDeletedFiles()) {
            FileViewModel fileViewModel = getConcernedFileViewModel(currentFileItem);
            if (fileViewModel != null) {
                fileViewModel.setFileDownloaded(false);
                fileViewModel.setFileBeingDownloaded(false);
                fileViewModel.setFileDownloadProgress(0);
            }
        }
        // Resets all matching models, even from other tabs' files, since no tab check is made
        // here.
        getMvpView().showSections(mSortedSectionFileViewModelList);
    }

    /**
     * Subscribe method invoked every time a single MARCOM file is downloading at that exact moment.
     *
     * @param event - download progress event
     */
    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final FileDownloadProgressEvent event) {
        // Events from other tabs are ignored, and so are files with no model in this tab, e.g. one
        // that a sync removed or replaced mid-download.
        if (event.getFile().getSection().getTab().equals(mMarcomTab)) {
            FileViewModel fileViewModel = getConcernedFileViewModel(event.getFile());
            if (fileViewModel == null) {
                return;
            }

            fileViewModel.setFileDownloaded(false);
            fileViewModel.setFileBeingDownloaded(true);
            fileViewModel.setFileDownloadProgress(event.getProgress());

            // The index is in the sorted list that the view shows, not in the full list.
            getMvpView().refreshItem(mSortedSectionFileViewModelList.indexOf(fileViewModel));
        }
    }

    /**
     * Subscribe method invoked every time a single MARCOM file has finished downloading and
     * set its download value in it's corresponding {@link FileViewModel}. Display changes in the mAdapter.
     *
     * @param event - download completed event
     */
    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final FileDownloadCompletedEvent event) {
        if (event.getMarcomFile().getSection().getTab().equals(mMarcomTab)) {
            FileViewModel fileViewModel = getConcernedFileViewModel(event.getMarcomFile());
            if (fileViewModel == null) {
                return;
            }

            fileViewModel.setFileDownloaded(true);
            fileViewModel.setFileBeingDownloaded(false);

            getMvpView().refreshItem(mSortedSectionFileViewModelList.indexOf(fileViewModel));
        }
    }

    /**
     * This method is invoked every time when the download process ended up with an error.
     * It displays the failed download process by resetting the concerned progress bar.
     *
     * @param event - download error occured
     */
    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final FileDownloadErrorEvent event) {
        if (event.getFileItem().getSection().getTab().equals(mMarcomTab)) {
            FileViewModel fileViewModel = getConcernedFileViewModel(event.getFileItem());
            if (fileViewModel == null) {
                return;
            }

            fileViewModel.setFileBeingDownloaded(false);
            fileViewModel.setFileDownloadProgress(0);
            fileViewModel.setFileDownloaded(false);

            getMvpView().refreshItem(mSortedSectionFileViewModelList.indexOf(fileViewModel));
        }
    }

    /**
     * Take care of the translation of the {@link MarcomTabDeepSyncEvent} event which only
     * happens when the {@link MarcomSyncDataManager} has finished the data sync for a received
     * {@link MarcomTab}
     *
     * @param event - {@link
     *              com.evtanor.mobox.data.event.sync.MarcomTabDeepSyncEvent} event.
     */
    @SuppressWarnings({"unused", "UnusedParameters"})
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final MarcomTabDeepSyncEvent event) {
        // Only the sync of this tab refreshes it; hiding the loader first ends the state set in
        // loadSections.
        if (event.getMarcomTab().equals(mMarcomTab)) {
            getMvpView().showLoadingView(false);
            initSectionFileViewModels();
            initDefaultSortingAndFilteringOfFiles();
        }
    }

    /**
     * Subscribe method invoked when the file selection mode changes. Resets all selections when
     * the selection mode is left and notifies the mAdapter about the new selection mode.
     *
     * @param event - selection mode event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final FileSelectionModeEvent event) {
        // Leaving selection mode clears every file's selection before the list is redrawn.
        if (!event.isSelectionMode()) {
            resetAllSelections();
        }
        getMvpView().showSections(mSortedSectionFileViewModelList);
        getMvpView().setSelectionMode(event.isSelectionMode());
    }

    /**
     * Subscribe method used to handle the event sent every time the user selects a file sorting criteria.
     *
     * @param sortedMarcomFilesEvent - file sorting criteria event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SortedMarcomFilesEvent sortedMarcomFilesEvent) {
        sortMarcomFiles(sortedMarcomFilesEvent.getSortBy());
    }

    /**
     * Subscription to the event that triggers the notifications in the current TAB
     *
     * @param event {@link UpdateNotificationsInsideTabOnFileLevelEvent} event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateNotificationsInsideTabOnFileLevelEvent event) {
        if (event.getMarcomTab().equals(mMarcomTab) && getMvpView() != null) {
            getMvpView().showSections(mSortedSectionFileViewModelList);
        }
    }

    /**
     * Subscribe method used in order to be able to filter thee {@link com.evtanor.mobox.data.model.marcom.MarcomFile}'s by
     * certain document types.
     *
     * @param event - filter event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final DocumentTypeEvent event) {
        // The event's list is kept by reference and used by the next sort to decide whether
        // only-header results are hidden.
        mDocumentTypeList = event.getDocumentTypeList();
        filterMarcomFiles(event.getDocumentTypeList());
    }

    /**
     * Implementation of the {@link Comparator} interface which compares files by the numeric prefix
     * of their file name (e.g. "12-name"), then by name; other file names are compared as strings.
     */
    public class SortingDefaultComparator implements Comparator<FileViewModel> {

        /**
         * Matches names that start with digits and a hyphen, such as "12-name"; whitespace is
         * removed before matching.
         */
        Pattern pattern = Pattern.compile("\\d+-.*");

        @Override
        public int compare(FileViewModel firstFileViewModel, FileViewModel secondFileViewModel) {
            String firstFilePath = firstFileViewModel.getPath().replaceAll("\\s+", "");
            String secondFilePath = secondFileViewModel.getPath().replaceAll("\\s+", "");

            String firstFileName = firstFilePath.substring(firstFilePath.lastIndexOf('/') + 1, firstFilePath.length());
            String secondFileName = secondFilePath.substring(secondFilePath.lastIndexOf('/') + 1, secondFilePath.length());

            Matcher firstMatcher = pattern.matcher(firstFileName);
            Matcher secondMatcher = pattern.matcher(secondFileName);

            // Only when both names carry the prefix are the numbers compared, so 2-b comes before
            // 10-a; otherwise plain string order makes 10-a come before 2-b.
            if (firstMatcher.matches() && secondMatcher.matches()) {
                // A prefix too long for an int makes parseInt throw NumberFormatException.
                Integer firstNumber = Integer.parseInt(firstFileName.substring(0, firstFileName.indexOf('-')));
                Integer secondNumber = Integer.parseInt(secondFileName.substring(0, secondFileName.indexOf('-')));
                int numberComparison = firstNumber.compareTo(secondNumber);
                return numberComparison != 0 ? numberComparison : firstFileViewModel.getName().compareTo(secondFileViewModel.getName());
            } else {
                return firstFileName.compareTo(secondFileName);
            }
        }
    }

    /**
     * Implementation of the {@link Comparator} interface which compares objects according to
     * last modification.
     */
    public class SortingDateComparator implements Comparator<FileViewModel> {

        @Override
        public int compare(FileViewModel firstFileViewModel, FileViewModel secondFileViewModel) {
            // Arguments are swapped so that the newest file comes first.
            return secondFileViewModel.getLastModified().compareTo(firstFileViewModel.getLastModified());
        }
    }

    /**
     * Implementation of the {@link Comparator} interface which compares objects according to
     * their names - alphabetically.
     */
    public class SortingNameComparator implements Comparator<FileViewModel> {

        @Override
        public int compare(FileViewModel firstFileViewModel, FileViewModel secondFileViewModel) {
            // Whitespace is ignored, so "a b" and "ab" compare as equal; case still matters.
            String firstString = firstFileViewModel.getName().replaceAll("\\s+","");
            String secondString = secondFileViewModel.getName().replaceAll("\\s+","");

            return firstString.compareTo(secondString);
        }
    }
}
