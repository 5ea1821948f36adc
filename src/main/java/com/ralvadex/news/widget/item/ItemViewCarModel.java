/*
 * Shows a horizontally scrolling row of car-model cards from a bound News item's dataList, under a
 * title whose city placeholder is swapped for the located city. bindData stores the News and hands
 * its dataList to the ItemCarModelAdapter. Taps on a card or its price button come back through
 * the adapter's listener and either go through ad handling or open a serial detail page or schema
 * route, each with an analytics event. listPosition tags every event, and calling
 * setNewsListPosition after bindData lets the bound item's own position win. Exposure events fire
 * when scrolling settles, and exposedItems limits each ad to one report per stay on screen.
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
import com.ralvadex.news.R2;
import com.ralvadex.news.adapter.ItemCarModelAdapter;
import com.ralvadex.news.analytics.AnalyticsTracker;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import core.LocationHelper2;
import com.ralvadex.news.untils.LoginHelper;
import com.ralvadex.news.untils.NewsTools;
import com.ralvadex.news.untils.RouteBuilder;
import com.google.gson.Gson;
import com.drarono.autofast.R;

import java.util.HashMap;
import java.util.List;

public class ItemViewCarModel extends LinearLayout implements NewsItemView<INewsData> {

    /**
     * Text that replaceCityName searches for in the title and replaces with the located city name.
     */
    public static final String CITY_PLACEHOLDER = "北京";
    /**
     * Created once in initView; its list feeds the cards, the click handlers and reportExposure.
     */
    private ItemCarModelAdapter carAdapter;

    /**
     * Last item passed to bindData; setNewsListPosition reads its position, and it is null until
     * the first bind.
     */
    private News news;

    private NewsItemListener listener;

    @BindView(R2.id.itemViewCarModelRv)
    RecyclerView mCardRecyclerView;
    @BindView(R2.id.tv_news_item_view_car_model_title)
    TextView mItemViewTitle;
    /**
     * The dataList from the last bind, read by reportVisibleCars; reportExposure reads the
     * adapter's list instead, and the two differ whenever bindData skips setNewsList.
     */
    private List<News> newsList;
    /**
     * Position string attached to every analytics event; it stays null until setNewsListPosition
     * runs.
     */
    private String listPosition;
    /**
     * Keys are adapter positions of ad cards. True means the ad was reported and is still in the
     * visible range; false means it has left and will be reported again when it returns. Non-ad
     * cards never enter the map.
     */
    @SuppressLint("UseSparseArrays")
    private HashMap<Integer, Boolean> exposedItems = new HashMap<>();

    public ItemViewCarModel(Context context) {
        this(context, null);
    }

    public ItemViewCarModel(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors delegate here, so initView runs exactly once per instance.
     */
    public ItemViewCarModel(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflating into this view must come before ButterKnife.bind, which looks up the
        // RecyclerView and title among the inflated children.
        LayoutInflater.from(getContext()).inflate(R.layout.news_itemivew_car_model, this);
        ButterKnife.bind(this);
        setOrientation(LinearLayout.VERTICAL);
        setPadding(0, ResourceUtils.dip2px(20), 0, 0);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL, false);
        mCardRecyclerView.setLayoutManager(linearLayoutManager);
        // With clipToPadding off, cards scroll through the 20dp left and 8dp right padding instead
        // of being cut at it, while the first and last cards still rest inset by those amounts.
        mCardRecyclerView.setClipToPadding(false);
        mCardRecyclerView.setPadding(ResourceUtils.dp2px(20), 0, ResourceUtils.dp2px(8), 0);
        DividerItemDecoration carDividerDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration
                .HORIZONTAL);
        // A transparent rectangle 12dp wide and 0 high serves as the divider, so cards are
        // separated by 12dp of empty space rather than a visible line.
        GradientDrawable carDividerDrawable = new GradientDrawable();
        carDividerDrawable.setSize(ResourceUtils.dp2px(12), 0);
        carDividerDrawable.setShape(GradientDrawable.RECTANGLE);
        carDividerDrawable.setColor(Color.TRANSPARENT);
        carDividerDecoration.setDrawable(carDividerDrawable);
        carAdapter = new ItemCarModelAdapter();
        // The ask-price label is read once here; later binds do not refresh it.
        carAdapter.setAskPriceText(LoginHelper.getAskPriceText());
        mCardRecyclerView.setAdapter(carAdapter);
        mCardRecyclerView.addItemDecoration(carDividerDecoration);
        carAdapter.setClickListener(new ItemCarModelAdapter.OnCarModelClickListener() {
            @Override
            public void onAskPriceClick(News newsData) {
                // Ad cards go to AdActionUtil, an ad_chexing click event and AdReporter. This
                // branch has no try, so a non-Activity context or a pid that does not parse as an
                // int throws out of the click.
                if (newsData.adBean != null) {
                    AdActionUtil.handleAdClick((Activity) getContext(), newsData.adBean
                            .getUrl(), newsData.adBean);
                    carAdapter.getNewsList().indexOf(newsData);
                    AnalyticsTracker.create()
                            .setObjectId(Integer.valueOf(newsData.adBean.getPid()))
                            .setModule("ad_chexing")
                            .setAction("tuijianchexing")
                            .setSource("ad_default")
                            .setPosition(listPosition)
                            .send();
                    AdReporter.getInstance().reportClick(newsData.adBean);
                } else {
                    // Without a schema nothing opens, but the click event below is still sent.
                    if (!TextUtils.isEmpty(newsData.schema)) {
                        UrlRouter.route(new RouteBuilder.Builder(newsData.schema)
                                .setFrom("xundijia")
                                .setPage("shouye")
                                .setChannel("chexingkapian")
                                .build()
                                .getUrl())
                                .go(getContext());
                    }

                    AnalyticsTracker.create()
                            .setModule("xundijia")
                            .setCarId(newsData.serialId)
                            .setCategory("car_model")
                            .setAction("chexingkapian")
                            .setPosition(listPosition)
                            .send();

                }
            }

            @Override
            public void onCarClick(News newsData) {
                // Any exception here, such as a failed Activity cast or a pid that Integer.valueOf
                // cannot parse, is printed and swallowed, so the steps after the failing one are
                // skipped without crashing.
                try {
                    if (newsData.adBean != null) {
                        AdActionUtil.handleAdClick((Activity) getContext(), newsData.adBean
                                .getUrl(), newsData.adBean);
                        carAdapter.getNewsList().indexOf(newsData);
                        AnalyticsTracker.create()
                                .setObjectId(Integer.valueOf(newsData.adBean.getPid()))
                                .setModule("ad_chexing")
                                .setAction("tuijianchexing")
                                .setSource("ad_default")
                                .setPosition(listPosition)
                                .send();
                        AdReporter.getInstance().reportClick(newsData.adBean);
                    } else {
                        carAdapter.getNewsList().indexOf(newsData);
                        LoginHelper.openSerialDetail(getContext(), newsData.serialId + "", newsData.serialName);
                        AnalyticsTracker analyticsTracker = AnalyticsTracker.create();
                        // rc_para is serialized to JSON and attached only when present.
                        if (newsData.rc_para != null) {
                            analyticsTracker.setRcPara(new Gson().toJson(newsData.rc_para));
                        }
                        analyticsTracker
                                .setObjectId(Integer.valueOf(newsData.serialId))
                                .setPosition(listPosition)
                                .setAction("chexingkapian")
                                .setSource("car_model")
                                .send();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Exposure is reported only when scrolling comes to rest, not on every frame; reset is
        // false so ads still on screen are not sent twice.
        mCardRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    reportExposure(false);
                }
            }
        });
    }

    /**
     * A non-empty news.position overrides the given position: position 3 with a bound
     * news.position of "5" gives "5", while before any bind it gives "3".
     */
    public void setNewsListPosition(int position) {
        listPosition = position + "";
        if (news != null && !TextUtils.isEmpty(news.position)) {
            listPosition = news.position;
        }
    }

    /**
     * Walks the newsList from the last bind between findFirstVisibleItemPosition() and findLastVisibleItemPosition(). It stops at the
     * first index outside the list. Every visible card is sent each call, with no de-duplication.
     */
    public void reportVisibleCars() {
        try {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mCardRecyclerView.getLayoutManager();
            int startIndex = linearLayoutManager.findFirstVisibleItemPosition();
            int endIndex = linearLayoutManager.findLastVisibleItemPosition();
            for (int i = startIndex; i <= endIndex; i++) {
                if (i < 0 || newsList == null || i >= newsList.size()) {
                    return;
                }

                // Ad cards are not told apart here: every entry is sent as a car_model exposure
                // keyed by serialId.
                News newsData = newsList.get(i);
                AnalyticsTracker analyticsTracker = AnalyticsTracker.create();
                if (newsData.rc_para != null) {
                    analyticsTracker.setRcPara(new Gson().toJson(newsData.rc_para));
                }
                analyticsTracker
                        .setExposureId(Integer.valueOf(newsData.serialId))
                        .setListPosition(listPosition)
                        .setSource("car_model")
                        .setPageAction("chexingkapian")
                        .send();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends an exposure for each visible card. Ad cards go to AdReporter plus an ad_chexing event
     * keyed by creativeId, and other cards get a car_model event on every call. With cards 0 to 2
     * visible and an ad at 1, the first call reports all three and stores {1=true}; scrolling to
     * 3..5 marks 1 false, and scrolling back reports the ad again. Passing reset=true empties the
     * map first, so every visible ad is sent again.
     */
    public void reportExposure(boolean reset) {
        if (reset) {
            exposedItems.clear();
        }
        try {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mCardRecyclerView.getLayoutManager();
            // When the RecyclerView has no laid-out children, both calls return NO_POSITION (-1),
            // and the bounds check in the loop skips that single index.
            int startIndex = linearLayoutManager.findFirstVisibleItemPosition();
            int endIndex = linearLayoutManager.findLastVisibleItemPosition();

            List<News> newsList = carAdapter.getNewsList();
            for (int i = startIndex; i <= endIndex; i++) {
                // Unlike reportVisibleCars, an out-of-range index is skipped with continue rather
                // than ending the whole walk.
                if (CollectionUtils.isEmpty(newsList) || i < 0 || i >= newsList.size()) {
                    continue;
                }
                News visibleIem = newsList.get(i);
                if (visibleIem.adBean != null) {
                    // ads are reported once until they leave the visible range
                    if (!exposedItems.containsKey(i) || !exposedItems.get(i)) {
                        AdReporter.getInstance().reportExposure(visibleIem.adBean);
                        exposedItems.put(i, true);
                        AnalyticsTracker.create()
                                .setExposureId(Integer.valueOf(visibleIem.adBean.getCreativeId()))
                                .setEventType("ad_chexing")
                                .setPageAction("tuijianchexing")
                                .setSource("ad_default")
                                .setListPosition(listPosition)
                                .send();
                    }
                } else {
                    AnalyticsTracker analyticsTracker = AnalyticsTracker.create();
                    if (visibleIem.rc_para != null) {
                        analyticsTracker.setRcPara(new Gson().toJson(visibleIem.rc_para));
                    }
                    analyticsTracker
                            .setExposureId(Integer.valueOf(visibleIem.serialId))
                            .setListPosition(listPosition)
                            .setSource("car_model")
                            .setPageAction("chexingkapian")
                            .send();
                }
            }

            // Putting a new value for an existing key does not change the map's structure, so it
            // is allowed while iterating keySet.
            for (Integer key : exposedItems.keySet()) {
                if (!isPositionVisible(key)) {
                    exposedItems.put(key, false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True when position lies between the first and last visible item positions inclusive, found
     * by a linear scan of that range.
     */
    private boolean isPositionVisible(int position) {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mCardRecyclerView.getLayoutManager();
        int startIndex = linearLayoutManager.findFirstVisibleItemPosition();
        int endIndex = linearLayoutManager.findLastVisibleItemPosition();
        for (int i = startIndex; i <= endIndex; i++) {
            if (i == position) {
                return true;
            }
        }
        return false;
    }

    /**
     * Non-News data is ignored, and the view keeps whatever it showed before.
     */
    @Override
    public void bindData(int i, INewsData data, NewsItemListener listener) {
        if (data instanceof News) {
            this.listener = listener;
            news = (News) data;

            newsList = news.dataList;

            // A null or empty dataList leaves the adapter's previous cards in place.
            if (!CollectionUtils.isEmpty(newsList)) {
                // Hide-when-unsold is on only when no card has saleState 1.
                carAdapter.setHideWhenUnsold(isNoneOnSale(newsList));
                // isDifferentNewsList is true when both lists hold the same items, so a new list is set.
                if (!NewsTools.isDifferentNewsList(carAdapter.getNewsList(), newsList)) {
                    carAdapter.setNewsList(newsList);
                }
            }

            // An empty title leaves the previous title text unchanged.
            if (!TextUtils.isEmpty(news.title)) {
                mItemViewTitle.setText(replaceCityName(news.title));
            }
        }
    }

    /**
     * Returns the title unchanged when it lacks the placeholder or the located city name is empty
     * after trimming; otherwise every occurrence of the placeholder is replaced by that city.
     */
    private String replaceCityName(String title) {
        if (TextUtils.isEmpty(title) || !title.contains(CITY_PLACEHOLDER)) {
            return title;
        }
        String cityName = LocationHelper2.getCityName().trim();
        if (TextUtils.isEmpty(cityName)) {
            return title;
        }
        return title.replaceAll(CITY_PLACEHOLDER, cityName);
    }

    /**
     * True when no entry has saleState 1; an empty list yields true, though bindData only calls
     * this with a non-empty one.
     */
    private boolean isNoneOnSale(List<News> newsList) {
        for (News news : newsList) {
            if (news.saleState == 1) {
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
