package com.evtanor.mobox.ui.base;

/**
 * Presenter interface, indicating the MvpView type that wants to be attached with.
 */
public interface Presenter<V extends MvpView> {
    /**
     * Presenters keep the view between attachView and detachView only.
     */
    void attachView(V view);

    void detachView();
}
