/*
 * Event that carries one URL string, set by the constructor and returned by getURL.
 */
package com.evtanor.mobox.data.event.weblink;

import com.evtanor.mobox.data.event.Event;

public class ChangeWebviewPageEvent extends Event {

    private String mURL;

    public ChangeWebviewPageEvent(String URL) {
        this.mURL = URL;
    }

    public String getURL() {
        return mURL;
    }

}
