/*
 * Holds one module's download state for a row: the file counts, whether a download is running, and
 * whether sync is done. Sync starts false and is set by the owner.
 */
package com.evtanor.mobox.ui.settings;

import com.evtanor.mobox.data.model.module.Module;

public class ModuleDownloadItemViewModel {

    private Module mModule;

    private boolean mIsSync;

    private boolean mIsDownloading;

    private long mTotalFileCount;

    private long mDownloadedFileCount;

    public ModuleDownloadItemViewModel(Module module, long totalFileCount,
                                       long downloadedFileCount, boolean downloading) {
        mModule = module;
        mDownloadedFileCount = downloadedFileCount;
        mTotalFileCount = totalFileCount;
        mIsDownloading = downloading;
        mIsSync = false;
    }

    public Module getModule() {
        return mModule;
    }

    public void setDownloading(boolean isDownloading) {
        mIsDownloading = isDownloading;
    }

    public boolean isDownloading() {
        return mIsDownloading;
    }

    public void setTotalFileCount(long totalFileCount) {
        mTotalFileCount = totalFileCount;
    }

    public void setDownloadedFileCount(long downloadedFileCount) {
        mDownloadedFileCount = downloadedFileCount;
    }

    public void setSync(boolean isSync) {
        mIsSync = isSync;
    }

    public boolean isSync() {
        return mIsSync;
    }

    /**
     * Both counts are narrowed to int before subtracting; for example, 10 total and 7 downloaded
     * leave 3.
     */
    public int getRemainingFilesToDownload() {
        int total = (int) mTotalFileCount;
        int downloaded = (int) mDownloadedFileCount;
        return total - downloaded;
    }

    /**
     * Rounded percentage of files downloaded: 10 total and 7 downloaded give 1 - 3/10 = 0.7, so
     * 70. With a total of 0, the division gives NaN and Math.round returns 0.
     */
    public int getDownloadProgress() {
        return Math.round(
                (1 - ((float) (mTotalFileCount - mDownloadedFileCount) / (float) mTotalFileCount)) * 100
        );
    }
}
