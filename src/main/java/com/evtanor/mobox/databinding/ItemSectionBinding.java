/*
 * Exposes sectionTitle, the only view with an id in an item_section layout, plus static helpers
 * that inflate that layout or bind to an inflated one. Overloads without a component argument
 * forward to their twins with DataBindingUtil.getDefaultComponent. The twins call the library with
 * R.layout.item_section, and the library returns whichever concrete implementation matches the
 * inflated layout.
 */
package com.evtanor.mobox.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtanor.mobox.R;

/**
 * Typed handles to the views with ids in R.layout.item_section.
 */
public abstract class ItemSectionBinding extends ViewDataBinding {

    @NonNull
    public final TextView sectionTitle;

    /**
     * Subclasses pass 0 local fields and the TextView they find at binding slot 1.
     */
    protected ItemSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 TextView sectionTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sectionTitle = sectionTitle;
    }

    //region Inflate & Bind
    @NonNull
    public static ItemSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true, the row is added to root during inflation.
        return ViewDataBinding.<ItemSectionBinding>inflateInternal(inflater, R.layout.item_section, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent and attachToRoot false produce a detached root that has no parent layout
        // params.
        return ViewDataBinding.<ItemSectionBinding>inflateInternal(inflater, R.layout.item_section, null, false, bindingComponent);
    }

    public static ItemSectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSectionBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only when the view is the root of an item_section layout.
        return (ItemSectionBinding)bind(bindingComponent, view, R.layout.item_section);
    }
    //endregion
}
