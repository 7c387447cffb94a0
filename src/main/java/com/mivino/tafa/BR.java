package com.mivino.tafa;

/**
 * A convenient access to all binding entries.
 */
public class BR {
  /**
   * Zero is the id that refers to every binding entry.
   */
  public static final int _all = 0;
}
