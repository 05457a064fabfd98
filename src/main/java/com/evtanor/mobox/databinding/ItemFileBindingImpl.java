/*
 * Builds an ItemFileBinding for the default item_file layout by collecting the root and seven
 * id-bearing views into an eight-slot array and casting each slot to its field. After the fields
 * are set, the root is tagged with this binding and invalidateAll flags a pending pass.
 * executeBindings then only clears that flag. Pending state lives in mDirtyFlags, read and written
 * under this object's lock.
 */
package com.evtanor.mobox.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evtanor.mobox.R;

public class ItemFileBindingImpl extends ItemFileBinding {

    //region VARS
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot number for each view id; slot 0 is left to the root, which is why the ids run from 1 to
     * 7.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    private final RelativeLayout mboundView0;
    //endregion

    //region getSparseIntArray static
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Example: fileImage sits in slot 1, which the private constructor casts to ImageView and
        // passes third, as the fileImage argument.
        sViewsWithIds.put(R.id.fileImage, 1);
        sViewsWithIds.put(R.id.newFileNotification, 2);
        sViewsWithIds.put(R.id.modifiedFileNotification, 3);
        sViewsWithIds.put(R.id.checkButtonLayout, 4);
        sViewsWithIds.put(R.id.fileCheckButton, 5);
        sViewsWithIds.put(R.id.fileProgress, 6);
        sViewsWithIds.put(R.id.fileTitle, 7);
    }
    //endregion

    //region Constructors
    public ItemFileBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemFileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in superclass parameter order, reading slots 4, 5, 1, 6, 7, 3, 2.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[4]
                , (ImageView) bindings[5]
                , (ImageView) bindings[1]
                , (ProgressBar) bindings[6]
                , (TextView) bindings[7]
                , (ImageView) bindings[3]
                , (TextView) bindings[2]);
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
        // False: nothing observable was registered, since the local field count passed up is 0.
        return false;
    }
    //endregion
}
