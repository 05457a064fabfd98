/*
 * Fills the filtering dialog binding from an inflated tree in one pass. The static table assigns
 * each view id a slot from 1 to 17, mapBindings fills an 18-slot array with the root in slot 0,
 * and the private constructor casts each slot and passes it to the parent's fields. The root
 * RelativeLayout is also kept in a private field. Rebind state is one dirty-flag long guarded by
 * the instance lock. executeBindings only clears that flag.
 */
package com.evtanor.mobox.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evtanor.mobox.R;

public class DialogFilteringBindingImpl extends DialogFilteringBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The slot numbers here are the indexes the constructor reads. For example, R.id.cancel
        // maps to 2, and bindings[2] is passed as the first view argument, cancel.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_layout, 1);
        sViewsWithIds.put(R.id.cancel, 2);
        sViewsWithIds.put(R.id.filters, 3);
        sViewsWithIds.put(R.id.reset, 4);
        sViewsWithIds.put(R.id.sort_text, 5);
        sViewsWithIds.put(R.id.sort_layout, 6);
        sViewsWithIds.put(R.id.sort_default, 7);
        sViewsWithIds.put(R.id.sort_alphabet, 8);
        sViewsWithIds.put(R.id.sort_modified, 9);
        sViewsWithIds.put(R.id.divider, 10);
        sViewsWithIds.put(R.id.document_text, 11);
        sViewsWithIds.put(R.id.file_word, 12);
        sViewsWithIds.put(R.id.file_excel, 13);
        sViewsWithIds.put(R.id.file_image, 14);
        sViewsWithIds.put(R.id.file_video, 15);
        sViewsWithIds.put(R.id.file_pdf, 16);
        sViewsWithIds.put(R.id.file_power_point, 17);
    }

    private final RelativeLayout mboundView0;

    public DialogFilteringBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 18 is the highest slot, 17, plus one for the root. A smaller count would leave no room
        // for the last mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private DialogFilteringBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's order, not slot order. fileExcel is slot 13 but comes
        // before fileImage at 14, and fileWord, slot 12, comes last of the file buttons.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (View) bindings[10]
                , (TextView) bindings[11]
                , (ImageButton) bindings[13]
                , (ImageButton) bindings[14]
                , (ImageButton) bindings[16]
                , (ImageButton) bindings[17]
                , (ImageButton) bindings[15]
                , (ImageButton) bindings[12]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (Button) bindings[8]
                , (Button) bindings[7]
                , (LinearLayout) bindings[6]
                , (Button) bindings[9]
                , (TextView) bindings[5]
                , (RelativeLayout) bindings[1]
        );
        // Slot 0 is the root of the tree, which has no entry in the table.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer set every bit, so the flags drop to 0x1 and the first
        // rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The rebind is requested after the lock is released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // A set bit means a rebind is still pending between invalidateAll and the next
        // executeBindings.
        synchronized (this) {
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
        // Nothing is pushed into views. After this, hasPendingBindings returns false until
        // invalidateAll runs again.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
