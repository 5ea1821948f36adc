/*
 * A news list item that shows a horizontal strip of ad cards and reports which cards were seen and
 * clicked. bindData stores the bean's list in items and its pid-to-index map, then refreshes the
 * inner adapter, which reads items directly. Exposure is reported by trackExposure for every card
 * in the visible range, both when onExpose is called and whenever the strip stops scrolling.
 * Clicks send an analytics event and then hand the ad to AdActionUtil, which needs the context to
 * be an Activity.
 */
package com.ralvadex.news.widget.colum;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import exposure.AdReporter;
import exposure.Displayable;

import com.ralvadex.libcommon.tools.AdActionUtil;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.analytics.AnalyticsParams;
import com.ralvadex.news.analytics.AnalyticsTracker;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.TradeCarFlagshipAdBean;
import com.ralvadex.news.model.TradeCarFlagshipItemBean;
import com.ralvadex.news.widget.item.NewsItemListener;
import com.ralvadex.news.widget.item.NewsItemView;
import carmodel.presenter.ImageLoader;
import com.drarono.ssp.ad.bean.AdBean;

import java.util.List;

public class ItemTradeCarFlagshipAdView extends FrameLayout implements Displayable, NewsItemView<INewsData> {

    private LinearLayoutManager layoutManager;
    private ItemTradeCarFlagshipAdapter adapter;
    /**
     * Shared with the inner adapter, which reads it for its count and for binding; it is replaced
     * only when a bound bean has a non-null list.
     */
    public List<TradeCarFlagshipItemBean> items;
    /**
     * Maps an ad pid to the index sent to analytics; it may be null until data is bound.
     */
    private SparseIntArray pidToIndexMap;
    /**
     * Reports exposure each time scrolling comes to rest, so cards that stay visible are reported
     * again after every scroll.
     */
    RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                trackExposure();
            }
        }
    };

    public ItemTradeCarFlagshipAdView(@NonNull Context context) {
        super(context);
        initRecyclerView();
    }

    public ItemTradeCarFlagshipAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initRecyclerView();
    }

    public ItemTradeCarFlagshipAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initRecyclerView();
    }

    private void initRecyclerView() {
        View view = inflate(getContext(), R.layout.news_trade_car_view_bradn_ad, this);
        RecyclerView news_rlv = (RecyclerView) view.findViewById(R.id.news_rlv);
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        news_rlv.setLayoutManager(layoutManager);
        // Removing before adding keeps the listener from being added twice to the same
        // RecyclerView.
        news_rlv.removeOnScrollListener(scrollListener);
        news_rlv.addOnScrollListener(scrollListener);
        adapter = new ItemTradeCarFlagshipAdapter();
        news_rlv.setAdapter(adapter);
    }


    private void trackExposure() {
        try {
            if (layoutManager != null) {
                // visible range of the list
                int first = layoutManager.findFirstVisibleItemPosition();
                int last = layoutManager.findLastVisibleItemPosition();
                // The visible range must lie inside items. The layout manager returns -1 for the
                // first position when nothing is visible, which fails the first >= 0 check.
                if (items != null && items.size() > first && items.size() > last && last >= first && first >= 0) {
                    // For example, with cards 1 to 3 visible, three exposures and three analytics
                    // events are sent.
                    for (int i = first; i <= last; i++) {
                        TradeCarFlagshipItemBean tradeCarFlagshipItemBean = items.get(i);
                        (AdReporter.getInstance()).reportExposure(tradeCarFlagshipItemBean.adBean);
                        (AnalyticsTracker.create().setAdId(tradeCarFlagshipItemBean.adBean.getPid()))
                                .setPage(AnalyticsParams.PAGE_AD).setSource("ad_default")
                                .setIndex(getIndexByPid(tradeCarFlagshipItemBean.adBean.getPid()))
                                .send();
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void bindData(int position, INewsData iNewsData, NewsItemListener listener) {
        // instanceof is already false for null, so the null check adds nothing.
        if (iNewsData != null && iNewsData instanceof TradeCarFlagshipAdBean) {
            TradeCarFlagshipAdBean tradeCarFlagshipAdBean = (TradeCarFlagshipAdBean) iNewsData;
            this.pidToIndexMap = tradeCarFlagshipAdBean.pidToIndexMap;
            // A null list leaves the old items in place but still updates pidToIndexMap.
            if (tradeCarFlagshipAdBean.list != null) {
                this.items = tradeCarFlagshipAdBean.list;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onExpose(int position) {
        trackExposure();
    }

    /**
     * Intentionally empty. Exposure here comes only from onExpose and scroll idle.
     */
    @Override
    public void onPreload(int position) {

    }

    private int getIndexByPid(int pid) {
        if (pidToIndexMap != null) {
            // SparseIntArray.get returns 0 for a pid that is not in the map, so unknown pids are
            // reported with index 0, the same value used when there is no map.
            return pidToIndexMap.get(pid);
        }
        return 0;
    }

    @Override
    public View getView() {
        return this;
    }



    public class ItemTradeCarFlagshipAdapter extends RecyclerView.Adapter<ItemTradeCarFlagshipViewHolder> {

        @Override
        public ItemTradeCarFlagshipViewHolder onCreateViewHolder(ViewGroup parent,
                int viewType) {
            return createHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(ItemTradeCarFlagshipViewHolder viewHolder, int position) {
            bindHolder(viewHolder, position);
        }

        @Override
        public int getItemCount() {
            // An empty strip is shown until data is bound.
            return items == null ? 0 : items.size();
        }

        public ItemTradeCarFlagshipViewHolder createHolder(ViewGroup parent, int viewType) {
            View view = ResourceUtils.inflate(parent.getContext(),
                    R.layout.news_adapter_item_trade_car_view_brand_ad_itemview, parent, false);
            return new ItemTradeCarFlagshipViewHolder(view);
        }

        public void bindHolder(ItemTradeCarFlagshipViewHolder holder, final int position) {
            TradeCarFlagshipItemBean tradeCarFlagshipItemBean = items.get(position);
            // Cards whose adBean is null are left with whatever the recycled holder showed last.
            if (tradeCarFlagshipItemBean.adBean != null) {
                final AdBean ad = tradeCarFlagshipItemBean.adBean;

                // Loads the first picture URL, or an empty string when the ad has no pictures.
                ImageLoader.load(ad.getPicUrls() != null && ad.getPicUrls().length > 0 ? ad.getPicUrls()[0] : "")
                        .into((holder).image);
                holder.title.setText(ad.getTitle());
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        (AnalyticsTracker.create().clickAdId(ad.getPid()))
                                .setClickPage(AnalyticsParams.PAGE_AD).setSource("ad_default")
                                .clickIndex(getIndexByPid(ad.getPid()))
                                .send();

                        // The cast fails if the view was inflated with a context that is not an
                        // Activity.
                        AdActionUtil.handleAdClick((Activity) getContext(), ad.getUrl(), ad);
                    }
                });
            }
        }
    }

    /**
     * Holds the image and title views of one card, looked up once when the holder is created.
     */
    public class ItemTradeCarFlagshipViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public TextView title;

        public ItemTradeCarFlagshipViewHolder(View itemView) {
            super(itemView);
            image = ((ImageView) itemView.findViewById(R.id.news_image));
            title = ((TextView) itemView.findViewById(R.id.news_text));
        }

    }
}
