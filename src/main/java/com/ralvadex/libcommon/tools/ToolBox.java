/*
 * Adds a dialog-dismiss alias and a character count to the ResourceUtils helpers.
 */
package com.ralvadex.libcommon.tools;

import android.app.Dialog;

/**
 * 资源、尺寸与对话框的常用方法,同 ResourceUtils
 */
public class ToolBox extends ResourceUtils {

    public static void dissDialog(Dialog dialog) {
        dismissDialog(dialog);
    }

    /** 文字的字数:汉字等宽字符记 1,两个英文字母或数字记 1 */
    public static int getCountIgnoreEg(String text) {
        // Halves the display width and rounds up: a width of 3 gives (3 + 1) / 2 = 2.
        return (CommonUtils.getDisplayWidthChars(text) + 1) / 2;
    }
}
