/*
 * Carries no data, so receivers act on its type alone.
 */
package com.evtanor.mobox.data.event.notifications;

import com.evtanor.mobox.data.event.Event;

public class ClearNotificationsEvent extends Event {

    public ClearNotificationsEvent() {

    }

}
