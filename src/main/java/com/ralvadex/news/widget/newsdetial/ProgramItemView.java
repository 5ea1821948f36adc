/*
 * Shows a program block in a news detail list: a title, an episode-count label and a horizontal
 * list of episodes drawn by ProgramItemAdapter. setDataToView takes a ProgramBean and refreshes
 * the text and the adapter's selection. It gives the adapter a new item list only when the list
 * object has changed, then stamps each item's position, redraws, and scrolls to the selected
 * episode. Taps on an episode or on the count label go to the NewsDetailCallback and send an
 * analytics event. When scrolling stops, the visible episodes are reported to ExposureTracker. The
 * handlers read the listener and bean that setDataToView stores, so they act only after data has
 * been bound.
 */
package com.ralvadex.news.widget.newsdetial;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ColorUtils;
import com.ralvadex.news.adapter.ProgramItemAdapter;
import com.ralvadex.news.analytics.AnalyticsTracker;
import com.ralvadex.news.analytics.ExposureTracker;
import com.ralvadex.news.analytics.ContentTypeMapper;
import com.ralvadex.news.model.ProgramBean;
import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.news.model.cardmodel.INewsDetailView;
import com.ralvadex.news.widget.comm.FixedLinearLayoutManager;
import com.drarono.autofast.R;

import java.util.List;

public class ProgramItemView extends LinearLayout implements INewsDetailView {

    @BindView(com.ralvadex.news.R2.id.recycle_view)
    RecyclerView mRecyclerView;
    @BindView(com.ralvadex.news.R2.id.tv_title)
    TextView mTvTitle;
    @BindView(com.ralvadex.news.R2.id.program_count)
    TextView mProgramTxt;
    /**
     * Created once in initView and reused on every bind; setDataToView compares its current item
     * list by reference to decide whether to hand over a new one.
     */
    private ProgramItemAdapter adapter;
    private NewsDetailCallback listener;
    private ProgramBean programBean;
    /**
     * The list last given to the adapter; trackVisibleItems, updatePositions and scrollToSelected
     * index into it with adapter positions.
     */
    private List<ProgramBean.ItemsBean> items;
    private Context context;
    private FixedLinearLayoutManager layoutManager;

    public ProgramItemView(Context context) {
        super(context);
        initView(context);
    }

    public ProgramItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ProgramItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // attachToRoot is true so the layout's views become children of this LinearLayout, where
        // the ButterKnife.bind call below looks up the bound ids.
        LayoutInflater.from(context).inflate(com.ralvadex.news.R.layout.news_program_video_item_view, this, true);
        ButterKnife.bind(this);
        setOrientation(LinearLayout.VERTICAL);
        // RecyclerView.LayoutParams because this view is itself a row in the detail page's
        // RecyclerView: full width, with height wrapping its content.
        setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        final DividerItemDecoration decoration = new DividerItemDecoration(context, LinearLayoutManager.HORIZONTAL);
        decoration.setDrawable(ColorUtils.getDrawable(com.ralvadex.news.R.drawable.news_bg_his_video_item_splite));
        mRecyclerView.addItemDecoration(decoration);
        // Kept in a field so scrollToSelected can call scrollToPositionWithOffset on it.
        layoutManager = new FixedLinearLayoutManager(this.context, FixedLinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    // Exposure is counted only once a scroll settles, not on every scrolled frame.
                    case RecyclerView.SCROLL_STATE_IDLE:
                        trackVisibleItems();
                        break;
                }
            }
        });

        adapter = new ProgramItemAdapter();
        adapter.setItemClickListener(new ProgramItemAdapter.ItemClickListener() {
            @Override
            public void onItemClick(ProgramBean.ItemsBean itemsBean) {
                // position comes from updatePositions and is zero-based, so it is reported plus
                // one: the first episode, position 0, is sent as 1. programBean is read here at
                // click time, so it is the most recently bound bean.
                if (listener != null && itemsBean != null) {
                    listener.onProgramItemClick(itemsBean);
                    AnalyticsTracker.create()
                            .setEntityId(itemsBean.entityId)
                            .setPageName("jiemuqukuai")
                            .setPosition(itemsBean.position + 1)
                            .setVideoId(programBean.selectVideoId)
                            .setContentType(ContentTypeMapper.getTypeName(programBean.type))
                            .setAction(ContentTypeMapper.getTypeName(programBean.type))
                            .send();
                }
            }
        });
        mRecyclerView.setAdapter(adapter);
        setTag("ProgramItemView");
    }

    @Override
    public void setDataToView(int position, INewDetailData data, NewsDetailCallback listener) {
        this.listener = listener;
        // The listener is stored first, so a null or non-ProgramBean call still replaces the
        // callback but keeps showing the previous bean.
        if (data == null || !(data instanceof ProgramBean)) return;
        programBean = (ProgramBean) data;
        mTvTitle.setText(programBean.name);
        // The selection is pushed to the adapter on every bind, even when the item list is
        // unchanged.
        adapter.setSelection(programBean.selectVideoId, programBean.type);
        mProgramTxt.setText("共" + programBean.itemCount + "期");
        // Reference comparison: rebinding the same list skips setItems and only refreshes
        // positions, redraw and scroll. A new list that is empty returns before the adapter is
        // touched, so the old episodes stay shown.
        boolean isItemsTheSame = adapter.getItems() == programBean.items;
        if (!isItemsTheSame) {
            items = programBean.items;
            if (CollectionUtils.isEmpty(items)) return;
            adapter.setItems(items);
        }
        // Positions are stamped before notifyDataSetChanged so that the redrawn rows and later
        // click events see the current index.
        updatePositions();
        adapter.notifyDataSetChanged();
        scrollToSelected();
    }

    /**
     * Stores each item's index and the program's video id on the item.
     */
    private void updatePositions() {
        if (CollectionUtils.isEmpty(items)) return;
        for (int i = 0, n = items.size(); i < n; i++) {
            ProgramBean.ItemsBean itemsBean = items.get(i);
            itemsBean.position = i;
            itemsBean.videoId = programBean.videoId;
        }
    }

    @OnClick(2131493612)
    public void onViewClicked() {
        // Taps that arrive before any data has been bound do nothing.
        if (listener != null && programBean != null) {
            listener.onProgramClick(programBean);
            AnalyticsTracker.create()
                    .setEntityId(programBean.id)
                    .setPageName("jiemuqukuai")
                    .setPosition(1)
                    .setVideoId(programBean.videoId)
                    .setContentType(ContentTypeMapper.getTypeName(programBean.type))
                    .setAction("show").send();
        }
    }

    public void trackVisibleItems() {
        try {
            // Any exception in this pass, including a failed cast or a null items list, is caught
            // and ignored, so exposure is skipped silently.
            LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
            int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
            int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();

            // When nothing is visible, the find methods return -1 and the i < 0 check stops at
            // once. Example: visible range 2..4 with 3 items reports item 2 as rank 3, then stops
            // at i = 3.
            for (int i = firstVisiblePosition; i <= lastVisiblePosition; i++) {
                if (i < 0 || items == null || i >= items.size()) {
                    break;
                }
                ProgramBean.ItemsBean itemBean = items.get(i);
                ExposureTracker.trackExposure(itemBean, i + 1);
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Scrolls the list to the selected episode, or to the first one if none matches.
     */
    public void scrollToSelected() {
        int selectPos = 0;
        // The first item whose entityId equals selectVideoId wins. Example: ids A, B, C with
        // selection B gives selectPos 1; no match leaves 0.
        for (int i = 0, size = items.size(); i < size; i++) {
            ProgramBean.ItemsBean itemBean = items.get(i);
            if (StringUtils.isEqual(itemBean.entityId, programBean.selectVideoId)) {
                selectPos = i;
                break;
            }
        }
        if (layoutManager != null) {
            // An offset of 0 puts the selected episode flush against the start edge of the list.
            layoutManager.scrollToPositionWithOffset(selectPos, 0);
        }
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setViewTheme(int colorStyle) {

    }
}
