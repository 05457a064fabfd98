/*
 * Binds the category row layout that adds a FrameLayout border. mapBindings fills four slots: the
 * root at 0, and the border, title and module list at 1 to 3 by id. The constructor passes them to
 * the same base binding as ItemCategoryBindingImpl, so categoryBorder is filled from slot 1 here
 * rather than left null. No variables or observed fields are bound, and executeBindings only
 * clears the dirty flag.
 */
package com.evtanor.mobox.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtanor.mobox.R;

public class ItemCategoryBindingSw600dpImpl extends ItemCategoryBinding {

    //region VARS
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * It is -1 at construction, 1 after invalidateAll and 0 after executeBindings;
     * hasPendingBindings is true while it is non-zero.
     */
    private long mDirtyFlags = -1L;
    //endregion

    //region getSparseIntArray static
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.category_border, 1);
        sViewsWithIds.put(R.id.category_title, 2);
        sViewsWithIds.put(R.id.modules_recycle, 3);
    }
    //endregion

    //region Constructors
    public ItemCategoryBindingSw600dpImpl(DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root at 0, categoryBorder at 1, categoryTitle at 2, modulesRecycle at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemCategoryBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base constructor: border, container, title, list, which is slots
        // 1, 0, 2, 3.
        super(bindingComponent, root, 0,
                (FrameLayout) bindings[1],
                (LinearLayout) bindings[0],
                (TextView) bindings[2],
                (RecyclerView) bindings[3]);
        this.categoryContainer.setTag(null);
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
        // Returns true for any id without storing a value; this binding holds no variables.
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
