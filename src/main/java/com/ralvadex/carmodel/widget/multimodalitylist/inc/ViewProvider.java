package com.ralvadex.carmodel.widget.multimodalitylist.inc;

import com.ralvadex.clues.widget.multimodalitylist.inc.ItemViewProvider;

/**
 * 车型模块列表项的视图提供者
 */
public interface ViewProvider extends ItemViewProvider {
}
