/*
 * Binds the services fragment layout, whose root view is the RecyclerView itself. No ids are
 * mapped, and the single slot holds the root. Nothing else is bound, so the dirty flag only tracks
 * whether a rebind has run since the last invalidation.
 */
package com.evtanor.mobox.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.evtanor.mobox.R;

public class FragmentServicesBindingImpl extends FragmentServicesBinding {

    //region VARS
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * It is -1 until the constructor's invalidateAll sets it to 1. executeBindings resets it to 0,
     * which is the value hasPendingBindings checks.
     */
    private long mDirtyFlags = -1L;
    //endregion

    //region getSparseIntArray static
    static {
        sIncludes = null;
        // Left empty because the only bound view is the root, which mapBindings places at slot 0
        // without an id entry.
        sViewsWithIds = new SparseIntArray();
    }
    //endregion

    //region Constructors
    public FragmentServicesBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 1 slot: the root, categoryRecycle, at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private FragmentServicesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (RecyclerView) bindings[0]);
        // Clears the tag on the root view; setRootTag then attaches this binding to the same view.
        this.categoryRecycle.setTag(null);
        this.setRootTag(root);

        this.invalidateAll();
    }
    //endregion

    //region Overrides
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    //endregion
}
