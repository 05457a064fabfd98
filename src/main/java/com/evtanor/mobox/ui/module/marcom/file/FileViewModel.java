/*
 * Wraps a FileItem for one file row. Name, path, extension and date are read from the item, while
 * selection, download state, progress and the my docs flag are kept here and set by callers. A new
 * instance starts unselected, not downloading, not downloaded, at progress 0 and not in my docs.
 * FileViewHolder reads these on every bind and writes selection on taps.
 */
package com.evtanor.mobox.ui.module.marcom.file;

import com.evtanor.mobox.data.model.FileItem;
import com.evtanor.mobox.ui.module.marcom.section.SectionFileViewModel;

import java.util.Date;

public class FileViewModel implements SectionFileViewModel {

    private FileItem mFileItem;

    private boolean mSelected;

    private boolean mFileBeingDownloaded;

    private boolean mFileDownloaded;

    /**
     * Passed unchanged to the row's progress bar by FileViewHolder.
     */
    private int mFileDownloadProgress;

    /**
     * When true, FileViewHolder hides both the new and the modified badges.
     */
    private boolean isMyDocs;

    public FileViewModel(FileItem fileItem) {
        mFileItem = fileItem;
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

    public String getPath() {
        return mFileItem.getPath();
    }

    public String getExtension() {
        return mFileItem.getExtension();
    }

    public String getName() {
        return mFileItem.getName();
    }

    public boolean isFileDownloaded() {
        return mFileDownloaded;
    }

    public void setFileDownloaded(boolean mFileDownloaded) {
        this.mFileDownloaded = mFileDownloaded;
    }

    public boolean isFileBeingDownloaded() {
        return mFileBeingDownloaded;
    }

    public void setFileBeingDownloaded(boolean fileBeingDownloaded) {
        mFileBeingDownloaded = fileBeingDownloaded;
    }

    public int getFileDownloadProgress() {
        return mFileDownloadProgress;
    }

    public void setFileDownloadProgress(int fileDownloadProgress) {
        mFileDownloadProgress = fileDownloadProgress;
    }


    public Date getLastModified() {
        return mFileItem.getLastModified();
    }

    public boolean isMyDocs() {
        return isMyDocs;
    }

    public void setMyDocs(boolean myDocs) {
        isMyDocs = myDocs;
    }
}
