/*
 * Concrete binding for fragment_settings: a static table gives each view id a slot, mapBindings
 * walks the inflated tree and fills an array by those slots, and the private constructor hands
 * nine slots to the parent's typed fields and keeps the ScrollView root. The layout declares no
 * variables, so the dirty flag only records whether a binding pass is pending, and executeBindings
 * just clears it.
 */
package com.evtanor.mobox.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.Switch;

import com.evtanor.mobox.R;
import com.evtanor.mobox.ui.settings.view.SettingsEntryView;

public class FragmentSettingsBindingImpl extends FragmentSettingsBinding {

    //region VARS
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keys are view ids and values are slot indexes; each index must be unique and lower than the
     * array size given to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Stays -1 only until the constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;
    private final ScrollView mboundView0;
    //endregion

    //region getSparseIntArray static
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sev_user_controls_app_name, 1);
        sViewsWithIds.put(R.id.sev_user_controls_user, 2);
        sViewsWithIds.put(R.id.sev_user_controls_time_left, 3);
        sViewsWithIds.put(R.id.sev_market_selection, 4);
        sViewsWithIds.put(R.id.bt_user_controls_sign_out, 5);
        sViewsWithIds.put(R.id.switch_large_tiles, 6);
        sViewsWithIds.put(R.id.switch_update_upon_login, 7);
        sViewsWithIds.put(R.id.switch_download_with_mobile, 8);
        sViewsWithIds.put(R.id.clear_notifications, 9);
    }
    //endregion

    //region Constructors
    public FragmentSettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 10 slots: the root at 0 and the nine mapped views at 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the parent constructor's parameter order, not slot order: slot 5, the
        // sign-out button, comes first and slot 9, the clear-notifications button, second.
        super(bindingComponent, root, 0,
                (Button) bindings[5],
                (Button) bindings[9],
                (SettingsEntryView) bindings[4],
                (SettingsEntryView) bindings[1],
                (SettingsEntryView) bindings[3],
                (SettingsEntryView) bindings[2],
                (Switch) bindings[8],
                (Switch) bindings[6],
                (Switch) bindings[7]);
        // The root has no entry in sViewsWithIds yet still fills slot 0.
        this.mboundView0 = (ScrollView) bindings[0];
        // The root's tag is cleared before setRootTag attaches this binding to it.
        this.mboundView0.setTag(null);
        this.setRootTag(root);

        this.invalidateAll();
    }
    //endregion

    //region Overrides
    public void invalidateAll() {
        synchronized (this) {
            // No variables exist, so the flag only records that a binding pass is pending.
            this.mDirtyFlags = 1L;
        }

        // requestRebind schedules a binding pass instead of calling executeBindings at once.
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings pass, and again after each
            // invalidateAll.
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable as handled while storing nothing.
        return true;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass, since no expression binds any view.
            this.mDirtyFlags = 0L;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, as the parent got 0 of them, so no field change ever
        // asks for a rebind.
        return false;
    }
    //endregion
}
