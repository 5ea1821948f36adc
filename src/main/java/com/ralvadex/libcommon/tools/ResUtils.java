package com.ralvadex.libcommon.tools;

/**
 * 同 ResourceUtils
 */
public class ResUtils extends ResourceUtils {
}
