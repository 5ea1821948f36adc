/*
 * Renders a titled, horizontally scrolling row of car cards, some of them ads, and handles taps
 * and exposure tracking for them. bindData stores the row data and page info, sets the title and
 * may update the adapter. The adapter's listener then splits each tap into ad and non-ad paths
 * that open different targets and send differently labelled analytics events. Scroll callbacks
 * drive two exposure reports: reportVisibleCarModels for non-ad cards when scrolling stops, and
 * reportAdExposure for ads while scrolling, deduplicated per position in exposedPositions. A row
 * title equal to the local-recommendation string makes reports use 1-based card positions instead
 * of newsListPosition.
 */
package com.ralvadex.news.widget.item;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import android.widget.TextView;

import exposure.AdReporter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.AdActionUtil;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.UrlRouter;
import com.ralvadex.news.adapter.ItemTempCarModelAdapter;
import com.ralvadex.news.analytics.AnalyticsTracker;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.NewsCarModel;
import com.ralvadex.news.model.NewsCarModelData;
import com.ralvadex.news.untils.LoginHelper;
import com.ralvadex.news.untils.NewsTools;
import com.ralvadex.news.untils.RouteBuilder;
import com.google.gson.Gson;
import com.drarono.autofast.R;

import java.util.HashMap;
import java.util.List;

public class ItemViewTempCarModel extends LinearLayout implements NewsItemView<INewsData> {

    @BindView(com.ralvadex.news.R2.id.itemViewCarModelRv)
    RecyclerView mCardRecyclerView;
    @BindView(com.ralvadex.news.R2.id.tv_news_item_view_car_model_title)
    TextView mTitleView;
    private Context context;
    /**
     * Last data accepted by bindData; null until then, and every title comparison below treats
     * null as not local.
     */
    private NewsCarModelData newsData;
    /**
     * Cars from the last bind; reportVisibleCarModels indexes this list, while ad exposure and
     * click positions use the adapter's own list.
     */
    private List<NewsCarModel> carModels;
    private ItemTempCarModelAdapter adapter;
    private NewsItemListener pageInfo;

    @SuppressLint("UseSparseArrays")
    private HashMap<Integer, Boolean> exposedPositions = new HashMap<>();

    /**
     * Value last passed to setNewsListPosition, 0 if never set; used as the reported position
     * whenever the row is not the local one.
     */
    private int newsListPosition;

    public ItemViewTempCarModel(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public ItemViewTempCarModel(Context context) {
        this(context, null);
    }

    public ItemViewTempCarModel(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(com.ralvadex.news.R.layout.news_itemivew_car_model, this);
        ButterKnife.bind(this);
        setOrientation(VERTICAL);
        setPadding(0, ResourceUtils.dp2pxRounded(12.0F), 0, 0);
        setBackgroundResource(com.ralvadex.news.R.color.news_comm_color_FFFFFF);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mCardRecyclerView.setLayoutManager(layoutManager);
        mCardRecyclerView.setClipToPadding(false);
        mCardRecyclerView.setPadding(ResourceUtils.dp2px(20.0F), 0, ResourceUtils.dp2px(8.0F), 0);
        // The transparent 12dp-wide drawable only adds horizontal gaps between cards, while the
        // recycler padding keeps 20dp before the first card and 8dp after the last.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), LinearLayoutManager.HORIZONTAL);
        GradientDrawable divider = new GradientDrawable();
        divider.setSize(ResourceUtils.dp2px(12.0F), 0);
        divider.setShape(GradientDrawable.RECTANGLE);
        divider.setColor(Color.TRANSPARENT);
        itemDecoration.setDrawable(divider);
        adapter = new ItemTempCarModelAdapter();
        // Starting value only; each bind with a non-empty car list replaces it with the result of
        // isAllNotOnSale.
        adapter.setHideWhenUnavailable(LoginHelper.isLogin());
        adapter.setDefaultButtonText(LoginHelper.getAskPriceText());
        mCardRecyclerView.setAdapter(adapter);
        mCardRecyclerView.addItemDecoration(itemDecoration);
        adapter.setListener(new ItemTempCarModelAdapter.OnCarModelActionListener() {
            @Override
            public void onAskPriceClick(NewsCarModel carModel) {
                if (carModel.mAdBean != null) {
                    // The view's context must be an Activity here, as it is cast before opening
                    // the ad.
                    AdActionUtil.openAd((Activity) ItemViewTempCarModel.this.context, carModel.mAdBean.getUrl(), carModel.mAdBean);
                    // indexOf returns -1 for a card missing from the adapter's list, which the
                    // local branch would report as position 0.
                    int pos = adapter.getCarModels().indexOf(carModel);
                    AnalyticsTracker analyticsTracker = AnalyticsTracker.create();
                    // For example, in the local row a tap on the third card reports position 3; in
                    // any other row it reports newsListPosition.
                    if (newsData != null && TextUtils.equals(newsData.title, ResourceUtils.getString(com.ralvadex.news.R.string.news_recommcar_local))) {
                        analyticsTracker.setClickModule("bendirendouzaikan").setClickPosition(pos + 1);
                    } else {
                        analyticsTracker.setClickModule("tuijianchexing").setClickPosition(newsListPosition);
                    }
                    analyticsTracker.setClickId(carModel.mAdBean.getPid()).setClickSource("ad_chexing").setContentType("ad_default").send();
                    AdReporter.getInstance().reportClick(carModel.mAdBean);
                } else {
                    // Non-ad cards need pageInfo to choose the page prefix; without it neither
                    // navigation nor tracking happens.
                    if (pageInfo == null) {
                        return;
                    }
                    String pre = "";
                    int pageType = pageInfo.getPageType();
                    // Page types 1001, 1009, 1103 and 1105 each map to one prefix label; any other
                    // type leaves pre empty and the route is still built.
                    if (pageType == 1001) {
                        pre = "shouye";
                    } else if (pageType == 1009) {
                        pre = "xincheye";
                    } else if (pageType == 1103) {
                        pre = "shouyediquye";
                    } else if (pageType == 1105) {
                        pre = "shouyedingxiangzhanshiye";
                    }
                    String schema = carModel.schema;
                    // An empty schema skips navigation, but the click below is still tracked.
                    if (!TextUtils.isEmpty(schema)) {
                        UrlRouter.build(new RouteBuilder.Builder(schema).setTab("xundijia").setPre(pre).setFrom("chexingkapian").build().getUrl()).go(context);
                    }
                    //点击事件
                    int pos = adapter.getCarModels().indexOf(carModel);
                    AnalyticsTracker analyticsTracker = AnalyticsTracker.create();
                    if (newsData != null && TextUtils.equals(newsData.title, ResourceUtils.getString(com.ralvadex.news.R.string.news_recommcar_local))) {
                        analyticsTracker.setClickModule("bendirendouzaikan").setClickPosition(pos + 1);
                    } else {
                        analyticsTracker.setClickModule("chexingkapian").setClickPosition(newsListPosition);
                    }
                    analyticsTracker.setClickSource("xundijia").setCarId(carModel.getSerialId()).setObjectType("car_model").send();
                }
            }

            @Override
            public void onCardClick(NewsCarModel carModel) {
                // Any exception while handling a card tap, including the Activity cast, is printed
                // and dropped, so the tap has no further effect.
                try {
                    if (carModel.mAdBean != null) {
                        AdActionUtil.openAd((Activity) ItemViewTempCarModel.this.context, carModel.mAdBean.getUrl(), carModel.mAdBean);
                        int index = adapter.getCarModels().indexOf(carModel);
                        if (newsData != null && TextUtils.equals(newsData.title, ResourceUtils.getString(com.ralvadex.news.R.string.news_recommcar_local))) {
                            AnalyticsTracker.create().setClickId(carModel.mAdBean.getPid()).setClickModule("tuijianchexing").setClickPosition(index + 1).setClickSource("bendirendouzaikan").setContentType("ad_default").send();
                        } else {
                            AnalyticsTracker.create().setClickId(carModel.mAdBean.getPid()).setClickModule("tuijianchexing").setClickPosition(newsListPosition).setClickSource("ad_chexing").setContentType("ad_default").send();
                        }

                        AdReporter.getInstance().reportClick(carModel.mAdBean);
                    } else {
                        // Non-ad cards open the serial page by id and name and are tracked with
                        // the serial id as click id, plus rc_para as JSON when present.
                        LoginHelper.openSerialPage(getContext(), carModel.getSerialId() + "", carModel.getSerialName());
                        int pos = adapter.getCarModels().indexOf(carModel);
                        //点击事件
                        AnalyticsTracker analyticsTracker = AnalyticsTracker.create();
                        if (carModel.rc_para != null) {
                            analyticsTracker.setRcPara(new Gson().toJson(carModel.rc_para));
                        }
                        if (newsData != null && TextUtils.equals(newsData.title, ResourceUtils.getString(com.ralvadex.news.R.string.news_recommcar_local))) {
                            analyticsTracker.setClickModule("bendirendouzaikan").setClickPosition(pos + 1);
                        } else {
                            analyticsTracker.setClickModule("chexingkapian").setClickPosition(newsListPosition);
                        }
                        analyticsTracker.setClickId(carModel.getSerialId()).setContentType("car_model").send();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        mCardRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Non-ad exposure is sent every time scrolling comes to rest, with no
                // deduplication, so a card left visible over several scrolls is reported each
                // time.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    reportVisibleCarModels();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Ad exposure is checked on every scroll step but only while the page reports
                // itself visible; repeats are filtered by exposedPositions.
                if (pageInfo != null && pageInfo.isPageVisible()) {
                    reportAdExposure(false);
                }
            }
        });
    }

    public void setNewsListPosition(int position) {
        this.newsListPosition = position;
    }

    /**
     * Sends one exposure event per visible non-ad card, using the visible range from the layout
     * manager; ad cards are skipped here.
     */
    public void reportVisibleCarModels() {
        try {
            LinearLayoutManager layoutManager = (LinearLayoutManager) mCardRecyclerView.getLayoutManager();
            int first = layoutManager.findFirstVisibleItemPosition();
            int last = layoutManager.findLastVisibleItemPosition();
            for (int i = first; i <= last; i++) {
                // A null list or the first index outside it ends the whole pass rather than
                // skipping one index, and any exception is printed and swallowed.
                if (i < 0 || carModels == null || i >= carModels.size()) {
                    return;
                }
                NewsCarModel carModel = carModels.get(i);
                if (carModel.mAdBean == null) {
                    AnalyticsTracker analyticsTracker = AnalyticsTracker.create();
                    if (carModel.rc_para != null) {
                        analyticsTracker.setRcPara(new Gson().toJson(carModel.rc_para));
                    }
                    if (newsData != null && TextUtils.equals(newsData.title, ResourceUtils.getString(com.ralvadex.news.R.string.news_recommcar_local))) {
                        analyticsTracker.setExposureModule("bendirendouzaikan").setExposurePosition(i + 1);
                    } else {
                        analyticsTracker.setExposureModule("chexingkapian").setExposurePosition(newsListPosition);
                    }
                    analyticsTracker.setExposureId(carModel.getSerialId()).setContentType("car_model").sendExposure();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Reports each visible ad card not currently marked true, then marks stored positions that are
     * no longer visible as false so they report again when they return. isInit forgets all marks
     * first, so every visible ad is reported afresh.
     */
    public void reportAdExposure(boolean isInit){
        if (isInit){
            exposedPositions.clear();
        }
        try {
            LinearLayoutManager layoutManager = (LinearLayoutManager) mCardRecyclerView.getLayoutManager();
            int first = layoutManager.findFirstVisibleItemPosition();
            int last = layoutManager.findLastVisibleItemPosition();
            List<NewsCarModel> carModels = adapter.getCarModels();
            for (int i = first; i <= last; i++) {
                // Bad or empty cases skip just this index and the loop goes on.
                if (CollectionUtils.isEmpty(carModels) || i < 0 || i >= carModels.size()) {
                    continue;
                }
                NewsCarModel carModel = carModels.get(i);
                if (carModel.mAdBean == null ) continue;
                // report each ad once until it scrolls out of view
                if (!exposedPositions.containsKey(i) || exposedPositions.get(i).equals(Boolean.FALSE)) {
                    AdReporter.getInstance().reportExposure(carModel.mAdBean);
                    exposedPositions.put(i,true);
                    AnalyticsTracker analyticsTracker = AnalyticsTracker.create().setExposureId(carModel.mAdBean.getCreativeId())
                            .setExposureModule("tuijianchexing").setContentType("ad_default");
                    if(isRecommendLocal()) {
                        analyticsTracker.setExposureSource("bendirendouzaikan").setExposurePosition(i+1);
                    } else {
                        analyticsTracker.setExposureSource("ad_chexing").setExposurePosition(newsListPosition);
                    }
                    analyticsTracker.sendExposure();
                }
            }
            // Trace: ads at 1 visible gives {1:true}; scrolling to 3..5 turns it to {1:false};
            // scrolling back reports position 1 again. Changing the value of an existing key is
            // not a structural change, so this put inside the keySet loop is allowed.
            for (Integer key : exposedPositions.keySet()){
                if(!isPositionVisible(key)){
                    exposedPositions.put(key,false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Re-reads the visible range on each call and is true only for first <= key <= last; with
     * nothing visible both ends are -1, which matches no stored key since negative indexes are
     * never stored.
     */
    private boolean isPositionVisible(int key) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) mCardRecyclerView.getLayoutManager();
        int first = layoutManager.findFirstVisibleItemPosition();
        int last = layoutManager.findLastVisibleItemPosition();
        for (int i = first; i <= last; i++) {
            if (i==key){
                return true;
            }
        }
        return false;
    }


    @Override
    public void bindData(int position, INewsData data, NewsItemListener pageInfo) {
        // Any other data type is ignored, leaving the previous title, cards and pageInfo in place.
        if (data == null || !(data instanceof NewsCarModelData)) {
            return;
        }
        this.newsData = (NewsCarModelData) data;
        this.pageInfo = pageInfo;
        if (TextUtils.isEmpty(newsData.title)) {
            mTitleView.setText(ResourceUtils.getString(com.ralvadex.news.R.string.news_recommend_car_model));
        } else {
            mTitleView.setText(newsData.title);
        }
        // carModels is replaced on every accepted bind, even when the adapter keeps its earlier
        // list below.
        carModels = newsData.carData;
        if (!CollectionUtils.isEmpty(carModels)) {
            // Hiding is on only when no card has saleState "1"; this overrides the login-based
            // value set in initView.
            adapter.setHideWhenUnavailable(isAllNotOnSale(carModels));
            // The adapter list is replaced only when NewsTools.isDifferentCarModel returns false
            // for the adapter's current list and the new one.
            if (!NewsTools.isDifferentCarModel(adapter.getCarModels(), carModels)) {
                adapter.setCarModels(carModels);
            }
        }

    }

    /**
     * For example, sale states "0" and "1" give false, while "0" and null give true; an empty list
     * also gives true, though bindData only calls this with non-empty lists.
     */
    private boolean isAllNotOnSale(List<NewsCarModel> carModels) {
        for (NewsCarModel carModel : carModels) {
            if (TextUtils.equals(carModel.saleState, "1")) {
                return false;
            }
        }
        return true;
    }

    /**
     * Same title test as the inline ones in the click handlers, but null-safe on newsData.
     */
    private boolean isRecommendLocal() {
        if(newsData == null) return false;
        return TextUtils.equals(newsData.title, ResourceUtils.getString(com.ralvadex.news.R.string.news_recommcar_local));
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * True when no ad position has been recorded since the last clear, detach or init report.
     */
    public boolean isExposedEmpty() {
        return exposedPositions.isEmpty();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (exposedPositions != null) {
            exposedPositions.clear();
        }
    }

    public void clearExposed() {
        if (exposedPositions != null) {
            exposedPositions.clear();
        }
    }
}
