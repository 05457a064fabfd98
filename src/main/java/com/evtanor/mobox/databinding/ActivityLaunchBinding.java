/*
 * Abstract binding for the activity_launch layout, exposing its launch ImageView as a final field.
 * The inflate overloads create the layout and the bind overloads wrap an existing view of it.
 * Overloads without a binding component pass DataBindingUtil.getDefaultComponent() to the
 * deprecated ones, and a subclass such as ActivityLaunchBindingImpl supplies the image view.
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

import com.evtanor.mobox.R;

public abstract class ActivityLaunchBinding extends ViewDataBinding {

    @NonNull
    public final ImageView launchImage;

    /**
     * The view passed in becomes launchImage and can't be reassigned; _localFieldCount goes to the
     * base class, and the launch subclass passes 0.
     */
    protected ActivityLaunchBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    ImageView launchImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.launchImage = launchImage;
    }

    //region Inflate & Bind
    @NonNull
    public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityLaunchBinding>inflateInternal(inflater, R.layout.activity_launch, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Uses no parent and never attaches, so the caller must add the returned root view to a
        // container itself.
        return ViewDataBinding.<ActivityLaunchBinding>inflateInternal(inflater, R.layout.activity_launch, null, false, bindingComponent);
    }

    public static ActivityLaunchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLaunchBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view should be the root of an activity_launch layout; the base result is cast to
        // this type.
        return (ActivityLaunchBinding)bind(bindingComponent, view, R.layout.activity_launch);
    }
    //endregion
}
