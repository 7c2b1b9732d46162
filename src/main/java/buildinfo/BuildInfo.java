package buildinfo;

public final class BuildInfo {
  /**
   * False in this build, so code guarded by this constant is off.
   */
  public static final boolean IS_DEBUG = false;

  /**
   * @Deprecated 废弃，使用ENCRYPT_PACKAGE
   */
  @Deprecated
  public static final String LEGACY_ENCRYPT_PACKAGE =
      "com.huawei.secure.android.common.encrypt";
  /**
   * Same value as the deprecated constant, so moving references over changes nothing.
   */
  public static final String ENCRYPT_PACKAGE =
      "com.huawei.secure.android.common.encrypt";

  /**
   * build type. e.g. release, debug, unspecified
   */
  public static final String BUILD_TYPE = "release";

  /**
   * flavor of build. e.g. flavorName for flavorNameRelease, empty when there's
   * no flavor
   */
  public static final String FLAVOR = "";

  /**
   * versionCode
   */
  public static final int VERSION_CODE = 10105306;

  /**
   * versionName
   */
  public static final String VERSION_NAME = "1.1.5.306";
}
