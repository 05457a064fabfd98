/*
 * Lists the calls a presenter makes on the module screen: showing tabs and the loading state,
 * running the file-selection action mode and its buttons, reporting module download progress, and
 * handing off send, open and copy results; MarcomActivity implements it.
 */
package com.evtanor.mobox.ui.module.marcom;

import android.net.Uri;

import com.evtanor.mobox.data.event.download.FilesToLargeToDownloadEvent;
import com.evtanor.mobox.data.model.FileItem;
import com.evtanor.mobox.data.model.Tab;
import com.evtanor.mobox.data.model.marcom.MarcomTab;
import com.evtanor.mobox.ui.base.MvpView;

import java.util.ArrayList;
import java.util.List;

public interface MarcomMvpView extends MvpView {


    void showTabs(List<MarcomTab> marcomTabList);

    void showLoadingView(boolean doShowLoadingView);

    void startFileSelectionActionMode();

    void stopFileSelectionActionMode();

    void updateActionModeTitle(String title);

    void updateSelectedFileSizeText(String sizeText);

    void setDeleteButtonEnabled(boolean enabled);

    void setSendButtonEnabled(boolean enabled);

    void setCopyButtonEnabled(boolean enabled);

    void updateModuleDownloadProgress(boolean isDownloading, int progress);

    void showStopDownload();

    /**
     * mailMessage is a string resource id, resolved with getString by the implementer.
     */
    void showProgressDialog(int mailMessage);

    void openGoToMydocsDialog();

    void hideProgressDialog();

    void showTooLargeFilesToDownloadDialog(FilesToLargeToDownloadEvent event);

    void sendFiles(ArrayList<Uri> uris);

    /**
     * Redraws the notification badge of one tab; a tab no longer shown is ignored.
     */
    void updateTabNotificationView(Tab updatedTab);

    void openFile(FileItem file);

    void setSendButtonTooBigAttachments(boolean tooBigAttachments);
}
