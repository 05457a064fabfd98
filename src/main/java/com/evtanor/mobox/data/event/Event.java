package com.evtanor.mobox.data.event;

/**
 * Base of every event published on the bus.
 */
public class Event {

    public String getName() {
        return getClass().getSimpleName();
    }
}
