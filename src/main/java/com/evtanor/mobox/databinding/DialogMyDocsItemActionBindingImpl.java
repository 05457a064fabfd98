/*
 * Fills the action dialog binding from an inflated tree. The table gives the five buttons slots 1
 * to 5, and mapBindings returns a six-slot array with the root LinearLayout in slot 0. The
 * constructor passes each button on by slot number. A dirty flag under the instance lock is the
 * only rebind state: invalidateAll sets it and schedules a rebind, and executeBindings clears it.
 */
package com.evtanor.mobox.databinding;

import android.view.View;

import com.evtanor.mobox.R;

public class DialogMyDocsItemActionBindingImpl extends DialogMyDocsItemActionBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots are not in the parent's argument order. hide is slot 1 while delete is slot 3, so
        // the constructor indexes each one explicitly.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.hide, 1);
        sViewsWithIds.put(R.id.show, 2);
        sViewsWithIds.put(R.id.delete, 3);
        sViewsWithIds.put(R.id.rename, 4);
        sViewsWithIds.put(R.id.duplicate, 5);
    }

    private final android.widget.LinearLayout mboundView0;

    public DialogMyDocsItemActionBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 6 covers the root in slot 0 plus the buttons in slots 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DialogMyDocsItemActionBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[3]
                , (android.widget.Button) bindings[5]
                , (android.widget.Button) bindings[1]
                , (android.widget.Button) bindings[4]
                , (android.widget.Button) bindings[2]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root tag read during mapping. setRootTag then stores this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The flags start with every bit set from the field initializer. This call narrows them to
        // 0x1 and schedules the first rebind.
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
            // Any set bit means invalidateAll has run since the last executeBindings.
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
        synchronized (this) {
            // Only resets the flags, so hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
