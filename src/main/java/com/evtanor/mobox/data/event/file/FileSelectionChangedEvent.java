/*
 * Pairs one FileItem with a flag for whether that item is now selected; both values are fixed at
 * construction.
 */
package com.evtanor.mobox.data.event.file;

import com.evtanor.mobox.data.event.Event;
import com.evtanor.mobox.data.model.FileItem;

public class FileSelectionChangedEvent extends Event {

    private FileItem mFileItem;
    private boolean selected;

    public FileSelectionChangedEvent(FileItem item, boolean isSelected) {
        mFileItem = item;
        selected = isSelected;
    }

    public FileItem getFileItem() {
        return mFileItem;
    }

    /**
     * True when the item was marked selected, false when it was deselected.
     */
    public boolean isSelected() {
        return selected;
    }
}
