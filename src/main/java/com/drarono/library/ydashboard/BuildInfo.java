/*
 * Holds fixed build constants for this library: a release build that is not debuggable, with
 * version code 1 and name 1.0.
 */
package com.drarono.library.ydashboard;

public final class BuildInfo {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.drarono.library.ydashboard";
  public static final String FLAVOR = "";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}
