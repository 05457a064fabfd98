/*
 * Carries a sort key string that is stored unchecked, so any value, including null, reaches
 * readers.
 */
package com.evtanor.mobox.data.event.file;

import com.evtanor.mobox.data.event.Event;

public class SortedMarcomFilesEvent extends Event {

    private String sortBy;

    public SortedMarcomFilesEvent(String sortBy) {
        this.sortBy = sortBy;
    }

    public String getSortBy() {
        return sortBy;
    }
}
