/*
 * Builds typed references to the web link screen's views from the inflated layout. A static table
 * gives each view id a slot number. The constructor has mapBindings walk the tree and fill a
 * nine-slot array, then passes the slots to the parent class as typed fields. One dirty-flag long,
 * read and written under the instance lock, tracks whether a rebind is due: invalidateAll sets it
 * and schedules a rebind, executeBindings clears it and pushes no values into views, and
 * hasPendingBindings reads it.
 */
package com.evtanor.mobox.databinding;

import android.view.View;

import com.evtanor.mobox.R;

public class ActivityWebLinkBindingImpl extends ActivityWebLinkBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is kept for the root container, so mapped ids start at 1. The highest slot, 8,
        // plus the root gives the count of 9 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.weblink_appbar, 1);
        sViewsWithIds.put(R.id.weblink_back_button, 2);
        sViewsWithIds.put(R.id.weblink_forward_button, 3);
        sViewsWithIds.put(R.id.weblink_home_button, 4);
        sViewsWithIds.put(R.id.weblink_refresh_button, 5);
        sViewsWithIds.put(R.id.weblink_address_bar, 6);
        sViewsWithIds.put(R.id.weblink_webview, 7);
        sViewsWithIds.put(R.id.news_progress_ring, 8);
    }

    public ActivityWebLinkBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The two-step constructor lets the mapped array exist before the parent constructor runs,
        // since the parent needs every view as an argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityWebLinkBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is cast from the slot the table assigned. For example,
        // R.id.weblink_address_bar maps to 6, so bindings[6] becomes the TextView argument.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.support.v7.widget.Toolbar) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.webkit.WebView) bindings[7]
            );
        // Clears the tag that the mapping step read from the root container. setRootTag then
        // records this binding on the root view.
        this.weblinkActivityContainer.setTag(null);
        setRootTag(root);
        // The field initializer has already set every flag bit by this point, so this narrows the
        // flags to 0x1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
