/*
 * Fills the gallery page binding from its inflated tree. The table gives the PhotoView slot 1, and
 * mapBindings returns a two-slot array whose slot 0 is the root LinearLayout. The constructor
 * passes the PhotoView to the parent and keeps the root in a private field. A dirty-flag long
 * under the instance lock records whether a rebind is pending. executeBindings only clears it.
 */
package com.evtanor.mobox.databinding;

import android.view.View;

import com.evtanor.mobox.R;

public class FragmentGalleryPageBindingImpl extends FragmentGalleryPageBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.photoView, 1);
    }

    private final android.widget.LinearLayout mboundView0;

    public FragmentGalleryPageBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 2 covers the root in slot 0 and the PhotoView in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FragmentGalleryPageBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.github.chrisbanes.photoview.PhotoView) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root tag read during mapping. setRootTag then stores this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer set every bit. This narrows the flags to 0x1 and schedules the
        // first rebind.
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
            // Any set bit means a rebind is still due.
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
            // Nothing is pushed into views. Clearing the flags makes hasPendingBindings return
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
