/*
 * Adds nothing to InternetConnectionEnabledEvent; only the subclass type marks the Wifi case.
 */
package com.evtanor.mobox.data.event.network;

public class WifiConnectionEnabledEvent extends InternetConnectionEnabledEvent {

    public WifiConnectionEnabledEvent() {

    }

}
