package kr.co.evvavel.ianchanlightstick;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String APPLICATION_ID = "kr.co.evvavel.ianchanlightstick";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "commercial";
  public static final int VERSION_CODE = 2;
  public static final String VERSION_NAME = "1.0.1";
}
