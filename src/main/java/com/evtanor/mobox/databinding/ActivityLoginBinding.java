/*
 * Abstract binding for the activity_login layout. It exposes ten views as final fields, including
 * the login button, user id and password inputs, progress bar, disclaimer texts and the containers
 * around them, plus a bindable LoginActivity handlers variable. Subclasses implement setHandlers,
 * and ActivityLoginBindingImpl uses it to route the login button's clicks to the activity. The
 * inflate overloads create the layout and the bind overloads wrap an existing view of it, with the
 * shorter ones passing DataBindingUtil.getDefaultComponent() to the deprecated ones.
 */
package com.evtanor.mobox.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evtanor.mobox.R;
import com.evtanor.mobox.ui.login.LoginActivity;

public abstract class ActivityLoginBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton btLogin;
    @NonNull
    public final LinearLayout disclaimerLayout;
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final EditText etUserId;
    @NonNull
    public final LinearLayout loginBox;
    @NonNull
    public final ImageView loginImage;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ConstraintLayout rlSplashScreen;
    @NonNull
    public final TextView tvDisclaimer;
    @NonNull
    public final TextView tvDisclaimerDataProtection;
    @Bindable
    protected LoginActivity mHandlers;

    /**
     * Several views share a type (two EditTexts, two LinearLayouts, two TextViews), so passing
     * them in the wrong order still compiles but binds the wrong view to each field.
     */
    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   ImageButton btLogin, LinearLayout disclaimerLayout, EditText etPassword,
                                   EditText etUserId, LinearLayout loginBox, ImageView loginImage,
                                   ProgressBar progressBar, ConstraintLayout rlSplashScreen,
                                   TextView tvDisclaimer, TextView tvDisclaimerDataProtection) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btLogin = btLogin;
        this.disclaimerLayout = disclaimerLayout;
        this.etPassword = etPassword;
        this.etUserId = etUserId;
        this.loginBox = loginBox;
        this.loginImage = loginImage;
        this.progressBar = progressBar;
        this.rlSplashScreen = rlSplashScreen;
        this.tvDisclaimer = tvDisclaimer;
        this.tvDisclaimerDataProtection = tvDisclaimerDataProtection;
    }

    //region Handlers
    public abstract void setHandlers(@Nullable LoginActivity handlers);

    @Nullable
    public LoginActivity getHandlers() {
        return mHandlers;
    }
    //endregion

    //region Inflate & Bind
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent and without attaching; the caller adds the returned root view
        // itself.
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, bindingComponent);
    }

    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view should be the root of an activity_login layout; the base result is cast to this
        // type.
        return (ActivityLoginBinding) bind(bindingComponent, view, R.layout.activity_login);
    }
    //endregion
}
