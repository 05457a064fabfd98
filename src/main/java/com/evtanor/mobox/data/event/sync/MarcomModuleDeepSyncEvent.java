/*
 * Event that carries one Module, stored as given by the constructor and returned unchanged by
 * getModule.
 */
package com.evtanor.mobox.data.event.sync;

import com.evtanor.mobox.data.event.Event;
import com.evtanor.mobox.data.model.module.Module;

public class MarcomModuleDeepSyncEvent extends Event {

    private Module mModule;

    public MarcomModuleDeepSyncEvent(Module module) {
        this.mModule = module;
    }

    public Module getModule() {
        return mModule;
    }
}
