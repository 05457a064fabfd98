/*
 * Concrete activity_my_docs binding: mapBindings collects the root and four id-mapped views into
 * an array. The private constructor casts each slot into the base-class fields, with the root
 * itself becoming the exposed container field. No variables or observed fields exist, so the dirty
 * flag is the only state, set by invalidateAll and cleared by executeBindings.
 */
package com.evtanor.mobox.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;

import com.evtanor.mobox.R;

public class ActivityMyDocsBindingImpl extends ActivityMyDocsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Numbers are array slots, starting at 1 because slot 0 is taken by the root container.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout2, 1);
        sViewsWithIds.put(R.id.mydocs_toolbar, 2);
        sViewsWithIds.put(R.id.mydocs_recycler_view, 3);
        sViewsWithIds.put(R.id.addButton, 4);
    }

    public ActivityMyDocsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Length 5 is the root plus the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMyDocsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the base constructor's parameter order, so the add button comes from
        // slot 4 first and the root container from slot 0 in third place.
        super(bindingComponent, root, 0
            , (FloatingActionButton) bindings[4]
            , (AppBarLayout) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[3]
            , (Toolbar) bindings[2]
            );
        // The container is the root here, so clearing its tag removes the layout marker mapping
        // used before setRootTag stores this binding on it.
        this.mydocsActivityContainer.setTag(null);
        setRootTag(root);
        // Narrows the all-ones initial flag to one bit and schedules the first bind through
        // requestRebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because nothing is bound piecewise.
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
        // No variable is stored for any id; the value is dropped and true returned.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base was given 0 local fields, so no observable is watched and no change leads to a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag is the entire bind, after which hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
