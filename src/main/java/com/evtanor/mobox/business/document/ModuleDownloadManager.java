/*
 * Downloads all files of a module and tracks progress per module. The download methods load the
 * module's files from the database, queue the missing ones on the shared FileDownloadManager and
 * store a ModuleStatus in a concurrent map keyed by the module's Amazon folder. Per-file
 * completion and error events arrive through EventBus and update that status, which publishes
 * progress events, then a finished event, and removes the entry. A key present in the map is what
 * marks a module as downloading.
 */
package com.evtanor.mobox.business.document;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.evtanor.mobox.App;
import com.evtanor.mobox.business.event.EventManager;
import com.evtanor.mobox.data.event.download.FileDownloadCompletedEvent;
import com.evtanor.mobox.data.event.download.FileDownloadErrorEvent;
import com.evtanor.mobox.data.event.download.FilesToLargeToDownloadEvent;
import com.evtanor.mobox.data.event.download.MarcomModuleDownloadFinishedEvent;
import com.evtanor.mobox.data.event.download.MarcomModuleDownloadProgressEvent;
import com.evtanor.mobox.data.event.download.MarcomModuleDownloadStopEvent;
import com.evtanor.mobox.data.local.DatabaseHelper;
import com.evtanor.mobox.data.model.FileItem;
import com.evtanor.mobox.data.model.marcom.MarcomFile;
import com.evtanor.mobox.data.model.module.Module;
import com.evtanor.mobox.data.model.module.ModuleStatus;
import com.evtanor.mobox.utils.Constants;
import com.evtanor.mobox.utils.LocalUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ModuleDownloadManager {

	private static final String TAG = "ModuleDownloadManager";
	
	/**
	 * Volatile so the unsynchronized first check in getInstance sees an object fully built inside
	 * the synchronized getSync.
	 */
	private static volatile ModuleDownloadManager instance;
	private FileDownloadManager mFileDownloadManager;
	/**
	 * One status per module being downloaded, keyed by getAmazonFolder(); entries are removed only
	 * once their status reports the download finished.
	 */
	private ConcurrentHashMap<String, ModuleStatus> mDownloadingModulesMap = new ConcurrentHashMap<>();
	/**
	 * When true, downloadModule skips the mobile-data size limit.
	 */
	private boolean mDownloadWithMobile;

	public static ModuleDownloadManager getInstance() {
		if (instance == null) {
			instance = getSync();
		}
		return instance;
	}

	private static synchronized ModuleDownloadManager getSync() {
		if (instance == null) {
			instance = new ModuleDownloadManager();
		}
		return instance;
	}

	/**
	 * Registering here routes file completion and error events into onFileDownloaded and
	 * onFileDownloadError.
	 */
	private ModuleDownloadManager() {
		mFileDownloadManager = DownloadManagerFactory.getFileDownloadManager();
		// Register this object to EventBus
		EventBus.getDefault().register(this);
	}

	public boolean getDownloadWithMobile() {
		return mDownloadWithMobile;
	}

	public void setDownloadWithMobile(boolean downloadWithMobile) {
		mDownloadWithMobile = downloadWithMobile;
	}

	/**
	 * Does nothing while the module is already in the map, so the same files are not queued twice.
	 * For example, with 10 files of which 3 are downloaded, the 7 missing ones are queued and a
	 * progress event reports 10 and 3; with all 10 present only a finished event is published.
	 */
	public void downloadModule(Module module) {
		if (!mDownloadingModulesMap.containsKey(module.getAmazonFolder())) {
			long fileCount;
			long downloadedFileCount;
			List<MarcomFile> filesToDownload;

			filesToDownload = DatabaseHelper.getMarcomFileDao().getAllInModule(module);
			fileCount = filesToDownload.size();
			downloadedFileCount = LocalUtils.getDownloadedCountInModule(module);
			Context context = App.getInstance().getContext();

			// On a mobile connection, more than 25 MB are only downloaded if the user allowed it
			boolean mobileConnection = false;
			ConnectivityManager connManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo networkInfo = connManager != null ? connManager.getActiveNetworkInfo() : null;
			// Only a connected network of type TYPE_MOBILE counts as mobile; WiFi, other types or
			// no active network leave the size limit unapplied.
			if (networkInfo != null && networkInfo.isConnected()) {
				if (networkInfo.getType() != ConnectivityManager.TYPE_WIFI) {
					if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE)
						mobileConnection = true;
				}
			}
			if (downloadedFileCount < fileCount) {
				long modulesSize = 0;
				List<FileItem> notDownloadedFiles = new ArrayList<>();
				for (FileItem fileItem : filesToDownload) {
					// The cast holds because the list comes from getAllInModule as MarcomFile
					// items; only missing files add to the size.
					if (!mFileDownloadManager.isFileDownloaded(fileItem)) {
						notDownloadedFiles.add(fileItem);
						modulesSize += ((MarcomFile)fileItem).getSize();
					}
				}
				// A refused download stores no status, so the module is not marked as downloading
				// and a later call can try again.
				if (mobileConnection && modulesSize > Constants.MAX_SIZE_OF_FILES_TO_DOWNLOAD_ON_MOBILE_DATA && !mDownloadWithMobile) {
					stopModuleDownloading(module, false);
					// Notify that the files are too large to download over mobile
					EventManager.publishEvent(TAG, new FilesToLargeToDownloadEvent(module));
				} else {
					// The status is stored before the files are queued so completion events for
					// them find it.
					ModuleStatus moduleStatus = new ModuleStatus(module, fileCount, downloadedFileCount);
					mDownloadingModulesMap.put(module.getAmazonFolder(), moduleStatus);
					mFileDownloadManager.downloadFiles(notDownloadedFiles, false);
					EventManager.publishEvent(TAG, new MarcomModuleDownloadProgressEvent(module, fileCount, downloadedFileCount));
				}
			} else {
				EventManager.publishEvent(TAG, new MarcomModuleDownloadFinishedEvent(module, fileCount, downloadedFileCount));
			}
		}
	}

	/**
	 * Like downloadModule without the network and size check; when every file is already
	 * downloaded it publishes nothing.
	 */
	public void downloadModuleAlways(Module module) {
		if (!mDownloadingModulesMap.containsKey(module.getAmazonFolder())) {
			long fileCount;
			long downloadedFileCount;
			List<MarcomFile> filesToDownload;

			filesToDownload = DatabaseHelper.getMarcomFileDao().getAllInModule(module);
			fileCount = filesToDownload.size();
			downloadedFileCount = LocalUtils.getDownloadedCountInModule(module);


			if (downloadedFileCount < fileCount) {
				List<FileItem> notDownloadedFiles = new ArrayList<>();
				for (FileItem fileItem : filesToDownload) {
					if (!mFileDownloadManager.isFileDownloaded(fileItem)) {
						notDownloadedFiles.add(fileItem);
					}
				}

				ModuleStatus moduleStatus = new ModuleStatus(module, fileCount, downloadedFileCount);
				mDownloadingModulesMap.put(module.getAmazonFolder(), moduleStatus);
				mFileDownloadManager.downloadFiles(notDownloadedFiles, false);
				EventManager.publishEvent(TAG, new MarcomModuleDownloadProgressEvent(module, fileCount, downloadedFileCount));
			}
		}
	}
	/**
	 * This method checks if the specified module is being downloaded at the moment
	 *
	 * @param module to check
	 * @return true if it is being downloaded
	 */
	public boolean isModuleDownloading(Module module) {
		return mDownloadingModulesMap.containsKey(module.getAmazonFolder());
	}

	/**
	 * Returns the total download progress of the entire module.
	 */
	public int getModuleDownloadProgress(Module module) {
		// read once: the last file's completion may remove the entry at any time
		ModuleStatus moduleStatus = mDownloadingModulesMap.get(module.getAmazonFolder());
		if (moduleStatus != null) {
			return moduleStatus.getDownloadProgress();
		} else {
			long fileCount;
			long downloadedFileCount;

			// With no active download, progress is rebuilt from the stored and downloaded counts;
			// this status is not put in the map.
			fileCount = DatabaseHelper.getMarcomFileDao().getCountInModule(module);
			downloadedFileCount = LocalUtils.getDownloadedCountInModule(module);

			moduleStatus = new ModuleStatus(module, fileCount, downloadedFileCount);
			return moduleStatus.getDownloadProgress();
		}
	}

	/**
	 * Stops the download of all files in the specified module
	 *
	 * @param module to stop the download
	 * @param force stops even if the module is not marked as downloading
	 */
	public synchronized void stopModuleDownloading(Module module, boolean force) {
		// Every file of the module is passed to stopFilesDownload, downloaded or not; the map
		// entry is not removed here.
		if (isModuleDownloading(module)  || force) {
			List<MarcomFile> filesToDownload;

			filesToDownload = DatabaseHelper.getMarcomFileDao().getAllInModule(module);

			mFileDownloadManager.stopFilesDownload(filesToDownload);
			EventManager.publishEvent(TAG, new MarcomModuleDownloadStopEvent(module));
		}
	}

	/**
	 * Synchronized so concurrent events update a status one at a time; since entries are removed
	 * only here, the get after containsKey finds the entry. The key is the file's tab module name,
	 * so a status is found only when that equals the Amazon folder used when the download started.
	 */
	private synchronized void updateModuleDownloadProgress(FileItem marcomFile, boolean error) {
		String moduleName = marcomFile.getSection().getTab().getModuleName();

		if (mDownloadingModulesMap.containsKey(moduleName)) {
			ModuleStatus moduleStatus = mDownloadingModulesMap.get(moduleName);
			if (error) {
				moduleStatus.addDownloadError();
			} else {
				moduleStatus.addDownloadedFile();
			}
			long moduleTotalFilesDownloaded = moduleStatus.getDownloadedFileCount();
			// An error that does not finish the module publishes nothing; a success publishes
			// progress, and the last file of either kind publishes the finished event.
			if (moduleStatus.isDownloadFinished()) {
				mDownloadingModulesMap.remove(moduleName);
				EventManager.publishEvent(TAG, new MarcomModuleDownloadFinishedEvent(moduleStatus.getModule(), moduleStatus.getTotalFileCount(), moduleTotalFilesDownloaded));
			} else if(!error){
				EventManager.publishEvent(TAG, new MarcomModuleDownloadProgressEvent(moduleStatus.getModule(), moduleStatus.getTotalFileCount(), moduleTotalFilesDownloaded));
			}
		}
	}

	/**
	 * With EventBus's default thread mode these handlers run on the posting thread.
	 */
	@Subscribe
	public void onFileDownloaded(FileDownloadCompletedEvent event) {
		Log.d("DOWNLOAD_MANAGER_FILE:",event.getMarcomFile().getName());
		updateModuleDownloadProgress(event.getMarcomFile(), false);
	}

	@Subscribe
	public void onFileDownloadError(FileDownloadErrorEvent event) {
		Log.d("DOWNLOAD_MANAGER_ERROR:", event.getFileItem().getName());
		updateModuleDownloadProgress(event.getFileItem(), true);
	}
}
