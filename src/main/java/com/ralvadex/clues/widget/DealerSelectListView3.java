/*
 * Fetches a dealer list for a car through CluesModel, shows it in a RecyclerView with loading,
 * empty and failure states, and lets the user keep between one and five dealers selected. Each
 * load method stores the request fields, sets a busy flag and calls fetchVendorList, which picks
 * the CluesModel call by flowType and the request tag by sourceType. This view is the
 * RequestCallback, so results come back to onRequestSuccess or onRequestFail. On success the list
 * is marked from the preselected dealers, gets a tip row inserted and is handed to the adapter.
 * Row taps return through onItemSelect, which edits each bean's selected flag and selectedList
 * together. The layout is inflated lazily, the first time the loading view or the RecyclerView is
 * needed.
 */
package com.ralvadex.clues.widget;

import com.ralvadex.carmodel.utils.WrapContentLinearLayoutManager;
import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import carmodel.presenter.RequestCallback;

import com.ralvadex.clues.R;
import com.ralvadex.clues.adapter.PriceAskDialogAdapter;
import com.ralvadex.clues.bean.GetVendorListBean;
import com.ralvadex.clues.model.CluesModel;
import com.ralvadex.clues.utils.ClueTracker;
import com.ralvadex.clues.view.dialog.ContactDialog;
import com.ralvadex.data.Eventor;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;

import java.util.ArrayList;
import java.util.List;

public class DealerSelectListView3 extends FrameLayout implements RequestCallback, PriceAskDialogAdapter.OnItemActionListener, Loading.OnReloadListener {

    /**
     * The callbacks act only on this tag and locationListTag, compared case-insensitively, so
     * callbacks for any other request are ignored.
     */
    private final String defaultListTag = "S_TAG_DEFAULT_DEALER_LIST";

    private final String locationListTag = "S_TAG_LOCATION_DEALER_LIST";

    private int sourceType;

    private String sortField;

    private RecyclerView recyclerView;

    private boolean needLoad = true;

    private boolean loaded = false;

    private Loading loading;

    private List<GetVendorListBean> vendorList;

    private View mainView;

    private boolean multiSelectEnabled = true;

    private List<GetVendorListBean> selectedList = new ArrayList<>();

    private List<GetVendorListBean> previouslySelectedList = new ArrayList<>();

    private PriceAskDialogAdapter adapter;

    /**
     * Dealers that should appear selected, matched to fetched vendors by id in restoreSelection.
     */
    List<GetVendorListBean> preselectedList;

    private String carId;

    private String cityId;

    /**
     * Set only by loadVendorsAndMarkPending when sourceType is 1, and never reset here, so every
     * later successful load also calls applySelection.
     */
    private boolean pendingReload;

    private List<GetVendorListBean> pendingSelectionList = new ArrayList<>();

    public DealerSelectListView3(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public List<GetVendorListBean> getSelectedList() {
        return selectedList;
    }

    public DealerSelectListView3(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * flowType selects the CluesModel call in fetchVendorList; the two XML constructors leave it
     * null, which falls through to the default call.
     */
    public DealerSelectListView3(@NonNull Context context, String flowType) {
        super(context);
        this.flowType = flowType;
    }

    private String flowType;
    private String requestKey = "";

    /**
     * True from a load call until the success or failure callback, so a second load in that window
     * is dropped, not queued.
     */
    private boolean requesting = false;

    /**
     * carName becomes the request key; getAdapter runs first so the layout is inflated and the
     * adapter attached before results arrive.
     */
    public void loadVendors(String carName, String carId, int sourceType, String sortField, String cityId, List showVendorList) {
        if (requesting) {
            return;
        }
        requesting = true;
        this.carId = carId;
        this.requestKey = carName;
        this.sourceType = sourceType;
        this.sortField = sortField;
        this.cityId = cityId;
        this.preselectedList = showVendorList;
        adapter = getAdapter();
        fetchVendorList();
    }

    /**
     * sourceType 0 uses the default tag and any other value the location tag, which the callbacks
     * later match.
     */
    private void fetchVendorList() {
        if ("YiPaiXunjia".equals(flowType)) {
            CluesModel.getsInstance().getVendorListByLocationXunjia(sourceType == 0 ? defaultListTag : locationListTag, requestKey, carId, sourceType, cityId, this);
        } else if ("YiPaiDaikuan".equals(flowType)) {
            CluesModel.getsInstance().getVendorListByLocationDaiKuan(sourceType == 0 ? defaultListTag : locationListTag, requestKey, carId, sourceType, cityId, this);
        } else {
            //默认流程
            CluesModel.getsInstance().getVendorListByLocation(sourceType == 0 ? defaultListTag : locationListTag, requestKey, carId, sourceType, cityId, this);
        }
    }

    private View getMainView() {
        if (mainView == null) {
            // Passing this as the root attaches the layout to this FrameLayout, so the returned
            // view is this view itself.
            mainView = View.inflate(getContext(), R.layout.clues_view_dealer_select_list_view, this);
        }
        return mainView;
    }

    private Loading getLoading() {
        if (loading == null) {
            loading = Loading.create(getContext(), (ViewGroup) getMainView().findViewById(R.id.clues_loading_content));
            // Routes the loading view's retry action to reload, which refetches only after a
            // failure.
            loading.setReloadListener((Loading.OnReloadListener) this);
        }
        return loading;
    }

    @Override
    public void onRequestStart(String requestTag) {
        if (defaultListTag.equalsIgnoreCase(requestTag) || locationListTag.equalsIgnoreCase(requestTag)) {
            getLoading().setStatus(Loading.Status.START);
        }
    }

    @Override
    public void onRequestSuccess(String requestTag, Object data) {
        if (defaultListTag.equalsIgnoreCase(requestTag) || locationListTag.equalsIgnoreCase(requestTag)) {
            requesting = false;
            getLoading().setStatus(Loading.Status.SUCCESS);
            // Data that is null or not a List leaves the previous vendorList and rows in place,
            // while the status is still SUCCESS.
            if (data != null && data instanceof List) {
                vendorList = (List<GetVendorListBean>) data;
                setVendorToListView(vendorList);
            }
            // applySelection replaces the selection that restoreSelection made from
            // preselectedList. Example: the server marks A selected and preselectedList holds B;
            // restoreSelection selects B, then this call selects only A.
            if (pendingReload) {
                applySelection(1);
            }
        }
    }

    private void setVendorToListView(List<GetVendorListBean> vendorList) {
        getLoading().setStatus(Loading.Status.SUCCESS);
        if (vendorList == null || vendorList.size() == 0) {
            getLoading().setStatus(Loading.Status.EMPTY, "暂无经销商", "");
        } else {
            // restoreSelection edits the list in place, including the inserted tip row, before the
            // adapter receives it.
            if (adapter == null) {
                restoreSelection(vendorList);
                adapter = getAdapter();
                adapter.setVendors(vendorList);
                adapter.setSeriesName(sortField);
            } else {
                restoreSelection(vendorList);
                adapter.setVendors(vendorList);
                adapter.setSeriesName(sortField);
            }
        }
    }

    @Override
    public void onRequestFail(String requestTag, Throwable tr) {
        if (defaultListTag.equalsIgnoreCase(requestTag) || locationListTag.equalsIgnoreCase(requestTag)) {
            requesting = false;
            getLoading().setStatus(Loading.Status.FAILURE);
        }
    }

    @Override
    public boolean canReceive() {
        // Reports readiness only while the context is an Activity that is not finishing.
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
        // Refetches with the stored request fields; the busy flag was already cleared by
        // onRequestFail.
        if (status == Loading.Status.FAILURE) {
            fetchVendorList();
        }
    }

    @Override
    public void onItemSelect(GetVendorListBean bean) {
        // A selected row is deselected only while more than one is selected, so at least one
        // stays. An unselected row is added only while fewer than five are selected: with five,
        // the toast shows and the method returns without refreshing.
        if (1 == bean.selected) {
            if (getSelectedList().size() > 1) {
                bean.selected = 0;
                if (getSelectedList().contains(bean)) {
                    getSelectedList().remove(bean);
                }
            } else {
                ToastUtils.show("请至少选择一家经销商");
            }
        } else {
            if (getSelectedList().size() > 4) {
                ToastUtils.show("最多选择5家经销商");
                return;
            } else {
                bean.selected = 1;
                getSelectedList().add(bean);
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPhoneClick(GetVendorListBean bean) {
        // Records the click, then opens ContactDialog with an empty city id when cityId is null;
        // the context must be an Activity for the cast.
        ClueTracker.trackClick("400dianhua", carId, "car_model");
        ContactDialog phoneDialog = new ContactDialog();
        phoneDialog.setCityId(cityId == null ? "" : cityId);
        phoneDialog.show((Activity) getContext(), String.valueOf(bean.getId()), 1, bean.getTel400(), carId, Eventor.getCurrentPage(), "", Eventor.getLastPage());
    }

    private void restoreSelection(List<GetVendorListBean> vendorList) {
        // With no preselected dealers or no vendors, selection is left untouched and only the tip
        // row is added.
        if (CollectionUtils.isEmpty(preselectedList) || CollectionUtils.isEmpty(vendorList)) {
            insertTipItem(vendorList);
            return;
        }
        for (int i = 0; i < vendorList.size(); i++) {
            GetVendorListBean vendor = vendorList.get(i);
            // Recommended vendors get row type 2.
            if (1 == vendor.recommend) {
                vendor.typeItem = 2;
            }
            // Selection flags from the server are moved into previouslySelectedList and cleared,
            // so only preselected ids end up selected here.
            if (vendor.selected == 1) {
                previouslySelectedList.add(vendor);
                vendor.selected = 0;
            }
            for (int j = 0; j < preselectedList.size(); j++) {
                GetVendorListBean showDealer = preselectedList.get(j);
                // A duplicate id in preselectedList adds the same vendor to selectedList more than
                // once.
                if (vendor.getId() == showDealer.getId()) {
                    vendor.selected = 1;
                    getSelectedList().add(vendor);
                }
            }
        }
        insertTipItem(vendorList);
    }

    /**
     * Clears selectedList and every vendor's flag, then reselects the vendors whose id is in
     * previouslySelectedList and pushes the list to the adapter.
     */
    public void applySelection(int source) {
        getSelectedList().clear();
        if (!CollectionUtils.isEmpty(vendorList)) {
            for (int i = 0; i < vendorList.size(); i++) {
                GetVendorListBean vendor = vendorList.get(i);
                vendor.selected = 0;
                for (int j = 0; j < previouslySelectedList.size(); j++) {
                    GetVendorListBean showDealer = previouslySelectedList.get(j);
                    if (vendor.getId() == showDealer.getId()) {
                        vendor.selected = 1;
                        getSelectedList().add(vendor);
                    }
                }
            }
        }
        if (adapter != null) {
            adapter.setSeriesName(sortField);
            adapter.setVendors(vendorList);
        } else {
            getAdapter();
            adapter.setSeriesName(sortField);
            adapter.setVendors(vendorList);
        }
    }

    /**
     * Returns the smaller of adapterCount and the list size; when the list is at least that long
     * and one of the first adapterCount rows is a tip row, returns 4. Example: adapterCount 6 with
     * 3 vendors gives 3; with 10 vendors and a tip at index 2 it gives 4.
     */
    private int clampVisibleCount(int adapterCount) {
        if (CollectionUtils.isEmpty(vendorList)) {
            return adapterCount;
        }
        if (vendorList.size() < adapterCount) {
            adapterCount = vendorList.size();
        } else {
            for (int i = 0; i < adapterCount; i++) {
                if (i < vendorList.size()) {
                    GetVendorListBean bean = vendorList.get(i);
                    if (1 == bean.typeItem) {
                        adapterCount = 4;
                    }
                }
            }
        }
        return adapterCount;
    }

    // Inserts a tip item before the first non-local dealer
    private void insertTipItem(List<GetVendorListBean> vendorList) {
        // Lists that are empty or all local get no tip. break stops after one insertion. Example:
        // local rows at 0 and 1 and a non-local at 2 put the tip at index 2, shifting the rest
        // down. The list must be mutable.
        for (int i = 0; i < vendorList.size(); i++) {
            GetVendorListBean vendor = vendorList.get(i);
            if (1 == vendor.local) {
                continue;
            } else {
                GetVendorListBean tipVendor = new GetVendorListBean();
                tipVendor.isTip = true;
                tipVendor.typeItem = 1;
                vendorList.add(i, tipVendor);
                break;
            }
        }
    }

    /**
     * Creates the adapter once, registers this view for row actions, and attaches it only if the
     * RecyclerView has no adapter yet.
     */
    public PriceAskDialogAdapter getAdapter() {
        if (adapter == null) {
            adapter = new PriceAskDialogAdapter(getContext());
            adapter.setItemActionListener(this);
            if (getRecyclerView().getAdapter() == null) {
                getRecyclerView().setAdapter(adapter);
            }
        }
        return adapter;
    }

    /**
     * Same as loadVendors, except that a sourceType of 1 also sets pendingReload once the request
     * has started.
     */
    public void loadVendorsAndMarkPending(String carName, String carId, int sourceType, String sortField, String cityId, List showVendorList) {
        if (requesting) {
            return;
        }
        requesting = true;
        this.carId = carId;
        this.requestKey = carName;
        this.sourceType = sourceType;
        this.sortField = sortField;
        this.cityId = cityId;
        this.needLoad = needLoad;
        this.preselectedList = showVendorList;
        adapter = getAdapter();
        fetchVendorList();
        if (1 == sourceType) {
            pendingReload = true;
        }
    }
}
