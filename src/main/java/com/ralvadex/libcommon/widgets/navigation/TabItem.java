package com.ralvadex.libcommon.widgets.navigation;

/**
 * A tab of a tab strip: the title it shows and its optional image.
 */
public interface TabItem {

    String getTabName();

    String getImgUrl();
}
