/*
 * Extends SmartRefreshLayout with a method that installs a YCFooterView load-more footer and keeps
 * the content usable while loading or refreshing.
 */
package com.ralvadex.carmodel.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.ralvadex.libcommon.tools.DisplayUtils;
import com.ralvadex.libcommon.widgets.ptr.YCFooterView;
import com.ralvadex.libcommon.widgets.ptr.YCRefreshHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class LoadMoreLayout extends SmartRefreshLayout {
    public LoadMoreLayout(Context context) {
        super(context);
    }

    public LoadMoreLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadMoreLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The constructors add no footer, so callers must call this to get the footer and the content
     * settings.
     */
    public void initLoadMore() {
        createFooter();
        setDisableContentWhenLoading(false);
        setDisableContentWhenRefresh(false);
    }

    private void createFooter() {
        YCFooterView footerView = new YCFooterView(getContext());
        // The footer has a finish duration of 0, a title text size of 12 and the Scale spinner
        // style.
        footerView.setFinishDuration(0);
        footerView.setTitleTextSize(12.0F);
        footerView.setSpinnerStyle(SpinnerStyle.Scale);
        setRefreshFooter(footerView);
    }

    /**
     * Sets a YCRefreshHeader with a height of 75dp converted to pixels.
     */
    private void createHeader() {
        setRefreshHeader(new YCRefreshHeader(getContext()));
        setHeaderHeightPx(DisplayUtils.dipToPx(getContext(),75f));
    }

}
