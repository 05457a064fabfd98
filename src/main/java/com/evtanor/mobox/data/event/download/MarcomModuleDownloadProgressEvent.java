package com.evtanor.mobox.data.event.download;

import com.evtanor.mobox.data.event.Event;
import com.evtanor.mobox.data.model.module.Module;

/**
 * Event reporting a module download still in progress, with the same three values as the finished
 * event and the same percentage formula.
 */
public class MarcomModuleDownloadProgressEvent extends Event {
    private Module mModule;
    private long mTotalFileCount;
    private long mDownloadedFileCount;

    public MarcomModuleDownloadProgressEvent(Module module, long totalFileCount, long downloadedFileCount) {
        this.mModule = module;
        this.mTotalFileCount = totalFileCount;
        this.mDownloadedFileCount = downloadedFileCount;
    }

    public Module getModule() {
        return this.mModule;
    }

    public long getTotalFileCount() {
        return this.mTotalFileCount;
    }

    public long getDownloadedFileCount() {
        return this.mDownloadedFileCount;
    }

    public int getDownloadProgress() {
        // With total 5 and downloaded 2, this gives 1 - 3/5 = 0.4, so 40. A total of 0 yields NaN,
        // which Math.round turns into 0.
        return Math.round((1.0f - (float) (this.mTotalFileCount - this.mDownloadedFileCount) / this.mTotalFileCount) * 100.0f);
    }
}
