/*
 * Callbacks the organize presenter drives: a whole-list redisplay, the new-section dialog, and
 * finer updates for a move, a removal, one changed row, a section with its file rows, or an
 * insertion at an index. For a move, the list passed is already reordered; the progress toggle
 * brackets a file duplicate.
 */
package com.evtanor.mobox.ui.module.my_docs.ordering;

import com.evtanor.mobox.ui.base.MvpView;

import java.util.List;

/**
 * Interface between presenter and view for the MyDocs organize screen
 */
public interface MyDocsItemOrganizeMvpView extends MvpView {

    void showMyDocsItems(List<MyDocsItemViewModel> docsItemViewModels);

    void openNewSectionDialog();

    void notifyMyDocsItemsMoved(List<MyDocsItemViewModel> docsItemViewModels, int fromPosition, int toPosition);

    void removeMyDocsItem(MyDocsItemViewModel myDocsItemViewModel);

    void updateMyDocsItem(int position, MyDocsItemViewModel docsItemViewModel);

    void updateMyDocsSection(MyDocsItemViewModel myDocsItemViewModel, List<MyDocsItemViewModel> tobeUpdatedDocsItems);

    void insertMyDocsItem(int position, MyDocsItemViewModel myDocsItemViewModel);

    void showProgressBar(boolean showProgressBar);

}
