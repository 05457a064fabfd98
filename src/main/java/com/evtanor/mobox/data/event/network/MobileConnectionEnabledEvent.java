/*
 * Adds no data to InternetConnectionEnabledEvent; only this subclass type marks the mobile case.
 */
package com.evtanor.mobox.data.event.network;

public class MobileConnectionEnabledEvent extends InternetConnectionEnabledEvent {

    public MobileConnectionEnabledEvent() {

    }

}
