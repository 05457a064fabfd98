/*
 * Exposes the single ImageButton in layout_copy_to_my_docs_button, held in the field
 * coptyToMyDocsButton, plus static helpers that inflate or bind that layout. Overloads without a
 * component argument forward to their deprecated twins with DataBindingUtil.getDefaultComponent.
 * Those twins call the library with R.layout.layout_copy_to_my_docs_button, and the library
 * returns the matching concrete subclass.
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
 * Typed handles to the views with ids in R.layout.layout_copy_to_my_docs_button.
 */
public abstract class LayoutCopyToMyDocsButtonBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton coptyToMyDocsButton;

    /**
     * Subclasses call this with 0 local fields and the ImageButton from binding slot 1; the field
     * is final and is set exactly once here.
     */
    protected LayoutCopyToMyDocsButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                              ImageButton coptyToMyDocsButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coptyToMyDocsButton = coptyToMyDocsButton;
    }

    //region Inflate & Bind
    @NonNull
    public static LayoutCopyToMyDocsButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component passed along may be null if none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutCopyToMyDocsButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the button's layout is added to root; with it false, root only
        // supplies layout params.
        return ViewDataBinding.<LayoutCopyToMyDocsButtonBinding>inflateInternal(inflater, R.layout.layout_copy_to_my_docs_button, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutCopyToMyDocsButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutCopyToMyDocsButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with a null parent and no attach, so the result is free-standing.
        return ViewDataBinding.<LayoutCopyToMyDocsButtonBinding>inflateInternal(inflater, R.layout.layout_copy_to_my_docs_button, null, false, bindingComponent);
    }

    public static LayoutCopyToMyDocsButtonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutCopyToMyDocsButtonBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only for the root view of a layout_copy_to_my_docs_button layout.
        return (LayoutCopyToMyDocsButtonBinding)bind(bindingComponent, view, R.layout.layout_copy_to_my_docs_button);
    }
    //endregion
}
