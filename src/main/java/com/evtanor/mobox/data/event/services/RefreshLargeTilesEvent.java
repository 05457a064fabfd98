/*
 * Fieldless Event subclass whose class alone carries the message.
 */
package com.evtanor.mobox.data.event.services;

import com.evtanor.mobox.data.event.Event;

public class RefreshLargeTilesEvent extends Event {

    public RefreshLargeTilesEvent() {

    }

}
