/*
 * Declares the three views of a settings entry, an action icon, a title and a value text, as final
 * typed fields, and offers the static entry points that produce a concrete binding. Inflation goes
 * through the base class with R.layout.view_settings_entry, and bind wraps a view that was
 * inflated from that layout. The overloads without a component argument fill in DataBindingUtil's
 * default component.
 */
package com.evtanor.mobox.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtanor.mobox.R;

/**
 * Typed handles to the views in R.layout.view_settings_entry, the content of a SettingsEntryView.
 */
public abstract class ViewSettingsEntryBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivEntryButton;
    @NonNull
    public final TextView tvEntryTitle;
    @NonNull
    public final TextView tvEntryValue;

    /**
     * The fields are ordered icon, title, value, while the implementation's id map numbers title
     * 1, value 2 and icon 3. The implementation therefore passes bindings[3], bindings[1] and
     * bindings[2], in that order.
     */
    protected ViewSettingsEntryBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       ImageView ivEntryButton, TextView tvEntryTitle, TextView tvEntryValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivEntryButton = ivEntryButton;
        this.tvEntryTitle = tvEntryTitle;
        this.tvEntryValue = tvEntryValue;
    }

    //region Inflate & Bind
    @NonNull
    public static ViewSettingsEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the deprecated overload, which does the inflating with the given parent and
        // attach choice.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewSettingsEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ViewSettingsEntryBinding>inflateInternal(inflater, R.layout.view_settings_entry, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewSettingsEntryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, through the two-argument overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewSettingsEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ViewSettingsEntryBinding>inflateInternal(inflater, R.layout.view_settings_entry, null, false, bindingComponent);
    }

    public static ViewSettingsEntryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewSettingsEntryBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of a view_settings_entry layout.
        return (ViewSettingsEntryBinding) bind(bindingComponent, view, R.layout.view_settings_entry);
    }
    //endregion
}
