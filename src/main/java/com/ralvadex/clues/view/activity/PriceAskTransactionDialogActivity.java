/*
 * Runs a bottom-anchored, full-window dialog activity that collects a contact name and phone
 * number to request a car's transaction price. It first shows a placeholder row list, then asks
 * InquiryPresenter2 for inquiry info. A successful reply rebuilds adapterItems and hands the list
 * to CluesAdapter. Row edits flow back through adapterCallback into fields such as contactName,
 * phone and carId, and confirming calls submitInquiry. The add reply either opens a
 * verification-code dialog that resends the request with the code, or saves the contact details
 * and opens QueryPriceSuccessActivity. Every exit goes through close() and finish(), which may
 * show a once-a-day exit dialog or record a cancellation.
 */
package com.ralvadex.clues.view.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;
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

import presenter.CluesItemCallback;
import presenter.InquiryPresenter2;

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
import com.ralvadex.clues.bean.GiftCouponBigBean;
import com.ralvadex.clues.bean.InquiryAddBean;
import com.ralvadex.clues.common.BaseCluesActivity;
import com.ralvadex.clues.model.CluesModel;
import com.ralvadex.clues.utils.CarParamsCache;
import com.ralvadex.clues.utils.ClueTextUtils;
import com.ralvadex.clues.utils.ClueTracker;
import com.ralvadex.clues.utils.DeviceInfo;
import carmodel.presenter.GsonProvider;
import com.ralvadex.clues.utils.KeyboardUtils;
import com.ralvadex.clues.utils.PhoneInputHelper;
import com.ralvadex.clues.utils.PopupHelper;
import com.ralvadex.clues.view.dialog.VerificationCodeDialog;
import com.ralvadex.carmodel.utils.WrapContentLinearLayoutManager;
import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.commentsystem.util.PhotoPathUtil;
import com.ralvadex.libcommon.tools.CityUtil;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.BundleStore;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.loading.LoadingDialogs;
import com.google.gson.reflect.TypeToken;
import com.sudi.route.annotation.IntentParam;
import com.drarono.router.Router;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PriceAskTransactionDialogActivity extends BaseCluesActivity implements Loading.OnReloadListener {

    /**
     * Request tags are passed to the presenter and matched in onRequestSuccess and onRequestFail
     * to tell the replies apart.
     */
    public static final String INQUIRY_INFO_TAG = "TAG_GET_INQUIRY_INFO";
    public static final String CAR_LATEST_PRICE_METHOD = "getCarLatestPrice";
    public static final String DEALER_LIST_TAG = "GET_SPECIAL_DEALER_LIST";
    private static final int REQUEST_CODE = 11521;
    private final String COUPON_INFO_TAG = "TAG_GET_COUPON_INFO";
    private final String INQUIRY_ADD_TAG = "TAG_INQUIRY_ADD";
    private final String DEALER_KEY = "KEY_DEALER";
    private final int TYPE_SELF_INQUIRY = 1;
    private final int TYPE_AGENT_INQUIRY = 2;
    private final int TYPE_THIRD = 3;
    @IntentParam(key = "serialId")
    String serialId;
    @IntentParam(key = "carId")
    String carId;
    /**
     * A non-empty dealerId makes loadData hide the reduce price. Otherwise submitInquiry rebuilds
     * dealerId from selectedVendors before sending.
     */
    @IntentParam(key = "dealerId")
    String dealerId = "";
    @IntentParam(key = "ctitle")
    String carTitle;
    @IntentParam(key = "ptitle")
    String pageTitle;
    @IntentParam(key = "crgn")
    String regionCode;
    /**
     * clueType, platformId and pageSource are passed unchanged to addInquiry. A pageSource of 1 or
     * 102 also lets close() consider the exit dialog.
     */
    @IntentParam(key = "clueType")
    int clueType;
    @IntentParam(key = "platFormId")
    int platformId;
    @IntentParam(key = "cityId")
    String cityId;
    @IntentParam(key = "source")
    int pageSource;
    @IntentParam(key = "transactionPrice")
    String transactionPrice;
    @IntentParam(key = "essayId")
    public String essayId;
    @IntentParam(key = "essayType")
    public String essayType;
    @IntentParam(key = "essayAuthor")
    public String essayAuthor;
    @BindView(R2.id.clues_iamgeview_close)
    ImageView cluesIamgeviewClose;
    @BindView(R2.id.rl_root)
    View cluesRlRoot;
    @BindView(R2.id.ll_content)
    LinearLayout cluesLlContent;
    @BindView(R2.id.rl_ask_price_dialog)
    RecyclerView cluesRlAskPriceDialog;
    @BindView(R2.id.clues_empty)
    RelativeLayout cluesEmpty;
    /**
     * This list is replaced from JSON in onActivityResult, cleared by bindInquiryInfo, and joined
     * into dealerId by buildDealerIdList.
     */
    List<GetVendorListBean> selectedVendors = new ArrayList<>();
    private CluesAdapter adapter;
    String contactName = "";
    /**
     * Set by onPhoneChanged. Masked input maps to PhoneInputHelper.realMobile.
     */
    String phone;
    String inquiryText;
    /**
     * webviewDialog returns false unless this is true.
     */
    boolean canShowPriceAsk;
    /**
     * Holds the reduce price from the inquiry info, or "" when hideReducePrice is set. An empty
     * value makes webviewDialog return false.
     */
    private String reducePriceText;
    private Unbinder unbinder;
    private InputMethodManager inputMethodManager;
    private boolean hideReducePrice = false;
    private PopupWindow dealerPopup;
    private GiftCouponBigBean giftCoupon;
    private Disposable requestDisposable;
    private String serialName = "";
    private Disposable subscription;
    /**
     * Set on any successful add reply, including one that only asks for a code. finish() then
     * skips the cancellation record.
     */
    private boolean inquirySubmitted = false;
    /**
     * Built only in bindInquiryInfo from a non-null reply. openSuccessPage does nothing while this
     * is null.
     */
    private GetCarInfoBean selectedCarInfo;
    private Disposable priceDisposable;
    /**
     * Non-null while the code dialog is open, and cleared by its dismiss listener. It decides the
     * add-reply branches in both onRequestSuccess and onRequestFail.
     */
    private VerificationCodeDialog verificationDialog;
    private VerificationCodeDialog pendingVerificationDialog;
    private int selectedTabIndex = 0;
    private String pendingCommitText;
    /**
     * The adapter's backing rows. The find*Index methods search this list by type or type_id.
     */
    private List<IBaseBean> adapterItems = new ArrayList<>();
    private List<GetVendorListBean> vendorList;
    private boolean agreementChecked = true;
    private String unusedTagText;


    public static Intent createIntent(Context context, String serialId, String carId, String ctitle, String ptitle, String crgn, String transPrice) {
        Intent intent = new Intent(context, PriceAskTransactionDialogActivity.class);
        intent.putExtra("serialId", serialId);
        intent.putExtra("carId", carId);
        intent.putExtra("ctitle", ctitle);
        intent.putExtra("ptitle", ptitle);
        intent.putExtra("crgn", crgn);
        intent.putExtra("transactionPrice", transPrice);
        return intent;
    }

    /**
     * No transactionPrice extra is put, so submitInquiry stops at its price check unless
     * updateTransactionPrice sets the price.
     */
    public static Intent createIntentWithSource(Context context, String serialId, String carId, String ctitle, String ptitle, String crgn, int source) {
        Intent intent = new Intent(context, PriceAskTransactionDialogActivity.class);
        intent.putExtra("serialId", serialId);
        intent.putExtra("carId", carId);
        intent.putExtra("ctitle", ctitle);
        intent.putExtra("ptitle", ptitle);
        intent.putExtra("crgn", crgn);
        intent.putExtra("source", source);
        return intent;
    }

    /**
     * Passing dealerId makes loadData set hideReducePrice, so the reduce price is neither shown
     * nor offered to the exit dialog.
     */
    public static Intent createDealerIntent(Context context, String serialId, String carId, String dealerId, String ctitle, String ptitle, String crgn) {
        Intent intent = new Intent(context, PriceAskTransactionDialogActivity.class);
        intent.putExtra("serialId", serialId);
        intent.putExtra("carId", carId);
        intent.putExtra("dealerId", dealerId);
        intent.putExtra("ctitle", ctitle);
        intent.putExtra("ptitle", ptitle);
        intent.putExtra("crgn", crgn);
        return intent;
    }

    @Override
    public InquiryPresenter2 createPresenter() {
        // Wherever requests are sent, presenter is cast back to InquiryPresenter2.
        return new InquiryPresenter2(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Bottom gravity with a full-size layout makes cluesRlRoot cover the screen, so taps
        // outside the content reach its close listener.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(R.layout.clues_activity_price_ask_dialog_transaction);
        // Binding must come before setupListeners, which uses the bound views.
        unbinder = ButterKnife.bind(this);
        HashMap<String, Object> params = new HashMap<>();
        params.put("refid", serialId);
        params.put("reftype", "car_model");
        params.put("pfrom_rgn", regionCode);
        // Tracking page parameters use the current serialId and regionCode, read after injection.
        Eventor.setPageParams(params);
        // The adapter is attached before loadData fills it.
        setupListeners();
        loadData();
    }

    private void setupListeners() {
        setupRecyclerView();
        cluesRlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap outside the content closes through the same path as the back key and the
                // close icon.
                close();
            }
        });
        cluesLlContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Because this listener makes the content clickable, taps inside it are consumed
                // here and do not reach the root's close listener.
                KeyboardUtils.hideKeyboard(PriceAskTransactionDialogActivity.this);
            }
        });
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(PriceAskTransactionDialogActivity.this, LinearLayoutManager.VERTICAL, false);
        cluesRlAskPriceDialog.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        cluesRlAskPriceDialog.setAdapter(getAdapter());
        ((DefaultItemAnimator) cluesRlAskPriceDialog.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    private void loadData() {

        // hideReducePrice is true only for launches that carry a dealer id, such as those built by
        // createDealerIntent.
        if (!StringUtils.isEmpty(dealerId)) {
            hideReducePrice = true;
        } else {
            hideReducePrice = false;
        }
        // The placeholder rows stay visible until the inquiry-info reply replaces them.
        buildAdapterItems();
        requestInquiryInfo();
    }

    /**
     * Updates only the commit row, using pendingCommitText. Because findCommitItemIndex returns 0
     * when there is no commit row, the guard is > 0. The lists built here put that row at index 4,
     * or at index 3 when no car row exists.
     */
    private void updateCommitTextItem() {
        int commitIndex = findCommitItemIndex();
        if (commitIndex > 0) {
            CluesUserInfo commitItem = (CluesUserInfo) adapterItems.get(commitIndex);
            commitItem.commitText = pendingCommitText;
            adapterItems.set(commitIndex, commitItem);
            getAdapter().updateItem(commitIndex, commitItem);
        }
    }

    private void requestInquiryInfo() {
        ((InquiryPresenter2) presenter).getInquiryInfo(serialId, carId, "", INQUIRY_INFO_TAG, this);
        selectedTabIndex = 0;
    }

    /**
     * type_id selects each row's kind: 9 is the price row, 1 the car, 2 the name, 3 the phone, 7
     * the commit button and 8 the privacy row. This appends to adapterItems without clearing it,
     * and loadData calls it once.
     */
    private void buildAdapterItems() {
        CluesUserInfo priceInfo = new CluesUserInfo();
        priceInfo.type_id = 9;
        priceInfo.serialId = serialId;
        priceInfo.transactionPrice = transactionPrice;
        adapterItems.add(priceInfo);
        GetCarInfoBean carInfoBean = new GetCarInfoBean();
        carInfoBean.type_id = 1;
        carInfoBean.hideRight = true;
        adapterItems.add(carInfoBean);
        CluesUserInfo callInfo = new CluesUserInfo();
        callInfo.type_id = 2;
        callInfo.serialId = serialId;
        adapterItems.add(callInfo);
        CluesUserInfo phoneInfo = new CluesUserInfo();
        phoneInfo.phone = phone;
        phoneInfo.serialId = serialId;
        phoneInfo.type_id = 3;
        adapterItems.add(phoneInfo);
        CluesUserInfo commitInfo = new CluesUserInfo();
        commitInfo.type_id = 7;
        // This placeholder label differs from the one bindInquiryInfo uses once the info arrives.
        commitInfo.commitText = "立即询价";
        adapterItems.add(commitInfo);
        CluesUserInfo privacyItem = new CluesUserInfo();
        privacyItem.type_id = 8;
        privacyItem.serialId = serialId;
        adapterItems.add(privacyItem);
        getAdapter().setData(adapterItems);
    }

    @Override
    public void onRequestSuccess(String tag, Object data) {
        switch (tag) {
            case INQUIRY_INFO_TAG:
                // Any other reply, null included, shows the empty view instead of binding.
                if (data instanceof CluesInfoBean) {
                    bindInquiryInfo((CluesInfoBean) data);
                    cluesEmpty.setVisibility(View.GONE);
                } else {
                    cluesEmpty.setVisibility(View.VISIBLE);
                }
                break;
            case INQUIRY_ADD_TAG:
                // The flag is set before the code check, so abandoning verification afterwards
                // still counts as submitted in finish().
                inquirySubmitted = true;
                LoadingDialogs.dismiss(this);
                InquiryAddBean inquiryAddBean = (InquiryAddBean) data;
                // A null reply or a showCode other than 1 means no code is needed. Any open code
                // dialog is closed and the success flow runs. A first submit that returns showCode
                // 1 opens the dialog; the resend with the code then normally lands here.
                if (inquiryAddBean == null || inquiryAddBean.getShowCode() != 1) {
                    if (verificationDialog != null) {
                        verificationDialog.dismiss();
                    }
                    handleInquiryAdded(inquiryAddBean);
                } else if (verificationDialog == null) {
                    verificationDialog = new VerificationCodeDialog(this, phone, serialId);
                    verificationDialog.show();
                    verificationDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // Clearing the field lets a later showCode 1 reply open a fresh
                            // dialog.
                            verificationDialog = null;
                        }
                    });
                    verificationDialog.setInputListener(new VerificationCodeDialog.CodeInputListener() {
                        @Override
                        public void onCodeEntered(String code) {
                            // Only a non-empty six-character code is sent. Other input is ignored
                            // without feedback.
                            if (!StringUtils.isEmpty(code) && code.length() == 6) {
                                // The resend passes the entered code and 2, where submitInquiry
                                // passes "" and 1.
                                verificationDialog.showLoading();
                                ((InquiryPresenter2)presenter).addInquiry(INQUIRY_ADD_TAG, clueType, carId, serialId, DeviceInfo.getDeviceId(), contactName, phone, dealerId, ClueTextUtils.safeText(carTitle), ClueTextUtils.safeText(pageTitle), ClueTextUtils.safeText(regionCode), ClueTextUtils.safeText(Eventor.getPageFrom()), code, 2, platformId, essayId, essayType, essayAuthor, pageSource);
                            }
                        }
                    });
                } else {
                    // A showCode 1 reply while the dialog is already open still closes it and
                    // finishes the flow.
                    verificationDialog.dismiss();
                    handleInquiryAdded(inquiryAddBean);
                }
                break;
            default:
                break;
        }
    }

    private void updateTransactionPrice(String priceText) {
        // Both list builders put the price row at index 0, which is also findPriceItemIndex's
        // fallback. The field is kept in step with the row, so submitInquiry checks the shown
        // price.
        int priceIndex = findPriceItemIndex();
        if (priceIndex >= 0) {
            CluesUserInfo priceItem = (CluesUserInfo) adapterItems.get(priceIndex);
            priceItem.transactionPrice = priceText;
            transactionPrice = priceText;
            adapterItems.set(priceIndex, priceItem);
            getAdapter().updateItem(priceIndex, priceItem);
        }
    }

    /**
     * Rebuilds all rows from scratch and empties selectedVendors. contactName, phone and
     * transactionPrice typed so far carry over into their rows.
     */
    private void bindInquiryInfo(CluesInfoBean bean) {
        adapterItems.clear();
        selectedVendors.clear();
        CluesUserInfo priceInfo = new CluesUserInfo();
        priceInfo.type_id = 9;
        priceInfo.serialId = serialId;
        priceInfo.transactionPrice = transactionPrice;
        adapterItems.add(priceInfo);
        // Without a bean, no car row is added, so the commit row moves from index 4 to index 3.
        if (bean != null) {
            CluesInfoBean.ReducePriceInfo reducePriceInfo = bean.getReducePriceInfo();
            selectedCarInfo = new GetCarInfoBean();
            selectedCarInfo.setSerial(bean.getSerial());
            selectedCarInfo.setBrand(bean.getBrand());
            selectedCarInfo.setCar(bean.getCar());
            if (bean.getCar() != null) {
                // The server's car id replaces the launched one; for example, 123 becomes "123".
                carId = bean.getCar().getCarId() + "";
            }
            // For dealer launches the reduce price is blanked and not set on the car row.
            if (hideReducePrice) {
                reducePriceText = "";
            } else {
                reducePriceText = reducePriceInfo.getReducePrice();
                selectedCarInfo.setReducePrice(reducePriceInfo);
            }
            selectedCarInfo.type_id = 1;
            selectedCarInfo.hideRight = true;
            adapterItems.add(selectedCarInfo);
        }
        CluesUserInfo callInfo = new CluesUserInfo();
        callInfo.type_id = 2;
        callInfo.serialId = serialId;
        callInfo.name = contactName;
        adapterItems.add(callInfo);
        CluesUserInfo phoneInfo = new CluesUserInfo();
        phoneInfo.type_id = 3;
        phoneInfo.serialId = serialId;
        phoneInfo.phone = phone;
        adapterItems.add(phoneInfo);
        CluesUserInfo commitInfo = new CluesUserInfo();
        commitInfo.commitText = "查成交价";
        commitInfo.type_id = 7;
        adapterItems.add(commitInfo);
        CluesUserInfo privacyItem = new CluesUserInfo();
        privacyItem.type_id = 8;
        privacyItem.serialId = serialId;
        adapterItems.add(privacyItem);
        // The adapter is cleared before the rebuilt list is set.
        getAdapter().clearData();
        getAdapter().setData(adapterItems);
    }

    private void handleInquiryAdded(InquiryAddBean inquiryAddBean) {
        // Similar cars are passed on only when hasInquired is 1 and there are exactly six of them.
        // For example, hasInquired 1 with five cars passes null. Contact details are saved in both
        // branches.
        if ((inquiryAddBean == null || inquiryAddBean.getHasInquired() != 1) || inquiryAddBean.getSimilarCars() == null || inquiryAddBean.getSimilarCars().size() != 6) {
            saveCarParams();
            openSuccessPage((InquiryAddBean)null, serialName, serialId);
        } else {
            saveCarParams();
            openSuccessPage(inquiryAddBean, serialName, serialId);
        }
    }

    private void openSuccessPage(InquiryAddBean bean, String serialName, String serialId) {
        // Needs selectedCarInfo from a successful info reply; otherwise nothing opens and the
        // activity stays.
        if (selectedCarInfo != null) {
            // A serial picture is mapped to its "_4" path; with no serial the URL is "".
            String imageUrl = selectedCarInfo.getSerial() != null
                    ? PhotoPathUtil.replaceAvatarPath(selectedCarInfo.getSerial().getPicture(), "_4")
                    : "";
            String carName = "";
            String carYear = "";
            if (selectedCarInfo.getCar() != null) {
                // carId is taken from the selected car again before launch.
                carId = StringUtils.isEmpty(String.valueOf(selectedCarInfo.getCar().getCarId()))
                        ? ""
                        : String.valueOf(selectedCarInfo.getCar().getCarId());
                carName = StringUtils.isEmpty(selectedCarInfo.getCar().getName())
                        ? ""
                        : selectedCarInfo.getCar().getName();
                carYear = StringUtils.isEmpty(String.valueOf(selectedCarInfo.getCar().getYear()))
                        ? ""
                        : String.valueOf(selectedCarInfo.getCar().getYear());
            }
            String buyCarTypeYear = "";
            // Any one non-empty part builds the label, and missing parts leave gaps. For example,
            // serialName "A" with an empty name and year gives "A  款".
            if (!StringUtils.isEmpty(serialName)
                    || !StringUtils.isEmpty(carName)
                    || !StringUtils.isEmpty(carYear)) {
                buyCarTypeYear = serialName + " " + carName + " " + carYear + "款";
            }
            startActivity(QueryPriceSuccessActivity.buildIntent(
                    this,
                    serialName,
                    serialId,
                    buyCarTypeYear,
                    imageUrl,
                    transactionPrice,
                    phone,
                    contactName,
                    ClueTextUtils.safeText(carTitle),
                    ClueTextUtils.safeText(pageTitle),
                    ClueTextUtils.safeText(regionCode)
            ));
            // Finishing after the add reply means finish() skips the cancellation record.
            finish();
        }
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestFail(String tag, Throwable e) {
        switch (tag) {
            case INQUIRY_INFO_TAG:
                // The empty view is shown; reload() retries the info request.
                cluesEmpty.setVisibility(View.VISIBLE);
                break;
            case INQUIRY_ADD_TAG:
                // The loading dialog shown by submitInquiry is dismissed on both success and
                // failure.
                LoadingDialogs.dismiss(this);
                if (verificationDialog != null) {
                    // The error goes inside the code dialog when it is open, otherwise to a toast.
                    verificationDialog.showSendError(e.getMessage());
                } else {
                    ToastUtils.showToast(e.getMessage());
                }
                break;
            default:
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e("df,dialog:", "onPause");
        // The keyboard is hidden whenever the activity leaves the foreground.
        KeyboardUtils.hideKeyboard(PriceAskTransactionDialogActivity.this);
    }

    /**
     * Appends a dealer row of type_id 5 that shares the selectedVendors list. findDealerItemIndex
     * locates it by type.
     */
    private void addDealerSelectItem() {
        DealerSelectBean dealerSelectBean = new DealerSelectBean();
        dealerSelectBean.from = 1;
        dealerSelectBean.mDealerSelectList = selectedVendors;
        dealerSelectBean.type_id = 5;
        adapterItems.add(dealerSelectBean);
    }

    /**
     * Checks run in order: a positive price, then the dealer id list unless a dealer launch, then
     * name, phone and agreement. Only then is the loading dialog shown and the request sent with
     * an empty code and 1.
     */
    private void submitInquiry() {
        // For example, a null price or one that parses to 0 shows a toast, and nothing is sent.
        if (StringUtils.isEmpty(transactionPrice) || PopupHelper.parsePrice(transactionPrice) <= 0) {
            ToastUtils.showToast("暂无最低成交价");
            return;
        }
        if (!hideReducePrice) {
            // This replaces dealerId on every submit. An empty selection sends "".
            buildDealerIdList();
        }
        if (!PopupHelper.checkInput(contactName, phone, agreementChecked))
            return;
        LoadingDialogs.show(this, "");
        ((InquiryPresenter2) presenter).addInquiry(INQUIRY_ADD_TAG, clueType, carId, serialId, DeviceInfo.getDeviceId(), contactName, phone, dealerId, ClueTextUtils.safeText(carTitle), ClueTextUtils.safeText(pageTitle), ClueTextUtils.safeText(regionCode), ClueTextUtils.safeText(Eventor.getPageFrom()), "", 1, platformId, essayId, essayType, essayAuthor, pageSource);
    }

    /**
     * Stores phone and name under fixed keys in the CluesBundle store, and apply() persists them.
     */
    public void saveCarParams() {
        BundleStore store = BundleStore.getInstance(CluesBundle.class);
        store.putString("CAR_CLUES_CAR_PARAMS_MOBILE", phone);
        store.putString("CAR_CLUES_CAR_PARAMS_CALL", contactName);
        store.apply();
    }

    private void buildDealerIdList() {
        // Starting from "" means an empty selection yields "" and the first id gets no leading
        // comma.
        dealerId = "";
        for (GetVendorListBean vendor : selectedVendors) {
            // Rebuilds the comma list from the selected vendors. With ids 12 and 34 it gives
            // "12,34".
            dealerId = "".equals(dealerId) ? (dealerId + vendor.getId()) : (dealerId + "," + vendor.getId());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 3 is handled. A RESULT_OK reply must carry data with the vendor JSON
        // under DEALER_KEY.
        switch (requestCode) {
            case 3:
                if (resultCode != Activity.RESULT_OK) {
                    return;
                }
                String store = data.getStringExtra(DEALER_KEY);
                selectedTabIndex = data.getIntExtra("tabIndex", 0);
                // The TypeToken keeps the generic element type so Gson builds GetVendorListBean
                // objects.
                selectedVendors = GsonProvider.getGson().fromJson(store, new TypeToken<List<GetVendorListBean>>() {
                }.getType());
                updateDealerItem();
                // With "autoCommit" set, the inquiry is submitted right away with the new vendors.
                if (data.getBooleanExtra("autoCommit", false)) {
                    submitInquiry();
                }
                break;
        }
    }

    private void updateDealerItem() {
        int dealerIndex = findDealerItemIndex();
        // findDealerItemIndex returns 0 when there is no dealer row, so nothing is updated then.
        if (dealerIndex > 0) {
            DealerSelectBean dealerSelectBean = (DealerSelectBean) adapterItems.get(dealerIndex);
            dealerSelectBean.mDealerSelectList = selectedVendors;
            dealerSelectBean.hihtText = "易车将为您匹配合适经销商";
            adapterItems.set(dealerIndex, dealerSelectBean);
            getAdapter().updateItem(dealerIndex, dealerSelectBean);
        }
    }

    @Override
    public void reload(Loading.Status status) {
        requestInquiryInfo();
    }

    @OnClick(R2.id.clues_iamgeview_close)
    public void close() {
        // The click is tracked before any branch, so every close is recorded.
        ClueTracker.trackClick("guanbi", serialId);
        // Only sources 1 and 102 may show the exit dialog; all others finish at once.
        if (1 == pageSource || 102 == pageSource) {
            if (webviewDialog("1", reducePriceText, serialId)) {
                // The exit dialog is obtained from the router service with the current serial,
                // car, reduce price and source.
                Dialog dialog = (Dialog) Router.callMethod()
                        .setServicePath("ralvadex://draronoApp/automodel.core").setMethodValue("getCarStyleExitDialog")
                        .addMethodParams("key_activity", this)
                        .addMethodParams("key_serialId", serialId)
                        .addMethodParams("key_carId", carId)
                        .addMethodParams("key_downPrice", reducePriceText)
                        .addMethodParams("key_source", pageSource)
                        .execute();
                // Finishing is deferred until the exit dialog is dismissed.
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        finish();
                    }
                });
                ResourceUtils.showDialog(dialog);
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    /**
     * 是否弹出退出挽留弹窗,每天最多弹一次;弹出时记录当前时间
     */
    public boolean webviewDialog(String type, String downPrice, String serialId) {
        // The timestamp key includes the city id, so each city has its own once-a-day limit. A
        // missing key reads as 0, which is not today.
        long lastTime = BundleStore.getInstance().getLong("ask_price_show_conditions" + CityUtil.getCityId(PriceAskTransactionDialogActivity.this) , 0L);
        boolean isToday = DateUtils.isToday(lastTime);

        // The dialog is refused when the flag is off, the cache switch is disabled, or it was
        // already shown today.
        if (!canShowPriceAsk
                || !CarParamsCache.isEnabled()
                || isToday) {
            return false;
        }

        if (TextUtils.isEmpty(serialId)
                || TextUtils.isEmpty(downPrice)) {
            return false;
        }

        // The time is stored only on a true result, so one allowed showing uses up the day.
        BundleStore.getInstance()
                .putLong("ask_price_show_conditions" + CityUtil.getCityId(PriceAskTransactionDialogActivity.this) , System.currentTimeMillis());
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is routed through close() and consumed, so the exit-dialog and tracking
        // logic also run on back.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            close();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void openDealerSelect() {
        // Records the dealer-selection click raised by the adapter's onDealerClick.
        ClueTracker.trackClick("jingxiaoshangxuanze", serialId);
        GsonProvider.getGson().toJson(selectedVendors);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinds views, disposes any live subscriptions and dismisses the dealer popup so nothing
        // outlives the activity.
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (priceDisposable != null) {
            priceDisposable.dispose();
        }
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
        if (requestDisposable != null && !requestDisposable.isDisposed()) {
            requestDisposable.dispose();
        }
        PopupHelper.dismissPopup(dealerPopup);
    }

    @Override
    public void finish() {
        // A cancellation is recorded only when no add reply arrived and the cache switch is
        // enabled.
        if (!inquirySubmitted && CarParamsCache.isEnabled()) {
            CluesModel.getsInstance().recordCancellationOfInquiry("", serialId, null);
        }
        super.finish();
        // Passing 0 for both animations removes the close transition.
        overridePendingTransition(0, 0);
    }


    /**
     * This is a field initializer, so it exists before onCreate when getAdapter first passes it to
     * CluesAdapter.
     */
    CluesItemCallback adapterCallback = new CluesItemCallback() {

        @Override
        public void onDealerClick() {
            openDealerSelect();
        }

        @Override
        public void onNameChanged(String name) {
            contactName = name;
        }

        @Override
        public void onPhoneChanged(EditText editText, String input) {
            // a masked number means the stored phone is kept
            if (!StringUtils.isEmpty(input) && input.contains("*")) {
                // PhoneInputHelper.realMobile supplies the number behind the mask.
                phone = PhoneInputHelper.realMobile;
            } else {
                phone = input;
            }
        }

        @Override
        public void onCityChanged(String cityIdentifier) {
            cityId = cityIdentifier;
        }

        @Override
        public void onCarSelected(String modelName, String modelId, String variantId) {
            // Updates the ids used by the next submitInquiry without reloading the list.
            serialName = modelName;
            serialId = modelId;
            carId = variantId;
        }

        @Override
        public void onSelectionReset(String priceValue) {
            // Reloads, so the server's answer rebuilds the list; the price is kept.
            requestInquiryInfo();
        }

        @Override
        public void onConfirm() {
            // A click event is sent before validation, so rejected submits are tracked too.
            new ClueTracker.Builder()
                    .setRefType("car_model")
                    .setRegion(ClueTextUtils.safeText(regionCode))
                    .setRefId(ClueTextUtils.safeText(serialId))
                    .setTitle("lijixunjia")
                    .setPosition("1")
                    .setType(Eventor.Type.CLICK).build().send();
            submitInquiry();
        }

        @Override
        public void onProtocolChecked(boolean isChecked) {
            agreementChecked = isChecked;
        }

        @Override
        public void onSafetyClick(String displayLabel, LinearLayout dealerListView, ImageView dropdownIcon) {
            // Opens a popup only when none is showing. The dismiss listener clears the field so
            // the next tap can open one again.
            if (dealerPopup == null) {
                dealerPopup = PopupHelper.showDealerPopup(PriceAskTransactionDialogActivity.this, dealerListView);
                dealerPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        dealerPopup = null;
                    }
                });
            }
        }

    };

    private void doNothing() {
    }

    public CluesAdapter getAdapter() {
        // Created lazily once, so setupRecyclerView and both list builders share the same adapter.
        if (adapter == null) {
            adapter = new CluesAdapter(this, adapterCallback);
        }
        return adapter;
    }

    /**
     * Returns the first dealer row's index. Callers must treat 0 as not found, since 0 is also
     * returned for an empty list or no match.
     */
    public int findDealerItemIndex() {
        if (!CollectionUtils.isEmpty(adapterItems)) {
            for (int i = 0; i < adapterItems.size(); i++) {
                if (adapterItems.get(i) instanceof DealerSelectBean) {
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * Returns the first row with type_id 9, falling back to 0 when none exists.
     */
    public int findPriceItemIndex() {
        if (!CollectionUtils.isEmpty(adapterItems)) {
            for (int i = 0; i < adapterItems.size(); i++) {
                IBaseBean item = adapterItems.get(i);
                if (item instanceof CluesUserInfo) {
                    CluesUserInfo user = (CluesUserInfo) item;
                    if (user.type_id == 9) {
                        return i;
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Returns the first row with type_id 7, falling back to 0. updateCommitTextItem requires an
     * index greater than 0.
     */
    public int findCommitItemIndex() {
        if (!CollectionUtils.isEmpty(adapterItems)) {
            for (int i = 0; i < adapterItems.size(); i++) {
                IBaseBean item = adapterItems.get(i);
                if (item instanceof CluesUserInfo) {
                    CluesUserInfo user = (CluesUserInfo) item;
                    if (7 == user.type_id) {
                        return i;
                    }
                }
            }
        }
        return 0;
    }



}
