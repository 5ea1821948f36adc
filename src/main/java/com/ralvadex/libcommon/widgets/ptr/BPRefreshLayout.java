/*
 * Extends SmartRefreshLayout and installs this package's header and footer on demand.
 * initRefreshViews, or any of its four aliases, builds the header and footer. It attaches them,
 * sets a 100 dp header height and leaves the content usable during refresh and load. Until one of
 * those calls runs, getFooterView and getHeaderView return null.
 */
package com.ralvadex.libcommon.widgets.ptr;

import android.content.Context;
import android.util.AttributeSet;

import com.ralvadex.libcommon.tools.DisplayUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class BPRefreshLayout extends SmartRefreshLayout {

    YCFooterView footerView;
    YCRefreshHeader headerView;
    public BPRefreshLayout(Context context) {
        super(context);
    }

    public BPRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BPRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Can be called more than once, because setupHeader and setupFooter reuse views they already
     * built.
     */
    public void initRefreshViews() {
        setupHeader();
        setupFooter();
        // Passing false to both keeps touches reaching the content view while a load or refresh is
        // in progress.
        setDisableContentWhenLoading(false);
        setDisableContentWhenRefresh(false);
    }

    /** Other names pages give initRefreshViews. */
    public void init() {
        initRefreshViews();
    }

    public void initHeader() {
        initRefreshViews();
    }

    public void setupRefresh() {
        initRefreshViews();
    }

    public void applyDefaultStyle() {
        initRefreshViews();
    }

    private void setupFooter() {
        // The null check makes later calls reattach the same footer, so texts changed through
        // getFooterView survive.
        if (footerView == null) {
            footerView = new YCFooterView(getContext());
            // With zero, the footer's onFinish returns 0, so the layout holds no delay after a
            // load ends.
            footerView.setFinishDuration(0);
            footerView.setTitleTextSize(12);
            footerView.setSpinnerStyle(SpinnerStyle.Scale);
        }
        this.setRefreshFooter(footerView);
    }

    private void setupHeader() {
        if (headerView == null) {
            headerView = new YCRefreshHeader(getContext());
        }
        this.setRefreshHeader(headerView);
        // Applied on every call, after the header is attached, with 100 dp converted to pixels.
        setHeaderHeightPx(DisplayUtils.dipToPx(getContext(), 100));
    }

    public YCFooterView getFooterView() {
        return footerView;
    }

    public YCRefreshHeader getHeaderView() {
        return headerView;
    }
}
