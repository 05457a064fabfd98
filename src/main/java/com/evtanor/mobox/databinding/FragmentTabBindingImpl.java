/*
 * Fills the FragmentTabBinding fields by mapping the inflated tree into a four-slot array, and
 * tracks whether a binding pass is pending. The public constructor collects the views. The private
 * one casts each slot to its field and tags the root, then invalidateAll flags a pass and requests
 * a rebind. executeBindings later only clears that flag.
 */
package com.evtanor.mobox.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evtanor.mobox.R;

public class FragmentTabBindingImpl extends FragmentTabBinding {

    //region VARS
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    private final RelativeLayout mboundView0;
    //endregion

    //region getSparseIntArray static
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Example: sectionRV takes slot 1, which the private constructor casts to RecyclerView for
        // the third view argument; renumbering here means changing that cast too.
        sViewsWithIds.put(R.id.sectionRV, 1);
        sViewsWithIds.put(R.id.marcom_loading_view, 2);
        sViewsWithIds.put(R.id.sectionEmtpy, 3);
    }
    //endregion

    //region Constructors
    public FragmentTabBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 is the array size: slot 0 for the root plus the three ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so the slots are read as 2, 3, 1.
        super(bindingComponent, root, 0
                , (ProgressBar) bindings[2]
                , (TextView) bindings[3]
                , (RecyclerView) bindings[1]);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag attaches this binding to the root.
        this.mboundView0.setTag(null);
        this.setRootTag(root);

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
            // True from construction until executeBindings resets the flag to 0.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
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
        return false;
    }
    //endregion
}
