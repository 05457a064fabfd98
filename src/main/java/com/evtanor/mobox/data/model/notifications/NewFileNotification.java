/*
 * Holds a notification about a file: a required last-notified value, plus flags for whether the
 * file was modified and whether that modified-file notice was cleared. It is never hidden, and
 * setHidden does nothing.
 */
package com.evtanor.mobox.data.model.notifications;

import com.j256.ormlite.field.DatabaseField;
import com.evtanor.mobox.data.model.BaseEntity;

public class NewFileNotification extends BaseEntity {

    public static final String IS_MODIFIED_FILE = "IsModifiedFile";
    public static final String IS_MODIFIED_FILE_NOTIFICATION_CLEARED = "IsModifiedFileCleared";

    /**
     * Unlike the two flag column names, this one is private to the class.
     */
    private static final String LAST_MODIFIED_COLUMN = "LastModifiedNotification";

    /**
     * Declared not null, so it must be set before the row is stored; neither constructor sets it.
     */
    @DatabaseField(columnName = LAST_MODIFIED_COLUMN, canBeNull = false)
    private Long lastModifiedNotification;

    @DatabaseField(columnName = IS_MODIFIED_FILE)
    private boolean modifiedFile;

    @DatabaseField(columnName = IS_MODIFIED_FILE_NOTIFICATION_CLEARED)
    private boolean modifiedFileClearedNotification;

    public NewFileNotification() {
    }

    /**
     * Sets only the inherited name and path; the timestamp starts as null and both flags as false.
     */
    public NewFileNotification(String name, String path) {
        mName = name;
        mPath = path;
    }

    public Long getLastModifiedNotification() {
        return lastModifiedNotification;
    }

    public void setLastModifiedNotification(Long lastModifiedNotification) {
        this.lastModifiedNotification = lastModifiedNotification;
    }

    public boolean isModifiedFile() {
        return modifiedFile;
    }

    public void setModifiedFile(boolean modifiedFile) {
        this.modifiedFile = modifiedFile;
    }

    public boolean isModifiedFileClearedNotification() {
        return modifiedFileClearedNotification;
    }

    public void setModifiedFileClearedNotification(boolean modifiedFileClearedNotification) {
        this.modifiedFileClearedNotification = modifiedFileClearedNotification;
    }

    @Override
    public boolean isHidden() {
        return false;
    }

    @Override
    public void setHidden(boolean hidden) {

    }
}
