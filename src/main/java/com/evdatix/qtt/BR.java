/*
 * Integer ids for data-binding variables; DataBinderMapperImpl maps them back to names.
 */
package com.evdatix.qtt;

public class BR {
  public static final int _all = 0;

  public static final int activity = 1;

  public static final int friend = 2;

  public static final int viewModel = 3;
}
