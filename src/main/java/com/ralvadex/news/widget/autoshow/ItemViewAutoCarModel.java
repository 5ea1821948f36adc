/*
 * Shows an auto-show car model list as a horizontal RecyclerView and reports which cars were seen.
 * bindData passes the model's list, source tag and click handler to the adapter, and the handler's
 * page type then picks the reporting path. With type 1, a scroll listener sends one analytics
 * event per visible item when scrolling stops. Other types report through onExpose to a
 * DisplayManagerRvImple registered on the same RecyclerView.
 */
package com.ralvadex.news.widget.autoshow;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import exposure.AutoShowItemHelper;
import exposure.ExposureRegistry;
import exposure.Displayable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.news.adapter.AutoShowCarModelAdapter;
import com.ralvadex.news.analytics.AnalyticsTracker;
import com.ralvadex.news.model.autoshow.AutoShowCarModel;
import com.ralvadex.news.model.autoshow.IAutoShowData;
import com.ralvadex.news.untils.display.imple.DisplayManagerRvImple;
import com.ralvadex.news.widget.item.AutoShowItemActionHandler;
import com.drarono.autofast.R;

import java.util.List;

public class ItemViewAutoCarModel extends LinearLayout implements Displayable, AutoShowItemView<IAutoShowData> {
    /**
     * Last non-empty list from bindData; trackVisibleItems maps visible positions to ids through
     * it.
     */
    private List<AutoShowCarModel.AutoShowCarModelItem> items;

    @BindView(com.ralvadex.news.R2.id.rv_news_autoshow_itemview_car_model)
    RecyclerView mRecyclerView;
    private AutoShowCarModelAdapter adapter;

    private AutoShowItemActionHandler listener;
    private DisplayManagerRvImple displayManager;

    public ItemViewAutoCarModel(Context context) {
        super(context);
        initView();
    }

    public ItemViewAutoCarModel(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        initView();
    }

    public ItemViewAutoCarModel(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), com.ralvadex.news.R.layout.news_autoshow_itemview_car_model, this);
        setOrientation(LinearLayout.VERTICAL);
        // Must follow inflate, since binding looks the RecyclerView up in the new layout, and must
        // precede setupRecycler, which uses it.
        ButterKnife.bind(this);
        setupRecycler(this.mRecyclerView);
        setTag("ItemViewAutoCarModel");
        this.mRecyclerView.setNestedScrollingEnabled(false);
        this.displayManager = new DisplayManagerRvImple();
        this.displayManager.register(this.mRecyclerView);
    }

    private void setupRecycler(RecyclerView recyclerView) {
        // Orientation 0 is horizontal; trackVisibleItems casts this manager back to
        // LinearLayoutManager.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 0, false));
        // items is still null here; the real list arrives later through setCarModels in bindData.
        this.adapter = new AutoShowCarModelAdapter(this.items);
        recyclerView.setAdapter(this.adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView2, int newState) {
                super.onScrollStateChanged(recyclerView2, newState);
                // page type 1 reports the visible items once scrolling stops
                if (newState == RecyclerView.SCROLL_STATE_IDLE && ItemViewAutoCarModel.this.listener != null && ItemViewAutoCarModel.this.listener.getPageType() == 1) {
                    ItemViewAutoCarModel.this.trackVisibleItems();
                }
            }
        });
    }

    @Deprecated
    public void trackVisibleItems() {
        // Any exception thrown while reading positions or sending events is printed and swallowed.
        try {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) this.mRecyclerView.getLayoutManager();
            int firstPosition = linearLayoutManager.findFirstVisibleItemPosition();
            int lastPosition = linearLayoutManager.findLastVisibleItemPosition();
            // Positions sent are 1-based: with visible range 2..4 and a four-item list, positions
            // 3 and 4 are sent and index 4 ends the loop. A negative index or an empty list stops
            // it on the first step.
            for (int i = firstPosition; i <= lastPosition; i++) {
                if (i < 0 || CollectionUtils.isEmpty(this.items) || i >= this.items.size()) {
                    return;
                }
                AnalyticsTracker.create().setId(this.items.get(i).id).setType("car_model").setSource("zhudache").setPosition(i + 1).send();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void bindData(int position, IAutoShowData iAutoShowData, AutoShowItemActionHandler autoShowItemActionHandler) {
        if (iAutoShowData instanceof AutoShowCarModel) {
            this.listener = autoShowItemActionHandler;
            AutoShowCarModel autoShowCarModel = (AutoShowCarModel) iAutoShowData;
            List<AutoShowCarModel.AutoShowCarModelItem> list = autoShowCarModel.list;
            // The handler is stored before this check, but an empty or null list leaves the
            // adapter untouched, so a reused view keeps its previous cars.
            if (CollectionUtils.isEmpty(list)) {
                return;
            }
            this.items = list;
            this.adapter.setSourceTag(autoShowCarModel.crgn);
            this.adapter.setCarModels(this.items);
            this.adapter.setItemClickListener(autoShowItemActionHandler);
        }
    }

    @Override
    public void onExpose(int position) {
        // Page type 1 reports from the scroll listener instead; with no handler yet, nothing is
        // reported.
        if (this.listener != null && this.listener.getPageType() != 1) {
            this.displayManager.report(position);
        }
    }

    @Override
    public void onPreload(int position) {
        // Registers this view before handing it to AutoShowItemHelper with the same position.
        ExposureRegistry.register(this);
        AutoShowItemHelper.onExpose(this, position);
    }

    @Override
    public View getView() {
        return this;
    }
}
