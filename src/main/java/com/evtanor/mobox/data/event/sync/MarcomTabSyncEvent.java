/*
 * Event that carries one MarcomTab, set once by the constructor and returned unchanged by
 * getMarcomTab.
 */
package com.evtanor.mobox.data.event.sync;

import com.evtanor.mobox.data.event.Event;
import com.evtanor.mobox.data.model.marcom.MarcomTab;

public class MarcomTabSyncEvent extends Event {

    private MarcomTab mMarcomTab;

    public MarcomTabSyncEvent(MarcomTab marcomTab) {
        this.mMarcomTab = marcomTab;
    }

    public MarcomTab getMarcomTab() {
        return mMarcomTab;
    }
}
