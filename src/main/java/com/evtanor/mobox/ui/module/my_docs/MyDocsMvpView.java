/*
 * The callbacks MyDocsPresenter uses to drive its screen: showing the section list, opening or
 * mailing files, starting and ending selection mode, updating the title, size text and delete and
 * send buttons, and reporting import progress and its result. MyDocsActivity implements them.
 */
package com.evtanor.mobox.ui.module.my_docs;

import android.net.Uri;

import com.evtanor.mobox.data.model.FileItem;
import com.evtanor.mobox.ui.base.MvpView;
import com.evtanor.mobox.ui.module.marcom.section.SectionFileViewModel;

import java.util.ArrayList;
import java.util.List;

public interface MyDocsMvpView extends MvpView {

    void openFile(FileItem fileItem);

    void sendFiles(ArrayList<Uri> fileUris);

    void startFileSelectionActionMode();

    void stopFileSelectionActionMode();

    void updateActionModeTitle(String title);

    void setSendButtonEnabled(boolean enabled);

    /**
     * Separate from setSendButtonEnabled: true disables sending and marks the button in the
     * too-big colour.
     */
    void setSendButtonTooBigAttachments(boolean tooBigAttachments);

    void setDeleteButtonEnabled(boolean enabled);

    void updateSelectedFileSizeText(String sizeText);

    void showItems(List<SectionFileViewModel> sectionFileViewModels);

    void showProgressDialog();

    void hideProgressDialog();

    void displayImportSuccess();

    void displayImportError();
}
