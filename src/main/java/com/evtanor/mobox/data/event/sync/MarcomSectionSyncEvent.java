/*
 * Event that carries one MarcomSection, set once by the constructor and returned unchanged by
 * getMarcomSection.
 */
package com.evtanor.mobox.data.event.sync;

import com.evtanor.mobox.data.event.Event;
import com.evtanor.mobox.data.model.marcom.MarcomSection;

public class MarcomSectionSyncEvent extends Event {

    private MarcomSection mMarcomSection;

    public MarcomSectionSyncEvent(MarcomSection marcomSection) {
        this.mMarcomSection = marcomSection;
    }

    public MarcomSection getMarcomSection() {
        return mMarcomSection;
    }
}
