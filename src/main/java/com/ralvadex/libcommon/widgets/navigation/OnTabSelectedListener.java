package com.ralvadex.libcommon.widgets.navigation;

/**
 * 选中某个标签时回调,index 从 0 开始
 */
public interface OnTabSelectedListener {
    void onTabSelected(int index);
}
