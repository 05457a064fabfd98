/*
 * Gives typed access to one item_module_download row: six views, with globalLayout as the root,
 * plus static helpers that build that row or attach to an existing one. Each overload without a
 * component argument forwards to its twin with DataBindingUtil.getDefaultComponent. The inflate
 * twins end in inflateInternal and the bind twin ends in the library's bind, both with
 * R.layout.item_module_download. The library, not this class, creates the concrete subclass that
 * fills the final fields, so callers only ever see this abstract type.
 */
package com.evtanor.mobox.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evtanor.mobox.R;

/**
 * Typed handles to one row of R.layout.item_module_download; the root is globalLayout.
 */
public abstract class ItemModuleDownloadBinding extends ViewDataBinding {

    @NonNull
    public final Button buttonDownload;
    @NonNull
    public final ProgressBar downloadLoading;
    @NonNull
    public final ProgressBar downloadProgress;
    @NonNull
    public final RelativeLayout globalLayout;
    @NonNull
    public final TextView tvModuleName;
    @NonNull
    public final TextView tvModuleRemainingFiles;

    /**
     * Only subclasses call this, with views already found in the inflated tree.
     * ItemModuleDownloadBindingImpl takes them from mapBindings slots 5, 4, 3, 0, 1 and 2, in
     * parameter order. The fields are final, so each handle stays fixed for the life of the
     * binding.
     */
    protected ItemModuleDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        Button buttonDownload, ProgressBar downloadLoading,
                                        ProgressBar downloadProgress, RelativeLayout globalLayout,
                                        TextView tvModuleName, TextView tvModuleRemainingFiles) {
        // _localFieldCount is how many observable fields the base class tracks; the implementation
        // passes 0, so none are watched.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonDownload = buttonDownload;
        this.downloadLoading = downloadLoading;
        this.downloadProgress = downloadProgress;
        this.globalLayout = globalLayout;
        this.tvModuleName = tvModuleName;
        this.tvModuleRemainingFiles = tvModuleRemainingFiles;
    }

    //region Inflate & Bind
    @NonNull
    public static ItemModuleDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent may be null when no default has been set; the next overload's
        // component parameter is @Nullable and accepts that.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemModuleDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When root is non-null and attachToRoot is false, root only supplies layout params; the
        // returned binding's root is the new row, not the parent.
        return ViewDataBinding.<ItemModuleDownloadBinding>inflateInternal(inflater, R.layout.item_module_download, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemModuleDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemModuleDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent and attachToRoot false create the row detached and without parent layout
        // params; the caller must add it to a view group.
        return ViewDataBinding.<ItemModuleDownloadBinding>inflateInternal(inflater, R.layout.item_module_download, null, false, bindingComponent);
    }

    public static ItemModuleDownloadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemModuleDownloadBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of an item_module_download layout.
        return (ItemModuleDownloadBinding) bind(bindingComponent, view, R.layout.item_module_download);
    }
    //endregion
}
