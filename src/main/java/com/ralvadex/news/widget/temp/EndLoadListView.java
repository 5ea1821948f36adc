/*
 * A pull-to-refresh list that can also load more items when the user reaches the end of the list.
 * setEndLoadEnable shows or hides a loading footer. When the last item becomes visible,
 * onLastItemVisible calls the registered refresh listener's onPullUpToRefresh. The loadingMore
 * latch lets that happen once per load. onRefreshComplete clears the latch and removes the footer,
 * so the caller must enable end-loading again after every refresh. Scroll-position overrides also
 * tell an optional VideoPositionListener whenever the list content moves.
 */
package com.ralvadex.news.widget.temp;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;

import com.ralvadex.news.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.internal.LoadingLayout;

public class EndLoadListView extends PullToRefreshListView implements PullToRefreshBase.OnLastItemVisibleListener {
    private static final String TAG = EndLoadListView.class.getSimpleName();
    /**
     * Gates onLastItemVisible. It is false until setEndLoadEnable(true) is called.
     */
    private boolean isEndLoadEnabled;
    private View    footerView;
    /**
     * Tracks whether footerView is currently in the list, so repeated enable or disable calls add
     * or remove the footer at most once.
     */
    private boolean footerAdded;
    /**
     * Set when a load-more request is fired and cleared only by resetEndLoad, so each end-of-list
     * load reaches the listener once.
     */
    private boolean loadingMore;
    public  VideoPositionListener videoPositionListener;

    public EndLoadListView(Context context) {
        super(context);
        initViews();
    }

    public EndLoadListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public EndLoadListView(Context context, PullToRefreshBase.Mode mode, PullToRefreshBase.AnimationStyle animStyle) {
        super(context, mode, animStyle);
        initViews();
    }

    public EndLoadListView(Context context, PullToRefreshBase.Mode mode) {
        super(context, mode);
        initViews();
    }

    /**
     * Every constructor runs this after super, so the header layout already exists. The footer is
     * inflated once here and reused on every add and remove. The view registers itself as the
     * last-item listener, so callers do not have to wire end-loading themselves.
     */
    private void initViews() {
        LoadingLayout loadingLayout = getHeaderLayout();
        loadingLayout.setPullLabel(getContext().getString(R.string.news_xlistview_header_hint_normal));
        loadingLayout.setReleaseLabel(getContext().getString(R.string.news_xlistview_header_hint_ready));
        loadingLayout.setRefreshingLabel(getContext().getString(R.string.news_xlistview_header_hint_loading));
        footerView = View.inflate(getContext(), R.layout.news_listview_end_loading_footer, null);
        footerView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        setOnLastItemVisibleListener(this);
    }
    /**
     * Starts the refreshing state 100 ms later rather than at once. Any throwable from
     * setRefreshing is printed and does not reach the caller.
     */
    public void scheduleRefresh() {

        postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    setRefreshing();
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        }, 100);
    }

    /**
     * Only records the flag and adds or removes the shared footer. It does not trigger a load by
     * itself.
     */
    public void setEndLoadEnable(boolean enable) {
        isEndLoadEnabled = enable;

        if (isEndLoadEnabled) {
            if (!footerAdded) {
                getRefreshableView().addFooterView(footerView);
                footerAdded = true;
            }
        } else {
            if (footerAdded) {
                getRefreshableView().removeFooterView(footerView);
                footerAdded = false;
            }
        }
    }

    public void removeFooter() {
        if (footerAdded) {
            getRefreshableView().removeFooterView(footerView);
            footerAdded = false;
        }
    }

    public void resetEndLoad() {
        setEndLoadEnable(false);
        loadingMore = false;
    }

    @Override
    public void onRefreshComplete() {
        // The reset runs before super finishes the refresh, so end-loading is off until the caller
        // re-enables it.
        resetEndLoad();
        super.onRefreshComplete();
    }

    @Override
    public void onLastItemVisible() {
        // All three checks must pass: a listener is set, end-loading is enabled, and no load is
        // pending. Repeated last-item callbacks while a load is running are dropped.
        if (getOnRefreshListener() != null && isEndLoadEnabled && !loadingMore) {
            loadingMore = true;
            getOnRefreshListener().onPullUpToRefresh(this);
        }
    }

    public void setRefreshTime(long time) {
        getHeaderLayout().setLastUpdatedMilliseconds(time);
    }
    
    public void setRefreshTime(String timeToShow) {    
        getHeaderLayout().setLastUpdatedMilliseconds(timeToShow);    
    }

    public void applyTheme(Resources.Theme theme) {
        getRefreshableView().setBackgroundResource(R.color.news_color_F8F8F8);
    }

    public void setSubTextAppearance(int styleResId) {
        getHeaderLayout().setSubTextAppearance(styleResId);
    }

    public void setHeaderTextAppearance(int styleResId) {
        getHeaderLayout().setHeaderTextAppearance(styleResId);
    }

    public interface VideoPositionListener {
        void onPositionChanged();
    }

    public void setOnUpdateVideoViewPositionListener(VideoPositionListener l){
        videoPositionListener = l;
    }

    @Override
    public void updatePositionByPullDown() {
        // The parent moves the list first, and then the listener is told. A video overlay can
        // re-read positions that are already updated.
        super.updatePositionByPullDown();
        if (videoPositionListener != null) {
            videoPositionListener.onPositionChanged();
        }
    }

    @Override
    public void updateoverScrollBy() {
        super.updateoverScrollBy();
        if (videoPositionListener != null) {
            videoPositionListener.onPositionChanged();
        }
    }
}
