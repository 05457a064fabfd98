package com.evtanor.mobox.data.event.download;

import com.evtanor.mobox.data.event.Event;
import com.evtanor.mobox.data.model.FileItem;

/**
 * Event carrying the image FileItem whose download failed; the item is set once in the
 * constructor.
 */
public class ImageFileDownloadErrorEvent extends Event {
    private FileItem imagefile;

    public ImageFileDownloadErrorEvent(FileItem imagefile) {
        this.imagefile = imagefile;
    }

    public FileItem getImagefile() {
        return this.imagefile;
    }
}
