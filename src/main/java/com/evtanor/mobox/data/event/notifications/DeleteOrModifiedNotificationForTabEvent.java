/*
 * Carries one MarcomTab that is not final, so the setter can replace it after construction.
 */
package com.evtanor.mobox.data.event.notifications;

import com.evtanor.mobox.data.event.Event;
import com.evtanor.mobox.data.model.marcom.MarcomTab;

public class DeleteOrModifiedNotificationForTabEvent extends Event {

    private MarcomTab marcomTab;

    public DeleteOrModifiedNotificationForTabEvent(MarcomTab marcomTab) {
        this.marcomTab = marcomTab;
    }

    public MarcomTab getMarcomTab() {
        return marcomTab;
    }

    /**
     * Because of this setter, readers see whatever tab was set last, not necessarily the one
     * passed to the constructor.
     */
    public void setMarcomTab(MarcomTab marcomTab) {
        this.marcomTab = marcomTab;
    }

}
