/*
 * Builds the ordering dialog binding from its inflated tree. The table gives seven view ids slots
 * 1 to 7, and mapBindings fills an eight-slot array with the root RelativeLayout in slot 0. The
 * private constructor casts each slot to its type and passes it to the parent. The root is also
 * kept in its own field. Rebind state is a single dirty-flag long read and written under the
 * instance lock.
 */
package com.evtanor.mobox.databinding;

import android.view.View;

import com.evtanor.mobox.R;

public class DialogMydocsOrderingBindingImpl extends DialogMydocsOrderingBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The constructor reads these slots directly. For example, R.id.action_new_section maps to
        // 7, and bindings[7] is the first view argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_layout, 1);
        sViewsWithIds.put(R.id.cancel_action, 2);
        sViewsWithIds.put(R.id.save_action, 3);
        sViewsWithIds.put(R.id.mydoc_item_order_recycler, 4);
        sViewsWithIds.put(R.id.progress_duplicate, 5);
        sViewsWithIds.put(R.id.bottom_layout, 6);
        sViewsWithIds.put(R.id.action_new_section, 7);
    }

    private final android.widget.RelativeLayout mboundView0;

    public DialogMydocsOrderingBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 8 is the highest slot, 7, plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private DialogMydocsOrderingBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent's parameters, not slot order. bottomLayout is slot 6
        // but is passed second.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[7]
                , (android.widget.RelativeLayout) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (android.support.v7.widget.RecyclerView) bindings[4]
                , (android.widget.ProgressBar) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.widget.RelativeLayout) bindings[1]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag mapping read from the root. setRootTag then ties this binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Every flag bit is already set by the field initializer. This sets the flags to 0x1 and
        // schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero flags mean a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags. No view values are set, and hasPendingBindings turns false until
        // the next invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
