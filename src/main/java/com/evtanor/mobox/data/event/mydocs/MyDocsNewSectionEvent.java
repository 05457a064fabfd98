/*
 * Wraps one MyDocsSection in a final field; the constructor stores it as given, and the getter
 * hands back that same reference.
 */
package com.evtanor.mobox.data.event.mydocs;

import com.evtanor.mobox.data.event.Event;
import com.evtanor.mobox.data.model.my_docs.MyDocsSection;

public class MyDocsNewSectionEvent extends Event {

    private final MyDocsSection mMyDocsSection;

    public MyDocsNewSectionEvent(MyDocsSection section) {
        mMyDocsSection = section;
    }

    public MyDocsSection getMyDocsSection() {
        return mMyDocsSection;
    }

}
