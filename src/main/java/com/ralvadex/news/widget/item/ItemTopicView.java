/*
 * Shows a horizontal strip of topic items in a RecyclerView fed by NewsToolAdapter. init builds
 * the list, its divider, its layout manager and a scroll listener once. bindData later replaces
 * the adapter's items and keeps the same list in the items field. checkVisibleItems compares that
 * field against the visible range whenever scrolling comes to rest.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ColorUtils;
import com.ralvadex.news.adapter.NewsToolAdapter;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.ItemModel;
import com.ralvadex.news.model.ItemTopicModel;
import com.ralvadex.news.widget.comm.FixedLinearLayoutManager;
import com.drarono.autofast.R;

import java.util.List;

public class ItemTopicView extends LinearLayout implements NewsItemView {


    @BindView(com.ralvadex.news.R2.id.recycle_view)
    RecyclerView mRecyclerView;

    private NewsToolAdapter adapter;
    private Context context;
    /**
     * This is the same list handed to the adapter. It stays null until a topic with a non-empty
     * list is bound.
     */
    private List<ItemModel> items;
    private ItemTopicModel topicModel;

    public ItemTopicView(Context context) {
        super(context);
        init(context);
    }

    public ItemTopicView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemTopicView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(com.ralvadex.news.R.layout.news_item_topic_colum, this);
        ButterKnife.bind(this);
        // The divider is horizontal to match the horizontal layout manager, and the drawable set
        // on it replaces the default one.
        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(context, LinearLayoutManager.HORIZONTAL);
        mDividerItemDecoration.setDrawable(ColorUtils.getDrawable(com.ralvadex.news.R.drawable.news_bg_item_splite_10));
        mRecyclerView.addItemDecoration(mDividerItemDecoration);
        // Nested scrolling is disabled so this strip does not join in the scrolling of an
        // enclosing nested-scrolling parent.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new FixedLinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false));
        adapter = new NewsToolAdapter(this.context);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only the idle state triggers the check, so it runs once each time scrolling
                // stops rather than on every scroll step.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    checkVisibleItems();
                }
            }
        });
    }

    public void checkVisibleItems() {
        try {
            // Any failure in this block, including a failed cast, is caught and printed below.
            LinearLayoutManager manager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
            // With no laid-out items, both positions are NO_POSITION (-1), so the first loop index
            // fails the i < 0 test at once.
            int first = manager.findFirstVisibleItemPosition();
            int last = manager.findLastVisibleItemPosition();
            for (int i = first; i <= last; i++) {
                // The walk stops at the first position that is negative or outside the bound
                // items, and also stops when no items are bound.
                if (i < 0 || CollectionUtils.isEmpty(items) || i >= items.size()) {
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void bindData(int index, INewsData data, NewsItemListener listener) {
        // Data of any other type, or a topic with an empty list, leaves the adapter showing its
        // previous items. The index and listener are not used.
        if (data != null && data instanceof ItemTopicModel) {
            topicModel = (ItemTopicModel) data;
            if (!CollectionUtils.isEmpty(topicModel.list)) {
                items = topicModel.list;
                adapter.setItems(topicModel.list);
            }

        }
    }

    @Override
    public View getView() {
        return this;
    }


}
