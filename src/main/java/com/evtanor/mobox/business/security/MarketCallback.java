package com.evtanor.mobox.business.security;

/**
 * Called once the user has validated a market choice.
 */
public interface MarketCallback {

    void onValidation();
}
