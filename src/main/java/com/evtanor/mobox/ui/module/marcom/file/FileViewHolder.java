/*
 * Displays one file row: binds a FileViewModel to the thumbnail, title, new or modified badges and
 * download progress bar, and turns taps into actions. A tap on a downloaded file opens it through
 * a published event, or toggles its selection while in selection mode. A tap on a file not yet
 * downloaded starts a download when the network is up. A long tap on a downloaded file outside
 * selection mode publishes a request for selection mode and selects this row. bind must run before
 * setSelectionMode or any tap, because those read the bound view model.
 */
package com.evtanor.mobox.ui.module.marcom.file;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.BitmapFactory;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.evtanor.mobox.R;
import com.evtanor.mobox.business.NotificationManager;
import com.evtanor.mobox.business.document.DownloadManagerFactory;
import com.evtanor.mobox.business.document.FileDownloadManager;
import com.evtanor.mobox.business.event.EventManager;
import com.evtanor.mobox.business.network.NetworkManager;
import com.evtanor.mobox.data.analytics.AnalyticsManager;
import com.evtanor.mobox.data.analytics.AnalyticsManagerFactory;
import com.evtanor.mobox.data.event.download.MarcomFilesAreDownloadingEvent;
import com.evtanor.mobox.data.event.file.FileOpenRequestEvent;
import com.evtanor.mobox.data.event.file.FileSelectionChangedEvent;
import com.evtanor.mobox.data.event.file.FileSelectionModeEvent;
import com.evtanor.mobox.data.model.FileItem;
import com.evtanor.mobox.databinding.ItemFileBinding;
import com.evtanor.mobox.ui.base.BaseViewHolder;
import com.evtanor.mobox.utils.ThumbnailCreator;

import java.io.File;
import java.util.Map;

public class FileViewHolder extends BaseViewHolder<FileViewModel>
        implements View.OnClickListener, View.OnLongClickListener {

    private static final String TAG = FileViewHolder.class.getSimpleName();

    /**
     * Created once per item view and reused for every row this holder shows.
     */
    private ItemFileBinding mBinding;
    /**
     * The row currently shown, replaced on each bind, so every handler acts on the latest bound
     * file.
     */
    private FileViewModel mFileViewModel;

    /**
     * Changed only through setSelectionMode. It decides whether a tap toggles selection or opens
     * the file, and whether a long tap can start selection mode.
     */
    private boolean mSelectionMode;

    private Context mContext;

    private FileDownloadManager mFileDownloadManager;

    /**
     * Loaded once per holder and reused for every show or hide of the check button.
     */
    private Animation mShowSelectButtonAnimation, mHideSelectButtonAnimation;


    public FileViewHolder(View itemView) {
        super(itemView);

        mBinding = DataBindingUtil.bind(itemView);

        // The check button starts unselected. setSelectionMode, long taps and toggles update it
        // later.
        mBinding.fileCheckButton.setSelected(false);

        mFileDownloadManager = DownloadManagerFactory.getFileDownloadManager();

        mSelectionMode = false;

        // The whole row takes both tap kinds, not just the title or image.
        itemView.setOnLongClickListener(this);
        itemView.setOnClickListener(this);

        mContext = itemView.getContext();

        // Must come after mContext is set, since loading the animations needs a context.
        initAnimations();
    }

    private void initAnimations() {
        mShowSelectButtonAnimation = AnimationUtils.loadAnimation(mContext, R.anim.enter_from_bottom);
        mHideSelectButtonAnimation = AnimationUtils.loadAnimation(mContext, R.anim.exit_to_bottom);
        // fillAfter keeps the layout on the last frame of each animation instead of snapping back
        // to its start.
        mHideSelectButtonAnimation.setFillAfter(true);
        mShowSelectButtonAnimation.setFillAfter(true);
    }

    @Override
    public void bind(FileViewModel fileViewModel) {
        mFileViewModel = fileViewModel;

        refreshThumbnail();

        // Files from my docs never show the new or modified badges, so any badge a recycled view
        // had from a previous row is hidden.
        if (!mFileViewModel.isMyDocs()) {
            displayNewOrModifiedFileNotification(fileViewModel);
        } else {
            mBinding.newFileNotification.setVisibility(View.GONE);
            mBinding.modifiedFileNotification.setVisibility(View.GONE);
        }

        mBinding.fileTitle.setText(mFileViewModel.getName());
        // The progress value is set even when the bar is hidden, so a recycled row never keeps
        // another file's progress.
        updateProgressBar(mFileViewModel.isFileBeingDownloaded(), mFileViewModel.getFileDownloadProgress());
    }

    private void displayNewOrModifiedFileNotification(FileViewModel fileViewModel) {
        FileItem fileItem = fileViewModel.getFileItem();
        // The modified badge wins: a file that has both notifications shows only the modified one.
        if (NotificationManager.checkIfFileHasModifiedFileNotification(fileItem)) {
            mBinding.newFileNotification.setVisibility(View.GONE);
            mBinding.modifiedFileNotification.setVisibility(View.VISIBLE);

            // Tapping the modified badge downloads the file again, with the same network check as
            // a row tap.
            mBinding.modifiedFileNotification.setOnClickListener(view -> downloadFileIfNetworkIsAvailable(view));

        } else if (NotificationManager.checkIfFileHasValidNewFileNotification(fileItem)) {
            mBinding.newFileNotification.setVisibility(View.VISIBLE);
            mBinding.modifiedFileNotification.setVisibility(View.GONE);

        } else {
            mBinding.newFileNotification.setVisibility(View.GONE);
            mBinding.modifiedFileNotification.setVisibility(View.GONE);
        }

    }

    private void downloadFileIfNetworkIsAvailable(View view) {
        // Without network nothing is downloaded, and a long snackbar anchored to the tapped view
        // asks for network.
        if (NetworkManager.getInstance().isNetworkAvailable()) {
            // The downloading event is published before the download thread starts.
            EventManager.publishEvent(TAG, new MarcomFilesAreDownloadingEvent());

            downloadFile();
        } else {
            Snackbar.make(view, mContext.getString(R.string.enable_network_str), Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * First copies the model's selection onto the check button, then shows the button only for a
     * downloaded file in selection mode and hides it otherwise. Show and hide act only when the
     * visibility actually changes, so a repeated call with the same mode does not replay an
     * animation.
     */
    public void setSelectionMode(boolean selectionMode) {
        mSelectionMode = selectionMode;

        checkButton(mFileViewModel.isSelected());

        if (mSelectionMode && mFileViewModel.isFileDownloaded()) {
            showCheckButton(true);
        } else {
            hideCheckButton(true);
        }
    }

    @Override
    public void onClick(View view) {
        // A file not yet downloaded can be neither opened nor selected, so a tap downloads it,
        // even in selection mode.
        if (mFileViewModel.isFileDownloaded()) {
            if (mSelectionMode) {
                toggleSelection();
            } else {
                EventManager.publishEvent(TAG, new FileOpenRequestEvent(mFileViewModel.getFileItem()));
            }
        } else {
            downloadFileIfNetworkIsAvailable(view);
        }
    }

    @Override
    public boolean onLongClick(View view) {
        // Returns true in every case, so a long tap never also fires onClick. It does nothing if
        // selection mode is already on or the file is not downloaded. Otherwise it publishes the
        // mode event, selects this row and publishes the change, so the long-pressed file becomes
        // the first selection.
        if (!mSelectionMode && mFileViewModel.isFileDownloaded()) {
            EventManager.publishEvent(TAG, new FileSelectionModeEvent(true));

            mFileViewModel.setSelected(true);
            checkButton(mFileViewModel.isSelected());

            EventManager.publishEvent(TAG, new FileSelectionChangedEvent(mFileViewModel.getFileItem(), mFileViewModel.isSelected()));
        }
        return true;
    }

    private void updateProgressBar(boolean visible, int progress) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        mBinding.fileProgress.setVisibility(visibility);
        mBinding.fileProgress.setProgress(progress);
    }

    private void checkButton(boolean value) {
        mBinding.fileCheckButton.setSelected(value);
    }

    /**
     * Sizes the view from the image's own proportions, then loads the file with Picasso. NO_CACHE
     * skips the memory cache lookup, so a thumbnail rewritten at the same path is read again from
     * disk.
     */
    private void showThumbnail(String path) {
        // A null thumbnail path shows the generic image of the file's type, not the previous row's.
        if (path != null) {
            resizeImageView(path);
            Picasso.with(mContext).load(new File(path)).memoryPolicy(MemoryPolicy.NO_CACHE).fit().into(mBinding.fileImage);
        } else {
            showThumbnail(ThumbnailCreator.getGenericThumbnail(mFileViewModel.getExtension()));
        }
    }

    /**
     * Resource images always get the fixed portrait-sized box, whatever the image's proportions.
     */
    private void showThumbnail(int drawable) {
        resizeImageViewForRes();
        Picasso.with(mContext).load(drawable).fit().into(mBinding.fileImage);
    }

    private void showCheckButton(boolean animate) {
        if (mBinding.checkButtonLayout.getVisibility() == View.GONE) {
            mBinding.checkButtonLayout.setVisibility(View.VISIBLE);

            if (animate) {
                mBinding.checkButtonLayout.startAnimation(mShowSelectButtonAnimation);
            }
        }
    }

    /**
     * The hide animation is started and the layout is set GONE right after, in the same call.
     */
    private void hideCheckButton(boolean animate) {
        if (mBinding.checkButtonLayout.getVisibility() == View.VISIBLE) {
            if (animate) {
                mBinding.checkButtonLayout.startAnimation(mHideSelectButtonAnimation);
            }

            mBinding.checkButtonLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Analytics are sent only when tracking is enabled, with the file's name and its key under
     * "file.bucketname".
     */
    private void downloadFile() {
        if (AnalyticsManagerFactory.isTrackingEnabled()) {
            AnalyticsManager analyticsManager = AnalyticsManagerFactory.get();
            Map<String, Object> eventDataMap = analyticsManager.getDefaultAnalyticsContext();

            eventDataMap.put("file.name", mFileViewModel.getName());
            eventDataMap.put("file.bucketname", mFileViewModel.getFileItem().getKey());
            analyticsManager.trackAction("File Clicked to Download", eventDataMap);
        }

        // The download runs on a plain background thread, outside the UI thread, for the file of
        // the tapped row even if the holder is rebound meanwhile. Nothing here stops a second
        // download of the same file if the row is tapped twice.
        FileItem fileItem = mFileViewModel.getFileItem();
        new Thread(() -> mFileDownloadManager.downloadFile(fileItem, false)).start();
    }

    /**
     * A downloaded file gets a thumbnail built from its local path, which can be null and then
     * falls back to the generic image. A file not downloaded shows the generic image for its
     * extension.
     */
    private void refreshThumbnail() {
        if (mFileViewModel.isFileDownloaded()) {
            showThumbnail(ThumbnailCreator.getFileThumbnail(mFileViewModel.getPath()));
        } else {
            showThumbnail(ThumbnailCreator.getGenericThumbnail(mFileViewModel.getExtension()));
        }
    }

    /**
     * Flips the model's selection, mirrors it on the check button, and publishes the new state
     * with the file.
     */
    private void toggleSelection() {
        mFileViewModel.setSelected(!mFileViewModel.isSelected());
        checkButton(mFileViewModel.isSelected());
        EventManager.publishEvent(TAG, new FileSelectionChangedEvent(mFileViewModel.getFileItem(), mFileViewModel.isSelected()));
    }

    private void resizeImageViewForRes() {
        // getDimension returns pixels as a float. The cast truncates toward zero, so 120.7 becomes
        // 120.
        mBinding.fileImage.getLayoutParams().height = (int) mContext.getResources().getDimension(R.dimen.marcom_file_height);
        mBinding.fileImage.getLayoutParams().width = (int) mContext.getResources().getDimension(R.dimen.marcom_file_width);
        mBinding.fileImage.requestLayout();
        mBinding.fileImage.setScaleType(ImageView.ScaleType.FIT_XY);
    }

    /**
     * inJustDecodeBounds reads only the image size and allocates no pixels. An image taller than
     * wide, for example 300 wide by 400 high, gets marcom_file_height as height and
     * marcom_file_width as width. A square or wider image gets the two dimensions swapped.
     */
    private void resizeImageView(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        if (options.outHeight > options.outWidth) {
            mBinding.fileImage.getLayoutParams().height = (int) mContext.getResources().getDimension(R.dimen.marcom_file_height);
            mBinding.fileImage.getLayoutParams().width = (int) mContext.getResources().getDimension(R.dimen.marcom_file_width);
        } else {
            mBinding.fileImage.getLayoutParams().height = (int) mContext.getResources().getDimension(R.dimen.marcom_file_width);
            mBinding.fileImage.getLayoutParams().width = (int) mContext.getResources().getDimension(R.dimen.marcom_file_height);
        }

        mBinding.fileImage.requestLayout();
        mBinding.fileImage.setScaleType(ImageView.ScaleType.FIT_XY);
    }
}
