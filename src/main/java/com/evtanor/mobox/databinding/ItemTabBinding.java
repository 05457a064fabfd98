/*
 * Exposes three views of an item_tab layout: the tab name, the notification container and its
 * count text. Static overloads inflate or bind the layout. Those without a component argument
 * forward with DataBindingUtil.getDefaultComponent, and the rest call the library with
 * R.layout.item_tab. The library supplies the concrete subclass, which fills the final fields once
 * in the constructor.
 */
package com.evtanor.mobox.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evtanor.mobox.R;

/**
 * Typed handles to the views with ids in R.layout.item_tab.
 */
public abstract class ItemTabBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout newFilesInModuleNotificationLayout;
    @NonNull
    public final TextView newFilesInTabCount;
    @NonNull
    public final TextView tabName;

    /**
     * Parameters follow field order, not layout slot order: ItemTabBindingImpl passes slot 2, then
     * slot 3, then slot 1 here.
     */
    protected ItemTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             RelativeLayout newFilesInModuleNotificationLayout,
                             TextView newFilesInTabCount, TextView tabName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.newFilesInModuleNotificationLayout = newFilesInModuleNotificationLayout;
        this.newFilesInTabCount = newFilesInTabCount;
        this.tabName = tabName;
    }

    //region Inflate & Bind
    @NonNull
    public static ItemTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Default-component shortcut; the component it passes may be null if no default has been
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When root is given and attachToRoot is false, root only provides layout params for the
        // new tab view.
        return ViewDataBinding.<ItemTabBinding>inflateInternal(inflater, R.layout.item_tab, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Creates the tab view with no parent, so it has no layout params until the caller
        // attaches it.
        return ViewDataBinding.<ItemTabBinding>inflateInternal(inflater, R.layout.item_tab, null, false, bindingComponent);
    }

    public static ItemTabBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTabBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view passed in must be the root of an item_tab layout, or the cast to ItemTabBinding
        // does not hold.
        return (ItemTabBinding)bind(bindingComponent, view, R.layout.item_tab);
    }
    //endregion
}
