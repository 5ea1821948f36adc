package com.ralvadex.libcommon.widgets.dialog;

/**
 * 对话框中的一个按钮或一行选项:文字与点击处理
 */
public abstract class DialogItem extends DialogButton {
}
