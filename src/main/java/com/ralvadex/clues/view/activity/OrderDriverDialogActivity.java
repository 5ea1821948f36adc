/*
 * Shows a bottom-anchored booking form as a list of rows and sends a dealer inquiry. onCreate
 * binds the views, fills the list with placeholder rows and asks InquiryPresenter for car info.
 * The tagGetCarInfo success then rebuilds the rows around the returned bean. Row widgets report
 * edits through callback, which keeps phone, contactName, the car ids and the agreement flag in
 * fields. Its onConfirm runs submitInquiry, whose success stores the contact details, shows a
 * non-cancelable notice and finishes the activity once it is dismissed.
 */
package com.ralvadex.clues.view.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import bdp.ClueItemCallback;
import inquiry.InquiryPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralvadex.clues.CluesBundle;
import com.ralvadex.clues.R;
import com.ralvadex.clues.R2;
import com.ralvadex.clues.adapter.CluesAdapter;
import com.ralvadex.clues.adapter.OrderDriverAdapter;
import com.ralvadex.clues.bean.CluesUserInfo;
import com.ralvadex.clues.bean.GetCarInfoBean;
import com.ralvadex.clues.bean.GetVendorListBean;
import com.ralvadex.clues.common.BaseCluesActivity;
import com.ralvadex.clues.common.BasePresenter;
import com.ralvadex.clues.utils.ClueTextUtils;
import com.ralvadex.clues.utils.ClueTracker;
import com.ralvadex.clues.utils.DeviceInfo;
import com.ralvadex.clues.utils.KeyboardUtils;
import com.ralvadex.clues.utils.PhoneInputHelper;
import com.ralvadex.clues.utils.PopupHelper;
import com.ralvadex.clues.view.dialog.ContactDialog;
import com.ralvadex.carmodel.utils.WrapContentLinearLayoutManager;
import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.BundleStore;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.dialog.DialogBuilder;
import com.ralvadex.libcommon.widgets.dialog.DialogItem;
import com.ralvadex.libcommon.widgets.loading.LoadingDialogs;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.sudi.route.annotation.IntentParam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OrderDriverDialogActivity extends BaseCluesActivity implements OrderDriverAdapter.DriverSelectListener, Loading.OnReloadListener {
    @BindView(R2.id.clues_rl_ask_price_dialog)
    RecyclerView cluesRlAskPriceDialog;
    @BindView(R2.id.clues_rl_root)
    View cluesRlRoot;
    Unbinder unbinder;
    private CluesAdapter cluesAdapter;
    private List<IBaseBean> itemList = new ArrayList<>();
    @IntentParam(key = "serialId")
    String serialId;
    @IntentParam(key = "carId")
    String carId;

    @IntentParam(key = "dealerId")
    String dealerId;

    @IntentParam(key = "ctitle")
    String carTitle;
    @IntentParam(key = "ptitle")
    String pageTitle;
    @IntentParam(key = "crgn")
    String region;
    @IntentParam(key = "cityId")
    String cityId;
    private List<GetVendorListBean> vendorList;
    private OrderDriverAdapter driverAdapter;
    String phone;
    String contactName = "";
    private String sourceId = "";

    private boolean isFinished = false;
    /**
     * Starts true, so submitInquiry passes true for agreement until the protocol row reports
     * otherwise.
     */
    private boolean isAgreed = true;
    private InputMethodManager inputMethodManager;
    private PopupWindow popupWindow;
    /**
     * Request tags passed to the presenter and matched in onRequestSuccess and onRequestFail. As
     * final fields initialised with constants they are compile-time constants, which lets them
     * serve as case labels.
     */
    private final String tagInquiryAdd = "TAG_INQUIRY_ADD";
    private final String tagGetCarInfo = "TAG_GET_CAR_INFO";
    private final String keyCity = "KEY_CITY";
    private final String keyCar = "KEY_CAR";
    private boolean isDialogShown;

    /**
     * Receives row events from the adapter made in getCluesAdapter and writes them into this
     * activity's fields, which submitInquiry reads later.
     */
    ClueItemCallback callback = new ClueItemCallback() {

        @Override
        public void onCarSelected(String sourceName, String serialName, String serialId) {
            // Arguments are stored by position: the first into sourceId, the second into serialId,
            // the third into carId.
            sourceId = sourceName;
            OrderDriverDialogActivity.this.serialId = serialName;
            OrderDriverDialogActivity.this.carId = serialId;
        }

        @Override
        public void onPhoneChanged(EditText editText, final String phone) {
            // A masked number keeps the full number stored by the input helper
            if (StringUtils.isEmpty(phone) || !phone.contains("*")) {
                // For example "138****1234" contains '*', so phone takes
                // PhoneInputHelper.realMobile, while an empty or unmasked value is kept as typed.
                OrderDriverDialogActivity.this.phone = phone;
            } else {
                OrderDriverDialogActivity.this.phone = PhoneInputHelper.realMobile;
            }
        }

        @Override
        public void onNameChanged(String name) {
            contactName = name;
        }

        @Override
        public void onSafetyClick(String key, LinearLayout linearLayout, ImageView imageView) {
            // Only one popup at a time: a click while it shows does nothing, and the dismiss
            // listener clears the field so the next click opens a new one.
            if (popupWindow == null) {
                popupWindow = PopupHelper.showPopup(OrderDriverDialogActivity.this, linearLayout);
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        popupWindow = null;
                    }
                });
            }
        }

        @Override
        public void onSelectionReset(String type) {
            // Any reset re-requests car info, and its success rebuilds every row while carrying
            // over contactName and phone.
            loadCarInfo();
        }

        @Override
        public void onConfirm() {
            submitInquiry();
        }

        @Override
        public void onProtocolChecked(boolean isAgreed) {
            OrderDriverDialogActivity.this.isAgreed = isAgreed;
        }
    };

    /**
     * Each call returns a new InquiryPresenter, as createBasePresenter does too.
     */
    @Override
    public Object createPresenter() {
        return newPresenter();
    }

    public BasePresenter createBasePresenter() {
        return newPresenter();
    }

    /**
     * No dealerId or cityId is added, so the injector sets dealerId to null and submitInquiry
     * stops at its empty-dealer check.
     */
    public static Intent createIntent(Context context, String serialId, String carId, String carTitle, String pageTitle, String region) {
        Intent intent = new Intent(context, OrderDriverDialogActivity.class);
        intent.putExtra("serialId", serialId);
        intent.putExtra("carId", carId);
        intent.putExtra("ctitle", carTitle);
        intent.putExtra("ptitle", pageTitle);
        intent.putExtra("crgn", region);
        return intent;
    }

    /**
     * The same extras plus dealerId, which lets submitInquiry pass its first check.
     */
    public static Intent createIntentWithDealer(Context context, String serialId, String carId, String carTitle, String pageTitle, String region, String dealerId) {
        Intent intent = new Intent(context, OrderDriverDialogActivity.class);
        intent.putExtra("serialId", serialId);
        intent.putExtra("carId", carId);
        intent.putExtra("ctitle", carTitle);
        intent.putExtra("ptitle", pageTitle);
        intent.putExtra("crgn", region);
        intent.putExtra("dealerId", dealerId);
        return intent;
    }

    public InquiryPresenter newPresenter() {
        return new InquiryPresenter(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window is pinned to the bottom and stretched to full size before the content is set,
        // so taps on cluesRlRoot around the form reach its close listener.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(R.layout.clues_activity_order_driver_dialog);
        // Binding must come before setupRecyclerView, which uses the bound cluesRlAskPriceDialog
        // and cluesRlRoot.
        unbinder = ButterKnife.bind(this);
        // Page-level analytics parameters, keyed on serialId as it stands at this point.
        HashMap<String, Object> props = new HashMap<>();
        props.put("refid", serialId);
        props.put("reftype", "car_model");
        Eventor.setPageParams(props);
        setupRecyclerView();
        // Placeholder rows appear at once, and the answer to loadCarInfo replaces them.
        buildInitialItems();
        loadCarInfo();
    }

    /**
     * The cast throws ClassCastException if presenter is not an InquiryPresenter. The answer comes
     * back tagged tagGetCarInfo.
     */
    private void loadCarInfo() {
        ((InquiryPresenter) presenter).getCarInfo(tagGetCarInfo, serialId, carId);
    }

    /**
     * Builds five rows with type_id 1, 2, 3, 7 and 8 in that order, the same sequence
     * buildInquiryItems produces. Here the car row is an empty bean, the name row has no name, and
     * the button text differs from the later one.
     */
    private void buildInitialItems() {
        GetCarInfoBean carInfoBean = new GetCarInfoBean();
        carInfoBean.type_id = 1;
        itemList.add(carInfoBean);
        CluesUserInfo userInfo = new CluesUserInfo();
        userInfo.type_id = 2;
        userInfo.serialId = serialId;
        itemList.add(userInfo);
        userInfo = new CluesUserInfo();
        userInfo.phone = phone;
        userInfo.serialId = serialId;
        userInfo.type_id = 3;
        itemList.add(userInfo);
        userInfo = new CluesUserInfo();
        userInfo.type_id = 7;
        userInfo.commitText = "立即询价";
        itemList.add(userInfo);
        userInfo = new CluesUserInfo();
        userInfo.type_id = 8;
        userInfo.serialId = serialId;
        itemList.add(userInfo);
        getCluesAdapter().setItems(itemList);
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        cluesRlAskPriceDialog.setLayoutManager(layoutManager);
        // 1 equals LinearLayoutManager.VERTICAL, matching the constructor argument.
        layoutManager.setOrientation(1);
        // After the adapter is attached, change animations are turned off so item-changed updates
        // redraw in place without a cross-fade. The cast assumes the default DefaultItemAnimator
        // is still installed.
        cluesRlAskPriceDialog.setAdapter(getCluesAdapter());
        ((DefaultItemAnimator) cluesRlAskPriceDialog.getItemAnimator()).setSupportsChangeAnimations(false);

        cluesRlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });

    }

    /**
     * Creates the single adapter lazily, so setupRecyclerView and the item builders share it
     * whichever calls first.
     */
    public CluesAdapter getCluesAdapter() {
        if (cluesAdapter == null) {
            cluesAdapter = new CluesAdapter(this, callback);
        }
        return cluesAdapter;
    }

    @Override
    public void onRequestStart(String type) {

    }

    @Override
    public void onRequestSuccess(String type, Object object) {
        // A null type would throw NullPointerException in this String switch.
        switch (type) {
            case tagGetCarInfo:
                GetCarInfoBean carInfoBeans = (GetCarInfoBean) object;
                buildInquiryItems(carInfoBeans);
                break;
            case tagInquiryAdd:
                // Closes the loading dialog opened by submitInquiry before anything else.
                LoadingDialogs.dismiss(this);
                saveCarParams();
                Dialog dialog = DialogBuilder.create().setTitle("预约成功").setMessage("请等待经销商答复").setButtons(new DialogItem() {
                    @Override
                    public String text() {
                        return "知道了";
                    }
                }).build(this);
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        isFinished = true;
                        finish();
                    }
                });
                // Not cancelable, so only its button dismisses it. That dismissal is the only path
                // here that sets isFinished and finishes the activity.
                dialog.setCancelable(false);
                dialog.show();

                break;
            default:

                break;
        }
    }

    @Override
    public void onRequestFail(String type, Throwable e) {
        // Only inquiry failures are reported; a failed car-info request is ignored and the current
        // rows stay.
        switch (type) {
            case tagInquiryAdd:
                LoadingDialogs.dismiss(this);
                ToastUtils.show(e.getMessage());
                break;
            default:
                break;
        }
    }


    /**
     * Clears and refills the shared itemList; a null bean drops the car row, leaving four rows.
     * contactName and phone are copied in so values typed before a reload reappear.
     */
    private void buildInquiryItems(GetCarInfoBean carInfoBean) {
        itemList.clear();
        if (carInfoBean != null) {
            carInfoBean.type_id = 1;
            itemList.add(carInfoBean);
        }
        CluesUserInfo userInfo = new CluesUserInfo();
        userInfo.type_id = 2;
        userInfo.serialId = serialId;
        userInfo.name = contactName;
        itemList.add(userInfo);
        userInfo = new CluesUserInfo();
        userInfo.type_id = 3;
        userInfo.serialId = serialId;
        userInfo.phone = phone;
        itemList.add(userInfo);
        userInfo = new CluesUserInfo();
        userInfo.commitText = "立即预约";
        userInfo.type_id = 7;
        itemList.add(userInfo);
        userInfo = new CluesUserInfo();
        userInfo.type_id = 8;
        userInfo.serialId = serialId;
        itemList.add(userInfo);

        getCluesAdapter().clearItems();
        getCluesAdapter().setItems(itemList);
    }

    @OnClick(R2.id.clues_iamgeview_close)
    public void close() {
        finish();
    }

    /**
     * Also called from onPause, so the keyboard is dismissed whenever the screen loses focus.
     */
    @OnClick(R2.id.clues_ll_content)
    public void hide() {
        KeyboardUtils.hideKeyboard(this);
    }

    /**
     * Checks run in order and each failure returns before any request. An empty dealerId shows a
     * toast; then PopupHelper.validateInput decides on name, phone, dealer and agreement.
     */
    private void submitInquiry() {
        if (StringUtils.isEmpty(dealerId)) {
            ToastUtils.show("最少选择1家经销商");
            return;
        }
        if (!PopupHelper.validateInput(contactName, phone, dealerId, isAgreed)) {
            return;
        }
        // The loading dialog is closed in onRequestSuccess or onRequestFail for tagInquiryAdd.
        // Optional text arguments below go through nullToEmpty, while contactName and phone are
        // passed as they are, and fetchDeviceToken is started without waiting for the inquiry.
        LoadingDialogs.show(this, "");
        ClueTracker.trackEvent("lijiyuyue", serialId, "car_model");
        ((InquiryPresenter) presenter).addInquiry(tagInquiryAdd, carId, serialId, DeviceInfo.getDeviceId(), contactName,
                phone, dealerId, ClueTextUtils.nullToEmpty(carTitle), ClueTextUtils.nullToEmpty(pageTitle), ClueTextUtils.nullToEmpty(region), ClueTextUtils.nullToEmpty(Eventor.getCurrentPage()));
        ((InquiryPresenter) presenter).fetchDeviceToken("td", this, this);

    }

    /**
     * Stores phone and contactName under two keys and writes them with apply().
     */
    public void saveCarParams() {
        BundleStore bundleStore = BundleStore.get(CluesBundle.class);
        bundleStore.putString("CAR_CLUES_CAR_PARAMS_MOBILE", phone);
        bundleStore.putString("CAR_CLUES_CAR_PARAMS_CALL", contactName);
        bundleStore.apply();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbinder was set in onCreate. The popup is dismissed so it does not outlive the window.
        unbinder.unbind();
        PopupHelper.dismissPopup(popupWindow);
    }

    @Override
    public void onVendorSelected(GetVendorListBean vendor) {
        new ClueTracker.Builder()
                .setObjectId(ClueTextUtils.nullToEmpty(serialId))
                .setName("jingxiaoshangliebiao")
                .setType(Eventor.Type.CLICK)
                .build()
                .send();
        // Only a selected vendor changes state here, by being cleared; the driver list is then
        // redrawn.
        if (vendor.isSelect) {
            vendor.isSelect = false;
        }
        driverAdapter.notifyDataSetChanged();
    }

    @Override
    public void onVendorCall(GetVendorListBean vendor) {
        ClueTracker.trackCarEvent("400dianhua", carId);
        // Opens a contact dialog for the vendor, passing its id as a string and its tel400 number
        // along with the car and page context.
        ContactDialog contactDialog = new ContactDialog();
        contactDialog.setSerialId(serialId);
        contactDialog.show(this, String.valueOf(vendor.getId()), 1, vendor.getTel400(), carId, Eventor.getCurrentPage(), "", Eventor.getLastPage());
    }

    @Override
    protected void onPause() {
        super.onPause();
        hide();
    }

    @Override
    public void reload(Loading.Status status) {
        // A retry from the loading view re-requests car info, the same as a selection reset.
        loadCarInfo();
    }
}
