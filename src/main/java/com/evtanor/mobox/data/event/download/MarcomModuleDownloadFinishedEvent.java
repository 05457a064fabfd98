/*
 * Event reporting that a module's download finished, with the module, the total file count and the
 * downloaded file count. It also derives a whole-number percentage from the two counts.
 */
package com.evtanor.mobox.data.event.download;

import com.evtanor.mobox.data.event.Event;
import com.evtanor.mobox.data.model.module.Module;

public class MarcomModuleDownloadFinishedEvent extends Event {
    private Module mModule;
    private long mTotalFileCount;
    private long mDownloadedFileCount;

    public MarcomModuleDownloadFinishedEvent(Module module, long totalFileCount, long downloadedFileCount) {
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
        // This computes 1 minus the remaining share, times 100. For example, total 8 and
        // downloaded 6 gives 1 - 2/8 = 0.75, which rounds to 75. When the total is 0, the float
        // division gives NaN and Math.round returns 0.
        return Math.round((1.0f - (float) (this.mTotalFileCount - this.mDownloadedFileCount) / this.mTotalFileCount) * 100.0f);
    }
}
