/*
 * Callbacks the import presenter uses to show progress and close the import screen with a result.
 */
package com.evtanor.mobox.ui.module.my_docs.mydocsimport;

import com.evtanor.mobox.ui.base.MvpView;

public interface MyDocsImportMvpView extends MvpView {

    void showProgressDialog();
    void hideProgressDialog();
    void displayErrorAndExit();
    void displaySuccessMessageAndDismiss();
}
