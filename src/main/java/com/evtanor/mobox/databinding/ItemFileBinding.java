/*
 * Exposes seven views of one file row as final fields of an abstract ViewDataBinding: an image, a
 * title, a progress bar, new and modified markers, a check button and its RelativeLayout. Static
 * inflate overloads without a component fill in DataBindingUtil's default and reach
 * ViewDataBinding.inflateInternal with R.layout.item_file; bind does the same for a view already
 * inflated from it. The default and sw600dp subclasses pass the views through the protected
 * constructor in the same order.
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evtanor.mobox.R;

/**
 * Typed handles to the views with ids in R.layout.item_file.
 */
public abstract class ItemFileBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout checkButtonLayout;
    @NonNull
    public final ImageView fileCheckButton;
    @NonNull
    public final ImageView fileImage;
    @NonNull
    public final ProgressBar fileProgress;
    @NonNull
    public final TextView fileTitle;
    @NonNull
    public final ImageView modifiedFileNotification;
    @NonNull
    public final TextView newFileNotification;

    /**
     * Parameters run in field-name order, not slot order. Both subclasses pass slots 4, 5, 1, 6,
     * 7, 3, 2, so the check button layout comes first and the new-file text view last.
     */
    protected ItemFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              RelativeLayout checkButtonLayout, ImageView fileCheckButton,
                              ImageView fileImage, ProgressBar fileProgress, TextView fileTitle,
                              ImageView modifiedFileNotification, TextView newFileNotification) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkButtonLayout = checkButtonLayout;
        this.fileCheckButton = fileCheckButton;
        this.fileImage = fileImage;
        this.fileProgress = fileProgress;
        this.fileTitle = fileTitle;
        this.modifiedFileNotification = modifiedFileNotification;
        this.newFileNotification = newFileNotification;
    }

    //region Inflate & Bind
    @NonNull
    public static ItemFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false the row is returned unattached, and root, when given, only
        // supplies layout parameters.
        return ViewDataBinding.<ItemFileBinding>inflateInternal(inflater, R.layout.item_file, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemFileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflated with no parent, so the row has no parent layout parameters until a caller adds
        // it somewhere.
        return ViewDataBinding.<ItemFileBinding>inflateInternal(inflater, R.layout.item_file, null, false, bindingComponent);
    }

    public static ItemFileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemFileBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast is to the abstract type, so it holds whether the default or the sw600dp
        // subclass comes back.
        return (ItemFileBinding)bind(bindingComponent, view, R.layout.item_file);
    }
    //endregion
}
