/*
 * Loads a dealer list for a city and series and lets the user pick up to five dealers. The first
 * initParams call stores the query values and requests the list from PriceAskModel, using a tag
 * chosen by queryType. The request callbacks act only on those two tags and drive the Loading
 * overlay through its start, success, empty and failure states. A reload from failure reissues the
 * same request. Results go to a lazily built DealerListAdapter, and dealers whose ids appear in
 * the passed-in vendor list are marked as already selected.
 */
package com.ralvadex.carmodel.widget.dealer;

import carmodel.presenter.CarModelView;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.DealerListAdapter;
import com.ralvadex.clues.bean.GetVendorListBean;
import com.ralvadex.carmodel.model.PriceAskModel;
import com.ralvadex.carmodel.utils.WrapContentLinearLayoutManager;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;

import java.util.ArrayList;
import java.util.List;

public class DealerSelectListView extends FrameLayout implements CarModelView, DealerListAdapter.OnDealerClickListener, Loading.OnReloadListener {
    private View mainView;
    private RecyclerView recyclerView;
    private DealerListAdapter legacyAdapter;
    private Loading loadingView;
    private final String defaultDealerListTag = "S_TAG_DEFAULT_DEALER_LIST";
    private final String locationDealerListTag = "S_TAG_LOCATION_DEALER_LIST";
    private DealerListAdapter dealerListAdapter;
    private String pageId;
    private String seriesId;
    private String cityId;
    private int queryType;
    /**
     * Dealers chosen before this view was shown, matched by id against each loaded list; may be
     * null, which skips the marking.
     */
    List<GetVendorListBean> vendorList;

    private boolean showCidTip = false;
    private boolean autoLoad = false;
    /**
     * Live selection, shared by reference through getSelectedList and changed by
     * markSelectedVendors and onDealerClick.
     */
    private List<GetVendorListBean> selectedList = new ArrayList();

    public List<GetVendorListBean> getSelectedList() {
        return selectedList;
    }

    public DealerSelectListView(@NonNull Context context) {
        super(context);
    }

    public DealerSelectListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DealerSelectListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Makes initParams one-shot, so the list is requested at most once from there; later requests
     * come only from reload.
     */
    private boolean initialized = false;

    public void initParams(String cityId, String seriesId, int queryType, String pageId, List vendors, boolean showCidTip) {
        if (!initialized) {
            initialized = true;
            this.seriesId = seriesId;
            this.cityId = cityId;
            this.queryType = queryType;
            this.pageId = pageId;
            this.vendorList = vendors;
            this.showCidTip = showCidTip;

            loadVendors();
        }
    }

    private void loadVendors() {
        // queryType 0 uses the default tag and any other value the location tag; the callbacks
        // compare against these same tags, so the two must stay in step.
        PriceAskModel.getsInstance().getVendorListByLocation(queryType == 0 ? defaultDealerListTag : locationDealerListTag,
                cityId, seriesId, queryType, this);

    }

    private View getMainView() {
        if (mainView == null) {
            mainView = inflate(getContext(), R.layout.carmodel_view_dealer_select_list_view, this);
        }
        return mainView;
    }

    private Loading getLoading() {
        if (loadingView == null) {
            // Builds the overlay inside the loading container of the inflated layout and registers
            // this view for reload requests.
            loadingView = Loading.create(getContext(), (ViewGroup) getMainView().findViewById(R.id.carmodel_loading_content));
            loadingView.setReloadListener(this);
        }
        return loadingView;
    }

    @Override
    public void onRequestStart(String tag) {
        // Tags are compared ignoring case; callbacks carrying any other tag are ignored.
        if (defaultDealerListTag.equalsIgnoreCase(tag) || locationDealerListTag.equalsIgnoreCase(tag)) {
            getLoading().show(Loading.Status.START);
        }

    }

    @Override
    public void onRequestSuccess(String tag, Object obj) {
        if (defaultDealerListTag.equalsIgnoreCase(tag) || locationDealerListTag.equalsIgnoreCase(tag)) {
            getLoading().show(Loading.Status.SUCCESS);
            // A null or non-List result counts as no dealers; the unchecked cast assumes every
            // element is a GetVendorListBean.
            if (obj != null && obj instanceof List) {
                List<GetVendorListBean> vendors = (List<GetVendorListBean>) obj;
                setVendorToListView(vendors);
            } else {
                getLoading().show(Loading.Status.EMPTY, "暂无经销商", "");
            }
        }


    }

    private void setVendorToListView(List<GetVendorListBean> vendors) {
        // Success is shown first, then replaced by the empty state when the list is null or has no
        // items.
        getLoading().show(Loading.Status.SUCCESS);
        if (vendors == null || vendors.size() == 0) {
            getLoading().show(Loading.Status.EMPTY, "暂无经销商", "");
        } else {
            // 处理初始选择项目
            if (dealerListAdapter == null) {
                // Marking runs before the adapter takes the list, so the selected flags and any
                // tip row are there when the list is first drawn.
                markSelectedVendors(vendors);
                dealerListAdapter = new DealerListAdapter(getContext(), vendors);
                dealerListAdapter.setOnDealerClickListener(this);
                // pageId is what gets passed to setCityName here.
                dealerListAdapter.setCityName(pageId);
                getRecyclerView().setAdapter(dealerListAdapter);
            } else {
                markSelectedVendors(vendors);
                dealerListAdapter.setVendors(vendors);
                dealerListAdapter.setCityName(pageId);

            }
        }
    }

    @Override
    public void onRequestFail(String tag, Throwable e) {
        if (defaultDealerListTag.equalsIgnoreCase(tag) || locationDealerListTag.equalsIgnoreCase(tag)) {
            getLoading().show(Loading.Status.FAILURE);
        }
    }

    @Override
    public boolean canReceive() {
        return getContext() != null && getContext() instanceof Activity && !((Activity) getContext()).isFinishing();
    }


    private RecyclerView getRecyclerView() {
        if (recyclerView == null) {
            recyclerView = getMainView().findViewById(R.id.carmodel_rlv);
            recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        }
        return recyclerView;
    }

    @Override
    public void reload(Loading.Status stauts) {
        // Only the failure state retries the load; reloads from any other state do nothing.
        if (stauts == Loading.Status.FAILURE) {
            loadVendors();
        }
    }

    @Override
    public void onDealerClick(GetVendorListBean dealerBean) {
        // Same toggle and five-dealer cap as the ask-price list: with five selected (size 5 > 4),
        // a tap on a new dealer shows a toast and changes nothing.
        if (dealerBean.isSelect) {
            dealerBean.isSelect = false;
            if (getSelectedList().contains(dealerBean)) {
                getSelectedList().remove(dealerBean);
            }
        } else {
            if (getSelectedList().size() > 4) {
                ToastUtils.show("最多选择5家经销商");
                return;
            }
            dealerBean.isSelect = true;
            getSelectedList().add(dealerBean);
        }
        if (dealerListAdapter != null) {
            dealerListAdapter.notifyDataSetChanged();
        }
    }

    private void markSelectedVendors(List<GetVendorListBean> vendors) {
        // For every already-chosen dealer, each loaded dealer with the same id is flagged and
        // added. Two loaded entries sharing one id are both added, and the selection is not
        // cleared beforehand.
        if (vendorList != null) {
            for (GetVendorListBean hadBean : vendorList) {
                for (GetVendorListBean vendorBean : vendors) {
                    if (hadBean.getId() == vendorBean.getId()) {
                        vendorBean.isSelect = true;
                        getSelectedList().add(vendorBean);
                    }
                }
            }
        }
        if (showCidTip) {
            // cityId serves as the cid filter for the tip row.
            insertTipItem(vendors, cityId);
        }
    }

    /**
     * Places one tip row before the first dealer whose cid, as text, differs from cidFilter. For
     * cids 3,5 and filter "3", the result is 3,tip,5. There is no tip when all cids match, and a
     * null filter puts it at index 0. The loop breaks at once because the insert shifts the list.
     */
    private void insertTipItem(List<GetVendorListBean> vendors, String cidFilter) {
        for (int i = 0; i < vendors.size(); i++) {
            GetVendorListBean tmp = vendors.get(i);
            if (!("" + tmp.getCid()).equalsIgnoreCase(cidFilter)) {
                GetVendorListBean tipVendor = new GetVendorListBean();
                tipVendor.isTip = true;
                vendors.add(i, tipVendor);
                break;
            }
        }
    }
}
