/*
 * Vertical list of matching cars for quick search, backed by SearchFastCarAdapter. setData stores
 * the page and section tags, passes the keywords to the adapter, and caps the list at 40 entries.
 * The adapter calls back into this view for inquiry, remind and item taps. Item taps go to the
 * CarClickListener with a 1-based index, while inquiry and remind report statistics with the
 * stored tags and then navigate.
 */
package com.ralvadex.search.view;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.UrlRouter;
import com.ralvadex.search.R;
import com.ralvadex.search.adapter.SearchFastCarAdapter;
import com.ralvadex.search.bean.SearchCarBean;
import com.ralvadex.search.finals.DTypeEnum;
import com.ralvadex.search.fragment.SearchAllFragment;
import com.ralvadex.search.utils.SearchFragmentEvent;
import com.ralvadex.search.utils.SearchNavigator;
import com.ralvadex.search.utils.SearchStatistics;

import java.util.List;

public class SearchFastCarView extends LinearLayout implements SearchFastCarAdapter.CarClickListener {
    private RecyclerView carList;
    private SearchFastCarAdapter carAdapter;
    private CarClickListener clickListener;
    private String fromPage;
    private String fromSection;

    public interface CarClickListener {
        void onCarClick(SearchCarBean bean, int index);
    }


    public SearchFastCarView(Context context) {
        this(context, null);
    }

    public SearchFastCarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOrientation(VERTICAL);
        ResourceUtils.inflate(context, R.layout.search_fast_car_view, this, true);
        carList = findViewById(R.id.search_type);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        carList.setLayoutManager(layoutManager);
        carAdapter = new SearchFastCarAdapter();
        carList.setAdapter(carAdapter);
        carAdapter.setCarClickListener(this);
    }

    public void setData(List<SearchCarBean> typeBeans, String fromPage, String fromSection, String[] keywords) {
        this.fromPage = fromPage;
        this.fromSection = fromSection;
        // The keywords are updated before the empty check, so they change even when the list ends
        // up hidden.
        carAdapter.setKeywords(keywords);
        if (CollectionUtils.isEmpty(typeBeans)) {
            carList.setVisibility(GONE);
            return;
        }
        List<SearchCarBean> temp = typeBeans;
        // subList returns a view backed by the caller's list, not a copy. With 55 beans the
        // adapter receives indices 0 to 39.
        if (typeBeans.size() >= 40) {
            temp = typeBeans.subList(0, 40);
        }
        carAdapter.setCarList(temp);
        carList.setVisibility(VISIBLE);
    }


    @Override
    public void onInquiryClick(SearchCarBean bean, int position) {
        SearchStatistics.reportInquiryClick(fromPage, fromSection, String.valueOf(bean.serialId), position + 1, DTypeEnum.getValueByKey(10002));
        String pageTitle = SearchFragmentEvent.getValueByKey(SearchAllFragment.class.getSimpleName());
        // The tracking parameters are joined with "&", so enquirySchema must already contain a
        // query string.
        UrlRouter.build(bean.enquirySchema + "&ptitle=" + pageTitle + "&ctitle=xundijia&crgn=dingtong").go(getContext());
    }

    @Override
    public void onRemindClick(SearchCarBean bean, int position) {
        SearchStatistics.reportRemindClick(bean.serialId, position + 1, fromPage, fromSection, DTypeEnum.getValueByKey(10002));
        // Requires an Activity context; any other context fails the cast.
        SearchNavigator.openSerialPage((Activity) getContext(), String.valueOf(bean.serialId), "");
    }

    @Override
    public void onItemClick(SearchCarBean bean, int position) {
        if (clickListener == null) {
            return;
        }
        // Converts the adapter's 0-based position to the 1-based index that listeners receive.
        // With no listener set, the tap does nothing.
        clickListener.onCarClick(bean, position + 1);
    }

    public void setMOnClickListener(CarClickListener listener) {
        this.clickListener = listener;
    }
}
