/*
 * Carries the Module given at construction; with no setter, the reference never changes.
 */
package com.evtanor.mobox.data.event.services;

import com.evtanor.mobox.data.event.Event;
import com.evtanor.mobox.data.model.module.Module;

public class ModuleClickEvent extends Event {

    private Module mModule;

    public ModuleClickEvent(Module module) {
        mModule = module;
    }

    public Module getModule() {
        return mModule;
    }



}
