/*
 * Binds the modules-download fragment layout. The static table maps two view ids to array slots,
 * mapBindings fills those slots from the view tree, and the private constructor hands the button
 * and the inner layout to the base binding. No variables or observable fields are bound, so a
 * rebind only clears the dirty flag.
 */
package com.evtanor.mobox.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.evtanor.mobox.R;

public class FragmentModulesDownloadBindingImpl extends FragmentModulesDownloadBinding {

    //region VARS
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 (all bits set) and becomes 1 in the constructor's invalidateAll. Any non-zero
     * value means a rebind is pending until executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    //endregion

    //region getSparseIntArray static
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The numbers are slot indexes into the bindings array; slot 0 is left to the root view.
        sViewsWithIds.put(R.id.update_all_module, 1);
        sViewsWithIds.put(R.id.marcom_module_layout, 2);
    }
    //endregion

    //region Constructors
    public FragmentModulesDownloadBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 slots: the root at 0, updateAllModule at 1 and marcomModuleLayout at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentModulesDownloadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order, not the slot order, so slot 2 comes
        // before slot 1. Swapping them would cast a LinearLayout to Button and fail.
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[2],
                (Button) bindings[1]);
        // The root is kept only here; the base binding exposes just the button and the inner
        // layout.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
