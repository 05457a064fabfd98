package com.evtanor.mobox.business.document;

import com.evtanor.mobox.data.model.FileItem;
import com.evtanor.mobox.data.model.module.Module;

import java.io.File;
import java.util.List;

/**
 * Downloads, tracks, stops and deletes local copies of file items.
 */
public interface FileDownloadManager {
	boolean isDownloading();
	boolean isFileBeingDownloaded(FileItem file);
	void downloadFile(FileItem file, boolean moveToTop);
	void downloadFile(String amazonKey, String localPath, File file, FileDownloadCallbacks callbacks);
    /**
     * The moveToTop flag is passed along as given, and this manager's callers always pass false.
     */
    void downloadFiles(List<? extends FileItem> files, boolean moveToTop);
	boolean isFileDownloaded(FileItem file);
	boolean areThereMarcomFilesDownloading(Module module);
	void deleteLocalFiles(List<? extends FileItem> files);
	void stopFileDownload(FileItem file);
    void stopFilesDownload(List<? extends FileItem> files);
}
