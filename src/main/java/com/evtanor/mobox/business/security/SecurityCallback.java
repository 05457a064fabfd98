package com.evtanor.mobox.business.security;

/**
 * Result of a sign-in or token refresh, delivered on the main thread.
 */
public interface SecurityCallback {

    void onSuccess();

    void onFail(String errorMsg);
}
