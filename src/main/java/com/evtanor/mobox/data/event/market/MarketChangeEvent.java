/*
 * Has no fields; receivers can tell it apart only by its type.
 */
package com.evtanor.mobox.data.event.market;

import com.evtanor.mobox.data.event.Event;

public class MarketChangeEvent extends Event {

    public MarketChangeEvent() {

    }

}
