/*
 * Exposes the progress bar, text view and recycler view of fragment_tab as final fields of an
 * abstract ViewDataBinding, and offers static factories for it. Overloads without a component pass
 * DataBindingUtil's default component to their deprecated siblings. Those siblings either inflate
 * R.layout.fragment_tab through ViewDataBinding.inflateInternal or, for bind, wrap a view already
 * inflated from it. A concrete subclass supplies the three views through the protected
 * constructor.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evtanor.mobox.R;

/**
 * Typed handles to the views with ids in R.layout.fragment_tab.
 */
public abstract class FragmentTabBinding extends ViewDataBinding {

    @NonNull
    public final ProgressBar marcomLoadingView;
    @NonNull
    public final TextView sectionEmtpy;
    @NonNull
    public final RecyclerView sectionRV;

    /**
     * The local field count goes to ViewDataBinding unchanged, and the three views are stored as
     * given, so the subclass alone decides which view fills which field.
     */
    protected FragmentTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 ProgressBar marcomLoadingView, TextView sectionEmtpy,
                                 RecyclerView sectionRV) {
        super(_bindingComponent, _root, _localFieldCount);
        this.marcomLoadingView = marcomLoadingView;
        this.sectionEmtpy = sectionEmtpy;
        this.sectionRV = sectionRV;
    }

    //region Inflate & Bind
    @NonNull
    public static FragmentTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false the inflated root comes back unattached, and root, when given,
        // only supplies layout parameters.
        return ViewDataBinding.<FragmentTabBinding>inflateInternal(inflater, R.layout.fragment_tab, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent view is used here, so the new root has no parent layout parameters until a
        // caller adds it to a hierarchy.
        return ViewDataBinding.<FragmentTabBinding>inflateInternal(inflater, R.layout.fragment_tab, null, false, bindingComponent);
    }

    public static FragmentTabBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTabBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast is to the abstract type, so it holds for any subclass built for fragment_tab.
        return (FragmentTabBinding)bind(bindingComponent, view, R.layout.fragment_tab);
    }
    //endregion
}
