/*
 * Fieldless parent class that both the Wifi and mobile connection events extend.
 */
package com.evtanor.mobox.data.event.network;

import com.evtanor.mobox.data.event.Event;

public class InternetConnectionEnabledEvent extends Event {

    public InternetConnectionEnabledEvent() {

    }

}
