package com.evdatix.qtt;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.evdatix.qtt";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 236;
  public static final String VERSION_NAME = "2.3.6";
  public static final boolean LOG_PRINT = false;
}
