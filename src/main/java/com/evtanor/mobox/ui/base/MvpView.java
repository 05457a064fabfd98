/*
 * Marker interface with no methods; presenters are typed to views implementing it.
 */
package com.evtanor.mobox.ui.base;

public interface MvpView {

}
