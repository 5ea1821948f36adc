/*
 * Callbacks a page host receives on refresh, tab selection, page change and load completion.
 */
package com.ralvadex.carmodel.widget.introduce;

public interface PageStateListener {

    /**
     * 刷新
     */
    void onPageRefresh();

    /**
     * 切换Tab
     */
    void onPageSelected(int position);


    void onPageChanged(int position);

    /**
     * 加载完成
     */
    void onLoadFinished();
}
