/*
 * Gives typed access to the send button layout's icon button and its label text. It also offers
 * the ways to get this binding: inflate the layout into an optional parent, or wrap a view already
 * inflated from it. The public overloads without a component delegate to the deprecated ones with
 * DataBindingUtil's default component, and those call the base class's inflate or bind for
 * R.layout.layout_send_button.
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
import android.widget.TextView;

import com.evtanor.mobox.R;

/**
 * Typed handles to the views with ids in R.layout.layout_send_button.
 */
public abstract class LayoutSendButtonBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton sendMailButton;
    @NonNull
    public final TextView sendMailText;

    /**
     * The two views arrive already cast from the implementation's bindings array, with the button
     * in slot 1 and the text in slot 2.
     */
    protected LayoutSendButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      ImageButton sendMailButton, TextView sendMailText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sendMailButton = sendMailButton;
        this.sendMailText = sendMailText;
    }

    //region Inflate & Bind
    @NonNull
    public static LayoutSendButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutSendButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Passing a parent with attachToRoot true adds the inflated view to it; the returned
        // binding is the same in both cases.
        return ViewDataBinding.<LayoutSendButtonBinding>inflateInternal(inflater, R.layout.layout_send_button, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutSendButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutSendButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<LayoutSendButtonBinding>inflateInternal(inflater, R.layout.layout_send_button, null, false, bindingComponent);
    }

    public static LayoutSendButtonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutSendButtonBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of a layout_send_button inflation for the cast to hold.
        return (LayoutSendButtonBinding)bind(bindingComponent, view, R.layout.layout_send_button);
    }
    //endregion
}
