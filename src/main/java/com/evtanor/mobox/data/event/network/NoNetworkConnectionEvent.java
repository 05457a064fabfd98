/*
 * Extends Event directly rather than InternetConnectionEnabledEvent, and holds no data.
 */
package com.evtanor.mobox.data.event.network;

import com.evtanor.mobox.data.event.Event;

public class NoNetworkConnectionEvent extends Event {

    public NoNetworkConnectionEvent() {

    }

}
