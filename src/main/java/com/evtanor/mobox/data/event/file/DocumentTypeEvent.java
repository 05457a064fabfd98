/*
 * Wraps a list of Extension.DocumentType values as one Event subclass.
 */
package com.evtanor.mobox.data.event.file;

import com.evtanor.mobox.data.event.Event;
import com.evtanor.mobox.utils.Extension;

import java.util.List;

public class DocumentTypeEvent extends Event {

    private List<Extension.DocumentType> documentTypeList;

    /**
     * Keeps the caller's list reference without copying, so later changes to that list show
     * through the getter.
     */
    public DocumentTypeEvent(List<Extension.DocumentType> documentTypeList) {
        this.documentTypeList = documentTypeList;
    }

    public List<Extension.DocumentType> getDocumentTypeList() {
        return documentTypeList;
    }


}
