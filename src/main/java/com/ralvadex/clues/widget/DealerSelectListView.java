/*
 * A FrameLayout that requests dealers for a city and car model through CluesModel and shows them
 * in a RecyclerView, with loading, empty and failure states drawn by Loading. initParams stores
 * its arguments and starts the request once. The model reports back through the CarModelView
 * callbacks, each filtered by the two request tags. Results pass through setVendorToListView,
 * which marks preselected dealers, optionally inserts a tip row, and then creates or updates the
 * adapter. Taps on items toggle each bean's isSelect flag and keep selectedList in step, capped at
 * five.
 */
package com.ralvadex.clues.widget;

import com.ralvadex.carmodel.utils.WrapContentLinearLayoutManager;
import carmodel.presenter.CarModelView;
import carmodel.presenter.EventTracker;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ralvadex.clues.R;
import com.ralvadex.clues.adapter.PriceAskAdapter;
import com.ralvadex.clues.bean.GetVendorListBean;
import com.ralvadex.clues.model.CluesModel;
import com.ralvadex.clues.view.dialog.PhoneDialPresenter;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;

import java.util.ArrayList;
import java.util.List;

public class DealerSelectListView extends FrameLayout implements CarModelView, PriceAskAdapter.OnPriceAskListener, Loading.OnReloadListener {

    /**
     * Request tags: listType 0 uses the default tag and any other value uses the location tag;
     * callbacks carrying any other tag are ignored.
     */
    private final String defaultDealerTag = "S_TAG_DEFAULT_DEALER_LIST";
    private final String locationDealerTag = "S_TAG_LOCATION_DEALER_LIST";

    private View mainView;
    private Loading loading;
    private RecyclerView recyclerView;
    private PriceAskAdapter adapter;
    private String cityId;

    private String carModelId;
    private int listType;
    private String modelName;
    private String pageSource;
    List<GetVendorListBean> preSelectedList;
    private boolean showTip = false;


    private boolean loaded = false;


    public List<GetVendorListBean> getSelectedList() {
        return selectedList;
    }

    /**
     * Live list of chosen dealers, shared with callers through getSelectedList; it holds the same
     * bean objects the adapter displays.
     */
    private List<GetVendorListBean> selectedList = new ArrayList<>();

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
     * Set by the first initParams call so later calls neither overwrite the parameters nor send a
     * second request; reload calls requestDealers directly and is not affected.
     */
    private boolean requested = false;

    public void initParams(String cityId, String carModelId, int listType, String modelName, String pageSource, List preSelectedList, boolean showTip) {
        if (!requested) {
            requested = true;
            this.carModelId = carModelId;
            this.cityId = cityId;
            this.listType = listType;
            this.modelName = modelName;
            this.pageSource = pageSource;
            this.preSelectedList = preSelectedList;
            this.showTip = showTip;
            requestDealers();
        }
    }

    private void requestDealers() {
        // The view passes itself as the callback, so the results arrive in onRequestStart,
        // onRequestSuccess and onRequestFail below.
        CluesModel.getsInstance().getVendorListByLocation(this.listType == 0 ? defaultDealerTag : locationDealerTag, this.cityId, this.carModelId, this.listType, this);
    }

    private View getMainView() {
        if (mainView == null) {
            // Inflating with this view as root attaches the layout to it, so the value returned
            // and cached is this view itself.
            mainView = inflate(getContext(), R.layout.clues_view_dealer_select_list_view, this);
        }
        return mainView;
    }

    private Loading getLoading() {
        if (loading == null) {
            // Created lazily inside the clues_loading_content container and registered for reload,
            // so a failure screen can retry through reload.
            loading = Loading.create(getContext(), (ViewGroup) getMainView().findViewById(R.id.clues_loading_content));
            loading.setReloadListener(this);
        }
        return loading;
    }


    @Override
    public void onRequestStart(String requestTag) {
        if (defaultDealerTag.equalsIgnoreCase(requestTag) || locationDealerTag.equalsIgnoreCase(requestTag)) {
            getLoading().show(Loading.Status.START);
        }
    }

    @Override
    public void onRequestSuccess(String requestTag, Object data) {
        if (defaultDealerTag.equalsIgnoreCase(requestTag) || locationDealerTag.equalsIgnoreCase(requestTag)) {
            getLoading().show(Loading.Status.SUCCESS);
            // A null result, or any result that is not a List, is shown as the empty state rather
            // than being cast.
            if (data == null || !(data instanceof List)) {
                getLoading().show(Loading.Status.EMPTY, "暂无经销商", "");
                return;
            }
            setVendorToListView((List<GetVendorListBean>) data);

        }
    }

    private void setVendorToListView(List<GetVendorListBean> vendors) {
        // SUCCESS is shown first, and an empty or null list then replaces it with the empty state,
        // so no list is drawn for zero dealers.
        getLoading().show(Loading.Status.SUCCESS);
        if (vendors == null || vendors.size() == 0) {
            getLoading().show(Loading.Status.EMPTY, "暂无经销商", "");
            return;
        }
        // The first result builds and attaches the adapter; later results reuse it through
        // setVendors. Both paths run markPreselected first, so selection flags and the tip row
        // exist before binding.
        if (adapter == null) {
            markPreselected(vendors);
            adapter = new PriceAskAdapter(getContext(), vendors);
            adapter.setClickListener(this);
            adapter.setCityName(modelName);
            getRecyclerView().setAdapter(adapter);
        } else {
            markPreselected(vendors);
            adapter.setVendors(vendors);
            adapter.setCityName(modelName);
        }
    }

    @Override
    public void onRequestFail(String requestTag, Throwable throwable) {
        if (defaultDealerTag.equalsIgnoreCase(requestTag) || locationDealerTag.equalsIgnoreCase(requestTag)) {
            getLoading().show(Loading.Status.FAILURE);
        }
    }

    @Override
    public boolean canReceive() {
        // True only when the context is an Activity that is not finishing.
        return getContext() != null && getContext() instanceof Activity && !((Activity) getContext()).isFinishing();
    }

    private RecyclerView getRecyclerView() {
        if (recyclerView == null) {
            recyclerView = (RecyclerView) getMainView().findViewById(R.id.clues_rlv);
            recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        }
        return recyclerView;
    }

    @Override
    public void reload(Loading.Status status) {
        // Only a FAILURE screen triggers a new request; reloads from other states are ignored.
        if (status == Loading.Status.FAILURE) {
            requestDealers();
        }
    }

    @Override
    public void onItemClick(GetVendorListBean vendor) {
        if (vendor.isSelect) {
            vendor.isSelect = false;
            if (getSelectedList().contains(vendor)) {
                getSelectedList().remove(vendor);
            }
        } else {
            // A size above 4 means five dealers are already chosen, so the sixth tap shows a toast
            // and changes nothing; deselecting has no lower limit.
            if (getSelectedList().size() > 4) {
                ToastUtils.show("最多选择5家经销商");
                return;
            }
            vendor.isSelect = true;
            getSelectedList().add(vendor);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPhoneClick(GetVendorListBean vendor) {
        EventTracker.trackClickWithRefType("400dianhua", carModelId, "car_model");
        PhoneDialPresenter presenter = new PhoneDialPresenter();
        presenter.setReferer(pageSource == null ? "" : pageSource);
        // The context is cast to Activity, so this view must live inside one; the vendor id is
        // passed as a string together with its stored telephone number.
        presenter.fetchPhoneNumber((Activity) getContext(), String.valueOf(vendor.getId()), 1, vendor.getTel());
    }

    /**
     * Matches by id against every vendor, so each preselected id can flag and add more than one
     * vendor. These additions count toward the five-dealer cap in onItemClick.
     */
    private void markPreselected(List<GetVendorListBean> vendors) {
        if (preSelectedList != null) {
            for (GetVendorListBean selected : preSelectedList) {
                for (GetVendorListBean vendor : vendors) {
                    if (selected.getId() == vendor.getId()) {
                        vendor.isSelect = true;
                        getSelectedList().add(vendor);
                    }
                }
            }
        }
        if (showTip) {
            insertTipItem(vendors, cityId);
        }

    }

    // Inserts a tip entry before the first dealer outside the given city
    private void insertTipItem(List<GetVendorListBean> vendors, String cityId) {
        // cid is turned into a string and compared without case against cityId. For cityId "201"
        // and cids 201, 201, 305, the tip goes in at index 2 and the 305 dealer moves to index 3.
        // If every cid matches, nothing is inserted. The list is changed in place, the same list
        // that goes to the adapter.
        for (int i = 0; i < vendors.size(); i++) {
            if (!("" + vendors.get(i).getCid()).equalsIgnoreCase(cityId)) {
                GetVendorListBean tip = new GetVendorListBean();
                tip.isTip = true;
                vendors.add(i, tip);
                return;
            }
        }
    }

}
