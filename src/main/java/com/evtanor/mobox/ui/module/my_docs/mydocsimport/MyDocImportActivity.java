/*
 * Confirms with the user before importing files shared into the app through a send or
 * send-multiple intent, then hands the URIs to the presenter for import. onCreate sends users who
 * are not logged in to the login screen. It then picks a click handler and a file count from the
 * intent action and shows a warning naming that count. The presenter is attached in onCreate and
 * detached in onDestroy. It runs the import and calls back into the progress and result methods,
 * and each result ends the activity with a toast.
 */
package com.evtanor.mobox.ui.module.my_docs.mydocsimport;

import android.app.ProgressDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.evtanor.mobox.R;
import com.evtanor.mobox.databinding.ActivityMyDocImportBinding;
import com.evtanor.mobox.ui.base.BaseActivity;
import com.evtanor.mobox.ui.login.LoginActivity;

import java.util.List;

/**
 * Activity used to import file(s) to MyDocuments view
 */
public class MyDocImportActivity extends BaseActivity implements MyDocsImportMvpView {

    private MyDocsImportPresenter presenter;
    private ProgressDialog progressDialog;
    private ActivityMyDocImportBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Checked before anything else, so no presenter is created and no layout is shown for a
        // user who is not logged in; the return keeps the rest of onCreate from running after
        // finish.
        if (!com.evtanor.mobox.business.security.SecurityManager.getInstance().isUserLoggedIn()) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }

        Intent intent = getIntent();
        if (intent != null && intent.getAction() != null) {

            // The presenter is only created on this branch, which is why onDestroy null-checks it
            // before detaching.
            presenter = new MyDocsImportPresenter();
            presenter.attachView(this);

            View.OnClickListener importFilesListener;
            int numberOfFilesToImport;

            // The action decides both the handler the import button gets and the count shown in
            // the warning; any action other than the two send actions closes the activity with the
            // error toast.
            switch (intent.getAction()) {
                case Intent.ACTION_SEND:
                    importFilesListener = v -> handleSingleFileImport(intent);
                    numberOfFilesToImport = 1;
                    break;
                case Intent.ACTION_SEND_MULTIPLE:
                    importFilesListener = v -> handleMultipleFileImport(intent);
                    // The list is read here only to count it; the click handler reads the extra
                    // again when the user confirms. For example, three shared URIs give
                    // numberOfFilesToImport of 3.
                    List<Uri> list = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
                    if (list == null) {
                        displayErrorAndFinishActivity();
                        return;
                    }
                    numberOfFilesToImport = list.size();
                    break;
                default:
                    displayErrorAndFinishActivity();
                    return;
            }

            setContentView(R.layout.activity_my_doc_import);
            binding = DataBindingUtil.setContentView(this, R.layout.activity_my_doc_import);

            // The quantity string picks the plural form from the count and also formats the count
            // into it, so one file and several files read differently in the warning.
            binding.warningTv.setText(getString(R.string.import_doc_warning, getResources().getQuantityString(R.plurals.number_of_document, numberOfFilesToImport, numberOfFilesToImport)));

            setSupportActionBar(binding.importToolbar);
            getSupportActionBar().setTitle(R.string.toolbar_import_title);

            binding.btImport.setOnClickListener(importFilesListener);
            binding.btDecline.setOnClickListener(v -> finish());
        } else {
            displayErrorAndFinishActivity();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void showProgressDialog() {
        // The null check keeps a second call from opening another dialog; the dialog is
        // indeterminate and not cancelable, so it stays until hideProgressDialog dismisses it.
        if (progressDialog == null) {
            progressDialog = ProgressDialog.show(this, "", getString(R.string.clone_to_my_docs_in_progress), true, false);
        }
    }

    @Override
    public void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            // Cleared so a later showProgressDialog can open a fresh dialog.
            progressDialog = null;
        }
    }

    @Override
    public void displayErrorAndExit() {
        displayErrorAndFinishActivity();
    }

    @Override
    public void displaySuccessMessageAndDismiss() {
        Toast.makeText(this, R.string.import_success, Toast.LENGTH_LONG).show();
        finish();
    }

    private void displayErrorAndFinishActivity() {
        Toast.makeText(this, R.string.error_import_files, Toast.LENGTH_LONG).show();
        finish();
    }

    private void handleSingleFileImport(Intent intent) {
        // Reads the same EXTRA_STREAM key as the multiple-file path, but as one Uri rather than a
        // list.
        Uri fileUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
        presenter.importFile(this, fileUri);
    }

    private void handleMultipleFileImport(Intent intent) {
        List<Uri> uriList = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        if (uriList != null) {
            // The list becomes an array to match the presenter's varargs importFile, so both
            // import paths go through the same method.
            presenter.importFile(this, uriList.toArray(new Uri[0]));
        } else {
            displayErrorAndFinishActivity();
        }
    }
}
