/*
 * A dealer-picking list inside a FrameLayout. One of three setup methods stores the request
 * parameters, runs once per view and fires requestDealerList. requestType chooses the endpoint and
 * the tag, and the RequestCallback methods route results by tag into a Loading overlay and a
 * PriceAskAdapter. Selection is held twice, in each bean's isSelect flag and in selectedList, and
 * onItemClick, markPreselected and selectDefault keep both in step. For requestType 100 a click
 * selects a single dealer. Otherwise clicks toggle dealers, keeping between one and five selected.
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
import core.LocationHelper2;

import com.ralvadex.clues.R;
import com.ralvadex.clues.adapter.PriceAskAdapter;
import com.ralvadex.clues.api.InquiryAddRequest;
import com.ralvadex.clues.bean.DealerListBean;
import com.ralvadex.clues.bean.GetVendorListBean;
import com.ralvadex.clues.model.CluesModel;
import com.ralvadex.clues.utils.LocatedCityHelper;
import com.ralvadex.clues.utils.ClueTracker;
import com.ralvadex.clues.utils.DeviceInfo;
import com.ralvadex.clues.view.dialog.ContactDialog;
import com.ralvadex.data.Eventor;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;

import java.util.ArrayList;
import java.util.List;

public class DealerSelectListDialogView extends FrameLayout implements RequestCallback, PriceAskAdapter.OnPriceAskListener, Loading.OnReloadListener {

    /**
     * Tags identify which request a callback belongs to. The default and location tags come from
     * orderType (0 uses the default tag), and the get tag is used only by requestType 100.
     */
    private final String defaultDealerTag = "S_TAG_DEFAULT_DEALER_LIST";
    private final String getDealerTag = "S_TAG_GET_DEALER_LIST";
    private final String locationDealerTag = "S_TAG_LOCATION_DEALER_LIST";
    private PriceAskAdapter adapter;
    private String cityId;
    private String carId;
    private RecyclerView recyclerView;
    private int orderType;
    private String adapterTag;
    private Loading loading;
    private List<GetVendorListBean> vendorList;
    /**
     * Set only by setupWithAdapter when orderType is 1. When true, each successful result calls
     * selectDefault(1).
     */
    private boolean autoSelect;//是否自动选中默认经销商
    private View mainView;
    private String testDriveText;
    private int requestType;
    private String serialId;
    private boolean showTip = false;
    /**
     * The caller's earlier choices; markPreselected uses it to mark matching ids in each fresh
     * result.
     */
    List<GetVendorListBean> preSelectedList;

    private boolean locked = false;

    /**
     * The live selection; getSelectedList returns this list itself, so callers read and change the
     * same object.
     */
    private List<GetVendorListBean> selectedList = new ArrayList<>();
    /**
     * Shared by all three setup methods, so only the first setup call on a view has any effect.
     */
    private boolean initialized = false; // 是否初始化


    public DealerSelectListDialogView(@NonNull Context context) {
        super(context);
    }

    public DealerSelectListDialogView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DealerSelectListDialogView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public List<GetVendorListBean> getSelectedList() {
        return selectedList;
    }

    /**
     * Same as setup, but it also keeps a text that is copied onto every bean when requestType is
     * 100.
     */
    public void setupWithTestDrive(String cityId, String carId, int orderType, String adapterTag, String serialId,
                                   List<GetVendorListBean> selectedList, int requestType, String testDriveTexts) {
        if (initialized) return;
        initialized = true;
        this.carId = carId;
        this.cityId = cityId;
        this.orderType = orderType;
        this.adapterTag = adapterTag;
        this.serialId = serialId;
        this.preSelectedList = selectedList;
        this.requestType = requestType;
        this.testDriveText = testDriveTexts;
        requestDealerList();
    }

    public void setup(String cityId, String carId, int orderType, String adapterTag, String serialId, List<GetVendorListBean> selectedList, int requestType) {
        if (initialized) return;
        initialized = true;
        this.carId = carId;
        this.cityId = cityId;
        this.orderType = orderType;
        this.adapterTag = adapterTag;
        this.serialId = serialId;
        this.preSelectedList = selectedList;
        this.requestType = requestType;
        requestDealerList();
    }

    /**
     * Types 2 and 100 send the device city from DeviceInfo, coordinates and the located city, and
     * ignore the stored cityId. Every other type calls getVendorListByLocation with the stored
     * cityId.
     */
    private void requestDealerList() {
        if (requestType == 2) {
            InquiryAddRequest inquiryAddRequest = new InquiryAddRequest();
            inquiryAddRequest.put("serialId", serialId);
            inquiryAddRequest.put("cityId", DeviceInfo.getCityId());
            inquiryAddRequest.put("carId", carId);
            inquiryAddRequest.put("orderType", orderType);
            inquiryAddRequest.put("longitude", LocationHelper2.getLongitude());
            inquiryAddRequest.put("latitude", LocationHelper2.getLatitude());
            inquiryAddRequest.put("locatedCityId", LocatedCityHelper.getCityId());
            // orderType 0 maps to the default tag and any other value to the location tag, so the
            // response lands in the first block of onRequestSuccess.
            CluesModel.getsInstance().get_special_dealer_list(orderType == 0 ? defaultDealerTag : locationDealerTag, inquiryAddRequest.getParams(), this);
        } else if (requestType == 100) {
            InquiryAddRequest inquiryAddRequest = new InquiryAddRequest();
            inquiryAddRequest.put("serialId", serialId);
            inquiryAddRequest.put("cityId", DeviceInfo.getCityId());
            inquiryAddRequest.put("carId", carId);
            inquiryAddRequest.put("orderType", orderType);
            inquiryAddRequest.put("longitude", LocationHelper2.getLongitude());
            inquiryAddRequest.put("latitude", LocationHelper2.getLatitude());
            inquiryAddRequest.put("locatedCityId", LocatedCityHelper.getCityId());
            CluesModel.getsInstance().get_dealer_list(getDealerTag, inquiryAddRequest.getParams(), this);
        } else {
            CluesModel.getsInstance().getVendorListByLocation(orderType == 0 ? defaultDealerTag : locationDealerTag, cityId, carId, orderType, serialId, this);
        }
    }


    /**
     * Every lazy getter goes through here, so the layout is inflated on first use rather than in a
     * constructor.
     */
    private View getMainView() {
        if (mainView == null) {
            mainView = inflate(getContext(), R.layout.clues_view_dealer_select_list_view, this);
        }
        return mainView;
    }

    private Loading getLoading() {
        if (loading == null) {
            // The overlay sits inside the loading container of the inflated layout, and its reload
            // button calls back into reload.
            loading = Loading.create(getContext(), (ViewGroup) getMainView().findViewById(R.id.clues_loading_content));
            loading.setReloadListener(this);
        }
        return loading;
    }

    @Override
    public void onRequestStart(String tag) {
        // The get tag is not listed here, so a requestType 100 request shows no START state.
        if (defaultDealerTag.equalsIgnoreCase(tag) || locationDealerTag.equalsIgnoreCase(tag)) {
            getLoading().setStatus(Loading.Status.START);
        }
    }

    @Override
    public void onRequestSuccess(String tag, Object data) {
        if (defaultDealerTag.equalsIgnoreCase(tag) || locationDealerTag.equalsIgnoreCase(tag)) {
            getLoading().setStatus(Loading.Status.SUCCESS);
            // These tags expect a List. A null or any other type shows the empty state instead.
            if (data != null && data instanceof List) {
                vendorList = (List<GetVendorListBean>) data;
                if (requestType == 100 && !CollectionUtils.isEmpty(vendorList)) {
                    for (int i = 0; i < vendorList.size(); i++) {
                        GetVendorListBean getVendorListBean = vendorList.get(i);
                        getVendorListBean.testDriveText = testDriveText;
                    }
                }
                setVendorToListView(vendorList);
                if (autoSelect) {
                    // Picks the first dealers with positive ids, regardless of city, as computed
                    // by selectDefault(1).
                    selectDefault(1);
                }
            } else {
                getLoading().setStatus(Loading.Status.EMPTY, "暂无经销商", "");
            }
        }
        if (getDealerTag.equals(tag)) {
            getLoading().setStatus(Loading.Status.SUCCESS);
            // The get tag returns a wrapper, and its list field holds the dealers. The steps after
            // this match the list branch above.
            if (data != null && data instanceof DealerListBean) {
                DealerListBean dealerListBean = (DealerListBean) data;
                vendorList = dealerListBean.list;
                if (requestType == 100 && !CollectionUtils.isEmpty(vendorList)) {
                    for (int i = 0; i < vendorList.size(); i++) {
                        GetVendorListBean getVendorListBean = vendorList.get(i);
                        getVendorListBean.testDriveText = testDriveText;
                    }
                }
                setVendorToListView(vendorList);
                if (autoSelect) {
                    selectDefault(1);
                }
            } else {
                getLoading().setStatus(Loading.Status.EMPTY, "暂无经销商", "");
            }
        }
    }

    /**
     * A null or empty result ends in the EMPTY state, with the adapter left unchanged. Otherwise
     * preselected ids are marked before the data reaches the adapter.
     */
    private void setVendorToListView(List<GetVendorListBean> result) {
        getLoading().setStatus(Loading.Status.SUCCESS);
        if (result == null || result.size() == 0) {
            getLoading().setStatus(Loading.Status.EMPTY, "暂无经销商", "");
            return;
        }
        if (adapter == null) {
            markPreselected(result);
            getAdapter().setAdapterTag(adapterTag);
            getAdapter().setData(result, requestType);
        } else {
            markPreselected(result);
            adapter.setData(result, requestType);
            adapter.setAdapterTag(adapterTag);
        }
    }

    @Override
    public void onRequestFail(String tag, Throwable error) {
        if (defaultDealerTag.equalsIgnoreCase(tag) || locationDealerTag.equalsIgnoreCase(tag)) {
            // As with START, only the default and location tags switch the overlay to FAILURE.
            getLoading().setStatus(Loading.Status.FAILURE);
        }
    }

    @Override
    public boolean canReceive() {
        // True only when the context is an Activity that is not finishing.
        return !(getContext() == null || !(getContext() instanceof Activity) || ((Activity) getContext()).isFinishing());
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
        if (status == Loading.Status.FAILURE) {
            requestDealerList();
        }
    }

    @Override
    public void onItemClick(GetVendorListBean data) {
        if (requestType == 100) {
            ClueTracker.trackClick("jingxiaoshanggouxuan", "", "");
            // Tapping a dealer that is already selected does nothing in this mode, so exactly one
            // dealer stays selected once one is picked.
            if (!data.isSelect) {
                int selectId = data.getId();
                getSelectedList().clear();
                // Matching by id rather than by reference means every bean with the same id
                // becomes selected.
                List<GetVendorListBean> getVendorListBeans = adapter.getData();
                if (!CollectionUtils.isEmpty(getVendorListBeans)) {
                    for (int i = 0; i < getVendorListBeans.size(); i++) {
                        GetVendorListBean getVendorListBean = getVendorListBeans.get(i);
                        if (getVendorListBean.getId() == selectId) {
                            getVendorListBean.isSelect = true;
                            getSelectedList().add(getVendorListBean);
                        } else {
                            getVendorListBean.isSelect = false;
                        }
                    }
                }
                if (adapter == null) {
                    getAdapter().setAdapterTag(adapterTag);
                    // Re-supplies vendorList, so the adapter shows the flags just changed.
                    getAdapter().setData(vendorList, requestType);
                } else {
                    adapter.setAdapterTag(adapterTag);
                    adapter.setData(vendorList, requestType);
                }
            }
        } else {
            if (data.isSelect) {
                // Deselecting is refused when it would leave nothing selected. Example: with 1
                // selected, the tap shows a toast and the flag is kept.
                if (getSelectedList().size() > 1) {
                    data.isSelect = false;
                    if (getSelectedList().contains(data)) {
                        getSelectedList().remove(data);
                    }
                } else {
                    ToastUtils.show("请至少选择一家经销商");
                }
            } else {
                // Example: with 5 already selected, a sixth tap shows a toast and returns before
                // notifyDataSetChanged.
                if (getSelectedList().size() > 4) {
                    ToastUtils.show("最多选择5家经销商");
                    return;
                }
                data.isSelect = true;
                getSelectedList().add(data);
            }
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPhoneClick(GetVendorListBean data) {
        ClueTracker.trackCall("400dianhua", carId, "car_model");
        ContactDialog contactDialog = new ContactDialog();
        contactDialog.setSerialId(serialId == null ? "" : serialId);
        // getContext() must be an Activity here because of the cast. A null serialId is sent as an
        // empty string.
        contactDialog.show(((Activity) getContext()), String.valueOf(data.getId()), 1, data.getTel400(), carId, Eventor.getCurrentPage(), "", Eventor.getLastPage());
    }

    /**
     * Adds each match to selectedList without clearing it first, so earlier entries stay.
     */
    private void markPreselected(List<GetVendorListBean> result) {
        if (!CollectionUtils.isEmpty(preSelectedList) && !CollectionUtils.isEmpty(result)) {
            for (int i = 0; i < result.size(); i++) {
                GetVendorListBean getVendorListBean = result.get(i);
                for (int j = 0; j < preSelectedList.size(); j++) {
                    GetVendorListBean selectedBean = preSelectedList.get(j);
                    if (getVendorListBean.getId() == selectedBean.getId()) {
                        getVendorListBean.isSelect = true;
                        getSelectedList().add(getVendorListBean);
                    }
                }
            }
        }
        if (showTip) {
            insertDifferentCityTip(result, cityId);
        }
    }

    /**
     * type 0 selects, among the first count dealers, only those with a positive id whose cid
     * matches cityId, so cityId must be non-null. type 1 drops the city check. Every other bean is
     * unselected. Any other type only clears selectedList.
     */
    public void selectDefault(int type) {
        // Example: with 10 dealers, and the item at index 2 having typeItem 1, the count becomes
        // 4; with no such item it stays 3.
        int count = limitSelectCount(3);
        getSelectedList().clear();
        if (0 == type && !CollectionUtils.isEmpty(vendorList)) {
            if (vendorList.size() < count) {
                count = vendorList.size();
            }
            for (int i = 0; i < vendorList.size(); i++) {
                GetVendorListBean getVendorListBean = vendorList.get(i);
                if ((i < count) && (getVendorListBean.getId() > 0) && cityId.equalsIgnoreCase(getVendorListBean.getCid() + "")) {
                    getVendorListBean.isSelect = true;
                    getSelectedList().add(getVendorListBean);
                } else {
                    getVendorListBean.isSelect = false;
                }
            }
            if (adapter == null) {
                getAdapter().setAdapterTag(adapterTag);
                getAdapter().setData(vendorList, requestType);
            } else {
                adapter.setAdapterTag(adapterTag);
                adapter.setData(vendorList, requestType);
            }
        }
        if (1 == type && !CollectionUtils.isEmpty(vendorList)) {
            if (vendorList.size() < count) {
                count = vendorList.size();
            }
            for (int i = 0; i < vendorList.size(); i++) {
                GetVendorListBean getVendorListBean = vendorList.get(i);
                if ((i < count) && (getVendorListBean.getId() > 0)) {
                    getVendorListBean.isSelect = true;
                    getSelectedList().add(getVendorListBean);
                } else {
                    getVendorListBean.isSelect = false;
                }
            }
            if (adapter == null) {
                getAdapter().setAdapterTag(adapterTag);
                getAdapter().setData(vendorList, requestType);
            } else {
                adapter.setAdapterTag(adapterTag);
                adapter.setData(vendorList, requestType);
            }
        }
    }

    /**
     * With an empty or null list the given count comes back unchanged. A list shorter than count
     * returns its size. Otherwise, a typeItem of 1 among the first count items raises the count to
     * 4.
     */
    private int limitSelectCount(int count) {
        if (!CollectionUtils.isEmpty(vendorList)) {
            if (vendorList.size() < count) {
                count = vendorList.size();
            } else {
                for (int i = 0; i < count; i++) {
                    GetVendorListBean getVendorListBean = vendorList.get(i);
                    if (1 == getVendorListBean.typeItem) {
                        count = 4;
                        break;
                    }
                }
            }
        }
        return count;
    }

    /**
     * 不同城市车的提示
     */
    private void insertDifferentCityTip(List<GetVendorListBean> list, String cityId) {
        // Puts one tip bean before the first dealer whose cid differs from cityId. The loop stops
        // at once, so the list is not scanned again after the insert.
        for (int i = 0; i < list.size(); i++) {
            GetVendorListBean item = list.get(i);
            if (!(item.getCid() + "").equalsIgnoreCase(cityId)) {
                GetVendorListBean tipBean = new GetVendorListBean();
                tipBean.isTip = true;
                list.add(i, tipBean);
                break;
            }
        }
    }

    public PriceAskAdapter getAdapter() {
        if (adapter == null) {
            adapter = new PriceAskAdapter(getContext());
            adapter.setVendorClickListener(this);
            // The adapter is attached only if the RecyclerView has none yet.
            if (getRecyclerView().getAdapter() == null) {
                getRecyclerView().setAdapter(adapter);
            }
        }
        return adapter;
    }

    public void setupWithAdapter(String cityId, String carId, int orderType, String adapterTag, String serialId, List<GetVendorListBean> selectedList) {
        if (initialized) return;
        initialized = true;
        this.carId = carId;
        this.cityId = cityId;
        this.orderType = orderType;
        this.adapterTag = adapterTag;
        this.serialId = serialId;
        this.preSelectedList = selectedList;
        // Unlike the other setup methods, this creates and attaches the adapter before the request
        // is sent.
        this.adapter = getAdapter();
        requestDealerList();
        // Only orderType 1 turns on autoSelect. The field is read later, when a success callback
        // arrives.
        if (1 == this.orderType) {
            this.autoSelect = true;
        }
    }
}
