package com.evtanor.mobox.data.event.mydocs;

import com.evtanor.mobox.data.event.Event;
import com.evtanor.mobox.data.model.BaseItem;

/**
 * Carries any BaseItem, not only a section, despite the field name.
 */
public class MyDocsDeleteEvent extends Event {

    private final BaseItem mMyDocsSection;

    public MyDocsDeleteEvent(BaseItem baseItem) {
        mMyDocsSection = baseItem;
    }

    public BaseItem getMyDocsItem() {
        return mMyDocsSection;
    }

}
