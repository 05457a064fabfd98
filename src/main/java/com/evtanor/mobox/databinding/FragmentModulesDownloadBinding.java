/*
 * Abstract data-binding class for the modules-download screen that holds the layout's module
 * container and its update-all button. Its static inflate overloads create a binding from
 * R.layout.fragment_modules_download and its bind overloads attach one to a view already inflated.
 * Each overload without a binding component passes DataBindingUtil's default component to the
 * deprecated overload that takes one.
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
import android.widget.LinearLayout;

import com.evtanor.mobox.R;

/**
 * Typed handles to the views in R.layout.fragment_modules_download.
 */
public abstract class FragmentModulesDownloadBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout marcomModuleLayout;
    @NonNull
    public final Button updateAllModule;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; the Impl passes 0.
     */
    protected FragmentModulesDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             LinearLayout marcomModuleLayout, Button updateAllModule) {
        super(_bindingComponent, _root, _localFieldCount);
        this.marcomModuleLayout = marcomModuleLayout;
        this.updateAllModule = updateAllModule;
    }

    //region Inflate & Bind
    @NonNull
    public static FragmentModulesDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot works as in LayoutInflater: when true the inflated view is added to root,
        // when false root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentModulesDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates this layout and returns the binding that data binding creates
        // for it, cast to this type.
        return ViewDataBinding.<FragmentModulesDownloadBinding>inflateInternal(inflater, R.layout.fragment_modules_download, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentModulesDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentModulesDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent the view is inflated detached, so it gets no layout parameters from a
        // parent.
        return ViewDataBinding.<FragmentModulesDownloadBinding>inflateInternal(inflater, R.layout.fragment_modules_download, null, false, bindingComponent);
    }

    public static FragmentModulesDownloadBinding bind(@NonNull View view) {
        // Binds an already inflated view instead of inflating a new one, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentModulesDownloadBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of a fragment_modules_download layout.
        return (FragmentModulesDownloadBinding) bind(bindingComponent, view, R.layout.fragment_modules_download);
    }
    //endregion
}
