package com.ralvadex.libcommon.tools;

/**
 * 同 TextUtil
 */
public class TextTools extends TextUtil {
}
