package muc.ble.hrm;

public final class BuildConfig {
  // Fields from build type: release
  public static final String APPLICATION_ID = "muc.ble.hrm";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final int VERSION_CODE = 314;
  public static final String VERSION_NAME = "3.14";
}
