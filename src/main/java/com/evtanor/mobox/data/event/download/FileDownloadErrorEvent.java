package com.evtanor.mobox.data.event.download;

import com.evtanor.mobox.data.event.Event;
import com.evtanor.mobox.data.model.FileItem;

/**
 * Event carrying the FileItem whose download failed; the item is given at construction and cannot
 * be changed.
 */
public class FileDownloadErrorEvent extends Event {
    private FileItem mFileItem;

    public FileDownloadErrorEvent(FileItem file) {
        this.mFileItem = file;
    }

    public FileItem getFileItem() {
        return this.mFileItem;
    }
}
