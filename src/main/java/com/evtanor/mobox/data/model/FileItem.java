/*
 * Adds file details to the base item: extension, last-modified date, owning section, remote-image
 * flag and key.
 */
package com.evtanor.mobox.data.model;

import java.util.Date;

public interface FileItem extends BaseItem {

    String getExtension();
    Date getLastModified();
    Section getSection();
    Boolean isRemoteImage();
    void setIsRemoteImage(boolean isRemoteImage);
    String getKey();

}
