/*
 * Adapts whichever scrollable view the provider returns (AdapterView, ScrollView, RecyclerView or
 * WebView) to the two questions HeaderViewPager asks: whether the content is scrolled to its top,
 * and how to continue a fling inside it. The view is fetched from the provider on every call, so
 * the provider can return a different view as pages change without rebinding the helper.
 */
package com.ralvadex.carmodel.widget.header_viewpager;

import android.annotation.SuppressLint;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ScrollView;

/**
 * 父容器滑动辅助类
 * 将ListView、ScrollView分发滑动合并处理，统一为父容器滑动分发
 */
public class ScrollableHelper {

    /**
     * 提供当前可滚动的子视图
     */
    public interface ScrollableViewProvider {
        View getScrollableView();
    }

    /**
     * Null until setProvider is called; then isAtTop reports true and flings are dropped.
     */
    private ScrollableViewProvider provider;

    private int sdkVersion;

    public ScrollableHelper() {
        sdkVersion = Build.VERSION.SDK_INT;
    }

    public void setProvider(ScrollableViewProvider provider) {
        this.provider = provider;
    }

    private View fetchScrollableView() {
        return provider == null ? null : provider.getScrollableView();
    }

    /**
     * 判断当前容器是否在最顶部
     */
    public boolean isAtTop() {
        // A missing view counts as at top so the header can always expand; an unsupported view
        // type throws IllegalStateException.
        View scrollContent = fetchScrollableView();
        boolean atTop = true;
        if (scrollContent == null)
            return true;
        if (scrollContent instanceof AdapterView) {
            atTop = isAdapterViewAtTop((AdapterView) scrollContent);
        } else if (scrollContent instanceof ScrollView) {
            atTop = isScrollViewAtTop((ScrollView) scrollContent);
        } else if (scrollContent instanceof RecyclerView) {
            atTop = isRecyclerAtTop((RecyclerView) scrollContent);
        } else if (scrollContent instanceof WebView) {
            atTop = isWebViewAtTop((WebView) scrollContent);
        } else {
            throw new IllegalStateException("scrollableView must be a instance of AdapterView|ScrollView|RecyclerView");
        }
        return atTop;
    }

    /**
     * RecyclerView是否在最顶部
     */
    private boolean isRecyclerAtTop(RecyclerView recycler) {
        // Only LinearLayoutManager and its subclasses (GridLayoutManager among them) are examined;
        // any other layout manager reports false, so dragging the content never re-expands the
        // header.
        if (recycler != null) {
            RecyclerView.LayoutManager lm = recycler.getLayoutManager();
            if (lm instanceof LinearLayoutManager) {
                //获取第一个可见view的位置
                int firstPosition = ((LinearLayoutManager) lm).findFirstVisibleItemPosition();
                // An empty list has no first child and counts as at top.
                if (recycler.getChildAt(0) == null) {
                    return true;
                }
                //获取第一个view的顶部位置
                int firstVisiableChildCoordY = recycler.getChildAt(0).getTop();
                // At top only when item 0 is the first visible item and its top edge sits exactly
                // at the list's top.
                return firstPosition == 0 && firstVisiableChildCoordY == 0;
            }
        }
        return false;
    }

    /**
     * ListView是否在最顶部
     */
    private boolean isAdapterViewAtTop(AdapterView adapterView) {
        // Same rule as for RecyclerView: an empty adapter view is at top, otherwise item 0 must be
        // first and its top must be 0.
        if (adapterView != null) {
            //获取第一个可见view的位置
            int firstPosition = adapterView.getFirstVisiblePosition();
            if (adapterView.getChildAt(0) == null) {
                return true;
            }
            //获取第一个view的顶部位置
            int firstVisiableChildCoordY = adapterView.getChildAt(0).getTop();
            return firstPosition == 0 && firstVisiableChildCoordY == 0;
        }
        return false;
    }

    /**
     * ScrollView是否在最顶部
     */
    private boolean isScrollViewAtTop(ScrollView scrollView) {
        // Values of 0 or below count as at top, which also covers negative scroll positions.
        return scrollView != null && scrollView.getScrollY() <= 0;
    }

    /**
     * WebView是否在最顶部
     */
    private boolean isWebViewAtTop(WebView webView) {
        return webView != null && webView.getScrollY() <= 0;
    }

    /**
     * 将惯性分发给可滚动的子视图
     */
    @SuppressLint("NewApi")
    public void flingScrollableView(int velocityY, int remain, int duration) {
        // Unsupported view types are ignored here rather than rejected. The remain and duration
        // arguments are used only on the pre-API-21 AbsListView path.
        View scroller = fetchScrollableView();
        if (scroller instanceof AbsListView) {
            AbsListView absListView = (AbsListView) scroller;
            //android 5.0以上的fling方法
            if (sdkVersion >= 21) {
                absListView.fling(velocityY);
            } else {
                // Older AbsListView has no fling(int), so the remaining distance is scrolled
                // smoothly over the remaining time instead.
                absListView.smoothScrollBy(remain, duration);
            }

        } else if (scroller instanceof ScrollView) {
            ScrollView scrollView = (ScrollView) scroller;
            scrollView.fling(velocityY);
        } else if (scroller instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) scroller;
            recyclerView.fling(0, velocityY);
        } else if (scroller instanceof WebView) {
            WebView webView = (WebView) scroller;
            webView.flingScroll(0, velocityY);
        }
    }
}
