/*
 * Carries one MyDocsFile in a final field that is assigned once in the constructor and only read
 * afterward.
 */
package com.evtanor.mobox.data.event.mydocs;

import com.evtanor.mobox.data.event.Event;
import com.evtanor.mobox.data.model.my_docs.MyDocsFile;

public class MyDocsNewFileEvent extends Event {

    private final MyDocsFile mMyDocsFile;

    public MyDocsNewFileEvent(MyDocsFile file) {
        mMyDocsFile = file;
    }

    public MyDocsFile getMyDocsFile() {
        return mMyDocsFile;
    }

}
