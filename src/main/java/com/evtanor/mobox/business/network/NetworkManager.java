/*
 * Lazily created singleton that reports whether a connected network exists, using the application
 * context; its package-level helper also serves NetworkStateReceiver, which passes its own
 * Context.
 */
package com.evtanor.mobox.business.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.evtanor.mobox.App;

/**
 * Tells whether the device has a network connection.
 */
public class NetworkManager {

    private static NetworkManager instance;

    public static synchronized NetworkManager getInstance() {
        // getInstance is synchronized, so concurrent first calls still create only one instance.
        if (instance == null) {
            instance = new NetworkManager();
        }
        return instance;
    }

    public boolean isNetworkAvailable() {
        return getActiveNetworkInfo(App.getInstance()) != null;
    }

    static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // A network that is reported but not connected counts as none, so callers see either null
        // or a connected NetworkInfo.
        return info != null && info.isConnected() ? info : null;
    }
}
