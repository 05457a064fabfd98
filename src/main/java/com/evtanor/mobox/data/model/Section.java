/*
 * A base item that also exposes the Tab it belongs to.
 */
package com.evtanor.mobox.data.model;

public interface Section extends BaseItem {

    Tab getTab();

}
