/*
 * Shows a horizontally scrolling row of car price cards inside a news list item and sends exposure
 * analytics for the cards on screen. bindData takes the item's dataList, keeps it for reporting
 * and hands it to ItemNakedCarPriceAdapter. setNewsListPosition fixes the position string that
 * both the adapter and the reports use. When horizontal scrolling comes to rest, reportExposure
 * sends one event for each visible card that has an entry in the kept list, so that list must
 * match what the adapter shows.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.adapter.ItemNakedCarPriceAdapter;
import com.ralvadex.news.analytics.AnalyticsTracker;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.google.gson.Gson;

import java.util.List;

/**
 * 裸车价格视图
 */
public class ItemNakedCarPriceView extends LinearLayout implements NewsItemView<INewsData> {
    @BindView(R2.id.itemViewCarModelRv)
    RecyclerView mCardRecyclerView;
    @BindView(R2.id.line)
    View mLine;
    /**
     * The bound item. If it has a position set, that position overrides the list index given to
     * setNewsListPosition.
     */
    private  News news;
    /**
     * The same list given to the adapter; reportExposure indexes it by adapter position.
     */
    private List<News> newsList;
    private ItemNakedCarPriceAdapter adapter;
    /**
     * Stays null until setNewsListPosition runs, so a bind before that call passes null to the
     * adapter.
     */
    private String newsListPosition;

    public ItemNakedCarPriceView(Context context) {
        this(context, null);
    }

    public ItemNakedCarPriceView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ItemNakedCarPriceView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.news_item_car_price, this);
        ButterKnife.bind(this);
        setOrientation(LinearLayout.VERTICAL);
        setPadding(0,ResourceUtils.dip2px(20),0,0);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mCardRecyclerView.setLayoutManager(linearLayoutManager);
        mCardRecyclerView.setClipToPadding(false);
        // The 20dp left padding insets the first card, and setClipToPadding(false) lets cards
        // scroll through the padding instead of being cut off at its edge.
        mCardRecyclerView.setPadding(ResourceUtils.dp2px(12 + 8), 0, ResourceUtils.dp2px(8), 0);
        DividerItemDecoration divider = new DividerItemDecoration(getContext(), DividerItemDecoration.HORIZONTAL);
        GradientDrawable horizontalDivider = new GradientDrawable();
        // A transparent 12dp-wide rectangle, so the divider only adds a 12dp gap between cards and
        // draws nothing visible.
        horizontalDivider.setSize(ResourceUtils.dp2px(12), 0);
        horizontalDivider.setShape(GradientDrawable.RECTANGLE);
        horizontalDivider.setColor(Color.TRANSPARENT);
        divider.setDrawable(horizontalDivider);
        adapter = new ItemNakedCarPriceAdapter(context);
        mCardRecyclerView.setAdapter(adapter);
        mCardRecyclerView.addItemDecoration(divider);
        mCardRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Reporting only on idle sends one batch per drag or fling rather than one per
                // scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    reportExposure();
                }
            }
        });
        setTag("ItemNakedCarPriceView");
    }


    /**
     * 设置所在的列表位置
     * @param position
     */
    public  void setNewsListPosition(int position){
        // Example: position 5 gives "5", but if the bound item has position "3" then "3" wins.
        // Calling this before bindData means the list index is always used.
        newsListPosition = ""+position;
        if(news !=null && !StringUtils.isEmpty(news.position)){
            newsListPosition = news.position;
        }
        if(adapter!=null){
            adapter.setSourcePage(newsListPosition);
        }
    }


    // 上报当前可见条目的曝光统计
    public void reportExposure() {
        try {
            LinearLayoutManager layoutManager = (LinearLayoutManager) mCardRecyclerView.getLayoutManager();
            int firstPosition = layoutManager.findFirstVisibleItemPosition();
            int lastPosition = layoutManager.findLastVisibleItemPosition();
            // The layout manager returns -1 when nothing is laid out, and the i >= 0 check below
            // then ends the loop at once.
            for (int i = firstPosition; i <= lastPosition; i++) {
                if (i >= 0 && newsList !=null && i<newsList.size()) {
                    News newsTemp = newsList.get(i);
                    AnalyticsTracker tracker = AnalyticsTracker.create();
                    if (newsTemp.rc_para != null) {
                        tracker.setRcPara(new Gson().toJson(newsTemp.rc_para));
                    }
                    // serialId is parsed here. If it is not a number, the exception is caught
                    // below and the cards after it go unreported. A card's own position, when set,
                    // is used instead of the row's position.
                    tracker.setSerialId(Integer.valueOf(newsTemp.serialId))//车系ID
                            .setPosition(newsTemp !=null && !StringUtils.isEmpty(newsTemp.position) ? newsTemp.position : newsListPosition) //当前页所在位置
                            .setLabel("car_price")
                            .setPageName("xinxiliu")
                            .send();
                } else {
                    // The first index outside newsList ends the whole report, not just that one
                    // index.
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void bindData(int position, INewsData iNewsData, NewsItemListener listener) {

        // Null, or any INewsData that is not a News, leaves the previous news, list and adapter
        // content untouched.
        if (iNewsData != null && iNewsData instanceof News) {
            news = (News) iNewsData;
            List<News> dataList = news.dataList;
            newsList = dataList;
            adapter.setSourcePage(newsListPosition);
            // Only a non-empty list reaches the adapter. A null or empty list is still stored in
            // newsList, so exposure reports then stop before the first card.
            if(!CollectionUtils.isEmpty(dataList)){
                adapter.setNewsList(dataList);
            }
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
