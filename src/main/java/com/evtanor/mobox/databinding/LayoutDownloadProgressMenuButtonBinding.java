/*
 * Exposes two views of layout_download_progress_menu_button, an ImageButton and a ProgressBar,
 * plus static helpers that inflate or bind that layout. The overloads without a component argument
 * forward to deprecated twins with DataBindingUtil.getDefaultComponent. The twins call the
 * library's inflateInternal or bind with R.layout.layout_download_progress_menu_button. The
 * library creates the concrete subclass and fills the two final fields once in this constructor.
 */
package com.evtanor.mobox.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.evtanor.mobox.R;

/**
 * Typed handles to the views with ids in R.layout.layout_download_progress_menu_button.
 */
public abstract class LayoutDownloadProgressMenuButtonBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton downloadButton;
    @NonNull
    public final ProgressBar downloadProgress;

    /**
     * Parameters follow field order; a subclass must pass the ImageButton first and the
     * ProgressBar second, or the typed handles get the wrong views.
     */
    protected LayoutDownloadProgressMenuButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                      ImageButton downloadButton,
                                                      ProgressBar downloadProgress) {
        // _localFieldCount tells the base class how many observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.downloadButton = downloadButton;
        this.downloadProgress = downloadProgress;
    }

    //region Inflate & Bind
    @NonNull
    public static LayoutDownloadProgressMenuButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component, which may be null when no default has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutDownloadProgressMenuButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is false, a non-null root only contributes layout params; when it is
        // true, the inflated layout is added to root.
        return ViewDataBinding.<LayoutDownloadProgressMenuButtonBinding>inflateInternal(inflater, R.layout.layout_download_progress_menu_button, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutDownloadProgressMenuButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutDownloadProgressMenuButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent and no attach produce a detached view without parent layout params.
        return ViewDataBinding.<LayoutDownloadProgressMenuButtonBinding>inflateInternal(inflater, R.layout.layout_download_progress_menu_button, null, false, bindingComponent);
    }

    public static LayoutDownloadProgressMenuButtonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutDownloadProgressMenuButtonBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only when the view is the root of a layout_download_progress_menu_button
        // layout.
        return (LayoutDownloadProgressMenuButtonBinding)bind(bindingComponent, view, R.layout.layout_download_progress_menu_button);
    }
    //endregion
}
