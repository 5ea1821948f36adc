/*
 * Search-result header that shows car types as a horizontal, spaced RecyclerView backed by
 * SearchCarTypeAdapter. Item taps are turned into a 1-based index and passed to the
 * ItemClickListener set through setMOnClickListener. The adapter also calls back into this view
 * for the inquiry and remind buttons. Those callbacks report statistics using the fromPage and
 * fromSection values stored by the last setData call, then navigate, so setData should run before
 * any button can be tapped.
 */
package com.ralvadex.search.view;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.UrlRouter;
import com.ralvadex.search.R;
import com.ralvadex.search.adapter.SearchCarTypeAdapter;
import com.ralvadex.search.bean.SearchCarBean;
import com.ralvadex.search.finals.DTypeEnum;
import com.ralvadex.search.fragment.SearchAllFragment;
import com.ralvadex.search.utils.SearchFragmentEvent;
import com.ralvadex.search.utils.SearchNavigator;
import com.ralvadex.search.utils.SearchStatistics;
import com.ralvadex.libinteraction_qa.utils.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class SearchCarView extends LinearLayout implements SearchCarTypeAdapter.OnCarTypeClickListener {

    private RecyclerView typeList;
    private SearchCarTypeAdapter typeAdapter;
    private View bottomLine;
    private ItemClickListener clickListener;
    private String fromPage;
    private String fromSection;

    public SearchCarView(Context context) {
        this(context, null);
    }

    public SearchCarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public interface ItemClickListener {
        void onItemClick(SearchCarBean bean, @SearchCarBean.CarTypeAdapter int type, int position);
    }

    private void initView(Context context) {
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOrientation(VERTICAL);
        setClipChildren(false);
        ResourceUtils.inflate(context, R.layout.search_reuslt_header, this, true);
        typeList = findViewById(R.id.search_type);
        bottomLine = findViewById(R.id.bottom_line);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        typeList.setLayoutManager(layoutManager);
        // The spacing is 6% of the screen width, truncated to int. For example, 1080 px gives
        // 64.8, which becomes 64 px.
        SpaceItemDecoration divider = new SpaceItemDecoration(0, 0, (int) (ResourceUtils.getScreenWidth() * 0.06), 0);
        typeList.addItemDecoration(divider);
        typeAdapter = new SearchCarTypeAdapter(context);
        typeList.setAdapter(typeAdapter);
        typeAdapter.setOnItemClickListener((view1, type, position) -> {
            // Taps on a position with no item are ignored, as are taps made before a listener is
            // set.
            if (typeAdapter == null || typeAdapter.getItem(position) == null) {
                return;
            }
            SearchCarBean bean = (SearchCarBean) typeAdapter.getItem(position);
            if (clickListener == null) {
                return;
            }
            int index;
            // Type 1 items always report index 1. Other items report position + 1, so position 0
            // gives 1 and position 3 gives 4.
            if (type != 1) {
                index = 1 + position;
            } else {
                index = 1;
            }
            clickListener.onItemClick(bean, type, index);
        });
        // This view receives the adapter's inquiry and remind callbacks through the
        // OnCarTypeClickListener methods below.
        typeAdapter.setListener(this);

    }

    /**
     * An empty or null list hides both the strip and the bottom line. A single entry is switched
     * to type 2, so the beans passed in are modified.
     */
    public void setData(List<SearchCarBean> typeBeans, String fromPage, String fromSection) {
        this.fromPage = fromPage;
        this.fromSection = fromSection;
        if (CollectionUtils.isEmpty(typeBeans)) {
            typeList.setVisibility(GONE);
            bottomLine.setVisibility(View.GONE);
            return;
        }
        if (typeBeans.size() == 1) {
            typeBeans.get(0).setType(2);
        }
        // keep the first seven entries and append an empty trailing entry
        if (typeBeans.size() >= 7) {
            // Copying the subList into a new ArrayList means the add below does not write back
            // into the caller's list. With 10 beans the adapter gets 7 beans plus 1 empty bean;
            // with exactly 7 beans it also gets 8 items.
            typeBeans = new ArrayList<>(typeBeans.subList(0,7));
            typeBeans.add(new SearchCarBean());
        }
        typeAdapter.setData(typeBeans);
        typeList.setVisibility(VISIBLE);
        bottomLine.setVisibility(View.VISIBLE);
    }


    @Override
    public void onInquireClick(SearchCarBean bean, int position) {
        // The adapter's position is 0-based and is reported as 1-based.
        SearchStatistics.reportInquiryClick(fromPage, fromSection, String.valueOf(bean.serialId), position + 1, DTypeEnum.getValueByKey(10002));
        String pageTitle = SearchFragmentEvent.getValueByKey(SearchAllFragment.class.getSimpleName());
        // The tracking parameters are joined with "&", so enquirySchema must already carry a query
        // string for the URL to stay well formed.
        UrlRouter.build(bean.enquirySchema + "&ptitle=" + pageTitle + "&ctitle=xundijia&crgn=dingtong").go(getContext());
    }

    @Override
    public void onRemindClick(SearchCarBean bean, int position) {
        SearchStatistics.reportRemindClick(bean.serialId, position + 1, fromPage, fromSection, DTypeEnum.getValueByKey(10002));
        // The cast requires this view to be created with an Activity context; any other context
        // throws ClassCastException here.
        SearchNavigator.openSerialPage((Activity) getContext(), String.valueOf(bean.serialId), "");
    }

    public void setMOnClickListener(ItemClickListener listener) {
        this.clickListener = listener;
    }
}
