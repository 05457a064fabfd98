/*
 * Builds the concrete LayoutDeleteButtonBinding from a two-slot mapBindings array, with the root
 * FrameLayout at 0 and deleteButton at 1. Its only runtime state is a dirty flag. invalidateAll
 * sets it and requests a rebind, executeBindings clears it, and hasPendingBindings tests it.
 * Nothing is bound to the button because there are no variables and no observed fields.
 */
package com.evtanor.mobox.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.evtanor.mobox.R;

public class LayoutDeleteButtonBindingImpl extends LayoutDeleteButtonBinding {

    //region VARS
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * -1 at construction time, 1 after invalidateAll, and 0 after each executeBindings.
     */
    private long mDirtyFlags = -1L;
    private final FrameLayout mboundView0;
    //endregion

    //region getSparseIntArray static
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.deleteButton, 1);
    }
    //endregion

    //region Constructors
    public LayoutDeleteButtonBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Slot count 2 covers the root and deleteButton; sIncludes is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private LayoutDeleteButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageButton) bindings[1]);
        this.mboundView0 = (FrameLayout) bindings[0];
        // The root tag is emptied so that setRootTag can store this binding there.
        this.mboundView0.setTag(null);
        this.setRootTag(root);

        // Makes hasPendingBindings true until the first pass runs.
        this.invalidateAll();
    }
    //endregion

    //region Overrides
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every variable id and stores nothing.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields were registered, so this never asks for a rebind.
        return false;
    }
    //endregion
}
