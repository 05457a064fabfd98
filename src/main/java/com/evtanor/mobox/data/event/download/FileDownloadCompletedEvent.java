/*
 * Event carrying the FileItem whose download completed, passed in at construction and read back
 * through its getter.
 */
package com.evtanor.mobox.data.event.download;

import com.evtanor.mobox.data.event.Event;
import com.evtanor.mobox.data.model.FileItem;

public class FileDownloadCompletedEvent extends Event {
    private FileItem mMarcomFile;

    public FileDownloadCompletedEvent(FileItem file) {
        this.mMarcomFile = file;
    }

    public FileItem getMarcomFile() {
        return this.mMarcomFile;
    }
}
