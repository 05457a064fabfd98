/*
 * Logs each event with its publisher's tag and the event's class name, then posts it on EventBus's
 * default bus, either plainly or as sticky.
 */
package com.evtanor.mobox.business.event;

import android.util.Log;

import com.evtanor.mobox.data.event.Event;

import org.greenrobot.eventbus.EventBus;

/**
 * Publishes events on EventBus's default bus; callable from any thread.
 */
public class EventManager {

    private static final String TAG = "EventManager";

    public static void publishEvent(String tag, Event event) {
        Log.d(TAG, tag + " publishes " + event.getName());
        EventBus.getDefault().post(event);
    }

    public static void publishStickyEvent(String tag, Event event) {
        Log.d(TAG, tag + " publishes sticky " + event.getName());
        // EventBus also keeps a sticky event as the latest one of its class, so a subscriber that
        // registers later still receives it.
        EventBus.getDefault().postSticky(event);
    }
}
