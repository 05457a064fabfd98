/*
 * Serializable tab contract that exposes name, module name and path, separate from BaseItem.
 */
package com.evtanor.mobox.data.model;

import java.io.Serializable;

public interface Tab extends Serializable {

    String getName();

    String getModuleName();

    String getPath();

}
