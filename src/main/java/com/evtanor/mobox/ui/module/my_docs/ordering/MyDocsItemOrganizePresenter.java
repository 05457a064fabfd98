/*
 * Holds the organize screen's state as one flat list in which each section row is followed by its
 * file rows. It builds that list from the database, edits it for drags and bus events, and writes
 * it back on save. Drags from the touch helper go through moveMyDocsItem, which changes the list
 * only in memory; saveItems later derives each file's section and position from row order. Event
 * handlers patch the list and tell the view what changed, and deletes and duplicates also touch
 * the database and disk. The list must be built via showMyDocsItems or buildMyDocsItemsList before
 * any other method or handler runs, since they all read it.
 */
package com.evtanor.mobox.ui.module.my_docs.ordering;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.evtanor.mobox.App;
import com.evtanor.mobox.R;
import com.evtanor.mobox.data.dao.MyDocsFileDao;
import com.evtanor.mobox.data.dao.MyDocsSectionDao;
import com.evtanor.mobox.data.event.mydocs.MyDocsDeleteEvent;
import com.evtanor.mobox.data.event.mydocs.MyDocsDeletedEvent;
import com.evtanor.mobox.data.event.mydocs.MyDocsDuplicateFileEvent;
import com.evtanor.mobox.data.event.mydocs.MyDocsHideSectionEvent;
import com.evtanor.mobox.data.event.mydocs.MyDocsNewFileEvent;
import com.evtanor.mobox.data.event.mydocs.MyDocsNewSectionEvent;
import com.evtanor.mobox.data.event.mydocs.MyDocsShowSectionEvent;
import com.evtanor.mobox.data.event.mydocs.MyDocsUpdateEvent;
import com.evtanor.mobox.data.event.mydocs.MyDocsUpdateSectionEvent;
import com.evtanor.mobox.data.local.DatabaseHelper;
import com.evtanor.mobox.data.model.BaseItem;
import com.evtanor.mobox.data.model.my_docs.MyDocsFile;
import com.evtanor.mobox.data.model.my_docs.MyDocsSection;
import com.evtanor.mobox.ui.base.BasePresenter;
import com.evtanor.mobox.utils.FileUtils;
import com.evtanor.mobox.utils.LocalUtils;
import com.evtanor.mobox.utils.ThumbnailCreator;
import com.evtanor.mobox.utils.Utils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyDocsItemOrganizePresenter extends BasePresenter<MyDocsItemOrganizeMvpView> {

    /**
     * Row order carries the data: a file row belongs to the nearest section row above it, which is
     * how saveItems assigns sections.
     */
    List<MyDocsItemViewModel> mDocsItemViewModels;

    /**
     * Replaces the list on each call with every section from the DAO in its returned order, each
     * followed by its files sorted with MyDocsFileComparator.
     */
    public void buildMyDocsItemsList() {
        mDocsItemViewModels = new ArrayList<>();
        MyDocsSectionDao sectionDao = DatabaseHelper.getMyDocsSectionDao();
        Collection<MyDocsSection> myDocsSections = sectionDao.getMyDocsSections();

        for (MyDocsSection docsSection : myDocsSections) {
            mDocsItemViewModels.add(new MyDocsItemViewModel(docsSection));
            List<MyDocsFile> files = docsSection.getFiles();
            Collections.sort(files, new MyDocsFileComparator());
            for (MyDocsFile docsFile : files) {
                mDocsItemViewModels.add(new MyDocsItemViewModel(docsFile));
            }
        }
    }

    public void showMyDocsItems() {
        buildMyDocsItemsList();
        getMvpView().showMyDocsItems(mDocsItemViewModels);
    }

    /**
     * Walks rows top to bottom, saving each section and giving each following file that section
     * and a 0-based position that restarts at every section row. Example: [S1, A, B, S2, C] saves
     * A at 0 and B at 1 in S1, and C at 0 in S2. Files above the first section row get a null
     * section. MyDocsUpdateEvent is posted only after every row is written.
     */
    public void saveItems() {
        MyDocsSectionDao myDocsSectionDao = DatabaseHelper.getMyDocsSectionDao();
        MyDocsFileDao myDocsFileDao = DatabaseHelper.getMyDocsFileDao();

        // Persist docsItemViewModels and in docsItemViewModels file gets new section FK and position
        MyDocsSection parentSection = null;
        int filePosition = 0;
        for (MyDocsItemViewModel docsItemViewModel : mDocsItemViewModels) {
            if (!docsItemViewModel.isFile()) {
                parentSection = (MyDocsSection) docsItemViewModel.getItem();
                myDocsSectionDao.createOrUpdate(parentSection);
                filePosition = 0;
                continue;
            }

            MyDocsFile myDocsFile = (MyDocsFile) docsItemViewModel.getItem();
            myDocsFile.setPosition(filePosition);
            myDocsFile.setSection(parentSection);
            filePosition++;
            myDocsFileDao.createOrUpdate(myDocsFile);
        }
        EventBus.getDefault().post(new MyDocsUpdateEvent());
    }

    /**
     * Called for each drag step. The row at fromPosition must be a file or the cast fails; the
     * touch helper keeps this true by giving section rows no drag flags. The new section is read
     * from the row the dragged file will sit under, the file's hidden flag is copied from it, and
     * then the rows shift. Nothing is saved here; saveItems persists the order.
     */
    public void moveMyDocsItem(int fromPosition, int toPosition) {
        MyDocsFile myDocsFile = (MyDocsFile) mDocsItemViewModels.get(fromPosition).getItem();
        // Moving up, the dragged row lands at toPosition, so the row above it, toPosition - 1,
        // becomes its neighbour; moving down, the row at toPosition shifts above it. Example: in
        // [S1, A, S2, B], dragging B from 3 to 2 reads A and joins S1, giving [S1, A, B, S2].
        // Dragging A from 1 to 2 reads S2, giving [S1, S2, A, B].
        BaseItem toPositionItem = mDocsItemViewModels.get( (fromPosition > toPosition) && (toPosition > 0) ? toPosition - 1 : toPosition).getItem();

        MyDocsSection newSection = null;
        if (toPositionItem instanceof MyDocsSection) {
            newSection = (MyDocsSection) toPositionItem;
        } else if (toPositionItem instanceof MyDocsFile) {
            newSection = ((MyDocsFile) toPositionItem).getSection();
        }

        // When the neighbour yields no section, such as a file whose section is null, the step is
        // dropped: the list is not reordered and the view is not notified.
        if (newSection == null) {
            return;
        }

        myDocsFile.setSection(newSection);
        myDocsFile.setHidden(newSection.isHidden());

        // Adjacent swaps move the dragged row one step at a time, so the rows in between keep
        // their order, as a remove and insert would.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(mDocsItemViewModels, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(mDocsItemViewModels, i, i - 1);
            }
        }

        getMvpView().notifyMyDocsItemsMoved(mDocsItemViewModels, fromPosition, toPosition);
    }

    /**
     * The new section row goes at the end with no files, and the whole list is redisplayed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MyDocsNewSectionEvent event) {
        mDocsItemViewModels.add(new MyDocsItemViewModel(event.getMyDocsSection()));
        getMvpView().showMyDocsItems(mDocsItemViewModels);
    }

    /**
     * Section rows are matched by path. The event's section object replaces the stored one in the
     * section row and in every file that points to a section with that path.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MyDocsUpdateSectionEvent event) {
        MyDocsSection mydocsSection = event.getMyDocsSection();
        ListIterator<MyDocsItemViewModel> docsItemViewModelListIterator = mDocsItemViewModels.listIterator();

        // Counts the rows before the match. When no section row matches, the count ends equal to
        // the list size and the iterator is exhausted, so neither later step does anything.
        int oldSectionIndex = 0;
        MyDocsItemViewModel mydocsItemViewModel;
        while (docsItemViewModelListIterator.hasNext()) {
            mydocsItemViewModel = docsItemViewModelListIterator.next();
            if (!mydocsItemViewModel.isFile() && mydocsItemViewModel.getPath().equals(mydocsSection.getPath())) {
                break;
            }
            oldSectionIndex++;
        }

        // Update all file with changed section
        while (docsItemViewModelListIterator.hasNext()) {
            // The iterator resumes right after the matched row and runs to the end, so files of
            // this section anywhere below it are rebound, not only the contiguous block.
            mydocsItemViewModel = docsItemViewModelListIterator.next();
            if (mydocsItemViewModel.isFile() && ((MyDocsFile) mydocsItemViewModel.getItem()).getSection().getPath().equals(mydocsSection.getPath())) {
                ((MyDocsFile) mydocsItemViewModel.getItem()).setSection(mydocsSection);
            }
        }

        // Update section
        if (oldSectionIndex < mDocsItemViewModels.size()) {
            // Only the section row is reported to the view; the rebound file rows are not
            // refreshed one by one.
            MyDocsItemViewModel newMyDocsItemViewModel = new MyDocsItemViewModel(mydocsSection);
            mDocsItemViewModels.set(oldSectionIndex, newMyDocsItemViewModel);
            getMvpView().updateMyDocsItem(oldSectionIndex, newMyDocsItemViewModel);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MyDocsUpdateEvent event) {
    }

    /**
     * Swaps in a wrapper for the event's section, then rebinds the contiguous file rows right
     * after it, stopping at the first row that is not a file of this section. A file row's hidden
     * state is read through its section, so the rebinding is what makes those rows show the new
     * state. If the section row is not found, the view gets an empty file list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MyDocsShowSectionEvent event) {
        MyDocsSection docsSection = event.getMyDocsSection();

        MyDocsItemViewModel myDocsItemViewModel;
        ListIterator<MyDocsItemViewModel> myDocsItemViewModelListIterator = mDocsItemViewModels.listIterator();
        while (myDocsItemViewModelListIterator.hasNext()) {
            myDocsItemViewModel = myDocsItemViewModelListIterator.next();
            if (!myDocsItemViewModel.isFile() && myDocsItemViewModel.getPath().equals(docsSection.getPath())) {
                myDocsItemViewModelListIterator.set(new MyDocsItemViewModel(docsSection));
                break;
            }
        }

        // Update all section files
        List<MyDocsItemViewModel> tobeUpdatedDocsItems = new ArrayList<>();
        while (myDocsItemViewModelListIterator.hasNext()) {
            myDocsItemViewModel = myDocsItemViewModelListIterator.next();
            if (myDocsItemViewModel.isFile() && ((MyDocsFile) myDocsItemViewModel.getItem()).getSection().getPath().equals(docsSection.getPath())) {
                ((MyDocsFile) myDocsItemViewModel.getItem()).setSection(docsSection);
                tobeUpdatedDocsItems.add(myDocsItemViewModel);
                continue;
            }
            break;
        }

        getMvpView().updateMyDocsSection(new MyDocsItemViewModel(docsSection), tobeUpdatedDocsItems);
    }

    /**
     * Same steps as the show handler, but the row is found by wrapper equality, which compares
     * paths of any row kind. The wrapper built first is the one passed to the view, while the list
     * gets a fresh wrapper with the same path.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MyDocsHideSectionEvent event) {
        MyDocsSection docsSection = event.getMyDocsSection();
        MyDocsItemViewModel myDocsItemViewModel = new MyDocsItemViewModel(docsSection);

        MyDocsItemViewModel changeDocsItemViewModel;
        ListIterator<MyDocsItemViewModel> myDocsItemViewModelListIterator = mDocsItemViewModels.listIterator();
        while (myDocsItemViewModelListIterator.hasNext()) {
            changeDocsItemViewModel = myDocsItemViewModelListIterator.next();
            if (changeDocsItemViewModel.equals(myDocsItemViewModel)) {
                myDocsItemViewModelListIterator.set(new MyDocsItemViewModel(docsSection));
                break;
            }
        }

        // Hide all section files
        List<MyDocsItemViewModel> tobeUpdatedDocsItems = new ArrayList<>();
        while (myDocsItemViewModelListIterator.hasNext()) {
            changeDocsItemViewModel = myDocsItemViewModelListIterator.next();
            if (changeDocsItemViewModel.isFile() && ((MyDocsFile) changeDocsItemViewModel.getItem()).getSection().getPath().equals(docsSection.getPath())) {
                ((MyDocsFile) changeDocsItemViewModel.getItem()).setSection(docsSection);
                tobeUpdatedDocsItems.add(changeDocsItemViewModel);
                continue;
            }
            break;
        }

        getMvpView().updateMyDocsSection(myDocsItemViewModel, tobeUpdatedDocsItems);
    }

    /**
     * Deleting a section moves its files to the default section rather than deleting them;
     * deleting a file removes it from disk, database and list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MyDocsDeleteEvent event) {
        BaseItem myDocsItem = event.getMyDocsItem();
        MyDocsFileDao myDocsFileDao = DatabaseHelper.getMyDocsFileDao();

        if (myDocsItem instanceof MyDocsSection) {
            MyDocsSection myDocsSection = (MyDocsSection) myDocsItem;
            MyDocsSection unassignedSection = DatabaseHelper.getMyDocsSectionDao().getDefaultSection();
            List<MyDocsItemViewModel> tobeMovedItems = new ArrayList<>();

            // Each file of the deleted section, wherever it sits, is rebound to the default
            // section and takes its hidden flag. Each is saved before the section itself is
            // deleted from the database.
            for (MyDocsItemViewModel docsItemViewModel : mDocsItemViewModels) {
                if (docsItemViewModel.isFile() && ((MyDocsFile) docsItemViewModel.getItem()).getSection().getPath().equals(myDocsSection.getPath())) {
                    MyDocsFile myDocsFile = (MyDocsFile) docsItemViewModel.getItem();
                    myDocsFile.setSection(unassignedSection);
                    myDocsFile.setHidden(unassignedSection.isHidden());
                    myDocsFileDao.createOrUpdate(myDocsFile);
                    tobeMovedItems.add(docsItemViewModel);
                }
            }
            // Removal goes by path equality, so a freshly built wrapper finds the stored section
            // row.
            mDocsItemViewModels.remove(new MyDocsItemViewModel(myDocsSection));
            DatabaseHelper.getMyDocsSectionDao().delete(myDocsSection);

            for (MyDocsItemViewModel docsItemViewModel : tobeMovedItems) {
                mDocsItemViewModels.remove(docsItemViewModel);
            }

            // Finds the end of the default section's block, meaning its row plus its files,
            // starting from that row wherever it is in the list.
            int unassignedSectionLastIndex = Math.max(0, mDocsItemViewModels.indexOf(new MyDocsItemViewModel(unassignedSection)));
            for (; unassignedSectionLastIndex < mDocsItemViewModels.size(); unassignedSectionLastIndex++) {
                MyDocsItemViewModel docsItemViewModel = mDocsItemViewModels.get(unassignedSectionLastIndex);
                if ((!docsItemViewModel.isFile() && docsItemViewModel.getPath().equals(unassignedSection.getPath())) ||
                        (docsItemViewModel.isFile() && ((MyDocsFile) docsItemViewModel.getItem()).getSection().getPath().equals(unassignedSection.getPath()))) {
                    continue;
                }
                break;
            }

            // Moved files keep the relative order they had in the list.
            mDocsItemViewModels.addAll(unassignedSectionLastIndex, tobeMovedItems);

            // One full redisplay covers the scattered removals and the block insertion together.
            getMvpView().showMyDocsItems(mDocsItemViewModels);
        } else {
            // The local file is deleted only when LocalUtils resolves one; the database row is
            // deleted either way.
            MyDocsFile myDocsFile = (MyDocsFile) myDocsItem;
            File file = LocalUtils.getLocalFile(myDocsFile);
            if (file != null) {
                file.delete();
            }
            myDocsFileDao.delete(myDocsFile);
            MyDocsItemViewModel myDocsItemViewModel = new MyDocsItemViewModel(myDocsItem);
            // The view is told and MyDocsDeletedEvent is posted only when the row was in the list;
            // the disk and database deletes above happen regardless.
            if (mDocsItemViewModels.indexOf(myDocsItemViewModel) > -1) {
                mDocsItemViewModels.remove(myDocsItemViewModel);
                getMvpView().removeMyDocsItem(myDocsItemViewModel);
                EventBus.getDefault().post(new MyDocsDeletedEvent());
            }
        }
    }

    /**
     * Runs off the main thread because of the file copy, so every list change and view call is
     * posted to the main looper.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(MyDocsDuplicateFileEvent event) {
        // The progress bar is shown before the copy and hidden again on both the success path and
        // the failure path.
        new Handler(Looper.getMainLooper()).post(() -> getMvpView().showProgressBar(true));

        MyDocsFile original = event.getMyDocsFile();
        File originalFile = LocalUtils.getLocalFile(original);
        // The key and file name combine the name, current milliseconds and extension. For example,
        // name report with extension pdf at 12345 ms gives report_12345.pdf, so duplicates made at
        // different milliseconds get distinct names.
        String newFileKey = String.format("%s_%s.%s", original.getName(), System.currentTimeMillis(), original.getExtension());

        File resultFile = new File(Utils.getMydocsPath(), newFileKey);
        try {
            FileUtils.copy(originalFile, resultFile);
            ThumbnailCreator.getOrCreateFileThumbnail(resultFile.getAbsolutePath());

            // The copy shares the original's section, name and extension. Its size is read from
            // the written file, and its path is the new absolute path.
            MyDocsFile duplicate = new MyDocsFile();
            duplicate.setKey(newFileKey);
            duplicate.setExtension(original.getExtension());
            duplicate.setName(original.getName());
            duplicate.setSize(resultFile.length());
            duplicate.setSection(original.getSection());
            duplicate.setPath(resultFile.getAbsolutePath());

            // The record is saved and MyDocsUpdateEvent is posted on this background thread; only
            // the list and view changes wait for the main looper.
            DatabaseHelper.getMyDocsFileDao().createOrUpdate(duplicate);
            EventBus.getDefault().post(new MyDocsUpdateEvent());

            new Handler(Looper.getMainLooper()).post(() -> {
                // new item is inserted right after the original; when the original is not in the
                // list, nothing is inserted
                int startIndex = mDocsItemViewModels.indexOf(new MyDocsItemViewModel(original));
                if (startIndex > -1) {
                    final MyDocsItemViewModel newMyDocsItemViewModel = new MyDocsItemViewModel(duplicate);
                    mDocsItemViewModels.add(startIndex + 1, newMyDocsItemViewModel);
                    getMvpView().insertMyDocsItem(startIndex + 1, newMyDocsItemViewModel);
                }
                getMvpView().showProgressBar(false);
            });

        } catch (IOException | NullPointerException e) {
            Log.getStackTraceString(e);
            new Handler(Looper.getMainLooper()).post(() -> {
                Toast.makeText(App.getInstance().getContext(),
                        App.getInstance().getContext().getString(R.string.mydocs_error_duplicate),
                        Toast.LENGTH_SHORT).show();
                getMvpView().showProgressBar(false);
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MyDocsNewFileEvent event) {
    }

}
