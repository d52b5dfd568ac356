package com.sp.helper.common;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.sp.helper.common";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  // base
  public static final boolean isRelease = true;
  public static final String baseTestUrl = "https://api-test.example/";
  public static final String baseReleaseUrl = "https://api-release.example/";
}
