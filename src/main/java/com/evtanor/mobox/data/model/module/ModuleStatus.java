/*
 * Counts the download progress of one module against a fixed total: files downloaded and files
 * that failed. The counts rise only through the two add methods. Failed files count toward
 * finishing but not toward the progress percentage.
 */
package com.evtanor.mobox.data.model.module;

public class ModuleStatus {

    private Module mModule;
    private long mTotalFileCount;
    private long mDownloadedFileCount;
    private long mDownloadErrorFileCount;

    public ModuleStatus(Module module, long totalCount, long downloaded){
        this.mModule = module;
        this.mTotalFileCount = totalCount;
        this.mDownloadedFileCount = downloaded;
        this.mDownloadErrorFileCount = 0;
    }

    public long getTotalFileCount() {
        return mTotalFileCount;
    }

    public long getDownloadedFileCount() {
        return mDownloadedFileCount;
    }

    public void addDownloadedFile(){
        this.mDownloadedFileCount++;
    }

    public void addDownloadError(){
        this.mDownloadErrorFileCount++;
    }

    public Module getModule() {
        return mModule;
    }

    /**
     * Finished once downloaded plus failed files reach the total. Total 10, downloaded 7 and 3
     * errors gives 0, which counts as finished, and a total of 0 is finished at once.
     */
    public boolean isDownloadFinished() {
        return mTotalFileCount - mDownloadedFileCount - mDownloadErrorFileCount <= 0;
    }

    /**
     * Errors are left out, so total 10 with 7 downloaded gives 1 - 3/10 = 0.7, which is 70. With a
     * total of 0 the float division gives NaN, and Math.round returns 0.
     */
    public int getDownloadProgress() {
        return Math.round((1 - (float)(mTotalFileCount - mDownloadedFileCount) / mTotalFileCount) * 100);
    }
}
