package com.evtanor.mobox.ui.base;

import android.support.v4.app.Fragment;
import android.util.Log;

import org.greenrobot.eventbus.EventBus;

/**
 * A base {@link android.support.v4.app.Fragment} class for extending purposes.
 */
public class BaseFragment extends Fragment {
    private final String TAG = getClass().getSimpleName();

    /**
     * Register the classes with EventBus
     */
    protected void registerEvents() {
        Log.i(TAG, "--> registerEvents <--");
        // Registration must be paired with unregisterEvents, or the bus keeps a reference to the
        // fragment.
        EventBus.getDefault().register(this);
    }

    /**
     * Disable registration for events
     */
    protected void unregisterEvents() {
        Log.i(TAG, "--> unregisterEvents <--");
        EventBus.getDefault().unregister(this);
    }
}
