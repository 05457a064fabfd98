/*
 * Holds the accept and decline buttons of the terms and conditions dialog layout as final fields
 * of an abstract ViewDataBinding, and offers static ways to obtain one. Each overload without a
 * component fills in DataBindingUtil's default and calls its deprecated sibling. inflate ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_terms_and_conditions_dialog, while bind
 * attaches to a view already inflated from that layout. A concrete subclass passes both buttons
 * through the protected constructor.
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

import com.evtanor.mobox.R;

/**
 * Typed handles to the two buttons in R.layout.fragment_terms_and_conditions_dialog.
 */
public abstract class FragmentTermsAndConditionsDialogBinding extends ViewDataBinding {

    @NonNull
    public final Button btAccept;
    @NonNull
    public final Button btDecline;

    /**
     * The local field count is handed to ViewDataBinding as is, and the two buttons are assigned
     * in parameter order. Both are Buttons, so a subclass that swaps the two arguments still
     * compiles but swaps btAccept and btDecline.
     */
    protected FragmentTermsAndConditionsDialogBinding(Object _bindingComponent, View _root,
                                                      int _localFieldCount, Button btAccept,
                                                      Button btDecline) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btAccept = btAccept;
        this.btDecline = btDecline;
    }

    //region Inflate & Bind
    @NonNull
    public static FragmentTermsAndConditionsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTermsAndConditionsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false the new root is returned unattached, and root, if given, only
        // provides layout parameters.
        return ViewDataBinding.<FragmentTermsAndConditionsDialogBinding>inflateInternal(inflater, R.layout.fragment_terms_and_conditions_dialog, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentTermsAndConditionsDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTermsAndConditionsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the root carries no parent layout parameters until a caller
        // adds it to a hierarchy.
        return ViewDataBinding.<FragmentTermsAndConditionsDialogBinding>inflateInternal(inflater, R.layout.fragment_terms_and_conditions_dialog, null, false, bindingComponent);
    }

    public static FragmentTermsAndConditionsDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTermsAndConditionsDialogBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of a fragment_terms_and_conditions_dialog layout.
        return (FragmentTermsAndConditionsDialogBinding) bind(bindingComponent, view, R.layout.fragment_terms_and_conditions_dialog);
    }
    //endregion
}
