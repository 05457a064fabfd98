/*
 * Concrete activity_marcom binding: the public constructor has mapBindings collect the root and
 * six id-tagged views into an array. The private one then casts each slot into the matching
 * base-class field and registers the binding on the root. With no variables or observed fields,
 * the dirty flag is the only state: invalidateAll sets it and schedules a rebind, and
 * executeBindings clears it.
 */
package com.evtanor.mobox.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evtanor.mobox.R;

public class ActivityMarcomBindingImpl extends ActivityMarcomBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot numbers here set where each view lands in the bindings array; slot 0 is the root, so
     * six ids fill slots 1 to 6.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.marcom_toolbar, 1);
        sViewsWithIds.put(R.id.marcom_tabs, 2);
        sViewsWithIds.put(R.id.marcom_empty_view, 3);
        sViewsWithIds.put(R.id.marcom_viewpager, 4);
        sViewsWithIds.put(R.id.marcom_loading_view, 5);
        sViewsWithIds.put(R.id.marcom_progress, 6);
    }

    public ActivityMarcomBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Array length 7 is the root plus the six mapped ids, one more than the highest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityMarcomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are given in the base constructor's order, so slots are read out of sequence:
        // for example the empty view is slot 3 but the second argument, and the pager is slot 4
        // but the last.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (TextView) bindings[3]
            , (RelativeLayout) bindings[5]
            , (ProgressBar) bindings[6]
            , (TabLayout) bindings[2]
            , (Toolbar) bindings[1]
            , (ViewPager) bindings[4]
            );
        // Removes the layout tag on the root that mapping relied on, so setRootTag can store this
        // binding there instead.
        this.marcomActivityContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with the single bit this binding uses, so
                // hasPendingBindings reports true until the scheduled bind runs.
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
        // The value is discarded for every id because the class holds no variables, yet true is
        // still returned.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base was told 0 local fields, so there are no observables to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to views; the bind only resets the flag so later checks see no
            // pending work.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
