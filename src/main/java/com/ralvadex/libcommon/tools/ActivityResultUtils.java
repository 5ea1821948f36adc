package com.ralvadex.libcommon.tools;

/**
 * 同 ActivityResultHelper
 */
public class ActivityResultUtils extends ActivityResultHelper {
}
