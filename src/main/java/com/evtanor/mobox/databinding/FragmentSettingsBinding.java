/*
 * Abstract data-binding class for the settings screen that exposes nine views: three switches, two
 * buttons and four SettingsEntryView rows. The subclass finds each view by id and passes it to the
 * protected constructor, which only stores it. The static inflate and bind overloads create or
 * attach an instance for R.layout.fragment_settings; those without a binding component pass
 * DataBindingUtil's default one.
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
import android.widget.Switch;

import com.evtanor.mobox.R;
import com.evtanor.mobox.ui.settings.view.SettingsEntryView;

/**
 * Typed handles to the views in R.layout.fragment_settings.
 */
public abstract class FragmentSettingsBinding extends ViewDataBinding {

    @NonNull
    public final Button btUserControlsSignOut;
    @NonNull
    public final Button clearNotifications;
    @NonNull
    public final SettingsEntryView sevMarketSelection;
    @NonNull
    public final SettingsEntryView sevUserControlsAppName;
    @NonNull
    public final SettingsEntryView sevUserControlsTimeLeft;
    @NonNull
    public final SettingsEntryView sevUserControlsUser;
    @NonNull
    public final Switch switchDownloadWithMobile;
    @NonNull
    public final Switch switchLargeTiles;
    @NonNull
    public final Switch switchUpdateUponLogin;

    /**
     * The view parameters come in alphabetical order of the field names, not in layout order;
     * FragmentSettingsBindingImpl passes its array slots in exactly this order, so adding or
     * moving a parameter means changing that call too.
     */
    protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      Button btUserControlsSignOut, Button clearNotifications,
                                      SettingsEntryView sevMarketSelection,
                                      SettingsEntryView sevUserControlsAppName,
                                      SettingsEntryView sevUserControlsTimeLeft,
                                      SettingsEntryView sevUserControlsUser, Switch switchDownloadWithMobile,
                                      Switch switchLargeTiles, Switch switchUpdateUponLogin) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btUserControlsSignOut = btUserControlsSignOut;
        this.clearNotifications = clearNotifications;
        this.sevMarketSelection = sevMarketSelection;
        this.sevUserControlsAppName = sevUserControlsAppName;
        this.sevUserControlsTimeLeft = sevUserControlsTimeLeft;
        this.sevUserControlsUser = sevUserControlsUser;
        this.switchDownloadWithMobile = switchDownloadWithMobile;
        this.switchLargeTiles = switchLargeTiles;
        this.switchUpdateUponLogin = switchUpdateUponLogin;
    }

    //region Inflate & Bind
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; when attachToRoot is true the inflated ScrollView is added
        // to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates R.layout.fragment_settings and returns the binding data binding
        // creates for it, cast to this type.
        return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent and no layout parameters from one, using the default
        // component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, null, false, bindingComponent);
    }

    public static FragmentSettingsBinding bind(@NonNull View view) {
        // Wraps a view already inflated from fragment_settings instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of a fragment_settings layout.
        return (FragmentSettingsBinding) bind(bindingComponent, view, R.layout.fragment_settings);
    }
    //endregion
}
