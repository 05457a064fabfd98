/*
 * A lazily created singleton that lists remote images for a path, starts their download through
 * the file download manager, and counts completion and error events from the default EventBus to
 * publish an ImagesDownloadFinishedEvent. It registers itself with the EventBus when built, so the
 * handlers below receive events from then on. It also reports whether the remote configuration is
 * up to date by asking its RemoteConfigurationManager.
 */
package com.evtanor.mobox.business.sync;

import android.util.Log;

import com.evtanor.mobox.business.document.DownloadManagerFactory;
import com.evtanor.mobox.business.document.remoteConfiguration.RemoteConfigurationManager;
import com.evtanor.mobox.business.document.remoteConfiguration.RemoteConfigurationManagerFactory;
import com.evtanor.mobox.business.event.EventManager;
import com.evtanor.mobox.business.network.NetworkManager;
import com.evtanor.mobox.data.event.download.ImageFileDownloadCompletedEvent;
import com.evtanor.mobox.data.event.download.ImageFileDownloadErrorEvent;
import com.evtanor.mobox.data.event.download.ImagesDownloadFinishedEvent;
import com.evtanor.mobox.data.model.FileItem;
import com.evtanor.mobox.data.model.remote.RemoteImageFile;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RemoteConfigurationSyncDataManager {

    private static final String TAG = "RemoteConfigurationSyncDataManager";
    private static volatile RemoteConfigurationSyncDataManager instance;
    private RemoteConfigurationManager mRemoteConfigurationManager;
    /**
     * The last list fetched by downloadImages.
     */
    private List<RemoteImageFile> imagesList;
    /**
     * Set when downloads start and compared in updateImagesDownloadProgress, whose event-driven
     * updates run under the instance lock.
     */
    long totalFileCount = 0;
    long downloadedFileCount = 0;


    private RemoteConfigurationSyncDataManager() {
        Log.i(TAG, TAG + "() - starting...");
        EventBus.getDefault().register(this);
        init();

    }

    public static RemoteConfigurationSyncDataManager getInstance() {
        if (instance == null) {
            instance = getSync();
        }
        return instance;
    }

    private static synchronized RemoteConfigurationSyncDataManager getSync() {
        if (instance == null) {
            instance = new RemoteConfigurationSyncDataManager();
        }
        return instance;
    }

    private void init() {
        Log.i(TAG, "init()");
        mRemoteConfigurationManager = RemoteConfigurationManagerFactory.createImageManager();
    }

    /**
     * Counters are reset before starting the downloads, so that every completion event counts.
     */
    public void downloadImageFiles(List<RemoteImageFile> list) { //download image files
        // With a null list, totalFileCount keeps its old value while downloadedFileCount is still
        // reset, and the null is passed on to the download manager.
        if (list != null) {
            totalFileCount = list.size();
        }
        downloadedFileCount = 0;
        DownloadManagerFactory.getFileDownloadManager().downloadFiles(list, true);
    }

    public void downloadImages(String path) {
        if (isNetworkAvailable()) {
            imagesList = mRemoteConfigurationManager.getImageList(path);
            Log.d(TAG, "List of images to download from S3 size: " + imagesList.size());
            // An empty list starts no download, so no finished event follows from this call; when
            // offline, nothing happens at all.
            if (imagesList.size() != 0) {
                downloadImageFiles(imagesList);
            }
        }
    }

    public boolean checkConfigurationUpToDate() {
        if (mRemoteConfigurationManager.checkIfConfigurationIsUpToDate()) {
            Log.d(TAG, "configuration mobox.json up to date");
            return true;
        }
        return false;
    }

    private boolean isNetworkAvailable() {
        return NetworkManager.getInstance().isNetworkAvailable();
    }

    /**
     * Failed images count as done too, so the finished event comes once every image has ended.
     */
    private synchronized void updateImagesDownloadProgress(FileItem fileItem, boolean onlyProgress) {
        // When onlyProgress is true the count is not raised but the total is still checked; both
        // handlers below pass false.
        if (!onlyProgress) {
            downloadedFileCount++;
        }
        // With >= instead of ==, each event after the total is reached publishes the finished
        // event again. Example: total 3, three events raise the count to 3 and publish once, and a
        // fourth event publishes a second time.
        if (downloadedFileCount >= totalFileCount) {
            EventManager.publishEvent(TAG, new ImagesDownloadFinishedEvent());
        }
    }

    /**
     * With EventBus's default thread mode, this runs on the thread that posted the event.
     */
    @Subscribe
    public void onFileDownloaded(ImageFileDownloadCompletedEvent event) {
        Log.d("DOWNLOAD_IMAGE_FILE:", event.getImagefile().getName());
        updateImagesDownloadProgress(event.getImagefile(), false);
    }

    @Subscribe
    public void onFileDownloadError(ImageFileDownloadErrorEvent event) {
        Log.d("DOWNLOAD_IMAGE_ERROR:", event.getImagefile().getName());
        updateImagesDownloadProgress(event.getImagefile(), false);
    }
}
