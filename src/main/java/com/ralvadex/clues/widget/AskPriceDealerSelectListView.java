/*
 * Shows one page of dealers in a RecyclerView through PriceAskAdapter, tracks which dealers the
 * user has picked (at most five), and starts a phone-dial flow when a phone entry is tapped.
 * setParams configures the page once. setDealers loads or reloads the data and rebuilds
 * selectedDealers from each vendor's isSelect flag. onItemClick then keeps that list and the flags
 * in step. The request callbacks are empty, and canReceive reports whether the host activity is
 * still alive.
 */
package com.ralvadex.clues.widget;

import com.ralvadex.carmodel.utils.WrapContentLinearLayoutManager;
import carmodel.presenter.EventTracker;
import carmodel.presenter.RequestListener;
import carmodel.presenter.StringUtils;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.ralvadex.clues.R;
import com.ralvadex.clues.adapter.DealerListAdapter;
import com.ralvadex.clues.adapter.PriceAskAdapter;
import com.ralvadex.clues.bean.GetVendorListBean;
import com.ralvadex.clues.view.dialog.PhoneDialPresenter;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class AskPriceDealerSelectListView extends FrameLayout implements RequestListener, PriceAskAdapter.OnPriceAskListener {
    private final String defaultDealerListTag = "S_TAG_DEFAULT_DEALER_LIST";
    private final String locationDealerListTag = "S_TAG_LOCATION_DEALER_LIST";
    private View rootView;
    private String sourceTag;
    private String cityName;
    private String selectedCid;
    private int tabIndex;
    private String listTag;
    private PriceAskAdapter priceAskAdapter;
    private boolean showTip = false;
    private RecyclerView recyclerView;

    /**
     * Holds the same bean objects as the adapter's data, so a bean here always has isSelect set.
     * Other classes read this list directly through getSelectedList.
     */
    private List<GetVendorListBean> selectedDealers = new ArrayList<>();

    private DealerListAdapter dealerListAdapter;

    private boolean paramsSet = false;

    public AskPriceDealerSelectListView(@NonNull Context context) {
        super(context);
    }

    public AskPriceDealerSelectListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AskPriceDealerSelectListView(@NonNull Context context,
        @Nullable AttributeSet attrs,
        int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public List<GetVendorListBean> getSelectedList() {
        return selectedDealers;
    }

    public void setParams(String selectedCid,
                          String selectTag,
                          String sourceTag,
                          int tabIndex,
                          String listTag,
                          int counts) {
        // Only the first call takes effect; later calls leave the stored values unchanged.
        // selectTag is stored as cityName, and listTag is later passed to the adapter's
        // setCityName.
        if (!paramsSet) {
            paramsSet = true;
            this.sourceTag = sourceTag;
            this.selectedCid = selectedCid;
            this.tabIndex = tabIndex;
            this.listTag = listTag;
            this.cityName = selectTag;
        }
    }

    private View getMainView() {
        if (rootView == null) {
            // Passing this as the root attaches the layout here and returns this view.
            rootView = inflate(getContext(), R.layout.clues_view_dealer_select_list_view, this);
        }
        return rootView;
    }

    private RecyclerView getRecyclerView() {
        if (recyclerView == null) {
            recyclerView = getMainView().findViewById(R.id.clues_rlv);
            // The layout manager is set once, when the RecyclerView is first looked up.
            recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        }
        return recyclerView;
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object result) {
    }

    @Override
    public void onRequestFail(String tag, Throwable error) {

    }

    @Override
    public boolean canReceive() {
        // Only an Activity context that is not finishing accepts callbacks; any other context type
        // returns false.
        return getContext() != null && getContext() instanceof Activity && !((Activity) getContext()).isFinishing();
    }

    public void setDealers(List<GetVendorListBean> datas) {
        setVendorDataToListView(datas);
    }

    public void setVendorDataToListView(List<GetVendorListBean> data) {
        getSelectedList().clear();
        if (priceAskAdapter == null) {
            // Sync runs before the adapter gets the list, because it may insert a tip item into
            // data in place.
            syncSelectedDealers(data);
            // The first load creates and attaches the adapter. Later loads hand the new list to
            // the same adapter.
            priceAskAdapter = new PriceAskAdapter(getContext(), data);
            priceAskAdapter.setClickListener(this);
            priceAskAdapter.setCityName(listTag);
            getRecyclerView().setAdapter(priceAskAdapter);
        } else {
            syncSelectedDealers(data);
            priceAskAdapter.setVendors(data);
            priceAskAdapter.setCityName(listTag);
        }
    }

    @Override
    public void onItemClick(GetVendorListBean vendor) {
        new EventTracker.Builder()
            .setRefId(StringUtils.defaultIfEmpty(cityName))
            .setTitle("jingxiaoshangliebiao")
            .setType(Eventor.Type.CLICK)
            .build()
            .send();

        // Deselecting clears the flag and removes the bean, so the flags and the list stay
        // matched.
        if (vendor.isSelect) {
            vendor.isSelect = false;
            if (getSelectedList().contains(vendor)) {
                getSelectedList().remove(vendor);
            }
        } else {
            // A size above 4 means five are already picked. For example, with five selected, a
            // sixth tap shows a toast and leaves that vendor's flag unset.
            if (getSelectedList().size() > 4) {
                ToastUtils.show("最多选择5家经销商");
                return;
            }
            vendor.isSelect = true;
            getSelectedList().add(vendor);
        }

        // The whole list is refreshed, so every row redraws its selection state.
        if (priceAskAdapter != null) {
            priceAskAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPhoneClick(GetVendorListBean vendor) {

        EventTracker.trackClickWithRefId("400dianhua", sourceTag);

        // A new presenter is created per tap and not kept. getContext() must be an Activity, or
        // the cast throws. An empty vendor tel means no request is made and no dialog appears.
        PhoneDialPresenter presenter = new PhoneDialPresenter();
        presenter.setReferer(cityName);
        presenter.fetchPhoneNumber((Activity) getContext(), String.valueOf(vendor.getId()), 1, vendor.getTel());
    }

    private void syncSelectedDealers(List<GetVendorListBean> data) {
        // The list is rebuilt from scratch, so selections made earlier but missing from the new
        // data are dropped.
        getSelectedList().clear();
        for (int i = 0; i < data.size(); i++) {
            GetVendorListBean vendor = data.get(i);
            if (vendor.isSelect) {
                getSelectedList().add(vendor);
            }
        }
        if (showTip) {
            insertTipItem(data, selectedCid);
        }
    }

    private void insertTipItem(List<GetVendorListBean> data, String cid) {
        // 在第一个cid与给定值不同的经销商前插入提示项
        int index = -1;
        for (int i = 0; i < data.size(); i++) {
            // The cid is compared as text, ignoring case. For example, with cid "12" and vendor
            // cids 12, 12, 7, the tip goes in at index 2. If every vendor matches, nothing is
            // inserted.
            if (!(data.get(i).getCid() + "").equalsIgnoreCase(cid)) {
                index = i;
                break;
            }
        }
        if (index >= 0) {
            GetVendorListBean vendor = new GetVendorListBean();
            vendor.isTip = true;
            data.add(index, vendor);
        }
    }
}
