/*
 * Fixed build constants for the payment library: package name, version code and name, a false
 * debug flag and the release build type.
 */
package com.drarono.paylibrary;

public final class PayConstants {
    public static final String LIBRARY_PACKAGE = "com.drarono.paylibrary";
    public static final String EMPTY_NAME = "";
    public static final int VERSION_CODE = 100;
    public static final String VERSION_NAME = "10.0.0";
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
}
