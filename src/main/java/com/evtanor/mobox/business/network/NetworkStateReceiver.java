/*
 * Broadcast receiver that, on each broadcast it gets, reads the current connected network through
 * NetworkManager and publishes exactly one of three events: no network, Wi-Fi or mobile.
 */
package com.evtanor.mobox.business.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.evtanor.mobox.business.event.EventManager;
import com.evtanor.mobox.data.event.network.MobileConnectionEnabledEvent;
import com.evtanor.mobox.data.event.network.NoNetworkConnectionEvent;
import com.evtanor.mobox.data.event.network.WifiConnectionEnabledEvent;

/**
 * Publishes the connection events when connectivity changes.
 */
public class NetworkStateReceiver extends BroadcastReceiver {

    private static final String TAG = "NetworkStateReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Uses the receiver's own Context instead of the application instance; the helper has
        // already turned a not-connected network into null.
        NetworkInfo info = NetworkManager.getActiveNetworkInfo(context);
        if (info == null) {
            EventManager.publishEvent(TAG, new NoNetworkConnectionEvent());
        } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            EventManager.publishEvent(TAG, new WifiConnectionEnabledEvent());
        } else {
            // Every connected type other than Wi-Fi, for example ethernet, is reported here as a
            // mobile connection.
            EventManager.publishEvent(TAG, new MobileConnectionEnabledEvent());
        }
    }
}
