/*
 * Login screen that takes a user ID and password. A login tap first checks whether that user has
 * agreed to the terms. If not, it opens the terms dialog, whose answer comes back as an event to
 * onEvent. Authentication runs asynchronously: failure shows the error message. Success may first
 * show a market selection dialog, then opens MainActivity, saves the user name, publishes a sticky
 * login event and finishes this screen.
 */
package com.evtanor.mobox.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.evtanor.mobox.App;
import com.evtanor.mobox.R;
import com.evtanor.mobox.business.event.EventManager;
import com.evtanor.mobox.business.security.MarketCallback;
import com.evtanor.mobox.business.security.SecurityCallback;
import com.evtanor.mobox.business.security.SecurityManager;
import com.evtanor.mobox.business.settings.AppSettingsManager;
import com.evtanor.mobox.data.analytics.AnalyticsManagerFactory;
import com.evtanor.mobox.data.event.login.TermsAndConditionsClickEvent;
import com.evtanor.mobox.data.event.login.UpdateAllModulesUponLoginEvent;
import com.evtanor.mobox.databinding.ActivityLoginBinding;
import com.evtanor.mobox.ui.base.BaseActivity;
import com.evtanor.mobox.ui.main.MainActivity;
import com.evtanor.mobox.ui.market.MarketDialog;
import com.evtanor.mobox.utils.Utils;

import org.greenrobot.eventbus.Subscribe;

public class LoginActivity extends BaseActivity {
    private ActivityLoginBinding mBinding;
    /**
     * Built from the runtime class name. It is used both for logging and as the sender tag when
     * publishing the login event.
     */
    private final String TAG = getClass().getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        // Registers this activity as the layout's handler object, which is how the layout reaches
        // onClickLogin.
        mBinding.setHandlers(this);
        // Load the logo scaled to fit the image view.
        Picasso.with(App.getInstance().getContext())
                .load(R.drawable.im_launch)
                .fit()
                .centerInside()
                .into(mBinding.loginImage);
        //Initializing disclaimer text.
        initDisclaimer();
        if (AnalyticsManagerFactory.isTrackingEnabled()) {
            AnalyticsManagerFactory.get().trackState("Login Screen");
        }
    }

    @Override
    public void onBackPressed() {
        // Closes this activity and those below it in the task that share its affinity, so back
        // does not return to an earlier screen such as the launch screen.
        finishAffinity();
    }

    /**
     * Listen the Login button click and perform the operations
     *
     * @param view Login button.
     */
    public void onClickLogin(View view) {
        final InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        // The keyboard is hidden before validation so it does not cover the progress bar or the
        // error toast.
        imm.hideSoftInputFromWindow(mBinding.getRoot().getWindowToken(), 0);
        // If either field is empty, nothing happens and no message is shown.
        if (!TextUtils.isEmpty(mBinding.etUserId.getText()) && !TextUtils.isEmpty(mBinding.etPassword.getText())) {
            // From here the bar is hidden again on authentication failure, on declining the terms,
            // or in startMainActivity.
            mBinding.progressBar.setVisibility(View.VISIBLE);
            if (AnalyticsManagerFactory.isTrackingEnabled()) {
                ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                // A network that is still connecting counts as online for the analytics event.
                boolean isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
                AnalyticsManagerFactory.get().trackAction(isConnected ? "Logged In Online" : "Logged In Offline");
            }
            // Agreement is looked up per user ID, so a different ID on the same device can still
            // get the terms dialog.
            if (SecurityManager.getInstance().getAgreedTermsAndConditions(mBinding.etUserId.getText().toString())) {
                authenticate();
            } else {
                showTermsAndConditions();
            }
        }
    }

    /**
     * Authenticate the user with the entered user id and password
     */
    private void authenticate() {
        SecurityManager.getInstance().authenticate(mBinding.etUserId.getText().toString(), mBinding.etPassword.getText().toString(), new SecurityCallback() {
            @Override
            public void onSuccess() {
                // If a market is already selected, the user goes straight to the main screen.
                if (SecurityManager.getInstance().getSelectedMarket() == null) {
                    //If more than one market, display dialog and allow the User for market selection.
                    if (SecurityManager.getInstance().getUserMarkets().size() > 1) {
                        MarketDialog marketDialog = new MarketDialog();
                        marketDialog.setOnValidateListener(new MarketCallback() {
                            @Override
                            public void onValidation() {
                                // Navigation waits until the dialog reports a valid market choice.
                                startMainActivity();
                            }
                        });
                        marketDialog.show(getSupportFragmentManager(), "Market_Dialog");
                    } else {
                        startMainActivity();
                    }
                } else {
                    startMainActivity();
                }
            }

            /**
             * Authentication failed, display the failure message.
             * @param errorMsg Error message
             */
            @Override
            public void onFail(String errorMsg) {
                Toast.makeText(getApplicationContext(), errorMsg, Toast.LENGTH_LONG).show();
                // The bar is hidden so the user can correct the input and try again.
                mBinding.progressBar.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * Start Main Activity
     */
    private void startMainActivity() {
        Intent mainIntent = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(mainIntent);
        mBinding.progressBar.setVisibility(View.INVISIBLE);
        // Save the user name in the preferences
        SharedPreferences prefs = getSharedPreferences("settingpref", MODE_PRIVATE);
        if (prefs != null) {
            SharedPreferences.Editor prefEditor = prefs.edit();
            prefEditor.putString("userName", mBinding.etUserId.getText().toString());
            prefEditor.commit();
        }

        //Login succeeded, publish the event so all modules update.
        EventManager.publishStickyEvent(TAG, new UpdateAllModulesUponLoginEvent());
        // Finishing removes the login screen from the back stack, so back from the main screen
        // does not return here.
        finish();
    }

    /**
     * Display terms and conditions details
     */
    private void showTermsAndConditions() {
        final TermsAndConditionsDialogFragment termsAndConditionsDialogFragment = new TermsAndConditionsDialogFragment();
        termsAndConditionsDialogFragment.show(getSupportFragmentManager(), "terms_and_conditions_dialog");
    }

    /**
     * Set disclaimer text and colors
     */
    private void initDisclaimer() {
        // The colors and the disclaimer come from app settings. Any value that is null leaves the
        // layout's default in place.
        String bckgClr = AppSettingsManager.getInstance().getAppSettings().getUi().getDisclaimerBackgroundColor();
        String textClr = AppSettingsManager.getInstance().getAppSettings().getUi().getDisclaimerTextColor();
        String disclaimer = AppSettingsManager.getInstance().getAppSettings().getSecurity().getDisclaimer();
        if (bckgClr != null) {
            mBinding.tvDisclaimer.setBackgroundColor(Utils.getColor(this, bckgClr));
            mBinding.tvDisclaimerDataProtection.setBackgroundColor(Utils.getColor(this, bckgClr));
        }
        if (textClr != null) {
            mBinding.tvDisclaimer.setTextColor(Utils.getColor(this, textClr));
            mBinding.tvDisclaimerDataProtection.setTextColor(Utils.getColor(this, textClr));
        }
        if (disclaimer != null) {
            // The disclaimer setting is resolved through Utils to a string resource id rather than
            // shown as literal text.
            int disclaimerId = Utils.getStringResourceId(disclaimer);
            mBinding.tvDisclaimer.setText(disclaimerId);
        }
    }

    /**
     * Receive event from {@link TermsAndConditionsDialogFragment}
     *
     * @param event Actual event to be processed
     */
    @Subscribe
    public void onEvent(TermsAndConditionsClickEvent event) {
        Log.d(TAG, "Received event " + event.getName());
        if (event.isAccepted()) {
            // Authentication starts before the agreement is recorded. The agreement is recorded
            // against the user ID currently in the field.
            authenticate();
            SecurityManager.getInstance().setAgreedTermsAndConditions(mBinding.etUserId.getText().toString());
            if (AnalyticsManagerFactory.isTrackingEnabled()) {
                AnalyticsManagerFactory.get().trackState("usersAgreedToTerms");
            }
        } else {
            // Declining only hides the progress bar; no authentication is attempted.
            mBinding.progressBar.setVisibility(View.INVISIBLE);
        }
    }
}
