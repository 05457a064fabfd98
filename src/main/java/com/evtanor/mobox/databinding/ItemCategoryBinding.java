/*
 * Gives typed access to the container, title, module list and optional border of one category row,
 * built on an abstract ViewDataBinding with static inflate and bind factories. Factories without a
 * component pass DataBindingUtil's default to deprecated overloads that inflate or bind
 * R.layout.item_category. The subclass that fills the fields decides which views exist, so callers
 * must null-check categoryBorder, while the other three are marked non-null.
 */
package com.evtanor.mobox.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtanor.mobox.R;

/**
 * Typed handles to one category row of R.layout.item_category. categoryBorder exists only in the
 * sw600dp variant and is null in the default one.
 */
public abstract class ItemCategoryBinding extends ViewDataBinding {

    /**
     * ItemCategoryBindingImpl passes null here, so any use needs a null check first.
     */
    @Nullable
    public final FrameLayout categoryBorder;
    /**
     * Both subclasses fill this with slot 0 of their bindings array, which is the row's root view,
     * and clear its tag there.
     */
    @NonNull
    public final LinearLayout categoryContainer;
    @NonNull
    public final TextView categoryTitle;
    @NonNull
    public final RecyclerView modulesRecycle;

    /**
     * Views are stored in parameter order, and the subclasses read their arrays in whatever order
     * matches it; for example, the sw600dp one passes slots 1, 0, 2, 3.
     */
    protected ItemCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  FrameLayout categoryBorder, LinearLayout categoryContainer,
                                  TextView categoryTitle, RecyclerView modulesRecycle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.categoryBorder = categoryBorder;
        this.categoryContainer = categoryContainer;
        this.categoryTitle = categoryTitle;
        this.modulesRecycle = modulesRecycle;
    }

    //region Inflate & Bind
    @NonNull
    public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false the returned row is not yet added to root, which only supplies
        // layout parameters.
        return ViewDataBinding.<ItemCategoryBinding>inflateInternal(inflater, R.layout.item_category, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent and no attaching, the row comes back detached, with no parent layout
        // parameters.
        return ViewDataBinding.<ItemCategoryBinding>inflateInternal(inflater, R.layout.item_category, null, false, bindingComponent);
    }

    public static ItemCategoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCategoryBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of an item_category layout.
        return (ItemCategoryBinding) bind(bindingComponent, view, R.layout.item_category);
    }
    //endregion
}
