/*
 * Constant integer ids for the two binding properties _all and handlers.
 */
package com.evtanor.mobox;

public class BR {
  public static final int _all = 0;

  public static final int handlers = 1;
}
