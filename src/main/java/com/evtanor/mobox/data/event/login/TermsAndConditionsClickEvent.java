/*
 * Carries whether the terms and conditions were accepted, as one flag fixed at construction.
 */
package com.evtanor.mobox.data.event.login;

import com.evtanor.mobox.data.event.Event;

public class TermsAndConditionsClickEvent extends Event {

    private boolean mAccepted;

    public TermsAndConditionsClickEvent(boolean accepted) {
        mAccepted = accepted;
    }

    public boolean isAccepted() {
        return mAccepted;
    }

}
