/*
 * Binds one category row: the root LinearLayout becomes categoryContainer, and the title and
 * module list come from slots 1 and 2 by id. This layout has no border view, so the base binding
 * gets null for categoryBorder, unlike the four-slot variant. The binding has no data variables,
 * so rebinding only clears the dirty flag.
 */
package com.evtanor.mobox.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtanor.mobox.R;

public class ItemCategoryBindingImpl extends ItemCategoryBinding {

    //region VARS
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending-rebind state read by hasPendingBindings: it is -1 at first, 1 after invalidateAll
     * and 0 once executeBindings runs.
     */
    private long mDirtyFlags = -1L;
    //endregion

    //region getSparseIntArray static
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.category_title, 1);
        sViewsWithIds.put(R.id.modules_recycle, 2);
    }
    //endregion

    //region Constructors
    public ItemCategoryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 slots: the root at 0, categoryTitle at 1, modulesRecycle at 2; no categoryBorder.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The null fills the categoryBorder parameter, so any code using categoryBorder must allow
        // null for this layout.
        super(bindingComponent, root, 0,
                null,
                (LinearLayout) bindings[0],
                (TextView) bindings[1],
                (RecyclerView) bindings[2]);
        // categoryContainer is the root from slot 0. Its tag is cleared before setRootTag attaches
        // this binding to it.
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
