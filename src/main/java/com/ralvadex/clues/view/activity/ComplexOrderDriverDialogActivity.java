/*
 * Shows a full-width sheet at the bottom of the screen where the user books a test drive: a
 * RecyclerView shows a list of typed rows (car info, name, phone, optional dealer rows, submit
 * button and a last row). Startup builds placeholder rows, then asks the presenter for car info;
 * replies come back by tag through onRequestSuccess or onRequestFail, which rebuild the rows or
 * show the empty view. Row views report input through adapterListener into plain fields, and
 * nothing is sent until the submit row calls onConfirm. When a dealerId arrives in the intent,
 * noDealer is true and the dealer rows are left out. Otherwise up to maxDealers dealers are
 * preselected and the user can change them in DealerSelectDialogActivity, whose result arrives in
 * onActivityResult.
 */
package com.ralvadex.clues.view.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bdp.ClueItemCallback;
import com.ralvadex.clues.view.activity.DriverDialogPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralvadex.clues.CluesBundle;
import com.ralvadex.clues.R;
import com.ralvadex.clues.R2;
import com.ralvadex.clues.adapter.CluesAdapter;
import com.ralvadex.clues.bean.CluesInfoBean;
import com.ralvadex.clues.bean.CluesUserInfo;
import com.ralvadex.clues.bean.DealerSelectBean;
import com.ralvadex.clues.bean.GetCarInfoBean;
import com.ralvadex.clues.bean.GetVendorListBean;
import com.ralvadex.clues.bean.DraroNoCarResBean;
import com.ralvadex.clues.common.BaseCluesActivity;
import com.ralvadex.clues.utils.ClueTextUtils;
import com.ralvadex.clues.utils.ClueTracker;
import com.ralvadex.clues.utils.DeviceInfo;
import carmodel.presenter.GsonProvider;
import com.ralvadex.clues.utils.KeyboardUtils;
import com.ralvadex.clues.utils.PhoneInputHelper;
import com.ralvadex.clues.utils.PopupHelper;
import com.ralvadex.carmodel.utils.WrapContentLinearLayoutManager;
import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.data.AppDataManager;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.config.finals.ApiRequest;
import com.ralvadex.libcommon.tools.BundleStore;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.dialog.DialogBuilder;
import com.ralvadex.libcommon.widgets.dialog.DialogItem;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.loading.LoadingDialogs;
import com.google.gson.reflect.TypeToken;
import com.sudi.route.annotation.ActivityRouter;
import com.sudi.route.annotation.IntentParam;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@ActivityRouter(
        host = "draronoApp",
        path = "xuanche/orderTestDriveDialog",
        desc = "预约试驾半屏")
public class ComplexOrderDriverDialogActivity extends BaseCluesActivity implements Loading.OnReloadListener {
    @BindView(R2.id.clues_rl_root)
    View cluesRlRoot;

    @BindView(R2.id.clues_ll_content)
    LinearLayout cluesLlContent;

    @BindView(R2.id.clues_empty)
    RelativeLayout cluesEmpty;

    @BindView(R2.id.clues_rl_ask_price_dialog)
    RecyclerView cluesRlAskPriceDialog;

    /**
     * Filled from the "serialId" extra and replaced when the user picks another car in
     * onCarSelected.
     */
    @IntentParam(value = "serialId")
    String serialId;

    @IntentParam(value = "carId")
    String carId;

    /**
     * A non-empty value at creation puts the screen in single-dealer mode. setDealers clears it,
     * and in multi-dealer mode joinDealerIds rebuilds it as a comma list before each submit.
     */
    @IntentParam(value = "dealerId")
    String dealerId;
    @IntentParam(value = "crgn")
    String regionCode;

    private Unbinder unbinder;
    /**
     * Both tags must stay final fields with literal initializers, because onRequestSuccess and
     * onRequestFail use them as switch case labels.
     */
    private final String carInfoTag = "TAG_GET_CAR_INFO";
    private final String inquiryTag = "TAG_INQUIRY_ADD";
    private CluesAdapter adapter;

    /**
     * Row type ids read by the adapter. The other rows use the literals 3, 4, 5, 7 and 8, and 7
     * marks the submit row that findCommitInfoIndex searches for.
     */
    private final int typeCarInfo = 1;// 车型信息type id
    private final int typeUserInfo = 2;// 用户姓名

    @IntentParam(value = "ctitle")
    String carTitle;

    @IntentParam(value = "ptitle")
    String pageTitle;

    /**
     * Updated by onCityChanged and passed to the dealer picker.
     */
    @IntentParam(value = "cityId")
    String cityId;
    private final String cityKey = "KEY_CITY";
    private final String carKey = "KEY_CAR";

    /**
     * Ordered rows shown by the adapter. bindCarInfo clears and refills this list on every
     * car-info reply, so row positions are found by scanning rather than being stored.
     */
    private List<IBaseBean> items = new ArrayList<>();
    /**
     * Passed to PopupHelper.validateInput on submit. It starts checked, so the user does not have
     * to tick the agreement before submitting.
     */
    private boolean agreeChecked = true;  // 协议是否已勾选
    /**
     * Caps how many dealers selectDefaultDealers preselects. It stays 1 until the config reply
     * from initListeners arrives, and it keeps that value if the request fails.
     */
    private int maxDealers = 1;

    /**
     * Receives callbacks from the row views and only records values or opens screens. Submission
     * happens in onConfirm.
     */
    ClueItemCallback adapterListener = new ClueItemCallback() {
        @Override
        public void onDealerClick() {
            openDealerSelect();
        }

        @Override
        public void onNameChanged(String name) {
            userName = name;
        }

        @Override
        public void onPhoneChanged(EditText editText, String phoneNum) {
            // A value containing "*" is a masked number: the full number behind it is submitted.
            if (!StringUtils.isEmpty(phoneNum) && phoneNum.contains("*")) {
                phone = PhoneInputHelper.realMobile;
            } else {
                phone = phoneNum;
            }
        }

        @Override
        public void onCityChanged(String _City) {
            cityId = _City;
        }

        // Stores the new car without reloading. Car info is fetched again only when
        // onSelectionReset calls requestCarInfo with these stored ids.
        @Override
        public void onCarSelected(String newCityName, String selectedSerialId, String selectedCarId) {
            cityName = newCityName;
            serialId = selectedSerialId;
            carId = selectedCarId;
        }

        @Override
        public void onSelectionReset(String selectedCarId) {
            requestCarInfo();   // 重新获取车型信息
        }

        @Override
        public void onConfirm() {
            ClueTracker.track(
                    ClueTextUtils.orEmpty(Eventor.getSource()),
                    ClueTextUtils.orEmpty(Eventor.getSourceId()),
                    "shijialijishenqing", ClueTextUtils.orEmpty(""), ClueTextUtils.orEmpty(serialId), "car_model"); // 点击申请的时候埋点
            submitInquiry();
        }

        @Override
        public void onProtocolChecked(boolean checked) {
            agreeChecked = checked;
        }

        // Creates the popup at most once while it is showing; the dismiss listener clears the
        // reference, so the next tap builds a new one.
        @Override
        public void onSafetyClick(String claims, LinearLayout parent, ImageView targetView) {
            if (popupWindow == null) {
                popupWindow = PopupHelper.createPopup(ComplexOrderDriverDialogActivity.this, parent);
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        popupWindow = null;
                    }
                });
            }
        }

    };

    /**
     * Writes no dealerId extra, so the screen opens in multi-dealer mode. Keys match those read by
     * the param injector; cityId is not set here.
     */
    public static Intent createIntent(Context context, String serialId, String carId,
                                      String carTitle, String pageTitle, String regionCode) {
        Intent intent = new Intent(context, ComplexOrderDriverDialogActivity.class);
        intent.putExtra("serialId", serialId);
        intent.putExtra("carId", carId);
        intent.putExtra("ctitle", carTitle);
        intent.putExtra("ptitle", pageTitle);
        intent.putExtra("crgn", regionCode);
        return intent;
    }

    /**
     * Adds a dealerId extra; a non-empty one makes onCreate set noDealer to true, so the dealer
     * rows are hidden.
     */
    public static Intent createIntentWithDealer(Context context, String serialId, String carId, String dealerId,
                                                String carTitle, String pageTitle, String regionCode) {
        Intent intent = new Intent(context, ComplexOrderDriverDialogActivity.class);
        intent.putExtra("serialId", serialId);
        intent.putExtra("carId", carId);
        intent.putExtra("dealerId", dealerId);
        intent.putExtra("ctitle", carTitle);
        intent.putExtra("ptitle", pageTitle);
        intent.putExtra("crgn", regionCode);
        return intent;
    }

    @Override
    public DriverDialogPresenter createPresenter() {
        return new DriverDialogPresenter(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        // Bottom gravity plus a full-size layout makes the window cover the screen, with the
        // content anchored at the bottom.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        setContentView(R.layout.clues_activity_dealer_loan_dialog);
        unbinder = ButterKnife.bind(this);
        // noDealer must be set before loadData, because buildItems and bindCarInfo choose which
        // rows to add from it.
        if (!StringUtils.isEmpty(dealerId))
            noDealer = true;
        else
            noDealer = false;

        // The page event's ptitle differs between single-dealer and multi-dealer mode and refers
        // to the current serialId.
        HashMap<String,Object> map = new HashMap<>();
        if (noDealer){
            map.put("ptitle", "yiduiyishijiaxiadanye");
        }else {
            map.put("ptitle","yiduiduoshijiaxiadanye");
        }
        map.put("refid", serialId);
        map.put("reftype", "car_model");
        Eventor.track(map);
        initListeners();
        loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set on every resume rather than once, so the shared page type reflects this screen again
        // whenever it returns to the front.
        if (noDealer){
            AppDataManager.get().pageType = "yiduiyishijiaxiadanye";
        }else {
            AppDataManager.get().pageType = "yiduiduoshijiaxiadanye";
        }
    }

    private void initListeners() {
        initRecyclerView();
        // Tapping the area outside the sheet closes it. The content's own click listener keeps
        // taps inside the sheet from reaching this handler, and it hides the keyboard instead.
        cluesRlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                close();
            }
        });
        cluesLlContent.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                KeyboardUtils.hideKeyboard(ComplexOrderDriverDialogActivity.this);
            }
        });


        // 读取默认选中的经销商数量
        subscription = ApiRequest.request("draronoCar_jisu", DraroNoCarResBean.class)
                .subscribe(draronoCarBean -> {
                    if (draronoCarBean != null && draronoCarBean.shijiashuju != null) {
                        maxDealers = draronoCarBean.shijiashuju.xuanzhongShu;
                    }
                }, error -> {
                });
    }


    /**
     * Change animations are turned off so updateItem calls on the dealer and submit rows redraw
     * those rows in place without a crossfade.
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        cluesRlAskPriceDialog.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        cluesRlAskPriceDialog.setAdapter(getAdapter());
        DefaultItemAnimator itemAnimator = ((DefaultItemAnimator) cluesRlAskPriceDialog.getItemAnimator());
        itemAnimator.setSupportsChangeAnimations(false);
    }

    /**
     * Placeholder rows appear at once; bindCarInfo replaces them when the car-info reply arrives.
     */
    private void loadData() {
        buildItems();
        requestCarInfo();
    }

    /**
     * Row order is car info, name, phone, then the dealer header (4) and dealer list (5) only in
     * multi-dealer mode, then submit (7) and the last row (8). The dealer row holds the
     * selectedDealers list itself, not a copy.
     */
    private void buildItems() {
        // 车型信息
        GetCarInfoBean getCarInfoBean = new GetCarInfoBean();
        getCarInfoBean.type_id = typeCarInfo;
        items.add(getCarInfoBean);

        // 用户信息
        CluesUserInfo clueUserInfo = new CluesUserInfo();
        clueUserInfo.type_id = typeUserInfo;
        clueUserInfo.serialId = serialId;
        items.add(clueUserInfo);

        // 手机号
        CluesUserInfo cluePhoneInfo = new CluesUserInfo();
        cluePhoneInfo.phone = phone;
        cluePhoneInfo.serialId = serialId;
        cluePhoneInfo.type_id = 3;
        items.add(cluePhoneInfo);

        if (!noDealer) {
            CluesUserInfo clueButtonInfo = new CluesUserInfo();
            clueButtonInfo.serialId = serialId;
            clueButtonInfo.type_id = 4;
            items.add(clueButtonInfo);

            DealerSelectBean dealerSelectItem = new DealerSelectBean();
            dealerSelectItem.mDealerSelectList = selectedDealers;
            dealerSelectItem.type_id = 5;
            items.add(dealerSelectItem);
        }

        // 提交按钮
        CluesUserInfo clueNoInfo = new CluesUserInfo();
        clueNoInfo.type_id = 7;
        clueNoInfo.commitText = "立即申请";
        items.add(clueNoInfo);

        CluesUserInfo clueNo = new CluesUserInfo();
        clueNo.serialId = serialId;
        clueNo.type_id = 8;
        items.add(clueNo);

        getAdapter().setItems(items);
    }

    private void requestCarInfo() {
        // Resets the dealer picker's tab, so the picker reopens on its first tab after each
        // reload.
        selectedTab = 0;
        ((DriverDialogPresenter) presenter).loadCarInfo(serialId, carId, "", carInfoTag, this);
    }


    @Override
    public void onRequestSuccess(String tag, Object object) {
        switch (tag) {
            // A reply that is not a CluesInfoBean is treated as no data and shows the empty view.
            case carInfoTag: {
                if (object != null && object instanceof CluesInfoBean) {
                    CluesInfoBean cluesInfoBean = (CluesInfoBean) object;
                    bindCarInfo(cluesInfoBean);
                    cluesEmpty.setVisibility(View.GONE);
                } else {
                    cluesEmpty.setVisibility(View.VISIBLE);
                }
            }
            break;
            case inquiryTag: {
                // A successful inquiry saves the name and phone, then shows a dialog that cannot
                // be cancelled. Dismissing it through its single button finishes the activity.
                LoadingDialogs.dismiss(this);
                saveCarParams();
                Dialog dialog = DialogBuilder.create().title("预约成功").message("请等待经销商答复").items(new DialogItem[]{new DialogItem() {
                    @Override
                    public String text() {
                        return "知道了";
                    }
                }}).show(this);
                dialog.setOnDismissListener(dialog1 -> finish());
                dialog.setCancelable(false);
                dialog.show();
            }
            break;
        }
    }

    private String reducePrice;
    private String buttonText;
    private String testDriveText;

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestFail(String tag, Throwable throwable) {
        switch (tag) {

            // On failure the empty view stays visible; the Loading retry calls reload, which asks
            // for the car info again.
            case carInfoTag: {
                cluesEmpty.setVisibility(View.VISIBLE);
            }
            break;
            case inquiryTag: {
                LoadingDialogs.dismiss(this);
                // Submit failures only hide the loading dialog and toast the message, so the form
                // stays filled for another attempt.
                ToastUtils.show(throwable.getMessage());
            }
            break;
        }
    }

    private List<GetVendorListBean> vendorList;


    /**
     * Rebuilds every row from the reply and keeps the order used by buildItems. The current
     * userName and phone are put back into their rows, so typed input survives a reload.
     */
    private void bindCarInfo(CluesInfoBean cluesInfoBean) {
        items.clear();
        if (cluesInfoBean != null) {
            CluesInfoBean.ReducePriceInfo reducePrice = cluesInfoBean.getReducePriceInfo();
            GetCarInfoBean getCarInfoBean = new GetCarInfoBean();
            getCarInfoBean.setSerial(cluesInfoBean.getSerial());
            getCarInfoBean.setBrand(cluesInfoBean.getBrand());
            getCarInfoBean.setCar(cluesInfoBean.getCar());
            // In single-dealer mode the reduced price is blanked and not attached to the car row.
            if (noDealer) {
                this.reducePrice = "";
            } else {
                this.reducePrice = ((CluesInfoBean.ReducePriceInfo) reducePrice).getReducePrice();
                getCarInfoBean.setReducePrice((CluesInfoBean.ReducePriceInfo) reducePrice);
            }
            getCarInfoBean.type_id = typeCarInfo;
            items.add(getCarInfoBean);
        }

        CluesUserInfo clueUserInfo = new CluesUserInfo();
        clueUserInfo.type_id = typeUserInfo;
        clueUserInfo.name = userName;
        clueUserInfo.serialId = serialId;
        items.add(clueUserInfo);

        CluesUserInfo phoneInfo = new CluesUserInfo();
        phoneInfo.type_id = 3;
        phoneInfo.serialId = serialId;
        phoneInfo.phone = phone;
        if (cluesInfoBean != null) {
            List<GetVendorListBean> vendorList = cluesInfoBean.getDealerList();

            if (!CollectionUtils.isEmpty(vendorList)) {
                // Taken from the first dealer only. When the list is empty, the value from an
                // earlier reply is kept.
                this.testDriveText = vendorList.get(0).testDriveText;
            }
        }
        // Only in single-dealer mode does the phone row show the test-drive text.
        if (noDealer) {
            phoneInfo.showYysj = true;
            phoneInfo.yysjText = testDriveText;
        }
        items.add(phoneInfo);

        if (!noDealer) {
            CluesUserInfo clueButtonInfo = new CluesUserInfo();
            clueButtonInfo.serialId = serialId;
            clueButtonInfo.type_id = 4;
            items.add(clueButtonInfo);

            if (cluesInfoBean != null) {
                List<GetVendorListBean> vendorList = cluesInfoBean.getDealerList();
                // With no dealers in the reply, the dealer row is added with the current selection
                // unchanged. Otherwise setDealers replaces the selection with fresh defaults and
                // adds the row.
                if (CollectionUtils.isEmpty(vendorList)) {
                    addDealerSelectItem();
                } else {
                    setDealers(vendorList);
                }
            }
        }

        // Kept for the dealer picker, which receives it in openDealerSelect; an empty value falls
        // back to the default label.
        this.buttonText = cluesInfoBean.getButtonText();
        CluesUserInfo clueNoInfo = new CluesUserInfo();
        if (!StringUtils.isEmpty(buttonText)) {
            clueNoInfo.commitText = buttonText;
        } else {
            clueNoInfo.commitText = "立即申请";
        }
        clueNoInfo.type_id = 7;
        // An empty selection at this point marks the submit row as changed and not clickable;
        // refreshDealerAndInfo turns it back on once dealers are chosen.
        if (cluesInfoBean != null && CollectionUtils.isEmpty(selectedDealers)) {
            clueNoInfo.shouldChange = true;
            clueNoInfo.click = false;
        }
        items.add(clueNoInfo);

        CluesUserInfo clueNo = new CluesUserInfo();
        clueNo.serialId = serialId;
        clueNo.type_id = 8;
        items.add(clueNo);
        // Clearing before setItems makes the adapter show exactly the rebuilt list.
        getAdapter().clear();
        getAdapter().setItems(items);
    }

    /**
     * Drops the old dealerId and the old selection before preselecting from the new list, so
     * dealers from an earlier reply cannot carry over.
     */
    private void setDealers(List<GetVendorListBean> dealers) {
        this.vendorList = dealers;
        dealerId = "";
        if (selectedDealers != null) {
            selectedDealers.clear();
        }
        selectDefaultDealers(this.vendorList);
    }


    /**
     * Created lazily, so initRecyclerView and buildItems share one adapter no matter which runs
     * first.
     */
    public CluesAdapter getAdapter() {
        if (adapter == null) {
            adapter = new CluesAdapter(this, adapterListener);
        }
        return adapter;
    }

    /**
     * In multi-dealer mode dealerId is rebuilt from the selection first. The validation check
     * includes dealerId only when dealers are selected, and the outcome returns through inquiryTag
     * in onRequestSuccess or onRequestFail.
     */
    private void submitInquiry() {
        if (!noDealer) {
            joinDealerIds();
        }
        if (CollectionUtils.isEmpty(selectedDealers)) {
            if (!PopupHelper.validateInput(userName, phone, agreeChecked)) return;
        } else {
            if (!PopupHelper.validateInput(userName, phone, dealerId, agreeChecked)) return;
        }
        LoadingDialogs.show(this, "");
        ((DriverDialogPresenter) presenter).submitInquiry(inquiryTag, carId, serialId, DeviceInfo.getDeviceId(), userName, phone, dealerId, "shijia", ClueTextUtils.orEmpty(pageTitle), ClueTextUtils.orEmpty(regionCode), ClueTextUtils.orEmpty(Eventor.getSourceId()));
        ((DriverDialogPresenter) presenter).loadData("td", this, this);
    }

    /**
     * Rebuilds dealerId from the selection. With ids 101 and 205 it gives "101,205".
     */
    private void joinDealerIds() {
        dealerId = "";
        for (GetVendorListBean getVendorListBean : selectedDealers) {
            // The first id is written alone and each later id is appended after a comma; an empty
            // selection leaves dealerId as "".
            dealerId = "".equals(dealerId) ? getVendorListBean.getId() + "" : dealerId + "," + getVendorListBean.getId();
        }
    }

    /**
     * Stores the submitted phone and name under fixed keys in the CluesBundle store; nothing is
     * written until commit runs.
     */
    public void saveCarParams() {
        BundleStore bundle = BundleStore.of(CluesBundle.class);
        bundle.put("CAR_CLUES_CAR_PARAMS_MOBILE", phone);
        bundle.put("CAR_CLUES_CAR_PARAMS_CALL", userName);
        bundle.commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The subscription is disposed here so the config callback no longer runs after the
        // activity is destroyed, and any open popup is dismissed.
        unbinder.unbind();
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
        PopupHelper.dismiss(popupWindow);
    }

    /**
     * Selects min(list size, maxDealers) dealers. For example, 5 dealers with maxDealers 2 selects
     * the first two, and 1 dealer with maxDealers 3 selects that one. An empty list gives
     * maxDealers, but then no loop runs.
     */
    private void selectDefaultDealers(List<GetVendorListBean> vendorList) {
        int maxDealers = this.maxDealers;
        int count = !CollectionUtils.isEmpty(vendorList) && vendorList.size() <= maxDealers ? vendorList.size() : maxDealers;
        String deviceId = DeviceInfo.getDeviceId();

        selectDealers(vendorList, count, deviceId);
    }

    /**
     * Marks the first count dealers as selected and appends them to selectedDealers. The dealer
     * row is added afterwards even when nothing was selected.
     */
    private void selectDealers(List<GetVendorListBean> vendorList, int count, String deviceId) {
        if (!CollectionUtils.isEmpty(vendorList)) {
            for (int i = 0; i < vendorList.size(); i++) {
                GetVendorListBean dealer = vendorList.get(i);
                if (i < count) {
                    dealer.isSelect = true;
                    selectedDealers.add(dealer);
                }
            }
        }
        addDealerSelectItem();
    }

    /**
     * The row holds selectedDealers by reference, so dealers added to that list after this call
     * still appear in the row.
     */
    private void addDealerSelectItem() {
        DealerSelectBean dealerSelectItem = new DealerSelectBean();
        dealerSelectItem.mDealerSelectList = selectedDealers;
        dealerSelectItem.from = 100;
        dealerSelectItem.hihtText = "易车将为您匹配合适经销商";
        dealerSelectItem.type_id = 5;
        items.add(dealerSelectItem);

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard whenever the screen leaves the foreground, for example when the
        // dealer picker opens.
        KeyboardUtils.hideKeyboard(this);
    }

    /**
     * Retry from the Loading view asks for the car info again.
     */
    @Override
    public void reload(Loading.Status status) {
        requestCarInfo();
    }

    /**
     * onActivityResult replaces this reference, so refreshDealerAndInfo must point the dealer row
     * at the new list afterwards.
     */
    List<GetVendorListBean> selectedDealers = new ArrayList<>();  // 选中的经销商列表


    private boolean noDealer = false;  // 传入 dealerId 时为 true（一对一）

    private Disposable subscription;
    /**
     * Holds the full number even when the phone row shows a masked one; see onPhoneChanged.
     */
    String phone; // 手机号
    String userName = "";
    private InputMethodManager inputMethodManager;
    private String cityName = "";
    private final String dealerKey = "KEY_DEALER";
    private int selectedTab = 0; // 经销商选择 tab 索引
    private final int requestCodeDealer = 3; // 经销商选择 Activity 请求码

    /**
     * Sends a click event, then passes the current selection as JSON so the picker can show it as
     * checked. The picker's reply returns under dealerKey with requestCodeDealer.
     */
    public void openDealerSelect() {
        new ClueTracker.Builder()
                .setPage(ClueTextUtils.orEmpty(serialId))
                .setEvent("jingxiaoshangxuanze")
                .setType(Eventor.Type.CLICK)
                .build()
                .send();
        String selectedJson = GsonProvider.get().toJson(selectedDealers);
        startActivityForResult(DealerSelectDialogActivity.createIntentWithTestDrive(
                this, serialId, cityName, carId, cityId, dealerKey, selectedJson, selectedTab, buttonText, testDriveText, 100), requestCodeDealer);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored, so the previous selection stays.
        if (requestCode == requestCodeDealer && resultCode == Activity.RESULT_OK) {
            String jsonData = data.getStringExtra(dealerKey);
            // The tab is remembered and sent back on the next open of the picker.
            int tabIndex = data.getIntExtra("tabIndex", 0);
            selectedTab = tabIndex;
            Type _type = new TypeToken<List<GetVendorListBean>>() {
            }.getType();
            List<GetVendorListBean> selectedList = GsonProvider.get().fromJson(jsonData, _type);
            selectedDealers.clear();
            if (!CollectionUtils.isEmpty(selectedList)) {
                GetVendorListBean dealer = selectedList.get(0);
                // Only the first returned dealer gets this screen's test-drive text.
                dealer.testDriveText = testDriveText;
            }
            selectedDealers = selectedList;
            refreshDealerAndInfo();
            // When the picker asks for an automatic submit, the inquiry goes out at once with the
            // new selection.
            if (data.getBooleanExtra("autoCommit", false) == true) {
                submitInquiry();
            }
        }
    }

    private void refreshDealerItem() {
        int index = findDealerSelectIndex();
        if (index > 0) {
            DealerSelectBean dealerItem = (DealerSelectBean) items.get(index);
            dealerItem.mDealerSelectList = selectedDealers;
            items.set(index, dealerItem);
            getAdapter().updateItem(index, dealerItem);
        }
    }


    /**
     * Points the dealer row at the new selection and enables the submit row only when at least one
     * dealer is chosen; both rows are redrawn through updateItem.
     */
    private void refreshDealerAndInfo() {
        int index = findDealerSelectIndex();
        if (index > 0) {
            DealerSelectBean dealerItem = (DealerSelectBean) items.get(index);
            dealerItem.mDealerSelectList = selectedDealers;
            items.set(index, dealerItem);
            getAdapter().updateItem(index, dealerItem);
        }
        index = findCommitInfoIndex();
        if (index > 0) {
            CluesUserInfo commitItem = (CluesUserInfo) items.get(index);
            if (CollectionUtils.isEmpty(selectedDealers)) {
                commitItem.shouldChange = true;
                commitItem.click = false;
            } else {
                commitItem.shouldChange = true;
                commitItem.click = true;
            }
            items.set(index, commitItem);
            getAdapter().updateItem(index, commitItem);
        }
    }

    /**
     * Returns the first dealer row's position, or 0 when there is none. The first row is never a
     * dealer row, so callers read 0 as "absent" and check index > 0.
     */
    public int findDealerSelectIndex() {
        if (!CollectionUtils.isEmpty(items)) {
            for (int i = 0; i < items.size(); i++) {
                IBaseBean bean = items.get(i);
                if (bean instanceof DealerSelectBean) {
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * Finds the first row of type 7 (the submit row) and uses the same 0-means-absent rule.
     */
    public int findCommitInfoIndex() {
        if (!CollectionUtils.isEmpty(items)) {
            for (int i = 0; i < items.size(); i++) {
                IBaseBean bean = items.get(i);
                if (bean instanceof CluesUserInfo) {
                    CluesUserInfo clues = (CluesUserInfo) bean;
                    if (clues != null && clues.type_id == 7) {
                        return i;
                    }
                }
            }
        }
        return 0;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through close so the close event is tracked before the activity finishes.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) close();
        return super.onKeyDown(keyCode, event);
    }

    private PopupWindow popupWindow;

    @OnClick(2131492907)
    public void close() {
        // Also reached from a tap outside the sheet and from the back key.
        ClueTracker.trackEvent("guanbi", serialId);
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Turns off the exit animation so the sheet vanishes at once.
        overridePendingTransition(0, 0);
    }


    public int findCommitIndex() {
        if (!CollectionUtils.isEmpty(items)) {
            for (int i = 0; i < items.size(); i++) {
                IBaseBean bean = items.get(i);
                if (bean instanceof CluesUserInfo) {
                    CluesUserInfo clues = (CluesUserInfo) bean;
                    if (clues != null && clues.type_id == 7) {
                        return i;
                    }
                }
            }
        }
        return 0;
    }
}
