package com.drasarex.asset;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.drasarex.asset";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "Online";
  public static final int VERSION_CODE = 92;
  public static final String VERSION_NAME = "v1.2.1.220429001";
}
