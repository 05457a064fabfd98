package com.evtanor.mobox.data.event.download;

import com.evtanor.mobox.data.event.Event;
import com.evtanor.mobox.data.model.FileItem;

/**
 * Event pairing a FileItem with an integer progress value for that file's download. Both are fixed
 * at construction, and the value is passed through without any range check.
 */
public class FileDownloadProgressEvent extends Event {
    private FileItem mFile;
    private int mProgress;

    public FileDownloadProgressEvent(FileItem file, int progress) {
        this.mFile = file;
        this.mProgress = progress;
    }

    public FileItem getFile() {
        return this.mFile;
    }

    public int getProgress() {
        return this.mProgress;
    }
}
