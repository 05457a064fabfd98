/*
 * Concrete launch binding that maps the view tree into a two-slot array, passes the image view to
 * the base class and keeps the root RelativeLayout. With nothing to bind, executeBindings only
 * clears the dirty flags.
 */
package com.evtanor.mobox.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evtanor.mobox.R;

public class ActivityLaunchBindingImpl extends ActivityLaunchBinding {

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
        // The image view takes slot 1; slot 0 holds the root.
        sViewsWithIds.put(R.id.launchImage, 1);
    }
    //endregion

    //region Constructors
    public ActivityLaunchBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 2 is the slot count: the root and the image view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ActivityLaunchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1]);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);

        this.invalidateAll();
    }
    //endregion

    //region Overrides
    public void invalidateAll() {
        synchronized (this) {
            // Bit value 1 marks all bindings dirty until executeBindings sets the flags back to 0.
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
        // Accepts any variable id and keeps nothing.
        return true;
    }

    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change never triggers a rebind.
        return false;
    }
    //endregion
}
