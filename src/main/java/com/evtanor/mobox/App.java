/*
 * Application subclass that, at startup, sets up crash reporting, analytics and push
 * notifications, and then refreshes remote configuration and images whenever the app returns to
 * the foreground. The Foreground listener callbacks pair up: coming to the foreground registers
 * the connectivity receiver and the EventBus subscription, and going to the background removes
 * both. The foreground refresh runs on a new thread and is throttled by
 * lastTimeCheckedRemoteConfiguration and minTimeToNextChecking. The InternetConnectionEnabledEvent
 * handler runs the same refresh without the throttle check. Both paths pass onNewSettingsListener,
 * which rebuilds analytics from whatever settings arrive.
 */
package com.evtanor.mobox;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.text.TextUtils;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.microsoft.appcenter.AppCenter;
import com.microsoft.appcenter.analytics.Analytics;
import com.microsoft.appcenter.crashes.Crashes;
import com.onesignal.OneSignal;
import com.evtanor.mobox.business.network.NetworkManager;
import com.evtanor.mobox.business.network.NetworkStateReceiver;
import com.evtanor.mobox.business.settings.AppSettingsManager;
import com.evtanor.mobox.business.sync.RemoteConfigurationSyncDataManager;
import com.evtanor.mobox.data.analytics.AnalyticsManagerFactory;
import com.evtanor.mobox.data.event.network.InternetConnectionEnabledEvent;
import com.evtanor.mobox.data.model.appsetings.AppSettings;
import com.evtanor.mobox.utils.Constants;
import com.evtanor.mobox.utils.Foreground;
import com.evtanor.mobox.utils.Utils;

import io.fabric.sdk.android.Fabric;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class App extends Application implements Foreground.Listener {

    private static String TAG = "App";

    private static App instance;
    private Context context;
    private AppSettingsManager appSettingsManager;
    private File configurationJson;
    /**
     * Throttle window of 1000 * 60 * 5 = 300000 ms; foreground refreshes closer together than this
     * are skipped.
     */
    private long minTimeToNextChecking = 1000 * 60 * 5; // 5 min
    /**
     * Zero lets the first foreground pass with network always clear the throttle; onLogout sets it
     * back to zero.
     */
    private long lastTimeCheckedRemoteConfiguration = 0;
    /**
     * Analytics is always reset first, so settings with analytics disabled leave it reset and not
     * re-initialised.
     */
    private AppSettingsManager.OnNewSettingsListener onNewSettingsListener = new AppSettingsManager.OnNewSettingsListener() {
        @Override
        public void onNewSettings(AppSettings appSettings) {
            AnalyticsManagerFactory.reset();
            if (appSettings.getGeneralSettings().isAnalyticsEnabled()) {
                AnalyticsManagerFactory.init(App.this);
            }
        }
    };

    /**
     * Set in onCreate, so this returns null before the application has been created.
     */
    public static App getInstance() {
        return instance;
    }

    public Context getContext() {
        return context;
    }

    private final NetworkStateReceiver networkStateReceiver = new NetworkStateReceiver();
    private IntentFilter connectivityFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);

    @Override
    public void onCreate() {
        super.onCreate();
        Fabric.with(new Fabric.Builder(this)
                .kits(new Crashlytics())
                .debuggable(true) // Enables Crashlytics debugger
                .build());
        instance = this;
        context = getApplicationContext();
        File mydocsPath = Utils.getMydocsPath();
        if (!mydocsPath.exists()){
            mydocsPath.mkdirs();
        }
        appSettingsManager = AppSettingsManager.getInstance();
        // Whether this file exists decides if a configuration download is forced without asking
        // the sync manager.
        configurationJson = new File(Utils.getMoBoxPath() + "/Mobox_Admin_Config/mobox.json");
        if (appSettingsManager.getAppSettings().getGeneralSettings().isAnalyticsEnabled()) {
            AnalyticsManagerFactory.init(this);
        }
        // App Center starts only when secret settings exist and hold a non-empty release key.
        if (appSettingsManager.getAppSettings().getSecretSettings() != null &&
                !TextUtils.isEmpty(appSettingsManager.getAppSettings().getSecretSettings().getAppCenterReleaseKey())) {
            AppCenter.start(this, appSettingsManager.getAppSettings().getSecretSettings().getAppCenterReleaseKey(),
                    Analytics.class, Crashes.class);
        }
        // init must come before get(); after this the foreground and background callbacks drive
        // receiver and event registration.
        Foreground.init(this);
        Foreground.get().addListener(this);
        initOnesignal();
    }

    private void initOnesignal() {
        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();
    }

    @Override
    public void onBecameForeground() {
        // Must stay paired with the unregisterReceiver call in onBecameBackground, because Android
        // throws when unregistering a receiver that is not registered.
        registerReceiver(networkStateReceiver, connectivityFilter);
        registerEvents();
        new Thread(() -> {
            if (isNetworkAvailable()) {
                // Example: if the last check was at 1,000,000 ms, a return at 1,200,000 is skipped
                // and one at 1,300,001 runs.
                if (System.currentTimeMillis() > lastTimeCheckedRemoteConfiguration + minTimeToNextChecking) {
                    lastTimeCheckedRemoteConfiguration = System.currentTimeMillis();
                    // Short-circuit order means the up-to-date check only runs when the local file
                    // exists; a missing file always triggers a download.
                    if (!configurationJson.exists() || !RemoteConfigurationSyncDataManager.getInstance().checkConfigurationUpToDate())
                        appSettingsManager.downloadRemoteConfiguration(onNewSettingsListener);
                    // Images are fetched on every pass that clears the throttle, even when the
                    // configuration was already current.
                    RemoteConfigurationSyncDataManager.getInstance().downloadImages(Constants.IMAGES_FOLDER);
                }
            }
        }).start();
    }

    @Override
    public void onBecameBackground() {
        unregisterEvents();
        unregisterReceiver(networkStateReceiver);
    }

    /**
     * Clearing the timestamp makes the next foreground pass with network refresh at once.
     */
    public void onLogout() {
        lastTimeCheckedRemoteConfiguration = 0;
    }

    /**
     * Connect events and EventBus event-listener
     */
    private void registerEvents() {
        Log.i(TAG, "--> registerEvents <--");
        // The guard makes repeated foreground calls harmless; EventBus rejects registering the
        // same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Disconnect events and EventBus event-listener
     */
    private void unregisterEvents() {
        Log.i(TAG, "--> unregisterEvents <--");
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Delivered only while registered, between foreground and background. It skips the throttle
     * but still records the time, so a foreground return within five minutes does not repeat the
     * refresh.
     */
    @Subscribe
    public void onEvent(InternetConnectionEnabledEvent event) {
        new Thread(() -> {
            lastTimeCheckedRemoteConfiguration = System.currentTimeMillis();
            if (!configurationJson.exists() || !RemoteConfigurationSyncDataManager.getInstance().checkConfigurationUpToDate())
                appSettingsManager.downloadRemoteConfiguration(onNewSettingsListener);
            RemoteConfigurationSyncDataManager.getInstance().downloadImages(Constants.IMAGES_FOLDER);
        }).start();
    }


    public boolean isNetworkAvailable() {
        return NetworkManager.getInstance().isNetworkAvailable();
    }
}
