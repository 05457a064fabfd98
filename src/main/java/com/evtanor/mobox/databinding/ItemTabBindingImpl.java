/*
 * Builds the concrete ItemTabBinding. mapBindings fills four slots: the root LinearLayout at 0,
 * tab_name at 1, the notification layout at 2 and the count text at 3. The constructor reorders
 * these slots into the base constructor's parameter order. After that, a single dirty flag tracks
 * whether a binding pass is due, and a pass only clears it.
 */
package com.evtanor.mobox.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evtanor.mobox.R;

public class ItemTabBindingImpl extends ItemTabBinding {

    //region VARS
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    //endregion

    //region getSparseIntArray static
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_name, 1);
        sViewsWithIds.put(R.id.new_files_in_module_notification_layout, 2);
        sViewsWithIds.put(R.id.new_files_in_tab_count, 3);
    }
    //endregion

    //region Constructors
    public ItemTabBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus the three ids put into sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: 2 goes to newFilesInModuleNotificationLayout, 3
        // to newFilesInTabCount and 1 to tabName; mixing these up fails the cast or swaps the two
        // TextViews.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tag is cleared so that setRootTag can store this binding on the root.
        this.mboundView0.setTag(null);
        this.setRootTag(root);

        // Sets the dirty flag and schedules the first, empty, binding pass.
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
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is accepted and nothing is stored.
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
        // No fields are observed, because 0 was passed as the local field count.
        return false;
    }
    //endregion
}
