/*
 * Exposes the filter menu button as a typed field and offers the ways to obtain this binding:
 * inflating the layout, with or without a parent, or wrapping a view already inflated from it.
 * Each non-deprecated overload forwards to its deprecated twin with the default binding component,
 * so the deprecated ones hold the actual inflate and bind calls.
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

import com.evtanor.mobox.R;

/**
 * Typed handles to the views with ids in R.layout.layout_filter_menu_button.
 */
public abstract class LayoutFilterMenuButtonBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton filterButton;

    /**
     * _localFieldCount is the number of observed fields the subclass tracks; the implementation
     * passes 0.
     */
    protected LayoutFilterMenuButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            ImageButton filterButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.filterButton = filterButton;
    }

    //region Inflate & Bind
    @NonNull
    public static LayoutFilterMenuButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutFilterMenuButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters, and the caller must add
        // the returned root view to a parent itself.
        return ViewDataBinding.<LayoutFilterMenuButtonBinding>inflateInternal(inflater, R.layout.layout_filter_menu_button, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutFilterMenuButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutFilterMenuButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the inflated view gets no layout parameters from a container and
        // is not attached.
        return ViewDataBinding.<LayoutFilterMenuButtonBinding>inflateInternal(inflater, R.layout.layout_filter_menu_button, null, false, bindingComponent);
    }

    public static LayoutFilterMenuButtonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutFilterMenuButtonBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (LayoutFilterMenuButtonBinding)bind(bindingComponent, view, R.layout.layout_filter_menu_button);
    }
    //endregion
}
