/*
 * Declares download control for file items: starting single or batch downloads, asking whether a
 * file or a module's files are downloading or downloaded, stopping downloads and deleting local
 * copies. One downloadFile variant works on a bucket name, key, output file and callbacks instead
 * of a FileItem.
 */
package com.evtanor.mobox.business.document;

import com.evtanor.mobox.data.model.FileItem;
import com.evtanor.mobox.data.model.module.Module;

import java.io.File;
import java.util.List;

public interface FileDownloadManager {
	boolean isDownloading();
	boolean isFileBeingDownloaded(FileItem file);
	void downloadFile(FileItem file, boolean silent);
	void downloadFile(String bucketName, String key, File output, FileDownloadCallbacks callbacks);
    /**
     * The silent flag is passed along as given to each file's download.
     */
    void downloadFiles(List<? extends FileItem> files, boolean silent);
	boolean isFileDownloaded(FileItem file);
	boolean areThereMarcomFilesDownloading(Module module);
	void deleteLocalFiles(List<? extends FileItem> files);
	void stopFileDownload(FileItem file);
    void stopFilesDownload(List<? extends FileItem> files);
}
