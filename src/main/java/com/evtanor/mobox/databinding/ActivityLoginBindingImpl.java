/*
 * Concrete login binding whose one binding sets the login button's click listener from the
 * handlers variable. setHandlers stores the activity, sets a dirty bit and requests a rebind.
 * executeBindings then reads and clears the flags and, when handlers or everything changed,
 * installs a reused listener that forwards clicks to LoginActivity.onClickLogin.
 */
package com.evtanor.mobox.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evtanor.mobox.BR;
import com.evtanor.mobox.R;
import com.evtanor.mobox.ui.login.LoginActivity;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    //region VARS
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private OnClickListenerImpl mHandlersOnClickLoginAndroidViewViewOnClickListener;
    private long mDirtyFlags = -1L;
    //endregion

    //region getSparseIntArray static
    static {
        sIncludes = null;
        // btLogin (slot 1) and the root ConstraintLayout (slot 0) have no entry here; they are the
        // two views whose tags the constructor clears after mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loginImage, 2);
        sViewsWithIds.put(R.id.disclaimerLayout, 3);
        sViewsWithIds.put(R.id.tvDisclaimer, 4);
        sViewsWithIds.put(R.id.tvDisclaimerDataProtection, 5);
        sViewsWithIds.put(R.id.loginBox, 6);
        sViewsWithIds.put(R.id.etUserId, 7);
        sViewsWithIds.put(R.id.etPassword, 8);
        sViewsWithIds.put(R.id.progressBar, 9);
    }
    //endregion

    //region Constructors
    public ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 10 slots: the root, the login button and the eight views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageButton) bindings[1], (LinearLayout) bindings[3],
                (EditText) bindings[8], (EditText) bindings[7],
                (LinearLayout) bindings[6], (ImageView) bindings[2],
                (ProgressBar) bindings[9], (ConstraintLayout) bindings[0],
                (TextView) bindings[4], (TextView) bindings[5]);
        this.btLogin.setTag(null);
        this.rlSplashScreen.setTag(null);
        this.setRootTag(root);

        this.invalidateAll();
    }
    //endregion

    //region Overrides
    public void invalidateAll() {
        synchronized (this) {
            // Bit value 2 means everything is dirty and bit value 1 means handlers changed;
            // executeBindings tests both at once with the mask 3.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.handlers == variableId) {
            this.setHandlers((LoginActivity) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setHandlers(@Nullable LoginActivity handlers) {
        this.mHandlers = handlers;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        // Notifies listeners of the handlers property, then requestRebind schedules a pass of
        // executeBindings instead of running it at once.
        this.notifyPropertyChanged(BR.handlers);
        super.requestRebind();
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Copying and then clearing under the lock means a setHandlers call during this pass
            // sets fresh bits, which a later pass handles.
            this.mDirtyFlags = 0;
        }
        android.view.View.OnClickListener handlersOnClickLoginAndroidViewViewOnClickListener = null;
        com.evtanor.mobox.ui.login.LoginActivity handlers = this.mHandlers;


        // Example: right after construction the flags are 2, and 2 & 3 is nonzero, so the listener
        // is recomputed; with handlers still null it stays null. After setHandlers the flags gain
        // 1 and the test passes again.
        if ((dirtyFlags & 3L) != 0L) {
            if (handlers != null) {

                // One listener object is created and reused; later passes only swap its target
                // activity.
                if (this.mHandlersOnClickLoginAndroidViewViewOnClickListener == null) {
                    this.mHandlersOnClickLoginAndroidViewViewOnClickListener = new ActivityLoginBindingImpl.OnClickListenerImpl();
                }

                handlersOnClickLoginAndroidViewViewOnClickListener = this.mHandlersOnClickLoginAndroidViewViewOnClickListener.setValue(handlers);
            }
        }


        if ((dirtyFlags & 3L) != 0L) {
            // Runs even when the listener is null, so clearing handlers removes the previous click
            // listener from the button.
            this.btLogin.setOnClickListener(handlersOnClickLoginAndroidViewViewOnClickListener);
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    //endregion

    //region OnClickListenerImpl
    public static class OnClickListenerImpl implements View.OnClickListener {

        private LoginActivity value;

        public ActivityLoginBindingImpl.OnClickListenerImpl setValue(LoginActivity value) {
            this.value = value;
            // Returns null when given null, so a missing activity leaves the button without a
            // listener rather than with one that has no target.
            return this.value == null ? null : this;
        }

        public void onClick(View view) {
            this.value.onClickLogin(view);
        }
    }
    //endregion
}
