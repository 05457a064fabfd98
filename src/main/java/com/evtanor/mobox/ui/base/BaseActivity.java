package com.evtanor.mobox.ui.base;

import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.evtanor.mobox.data.event.DefaultNoEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * A base activity that is registered with EventBus while it is started.
 */
public class BaseActivity extends AppCompatActivity {
    private final String TAG = getClass().getSimpleName();

    @Override
    protected void onStart() {
        super.onStart();
        registerEvents();
    }

    @Override
    protected void onStop() {
        unregisterEvents();
        super.onStop();
    }

    /**
     * Register the classes with EventBus
     */
    protected void registerEvents() {
        Log.i(TAG, "--> registerEvents <--");
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Disable registration for events
     */
    protected void unregisterEvents() {
        Log.i(TAG, "--> unregisterEvents <--");
        EventBus.getDefault().unregister(this);
    }

    /**
     * The toolbar's up arrow returns to the screen that opened this one, as the back key does.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * EventBus refuses a subscriber without any @Subscribe method; this one serves activities that
     * have none of their own.
     */
    @Subscribe
    public void onEvent(DefaultNoEvent event) {
    }
}
