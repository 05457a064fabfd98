/*
 * Holds no data, so receivers can act only on the class itself.
 */
package com.evtanor.mobox.data.event.login;

import com.evtanor.mobox.data.event.Event;

public class UpdateAllModulesUponLoginEvent extends Event {

    public UpdateAllModulesUponLoginEvent() {
    }
}
