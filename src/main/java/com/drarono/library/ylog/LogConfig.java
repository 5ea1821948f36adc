/*
 * Fixed build constants for the logging library: package name, a false debug flag, the release
 * build type, and empty or invalid placeholders.
 */
package com.drarono.library.ylog;

/**
 * 配置参数
 */

public final class LogConfig {
    public static final String LIBRARY_PACKAGE = "com.drarono.library.ylog";
    public static final boolean DEBUG = false;
    public static final String EMPTY_NAME = "";
    public static final String BUILD_TYPE = "release";
    public static final int INVALID_VALUE = -1;
    public static final String EMPTY_TEXT = "";

}
