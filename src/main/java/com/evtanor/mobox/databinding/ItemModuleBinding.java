/*
 * Presents one module tile of item_module as final fields of an abstract ViewDataBinding: two
 * FrameLayouts, two plain Views, an ImageView and two TextViews. Static inflate overloads lacking
 * a component pass DataBindingUtil's default to deprecated ones, which call
 * ViewDataBinding.inflateInternal with R.layout.item_module. bind wraps a view already inflated
 * from that layout. A concrete subclass decides which inflated view fills each field.
 */
package com.evtanor.mobox.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtanor.mobox.R;

/**
 * Typed handles to one module tile of R.layout.item_module; the root is moduleContainer.
 */
public abstract class ItemModuleBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout moduleContainer;
    /**
     * Typed only as View, so callers get just the base View methods without a cast.
     */
    @NonNull
    public final View moduleDropShadow;
    @NonNull
    public final View moduleGreyOutFilter;
    @NonNull
    public final ImageView moduleImage;
    @NonNull
    public final TextView moduleTitle;
    @NonNull
    public final TextView newFilesInModuleCount;
    @NonNull
    public final FrameLayout newFilesInModuleNotificationLayout;

    /**
     * The seven views are assigned in parameter order. A subclass that swaps two arguments of the
     * same type, such as the two Views, the two TextViews or the two FrameLayouts, still compiles
     * but silently swaps those fields.
     */
    protected ItemModuleBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                FrameLayout moduleContainer, View moduleDropShadow, View moduleGreyOutFilter,
                                ImageView moduleImage, TextView moduleTitle, TextView newFilesInModuleCount,
                                FrameLayout newFilesInModuleNotificationLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.moduleContainer = moduleContainer;
        this.moduleDropShadow = moduleDropShadow;
        this.moduleGreyOutFilter = moduleGreyOutFilter;
        this.moduleImage = moduleImage;
        this.moduleTitle = moduleTitle;
        this.newFilesInModuleCount = newFilesInModuleCount;
        this.newFilesInModuleNotificationLayout = newFilesInModuleNotificationLayout;
    }

    //region Inflate & Bind
    @NonNull
    public static ItemModuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemModuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false the tile is returned unattached, and root, when given, only
        // supplies layout parameters.
        return ViewDataBinding.<ItemModuleBinding>inflateInternal(inflater, R.layout.item_module, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemModuleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemModuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflated with no parent, so the tile has no parent layout parameters until a caller adds
        // it somewhere.
        return ViewDataBinding.<ItemModuleBinding>inflateInternal(inflater, R.layout.item_module, null, false, bindingComponent);
    }

    public static ItemModuleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Reached from the one-argument bind. The cast is to the abstract type, so it holds for any
     * subclass built for item_module.
     */
    @Deprecated
    public static ItemModuleBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of an item_module layout.
        return (ItemModuleBinding) bind(bindingComponent, view, R.layout.item_module);
    }
    //endregion
}
