/*
 * Builds the settings screen: it shows the app version, user id and session days left, offers
 * sign-out and market choice, and keeps three per-user switches in the "settingpref" preferences.
 * onCreateView loads each switch from preferences and pushes the large-tiles and mobile-download
 * values into their managers before any listener is attached. onCheckedChanged then writes every
 * later change back and passes it on. The sticky login event reads the update-upon-login switch to
 * either schedule a full module update after three seconds or stop all modules, so it depends on
 * the binding created in onCreateView.
 */
package com.evtanor.mobox.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.evtanor.mobox.App;
import com.evtanor.mobox.R;
import com.evtanor.mobox.business.document.ModuleDownloadManager;
import com.evtanor.mobox.business.event.EventManager;
import com.evtanor.mobox.business.security.SecurityManager;
import com.evtanor.mobox.business.settings.AppSettingsManager;
import com.evtanor.mobox.data.event.login.UpdateAllModulesUponLoginEvent;
import com.evtanor.mobox.data.event.market.MarketChangeEvent;
import com.evtanor.mobox.data.event.notifications.ClearNotificationsEvent;
import com.evtanor.mobox.data.event.services.RefreshLargeTilesEvent;
import com.evtanor.mobox.data.local.DatabaseHelper;
import com.evtanor.mobox.databinding.FragmentSettingsBinding;
import com.evtanor.mobox.ui.base.BaseFragment;
import com.evtanor.mobox.ui.login.LoginActivity;
import com.evtanor.mobox.ui.market.MarketDialog;
import com.evtanor.mobox.utils.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment used to represent settings page
 */
public class SettingsFragment extends BaseFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener{
    /**
     * Set in onCreateView and read later by the click, switch and event handlers, so none of those
     * may run before the view is created.
     */
    private FragmentSettingsBinding mBinding;
    /**
     * Passed as the source tag when this fragment publishes market and large-tiles events.
     */
    private static final String TAG = "SettingsFragment";

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings, container, false);

        mBinding.sevUserControlsAppName.setTitle(getString(R.string.app_name));
        mBinding.sevUserControlsAppName.setValue(Utils.getApplicationVersion(getContext()));

        mBinding.sevUserControlsUser.setValue(SecurityManager.getInstance().getUserId());
        // The session time is both the plural selector and the formatted number, so a value of 1
        // picks the singular form and 3 picks the plural form showing "3".
        mBinding.sevUserControlsTimeLeft.setValue(getResources().getQuantityString(R.plurals.days_left,
                SecurityManager.getInstance().sessionTimeLeft(),
                SecurityManager.getInstance().sessionTimeLeft()));

        mBinding.btUserControlsSignOut.setOnClickListener(this);

        // Market choice needs two or more markets; otherwise the row is hidden and gets no click
        // listener, so onClick never sees it.
        if(SecurityManager.getInstance().getUserMarkets().size() > 1){
            if (SecurityManager.getInstance().getSelectedMarket() != null) {
                mBinding.sevMarketSelection.setValue(
                        Utils.getString(getContext(),SecurityManager.getInstance().getSelectedMarket()));
            }
            mBinding.sevMarketSelection.setOnClickListener(this);
        }
        else{
            mBinding.sevMarketSelection.setVisibility(View.GONE);
        }

        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("settingpref", Context.MODE_PRIVATE);
        if(sharedPreferences != null){
            String userName = sharedPreferences.getString("userName","");
            // Keys are prefixed with the stored user name, so each user keeps their own switches;
            // user "u1" reads "u1_largeTitles". A missing key defaults to off.
            boolean switchLargeTiles = sharedPreferences.getBoolean(userName+"_largeTitles", false);
            mBinding.switchLargeTiles.setChecked(switchLargeTiles);
            // Pushes the stored value to the manager so the tile layout matches the switch before
            // the user touches it.
            AppSettingsManager.getInstance().setLargeTiles(switchLargeTiles);

            boolean switchUpdateUponLogin = sharedPreferences.getBoolean(userName+"_UpdateUponLogin", false);
            mBinding.switchUpdateUponLogin.setChecked(switchUpdateUponLogin);

            boolean switchDownloadWithMobile = sharedPreferences.getBoolean(userName+"_DownloadWithMobile", false);
            mBinding.switchDownloadWithMobile.setChecked(switchDownloadWithMobile);
            ModuleDownloadManager.getInstance().setDownloadWithMobile(switchDownloadWithMobile);

        }

        // Listeners are attached only after the stored values are applied; attached earlier, each
        // setChecked above would call onCheckedChanged, rewrite the same value and publish a
        // needless refresh event.
        mBinding.switchLargeTiles.setOnCheckedChangeListener(this);
        mBinding.switchUpdateUponLogin.setOnCheckedChangeListener(this);
        mBinding.switchDownloadWithMobile.setOnCheckedChangeListener(this);
        // Replaces the downloads fragment that the child manager restores with a recreated view.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.module_download_content, ModulesDownloadFragment.newInstance())
                .commit();

        // Pairs with unregisterEvents in onDestroy.
        registerEvents();

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Database rows are cleared before the event is published, so anything reacting to
        // ClearNotificationsEvent already sees the cleared state.
        mBinding.clearNotifications.setOnClickListener(v -> {
            DatabaseHelper.getNewFileNotificationsDao().deleteAllNewFileNotifications();
            DatabaseHelper.getNewFileNotificationsDao().setModifiedNotificationsCleared();
            EventManager.publishEvent("", new ClearNotificationsEvent());
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_user_controls_sign_out:
                // Logs out first, then lets the application reset its own state, then opens the
                // login screen; finishing the host activity keeps Back from returning to a
                // signed-out settings page.
                SecurityManager.getInstance().logout();

                App.getInstance().onLogout();

                startActivity(new Intent(getContext(), LoginActivity.class));
                getActivity().finish();
                break;
            case R.id.sev_market_selection:
                MarketDialog marketDialog = new MarketDialog();
                // Runs only when the dialog is validated: the row shows the newly selected market,
                // then MarketChangeEvent tells listeners to reload.
                marketDialog.setOnValidateListener(() -> {
                    mBinding.sevMarketSelection.setValue(Utils.getString(getContext(), SecurityManager.getInstance().getSelectedMarket()));
                    EventManager.publishEvent(TAG,new MarketChangeEvent());
                });
                marketDialog.show(getChildFragmentManager(), "Market_Dialog");
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Preferences and user name are read again on every change, so the key matches whichever
        // user name is stored at that moment.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("settingpref", Context.MODE_PRIVATE);
        String userName = sharedPreferences.getString("userName","");
        SharedPreferences.Editor editor = sharedPreferences.edit();
        switch(buttonView.getId()){
            case R.id.switch_large_tiles:
                editor.putBoolean(userName+"_largeTitles", isChecked);
                // commit writes synchronously, so the value is on disk before the manager is
                // updated and the refresh event goes out.
                editor.commit();
                AppSettingsManager.getInstance().setLargeTiles(isChecked);
                // The manager is updated before the event, so views refreshing on
                // RefreshLargeTilesEvent read the new setting.
                EventManager.publishEvent(TAG,new RefreshLargeTilesEvent());
                break;
            case R.id.switch_update_upon_login:
                editor.putBoolean(userName+"_UpdateUponLogin", isChecked);
                // Only stored here; the value takes effect through the switch state when
                // UpdateAllModulesUponLoginEvent arrives.
                editor.commit();
                break;
            case R.id.switch_download_with_mobile:
                editor.putBoolean(userName+"_DownloadWithMobile", isChecked);
                editor.commit();
                ModuleDownloadManager.getInstance().setDownloadWithMobile(isChecked);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        unregisterEvents();
    }

    //Update upon login
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateAllModulesUponLoginEvent event) {
        // Taken once per login, so a Settings page made later does not update everything again.
        EventBus.getDefault().removeStickyEvent(event);
        // The switch mirrors the stored "_UpdateUponLogin" preference, since onCreateView loads it
        // and the listener saves every change.
        if(mBinding.switchUpdateUponLogin.isChecked()){
            //Wait before starting the module updates, without blocking the main thread
            new Handler().postDelayed(ModulesDownloadFragment::updateAllModules, 3000);
        }
        else{
            ModulesDownloadFragment.stopAllModules();
        }
    }
}
