/*
 * Event that pairs a module title with a list of MarcomTab objects. The constructor keeps the list
 * reference it receives, without copying it, and the getters return both values as stored.
 */
package com.evtanor.mobox.data.event.sync;

import com.evtanor.mobox.data.event.Event;
import com.evtanor.mobox.data.model.marcom.MarcomTab;

import java.util.List;

public class MarcomModuleSyncEvent extends Event {

    private List<MarcomTab> mMarcomTabs;
    private String moduleTitle;

    /**
     * The title comes first and the tab list second.
     */
    public MarcomModuleSyncEvent(String moduleTitle, List<MarcomTab> marcomTabs) {
        this.mMarcomTabs = marcomTabs;
        this.moduleTitle = moduleTitle;
    }

    public List<MarcomTab> getMarcomTabs() {
        return mMarcomTabs;
    }

    public String getModuleTitle() {
        return moduleTitle;
    }
}
