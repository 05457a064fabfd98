/*
 * One row of the module download settings: it shows a module's title, its download progress, the
 * number of files left, and a button whose label and action depend on its
 * ModuleDownloadItemViewModel. bind must run before refreshView or a click, since both read the
 * view model. The owner changes the view model and calls refreshView again when counts or flags
 * change. A click stops a running download or starts one through ModuleDownloadManager, but only
 * when a network is available.
 */
package com.evtanor.mobox.ui.settings;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.design.widget.Snackbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.evtanor.mobox.R;
import com.evtanor.mobox.business.document.ModuleDownloadManager;
import com.evtanor.mobox.business.network.NetworkManager;
import com.evtanor.mobox.data.analytics.AnalyticsManager;
import com.evtanor.mobox.data.analytics.AnalyticsManagerFactory;
import com.evtanor.mobox.databinding.ItemModuleDownloadBinding;

import java.util.Map;

public class ModuleDownloadItemView extends RelativeLayout implements View.OnClickListener {

    private Context mContext;

    private ModuleDownloadItemViewModel mViewModel;

    private ItemModuleDownloadBinding mBinding;

    public ModuleDownloadItemView(Context context) {
        super(context);
        mContext = context;
        // The layout is inflated with attach-to-root true, so this RelativeLayout is the row's own
        // container.
        mBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.item_module_download, this, true);
    }

    public void bind(ModuleDownloadItemViewModel viewModel) {
        mViewModel = viewModel;
        mBinding.buttonDownload.setOnClickListener(this);
        refreshView();
    }

    public void refreshView() {
        mBinding.tvModuleName.setText(mViewModel.getModule().getTitle());
        mBinding.downloadProgress.setProgress(mViewModel.getDownloadProgress());
        // globalLayout stays GONE until the view model is marked as synced.
        mBinding.globalLayout.setVisibility(mViewModel.isSync() ? VISIBLE : GONE);
        updateRemainingDownloadView();
        updateLoadingVisibility();
        updateUpdateButton();
    }

    private void updateUpdateButton() {
        // Three states: while downloading, an enabled stop button; below 100 percent, an enabled
        // update button; at 100, a disabled up-to-date label. With 0 of 0 files, progress is 0, so
        // the update button shows.
        if (mViewModel.isDownloading()) {
            mBinding.buttonDownload.setText(R.string.settings_module_stop_download);
            mBinding.buttonDownload.setEnabled(true);
        } else if (mViewModel.getDownloadProgress() < 100) {
            mBinding.buttonDownload.setText(R.string.settings_module_update);
            mBinding.buttonDownload.setEnabled(true);
        } else {
            mBinding.buttonDownload.setText(R.string.settings_module_up_to_date);
            mBinding.buttonDownload.setEnabled(false);
        }
    }

    private void updateLoadingVisibility() {
        int visibility;
        if (mViewModel.isDownloading()) {
            visibility = VISIBLE;
        } else {
            // INVISIBLE keeps the indicator's space, so the row does not shift when it toggles.
            visibility = INVISIBLE;
        }
        mBinding.downloadLoading.setVisibility(visibility);
    }

    public ModuleDownloadItemViewModel getViewModel() {
        return mViewModel;
    }

    private void updateRemainingDownloadView() {
        int remainingFileCount = mViewModel.getRemainingFilesToDownload();
        // The plural resource picks its quantity form from the count and also receives the count
        // as the format argument.
        String filesNumberText = getResources().getQuantityString(R.plurals.updates_left, remainingFileCount,
                remainingFileCount);
        mBinding.tvModuleRemainingFiles.setText(filesNumberText);
    }


    @Override
    public void onClick(View v) {

        // Without a network, nothing starts or stops; a snackbar anchored to the clicked button
        // shows enable_network_str instead.
        if (NetworkManager.getInstance().isNetworkAvailable()) {

            if (mViewModel.isDownloading()) {
                ModuleDownloadManager.getInstance().stopModuleDownloading(
                        mViewModel.getModule(), false);
            } else if (mViewModel.getDownloadProgress() < 100) {
                if (AnalyticsManagerFactory.isTrackingEnabled()) {
                    AnalyticsManager amgr = AnalyticsManagerFactory.get();
                    Map<String, Object> ctx = amgr.getDefaultAnalyticsContext();
                    ctx.put("module.name", mViewModel.getModule().getTitle());
                    amgr.trackAction("Update all User Controls", ctx);
                }

                // Only the request is made here. The row changes when its owner updates the view
                // model and calls refreshView.
                ModuleDownloadManager.getInstance().downloadModule(
                        mViewModel.getModule());
            }

        } else {
            Snackbar.make(v, mContext.getString(R.string.enable_network_str), Snackbar.LENGTH_LONG).show();
        }

    }
}
