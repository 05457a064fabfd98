/*
 * Binds one row of the module download list. mapBindings fills six slots: the root RelativeLayout
 * at 0, and at 1 to 5 by id the name, remaining-files text, download progress bar, loading bar and
 * download button. The constructor passes them to the base binding in its own parameter order.
 * With no variables or observed fields, executeBindings only clears the dirty flag.
 */
package com.evtanor.mobox.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evtanor.mobox.R;

public class ItemModuleDownloadBindingImpl extends ItemModuleDownloadBinding {

    //region VARS
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * It is -1 at first, 1 after invalidateAll and 0 after executeBindings; hasPendingBindings
     * reports any non-zero value as pending.
     */
    private long mDirtyFlags = -1L;
    //endregion

    //region getSparseIntArray static
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_module_name, 1);
        sViewsWithIds.put(R.id.tv_module_remaining_files, 2);
        sViewsWithIds.put(R.id.download_progress, 3);
        sViewsWithIds.put(R.id.download_loading, 4);
        sViewsWithIds.put(R.id.button_download, 5);
    }
    //endregion

    //region Constructors
    public ItemModuleDownloadBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 slots: the root, globalLayout, at 0 and the five mapped views at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemModuleDownloadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base order is button, loading, progress, layout, name, remaining, that is slots 5,
        // 4, 3, 0, 1, 2. The two ProgressBar slots share a type, so swapping 3 and 4 would not
        // fail a cast but would mix up the bars.
        super(bindingComponent, root, 0,
                (Button) bindings[5],
                (ProgressBar) bindings[4],
                (ProgressBar) bindings[3],
                (RelativeLayout) bindings[0],
                (TextView) bindings[1],
                (TextView) bindings[2]);
        // globalLayout is the root from slot 0; its tag is cleared before setRootTag attaches this
        // binding.
        this.globalLayout.setTag(null);
        this.setRootTag(root);

        this.invalidateAll();
    }
    //endregion

    //region Overrides
    public void invalidateAll() {
        synchronized (this) {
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
        return true;
    }

    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    //endregion
}
