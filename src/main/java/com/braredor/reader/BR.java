/*
 * Defines integer ids for bindable property names, numbered 0 to 8; DataBinderMapperImpl maps
 * these same numbers back to their names.
 */
package com.braredor.reader;

public class BR {
  public static final int _all = 0;

  public static final int bean = 1;

  public static final int bool = 2;

  public static final int date = 3;

  public static final int message = 4;

  public static final int name = 5;

  public static final int onClick = 6;

  public static final int status = 7;

  public static final int title = 8;
}
