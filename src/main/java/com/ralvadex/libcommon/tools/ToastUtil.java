package com.ralvadex.libcommon.tools;

/**
 * 同 ToastUtils
 */
public class ToastUtil extends ToastUtils {
}
