/*
 * Constant integer ids for the two binding properties _all and handlers.
 */
package com.android.databinding.library.baseAdapters;

public class BR {
  public static final int _all = 0;

  public static final int handlers = 1;
}
