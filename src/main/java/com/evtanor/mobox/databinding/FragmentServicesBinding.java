/*
 * Abstract data-binding class for the services screen; its single field is the category
 * RecyclerView, which is also the layout's root. The inflate overloads create a binding from
 * R.layout.fragment_services and the bind overloads attach one to an existing view; those without
 * a binding component pass DataBindingUtil's default one on.
 */
package com.evtanor.mobox.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evtanor.mobox.R;

/**
 * Typed handle to R.layout.fragment_services, whose root is the category list.
 */
public abstract class FragmentServicesBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView categoryRecycle;

    protected FragmentServicesBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      RecyclerView categoryRecycle) {
        super(_bindingComponent, _root, _localFieldCount);
        // As the root is the RecyclerView itself, this one field is the whole view tree the
        // binding exposes.
        this.categoryRecycle = categoryRecycle;
    }

    //region Inflate & Bind
    @NonNull
    public static FragmentServicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; with a null root, LayoutInflater ignores attachToRoot and
        // nothing is attached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentServicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentServicesBinding>inflateInternal(inflater, R.layout.fragment_services, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentServicesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentServicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Same as inflating with a null parent and attachToRoot false.
        return ViewDataBinding.<FragmentServicesBinding>inflateInternal(inflater, R.layout.fragment_services, null, false, bindingComponent);
    }

    public static FragmentServicesBinding bind(@NonNull View view) {
        // For a view already inflated from fragment_services, this wraps the existing tree instead
        // of inflating another.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentServicesBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of a fragment_services layout.
        return (FragmentServicesBinding) bind(bindingComponent, view, R.layout.fragment_services);
    }
    //endregion
}
