/*
 * Callbacks a module tile gives its presenter. They re-check whether the module can open, recount
 * new-file notifications and show a counted result.
 */
package com.evtanor.mobox.ui.services;

import com.evtanor.mobox.data.model.marcom.MarcomFile;
import com.evtanor.mobox.data.model.module.Module;
import com.evtanor.mobox.ui.base.MvpView;

import java.util.List;

public interface ModuleMvpView extends MvpView {

    void updateWebLinkModuleAvailability();

    /**
     * The module comes back with the list so the tile can ignore a count meant for a module it no
     * longer shows.
     */
    void updateNewFileNotification(List<MarcomFile> newOrUpdatedMarcomFiles, Module module);

    void countNewFileNotification();
}
