/*
 * Wraps the head row's view so its laid-out height can be read later.
 */
package com.ralvadex.libinteraction_qa.multi_adapter;

import android.view.View;

/**
 * 回答详情的头部行:记下它的视图,页面据其高度决定评论区的显示位置
 */
public class HeaderHeightHolder {

    /** 页面实现它以持有头部的高度 */
    public interface HeightListener {
    }

    private View itemView;

    public HeaderHeightHolder(View itemView) {
        this.itemView = itemView;
    }

    /** 头部行已布局时的高度,未布局为 0 */
    public int getHeight() {
        // A null view gives 0, as does a view not yet laid out.
        return itemView == null ? 0 : itemView.getHeight();
    }
}
