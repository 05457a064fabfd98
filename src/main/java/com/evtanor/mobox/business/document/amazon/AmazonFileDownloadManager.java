package com.evtanor.mobox.business.document.amazon;

import android.util.Log;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.evtanor.mobox.BuildConfig;
import com.evtanor.mobox.business.document.FileDownloadCallbacks;
import com.evtanor.mobox.business.document.FileDownloadManager;
import com.evtanor.mobox.business.event.EventManager;
import com.evtanor.mobox.business.network.NetworkManager;
import com.evtanor.mobox.data.dao.NewFileNotificationDao;
import com.evtanor.mobox.data.event.download.DownloadFinishedEvent;
import com.evtanor.mobox.data.event.download.FileDownloadCompletedEvent;
import com.evtanor.mobox.data.event.download.FileDownloadErrorEvent;
import com.evtanor.mobox.data.event.download.FileDownloadProgressEvent;
import com.evtanor.mobox.data.event.download.ImageFileDownloadCompletedEvent;
import com.evtanor.mobox.data.event.download.ImageFileDownloadErrorEvent;
import com.evtanor.mobox.data.event.download.LocalFilesDeletedEvent;
import com.evtanor.mobox.data.event.notifications.NotificationDeletedEvent;
import com.evtanor.mobox.data.local.DatabaseHelper;
import com.evtanor.mobox.data.model.FileItem;
import com.evtanor.mobox.data.model.marcom.MarcomFile;
import com.evtanor.mobox.data.model.module.Module;
import com.evtanor.mobox.data.model.notifications.NewFileNotification;
import com.evtanor.mobox.utils.LocalUtils;
import com.evtanor.mobox.utils.ThumbnailCreator;
import com.evtanor.mobox.utils.Utils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.Semaphore;

/**
 * Downloads queued files from S3 into the app folder with at most four transfers at once. A worker
 * thread takes a semaphore permit and then a queued file. Every outcome calls
 * fileDownloadFinished, which gives the permit back.
 */
public class AmazonFileDownloadManager implements FileDownloadManager {

    private static final int MAX_CONCURRENT_DOWNLOAD_PROCESS = 4; // max number of concurrent running processes
    private static final int MAX_DOWNLOAD_FILE = 4000; // max number of files in download queue
    private static final String TAG = "FileDownloadManager";
    private static volatile AmazonFileDownloadManager instance;
    private TransferUtility mTransferUtility;
    /**
     * Keyed by file path. It backs isFileBeingDownloaded and lets stopFileDownload cancel a
     * transfer by its id.
     */
    private Map<String, Integer> mDownloadingFiles;// map of files being downloaded to their transfer ids
    private List<FileItem> mDownloadingMarcomFiles;
    private Set<Integer> mStoppedTransfers; // transfers that stopFileDownload has already ended

    private BlockingQueue<FileItem> mFileDownloadingQueue; // queue used to create POOL with threads processing the files
    private Semaphore mSemaphore; // semaphore used to manage the thread POOL

    public static AmazonFileDownloadManager getInstance() {
        if (instance == null)
            instance = getSync();
        return instance;
    }

    private static synchronized AmazonFileDownloadManager getSync() {
        if (instance == null)
            instance = new AmazonFileDownloadManager();
        return instance;
    }

    private AmazonFileDownloadManager() {
        mTransferUtility = AmazonHelper.getAmazonTransferUtility();
        mDownloadingFiles = new ConcurrentHashMap<>();
        mDownloadingMarcomFiles = Collections.synchronizedList(new ArrayList<>());
        mStoppedTransfers = Collections.newSetFromMap(new ConcurrentHashMap<>());

        // The queue is bounded at 4000. BlockingQueue.add throws IllegalStateException when it is
        // full instead of waiting.
        mFileDownloadingQueue = new LinkedBlockingQueue<>(MAX_DOWNLOAD_FILE);
        mSemaphore = new Semaphore(MAX_CONCURRENT_DOWNLOAD_PROCESS);
        startQueueDepilingThread();
    }

    /**
     * The method will add all files contained in list to download queue. Depending on a parameter,
     * download process will be silent or not.
     *
     * @param files  the list of files to be downloaded
     * @param silent the boolean, indicating if the process will be silent or not
     */
    @Override
    public synchronized void downloadFiles(List<? extends FileItem> files, boolean silent) {
        for (FileItem file : files) {
            downloadFile(file, silent);
        }
    }

    /**
     * The method will add file to download queue. Download process will be silent or not depending on a parameter.
     *
     * @param file   the file to be downloaded
     * @param silent the boolean, indicates if the process will be silent or not
     */
    @Override
    public void downloadFile(FileItem file, boolean silent) {
        Log.d(TAG, "FileItem added to queue: " + file.getName());
        // A file that is already queued or active is ignored, so it is never enqueued twice. The
        // queue lookup relies on FileItem equality.
        if (!isFileBeingDownloaded(file)) {

            if (!silent) {
                // Update UI to show that file has been added in queue
                EventManager.publishEvent(TAG, new FileDownloadProgressEvent(file, 0));
            }

            // add file to queue
            mFileDownloadingQueue.add(file);
        }
    }

    /**
     * This method will start a new thread that will deplete the queue filling the POOL
     */
    private synchronized void startQueueDepilingThread() {
        // Start new thread
        new Thread(() -> {
            // The permit is acquired before take, so no more than four transfers run at once. The
            // worker holds a permit while it waits for a file.
            while (true) {
                try {
                    // wait to acquire a semaphore
                    mSemaphore.acquire();

                    // get first file from queue (wait till it is available)
                    FileItem fileForDownload = mFileDownloadingQueue.take();

                    // track marcom files that are being downloaded, before the transfer can end
                    if (!fileForDownload.isRemoteImage()) {
                        mDownloadingMarcomFiles.add(fileForDownload);
                    }

                    // start the transfer
                    startAmazonTransfer(fileForDownload, fileForDownload.isRemoteImage());

                } catch (InterruptedException e) {
                    Log.getStackTraceString(e);
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }).

                start();
    }

    /**
     * Checks if the file is downloaded
     *
     * @param file the file to be checked
     * @return true if file is downloaded
     */
    @Override
    public boolean isFileDownloaded(FileItem file) {
        return LocalUtils.localFileExists(file);
    }

    @Override
    public boolean isDownloading() {
        return !mDownloadingFiles.isEmpty() || !mFileDownloadingQueue.isEmpty();
    }

    @Override
    public boolean areThereMarcomFilesDownloading(Module module) {

        List<MarcomFile> marcomFiles = DatabaseHelper.getMarcomFileDao().getAllInModule(module);

        for (FileItem marcomFile : marcomFiles) {
            // Counts both files already transferring and files still waiting in the queue.
            if (mDownloadingMarcomFiles.contains(marcomFile) || mFileDownloadingQueue.contains(marcomFile)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Checks if file is in process of downloading
     *
     * @param file the file to be checked
     * @return true if file is being downloaded
     */
    @Override
    public boolean isFileBeingDownloaded(FileItem file) {
        return mDownloadingFiles.containsKey(file.getPath()) || mFileDownloadingQueue.contains(file);
    }

    @Override
    public void downloadFile(final String bucketName, final String key, final File output, final FileDownloadCallbacks callbacks) {

        // callbacks may be null, so every callback call is guarded.
        if (NetworkManager.getInstance().isNetworkAvailable()) {

            // Start the transfer with its listener, so that no state change comes before it
            mTransferUtility.download(bucketName, key, output, new TransferListener() {
                @Override
                public void onStateChanged(int id, TransferState state) {
                    if (state.equals(TransferState.COMPLETED)) { // download complete
                        if (callbacks != null) callbacks.onDownload(output);
                    } else if (state.equals(TransferState.CANCELED) || state.equals(TransferState.FAILED)) { // or failed
                        if (callbacks != null) callbacks.onFailure();
                    }
                }

                @Override
                public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) { // get progress
                    double progressDouble = 0;
                    // The zero check avoids dividing by zero. For example, 512 of 2048 bytes gives
                    // 25.0.
                    if (bytesTotal != 0) progressDouble = ((double) bytesCurrent / bytesTotal) * 100;
                    if (callbacks != null) callbacks.onProgress(progressDouble);
                }

                @Override
                public void onError(int id, Exception ex) {
                    // The SDK follows every error with onStateChanged(FAILED), which reports it.
                    Log.d(TAG, "Download error: " + key, ex);
                }

            });

        } else {
            // if there is no connection to download file just fail
            if (callbacks != null) callbacks.onFailure();
        }

    }

    /**
     * Every branch ends in fileDownloadFinished, which releases the permit the worker thread took
     * for this file.
     */
    private void startAmazonTransfer(FileItem file, boolean isRemoteImage) {

        if (NetworkManager.getInstance().isNetworkAvailable()) {

            File localFileInApp = createLocalFile(file);

            // The empty local file is created first, and the transfer then writes into it.
            // The listener goes with the download, so that no state change comes before it.
            TransferObserver observer = mTransferUtility.download(BuildConfig.BUCKET_NAME, file.getKey(), localFileInApp, new TransferListener() {

                @Override
                public void onStateChanged(int id, TransferState state) {
                    if (mStoppedTransfers.contains(id)) { // already ended by stopFileDownload
                        // a stopped transfer that was already running may still have written the
                        // file after the stop's delete: it goes once the transfer ends, unless the
                        // file is being downloaded again
                        boolean ended = state.equals(TransferState.COMPLETED) || state.equals(TransferState.CANCELED) || state.equals(TransferState.FAILED);
                        if (ended && !isFileBeingDownloaded(file)) {
                            deleteLocalFile(file);
                        }
                        return;
                    }
                    if (state.equals(TransferState.COMPLETED)) { // download complete

                        fileDownloadFinished(file);

                        if (!isRemoteImage) {
                            createThumbnailOnBackground(file);
                        } else {
                            EventManager.publishEvent(TAG, new ImageFileDownloadCompletedEvent(file));
                        }

                    } else if (state.equals(TransferState.CANCELED) || state.equals(TransferState.FAILED)) { // or failed

                        // The partial file and its thumbnail are removed before the finish and
                        // error events, so the UI never sees a broken local file.
                        deleteLocalFile(file);

                        fileDownloadFinished(file);

                        if (!isRemoteImage) {
                            // tell the application that the file download error has occurred for UI to show error
                            EventManager.publishEvent(TAG, new FileDownloadErrorEvent(file));
                        } else {
                            // If aws error in home image file download
                            EventManager.publishEvent(TAG, new ImageFileDownloadErrorEvent(file));
                        }
                    }
                }

                @Override
                public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) { // get progress

                    int progress = 0;
                    // Float division. For example, 1 of 3 bytes gives 33.
                    if (bytesTotal != 0)
                        progress = (int) ((bytesCurrent / (float) bytesTotal) * 100);

                    if (!isRemoteImage && !mStoppedTransfers.contains(id)) {
                        // tell the application the current progress of file download for UI
                        EventManager.publishEvent(TAG, new FileDownloadProgressEvent(file, progress));
                    }
                }

                @Override
                public void onError(int id, Exception ex) {
                    // The SDK follows every error with onStateChanged(FAILED), which cleans up and
                    // reports it; doing it here too would release the permit twice.
                    Log.d(TAG, "FileItem download error: " + file.getName(), ex);
                }

            });

            // store all current downloading files and associated observer ID
            mDownloadingFiles.put(file.getPath(), observer.getId());

        } else {

            // inform that file download finished and release the semaphore
            fileDownloadFinished(file);

            Log.d(TAG, "FileItem download error: " + file.getName());

            if (!isRemoteImage) {
                // if there is no connection to download file just signal failure
                EventManager.publishEvent(TAG, new FileDownloadErrorEvent(file));
            } else {
                // If no connection update image events
                EventManager.publishEvent(TAG, new ImageFileDownloadErrorEvent(file));
            }
        }

    }

    @Override
    public void deleteLocalFiles(List<? extends FileItem> files) {
        for (FileItem file : files) {
            deleteLocalFile(file);
        }
        EventManager.publishEvent(TAG, new LocalFilesDeletedEvent(files));
    }

    @Override
    public void stopFileDownload(FileItem file) {

        // if file is in queue and not currently downloading
        if (mFileDownloadingQueue.contains(file)) {
            // just remove from queue
            mFileDownloadingQueue.remove(file);
            // tell the application that the file download is canceled so UI can update status
            EventManager.publishEvent(TAG, new FileDownloadErrorEvent(file));
        }

        // if canceling file that is currently in downloading process
        Integer transferId = mDownloadingFiles.get(file.getPath());
        if (transferId != null) {
            // stop it and end it here: a transfer still waiting in the transfer service never
            // reaches CANCELED, and a running one's end only removes what it wrote since
            mStoppedTransfers.add(transferId);
            mTransferUtility.cancel(transferId);
            deleteLocalFile(file);
            fileDownloadFinished(file);
            EventManager.publishEvent(TAG, new FileDownloadErrorEvent(file));
        }

        mDownloadingMarcomFiles.remove(file);

    }

    @Override
    public void stopFilesDownload(List<? extends FileItem> files) {
        // queued files leave the queue first: each running file that a stop ends gives its permit
        // back, and the worker would start the next queued file before the loop reaches it
        for (FileItem file : files) {
            if (mFileDownloadingQueue.contains(file)) {
                stopFileDownload(file);
            }
        }
        for (FileItem file : files) {
            stopFileDownload(file);
        }
    }

    /**
     * Create local file, if not already exists
     *
     * @param file the file for which local version will be created
     */
    private File createLocalFile(FileItem file) {

        // Key "a/b/c.pdf" gives folder "a/b" and name "c.pdf". A key with no "/" is placed at the
        // root of the MoBox path.
        String fileName = file.getKey().contains("/") ? file.getKey().substring(file.getKey().lastIndexOf("/") + 1) : file.getKey();
        String folderPathName = file.getKey().contains("/") ? file.getKey().substring(0, file.getKey().lastIndexOf("/")) : "";

        File folderPath = new File(Utils.getMoBoxPath(), folderPathName);

        // create folder if it does not exist
        if (!folderPath.exists()) {
            folderPath.mkdirs();
        }

        File localFileInApp = new File(folderPath, fileName);

        if (!localFileInApp.exists()) {
            try {
                // An IOException is only logged, so the returned File may not exist.
                localFileInApp.createNewFile();
            } catch (IOException e) {
                Log.e(TAG, Log.getStackTraceString(e));
            }
        }

        return localFileInApp;
    }

    /**
     * Will delete file locally and also the generated thumbnail
     *
     * @param file the file for which local version will be deleted
     */
    private void deleteLocalFile(FileItem file) {
        // delete file and thumbnail
        File localFileInApp = new File(Utils.getAbsolutePath(file.getKey()));
        if (localFileInApp.exists()) {
            localFileInApp.delete();
        }
        ThumbnailCreator.deleteThumbnail(file.getKey());
    }

    /**
     * Releases one permit. It must balance each permit the worker thread acquired for a transfer.
     */
    private void fileDownloadFinished(FileItem file) {

        // remove file from list with downloading files
        mDownloadingFiles.remove(file.getPath());

        mDownloadingMarcomFiles.remove(file);

        // when file is downloaded, delete notification from db
        NewFileNotificationDao dao = DatabaseHelper.getNewFileNotificationsDao();
        NewFileNotification notification = dao.getById(file.getPath());
        if (notification != null) {
            dao.delete(notification);
            // Published with an empty tag. A file that has a notification must have a section with
            // a tab here.
            EventManager.publishEvent("", new NotificationDeletedEvent(file.getSection().getTab()));
        }

        // The finished event fires whenever no transfer is active, even if files are still queued.
        if (mDownloadingFiles.size() == 0) {
            EventManager.publishEvent(TAG, new DownloadFinishedEvent());
        }

        mSemaphore.release();
    }

    /**
     * The thumbnail is built off the transfer listener thread. The completed event is sent only
     * after the thumbnail exists.
     */
    private void createThumbnailOnBackground(final FileItem file) {

        new Thread(() -> {
            ThumbnailCreator.createFileThumbnail(file.getKey());

            // fire callback for UI update
            EventManager.publishEvent(TAG, new FileDownloadCompletedEvent(file));
        }).

                start();
    }
}
