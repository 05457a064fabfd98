package com.evtanor.mobox.business;

import com.evtanor.mobox.business.settings.AppSettingsManager;
import com.evtanor.mobox.data.local.DatabaseHelper;
import com.evtanor.mobox.data.local.Prefs;
import com.evtanor.mobox.data.model.FileItem;
import com.evtanor.mobox.data.model.marcom.MarcomFile;
import com.evtanor.mobox.data.model.notifications.NewFileNotification;

import java.util.Date;

public class NotificationManager {

    /**
     * Points out if the file has a new file notification that is still displayed.
     *
     * @return true if there is a new file notification, not of modified file type, within the displaying period.
     */
    public static boolean checkIfFileHasValidNewFileNotification(FileItem marcomFile) {
        // Looked up by the file's path, unlike the modified-file checks, which look up by key.
        NewFileNotification newFileNotification = DatabaseHelper.getNewFileNotificationsDao()
                .getNewNotificationForMarcomFile(marcomFile.getPath());
        if (newFileNotification != null) {
            if (!newFileNotification.isModifiedFile()) { // check if notification is not of modified file type
                return checkIfNotificationIsWithinDefaultPeriodOfDisplaying(newFileNotification);
            }
        }
        return false;
    }

    /**
     * Checks if the notification is younger than the default period of time that notifications are displayed.
     */
    private static boolean checkIfNotificationIsWithinDefaultPeriodOfDisplaying(NewFileNotification newFileNotification) {
        // The L suffix makes the product long; without it 180 days in milliseconds would overflow
        // int.
        Long oldestDefaultDateForDisplayingNotification = 180 * 24 * 60 * 60 * 1000L; // 180 days in ms
        // Strict comparison, so a notification exactly 180 days old is no longer displayed.
        return newFileNotification.getLastModifiedNotification() + oldestDefaultDateForDisplayingNotification > System.currentTimeMillis();
    }

    /**
     * Checks if the file was modified after the initial set up of settings.
     */
    public static boolean checkIfFileIsModifiedAfterInitialSetup(MarcomFile marcomFile) {
        // With no stored setup date this reads the default long from Prefs, so every file later
        // than that counts as modified.
        Date settingsSetUpDate = new Date(Prefs.getInstance().getLong(AppSettingsManager.DATE_OF_INITIAL_CREATION_SETTINGS));
        Date fileLastModified = marcomFile.getLastModified();
        // A file modified at exactly the setup time does not count as modified after it.
        return fileLastModified.compareTo(settingsSetUpDate) > 0;
    }

    public static boolean checkIfFileHasModifiedFileNotification(FileItem marcomFile) {
        NewFileNotification newFileNotification = DatabaseHelper.getNewFileNotificationsDao().getById(marcomFile.getKey());
        if (newFileNotification != null) {
            return newFileNotification.isModifiedFile();
        }
        return false;
    }

    /**
     * True only for a modified-file notification the user has not cleared and that is still inside
     * the 180-day window.
     */
    public static boolean checkIfFileHasNotClearedModifiedFileNotification(FileItem marcomFile) {
        NewFileNotification newFileNotification = DatabaseHelper.getNewFileNotificationsDao().getById(marcomFile.getKey());
        if (newFileNotification != null) {
            if (newFileNotification.isModifiedFile() && !newFileNotification.isModifiedFileClearedNotification()) {
                return checkIfNotificationIsWithinDefaultPeriodOfDisplaying(newFileNotification);
            }
        }
        return false;
    }
}
