/*
 * Configures a refresh layout for load-more only. setupRefresh installs a header and footer,
 * reusing them if they already exist, turns off pull-to-refresh and over-scroll bounce, and
 * installs a boundary decider. The decider never allows refresh and allows load-more only for a
 * RecyclerView near its end, so loading starts before the user reaches the bottom.
 */
package com.ralvadex.news.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.ralvadex.libcommon.tools.ScreenUtils2;
import com.ralvadex.libcommon.widgets.ptr.NewsBaseRefreshLayout;
import com.ralvadex.libcommon.widgets.ptr.YCFooterView;
import com.ralvadex.libcommon.widgets.ptr.YCRefreshHeader;
import com.scwang.smartrefresh.layout.api.ScrollBoundaryDecider;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class NewsRefreshLayout extends NewsBaseRefreshLayout {

    YCRefreshHeader headerView;
    YCFooterView footerView;

    public NewsRefreshLayout(Context context) {
        super(context);
    }

    public NewsRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewsRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setupRefresh() {
        setupHeader();
        setupFooter();
        setEnableRefresh(false);
        setEnableOverScrollBounce(false);
        setupScrollBoundary();
    }

    private void setupScrollBoundary() {
        setScrollBoundaryDecider(new ScrollBoundaryDecider() {
            @Override
            public boolean canRefresh(View view) {
                return false;
            }

            @Override
            public boolean canLoadmore(View view) {
                if (view == null) {
                    return false;
                }
                if (view instanceof RecyclerView) {
                    RecyclerView recyclerView = (RecyclerView) view;
                    int height = recyclerView.getHeight();
                    int scrollRange = recyclerView.computeVerticalScrollRange();
                    int scrollY = recyclerView.computeVerticalScrollOffset();
                    // Triggers when the content left below the top edge fits in two viewport
                    // heights; for example, range 3000, extent 1000 and offset 1000 give 3000 <=
                    // 3000, which is true, while offset 900 gives false.
                    if (scrollRange <= scrollY + recyclerView.computeVerticalScrollExtent() * 2) {
                        return true;
                    } else if (height > scrollRange) {
                        return false;
                    }
                } else {
                    // Any other scrolling view never triggers load-more.
                    return false;
                }
                return false;
            }
        });
    }

    private void setupFooter() {
        if (footerView == null) {
            footerView = new YCFooterView(getContext());
            // A zero finish duration lets the footer close as soon as loading ends.
            footerView.setFinishDuration(0);
            footerView.setTitleTextSize(12f);
            footerView.setSpinnerStyle(SpinnerStyle.Scale);
        }
        setRefreshFooter(footerView);
    }

    private void setupHeader() {
        if (headerView == null) {
            headerView = new YCRefreshHeader(getContext());
        }
        setRefreshHeader(headerView);
        // Header height is fixed at 100dp, converted to pixels.
        setHeaderHeightPx(ScreenUtils2.dp2px(getContext(), 100f));
    }

    /**
     * Returns null until setupRefresh has run.
     */
    public YCFooterView getFooterView() {
        return footerView;
    }

    public YCRefreshHeader getHeaderView() {
        return headerView;
    }

}
