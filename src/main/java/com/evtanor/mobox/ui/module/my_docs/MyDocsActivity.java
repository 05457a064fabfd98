/*
 * Shows the My Docs screen: a grid of section headers and files supplied by MyDocsPresenter, and
 * an add button that picks a document to import. onCreate builds the views and the adapter, then
 * creates the presenter, attaches this activity as its view and asks it to load. From then on the
 * presenter drives the screen through the MyDocsMvpView methods: listing items, starting and
 * stopping the selection action mode, setting button states and showing import progress. The
 * delete and send buttons are custom action views in the action-mode menu and are wired to the
 * presenter each time the mode is prepared. When the mode closes, a FileSelectionModeEvent(false)
 * is published so the presenter's subscriber ends the selection.
 */
package com.evtanor.mobox.ui.module.my_docs;

import android.app.ProgressDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.view.ActionMode;
import android.support.v7.widget.GridLayoutManager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.evtanor.mobox.App;
import com.evtanor.mobox.R;
import com.evtanor.mobox.business.event.EventManager;
import com.evtanor.mobox.data.event.file.FileSelectionModeEvent;
import com.evtanor.mobox.data.model.FileItem;
import com.evtanor.mobox.databinding.ActivityMyDocsBinding;
import com.evtanor.mobox.databinding.LayoutDeleteButtonBinding;
import com.evtanor.mobox.databinding.LayoutSendButtonBinding;
import com.evtanor.mobox.ui.module.ModuleActivity;
import com.evtanor.mobox.ui.module.marcom.section.SectionFileAdapter;
import com.evtanor.mobox.ui.module.marcom.section.SectionFileViewModel;
import com.evtanor.mobox.ui.module.my_docs.ordering.MyDocsItemOrganizeDialogFragment;
import com.evtanor.mobox.utils.FileUtils;
import com.evtanor.mobox.utils.GridAutofitLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class MyDocsActivity extends ModuleActivity implements MyDocsMvpView {

    private static final String TAG = MyDocsActivity.class.getName();
    /**
     * Identifies the file picker's result in onActivityResult. Results carrying any other request
     * code are ignored there.
     */
    private static final int PICKFILE_REQUEST_CODE = 255;
    private MyDocsPresenter mPresenter;
    private ActivityMyDocsBinding mBinding;
    private SectionFileAdapter mSectionAdapter;
    /**
     * Non-null only while the selection action mode is open. It is set in onCreateActionMode and
     * startFileSelectionActionMode, and cleared in onDestroyActionMode. The null checks in the
     * start, stop and title methods depend on this.
     */
    private ActionMode mActionMode;
    /**
     * Bound in onPrepareActionMode and null before that. The setters guard on null, so presenter
     * calls made before the mode is shown have no effect.
     */
    private LayoutDeleteButtonBinding mDeleteButtonLayoutBinding;
    private LayoutSendButtonBinding mSendButtonLayoutBinding;
    /**
     * Holds at most one dialog. showProgressDialog creates one only when this is null, and
     * hideProgressDialog dismisses it and resets the field to null.
     */
    private ProgressDialog progressDialog;

    private ActionMode.Callback mActionModeCallback = new ActionMode.Callback() {

        // Called when the action mode is created; startActionMode() was called
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            MenuInflater inflater = mode.getMenuInflater();
            inflater.inflate(R.menu.mydocs_action_mode_menu, menu);
            // Stored here as well as in startFileSelectionActionMode, because onPrepareActionMode
            // reads the menu through this field rather than through its mode argument.
            mActionMode = mode;
            return true;
        }

        // Called each time the action mode is shown. Always called after onCreateActionMode, but
        // may be called multiple times if the mode is invalidated.
        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Item 0 of mydocs_action_mode_menu must be the delete action view and item 1 the send
            // action view. Each prepare rebinds both views and replaces their click listeners.
            mDeleteButtonLayoutBinding = DataBindingUtil.bind(mActionMode.getMenu().getItem(0).getActionView());
            mSendButtonLayoutBinding = DataBindingUtil.bind(mActionMode.getMenu().getItem(1).getActionView());
            mDeleteButtonLayoutBinding.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.deleteFileSelection();
                }
            });
            mSendButtonLayoutBinding.sendMailButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.sendFileSelection(v.getContext());
                }
            });
            // Returning false tells the framework the menu itself was not changed; only listeners
            // were attached to its views.
            return false; // Return false if nothing is done
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            // Clicks are handled by the action-view listeners set in onPrepareActionMode, so plain
            // menu-item clicks are only consumed here.
            return true;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Runs both when the user closes the mode and after stopFileSelectionActionMode calls
            // finish(). mActionMode is nulled before the event is published. So when the presenter
            // reacts by calling stopFileSelectionActionMode, finish() is not called a second time;
            // only the adapter leaves selection mode.
            mActionMode = null;
            mSendButtonLayoutBinding = null;
            FileSelectionModeEvent event = new FileSelectionModeEvent(false);
            EventManager.publishEvent(TAG, event);
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_docs);
        setSupportActionBar(mBinding.mydocsToolbar);
        // mModule is provided by ModuleActivity; its title is used for the toolbar.
        getSupportActionBar().setTitle(mModule.getTitle());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Starts with no data; showItems fills the adapter once the presenter has loaded.
        mSectionAdapter = new SectionFileAdapter(null);
        // The number of columns is derived from the marcom_cell_width dimension, in pixels.
        final GridAutofitLayoutManager layoutManager = new GridAutofitLayoutManager(this, getFileColumnWidth());
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The section header view type spans the full row
                if (mSectionAdapter.getItemViewType(position) != SectionFileAdapter.SECTION_HEADER_TYPE) {
                    return 1;
                }
                // A header takes every span, so it fills its own row. For example, with 4 columns
                // a header uses 4 spans and each file uses 1.
                return layoutManager.getSpanCount();
            }
        });
        mBinding.mydocsRecyclerView.setAdapter(mSectionAdapter);
        mBinding.mydocsRecyclerView.setLayoutManager(layoutManager);
        mBinding.addButton.setOnClickListener(view -> {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            String[] mimeTypes = {"image/*", "video/*", "audio/*", "application/pdf", "application/vnd.ms-excel", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", "application/vnd.apple.numbers", "application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document"};
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
            // If no activity can handle the intent, startActivityForResult would throw
            // ActivityNotFoundException. A toast is shown instead.
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivityForResult(intent, PICKFILE_REQUEST_CODE);
            } else {
                Toast.makeText(this, getString(R.string.error_no_file_manager), Toast.LENGTH_LONG).show();
            }
        });
        // Created last because loadMydocs calls showItems on this view straight away, so the
        // adapter and binding must already exist.
        mPresenter = new MyDocsPresenter();
        mPresenter.attachView(this);
        mPresenter.loadMydocs();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching after super keeps the presenter from calling this view once the activity is
        // gone; as it can then no longer hide a progress dialog still showing, that is closed here.
        hideProgressDialog();
        mPresenter.detachView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.mydocs_toolbar_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.mydocs_order:
                // Other item ids return false and are not handled here.
                showOrderingDialog();
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored. A successful pick without a URI shows the same toast as a
        // failed import.
        if (requestCode == PICKFILE_REQUEST_CODE && resultCode == RESULT_OK) {
            Uri uri = data.getData();
            if (uri != null) {
                // The presenter shows the progress dialog and copies the file on a background
                // thread. The outcome arrives later as displayImportSuccess or displayImportError.
                mPresenter.importFile(this, uri);
            } else {
                Toast.makeText(this, R.string.error_import_files, Toast.LENGTH_LONG).show();
            }
        }
    }

    private void showOrderingDialog() {
        MyDocsItemOrganizeDialogFragment dialogFragment = new MyDocsItemOrganizeDialogFragment();
        dialogFragment.show(getSupportFragmentManager(), "dialog");
    }

    private int getFileColumnWidth() {
        // Read through the application context's resources and returned in pixels.
        return App.getInstance().getContext().getResources().getDimensionPixelSize(R.dimen.marcom_cell_width);
    }

    @Override
    public void openFile(FileItem fileItem) {
        FileUtils.openFileItem(this, fileItem, mModule);
    }

    @Override
    public void sendFiles(ArrayList<Uri> fileUris) {
        // The URIs are the content URIs built by the presenter in sendFileSelection.
        FileUtils.sendFiles(this, fileUris, null);
    }

    @Override
    public void startFileSelectionActionMode() {
        // Prevents a second action mode when selection is started again. The adapter is still
        // switched to selection mode and redrawn.
        if (mActionMode == null) {
            mActionMode = startSupportActionMode(mActionModeCallback);
        }
        mSectionAdapter.setSelectionMode(true);
        // A full refresh, so every cell redraws with or without its selection controls.
        mSectionAdapter.notifyDataSetChanged();
    }

    @Override
    public void stopFileSelectionActionMode() {
        if (mActionMode != null) {
            // finish() triggers onDestroyActionMode, which publishes the end-of-selection event.
            mActionMode.finish();
        }
        mSectionAdapter.setSelectionMode(false);
        mSectionAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateActionModeTitle(String title) {
        if (mActionMode != null) {
            // The presenter passes the number of selected files, for example "3".
            mActionMode.setTitle(title);
        }
    }

    @Override
    public void setSendButtonEnabled(boolean enabled) {
    	// Enabling does not change the tint. For a non-empty selection the presenter then calls
    	// setSendButtonTooBigAttachments, which sets the tint to white or to the too-big colour.
    	if (mSendButtonLayoutBinding != null) {
            mSendButtonLayoutBinding.sendMailButton.setEnabled(enabled);
            mSendButtonLayoutBinding.sendMailText.setEnabled(enabled);

            if (!enabled) {
                mSendButtonLayoutBinding.sendMailButton.setImageTintList(ContextCompat.getColorStateList(this, R.color.disabled));
                mSendButtonLayoutBinding.sendMailText.setTextColor(getResources().getColor(R.color.disabled));
            }
        }
    }

    @Override
    public void setSendButtonTooBigAttachments(boolean isTooBigAttachments) {
        if (mSendButtonLayoutBinding != null) {
            // Above the limit the button is disabled and tinted with the too-big colour; otherwise
            // it is enabled and tinted white.
            mSendButtonLayoutBinding.sendMailButton.setEnabled(!isTooBigAttachments);
            mSendButtonLayoutBinding.sendMailText.setEnabled(!isTooBigAttachments);

            if (isTooBigAttachments) {
                mSendButtonLayoutBinding.sendMailButton.setImageTintList(ContextCompat.getColorStateList(this, R.color.emailToBigAttachmentsColor));
                mSendButtonLayoutBinding.sendMailText.setTextColor(getResources().getColor(R.color.emailToBigAttachmentsColor));
            } else {
                mSendButtonLayoutBinding.sendMailButton.setImageTintList(ContextCompat.getColorStateList(this, R.color.white));
                mSendButtonLayoutBinding.sendMailText.setTextColor(getResources().getColor(R.color.white));
            }
        }
    }

    @Override
    public void setDeleteButtonEnabled(boolean enabled) {
        if (mDeleteButtonLayoutBinding != null) {
            mDeleteButtonLayoutBinding.deleteButton.setEnabled(enabled);
        }
    }

    @Override
    public void updateSelectedFileSizeText(String sizeText) {
        if (mSendButtonLayoutBinding != null) {
            // The presenter sends text such as "2.5/" followed by the size limit and "MB".
            mSendButtonLayoutBinding.sendMailText.setText(sizeText);
        }
    }

    @Override
    public void showItems(List<SectionFileViewModel> sectionFileViewModels) {
        // Replaces the whole list and redraws every row.
        mSectionAdapter.setObjectList(sectionFileViewModels);
        mSectionAdapter.notifyDataSetChanged();
    }

    @Override
    public void showProgressDialog() {
        // Indeterminate, with an empty title and not cancelable, so only hideProgressDialog closes
        // it. A call made while a dialog is already showing does nothing.
        if (progressDialog == null)
            progressDialog = ProgressDialog.show(this, "", getString(R.string.clone_to_my_docs_in_progress), true, false);
    }

    @Override
    public void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void displayImportSuccess() {
        // The reload goes through loadMydocs, so the screen-view analytics are sent again as well
        // as the list being rebuilt.
        Toast.makeText(this, R.string.import_success, Toast.LENGTH_LONG).show();
        //Refresh the page
        mPresenter.loadMydocs();
    }

    @Override
    public void displayImportError() {
        Toast.makeText(this, R.string.error_import_files, Toast.LENGTH_LONG).show();
    }
}
