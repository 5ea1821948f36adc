/*
 * Shows recommended car models from a NewsRecommendCarModel in a horizontally scrolling list and
 * reports analytics for the cards on screen. initView builds the layout, the list and its spacer,
 * and attaches a scroll listener. When scrolling stops, trackVisibleItems sends one event per
 * visible card, reading carList, which bindData sets. bindData gives the adapter the car list, or
 * a fresh empty list when there are no cars.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.adapter.ItemRecommCarAdapter;
import com.ralvadex.news.analytics.AnalyticsTracker;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.NewsCarModel;
import com.ralvadex.news.model.NewsRecommendCarModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ItemRecommCarView extends LinearLayout implements NewsItemView<INewsData> {
    @BindView(R2.id.itemViewCarModelRv)
    RecyclerView mCardRecyclerView;
    @BindView(R2.id.line)
    View mLine;
    private ItemRecommCarAdapter adapter;
    private Context context;
    /**
     * Same list given to the adapter; trackVisibleItems indexes it by adapter position, so the two
     * must stay in step.
     */
    private List<NewsCarModel> carList;

    public ItemRecommCarView(Context context) {
        this(context, null);
    }

    public ItemRecommCarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ItemRecommCarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.news_itemivew_car_model, this);
        ButterKnife.bind(this);
        setOrientation(LinearLayout.VERTICAL);
        setPadding(0, ResourceUtils.dp2px(20), 0, 0);
        setBackgroundResource(R.color.news_comm_color_FFFFFF);
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mCardRecyclerView.setLayoutManager(manager);
        mCardRecyclerView.setClipToPadding(false);
        // The list has 20dp left padding and 8dp right padding, and a 12dp spacer follows every
        // card, the last included. So the first card starts 20dp in, and at the end of the scroll
        // the last card ends 12 + 8 = 20dp from the right edge.
        mCardRecyclerView.setPadding(ResourceUtils.dip2px(20), 0, ResourceUtils.dip2px(8), 0);

        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), LinearLayoutManager.HORIZONTAL);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setSize(ResourceUtils.dip2px(12), 0);
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(Color.TRANSPARENT);
        itemDecoration.setDrawable(drawable);

        adapter = new ItemRecommCarAdapter();
        mCardRecyclerView.setAdapter(adapter);
        mCardRecyclerView.addItemDecoration(itemDecoration);
        mCardRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Tracking only when the scroll settles sends one batch per gesture rather than
                // one per scrolled frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    trackVisibleItems();
                }
            }
        });
        setTag("ItemRecommCarView");
    }

    /**
     * Sends one analytics event per card from the first to the last visible position, 1-based: for
     * example, first 2 and last 4 send positions 3, 4 and 5. The loop stops at a negative
     * position, which the layout manager reports when nothing is laid out, or at the first index
     * past carList. Any exception is caught and printed, which also drops the events still to
     * come.
     */
    public void trackVisibleItems() {
        try {
            LinearLayoutManager layoutManager = (LinearLayoutManager) mCardRecyclerView.getLayoutManager();
            int first = layoutManager.findFirstVisibleItemPosition();
            int last = layoutManager.findLastVisibleItemPosition();
            for (int i = first; i <= last; i++) {
                if (i < 0) {
                    return;
                }
                if (carList != null && i < carList.size()) {
                    NewsCarModel model = carList.get(i);
                    AnalyticsTracker analyticsTracker = AnalyticsTracker.create();
                    if (model.rc_para != null) {
                        // rc_para is serialized with Gson only when present; otherwise the event
                        // goes out without it.
                        analyticsTracker.setRcPara(new Gson().toJson(model.rc_para));
                    }
                    analyticsTracker.setContentId(Integer.valueOf(model.getSerialId())).setPosition(i + 1).setContentType("car_model").setArea("chexingkapian").send();
                } else {
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void bindData(int position, INewsData data, NewsItemListener listener) {
        if (data == null) {
            return;
        }
        if (data instanceof NewsRecommendCarModel) {
            carList = ((NewsRecommendCarModel) data).carData;
            if (CollectionUtils.isEmpty(carList)) {
                // An empty result still replaces the adapter's data, so no earlier cards remain.
                // carList keeps this value, so tracking then sends nothing.
                adapter.setCarList(new ArrayList<NewsCarModel>());
                return;
            }
            adapter.setCarList(carList);
        }
    }

    /**
     * Returns true when no model has saleState "1"; an empty list also yields true.
     */
    private boolean isNoneOnSale(List<NewsCarModel> carList) {
        for (NewsCarModel model : carList) {
            if (TextUtils.equals(model.saleState, "1")) {
                return false;
            }
        }

        return true;
    }

    @Override
    public View getView() {
        return this;
    }
}
