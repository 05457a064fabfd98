/*
 * Manages NewFileNotification rows, which are keyed by a file path and split by the IsModifiedFile
 * flag. Notifications for new files are removed outright. Notifications for modified files are
 * kept and marked cleared. The per-tab method loops over the given files and looks each one up
 * through the shared DatabaseHelper notification DAO.
 */
package com.evtanor.mobox.data.dao.ormlite;

import android.util.Log;

import com.evtanor.mobox.data.dao.NewFileNotificationDao;
import com.evtanor.mobox.data.local.DatabaseHelper;
import com.evtanor.mobox.data.model.marcom.MarcomFile;
import com.evtanor.mobox.data.model.notifications.NewFileNotification;

import java.sql.SQLException;
import java.util.List;

public class OrmLiteNewFileNotificationDao extends OrmLiteBaseDao<NewFileNotification> implements NewFileNotificationDao {

    @Override
    public Class getObjectType() {
        return NewFileNotification.class;
    }

    @Override
    public NewFileNotification getNewNotificationForMarcomFile(String marcomFilePath) {
        NewFileNotification result = null;
        try {
            // This returns null both when no notification matches the path and when the query
            // throws.
            result = mOrmLiteDao.queryBuilder().where().eq("Path", marcomFilePath).queryForFirst();
        } catch (SQLException e) {
            Log.e("OrmLiteNewFileNotificationDao", Log.getStackTraceString(e));
        }
        return result;
    }

    @Override
    public void deleteAllNewFileNotifications() {
        try {
            // Only rows with IsModifiedFile false are fetched, so modified-file notifications
            // survive this delete.
            List<NewFileNotification> newFileNotifications = mOrmLiteDao.queryBuilder().where().eq(
                    "IsModifiedFile", false).query();
            deleteList(newFileNotifications);
        } catch (SQLException e) {
            Log.e("OrmLiteNewFileNotificationDao", Log.getStackTraceString(e));
        }
    }

    @Override
    public void setModifiedNotificationsCleared() {
        try {
            List<NewFileNotification> modifiedFileNotifications = mOrmLiteDao.queryBuilder().where().eq(
                    "IsModifiedFile", true).query();
            // Each modified notification is flagged cleared in memory first; createOrUpdateList
            // then writes the whole list back in one call.
            for (NewFileNotification fileNotification : modifiedFileNotifications) {
                fileNotification.setModifiedFileClearedNotification(true);
            }
            createOrUpdateList(modifiedFileNotifications);
        } catch (SQLException e) {
            Log.e("OrmLiteNewFileNotificationDao", Log.getStackTraceString(e));
        }
    }

    @Override
    public void deleteNewAndSetToClearedModifiedNotificationsForTab(List<MarcomFile> files) {
        for (MarcomFile file : files) {
            // Every file costs one separate path query, made through the static DatabaseHelper
            // accessor rather than through this instance.
            NewFileNotification fileNotification = DatabaseHelper.getNewFileNotificationsDao().getNewNotificationForMarcomFile(file.getPath());
            if (fileNotification != null) {
                // This uses the same split as the bulk methods: modified files keep their row, now
                // marked cleared, and new files lose theirs.
                if (fileNotification.isModifiedFile()) {
                    fileNotification.setModifiedFileClearedNotification(true);
                    createOrUpdate(fileNotification);
                } else {
                    delete(fileNotification);
                }
            }
        }
    }

}
