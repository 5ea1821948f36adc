/*
 * Shows a list of recommended used cars in a one-page ViewPager whose only page is a RecyclerView
 * backed by a MultiTypeAdapter. The constructors build the pager, the recycler view and the
 * adapter up front through lazy getters. loadData asks for the first 20 entries filtered by
 * serialId, and the CarModelView callbacks turn the response into a title row followed by one row
 * per car. When the response has no cars, or when a request fails while nothing is shown yet, a
 * title row plus an empty-placeholder row is shown instead. The recycler view is also handed out
 * as the scrollable view for ScrollableHelper.
 */
package com.ralvadex.carmodel.widget.introduce;

import carmodel.presenter.CarModelView;
import carmodel.presenter.FiltrateParams;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.multi_type_adapter.CommonTitleTextAdapter;
import com.ralvadex.carmodel.adapter.multi_type_adapter.taoche.CarStyleTaoCheEmptyAdapter;
import com.ralvadex.carmodel.adapter.multi_type_adapter.taoche.TaoCheUsedCarAdapter2;
import com.ralvadex.carmodel.bean.multi_type.CarStyleTaoCheEmptyBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCommonTitleTextBean;
import com.ralvadex.carmodel.bean.taoche.TaoCheScreenUsedCarBean;
import com.ralvadex.carmodel.bean.taoche.TaoCheTradeDetailItemBean;
import com.ralvadex.carmodel.model.TaoCheScreenCarModel;
import com.ralvadex.carmodel.utils.ConfigStrings;
import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.carmodel.utils.WrapContentLinearLayoutManager;
import com.ralvadex.carmodel.widget.CarModelNotDragViewPager;
import com.ralvadex.carmodel.widget.header_viewpager.ScrollableHelper;
import com.ralvadex.carmodel.widget.multitype.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 陶车车辆页面，二手车列表
 */

public class CarStyleTaoCheContent extends FrameLayout implements CarModelView, ScrollableHelper.ScrollableViewProvider {

    /**
     * Cached root returned by inflate; inflating with this as root attaches the layout's children
     * to this FrameLayout, so the layout is inflated only once.
     */
    private View mainView;

    private CarModelNotDragViewPager viewPager;
    /**
     * Views served by ContentPagerAdapter by position; getViewPager fills it with the recycler
     * view alone.
     */
    private List<View> pages;
    private RecyclerView recyclerView;
    private MultiTypeAdapter adapter;
    /**
     * Raw list because it mixes three bean types; getAdapter hands this same list to the adapter,
     * so setData edits it in place and then notifies instead of handing over a new list.
     */
    private List data = new ArrayList();
    /**
     * Passed with every request and compared case-insensitively in the callbacks, so responses
     * carrying any other tag are ignored.
     */
    private String requestTag = "S_TAG_INIT_DATA";
    /**
     * Sent as the brandid parameter; setSerialId must run before loadData, or an empty string is
     * sent.
     */
    private String serialId = "";

    public CarStyleTaoCheContent(@NonNull Context context) {
        super(context);
        // pages must exist before initViewPager, because getViewPager clears and fills it.
        pages = new ArrayList<>();
        initViewPager();
    }

    public CarStyleTaoCheContent(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        pages = new ArrayList<>();
        initViewPager();
    }

    public CarStyleTaoCheContent(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pages = new ArrayList<>();
        initViewPager();
    }

    private void initViewPager() {
        // Called only for its side effect of creating the pager, the recycler view and the
        // adapter.
        getViewPager();
    }

    private View getMainView() {
        if (mainView == null) {
            mainView = inflate(getContext(), R.layout.carmodel_view_car_style_taoche_content, this);
        }
        return mainView;
    }

    public void loadData() {
        RequestParams2 params = new RequestParams2();
        params.put("cid", ConfigStrings.getFirstConfig());
        // Always requests page 1 with 20 entries; later pages are never asked for here.
        params.put("pindex", 1);
        params.put("psize", 20);
        params.put("brandid", serialId);
        TaoCheScreenCarModel.getsInstance().getUsedCarListWithoutCache(requestTag, FiltrateParams.usedCarListUrl, 1, params, this);
    }

    public void setData(List list) {
        // A null or empty list is ignored, so the current rows stay; the empty state therefore
        // passes a two-item list rather than an empty one.
        if (list != null && list.size() > 0) {
            data.clear();
            data.addAll(list);
            getAdapter().notifyDataSetChanged();
        }
    }

    private CarModelNotDragViewPager getViewPager() {
        if (this.viewPager == null) {
            this.viewPager = (CarModelNotDragViewPager) getMainView().findViewById(R.id.carmodel_view_pager);

            pages.clear();
            this.viewPager.setNoScroll(true);
            // pages is filled before setAdapter so that getCount already returns 1 when the pager
            // first queries the adapter.
            pages.add(getRecyclerView());
            this.viewPager.setAdapter(new ContentPagerAdapter());
        }
        return this.viewPager;
    }

    private RecyclerView getRecyclerView() {
        if (recyclerView == null) {
            recyclerView = new RecyclerView(getContext());
            recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
            recyclerView.setAdapter(getAdapter());
        }
        return recyclerView;
    }

    public MultiTypeAdapter getAdapter() {
        if (adapter == null) {
            adapter = new MultiTypeAdapter();
            // These three registrations cover every bean type that onRequestSuccess and
            // showEmptyState put into data.
            adapter.register(TaoCheTradeDetailItemBean.class, new TaoCheUsedCarAdapter2(getContext()));
            adapter.register(CarStyleTaoCheEmptyBean.class, new CarStyleTaoCheEmptyAdapter(getContext()));
            adapter.register(MultiTypeCommonTitleTextBean.class, new CommonTitleTextAdapter(getContext()));
            // The adapter shares data by reference, which is how the setData edits reach it.
            adapter.setItems(data);
        }
        return adapter;
    }

    public void onEvent(int event) {
        switch (event) {
            // event 1004 reloads the used car list
            case 1004:
                loadData();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object object) {
        if (tag.equalsIgnoreCase(requestTag)) {
            // A response of any other type falls through to checkEmpty, which replaces rows only
            // when none are shown.
            if (object != null && object instanceof TaoCheScreenUsedCarBean) {
                TaoCheScreenUsedCarBean.TaoCheScreenCarInfo taoCheScreenCarInfo = ((TaoCheScreenUsedCarBean) object).carinfo;
                List list = new ArrayList();
                // Example: a carList of 3 cars gives a 4-item list, the title and then three
                // detail items, which replaces any earlier rows.
                if (taoCheScreenCarInfo != null && taoCheScreenCarInfo.carList != null && taoCheScreenCarInfo.carList.size() > 0) {
                    List<TaoCheScreenUsedCarBean.TaoCheScreenCarInfo.TaoCheScreenCar> taoCheScreenCarList = taoCheScreenCarInfo.carList;
                    MultiTypeCommonTitleTextBean titleTextBean = new MultiTypeCommonTitleTextBean();
                    titleTextBean.title = "推荐二手车";
                    list.add(titleTextBean);
                    for (int i = 0; i < taoCheScreenCarList.size(); i++) {
                        TaoCheTradeDetailItemBean taoCheTradeDetailItemBean = new TaoCheTradeDetailItemBean();
                        taoCheTradeDetailItemBean.setmTaoCheScreenCar(taoCheScreenCarList.get(i));
                        list.add(taoCheTradeDetailItemBean);
                    }
                    setData(list);
                } else {
                    // A successful response without cars shows the empty state even if rows were
                    // already shown, unlike the failure path.
                    showEmptyState();
                }
            } else {
                checkEmpty();
            }
        }
    }

    private void checkEmpty() {
        // Rows that were already loaded survive a failed or malformed response; the placeholder
        // appears only when the list is empty.
        if (data.size() == 0) {
            showEmptyState();
        }
    }

    private void showEmptyState() {
        List listE = new ArrayList();
        MultiTypeCommonTitleTextBean commonTitleTextBean = new MultiTypeCommonTitleTextBean();
        commonTitleTextBean.title = "推荐二手车";
        listE.add(commonTitleTextBean);
        listE.add(new CarStyleTaoCheEmptyBean());
        setData(listE);
    }

    @Override
    public void onRequestFail(String tag, Throwable e) {
        if (tag.equalsIgnoreCase(requestTag)) {
            checkEmpty();
        }
    }

    @Override
    public boolean canReceive() {
        // True only while the context is an Activity that is not finishing; any other kind of
        // context gives false.
        return getContext() != null && getContext() instanceof Activity && !((Activity) getContext()).isFinishing();
    }

    /**
     * Inner class, so it reads the outer pages list directly; with a single page, getCount is 1.
     */
    class ContentPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A page may still sit in an earlier container, and Android throws when a view that
            // has a parent is added again, so that parent is emptied first.
            ViewParent parent = pages.get(position).getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeAllViews();
            }
            container.addView(pages.get(position));
            // The page view itself serves as the key object, which isViewFromObject matches by
            // identity.
            return pages.get(position);
        }
    }

    public void setSerialId(String serialId) {
        this.serialId = serialId;
    }

    @Override
    public View getScrollableView() {
        // getRecyclerView returns the same cached instance each time, so the helper and the pager
        // share one view.
        return getRecyclerView();
    }
}
