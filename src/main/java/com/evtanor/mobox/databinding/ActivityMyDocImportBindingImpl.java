/*
 * Concrete activity_my_doc_import binding: mapBindings gathers the root and five id-mapped
 * children into an array. The private constructor passes the children to the base class and keeps
 * the root in a private field of its own. No variables or observed fields are tracked, so
 * invalidateAll, hasPendingBindings and executeBindings only set, test and clear one dirty flag.
 */
package com.evtanor.mobox.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.evtanor.mobox.R;

public class ActivityMyDocImportBindingImpl extends ActivityMyDocImportBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Each id's number is its slot in the bindings array; slot 0 is kept for the root, so the five
     * ids occupy slots 1 to 5.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.import_toolbar, 2);
        sViewsWithIds.put(R.id.bt_decline, 3);
        sViewsWithIds.put(R.id.bt_import, 4);
        sViewsWithIds.put(R.id.warning_tv, 5);
    }
    // views
    private final ConstraintLayout mboundView0;

    public ActivityMyDocImportBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Length 6 covers the root in slot 0 plus five mapped children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityMyDocImportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the children in field order, so slots are read as 1, 3, 4, 2,
        // 5 rather than in sequence.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (Button) bindings[3]
            , (Button) bindings[4]
            , (Toolbar) bindings[2]
            , (TextView) bindings[5]
            );
        // The root is a ConstraintLayout that the base class has no field for, so it is held here,
        // cast from slot 0, and its tag is cleared before setRootTag stores the binding on it.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already set every dirty bit; this narrows the flag to one bit
        // and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit stands for all pending work, since the bind has no separate parts to
                // track.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variables are held, so the value is ignored and every id is reported as handled.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields registered, no observable can trigger this, and false signals no
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The bind does no view work; resetting the flag is what makes hasPendingBindings
            // return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
