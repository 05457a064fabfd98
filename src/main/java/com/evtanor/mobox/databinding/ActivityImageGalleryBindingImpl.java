/*
 * Concrete gallery binding with no variables to apply. The constructor maps the view tree into an
 * array, gives three of its slots to the base class and marks the binding dirty; executeBindings
 * only clears that dirty mark.
 */
package com.evtanor.mobox.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtanor.mobox.R;

public class ActivityImageGalleryBindingImpl extends ActivityImageGalleryBinding {

    //region VARS
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    //endregion

    //region getSparseIntArray static
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0, left out here, holds the
        // root LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.galleryViewPager, 2);
        sViewsWithIds.put(R.id.pageIndicator, 3);
    }
    //endregion

    //region Constructors
    public ActivityImageGalleryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 4 covers the root plus the three views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityImageGalleryBindingImpl(DataBindingComponent bindingComponent, View root, Object [] bindings) {
        // Slot order follows sViewsWithIds, so slot 2 is the ViewPager, 3 the page indicator and 1
        // the toolbar.
        super(bindingComponent, root, 0, (ViewPager) bindings[2], (TextView) bindings[3],
                (Toolbar) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    //endregion

    //region Overrides
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit marks everything dirty; hasPendingBindings reports true until
            // executeBindings resets the flags to 0.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    //endregion
}
