/*
 * Shows a brand search card with the brand name and logo, a highlighted count of models on sale,
 * one tab per series group and a horizontal list of the selected group's series. setData stores
 * the tracking values and the bean, fills the header, rebuilds the tabs and checks the first one.
 * onCheckedChanged then loads that group into the adapter and reports the visible items. Exposure
 * is also sent when scrolling stops, when the window turns visible and at the end of setData.
 * Clicks on the header, a series, or its inquire or remind action each send a statistic and then
 * open a page or URL.
 */
package com.ralvadex.search.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.UrlRouter;
import com.ralvadex.search.adapter.SearchCarTypeAdapter;
import com.ralvadex.search.bean.ExposureItem;
import com.ralvadex.search.bean.SearchCarBean;
import com.ralvadex.search.bean.SearchCarListBean;
import com.ralvadex.search.bean.SearchMasterBean;
import com.ralvadex.search.finals.DTypeEnum;
import com.ralvadex.search.fragment.SearchAllFragment;
import com.ralvadex.search.utils.ExposuredScrollListener;
import com.ralvadex.search.utils.KeywordSpanUtils;
import com.ralvadex.search.utils.SearchFragmentEvent;
import com.ralvadex.search.utils.SearchNavigator;
import com.ralvadex.search.utils.SearchStatistics;
import com.ralvadex.search.widget.CategoryButton;
import com.ralvadex.libinteraction_qa.utils.SpaceItemDecoration;
import com.drarono.autofast.R;
import carmodel.presenter.ImageLoader;

import java.util.List;

/**
 * 搜索结果品牌卡片
 */
public class SearchMasterCardView extends FrameLayout implements RadioGroup.OnCheckedChangeListener, SearchCarTypeAdapter.OnCarTypeClickListener {

    /**
     * SearchMasterCardView_ViewBinding assigns these fields from their view ids, and its unbind
     * sets them to null.
     */
    @BindView(R.layout.carmodel_popupwindow_param_filtrate)
    TextView mTvBrand;
    @BindView(R.layout.carmodel_fragment_car_compare)
    ImageView mIvLogo;
    @BindView(R.layout.carmodel_fragment_vr_5g)
    RadioGroup mRgIndex;

    @BindView(R.layout.carmodel_fragment_summarize_viewsub)
    RecyclerView mRecyclerView;

    @BindView(R.layout.carmodel_simple_engine_view)
    TextView mSaleCarCounts;

    /**
     * setData sets source and page even for a null bean, and every statistic this card sends
     * carries them.
     */
    private String trackSource;
    private String trackPage;
    private SearchCarTypeAdapter carTypeAdapter;
    @BindView(R.layout.carmodel_activity_carmodel_guidance)
    View rootView;
    @BindView(R.layout.carmodel_home_newcar_header_brand)
    View mViewBrandAndLogo;

    /**
     * Index into masterBean.serialList of the checked tab, copied from the tab's view id; it
     * starts at 0.
     */
    private int selectedIndex;
    private SearchMasterBean masterBean;

    public SearchMasterCardView(Context context) {
        super(context);
        initView(context);
    }

    public SearchMasterCardView(Context context,
                                AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SearchMasterCardView(Context context,
                                AttributeSet attrs,
                                int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    /**
     * Every constructor calls this; the card stays hidden until setData gets a non-null bean.
     */
    private void initView(Context context) {
        View root = ResourceUtils.inflate(context, com.ralvadex.search.R.layout.search_result_brand_card, this, true);
        ButterKnife.bind(root);
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        mRgIndex.setOnCheckedChangeListener(this);

        // The spacing is 6% of the screen width, truncated; e.g. 1080 px gives 64 px.
        int space = (int) (ResourceUtils.screenWidth() * 0.06);
        SpaceItemDecoration decoration = new SpaceItemDecoration(0, 0, space, 0);
        mRecyclerView.addItemDecoration(decoration);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        carTypeAdapter = new SearchCarTypeAdapter(context);
        carTypeAdapter.setListener(this);
        mRecyclerView.setAdapter(carTypeAdapter);

        // Visible items are reported only once scrolling comes to rest, not for each item passed
        // during a fling.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                    exposeVisibleItems(layoutManager);
                }
            }
        });

        carTypeAdapter.setOnItemClickListener((view, viewType, position) -> {
            // Only view type 0 opens a car detail; the statistic gets a 1-based position, so the
            // first item reports 1.
            if (viewType == 0) {
                if (carTypeAdapter == null || carTypeAdapter.getItem(position) == null)
                    return;

                SearchCarBean carBean = carTypeAdapter.getItem(position);
                SearchStatistics.trackSerialClick(trackPage, trackSource, String.valueOf(carBean.serialId), position + 1);
                SearchNavigator.openCarDetail((Activity) getContext(), String.valueOf(carBean.serialId), carBean.serialName);
            }
        });


        rootView.setVisibility(GONE);
    }

    /**
     * Reports each item from the first to the last visible position inclusive. On an empty list
     * both positions are -1, so the loop runs once with -1 and reportItemExposure drops it.
     */
    private void exposeVisibleItems(LinearLayoutManager layoutManager) {
        int firstItemPosition = layoutManager.findFirstVisibleItemPosition();
        int lastItemPosition = layoutManager.findLastVisibleItemPosition();

        if (firstItemPosition > lastItemPosition) {
            return;
        }

        for (int i = firstItemPosition; i < lastItemPosition + 1; i++) {

            reportItemExposure(i, carTypeAdapter.getData());
        }
    }

    private void reportItemExposure(int index, List<SearchCarBean> data) {
        // Positions outside the current data are dropped, e.g. ones reported after the adapter's
        // list was replaced with a shorter one.
        if (data.size() <= index || index < 0) {
            return;
        }
        ExposureItem exposureItem = data.get(index);

        ExposuredScrollListener.ExposureInfo info = new ExposuredScrollListener.ExposureInfo();
        info.id = exposureItem.getId();
        info.title = exposureItem.getTitle();
        info.position = index + 1;
        // The type here comes from each item's own item type, while reportExposure uses the fixed
        // key 10002.
        info.type = DTypeEnum.getValueByKey(exposureItem.getItemType());
        info.page = trackPage;
        info.source = trackSource;

        SearchStatistics.trackExposure(info);
    }

    public void setData(SearchMasterBean masterBean, String source, String page) {
        // The tracking values and the bean are stored before the null check, so a null bean also
        // clears masterBean.
        this.trackSource = source;
        this.trackPage = page;
        this.masterBean = masterBean;
        if (masterBean == null) {
            rootView.setVisibility(GONE);
            return;
        }
        mTvBrand.setText(masterBean.name);
        ImageLoader.load(masterBean.logoUrl).into(mIvLogo);

        // Only the count's digits are colored; e.g. saleCarCount 25 gives a span over characters 0
        // to 2, covering "25".
        mSaleCarCounts.setText(KeywordSpanUtils.colorize(masterBean.saleCarCount + "款在售车型", 0,
                String.valueOf(masterBean.saleCarCount).length(), Color.parseColor("#FF4B3B")));

        buildCategoryTabs(masterBean.serialList);
        rootView.setVisibility(VISIBLE);

        // The listener captures the masterBean argument and is replaced on every setData.
        mViewBrandAndLogo.setOnClickListener(v -> {
            SearchStatistics.trackBrandCardClick(trackPage, trackSource);
            if (getContext() != null) {
                SearchNavigator.openBrand((Activity) getContext(), masterBean.id, masterBean.name, 1);
            }
        });

        // Passes this view's own visibility, so exposure is sent now only if the card itself is
        // VISIBLE; the inner rootView was just made visible above.
        reportExposure(getVisibility());
    }

    private void buildCategoryTabs(List<SearchCarListBean> dataList) {
        // Old tabs are removed first so that repeated setData calls do not pile them up.
        mRgIndex.removeAllViews();
        if (CollectionUtils.isEmpty(dataList)) {
            return;
        }
        // A group with an empty list gets no tab, but each tab's id stays its index in dataList.
        // E.g. groups [empty, B, C] give tabs with ids 1 and 2, so onCheckedChanged reads
        // serialList.get(1) for B.
        for (int i = 0; i < dataList.size(); i++) {
            if (CollectionUtils.isEmpty(dataList.get(i).list)) {
                continue;
            }
            View button = createCategoryButton(dataList.get(i), i);
            mRgIndex.addView(button);
        }
        // If every group was skipped there is no child, so nothing is checked and the adapter
        // keeps its earlier data.
        CategoryButton button = (CategoryButton) mRgIndex.getChildAt(0);
        if (button != null) {
            button.setChecked(true);
        }
    }

    private View createCategoryButton(SearchCarListBean searchCar, int position) {
        // Inflated without attaching; the caller adds the button to mRgIndex, and onCheckedChanged
        // relies on the id set below.
        CategoryButton button = (CategoryButton) ResourceUtils.inflate(getContext(), com.ralvadex.search.R.layout.search_card_category, mRgIndex, false);
        button.setText(searchCar.groupName);
        button.setId(position);
        return button;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        selectedIndex = checkedId;
        CategoryButton button = mRgIndex.findViewById(checkedId);
        // The adapter gets the checked group's list, using checkedId directly as the serialList
        // index.
        if (masterBean != null && !CollectionUtils.isEmpty(masterBean.serialList)) {
            carTypeAdapter.setData(masterBean.serialList.get(checkedId).list);
        }
        mRecyclerView.scrollToPosition(0);
        SearchStatistics.trackCategoryClick(button.getText().toString());
        // Exposure is posted so that it reads the visible positions after the new data is laid
        // out.
        post(() -> {
                    if (mRecyclerView != null) {
                        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                        exposeVisibleItems(layoutManager);
                    }
                }

        );
    }

    @Override
    public void onInquireClick(SearchCarBean item, int position) {


        SearchStatistics.trackInquireClick(trackPage, trackSource, String.valueOf(item.serialId), position + 1,
                DTypeEnum.getValueByKey(10002));


        // The from-page value is looked up by the simple name of SearchAllFragment.
        String frompage = SearchFragmentEvent.getValueByKey(SearchAllFragment.class.getSimpleName());
        String enquireSchema = item.enquirySchema;
        // Extra parameters are appended with '&', so the item's enquirySchema is expected to
        // already carry a query string.
        String schema = enquireSchema + "&ptitle=" + frompage + "&ctitle=xundijia&crgn=pinpaituijianchexing";
        UrlRouter.build(schema).go(getContext());

    }

    @Override
    public void onRemindClick(SearchCarBean item, int position) {

        SearchStatistics.trackRemindClick(item.serialId, position + 1, trackPage, trackSource, DTypeEnum.getValueByKey(10002));
        SearchNavigator.openCarModel((Activity) getContext(), String.valueOf(item.serialId), "");
    }


    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Exposure is reported again whenever the window turns visible, e.g. when this screen is
        // returned to.
        reportExposure(visibility);
    }

    private void reportExposure(int newVisibility) {
        if (masterBean == null) {
            return;
        }

        if (newVisibility == View.VISIBLE) {

            post(() -> {
                if (mRecyclerView != null) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                    exposeVisibleItems(layoutManager);
                }
            });

            int brandId;
            try {
                // A brand id that does not parse as an int logs the stack trace and ends
                // reporting. This skips the brand statistic and the per-item checks below, but the
                // visible-item post above still runs.
                brandId = Integer.parseInt(masterBean.id);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                return;
            }
            SearchStatistics.trackBrandExposure(brandId, this.trackPage, this.trackSource, masterBean.name);

            List<SearchCarListBean> serialList = masterBean.serialList;
            if (CollectionUtils.isEmpty(serialList)) {
                return;
            }

            List<SearchCarBean> items = serialList.get(selectedIndex).list;
            if (CollectionUtils.isEmpty(items)) {
                return;
            }

            // Items with no laid-out list view are skipped. Each check is posted so it
            // reads the rectangle after layout. An item counts only when part of the child is
            // visible and rect.top > 0.
            for (int i = 0; i < items.size(); i++) {
                View childAt = mRecyclerView.getLayoutManager().findViewByPosition(i);
                if (childAt == null) {
                    continue;
                }
                final int itemPosition = i;
                childAt.post(() -> {

                    Rect rect = new Rect();
                    boolean localVisibleRect = childAt.getLocalVisibleRect(rect);

                    if (localVisibleRect && rect.top > 0) {
                        ExposuredScrollListener.ExposureInfo info = new ExposuredScrollListener.ExposureInfo();
                        // items is the list captured when the check was posted, so a tab change
                        // before the check runs still reports from the earlier group.
                        SearchCarBean item = items.get(itemPosition);
                        info.id = item.getId();
                        info.page = trackPage;
                        info.source = trackSource;
                        // The type is looked up from the fixed key 10002, and the title is the
                        // series name.
                        info.type = DTypeEnum.getValueByKey(10002);
                        info.position = itemPosition + 1;
                        info.title = item.serialName;

                        SearchStatistics.trackExposure(info);

                    }

                });

            }


        }

    }
}
