/*
 * Shows a horizontally scrolling strip of short-video news inside one feed row, with a header that
 * opens a fixed app URL. init builds the strip once: a divider, a horizontal layout manager, and
 * an adapter whose item clicks go to the NewsItemListener stored by bindData. bindData accepts
 * only data of view type 41 and hands its nested news list to the adapter. Unlike the other rows,
 * the row itself has no click handler.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ColorUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.adapter.ItemShortVideoListAdapter;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.untils.LoginHelper;
import com.ralvadex.news.widget.comm.FixedLinearLayoutManager;

import java.util.List;

public class ItemViewShortVideoList extends LinearLayout implements NewsItemView {
    @BindView(R2.id.recycle_view)
    RecyclerView mRecycleView;
    @BindView(R2.id.title_layout)
    RelativeLayout mTitleLayout;
    /**
     * Created once in init and reused across binds; only its news list changes.
     */
    private ItemShortVideoListAdapter adapter;
    private FixedLinearLayoutManager layoutManager;
    private Context context;
    private List<News> newsList;
    private NewsItemListener clickListener;
    /**
     * Position of this whole row in the outer feed, reported for every item tapped inside the
     * strip.
     */
    private int position;

    public ItemViewShortVideoList(Context context) {
        this(context, null);
    }

    public ItemViewShortVideoList(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemViewShortVideoList(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // View.inflate with this as root attaches the layout's children directly to this
        // LinearLayout, so the fields can be bound right after.
        inflate(context, R.layout.news_itemivew_short_video_list, this);
        ButterKnife.bind(this);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOrientation(VERTICAL);
        // Horizontal orientation places the divider drawable between neighbouring items along the
        // strip.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(context, LinearLayoutManager.HORIZONTAL);
        itemDecoration.setDrawable(ColorUtils.getDrawable(R.drawable.news_bg_item_tab_short_list_splite));
        mRecycleView.addItemDecoration(itemDecoration);
        layoutManager = new FixedLinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false);
        adapter = new ItemShortVideoListAdapter(this.context);
        adapter.setOnItemClickListener(new ItemShortVideoListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(News news, int position) {
                // The adapter's item position is ignored, and the row position from bindData is
                // passed on with the tapped News. clickListener is set only by bindData, so item
                // taps need a prior bind.
                clickListener.onNewsClick(ItemViewShortVideoList.this.context, ItemViewShortVideoList.this.position, news, null, 0);
            }
        });
        mTitleLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A header tap goes straight to LoginHelper and does not involve the listener.
                LoginHelper.openUrl("exampleapp://app.example/main?tab=news&id=2", getContext());
            }
        });
        // The layout manager is attached before the adapter, so the items are laid out
        // horizontally from the first pass.
        mRecycleView.setLayoutManager(layoutManager);
        mRecycleView.setAdapter(adapter);
    }

    @Override
    public void bindData(int position, INewsData data, NewsItemListener listener) {
        // data must not be null because getViewType is called on it directly; any other view type
        // is ignored and leaves the earlier state.
        if (data.getViewType() == 41) {
            clickListener = listener;
            this.position = position;
            this.newsList = ((News) data).dataList;
            if (!CollectionUtils.isEmpty(newsList)) {
                // A null or empty nested list skips the update, so the adapter keeps whatever list
                // it showed before.
                adapter.setNewsList(newsList);
            }
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
