/*
 * Carries a Tab rather than a MarcomTab, despite the field name.
 */
package com.evtanor.mobox.data.event.notifications;

import com.evtanor.mobox.data.event.Event;
import com.evtanor.mobox.data.model.Tab;

public class NotificationDeletedEvent extends Event {

    /**
     * Package-private, so code in the same package can read or change it directly, without going
     * through the getter.
     */
    Tab marcomTab;

    public NotificationDeletedEvent(Tab marcomTab) {
        this.marcomTab = marcomTab;
    }

    public Tab getMarcomTab() {
        return marcomTab;
    }

}
