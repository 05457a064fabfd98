/*
 * Holds one MarcomTab that stays replaceable through its setter, like
 * DeleteOrModifiedNotificationForTabEvent, so the tab read later may differ from the one passed to
 * the constructor.
 */
package com.evtanor.mobox.data.event.notifications;

import com.evtanor.mobox.data.event.Event;
import com.evtanor.mobox.data.model.marcom.MarcomTab;

public class UpdateNotificationsInsideTabOnFileLevelEvent extends Event {

    private MarcomTab marcomTab;

    public UpdateNotificationsInsideTabOnFileLevelEvent(MarcomTab marcomTab) {
        this.marcomTab = marcomTab;
    }

    public MarcomTab getMarcomTab() {
        return marcomTab;
    }

    public void setMarcomTab(MarcomTab marcomTab) {
        this.marcomTab = marcomTab;
    }

}
