/*
 * Holds no payload; the class alone is the whole message.
 */
package com.evtanor.mobox.data.event.mydocs;

import com.evtanor.mobox.data.event.Event;

public class FilesCloneToMyDocsEvent extends Event {

    public FilesCloneToMyDocsEvent() {

    }
}
