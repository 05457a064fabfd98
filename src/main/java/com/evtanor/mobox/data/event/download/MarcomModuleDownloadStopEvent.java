/*
 * Event naming the Module whose download is being stopped; the module is fixed at construction.
 */
package com.evtanor.mobox.data.event.download;

import com.evtanor.mobox.data.event.Event;
import com.evtanor.mobox.data.model.module.Module;

public class MarcomModuleDownloadStopEvent extends Event {
    private Module mModule;

    public MarcomModuleDownloadStopEvent(Module module) {
        this.mModule = module;
    }

    public Module getModule() {
        return this.mModule;
    }
}
