/*
 * A checked exception with no fields or message of its own, so only its type carries meaning.
 */
package com.evtanor.mobox.data.model.module;

public class ModuleNotDownloadingException extends Exception {
}
