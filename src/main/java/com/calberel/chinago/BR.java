/*
 * Property ids for data binding; InnerBrLookup maps each id back to its name.
 */
package com.calberel.chinago;

public class BR {
  public static final int _all = 0;

  public static final int impressionResponse = 1;

  public static final int mViewModel = 2;
}
