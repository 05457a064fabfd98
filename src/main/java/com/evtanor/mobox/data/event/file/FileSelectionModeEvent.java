/*
 * Carries a single flag, set at construction, telling whether selection mode is on or off.
 */
package com.evtanor.mobox.data.event.file;

import com.evtanor.mobox.data.event.Event;

public class FileSelectionModeEvent extends Event {

    private boolean mSelectionMode;

    public FileSelectionModeEvent(boolean isInSelectionMode) {
        mSelectionMode = isInSelectionMode;
    }

    public boolean isSelectionMode() {
        return mSelectionMode;
    }
}
