/*
 * Shows recommended cars as a horizontal card list drawn by RecommCarAdapter and reports what
 * users see. setDataToView passes the model's ids and the callback to the adapter, then hands over
 * the car list, or an empty list when there are none. While the list scrolls, reportExposedAds
 * sends an ad impression for each visible card that carries an ad, once per stay on screen,
 * tracked in exposedPositions. When scrolling stops, reportCarExposure sends an event for every
 * visible card. reportVisibleAds reports all visible ads without that bookkeeping. Every reporting
 * method reads the cars list and model stored by setDataToView.
 */
package com.ralvadex.news.widget.newsdetial;

import android.annotation.SuppressLint;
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

import exposure.AdReporter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.adapter.RecommCarAdapter;
import com.ralvadex.news.analytics.AnalyticsTracker;
import com.ralvadex.news.analytics.ContentTypeMapper;
import com.ralvadex.news.model.RelevantRecommCarModel;
import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.news.model.cardmodel.INewsDetailView;
import com.ralvadex.news.untils.LoginHelper;
import com.drarono.autofast.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 详情页相关推荐车型
 */

public class RelevanRecommCarView extends LinearLayout implements INewsDetailView {

    @BindView(com.ralvadex.news.R2.id.itemViewCarModelRv)
    RecyclerView mCardRecyclerView;
    private NewsDetailCallback listener;
    private Context context;
    private RelevantRecommCarModel model;
    private RecommCarAdapter adapter;
    /**
     * Points at model.mList itself; on rebind, its reference is compared to decide whether
     * exposure state is reset.
     */
    private List<RelevantRecommCarModel.RelevantRecommCar> cars;
    // Positions whose ad has been reported while they stay on screen
    @SuppressLint("UseSparseArrays")
    private Map<Integer, Boolean> exposedPositions = new HashMap<>();

    public RelevanRecommCarView(Context context) {
        super(context);
        initView(context);
    }

    public RelevanRecommCarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RelevanRecommCarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(com.ralvadex.news.R.layout.news_detial_recomm_car, this);
        ButterKnife.bind(this);
        setOrientation(LinearLayout.VERTICAL);
        setPadding(0, 0, 0, ResourceUtils.dp2pxFloat(20));

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mCardRecyclerView.setLayoutManager(layoutManager);
        // With clipping off, cards scroll through the 20dp start padding instead of being cut at
        // it, while the first card still starts inset.
        mCardRecyclerView.setClipToPadding(false);
        mCardRecyclerView.setPadding(ResourceUtils.dp2px(20), 0, ResourceUtils.dp2px(8), 0);

        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.HORIZONTAL);
        // A transparent rectangle 12dp wide, used as the divider, puts a 12dp gap between cards
        // without drawing anything visible.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setSize(ResourceUtils.dp2px(12), 0);
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(Color.TRANSPARENT);
        itemDecoration.setDrawable(drawable);
        adapter = new RecommCarAdapter(context);
        // This page id holds only until setDataToView replaces it with model.mType.
        adapter.setPageId(LoginHelper.getCurrentUserId());
        mCardRecyclerView.setAdapter(adapter);
        mCardRecyclerView.addItemDecoration(itemDecoration);

        mCardRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        reportCarExposure();
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // onScrolled runs on every scrolled frame, so ad impressions are checked while
                // cards move, not only after they stop.
                reportExposedAds();
            }
        });
        setTag("RelevanRecommCarView");
    }

    public void reportExposedAds() {
        try {
            LinearLayoutManager layoutManager = (LinearLayoutManager) mCardRecyclerView.getLayoutManager();
            int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
            int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            for (int i = firstVisiblePosition; i <= lastVisiblePosition; i++) {
                // Here the method returns rather than breaks, so when the range is -1 or runs past
                // cars, the unmarking pass below is skipped for this call.
                if (i < 0 || cars == null || i >= cars.size()) {
                    return;
                }
                RelevantRecommCarModel.RelevantRecommCar itemBean = cars.get(i);
                if (itemBean.adBean != null) {
                    // A position is reported when it has no entry or its entry is false. Example:
                    // card 2 scrolls in, is reported and stored as true. Later frames skip it.
                    // Once it leaves view, the pass below sets it to false, so scrolling back
                    // reports it again.
                    if (!exposedPositions.containsKey(i) || !exposedPositions.get(i)) {
                        exposedPositions.put(i, true);
                        reportAdShow(itemBean, i);
                    }
                }
            }
            // put only replaces the value of an existing key, so the map's structure does not
            // change while its key set is being iterated.
            for (Integer pos : exposedPositions.keySet()) {
                if (!isPositionVisible(pos)) {
                    exposedPositions.put(pos, false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportVisibleAds() {
        try {
            LinearLayoutManager layoutManager = (LinearLayoutManager) mCardRecyclerView.getLayoutManager();
            int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
            int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            // Every visible ad is reported on each call, whatever exposedPositions holds.
            for (int i = firstVisiblePosition; i <= lastVisiblePosition; i++) {
                if (i < 0 || cars == null || i >= cars.size()) {
                    break;
                }
                RelevantRecommCarModel.RelevantRecommCar itemBean = cars.get(i);
                if (itemBean.adBean != null) {
                    reportAdShow(itemBean, i);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The creative id is parsed with Integer.valueOf, so a non-numeric id throws
     * NumberFormatException; the callers' catch then ends the whole pass. The index is sent
     * zero-based here, unlike reportCarExposure's i + 1.
     */
    private void reportAdShow(RelevantRecommCarModel.RelevantRecommCar itemBean, int i) {
        {
            AdReporter.getInstance().report(itemBean.adBean);
            AnalyticsTracker.create().setEventName("ad_chexing")
                    .setTargetId(Integer.valueOf(itemBean.adBean.getCreativeId()))
                    .setIndex(i)
                    .setPageName("tuijianchexing")
                    .setAction("ad_default")
                    .send();
        }
    }

    public void reportCarExposure() {
        try {
            LinearLayoutManager layoutManager = (LinearLayoutManager) mCardRecyclerView.getLayoutManager();
            int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
            int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();

            // Every visible card is reported each time scrolling stops, with a one-based index and
            // no deduplication. A non-numeric serialId, or a call made before the listener or
            // model is set, throws and ends the pass in the catch.
            for (int i = firstVisiblePosition; i <= lastVisiblePosition; i++) {
                if (i < 0 || cars == null || i >= cars.size()) {
                    return;
                }
                RelevantRecommCarModel.RelevantRecommCar itemBean = cars.get(i);
                AnalyticsTracker.create().setTargetId(Integer.valueOf(itemBean.serialId))
                        .setIndex(i + 1)
                        .setAction("car_model")
                        .setVideoId(model.mId)
                        .setContentType(ContentTypeMapper.getTypeName(listener.getNewsType()))
                        .setSource("jingpin")
                        .send();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false as soon as one car has saleState "1" or "8", otherwise true. An empty list
     * would give true, but setDataToView returns before calling this when the list is empty.
     */
    private boolean isAllOffSale(List<RelevantRecommCarModel.RelevantRecommCar> cars) {
        for (RelevantRecommCarModel.RelevantRecommCar car : cars) {
            if (TextUtils.equals(car.saleState, "1") || TextUtils.equals(car.saleState, "8")) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void setDataToView(int position, INewDetailData data, NewsDetailCallback listener) {
        if (data == null || !(data instanceof RelevantRecommCarModel)) return;
        this.model = (RelevantRecommCarModel) data;
        this.listener = listener;
        adapter.setAdClickHandler(this.listener);
        // Impression state is reset only when a different list object arrives, so rebinding the
        // same model does not report ads that are still on screen again.
        if (cars != model.mList) exposedPositions.clear();
        cars = model.mList;
        adapter.setPageId(model.mType);
        adapter.setSourcePage(model.mId);
        adapter.setSourceIndex(model.mUserId);
        // An empty list clears the adapter's cars and returns after the adapter settings are updated.
        if (CollectionUtils.isEmpty(this.cars)) {
            adapter.setCars(new ArrayList<RelevantRecommCarModel.RelevantRecommCar>());
            return;
        }
        // The off-sale result is set before the cars, so the adapter has it when the new list
        // arrives.
        adapter.setGoneWhenHidden(isAllOffSale(cars));
        adapter.setCars(cars);
    }

    @Override
    public void setViewTheme(int colorStyle) {
        if (adapter != null) {
            adapter.setColorStyle(colorStyle);
        }
    }

    /**
     * Same as checking first <= position <= last. When nothing is visible, both ends are -1, so
     * any real position gives false.
     */
    private boolean isPositionVisible(int position) {
        if (mCardRecyclerView == null) {
            return false;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) mCardRecyclerView.getLayoutManager();
        int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
        int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
        for (int i = firstVisiblePosition; i <= lastVisiblePosition; i++) {
            if (i == position) {
                return true;
            }
        }
        return false;
    }

    @Override
    public View getView() {
        return this;
    }
}
