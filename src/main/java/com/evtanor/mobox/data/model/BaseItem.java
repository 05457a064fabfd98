/*
 * Contract for serializable items identified by path, with a name and a hidden flag.
 */
package com.evtanor.mobox.data.model;

import java.io.Serializable;

public interface BaseItem extends Serializable {

    String getPath();
    String getName();
    boolean isHidden();
    void setHidden(boolean isHidden);

}
