/*
 * Shows one car series as a search-result card. The card has a header view, an optional price row,
 * a row of category tabs built from whichever lists the bean carries, and a list that shows the
 * checked tab's items. setData stores the bean and page info, points each list binder at the
 * series, builds the tabs and checks the first one. Checking that tab runs onCheckedChanged and
 * switchTab, which refill the shared items list and refresh the adapter. Exposure is reported when
 * data is set while the card is visible and whenever the window becomes visible. Taps open series
 * or price screens, or toggle a like on a list item.
 */
package com.ralvadex.search.view;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.search.R;
import com.ralvadex.search.R2;
import com.ralvadex.search.bean.ConditionBean;
import com.ralvadex.search.bean.SearchCarBean;
import com.ralvadex.search.bean.SearchDealerBean;
import com.ralvadex.search.bean.SearchLookMoreBean;
import com.ralvadex.search.bean.SearchPraiseHeaderBean;
import com.ralvadex.search.bean.SearchSerialBean;
import com.ralvadex.search.bean.SearchStyleBean;
import com.ralvadex.search.finals.DTypeEnum;
import com.ralvadex.search.model.HotSearchModel;
import com.ralvadex.search.multitype.MultiTypeAdapter;
import com.ralvadex.search.multitypeview.PraiseHeaderViewBinder;
import com.ralvadex.search.multitypeview.SearchLookMoreViewBinder;
import com.ralvadex.search.multitypeview.SearchStyleViewBinder;
import com.ralvadex.search.multitypeview.SerialViewBinder;
import com.ralvadex.search.multitypeview.ConditionViewBinder;
import com.ralvadex.search.multitypeview.UsedCarViewBinder;
import com.ralvadex.search.multitypeview.DealerViewBinder;
import com.ralvadex.search.utils.KeywordHighlighter;
import com.ralvadex.search.utils.SearchStatistics;
import com.ralvadex.search.utils.KeywordSpanUtils;
import com.ralvadex.search.utils.SearchNavigator;
import com.ralvadex.search.widget.CategoryButton;
import com.ralvadex.search.widget.NoLastDividerDecoration;
import com.ralvadex.taoche.bean.TaoCheUsedCarListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own listener for header clicks, tab changes and likes. Each tab button's view id is
 * its tab number, 1 to 5, which switchTab switches on.
 */
public class SearchSerialCardView extends FrameLayout implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, ConditionViewBinder.OnDingListener {

    /**
     * These fields are filled by SearchSerialCardView_ViewBinding when init binds the view; if a
     * required id is missing from the layout, binding throws.
     */
    @BindView(R2.id.view_car_serial)
    SearchCarTypeView mSearchCarTypeView;
    @BindView(R2.id.rg_categories_index)
    RadioGroup mRgIndex;
    @BindView(R2.id.rc_car_model)
    RecyclerView mRecyclerView;
    /**
     * Stays hidden until setData receives a bean whose carData is present.
     */
    @BindView(R2.id.cl_root)
    View rootView;
    @BindView(R2.id.view_place)
    View placeHolder;
    @BindView(R2.id.rl_naked_car_price)
    View mNakedCarPrice;
    @BindView(R2.id.tv_naked_car_price)
    TextView mNakedCarText;
    private Activity activity;
    private SearchLookMoreBean lookMoreBean;
    /**
     * The binder fields are created once in getMultiTypeAdapter, and bindSerialBeans re-points
     * them at the current series on each setData.
     */
    private SearchLookMoreViewBinder lookMoreBinder;
    private ConditionViewBinder conditionBinder;
    private SearchStyleViewBinder styleBinder;
    private DealerViewBinder dealerBinder;
    private UsedCarViewBinder usedCarBinder;
    private String serialId;
    private String serialName;
    /**
     * Shared list handed to the adapter; switchTab clears and refills it in place rather than
     * replacing it.
     */
    private List<Object> items;
    private MultiTypeAdapter adapter;
    private SearchSerialBean serialBean;
    private NoLastDividerDecoration itemDecoration;
    private String pageSource;
    private String refererPage;
    /**
     * Set from onWindowVisibilityChanged and read by shouldShow.
     */
    private boolean windowVisible;
    /**
     * Car id passed to the price screen. It is only updated when a price text is present, so
     * otherwise it keeps the value from an earlier setData.
     */
    private int nakedCarPriceIndex;

    public SearchSerialCardView(Context context) {
        super(context);
        init(context);
    }

    public SearchSerialCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // The context must be an Activity, or this cast throws ClassCastException; it is kept for
        // starting the detail screens.
        activity = (Activity) context;
        View view = ResourceUtils.inflate(context, R.layout.search_result_car_type, this, true);
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Must run before the RecyclerView and RadioGroup calls below, because those fields are
        // null until bound.
        ButterKnife.bind(view);
        itemDecoration = new NoLastDividerDecoration(getContext(), 0, 1, ResourceUtils.getColor(R.color.search_c_E6E6E6), 2,
                ResourceUtils.dp2px(20.0F), ResourceUtils.dp2px(20.0F));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Lets the list be scrolled by an enclosing scrolling parent instead of on its own.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(getMultiTypeAdapter());
        mRgIndex.setOnCheckedChangeListener(this);
        rootView.setVisibility(GONE);
    }

    /**
     * Builds the adapter lazily. The binder fields are assigned only here, so init must call this
     * before bindSerialBeans uses them. Each register call maps an item class to the binder that
     * renders it; for example, tab 2 puts the SearchSerialBean itself in the list, and
     * SerialViewBinder renders it.
     */
    private MultiTypeAdapter getMultiTypeAdapter() {
        if (adapter == null) {
            adapter = new MultiTypeAdapter();
            styleBinder = new SearchStyleViewBinder(getContext());
            conditionBinder = new ConditionViewBinder(getContext(), this);
            dealerBinder = new DealerViewBinder(getContext());
            usedCarBinder = new UsedCarViewBinder(getContext());
            lookMoreBinder = new SearchLookMoreViewBinder(getContext());
            adapter.register(SearchStyleBean.class, styleBinder);
            adapter.register(SearchSerialBean.class, new SerialViewBinder(getContext()));
            adapter.register(ConditionBean.class, conditionBinder);
            adapter.register(SearchDealerBean.class, dealerBinder);
            adapter.register(SearchPraiseHeaderBean.class, new PraiseHeaderViewBinder(getContext()));
            adapter.register(SearchLookMoreBean.class, lookMoreBinder);
            adapter.register(TaoCheUsedCarListBean.class, usedCarBinder);
        }
        return adapter;
    }

    /**
     * The order matters here. bindSerialBeans creates items and lookMoreBean before buildTabs
     * checks the first tab, and checking that tab immediately runs switchTab, which uses both. If
     * carData is missing, bindCarData hides the card and nothing else runs.
     */
    public void setData(SearchSerialBean serialBean, String refererPage, String pageSource, String[] carList) {
        SearchCarBean carData = bindCarData(serialBean, refererPage, pageSource);
        if (carData == null) {
            return;
        }
        bindSerialBeans(refererPage, pageSource, carData);
        bindNakedCarPrice(carData, carList, serialBean.minCarPriceText, serialBean.isLocalPrice, serialBean.minPriceCarId);
        buildTabs(serialBean);
        // Uses this view's own visibility, so exposure is only sent here if the card is already
        // VISIBLE; otherwise onWindowVisibilityChanged reports it later.
        reportExposure(getVisibility());
        rootView.setVisibility(VISIBLE);
    }

    /**
     * Returns VISIBLE only when the window is shown, a bean is bound, and
     * KeywordHighlighter.isHidden does not report the placeholder as hidden.
     */
    public int shouldShow() {
        return windowVisible && serialBean != null && !KeywordHighlighter.isHidden(placeHolder) ? VISIBLE : GONE;
    }

    private void bindNakedCarPrice(SearchCarBean serialInfo, String[] carList, String price, boolean isLocalPrice, int priceCarId) {
        mSearchCarTypeView.bindData(serialInfo, carList);
        if (TextUtils.isEmpty(price)) {
            mNakedCarPrice.setVisibility(GONE);
        } else {
            // The prefix is two characters, chosen by isLocalPrice.
            String priceStr = isLocalPrice ? "\u672c\u5730" + price : "\u5168\u56fd" + price;
            // Only the trailing price part is colored: for a 6-character price, priceStr has 8
            // characters and the span covers indices 2 to 8.
            mNakedCarText.setText(KeywordSpanUtils.setColorSpan(priceStr, priceStr.length() - price.length(), priceStr.length(),
                    ResourceUtils.getColor(R.color.search_c_FF4B3B)));
            mNakedCarPrice.setVisibility(VISIBLE);
            nakedCarPriceIndex = priceCarId;
        }
    }

    private void bindSerialBeans(String refererPage, String pageSource, SearchCarBean serialInfo) {
        if (items == null) {
            items = new ArrayList<>();
        }
        // A new look-more row is created per setData; switchTab later sets its title and tab
        // number and appends it to the end of every tab's list.
        lookMoreBean = new SearchLookMoreBean(serialInfo.serialName, String.valueOf(serialInfo.serialId), refererPage, pageSource);
        styleBinder.setSerial(String.valueOf(serialInfo.serialId), serialInfo.serialName);
        conditionBinder.setPageInfo(refererPage, pageSource);
        dealerBinder.setPageInfo(String.valueOf(serialInfo.serialId), refererPage, pageSource);
        usedCarBinder.setPageInfo(refererPage, pageSource);
        lookMoreBinder.setCarBean(serialInfo);
    }

    /**
     * Records page info and the bean. It returns the bean's carData, or null after clearing
     * serialBean and hiding the card when the bean or its carData is null.
     */
    @Nullable
    private SearchCarBean bindCarData(SearchSerialBean serialBean, String refererPage, String pageSource) {
        this.refererPage = refererPage;
        this.pageSource = pageSource;
        this.serialBean = serialBean;
        SearchCarBean serialInfo;
        if (serialBean != null && serialBean.carData != null) {
            serialInfo = serialBean.carData;
            serialId = String.valueOf(serialInfo.serialId);
            serialName = serialInfo.serialName;
        } else {
            this.serialBean = null;
            rootView.setVisibility(GONE);
            return null;
        }
        return serialInfo;
    }

    /**
     * Removes the old buttons and adds one per non-empty source, in tab order 1 to 5. Tab 3 also
     * requires reviewData to be non-null.
     */
    private void buildTabs(SearchSerialBean data) {
        mRgIndex.removeAllViews();
        if (!CollectionUtils.isEmpty(data.styleList)) {
            View styleBtn = createCategoryButton("\u8f66\u6b3e", 1);
            mRgIndex.addView(styleBtn);
        }
        if (!CollectionUtils.isEmpty(data.properties)) {
            View paramBtn = createCategoryButton("\u914d\u7f6e", 2);
            mRgIndex.addView(paramBtn);
        }
        if (data.reviewData != null && !CollectionUtils.isEmpty(data.reviewData.reviewList)) {
            View praiseBtn = createCategoryButton("\u70b9\u8bc4", 3);
            mRgIndex.addView(praiseBtn);
        }
        if (!CollectionUtils.isEmpty(data.dealerList)) {
            View dealerBtn = createCategoryButton("\u7ecf\u9500\u5546", 4);
            mRgIndex.addView(dealerBtn);
        }
        if (!CollectionUtils.isEmpty(data.usedCarList)) {
            View usedCarBtn = createCategoryButton("\u4e8c\u624b\u8f66", 5);
            mRgIndex.addView(usedCarBtn);
        }
        // Checking the first button fires onCheckedChanged, which fills the list for that tab.
        if (mRgIndex.getChildCount() > 0) {
            ((CategoryButton) mRgIndex.getChildAt(0)).setChecked(true);
            mRgIndex.setVisibility(VISIBLE);
            mRecyclerView.setVisibility(VISIBLE);
        } else {
            mRgIndex.setVisibility(GONE);
            mRecyclerView.setVisibility(GONE);
            // With no tabs, the list is emptied, though the adapter is not notified here.
            items.clear();
        }
    }


    /**
     * Removing the decoration first keeps it from stacking when tabs 1, 4 or 5 add it again. Tabs
     * 2 and 3 show no dividers.
     */
    private void switchTab(CategoryButton childAt) {
        items.clear();
        mRecyclerView.removeItemDecoration(itemDecoration);
        if (serialBean == null) {
            return;
        }
        switch (childAt.getId()) {
            case 1: //车款
                mRecyclerView.addItemDecoration(itemDecoration);
                if (!CollectionUtils.isEmpty(serialBean.styleList)) {
                    items.addAll(serialBean.styleList);
                }
                lookMoreBean.setTabAndTitle("\u67e5\u770b\u5168\u90e8\u8f66\u6b3e", 1);
                break;
            case 2: //配置
                if (!CollectionUtils.isEmpty(serialBean.properties)) {
                    // For tab 2 the whole bean is a single row, rendered by SerialViewBinder.
                    items.add(serialBean);
                }
                lookMoreBean.setTabAndTitle("\u67e5\u770b\u5b8c\u6574\u914d\u7f6e", 2);
                break;
            case 3: //点评
                if (serialBean.reviewData != null) {
                    // A rating header always comes first, followed by any reviews.
                    items.add(new SearchPraiseHeaderBean(serialBean.reviewData.rating, serialBean.reviewData.topicCount));
                    if (!CollectionUtils.isEmpty(serialBean.reviewData.reviewList)) {
                        items.addAll(serialBean.reviewData.reviewList);
                    }
                    lookMoreBean.setTabAndTitle("\u67e5\u770b\u5168\u90e8\u70b9\u8bc4", 3);
                }
                break;
            case 4: //经销商
                mRecyclerView.addItemDecoration(itemDecoration);
                if (!CollectionUtils.isEmpty(serialBean.dealerList)) {
                    items.addAll(serialBean.dealerList);
                }
                lookMoreBean.setTabAndTitle("\u67e5\u770b\u66f4\u591a\u7ecf\u9500\u5546", 4);
                break;
            case 5: //二手车
                mRecyclerView.addItemDecoration(itemDecoration);
                if (!CollectionUtils.isEmpty(serialBean.usedCarList)) {
                    items.addAll(serialBean.usedCarList);
                }
                lookMoreBean.setTabAndTitle("\u67e5\u770b\u5168\u90e8\u8f66\u6e90", 5);
                break;
            default:
                break;
        }
        // Every tab's list ends with the look-more row, so even an empty tab shows one row.
        items.add(lookMoreBean);
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }


    private View createCategoryButton(String text, int id) {
        CategoryButton button = (CategoryButton) ResourceUtils.inflate(getContext(), R.layout.search_card_category, mRgIndex, false);
        button.setText(text);
        // The tab number becomes the view id, which onCheckedChanged uses to look the button up
        // again.
        button.setId(id);
        return button;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Called again when a tab is rechecked, including the first-tab check made by buildTabs.
        CategoryButton checkedButton = (CategoryButton) mRgIndex.findViewById(checkedId);
        switchTab(checkedButton);
        SearchStatistics.trackTabClick(checkedButton.getText().toString());
    }


    @Override
    @OnClick({R2.id.view_car_serial, R2.id.rl_naked_car_price})
    public void onClick(View v) {
        // Both ids are wired in SearchSerialCardView_ViewBinding; any other view is ignored.
        int id = v.getId();
        if (R.id.view_car_serial == id) {
            SearchStatistics.trackCarSerialClick(pageSource, refererPage, serialId);
            SearchNavigator.openSerialDetail(activity, serialId, serialName);
        } else if (R.id.rl_naked_car_price == id) {
            // Sends a statistics event, then opens the price screen with the car id saved in
            // bindNakedCarPrice.
            SearchStatistics.builder().setEvent("chakanluochejia").setSource(pageSource).setReferer(refererPage).setFromPage(refererPage)
                    .setDType(DTypeEnum.getValueByKey(10002)).setObjectId(serialId).setPosition(1).send();
            SearchNavigator.openNakedCarPrice(activity, serialId, serialName, nakedCarPriceIndex);
        }
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // The window visibility is kept so that shouldShow can be answered later without a
        // callback.
        windowVisible = visibility == View.VISIBLE;
        reportExposure(visibility);
    }

    private void reportExposure(int visibility) {
        // Skips reporting when no bean is bound or the card is not visible.
        if (serialBean == null || visibility != View.VISIBLE) return;
        int serialId;
        try {
            // serialId holds the text form of carData.serialId. If it does not parse as an int,
            // the stack trace is printed and no exposure is sent.
            serialId = Integer.parseInt(this.serialId);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return;
        }
        SearchStatistics.trackExposure(serialId, pageSource, refererPage, serialName);
    }

    /**
     * Toggles the like on a list item. For example, a bean with ding 7 and isDing false becomes 8
     * and true, and a second tap restores 7 and false.
     */
    @Override
    public void onSupportClick(int index, ConditionBean bean) {
        if (bean.isDing) {
            bean.ding--;
            bean.isDing = false;
        } else {
            bean.ding++;
            bean.isDing = true;
        }
        // The payload asks the binder for a partial rebind of that row instead of a full one.
        adapter.notifyItemChanged(index, "\u8d5e");
        // If bean.id is not a number, topicId stays 0 and supportTopic is still called with 0.
        long topicId = 0;
        try {
            topicId = Long.valueOf(bean.id);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        HotSearchModel.getsInstance().supportTopic(topicId).subscribe();
        SearchStatistics.trackEvent("dianzan", "koubei", bean.id);
    }

}
