/*
 * Event naming the Module whose files were judged too large to download; the module is given at
 * construction.
 */
package com.evtanor.mobox.data.event.download;

import com.evtanor.mobox.data.event.Event;
import com.evtanor.mobox.data.model.module.Module;

public class FilesToLargeToDownloadEvent extends Event {
    private Module mModule;

    public FilesToLargeToDownloadEvent(Module module) {
        this.mModule = module;
    }

    public Module getModule() {
        return this.mModule;
    }
}
