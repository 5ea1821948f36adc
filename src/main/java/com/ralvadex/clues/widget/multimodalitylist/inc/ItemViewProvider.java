package com.ralvadex.clues.widget.multimodalitylist.inc;

/**
 * 显示某类列表项的视图提供者;列表数据以 getViewProviderClass() 指明自己的提供者
 */
public interface ItemViewProvider {
}
