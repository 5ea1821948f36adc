/*
 * Compile-time constants describing this module's build: a release build with debugging off, its
 * application id, an empty flavor, and its version code and name.
 */
package com.drarono.autoeasy.module.login;

public final class LoginBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.drarono.autoeasy.module.login";
  public static final String FLAVOR = "";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 107;
  public static final String VERSION_NAME = "10.1.0";
}
