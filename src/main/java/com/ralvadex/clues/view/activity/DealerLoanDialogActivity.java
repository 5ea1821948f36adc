/*
 * Shows a bottom-anchored, full-screen dialog where the user applies for a car loan: a
 * RecyclerView shows rows for car info, name, phone, an optional dealer picker, a submit button
 * and a closing type-8 row, all built from the shared items list and rebuilt once the presenter
 * returns car details. Row callbacks arrive through formListener and update the activity's fields
 * (name, phone, city, selected dealers, agreement flag). Confirming gathers those fields into an
 * inquiry sent through the presenter. Dealer choice goes through DealerSelectActivity, and
 * onActivityResult patches the dealer and button rows in place. A successful submit saves name and
 * phone, opens PriceLoanSuccessActivity and closes this screen.
 */
package com.ralvadex.clues.view.activity;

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
import bdp.ResultCallback;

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
import com.ralvadex.clues.common.BaseCluesActivity;
import com.ralvadex.clues.utils.CarParamsCache;
import com.ralvadex.clues.utils.ClueTextUtils;
import com.ralvadex.clues.utils.ClueTracker;
import com.ralvadex.clues.utils.CluesPageTracker;
import com.ralvadex.clues.utils.DeviceInfo;
import carmodel.presenter.GsonProvider;
import com.ralvadex.clues.utils.KeyboardUtils;
import com.ralvadex.clues.utils.PhoneInputHelper;
import com.ralvadex.clues.utils.PopupHelper;
import com.ralvadex.carmodel.utils.WrapContentLinearLayoutManager;
import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.locate.model.CommonCityBean;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.tools.BundleStore;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.loading.LoadingDialogs;
import com.google.gson.reflect.TypeToken;
import com.sudi.route.annotation.ActivityRouter;
import com.sudi.route.annotation.IntentParam;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

@ActivityRouter(desc = "经销商贷款页", value = "draronoApp", path = "xuanche/dealerLoan")
public class DealerLoanDialogActivity extends BaseCluesActivity implements Loading.OnReloadListener {

    /**
     * These views are bound by ButterKnife.bind in onCreate, are null before that, and are unbound
     * in onDestroy.
     */
    @BindView(R2.id.clues_rl_root)
    View cluesRlRoot;
    @BindView(R2.id.clues_ll_content)
    LinearLayout cluesLlContent;
    @BindView(R2.id.clues_rl_ask_price_dialog)
    RecyclerView cluesRlAskPriceDialog;
    @BindView(R2.id.clues_empty)
    RelativeLayout cluesEmpty;
    @BindView(R2.id.clues_tv_city)
    TextView cluesTvCity;

    /**
     * Passed to DealerSelectActivity as the source tag when the dealer picker opens.
     */
    public static final String SOURCE_TAG = "YiPaiDaikuan";

    /**
     * Request tags that route presenter results to the right branch in onRequestSuccess and
     * onRequestFail.
     */
    private final String TAG_GET_CAR_INFO = "TAG_GET_CAR_INFO";
    private final String TAG_INQUIRY_ADD   = "TAG_INQUIRY_ADD";
    /**
     * Extra key under which the city picker returns the chosen city as JSON.
     */
    private final String KEY_CITY          = "KEY_CITY";
    private final String KEY_CAR           = "KEY_CAR";

    /**
     * Row type id of the car-info row; the other rows use the literal ids 2, 3, 5, 7 and 8.
     */
    private final int    typeCarInfo  = 1;
    private final int    typeUserInfo = 2;
    private Unbinder unbinder;

    @IntentParam(value = "serialId")
    String serialId;

    @IntentParam(value = "carId")
    String carId;

    @IntentParam(value = "dealerId")
    String dealerId;

    @IntentParam(value = "ctitle")
    String carTitle;

    @IntentParam(value = "ptitle")
    String priceTitle;

    @IntentParam(value = "crgn")
    String region;

    /**
     * Overwritten in initViews with DeviceInfo.getCityId(), so an injected value does not survive
     * onCreate; after that, only the city picker changes it.
     */
    @IntentParam(value = "cityId")
    String cityId;

    /**
     * userName starts as "" and phone as null until the rows report input; both are copied into
     * the name and phone rows whenever bindCarInfo rebuilds the list.
     */
    String userName  = "";
    String phone;
    /**
     * Set in initData to true when a dealerId arrived with the intent; in that case no dealer row
     * is built and that dealerId is submitted unchanged.
     */
    private boolean  dealerMissing = false;
    private String   reducePrice;
    /**
     * Set only by onCarSelected and forwarded to the dealer picker.
     */
    private String   brandId       = "";
    private CluesAdapter adapter;

    private final String KEY_DEALER = "KEY_DEALER";


    private InputMethodManager inputMethodManager;
    /**
     * Non-null while the tips popup is open; reset to null by its dismiss listener.
     */
    private PopupWindow        popupWindow;
    /**
     * Tab of the dealer picker; it is passed in when the picker opens, restored from its result,
     * and reset to 0 by each car-info request.
     */
    private int                tabIndex    = 0;
    private final int REQUEST_DEALER_SELECT = 3;
    private int pendingIndex;
    /**
     * Dealer list from the latest car-info response; it is the source of dealers preselected by
     * the server.
     */
    private List<GetVendorListBean> vendorList;

    @Override
    public DriverDialogPresenter createPresenter() {
        return new DriverDialogPresenter(this);
    }

    /**
     * Backing list of all rows, handed to the adapter by setData; row positions are found by
     * scanning it for a bean type or type_id.
     */
    private List<IBaseBean> items = new ArrayList<>();

    /**
     * Carries no dealerId or cityId, so the screen shows the dealer row and takes its city from
     * the device.
     */
    public static Intent buildIntent(Context context, String serialId, String carId, String carTitle, String priceTitle, String region) {
        Intent data = new Intent(context, DealerLoanDialogActivity.class);
        data.putExtra("serialId",  serialId);
        data.putExtra("carId",     carId);
        data.putExtra("ctitle",    carTitle);
        data.putExtra("ptitle",    priceTitle);
        data.putExtra("crgn",      region);
        return data;
    }

    /**
     * Adds dealerId, so the screen skips the dealer row and submits this id as given.
     */
    public static Intent buildIntentWithDealer(Context context, String serialId, String carId, String dealerId, String carTitle, String priceTitle, String region) {
        Intent data = new Intent(context, DealerLoanDialogActivity.class);
        data.putExtra("serialId",  serialId);
        data.putExtra("carId",     carId);
        data.putExtra("dealerId",     dealerId);
        data.putExtra("ctitle",    carTitle);
        data.putExtra("ptitle",    priceTitle);
        data.putExtra("crgn",      region);
        return data;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Order matters: views must be bound before initViews touches them, and initViews attaches
        // the adapter before initData fills it.
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Bottom gravity with a full-screen layout lets the root view cover the screen, so taps
        // outside the content reach the root's close listener.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(R.layout.clues_activity_dealer_loan_dialog);
        unbinder = ButterKnife.bind(this);
        CluesPageTracker.trackPage(serialId, carId);
        initViews();
        initData();
    }

    private void initViews() {
        initRecyclerView();
        cluesRlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        // Giving the content its own click listener makes it clickable, so taps inside the content
        // stop there instead of closing the dialog, and they hide the keyboard.
        cluesLlContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideKeyboard(DealerLoanDialogActivity.this);
            }
        });
        String cityName = BundleStore.getDefault().getString("cityname", "北京");
        // This replaces any cityId injected from the intent; the city label comes from the stored
        // name, with a default when none is saved.
        cityId = DeviceInfo.getCityId();
        cluesTvCity.setText(cityName);

        cluesTvCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCityPicker(cluesTvCity);
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        cluesRlAskPriceDialog.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setOrientation(1);
        // getAdapter creates the adapter lazily. Change animations are turned off right after
        // this, so updateItem refreshes of the dealer and button rows redraw in place instead of
        // cross-fading.
        cluesRlAskPriceDialog.setAdapter(getAdapter());
        ((DefaultItemAnimator) cluesRlAskPriceDialog.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    /**
     * Tracks the click, then asks CarParamsCache for an observable of the picker result keyed by
     * KEY_CITY; a null observable means nothing is shown and nothing changes.
     */
    public void showCityPicker(final TextView view) {
        new ClueTracker.Builder().setSerialId(ClueTextUtils.nullToEmpty(serialId)).setName("chengshiqiehuan").setType(Eventor.Type.CLICK)
                .build().send();
        Observable<Intent> citySource = CarParamsCache.pickCity(this, "询底价弹窗", KEY_CITY);
        if (citySource == null) {
            return;
        }
        citySource.subscribe(new ResultCallback() {
            @Override
            public void handleSuccess(Object o) {
                onCityResult((Intent) o);
            }

            // A missing extra or a failed parse returns early and leaves the label and cityId
            // unchanged. Null shortName and cityId are replaced with "", so the label and the
            // stored id are never null.
            public void onCityResult(Intent data) {
                String cityInfo = data.getStringExtra(KEY_CITY);
                if (cityInfo == null) return;
                CommonCityBean cityBean = GsonProvider.get().fromJson(cityInfo, CommonCityBean.class);
                if (cityBean == null) return;
                if (cityBean.shortName == null) cityBean.shortName = "";
                view.setText(cityBean.shortName);
                if (cityBean.cityId == null) cityBean.cityId = "";
                // This local shadows the field; the field itself is updated through
                // formListener.onCityChanged just below.
                String cityId = cityBean.cityId;
                if (formListener != null) {
                    formListener.onCityChanged(cityId);
                    formListener.onReload("CITY");
                }
            }

            // Picker errors are ignored, so the city label and cityId stay as they were.
            @Override
            public void handleError(Throwable e) {

            }
        });

    }


    /**
     * Decides whether a dealer row is needed, shows placeholder rows at once, then requests car
     * info, whose response rebuilds the whole list.
     */
    private void initData() {
        if (!StringUtils.isEmpty(dealerId)) {
            dealerMissing = true;
        } else {
            dealerMissing = false;
        }
        buildItems();
        requestCarInfo();
    }

    /**
     * Appends placeholder rows without clearing the list, so it relies on being called once. With
     * no dealerId the rows have type ids 1, 2, 3, 5, 7, 8 (six rows); with a dealerId the type-5
     * dealer row is left out (five rows).
     */
    private void buildItems() {
        GetCarInfoBean item = new GetCarInfoBean();
        item.type_id = typeCarInfo;
        items.add(item);

        CluesUserInfo cluesUserInfo = new CluesUserInfo();
        cluesUserInfo.type_id = 2;
        cluesUserInfo.serialId = serialId;
        items.add(cluesUserInfo);

        CluesUserInfo cluesPhoneInfo = new CluesUserInfo();
        cluesPhoneInfo.phone = phone;
        cluesPhoneInfo.serialId = serialId;
        cluesPhoneInfo.type_id = 3;
        items.add(cluesPhoneInfo);


        if (!dealerMissing) {
            DealerSelectBean dealerSelectBean = new DealerSelectBean();
            // The row holds the selectedDealers list object itself, so later changes to that list
            // show up in the row on its next bind.
            dealerSelectBean.mDealerSelectList = selectedDealers;
            dealerSelectBean.type_id = 5;
            items.add(dealerSelectBean);
        }

        CluesUserInfo cluesBottomInfo = new CluesUserInfo();
        cluesBottomInfo.type_id = 7;
        cluesBottomInfo.commitText = "申请贷款";
        cluesBottomInfo.showLine = true;
        items.add(cluesBottomInfo);

        CluesUserInfo cluesCommitInfo = new CluesUserInfo();
        cluesCommitInfo.serialId = serialId;
        cluesCommitInfo.type_id = 8;
        items.add(cluesCommitInfo);

        getAdapter().setData(items);
    }

    /**
     * The presenter answers under TAG_GET_CAR_INFO through onRequestSuccess or onRequestFail;
     * resetting tabIndex makes the next dealer picker open on its first tab.
     */
    private void requestCarInfo() {
        ((DriverDialogPresenter)presenter).getCarInfo(serialId, carId, "", TAG_GET_CAR_INFO, this);
        tabIndex = 0;
    }

    @Override
    public void onRequestStart(String requestId) {

    }

    @Override
    public void onRequestSuccess(String requestId, Object data) {
        switch (requestId) {
            case TAG_GET_CAR_INFO:
                // A null result or one of another type shows the empty view and leaves the
                // placeholder rows in place.
                if (data != null && data instanceof CluesInfoBean) {
                    bindCarInfo((CluesInfoBean) data);
                    cluesEmpty.setVisibility(View.GONE);
                } else {
                    cluesEmpty.setVisibility(View.VISIBLE);
                }
                break;
            case TAG_INQUIRY_ADD:
                LoadingDialogs.dismiss(this);
                // Name and phone are saved before leaving, and finish runs after startActivity, so
                // the success screen replaces this dialog.
                saveCarParams();
                startActivity(PriceLoanSuccessActivity.newIntent(this,
                        serialId, userName, phone, ClueTextUtils.nullToEmpty(carTitle),
                        ClueTextUtils.nullToEmpty(priceTitle), ClueTextUtils.nullToEmpty(region)));
                finish();
                break;
        }

    }

    @Override
    public void onRequestFail(String requestId, Throwable e) {
        // A car-info failure shows the empty view. An inquiry failure closes the loading dialog
        // and toasts the message, and the form keeps its input for another try.
        switch (requestId) {
            case TAG_GET_CAR_INFO:
                cluesEmpty.setVisibility(View.VISIBLE);
                break;
            case TAG_INQUIRY_ADD:
                LoadingDialogs.dismiss(this);
                ToastUtils.show(e.getMessage());
                break;
        }
    }


    /**
     * Rebuilds items from scratch and carries userName and phone into the new rows, so typed input
     * survives a reload. The dealer row is added only when dealerMissing is false and bean is
     * non-null; setDealerList then appends it right after the phone row.
     */
    private void bindCarInfo(CluesInfoBean bean) {
        items.clear();
        if (bean != null) {
            CluesInfoBean.ReducePriceInfo priceInfo = bean.getReducePriceInfo();
            GetCarInfoBean item = new GetCarInfoBean();
            item.setSerial(bean.getSerial());
            item.setBrand(bean.getBrand());
            item.setCar(bean.getCar());
            reducePrice = priceInfo.getReducePrice();
            item.setReducePrice(priceInfo);
            item.type_id = typeCarInfo;
            items.add(item);
        }

        CluesUserInfo cluesUserInfo = new CluesUserInfo();
        cluesUserInfo.type_id = 2;
        cluesUserInfo.name = userName;
        cluesUserInfo.serialId = serialId;
        items.add(cluesUserInfo);

        CluesUserInfo cluesPhoneInfo = new CluesUserInfo();
        cluesPhoneInfo.type_id = 3;
        cluesPhoneInfo.serialId = serialId;
        cluesPhoneInfo.phone = phone;
        items.add(cluesPhoneInfo);

        if (!dealerMissing && bean != null) {
            setDealerList(bean.getDealerList());
        }

        CluesUserInfo cluesBottomInfo = new CluesUserInfo();
        cluesBottomInfo.commitText = "申请贷款";
        cluesBottomInfo.type_id = 7;
        cluesBottomInfo.showLine = true;
        // With car data and an empty selection, the button row is marked changed and not
        // clickable; refreshSelectionItems sets it again after the dealer picker returns.
        if (bean != null && CollectionUtils.isEmpty(selectedDealers)) {
            cluesBottomInfo.shouldChange = true;
            cluesBottomInfo.click = false;
        }
        items.add(cluesBottomInfo);

        CluesUserInfo cluesCommitInfo = new CluesUserInfo();
        cluesCommitInfo.serialId = serialId;
        cluesCommitInfo.type_id = 8;
        items.add(cluesCommitInfo);

        getAdapter().clear();
        getAdapter().setData(items);
    }

    /**
     * Stores the server list and clears dealerId, which buildDealerIds rebuilds from the selection
     * at submit. It empties the current selection in place, then refills it from the server's
     * selected flags and appends the dealer row.
     */
    private void setDealerList(List<GetVendorListBean> dealerList) {
        vendorList = dealerList;
        dealerId = "";
        if (selectedDealers != null) {
            selectedDealers.clear();
        }
        prepareSelectedDealers(vendorList);
    }

    /**
     * The adapter is created once; formListener is a field initializer, so it already exists when
     * onCreate first calls this.
     */
    public CluesAdapter getAdapter() {
        if (adapter == null) {
            adapter = new CluesAdapter(this, formListener);
        }
        return adapter;
    }

    /**
     * Receives every row callback from CluesAdapter and writes the results into the activity
     * fields read by submitInquiry and openDealerSelect.
     */
    ClueItemCallback formListener = new ClueItemCallback() {
        @Override
        public void onDealerClick() {
            openDealerSelect();
        }

        @Override
        public void onNameChanged(String name) {
            userName = name;
        }

        @Override
        public void onPhoneChanged(EditText view, String numberText) {
            // A masked number stands for the saved phone
            if (!StringUtils.isEmpty(numberText) && numberText.contains("*")) {
                // Any '*' in the text counts as masked; empty or null text is stored as is.
                phone = PhoneInputHelper.realMobile;
            } else {
                phone = numberText;
            }
        }

        @Override
        public void onCityChanged(String cityId) {
            DealerLoanDialogActivity.this.cityId = cityId;
        }

        @Override
        public void onCarSelected(String brandId, String serialId, String carId) {
            DealerLoanDialogActivity.this.brandId = brandId;
            DealerLoanDialogActivity.this.serialId = serialId;
            DealerLoanDialogActivity.this.carId = carId;
        }

        @Override
        public void onSelectionReset(String clickSource) {
            // Reloads the whole list, and setDealerList drops the current dealer selection in
            // favour of the server's.
            requestCarInfo();
        }

        @Override
        public void onConfirm() {
            // The click is tracked before submitInquiry runs, so the event is sent even if input
            // validation then stops the submit.
            ClueTracker.trackEvent(ClueTextUtils.nullToEmpty(Eventor.getCurrentPage()), ClueTextUtils.nullToEmpty(Eventor.getSourcePage()),
                    "yipaishenqingdaikuan", ClueTextUtils.nullToEmpty(""),
                    ClueTextUtils.nullToEmpty(serialId), "car_model");
            submitInquiry();
        }

        @Override
        public void onProtocolChecked(boolean checked) {
            // Starts as true (see the agreed field) and follows the protocol checkbox from then
            // on.
            agreed = checked;
        }

        @Override
        public void onSafetyClick(final String url, final LinearLayout parentView, final ImageView tipsImageView) {
            // Only one tips popup exists at a time; clearing the field on dismiss lets the next
            // click open a new one.
            if (popupWindow == null) {
                popupWindow = PopupHelper.showTips(DealerLoanDialogActivity.this, parentView);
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
     * The dealer row holds this same list object; onActivityResult replaces it with the picker's
     * list, and refreshSelectionItems hands the new list to the row.
     */
    List<GetVendorListBean> selectedDealers = new ArrayList<>();
    private boolean          agreed         = true;

    /**
     * Unless a dealerId came with the intent, dealerId is rebuilt from the selection first. If
     * PopupHelper.checkInput returns false, nothing is sent. Otherwise a loading dialog is shown,
     * which the TAG_INQUIRY_ADD branches of onRequestSuccess and onRequestFail dismiss.
     */
    private void submitInquiry() {
        if (!dealerMissing) {
            buildDealerIds();
        }
        if (!PopupHelper.checkInput(userName, phone, dealerId, agreed)) {
            return;
        }
        LoadingDialogs.show(this, "");
        ((DriverDialogPresenter) presenter).addInquiry(TAG_INQUIRY_ADD, carId, serialId, cityId, userName, phone, dealerId, ClueTextUtils.nullToEmpty(carTitle), ClueTextUtils.nullToEmpty(priceTitle), ClueTextUtils.nullToEmpty(region), ClueTextUtils.nullToEmpty(Eventor.getSourcePage()));
        ((DriverDialogPresenter) presenter).requestByTag("td", this, this);
    }

    /**
     * Joins the selected ids with commas in list order: ids 12, 34, 56 give "12", then "12,34",
     * then "12,34,56". An empty selection leaves "".
     */
    private void buildDealerIds() {
        dealerId = "";
        for (GetVendorListBean bean : selectedDealers) {
            dealerId = "".equals(dealerId)?dealerId + bean.getId()+"":dealerId+ "," + bean.getId();
        }
    }

    /**
     * Keeps the submitted phone and name in the CluesBundle store under these two keys; apply()
     * writes them out.
     */
    public void saveCarParams() {
        BundleStore clueBundle = BundleStore.getInstance(CluesBundle.class);
        clueBundle.putString("CAR_CLUES_CAR_PARAMS_MOBILE", phone);
        clueBundle.putString("CAR_CLUES_CAR_PARAMS_CALL", userName);
        clueBundle.apply();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        // Closes the tips popup if it is still open, so it does not outlive the activity.
        PopupHelper.dismiss(popupWindow);
    }



    private void prepareSelectedDealers(List<GetVendorListBean> dealerList) {
        collectSelectedDealers(dealerList);
    }

    /**
     * Reads vendorList rather than its parameter; setDealerList passes the same list it just
     * stored. Dealers with selected == 1 are added in list order, and the dealer row is appended
     * even when none match.
     */
    private void collectSelectedDealers(List<GetVendorListBean> dealerList) {
        if (!CollectionUtils.isEmpty(vendorList)) {
            for (int i = 0; i < vendorList.size(); i++) {
                GetVendorListBean dealer = vendorList.get(i);
                if (dealer.selected == 1) {
                    selectedDealers.add(dealer);
                }
            }
        }
        addDealerSelectItem();
    }

    /**
     * Marks the first selectedNum dealers as selected and adds them to the selection; for example,
     * 5 dealers with selectedNum 2 select indices 0 and 1. It then appends the dealer row.
     */
    private void appendSelectedDealers(List<GetVendorListBean> dealerList, int selectedNum) {
        for (int i = 0; i < dealerList.size(); i++) {
            GetVendorListBean dealer = dealerList.get(i);
            if (i < selectedNum) {
                dealer.isSelect = true;
                selectedDealers.add(dealer);
            }
        }
        addDealerSelectItem();
    }

    /**
     * Appends at the end of items; in bindCarInfo that puts the dealer row right after the phone
     * row and before the button row.
     */
    private void addDealerSelectItem() {
        DealerSelectBean dealerSelectBean = new DealerSelectBean();
        dealerSelectBean.mDealerSelectList = selectedDealers;
        dealerSelectBean.type_id = 5;
        items.add(dealerSelectBean);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard whenever the screen leaves the foreground.
        KeyboardUtils.hideKeyboard(this);
    }

    /**
     * Called by the Loading widget to retry; it repeats the car-info request.
     */
    @Override
    public void reload(Loading.Status status) {
        requestCarInfo();
    }


    /**
     * Sends the current selection as JSON, with the last tab, so the picker can reopen in the same
     * state. The result comes back to onActivityResult under REQUEST_DEALER_SELECT.
     */
    public void openDealerSelect() {
        ClueTracker.trackClick("jingxiaoshangxuanze", serialId);
        String dealerInfo = GsonProvider.get().toJson(selectedDealers);
        startActivityForResult(DealerSelectActivity.newIntent(this, serialId, brandId, carId, cityId, KEY_DEALER, dealerInfo, tabIndex, SOURCE_TAG), REQUEST_DEALER_SELECT);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_DEALER_SELECT:
                // A cancelled picker leaves the selection and rows untouched.
                if (resultCode != RESULT_OK)
                    return;
                String dealerInfo = data.getStringExtra(KEY_DEALER);
                // The picker's tab is remembered for its next opening.
                tabIndex = data.getIntExtra("tabIndex", 0);
                //获取选择的经销商
                List<GetVendorListBean> dealerList = GsonProvider.get().fromJson(dealerInfo, new TypeToken<List<GetVendorListBean>>() {
                }.getType());
                // The old list is emptied before the swap; the dealer row still points at it until
                // refreshSelectionItems gives the row the new list.
                selectedDealers.clear();
                selectedDealers = dealerList;
                refreshSelectionItems();

                // The picker can ask for an immediate submit, which then runs the same validation
                // as the button.
                if (data.getBooleanExtra("autoCommit", false)) {
                    submitInquiry();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Refreshes only the dealer row with the current selection; the button row's enabled state is
     * left alone.
     */
    private void refreshDealerSelectItem() {
        int dealerPosition = findDealerItemIndex();
        if (dealerPosition > 0) {
            DealerSelectBean dealerSelectBean = (DealerSelectBean) items.get(dealerPosition);
            dealerSelectBean.mDealerSelectList = selectedDealers;
            items.set(dealerPosition, dealerSelectBean);
            getAdapter().updateItem(dealerPosition, dealerSelectBean);
        }
    }

    /**
     * Points the dealer row at the current selection, then enables the button row when at least
     * one dealer is selected and disables it when none is. Both rows are pushed to the adapter
     * with updateItem.
     */
    private void refreshSelectionItems() {
        int index = findDealerItemIndex();
        if (index > 0) {
            DealerSelectBean dealerSelectBean = (DealerSelectBean) items.get(index);
            dealerSelectBean.mDealerSelectList = selectedDealers;
            items.set(index, dealerSelectBean);
            getAdapter().updateItem(index, dealerSelectBean);
        }

        int commitIndex = findCommitItemIndex();
        if (commitIndex > 0) {
            CluesUserInfo bean = (CluesUserInfo) items.get(commitIndex);
            if (CollectionUtils.isEmpty(selectedDealers)) {
                bean.shouldChange = true;
                bean.click = false;
            } else {
                bean.shouldChange = true;
                bean.click = true;
            }
            items.set(commitIndex, bean);
            getAdapter().updateItem(commitIndex, bean);
        }
    }

    /**
     * Returns 0 when there is no dealer row, and callers treat only positive values as found. This
     * works because index 0 holds the car-info row whenever a dealer row exists.
     */
    public int findDealerItemIndex() {
        if (!CollectionUtils.isEmpty(items)) {
            for (int i = 0; i < items.size(); i++) {
                IBaseBean iBaseBean = items.get(i);
                if (iBaseBean instanceof DealerSelectBean) {
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * Finds the first CluesUserInfo with type_id 7, the button row, and returns 0 when there is
     * none.
     */
    public int findCommitItemIndex() {
        if (!CollectionUtils.isEmpty(items)) {
            for (int i = 0; i < items.size(); i++) {
                IBaseBean iBaseBean = items.get(i);
                if (iBaseBean instanceof CluesUserInfo) {
                    CluesUserInfo commitBean = (CluesUserInfo) iBaseBean;
                    if (commitBean != null && commitBean.type_id == 7) {
                        return i;
                    }
                }
            }
        }
        return 0;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back runs close (click tracking and finish), and the key still goes on to
        // super.onKeyDown.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            close();
        }
        return super.onKeyDown(keyCode, event);
    }



    @OnClick(R2.id.clues_tv_cancel)
    public void close() {
        ClueTracker.trackClick("guanbi", serialId);
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Turns off the exit animation for every finish, whether from close or after a successful
        // submit.
        overridePendingTransition(0, 0);
    }
    /**
     * Uses the same scan and the same 0-when-absent result as findCommitItemIndex.
     */
    public int findCommitItemPosition() {
        if (!CollectionUtils.isEmpty(items)) {
            for (int i = 0; i < items.size(); i++) {
                IBaseBean iBaseBean = items.get(i);
                if (iBaseBean instanceof CluesUserInfo) {
                    CluesUserInfo commitBean = (CluesUserInfo) iBaseBean;
                    if (commitBean != null && commitBean.type_id == 7) {
                        return i;
                    }
                }
            }
        }
        return 0;
    }

}
