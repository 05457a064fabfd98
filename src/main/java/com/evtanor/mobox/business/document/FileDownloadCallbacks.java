/*
 * Callbacks reporting one download's progress, resulting file, or failure.
 */
package com.evtanor.mobox.business.document;

import java.io.File;

public interface FileDownloadCallbacks {
    void onDownload(File file);
    void onProgress(double progress);
    void onFailure();
}
