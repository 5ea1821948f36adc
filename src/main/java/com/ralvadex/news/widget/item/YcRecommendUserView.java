/*
 * Shows a horizontally scrolling list of recommended users inside a news feed item and sends an
 * analytics event for each user on screen whenever scrolling comes to rest. Construction inflates
 * the layout, binds the RecyclerView and attaches the adapter. bindData then hands the model's
 * user list to that adapter, and reportVisibleUsers reads the same list back by visible position.
 * Reports therefore always reflect whichever list was bound last.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.news.adapter.YcRecommendUserViewAdapter;
import com.ralvadex.news.analytics.AnalyticsTracker;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.RecommendUserBean;
import com.ralvadex.news.model.TabDraronoUserViewModel;
import com.drarono.autofast.R;

public class YcRecommendUserView extends FrameLayout implements NewsItemView {
    @BindView(com.ralvadex.news.R2.id.recycle_view)
    RecyclerView mRecyclerView;

    private YcRecommendUserViewAdapter adapter;
    private Context context;

    public YcRecommendUserView(Context context) {
        super(context);
        init(context);
    }

    public YcRecommendUserView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public YcRecommendUserView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * All three constructors end here. The layout must be inflated into this view before
     * ButterKnife.bind runs, because binding looks up recycle_view among the freshly inflated
     * children.
     */
    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(com.ralvadex.news.R.layout.news_item_tab_drarono_recommend_user, this, true);
        ButterKnife.bind(this);

        adapter = new YcRecommendUserViewAdapter(context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.setAdapter(adapter);
        // Nested scrolling is turned off so the horizontal list does not pass its scrolls on to an
        // enclosing scrolling parent.
        mRecyclerView.setNestedScrollingEnabled(false);

        // 上报列表中推荐的用户数据
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Reporting only on SCROLL_STATE_IDLE sends one batch each time the list settles,
                // not one per scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    reportVisibleUsers();
                }
            }
        });
    }

    /**
     * 上报可见的用户信息
     */
    public void reportVisibleUsers() {
        // Walks the range of visible positions and stops at the first one the adapter's list
        // cannot serve. When nothing is visible, LinearLayoutManager returns -1, so the loop
        // breaks at once. Positions are sent one-based, so item 0 goes out as position 1. A uid
        // that Integer.valueOf cannot parse throws, and the catch then ends reporting for the
        // remaining items.
        try {
            LinearLayoutManager mLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
            int first = mLayoutManager.findFirstVisibleItemPosition();
            int last = mLayoutManager.findLastVisibleItemPosition();
            for (int i = first; i <= last; ++i) {
                if (i < 0 || adapter == null || adapter.getUsers() == null || i >= adapter.getUsers().size()) {
                    break;
                }
                RecommendUserBean bean = (RecommendUserBean) adapter.getUsers().get(i);
                if (bean != null) {
                    AnalyticsTracker.create().userId(Integer.valueOf(bean.uid)).setPosition(i + 1).setChannel("yichehao").send();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void bindData(int index, INewsData data, NewsItemListener listener) {
        if (data != null && data instanceof TabDraronoUserViewModel) {
            TabDraronoUserViewModel model = (TabDraronoUserViewModel) data;

            // Type 1114 sets the adapter's sourcePage to "zhubobang". Any other type leaves
            // whatever sourcePage the adapter already holds.
            if (listener.getType() == 1114) {
                adapter.sourcePage = "zhubobang";
            }

            // This is a reference comparison. Rebinding the same list object skips the full
            // refresh, while a different list object (or a change from null) triggers
            // notifyDataSetChanged.
            boolean isSame = adapter.getUsers() == model.list;
            if (!isSame) {
                adapter.setUsers(model.list);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
