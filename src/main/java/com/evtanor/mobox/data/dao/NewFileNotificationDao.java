/*
 * Notification DAO that adds lookup by Marcom file id, bulk removal of new-file notifications and
 * clearing of modified ones, plus a combined variant that takes one tab's files.
 */
package com.evtanor.mobox.data.dao;

import com.evtanor.mobox.data.model.marcom.MarcomFile;
import com.evtanor.mobox.data.model.notifications.NewFileNotification;

import java.util.List;

public interface NewFileNotificationDao extends BaseDao<NewFileNotification> {
  NewFileNotification getNewNotificationForMarcomFile(String marcomId);
  void deleteAllNewFileNotifications();
  void setModifiedNotificationsCleared();
  void deleteNewAndSetToClearedModifiedNotificationsForTab(List<MarcomFile> newFileList);
}
