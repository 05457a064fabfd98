/*
 * A grid tile for one Module, with size set by the tile setting, a border, a title, an image and a
 * badge counting new or modified files. Each holder creates and attaches its own ModulePresenter,
 * so network and notification events reach every tile. bind stores the module and computes
 * mIsEnable, which also shows or hides a grey filter. Badge counts come from an Rx query at bind
 * time and from the presenter's task on events, and both drop results whose module is no longer
 * mModule. A click publishes ModuleClickEvent only when the tile is enabled and the click is not a
 * fast repeat.
 */
package com.evtanor.mobox.ui.services;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import com.squareup.picasso.Picasso;
import com.evtanor.mobox.App;
import com.evtanor.mobox.R;
import com.evtanor.mobox.business.NotificationManager;
import com.evtanor.mobox.business.event.EventManager;
import com.evtanor.mobox.business.settings.AppSettingsManager;
import com.evtanor.mobox.data.event.services.ModuleClickEvent;
import com.evtanor.mobox.data.local.DatabaseHelper;
import com.evtanor.mobox.data.model.marcom.MarcomFile;
import com.evtanor.mobox.data.model.module.Module;
import com.evtanor.mobox.databinding.ItemModuleBinding;
import com.evtanor.mobox.ui.base.BaseViewHolder;
import com.evtanor.mobox.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ModuleViewHolder extends BaseViewHolder<Module> implements ModuleMvpView, View.OnClickListener  {
    /**
     * Passed as the publisher tag with each ModuleClickEvent.
     */
    private static final String TAG = "ModuleViewHolder";

    private ItemModuleBinding mBinding;
    private ModulePresenter mPresenter;

    private Module mModule;
    /**
     * Set by shouldBeEnable on each bind and on every network change. onClick reads it.
     */
    private boolean mIsEnable;

    ModuleViewHolder(View itemView) {
        super(itemView);
        mBinding = DataBindingUtil.bind(itemView);
        mPresenter = new ModulePresenter();
        mPresenter.attachView(this);

        // The whole tile is the click target.
        itemView.setOnClickListener(this);
    }

    @Override
    public void bind(Module module) {
        if (module != null) {

            // Both branches set the tile and badge sizes explicitly: 35-unit badges on large tiles
            // and 25-unit badges otherwise. A recycled holder therefore takes the current mode's
            // sizes.
            if (AppSettingsManager.getInstance().isLargeTiles()) {
                RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) mBinding.moduleContainer.getLayoutParams();
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mBinding.newFilesInModuleNotificationLayout.getLayoutParams();
                p.width = getDimens(R.dimen.module_width_large_tiles);
                p.height = getDimens(R.dimen.module_height_large_tiles);
                layoutParams.width = getDimens(R.dimen.ref_35);
                layoutParams.height = getDimens(R.dimen.ref_35);
                mBinding.moduleContainer.setLayoutParams(p);
                mBinding.newFilesInModuleNotificationLayout.setLayoutParams(layoutParams);
            } else {
                RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) mBinding.moduleContainer.getLayoutParams();
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mBinding.newFilesInModuleNotificationLayout.getLayoutParams();
                p.width = getDimens(R.dimen.module_width);
                p.height = getDimens(R.dimen.module_height);
                layoutParams.width = getDimens(R.dimen.ref_25);
                layoutParams.height = getDimens(R.dimen.ref_25);
                mBinding.moduleContainer.setLayoutParams(p);
                mBinding.newFilesInModuleNotificationLayout.setLayoutParams(layoutParams);
            }

            // mModule must be set before shouldBeEnable reads its template and before the badge
            // callback compares against it.
            setModule(module);

            // With a border size of zero, background and padding are reset, so a recycled tile
            // does not keep the previous module's border.
            if (module.getBorderSize() > 0) {
                mBinding.moduleContainer.setBackgroundColor(module.getBorderColor());
                mBinding.moduleContainer.setPadding(module.getBorderSize(), module.getBorderSize(), module.getBorderSize(), module.getBorderSize());
            } else {
                mBinding.moduleContainer.setBackground(null);
                mBinding.moduleContainer.setPadding(0, 0, 0, 0);
            }
            // The drop shadow shows only under a title without brand color.
            mBinding.moduleDropShadow.setVisibility(View.GONE);
            if (!module.isHideName()) {
                mBinding.moduleTitle.setText(module.getTitle());
                mBinding.moduleTitle.setTypeface(module.getFont());
                mBinding.moduleTitle.setTextSize(module.getTextSize());
                if (module.getFontBrandColor() != Module.NO_COLOR){
                    mBinding.moduleTitle.setTextColor(module.getFontBrandColor());
                } else {
                    mBinding.moduleDropShadow.setVisibility(View.VISIBLE);
                    mBinding.moduleTitle.setTextColor(Color.WHITE);
                }
            } else {
                mBinding.moduleTitle.setText("");
            }

            // For image name "sales", the path is the MoBox folder plus
            // "/Mobox_Admin_Config/Images/sales.png". A missing file falls back to the generic
            // module image resource.
            String urlPath = Utils.getMoBoxPath() + "/Mobox_Admin_Config/Images/" + module.getImageName() + ".png";
            File imgFile = new  File(urlPath);
            if (imgFile.exists()) {
                Picasso.with(App.getInstance().getContext()).load(imgFile).fit().into(mBinding.moduleImage);
            } else {
                int id = Utils.getGenericModuleResourceId();
                Picasso.with(App.getInstance().getContext()).load(id).fit().into(mBinding.moduleImage);
            }

            // check new files in module here
            Observable.fromCallable(() -> {
                // This callable runs on an io thread and the result is delivered on the main
                // thread. The filter matches the presenter's task, so both paths count the same
                // files.
                List<MarcomFile> listOfFilesToDisplay = new ArrayList<>();

                List<MarcomFile> listOfFiles = DatabaseHelper.getMarcomFileDao().getAllInModule(module);
                for (MarcomFile file : listOfFiles) {
                    if (NotificationManager.checkIfFileHasValidNewFileNotification(file) || NotificationManager.checkIfFileHasNotClearedModifiedFileNotification(file)) {
                        listOfFilesToDisplay.add(file);
                    }
                }
                return listOfFilesToDisplay;
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(listOfFilesToDisplay -> {
                        // A count for a module this holder no longer shows is dropped.
                        if (module != mModule) {
                            return;
                        }
                        // An empty list hides the badge, so a recycled tile does not keep the
                        // previous module's count.
                        if (!listOfFilesToDisplay.isEmpty()){
                            mBinding.newFilesInModuleNotificationLayout.setVisibility(View.VISIBLE);
                            mBinding.newFilesInModuleCount.setText(String.valueOf(listOfFilesToDisplay.size()));
                        }  else {
                            mBinding.newFilesInModuleNotificationLayout.setVisibility(View.GONE);
                        }
                    });

        }
    }

    @Override
    public void onClick(View v) {
        // A click that Utils judges too soon after the last is ignored.
        if (Utils.isFastClick(v)) {
            return;
        }

        // A disabled tile, such as a web link while offline, ignores clicks even though it stays
        // clickable.
        if (mIsEnable) {
            EventManager.publishEvent(TAG, new ModuleClickEvent(mModule));
        }
    }

    private void setModule(Module module) {
        mModule = module;
        // The result depends on mModule, which must therefore be assigned first.
        mIsEnable = shouldBeEnable();
    }


    @Override
    public void updateWebLinkModuleAvailability() {
        // Called on network loss or return. This updates the flag and the grey filter for the
        // module currently bound.
        mIsEnable = shouldBeEnable();
    }

    @Override
    public void countNewFileNotification() {
        // The holder's own presenter is passed so the task can report back through it.
        mPresenter.countNewFileNotification(mModule, mPresenter);
    }

    @Override
    public void updateNewFileNotification(List<MarcomFile> listOfFilesToDisplay, Module module) {
        // Identity comparison, so only the exact module instance last bound here updates the
        // badge.
        if (module != null && module == mModule) {
            if (listOfFilesToDisplay.size() > 0) {
                mBinding.newFilesInModuleNotificationLayout.setVisibility(View.VISIBLE);
                mBinding.newFilesInModuleCount.setText(String.valueOf(listOfFilesToDisplay.size()));
            } else {
                mBinding.newFilesInModuleNotificationLayout.setVisibility(View.GONE);
            }

        }

    }

    /**
     * A module is disabled only when the network is unavailable and its template equals "WebLink".
     * For example, a "WebLink" tile offline returns false and shows the grey filter, while any
     * other template stays enabled. The filter visibility is updated as a side effect.
     */
    private boolean shouldBeEnable() {
        boolean isEnable = true;

        if (!App.getInstance().isNetworkAvailable()) {
            if (mModule.getTemplate().equals("WebLink")) {
                isEnable = false;
            }
        }

        if (isEnable) {
            mBinding.moduleGreyOutFilter.setVisibility(View.GONE);
        } else {
            mBinding.moduleGreyOutFilter.setVisibility(View.VISIBLE);
        }

        // notifyAll must be called while holding this object's monitor, hence the synchronized
        // block.
        synchronized (this) {
            notifyAll();
            return isEnable;
        }
    }

    /**
     * Converts a dimension resource to whole pixels through the application context.
     */
    private int getDimens(int dimens) {
        return App.getInstance().getContext().getResources().getDimensionPixelSize(dimens);
    }
}
