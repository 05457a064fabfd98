/*
 * Exposes deleteButton, the one ImageButton with an id in layout_delete_button, plus static
 * helpers that inflate or bind that layout. Each overload without a component forwards with
 * DataBindingUtil.getDefaultComponent to a deprecated twin. That twin calls the library with
 * R.layout.layout_delete_button, and the library returns the concrete subclass that fills
 * deleteButton.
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
 * Typed handles to the views with ids in R.layout.layout_delete_button.
 */
public abstract class LayoutDeleteButtonBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton deleteButton;

    /**
     * Only subclasses call this, passing the button found at binding slot 1 and a local field
     * count of 0.
     */
    protected LayoutDeleteButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        ImageButton deleteButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deleteButton = deleteButton;
    }

    //region Inflate & Bind
    @NonNull
    public static LayoutDeleteButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component, which can be null when none is set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutDeleteButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root, when non-null and not attached, only supplies layout params for the inflated
        // button layout.
        return ViewDataBinding.<LayoutDeleteButtonBinding>inflateInternal(inflater, R.layout.layout_delete_button, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutDeleteButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutDeleteButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Null parent and no attach: the caller must add the returned root to a view group.
        return ViewDataBinding.<LayoutDeleteButtonBinding>inflateInternal(inflater, R.layout.layout_delete_button, null, false, bindingComponent);
    }

    public static LayoutDeleteButtonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutDeleteButtonBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Valid only for the root view of a layout_delete_button layout; any other view fails this
        // cast.
        return (LayoutDeleteButtonBinding)bind(bindingComponent, view, R.layout.layout_delete_button);
    }
    //endregion
}
