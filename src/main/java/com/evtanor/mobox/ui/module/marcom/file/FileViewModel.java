package com.evtanor.mobox.ui.module.marcom.file;

import com.evtanor.mobox.data.model.FileItem;
import com.evtanor.mobox.ui.module.marcom.section.SectionFileViewModel;

import java.util.Date;

/**
 * Holds the list state for one FileItem: whether it is selected, being downloaded or already
 * downloaded, and the download progress. Name, path, extension and date are passed through from
 * the item.
 */
public class FileViewModel implements SectionFileViewModel {

    private FileItem mFileItem;

    private boolean mSelected;

    private boolean mFileBeingDownloaded;

    private boolean mFileDownloaded;

    private int mFileDownloadProgress;

    private boolean isMyDocs;

    /**
     * A new model starts unselected, with no download running and progress at 0. mFileDownloaded
     * and isMyDocs default to false until they are set.
     */
    public FileViewModel(FileItem mFile) {
        mFileItem = mFile;
        mFileBeingDownloaded = false;
        mFileDownloadProgress = 0;
        mSelected = false;
    }

    public FileItem getFileItem() {
        return mFileItem;
    }

    public boolean isSelected() {
        return mSelected;
    }

    public void setSelected(boolean selected) {
        mSelected = selected;
    }

    @Override
    public String getPath() {
        return mFileItem.getPath();
    }

    @Override
    public String getExtension() {
        return mFileItem.getExtension();
    }

    @Override
    public String getName() {
        return mFileItem.getName();
    }

    @Override
    public boolean isFileDownloaded() {
        return mFileDownloaded;
    }

    @Override
    public void setFileDownloaded(boolean mFileDownloaded) {
        this.mFileDownloaded = mFileDownloaded;
    }

    @Override
    public boolean isFileBeingDownloaded() {
        return mFileBeingDownloaded;
    }

    @Override
    public void setFileBeingDownloaded(boolean fileBeingDownloaded) {
        mFileBeingDownloaded = fileBeingDownloaded;
    }

    @Override
    public int getFileDownloadProgress() {
        return mFileDownloadProgress;
    }

    @Override
    public void setFileDownloadProgress(int fileDownloadProgress) {
        mFileDownloadProgress = fileDownloadProgress;
    }


    @Override
    public Date getLastModified() {
        return mFileItem.getLastModified();
    }

    @Override
    public boolean isMyDocs() {
        return isMyDocs;
    }

    @Override
    public void setMyDocs(boolean myDocs) {
        isMyDocs = myDocs;
    }
}
