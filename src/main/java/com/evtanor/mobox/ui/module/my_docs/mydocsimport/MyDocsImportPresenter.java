package com.evtanor.mobox.ui.module.my_docs.mydocsimport;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.evtanor.mobox.business.event.EventManager;
import com.evtanor.mobox.data.event.mydocs.FilesCloneErrorEvent;
import com.evtanor.mobox.data.event.mydocs.FilesCloneToMyDocsEvent;
import com.evtanor.mobox.ui.base.BasePresenter;
import com.evtanor.mobox.utils.FileUtils;

import java.io.IOException;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * MVP Presenter for {@link MyDocImportActivity}
 */
public class MyDocsImportPresenter extends BasePresenter<MyDocsImportMvpView> {


    private static final String TAG = MyDocsImportPresenter.class.getSimpleName();

    /**
     * Import a file or a list of files in the application
     *
     * @param context  that will be used to read that file & everything related
     * @param fileUris Uri of the file to import
     */
    public void importFile(final Context context, final Uri... fileUris) {

        // The progress dialog is shown on the calling thread before the copy thread starts.
        getMvpView().showProgressDialog();

        // File copying runs off the main thread, and the result comes back through events
        // delivered on the main thread.
        new Thread(() -> {
            try {
                // The first failing Uri stops the loop, so files already imported stay imported
                // and the error event is still published.
                for (Uri uri : fileUris) {
                    FileUtils.importInMyDocs(context, uri);
                }
                EventManager.publishEvent(TAG, new FilesCloneToMyDocsEvent());
            } catch (IOException | NullPointerException e) {
                Log.e(TAG, e.getMessage());
                // Exactly one of the success or error events is published for each importFile
                // call.
                EventManager.publishEvent(TAG, new FilesCloneErrorEvent());
            }
        }).start();
    }

    /**
     * MAIN thread delivery lets these handlers touch the view even though the event came from the
     * worker thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FilesCloneToMyDocsEvent event) {
        getMvpView().hideProgressDialog();
        getMvpView().displaySuccessMessageAndDismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FilesCloneErrorEvent event) {
        // Close activity
        getMvpView().hideProgressDialog();
        getMvpView().displayErrorAndExit();
    }
}
