/*
 * Event listing the FileItems removed from local storage. The constructor copies the given list,
 * so later changes to the caller's list do not reach this event.
 */
package com.evtanor.mobox.data.event.download;

import com.evtanor.mobox.data.event.Event;
import com.evtanor.mobox.data.model.FileItem;

import java.util.ArrayList;
import java.util.List;

public class LocalFilesDeletedEvent extends Event {
    private List<? extends FileItem> mDeletedFiles;

    public LocalFilesDeletedEvent(List<? extends FileItem> deletedFiles) {
        this.mDeletedFiles = new ArrayList<>(deletedFiles);
    }

    /**
     * The getter returns the internal copy itself, so anyone changing it changes what other
     * readers of this event see.
     */
    public List<? extends FileItem> getDeletedFiles() {
        return this.mDeletedFiles;
    }
}
