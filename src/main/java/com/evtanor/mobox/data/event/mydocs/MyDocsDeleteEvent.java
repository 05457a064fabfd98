/*
 * Holds one BaseItem reference, set in the constructor and returned unchanged by the getter.
 */
package com.evtanor.mobox.data.event.mydocs;

import com.evtanor.mobox.data.event.Event;
import com.evtanor.mobox.data.model.BaseItem;

/**
 * Carries any BaseItem, not only a section.
 */
public class MyDocsDeleteEvent extends Event {

    /**
     * Final, so the item cannot be swapped once the event is built.
     */
    private final BaseItem mMyDocsItem;

    public MyDocsDeleteEvent(BaseItem baseItem) {
        mMyDocsItem = baseItem;
    }

    public BaseItem getMyDocsItem() {
        return mMyDocsItem;
    }

}
