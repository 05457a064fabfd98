/*
 * Carries one FileItem, set only in the constructor and read afterward through the getter, since
 * no setter exists.
 */
package com.evtanor.mobox.data.event.file;

import com.evtanor.mobox.data.event.Event;
import com.evtanor.mobox.data.model.FileItem;

public class FileOpenRequestEvent extends Event {

    private FileItem mFileItem;

    public FileOpenRequestEvent(FileItem fileItem) {
        mFileItem = fileItem;
    }

    public FileItem getFileItem() {
        return mFileItem;
    }


}
