/*
 * Integer ids for data-binding variables; DataBinderMapperImpl turns each id back into its
 * variable name.
 */
package com.calberel.smy_basemodule;

public class BR {
  public static final int _all = 0;

  public static final int impressionResponse = 1;

  public static final int mViewModel = 2;
}
