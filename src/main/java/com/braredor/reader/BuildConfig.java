package com.braredor.reader;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.braredor.reader";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "xm";
  public static final int VERSION_CODE = 5;
  public static final String VERSION_NAME = "1.2.260305";
  public static final boolean LOG_DEBUG = false;
}
