/*
 * Shows one module's files as a row of tabs, with one pager page per tab built from the list the
 * presenter delivers through showTabs. The presenter drives the screen through the view interface:
 * it switches the loading view, reports module download progress, opens and closes the
 * file-selection action mode, and enables or disables that mode's buttons. The activity sends user
 * input back to the presenter as copy, delete and send clicks. It also publishes sort, filter,
 * selection-mode and per-tab notification events through EventManager. Fields such as sortBy,
 * documentTypesList and stopDownloadSeparateFiles carry state between the menu, the filter dialog
 * and presenter callbacks.
 */
package com.evtanor.mobox.ui.module.marcom;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtanor.mobox.R;
import com.evtanor.mobox.business.NotificationManager;
import com.evtanor.mobox.business.document.DownloadManagerFactory;
import com.evtanor.mobox.business.document.ModuleDownloadManager;
import com.evtanor.mobox.business.event.EventManager;
import com.evtanor.mobox.business.network.NetworkManager;
import com.evtanor.mobox.data.analytics.AnalyticsManager;
import com.evtanor.mobox.data.analytics.AnalyticsManagerFactory;
import com.evtanor.mobox.data.event.download.FilesToLargeToDownloadEvent;
import com.evtanor.mobox.data.event.file.DocumentTypeEvent;
import com.evtanor.mobox.data.event.file.FileSelectionModeEvent;
import com.evtanor.mobox.data.event.file.SortedMarcomFilesEvent;
import com.evtanor.mobox.data.event.notifications.DeleteOrModifiedNotificationForTabEvent;
import com.evtanor.mobox.data.local.DatabaseHelper;
import com.evtanor.mobox.data.model.FileItem;
import com.evtanor.mobox.data.model.Tab;
import com.evtanor.mobox.data.model.marcom.MarcomFile;
import com.evtanor.mobox.data.model.marcom.MarcomTab;
import com.evtanor.mobox.databinding.ActivityMarcomBinding;
import com.evtanor.mobox.databinding.LayoutCopyToMyDocsButtonBinding;
import com.evtanor.mobox.databinding.LayoutDeleteButtonBinding;
import com.evtanor.mobox.databinding.LayoutDownloadProgressMenuButtonBinding;
import com.evtanor.mobox.databinding.LayoutFilterMenuButtonBinding;
import com.evtanor.mobox.databinding.LayoutSendButtonBinding;
import com.evtanor.mobox.ui.module.ModuleActivity;
import com.evtanor.mobox.ui.module.my_docs.OpenMyDocsDialog;
import com.evtanor.mobox.utils.Extension;
import com.evtanor.mobox.utils.FileUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MarcomActivity extends ModuleActivity implements MarcomMvpView, FilteringDialogFragment.FilteringDialogListener {

    private static final String TAG = "MarcomActivity";

    /**
     * Pages kept alive on each side of the current one, so up to 5 + 1 + 5 = 11 tab pages stay
     * built and switching between nearby tabs does not rebuild them.
     */
    public static final int TAB_OFFSET_PAGE_LIMIT = 5;

    private ActivityMarcomBinding mBinding;
    private MarcomPagerAdapter mAdapter;
    private MarcomPresenter mPresenter;

    /**
     * The first three bindings are made in onPrepareActionMode and the last two in
     * onCreateOptionsMenu; the setters below skip their work while the binding they need is still
     * null.
     */
    private LayoutDeleteButtonBinding mDeleteButtonLayoutBinding;
    private LayoutCopyToMyDocsButtonBinding mCopyToMyDocsButtonBinding;
    private LayoutSendButtonBinding mSendButtonLayoutBinding;
    private LayoutDownloadProgressMenuButtonBinding mLayoutDownloadProgressMenuBinding;
    private LayoutFilterMenuButtonBinding mLayoutFilterMenuButtonBinding;

    private ActionMode mActionMode;
    private ProgressDialog mProgressDialog;

    /**
     * Set by showStopDownload when single files of this module are downloading outside a full
     * module download. While set, the download button stops those files instead of starting a
     * download; it is cleared when the button stops them or when progress reports no download.
     */
    private boolean stopDownloadSeparateFiles = false;
    /**
     * Last sort key and type filter, handed to FilteringDialogFragment each time it opens so it
     * shows the previous choice; sortBy is "default" until the listener reports a sort.
     */
    private String sortBy = "default";
    private List<Extension.DocumentType> documentTypesList = new ArrayList<>();

    private AlertDialog mDialog;
    /**
     * Tabs whose DeleteOrModifiedNotificationForTabEvent has been published, matched with equals,
     * so each tab fires that event at most once per activity instance, either when it is left or
     * on back press.
     */
    private MarcomTab currentlySelectedMarcomTab;
    private List<MarcomTab> alreadyUpdatedTabs = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_marcom);
        setSupportActionBar(mBinding.marcomToolbar);
        getSupportActionBar().setTitle(mModule.getTitle());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mAdapter = new MarcomPagerAdapter(getSupportFragmentManager());
        mBinding.marcomViewpager.setAdapter(mAdapter);

        mBinding.marcomViewpager.setOffscreenPageLimit(TAB_OFFSET_PAGE_LIMIT);
        mBinding.marcomViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only the page change is tracked here, with the module title and the adapter's
                // tab name as the segment; tab colors and notification events are handled on the
                // TabLayout listener below.
                if(AnalyticsManagerFactory.isTrackingEnabled()) {
                    AnalyticsManager analyticsManager = AnalyticsManagerFactory.get();
                    Map<String, Object> context = analyticsManager.getDefaultAnalyticsContext();
                    context.put("module.name", mModule.getTitle());
                    context.put("segment.name", mAdapter.getPageTitle(position));
                    analyticsManager.trackAction("Segment changed", context);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // setupWithViewPager creates one TabLayout tab per adapter page, in page order, which is
        // why a tab's position is used below as an index into the adapter's tab list.
        mBinding.marcomTabs.setupWithViewPager(mBinding.marcomViewpager);

        mBinding.marcomTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                setTabActive(true, tab);
                currentlySelectedMarcomTab = mAdapter.getTabList().get(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                setTabActive(false, tab);

                // The first time a tab is left, its notification event is published; later visits
                // find it in alreadyUpdatedTabs and publish nothing.
                MarcomTab marcomTab = mAdapter.getTabList().get(tab.getPosition());
                if(!alreadyUpdatedTabs.contains(marcomTab)){
                    alreadyUpdatedTabs.add(marcomTab);
                    EventManager.publishEvent("", new DeleteOrModifiedNotificationForTabEvent(mAdapter.getTabList().get(tab.getPosition())));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        mPresenter = new MarcomPresenter(mModule);
        // The view is attached before loadTabs so that its results can be delivered to this
        // activity.
        mPresenter.attachView(this);

        mPresenter.loadTabs();
    }

    /**
     * Recolors a tab's custom label, accent when selected and white otherwise; a tab that has no
     * custom view yet, before showTabs, is left as it is.
     */
    private void setTabActive(boolean isActive, TabLayout.Tab tab){
        View view = tab.getCustomView();
        if(view != null) {
            if(isActive) {
                ((TextView) view.findViewById(R.id.tab_name)).setTextColor(getResources().getColor(R.color.accentColor));
            }else{
                ((TextView) view.findViewById(R.id.tab_name)).setTextColor(getResources().getColor(R.color.white));
            }

        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The presenter listens only while this screen shows, since My Docs opened on top of it
        // posts the same file events; the download state missed meanwhile is read again.
        mPresenter.attachView(this);
        mPresenter.initModuleDownloadStatus();
    }

    @Override
    protected void onStop() {
        mPresenter.detachView();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        mPresenter.detachView();
    }

    /**
     * Swaps between the empty placeholder and the pager, so the two are never visible at the same
     * time.
     */
    private void showEmptyView(boolean show) {
        if(show) {
            mBinding.marcomEmptyView.setVisibility(View.VISIBLE);
            mBinding.marcomViewpager.setVisibility(View.GONE);
        } else {
            mBinding.marcomEmptyView.setVisibility(View.GONE);
            mBinding.marcomViewpager.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void onBackPressed() {

        // The tab on screen when leaving has never been unselected, so its event is sent here,
        // unless it was already sent when that tab was left earlier.
        if(currentlySelectedMarcomTab != null && !alreadyUpdatedTabs.contains(currentlySelectedMarcomTab)){
            alreadyUpdatedTabs.add(currentlySelectedMarcomTab);
            EventManager.publishEvent("", new DeleteOrModifiedNotificationForTabEvent(currentlySelectedMarcomTab));
        }
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.module_menu, menu);

        // The code relies on item 1 of module_menu being the download-progress view and item 0 the
        // filter view.
        mLayoutDownloadProgressMenuBinding = DataBindingUtil.bind(menu.getItem(1).getActionView());
        // The first matching case wins. No network shows a snackbar, and a running full-module
        // download is stopped with false. If only separate files are downloading, they are stopped
        // with true and the icon is reset at once. Otherwise a full download starts and is
        // tracked.
        mLayoutDownloadProgressMenuBinding.downloadButton.setOnClickListener((v) -> {
            if (!NetworkManager.getInstance().isNetworkAvailable()) {
                Snackbar.make(v, getString(R.string.enable_network_str), Snackbar.LENGTH_LONG).show();
            } else if (ModuleDownloadManager.getInstance().isModuleDownloading(mModule)) {
                ModuleDownloadManager.getInstance().stopModuleDownloading(mModule, false);
            } else if (stopDownloadSeparateFiles) {
                stopDownloadSeparateFiles = false;
                ModuleDownloadManager.getInstance().stopModuleDownloading(mModule, true);
                mLayoutDownloadProgressMenuBinding.downloadButton.setImageResource(R.drawable.ic_download);
            } else {
                if(AnalyticsManagerFactory.isTrackingEnabled()) {
                    AnalyticsManager analyticsManager = AnalyticsManagerFactory.get();
                    Map<String, Object> context = analyticsManager.getDefaultAnalyticsContext();
                    context.put("module.name", mModule.getTitle());
                    analyticsManager.trackAction("Update all document button", context);
                }
                ModuleDownloadManager.getInstance().downloadModule(mModule);
            }
        });

        mLayoutFilterMenuButtonBinding = DataBindingUtil.bind(menu.getItem(0).getActionView());
        mLayoutFilterMenuButtonBinding.filterButton.setOnClickListener((view) -> {
            // Answers from the dialog come back through onSortFiles and onChooseDocumentType.
            FilteringDialogFragment.newInstance(documentTypesList,sortBy).show(getSupportFragmentManager(),"filtering");
        });

        // updateModuleDownloadProgress does nothing while the progress binding is null, so the
        // download state is read again now that it is bound.
        mPresenter.initModuleDownloadStatus();
        return true;
    }

    @Override
    public void onSortFiles(String sortBy) {
        // Stored so the dialog reopens with this choice, then broadcast under TAG for subscribers
        // to re-sort.
        this.sortBy = sortBy;
        EventManager.publishEvent(TAG, new SortedMarcomFilesEvent(sortBy));
    }

    @Override
    public void onChooseDocumentType(List<Extension.DocumentType> documentTypesList) {
        this.documentTypesList = documentTypesList;
        EventManager.publishEvent(TAG, new DocumentTypeEvent(documentTypesList));
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Each time the menu is prepared, a running download of single files switches the download
        // button to its stop state.
        if(checkIfThereAreAnySeparateFilesDownloading()){
            showStopDownload();
        }
        return super.onPrepareOptionsMenu(menu);
    }

    private boolean checkIfThereAreAnySeparateFilesDownloading() {
        return DownloadManagerFactory.getFileDownloadManager().areThereMarcomFilesDownloading(mModule);
    }

    @Override
    public void setSendButtonEnabled(boolean enabled) {
        if (mSendButtonLayoutBinding != null) {
            mSendButtonLayoutBinding.sendMailButton.setEnabled(enabled);
            mSendButtonLayoutBinding.sendMailText.setEnabled(enabled);

            if(!enabled) {
                mSendButtonLayoutBinding.sendMailButton.setImageTintList(ContextCompat.getColorStateList(this, R.color.disabled));
                mSendButtonLayoutBinding.sendMailText.setTextColor(getResources().getColor(R.color.disabled));
            }
        }
    }

    @Override
    public void setSendButtonTooBigAttachments(boolean tooBigAttachments) {
        // Too-big attachments disable the send button and color both its parts with the warning
        // color; otherwise the button is enabled and recolored white. Outside action mode the
        // binding is null and nothing happens.
        if (mSendButtonLayoutBinding != null) {
            mSendButtonLayoutBinding.sendMailButton.setEnabled(!tooBigAttachments);
            mSendButtonLayoutBinding.sendMailText.setEnabled(!tooBigAttachments);

            if(tooBigAttachments) {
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
    public void setCopyButtonEnabled(boolean enabled) {
        if (mCopyToMyDocsButtonBinding != null) {
            mCopyToMyDocsButtonBinding.coptyToMyDocsButton.setEnabled(enabled);
        }
    }

    @Override
    public void showTabs(List<MarcomTab> marcomTabs) {
        mAdapter.setMarcomTabList(marcomTabs);
        mAdapter.notifyDataSetChanged();

        View view;
        // Custom views are set after the adapter change so that TabLayout has a tab for each page;
        // only the first tab starts in the accent color, since it is the page shown first.
        for (int i = 0; i<marcomTabs.size(); i++){
            if(i == 0) {
                view = basicSetUpForTab(marcomTabs.get(i), true);
            }else {
                view = basicSetUpForTab(marcomTabs.get(i), false);
            }
            mBinding.marcomTabs.getTabAt(i).setCustomView(view);
        }

        // An empty list hides the pager behind the empty view.
        showEmptyView(marcomTabs == null || marcomTabs.isEmpty());
    }

    @Override
    public void updateTabNotificationView(Tab updatedTab) {
        // Finds the tab's index through equals; POSITION_NONE, for a tab not in the list, leaves
        // every badge untouched.
        int tabPosition = mAdapter.getItemPosition(updatedTab);
        if(tabPosition == PagerAdapter.POSITION_NONE){
            return;
        }
        int howManyNotifications = countHowManyNotificationsAreInTab(updatedTab);
        TabLayout.Tab tab = mBinding.marcomTabs.getTabAt(tabPosition);
        // A positive count shows the badge with that number; for example two new files plus one
        // modified file not yet cleared shows 3, and zero hides the badge.
        if(howManyNotifications > 0){
            ((TextView)tab.getCustomView().findViewById(R.id.new_files_in_tab_count)).setText(String.valueOf(howManyNotifications));
            tab.getCustomView().findViewById(R.id.new_files_in_module_notification_layout).setVisibility(View.VISIBLE);
        }else{
            tab.getCustomView().findViewById(R.id.new_files_in_module_notification_layout).setVisibility(View.GONE);
        }

    }

    /**
     * Only the label is filled here; tabs other than the active one keep the layout's default text
     * color until setTabActive runs.
     */
    private View basicSetUpForTab(Tab tab, boolean isActive){
        View view = LayoutInflater.from(this).inflate(R.layout.item_tab, null);
        TextView textView = view.findViewById(R.id.tab_name);
        textView.setText(tab.getName());
        if(isActive){
            textView.setTextColor(getResources().getColor(R.color.accentColor));
        }
        return view;
    }

    /**
     * Reads every file of the tab from the database and counts those with a valid new-file
     * notification or an uncleared modified-file notification; a file with both counts once.
     */
    private int countHowManyNotificationsAreInTab(Tab tab) {
        List<MarcomFile> marcomFileList = new ArrayList<>();
        List<MarcomFile> files = DatabaseHelper.getMarcomFileDao().getAllFilesInTab(tab);
        for(MarcomFile marcomFile : files){
            if(NotificationManager.checkIfFileHasValidNewFileNotification(marcomFile) ||
                    NotificationManager.checkIfFileHasNotClearedModifiedFileNotification(marcomFile)) {
                marcomFileList.add(marcomFile);
            }
        }
        return marcomFileList.size();
    }

    @Override
    public void showLoadingView(boolean loading) {
        int show = loading ? View.VISIBLE : View.GONE;
        mBinding.marcomLoadingView.setVisibility(show);
    }

    @Override
    public void startFileSelectionActionMode() {
        // Prevents a second action mode while one is open; mActionMode is also set in
        // onCreateActionMode and cleared in onDestroyActionMode.
        if (mActionMode == null) {
            mActionMode = startSupportActionMode(mActionModeCallback);
        }
    }

    @Override
    public void stopFileSelectionActionMode() {
        // finish leads to onDestroyActionMode, which clears mActionMode and announces that
        // selection has ended.
        if (mActionMode != null) {
            mActionMode.finish();
        }
    }

    @Override
    public void updateActionModeTitle(String title) {
        if (mActionMode != null) {
            mActionMode.setTitle(title);
        }
    }

    @Override
    public void updateSelectedFileSizeText(String sizeText) {
        if (mSendButtonLayoutBinding != null) {
            mSendButtonLayoutBinding.sendMailText.setText(sizeText);
        }
    }

    @Override
    public void updateModuleDownloadProgress(boolean isDownloading, int progress) {
        // Before the menu exists the update is dropped and onCreateOptionsMenu reads the state
        // again. Progress is stored even while the bar is hidden, and with no download running the
        // separate-files flag is cleared so the next click starts a full download.
        if (mLayoutDownloadProgressMenuBinding != null) {
            int visibleState = isDownloading ? View.VISIBLE : View.INVISIBLE;
            mLayoutDownloadProgressMenuBinding.downloadProgress.setProgress(progress);
            mLayoutDownloadProgressMenuBinding.downloadProgress.setVisibility(visibleState);

            if(isDownloading) {
                mLayoutDownloadProgressMenuBinding.downloadButton.setImageResource(R.drawable.ic_stop_download);
            } else {
                mLayoutDownloadProgressMenuBinding.downloadButton.setImageResource(R.drawable.ic_download);
                stopDownloadSeparateFiles = false;
            }
        }
    }

    @Override
    public void showStopDownload(){
        // This method uses the menu binding without a null check, so it needs onCreateOptionsMenu
        // to have run, as it has when onPrepareOptionsMenu calls it.
        stopDownloadSeparateFiles = true;
        mLayoutDownloadProgressMenuBinding.downloadButton.setImageResource(R.drawable.ic_stop_download);
    }

    @Override
    public void showProgressDialog(int mailMessage) {
        // Only one dialog at a time, so calls while it shows are ignored even with a different
        // message; it is indeterminate and cannot be cancelled, so it stays until
        // hideProgressDialog.
        if (mProgressDialog == null) {
            mProgressDialog = ProgressDialog.show(this, "", getString(mailMessage), true, false);
        }
    }

    @Override
    public void openGoToMydocsDialog() {
        OpenMyDocsDialog.newInstance(getString(R.string.dialog_title_copy_to_mydocs),getString(R.string.dialog_body_copy_to_mydocs)).show(getSupportFragmentManager(), "dialog");
    }

    @Override
    public void hideProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            // Clearing the field lets the next showProgressDialog create a new dialog.
            mProgressDialog = null;
        }
    }

    @Override
    public void showTooLargeFilesToDownloadDialog(final FilesToLargeToDownloadEvent event) {
        // OK calls downloadModuleAlways for the event's module and goes ahead despite the warning;
        // No only closes the dialog.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage(R.string.dialog_message_for_too_big_files_to_download_with_mobile)
                .setPositiveButton(R.string.dialog_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ModuleDownloadManager.getInstance().downloadModuleAlways(event.getModule());
                    }
                })
                .setNegativeButton(R.string.dialog_no, null)
                .create();

        dialog.show();
        // The width is set after show, once the window exists, so the dialog spans the screen
        // width.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void sendFiles(ArrayList<Uri> uris) {
        FileUtils.sendFiles(this, uris, null);
    }

    @Override
    public void openFile(FileItem file) {
        FileUtils.openFileItem(this, file, mModule);
    }

    /**
     * Runs the file-selection action mode: its menu's action views carry the copy, delete and send
     * buttons, whose clicks go to the presenter.
     */
    private ActionMode.Callback mActionModeCallback = new ActionMode.Callback() {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            MenuInflater inflater = mode.getMenuInflater();
            inflater.inflate(R.menu.file_action_mode_menu, menu);
            mActionMode = mode;
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Views are bound by menu position, 0 copy, 1 delete and 2 send, and are bound again
            // with new listeners on each prepare.
            mCopyToMyDocsButtonBinding = DataBindingUtil.bind(mActionMode.getMenu().getItem(0).getActionView());
            mDeleteButtonLayoutBinding = DataBindingUtil.bind(mActionMode.getMenu().getItem(1).getActionView());
            mSendButtonLayoutBinding = DataBindingUtil.bind(mActionMode.getMenu().getItem(2).getActionView());

            mCopyToMyDocsButtonBinding.coptyToMyDocsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    mPresenter.cloneSelectedFilesIntoMyDocs();
                }
            });

            mDeleteButtonLayoutBinding.deleteButton.setOnClickListener(v -> {
                mPresenter.deleteFileSelection();
            });

            mSendButtonLayoutBinding.sendMailButton.setOnClickListener(v -> {
                mPresenter.sendFileSelection(v.getContext());
            });
            // False tells the framework the action mode menu was not changed.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            // Clicks are handled by the action views' own listeners, so menu-item clicks are
            // consumed with no action.
            return true;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Publishing FileSelectionModeEvent(false) tells subscribers that selection has ended,
            // whether the user closed the mode or stopFileSelectionActionMode did.
            mActionMode = null;
            mSendButtonLayoutBinding = null;
            EventManager.publishEvent(TAG, new FileSelectionModeEvent(false));
        }
    };

}
