/*
 * Binds one module tile. mapBindings fills seven slots: the root FrameLayout at 0, and at 1 to 6
 * by id the image, shadow, title, grey-out filter, new-files notification layout and its count.
 * The private constructor reorders these slots into the base binding's parameter order. No
 * variables or observed fields are bound, so a rebind only clears the dirty flag.
 */
package com.evtanor.mobox.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtanor.mobox.R;

public class ItemModuleBindingImpl extends ItemModuleBinding {

    //region VARS
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Non-zero while a rebind is pending: it is -1 at first, 1 after invalidateAll and 0 after
     * executeBindings.
     */
    private long mDirtyFlags = -1L;
    //endregion

    //region getSparseIntArray static
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.module_image, 1);
        sViewsWithIds.put(R.id.module_drop_shadow, 2);
        sViewsWithIds.put(R.id.module_title, 3);
        sViewsWithIds.put(R.id.module_grey_out_filter, 4);
        sViewsWithIds.put(R.id.new_files_in_module_notification_layout, 5);
        sViewsWithIds.put(R.id.new_files_in_module_count, 6);
    }
    //endregion

    //region Constructors
    public ItemModuleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 slots: the root, moduleContainer, at 0 and the six mapped views at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemModuleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots in base-constructor order are 0 container, 2 drop shadow, 4 grey-out filter, 1
        // image, 3 title, 6 count and 5 notification layout. Each cast must match the view type
        // that the layout gives that id.
        super(bindingComponent, root, 0,
                (FrameLayout) bindings[0],
                (View) bindings[2],
                (View) bindings[4],
                (ImageView) bindings[1],
                (TextView) bindings[3],
                (TextView) bindings[6],
                (FrameLayout) bindings[5]);
        // moduleContainer is the root view from slot 0. Clearing its tag comes before setRootTag
        // attaches this binding.
        this.moduleContainer.setTag(null);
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
