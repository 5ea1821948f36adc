/*
 * Runs a car purchase cost calculator that shows either a full-payment or a loan breakdown for one
 * car model. The car id comes from the launch intent or, when absent, from preferences. The
 * presenter then loads share info, a cash-loan offer and the car's cost data, each tagged with a
 * request key that onRequestStart, onRequestSuccess and onRequestFail branch on. When car data
 * arrives, fillCarInfo builds the fee and insurance adapters and setupPaymentOptions builds the
 * option grids; the refresh methods depend on both. User choices update shared fields such as
 * payMode, percentIndex, yearIndex, yearRate and insuranceIndex, then call a refresh method that
 * has the presenter recompute and format the amounts.
 */
package com.ralvadex.carmodel.view.activity;

import carmodel.presenter.CarCalculatorPresenter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvadex.carmodel.CarModelBundle;
import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.CarCalChoiceAdapter;
import com.ralvadex.carmodel.adapter.CarInsuranceDetailAdapter;
import com.ralvadex.carmodel.adapter.CarInsuranceTagAdapter;
import com.ralvadex.carmodel.adapter.CarNeedPaymentDetailAdapter;
import com.ralvadex.carmodel.adapter.LoanInfoAdapter;
import com.ralvadex.carmodel.bean.CalculatorLoanBean;
import com.ralvadex.carmodel.bean.CarCalculatePayDetailBean;
import com.ralvadex.carmodel.bean.CarCalculatorInfoBean;
import com.ralvadex.carmodel.bean.CarCalculatorInfoShareBean;
import com.ralvadex.carmodel.bean.CarCalculatorInsuranceTagBean;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.common.BaseCarModelActivity;
import com.ralvadex.carmodel.database.model.CarSummary;
import com.ralvadex.carmodel.model.CarCalConst;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.utils.GsonProvider;
import com.ralvadex.carmodel.utils.StrUtils;
import com.ralvadex.carmodel.widget.MyGridView;
import com.ralvadex.clues.common.PriceAskIntents;
import com.ralvadex.clues.view.activity.PriceLoanActivity;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.AutoEasyPrefs;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.webview.WebViewLauncher;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libshare.model.ExtraBtnType;
import com.ralvadex.libshare.model.ShareRequest;
import com.sudi.route.annotation.ActivityRouter;
import com.sudi.route.annotation.IntentParam;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * description: 计算器页面
 */
@ActivityRouter(path = "xuanche.calculator", desc = "计算器")
public class CarCalculatorActivity extends BaseCarModelActivity implements Loading.OnReloadListener {

    /**
     * Request code for the car picker; onActivityResult acts only on results carrying this code.
     */
    private static final int REQUEST_SELECT_CAR = 0x65;

    /**
     * Tag for the car cost data request. The request callbacks compare the request string to it,
     * and only this request drives the loading view.
     */
    private static final String KEY_CAR_INFO = "carCalCarInfo";
    /**
     * Tag for the share info request; a non-null result is stored in carShareInfo and reveals the
     * share icon.
     */
    private static final String KEY_CAR_INFO_SHARE = "carCalCarInfoShare";
    /**
     * Extra key handed to the car picker; onActivityResult reads the chosen car as JSON under this
     * key.
     */
    private static final String KEY_CAR_SELECTED = "carSelected";
    /**
     * Tag for the cash-loan offer request; success may show the offer link, and failure hides it.
     */
    private static final String KEY_CASH_LOAN = "CAR_CAL_GET_XIANJINDAI";
    /**
     * The three car keys are used both as intent extra keys (see createIntent) and as preference
     * keys for the last car, so a later launch without extras can restore that car.
     */
    public final static String KEY_CAR_ID = "carCalCarId";
    public final static String KEY_CAR_NAME = "carCalCarName";
    public final static String KEY_CAR_SERIAL_ID = "carCalCarSerialId";
    /**
     * Extra key under which createIntent stores its free-form param.
     */
    public final static String KEY_PARAM = "paramKey";
    @BindView(R.id.carModel_iv_back)
    ImageView mBackIv;
    @BindView(R.id.carmodel_tv_select_car)
    TextView mSelectCarTv;
    @BindView(R.id.carmodel_tv_price_action)
    TextView mActionTv;
    @BindView(R.id.carmodel_tv_full_paid_amount)
    TextView mFullPaidAmountTv;
    @BindView(R.id.carmodel_tv_full_paid)
    TextView mFullPaidTv;
    @BindView(R.id.carmodel_tv_load_paid)
    TextView mLoadPaidTv;
    /**
     * Unit label beside the headline total; it is shown only when the total is positive.
     */
    @BindView(R.id.carmodel_tv_pricebar_unit)
    TextView mPriceUnite;
    @BindView(R.id.carmodel_tv_naked_price)
    TextView mNakedPriceTv;
    @BindView(R.id.carmodel_tv_vehicle_need_price)
    TextView mNeedPriceTv;
    /**
     * Shows the down payment from calcTotalCost; the view below shows the monthly instalment.
     */
    @BindView(R.id.carmodel_tv_down_pay_monthly)
    TextView mFirstPaymentTv;
    @BindView(R.id.carmodel_tv_down_pay_monthly1)
    TextView mFirstPaymentMouthlyTv;

    @BindView(R.id.carmodel_rv_price_detail)
    RecyclerView mDetailPriceRv;
    @BindView(R.id.carmodel_rv_insurance_desc)
    RecyclerView mInsurancePriceRv;
    @BindView(R.id.carmodel_tv_total_insurance_price)
    TextView mInsurancePriceTv;
    @BindView(R.id.carmodel_gv_insurance)
    MyGridView mInsuranceGv;
    @BindView(R.id.carmodel_iv_show_price)
    ImageView mShowNeedPriceIv;
    @BindView(R.id.carmodel_iv_show_insurance_price)
    ImageView mShowInsurancePriceIv;
    @BindView(2131493394)
    ImageView mEditNakedPriceIv;
    @BindView(R.id.carmodel_gv_payment_percent)
    MyGridView mPaymentPercentGv;
    @BindView(R.id.carmodel_gv_years)
    MyGridView mPaymentYearsGv;
    @BindView(R.id.carmodel_tv_select_car_des)
    TextView mSelectCarDesTv;
    @BindView(R.id.carmodel_ll_consist_view)
    View mCalConsistView;
    /**
     * Loan options block; it is visible only in loan mode, and only once car data and the
     * insurance adapter exist.
     */
    @BindView(R.id.ll_car_load_info)
    View mCarLoadInfoLl;
    /**
     * Its minimum height is set to the measured height of mCalConsistView after each car load.
     */
    @BindView(R.id.carmodel_conLin)
    ViewGroup mConLL;
    @BindView(R.id.carmodel_rl_loading)
    ViewGroup mLoadingContainer;
    @BindView(R.id.fl_cal)
    FrameLayout mCalFl;
    @BindView(R.id.carModel_iv_share)
    ImageView mShareIv;
    /**
     * For fuel type "2" this tip is shown and the two below are INVISIBLE; otherwise all three are
     * GONE.
     */
    @BindView(R.id.carmodel_tv_taxfree_tip)
    TextView mTaxFreeTagTv;
    @BindView(R.id.carmodel_tv_taxfree_tip1)
    TextView mTaxFreeTagTv1;
    @BindView(R.id.carmodel_tv_taxfree_tip2)
    TextView mTaxFreeTagTv2;
    /**
     * Rate entry field; it holds the rate without the trailing % that yearRate carries.
     */
    @BindView(R.id.carmodel_et_year_rate)
    EditText mYearRateTv;
    /**
     * Cash-loan offer link; it is shown only when the offer has both text and a url.
     */
    @BindView(R.id.tv_xianjindai)
    TextView mTvXianJinDai;

    // 选择的首付比例
    private int percentIndex;
    // 选择的还款年限
    private int yearIndex = 2;
    // 贷款利率
    private String yearRate = CarCalConst.mPaymentYearRates[yearIndex];
    // 支付方式: 0全款, 1贷款
    private int payMode;

    /**
     * Reused while it is open. dismissChoicePopup nulls it, so the next showChoicePopup builds a
     * fresh window.
     */
    private PopupWindow choicePopup;
    /**
     * Created once in onCreate inside mLoadingContainer; its retry calls back into reload().
     */
    private Loading loading;
    /**
     * Recreated on every setupPaymentOptions call; refreshAllPrices and the row change listener
     * need it to be non-null.
     */
    private CarInsuranceTagAdapter insuranceTagAdapter;
    /**
     * Built only on the first car load. Later loads keep it and refreshAllPrices rewrites its rows
     * through the presenter. Its payments list is indexed by the type numbers used in
     * showChoicePopup.
     */
    private CarInsuranceDetailAdapter insuranceDetailAdapter;
    /**
     * Like insuranceDetailAdapter, it is built once and then refreshed in place through
     * updateTaxAndFeePayments.
     */
    private CarNeedPaymentDetailAdapter needPaymentAdapter;

    // 车辆信息
    private CarCalculatorInfoBean carInfo;
    // 计算器分享信息
    private CarCalculatorInfoShareBean carShareInfo;
    ///////////////////// 保险相关的变量 st /////////////////
    // 商业保险套餐选项
    private ArrayList<CarCalculatorInsuranceTagBean> insuranceTags;
    // 商业保险选择的选项
    private int insuranceIndex;
    //上一次选择的商业保险
    private int lastInsuranceIndex;
    //记录选择的第三者责任保险金额
    private int thirdPartyInsureAmount = 200000;
    //记录用户选择的玻璃险类型, -1表示未做出选择
    private int glassTypeOverride = -1;
    //记录划痕险选择的金额
    private int nickInsureAmount = 5000;
    //记录司机险金额
    private int driverInsureAmount = 20000;
    //记录乘客险金额
    private int passengerInsureAmount = 20000;
    ///////////////////// 保险相关的变量 ed /////////////////

    // 输入年利率输入框TextWatcher
    private YearRateWatcher yearRateWatcher;
    // 页面参数
    @IntentParam(key = KEY_CAR_ID)
    String carId;
    /**
     * Shown in mSelectCarTv when non-empty.
     */
    @IntentParam(key = KEY_CAR_NAME)
    String carName;
    @IntentParam(key = KEY_CAR_SERIAL_ID)
    String carSerialId;

    /**
     * Both factory hooks return a new CarCalculatorPresenter built with this activity. The rest of
     * the class reads it back by casting the presenter field.
     */
    @Override
    public BasePresenter createBasePresenter() {
        return createPresenter();
    }

    @Override
    public Object createPresenterInstance() {
        return createPresenter();
    }

    /**
     * Builds a launch intent. Null car values are allowed; a null or empty carId makes onCreate
     * fall back to the car last stored in preferences.
     */
    public static Intent createIntent(Context context, String param, @Nullable String carId, @Nullable String carSerialId,
            @Nullable String carName) {
        Intent intent = new Intent(context, CarCalculatorActivity.class);
        intent.putExtra(KEY_PARAM, param);
        intent.putExtra(KEY_CAR_ID, carId);
        intent.putExtra(KEY_CAR_SERIAL_ID, carSerialId);
        intent.putExtra(KEY_CAR_NAME, carName);
        return intent;
    }

    /**
     * Sets up the lists and the loading view, settles which car to show, then starts the loads.
     * The share and cash-loan requests are sent even when no car is known. The car cost request is
     * sent only when a car id exists; otherwise the calculator is hidden and an empty state is
     * shown.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.carmodel_activity_car_calculator);

        setTitleBack(getResources().getColor(R.color.carmodel_c_282730), true);

        // Nested scrolling is turned off so these lists do not join their parent's nested
        // scrolling. Touch-mode focus is turned off so they do not take focus.
        mInsurancePriceRv.setLayoutManager(new LinearLayoutManager(this));
        mInsurancePriceRv.setNestedScrollingEnabled(false);
        mInsurancePriceRv.setFocusableInTouchMode(false);
        mDetailPriceRv.setLayoutManager(new LinearLayoutManager(this));
        mDetailPriceRv.setNestedScrollingEnabled(false);
        mDetailPriceRv.setFocusableInTouchMode(false);
        // Created only once; reload() is called back when the user retries from an error state.
        if (loading == null) {
            loading = Loading.create(CarCalculatorActivity.this, mLoadingContainer);
            loading.setReloadListener(this);
        }
        initYearRateInput();
        // With no car from the launch, the last car is restored from preferences, where an absent
        // value reads as empty. Otherwise the incoming car is stored so a later launch without
        // extras can reuse it.
        if (StringUtils.isEmpty(carId)) {
            carId = AutoEasyPrefs.getInstance(CarModelBundle.class).getStringOrEmpty(KEY_CAR_ID);
            carSerialId = AutoEasyPrefs.getInstance(CarModelBundle.class).getStringOrEmpty(KEY_CAR_SERIAL_ID);
            carName = AutoEasyPrefs.getInstance(CarModelBundle.class).getStringOrEmpty(KEY_CAR_NAME);
        } else {
            AutoEasyPrefs.getInstance(CarModelBundle.class).putString(KEY_CAR_ID, carId);
            AutoEasyPrefs.getInstance(CarModelBundle.class).putString(KEY_CAR_NAME, carName);
            AutoEasyPrefs.getInstance(CarModelBundle.class).putString(KEY_CAR_SERIAL_ID, carSerialId);
            AutoEasyPrefs.getInstance(CarModelBundle.class).release();
        }
        ((CarCalculatorPresenter) presenter).loadShareInfo(KEY_CAR_INFO_SHARE);
        ((CarCalculatorPresenter) presenter).loadLoanProduct(KEY_CASH_LOAN, carId, carSerialId);
        // Checked again because the preference fallback can still leave the id empty.
        if (StringUtils.isEmpty(carId)) {
            mCalConsistView.setVisibility(View.GONE);
            loading.show(Loading.Status.EMPTY, getString(R.string.carmodel_cal_no_select_car), "");
        } else {
            // Keeps the layout's default label when no name is known.
            if (!StringUtils.isEmpty(carName))
                mSelectCarTv.setText(carName);
            ((CarCalculatorPresenter) presenter).loadCalculatorInfo(KEY_CAR_INFO, carId);
        }

    }

    /**
     * Wires the rate field in two ways: the editor action commits a typed rate into yearRate, and
     * YearRateWatcher cleans the text as it is typed.
     */
    private void initYearRateInput() {
        mYearRateTv.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Empty input restores the preset rate for the current term. A value above 10 is
                // refused with a toast, and yearRate stays as it was. Any other value becomes
                // yearRate with % appended, for example typed 4.5 gives "4.5%", and the payment
                // texts are refreshed.
                String editYearRate = mYearRateTv.getText().toString().trim();
                if (StringUtils.isEmpty(editYearRate)) {
                    mYearRateTv.setText(CarCalConst.mPaymentYearRates[yearIndex].replace("%", ""));
                } else {
                    if (!editYearRate.equals(".") && Double.parseDouble(editYearRate) > 10) {
                        ToastUtils.show(getString(R.string.carmodel_s_cal_load_rate));
                    } else {
                        yearRate = editYearRate + "%";
                        refreshPaymentTexts();
                        EventorUtils2.trackClick("zidingyililv");//自定义利率
                        new EventorUtils2.EventorBuilder().setRefTitle(StrUtils.orEmpty(yearRate))
                                .setTitle("zidingyililv").setEventType(Eventor.Type.CLICK)
                                .build().reportEvent();
                    }
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
        // The watcher is created once and attached to the rate field.
        if (yearRateWatcher == null) {
            yearRateWatcher = new YearRateWatcher();
        }
        mYearRateTv.addTextChangedListener(yearRateWatcher);
    }

    /**
     * 年限/年利率 这些影响月供的参数变化之后调用
     */
    private void refreshPaymentTexts() {
        // 刷新计划月供
        int monthlyPayment = ((CarCalculatorPresenter) presenter).calcLoanInterest(carInfo, CarCalConst.mFirstPaidPercentTags[percentIndex], yearRate, CarCalConst.mPaymentYears[yearIndex]);
        // Called after a term or rate change. It recomputes the monthly instalment and the
        // headline total, and in loan mode also the full-payment comparison line.
        mFirstPaymentMouthlyTv.setText(((CarCalculatorPresenter) presenter).formatAmount(monthlyPayment));

        int totalPriceAmount = computeFullPaidAmount();
        // 刷新全款参考价/最低总花费
        mFullPaidAmountTv.setText(((CarCalculatorPresenter) presenter).formatAmount(totalPriceAmount));
        if (payMode == 1) {
            mSelectCarDesTv.setText(getString(R.string.carmodel_s_more_full_paid, ((CarCalculatorPresenter) presenter).formatAmount(computeLoanFullPaid())));
        }
    }

    /**
     * Headline total. In loan mode it is the presenter's total loan cost for the chosen
     * down-payment share, package, rate and term; otherwise it is the total with tax. It returns 0
     * until car data and the insurance adapter exist, and callers then hide the unit label.
     */
    private int computeFullPaidAmount() {
        if (carInfo == null || insuranceDetailAdapter == null) {
            return 0;
        }
        return payMode == 1 ? ((CarCalculatorPresenter) presenter).calcTotalLoanCost(carInfo, CarCalConst.mFirstPaidPercentTags[percentIndex], insuranceIndex, yearRate, CarCalConst.mPaymentYears[yearIndex], insuranceDetailAdapter.getPayments()) :
                ((CarCalculatorPresenter) presenter).calcTotalCostWithTax(carInfo, insuranceIndex, insuranceDetailAdapter.getPayments());
    }

    /**
     * 购车支付信息
     * 首付比例/还款年限/商业保险
     */
    private void setupPaymentOptions() {
        // 首付比例显示
        final LoanInfoAdapter percentAdapter = new LoanInfoAdapter(this, Arrays.asList(CarCalConst.mFirstPaidPercentTags));
        // 还款年限显示
        final LoanInfoAdapter yearsAdapter = new LoanInfoAdapter(this, Arrays.asList(CarCalConst.mPaymentYearsTags));
        // The grids start on the current indices, so a later car load keeps the user's earlier
        // choices.
        yearsAdapter.setSelectedIndex(yearIndex);
        percentAdapter.setSelectedIndex(percentIndex);
        mPaymentPercentGv.setAdapter(percentAdapter);
        mPaymentYearsGv.setAdapter(yearsAdapter);
        mPaymentPercentGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Changing the down-payment share refreshes only down-payment related amounts;
                // fees and insurance stay as they are.
                percentAdapter.setSelectedIndex(position);
                percentAdapter.notifyDataSetChanged();
                percentIndex = position;
                refreshFirstPaymentTexts();
                // Positions 0 to 3 each report their own click event; other positions report none.
                if (position == 0) {
                    EventorUtils2.trackClick("shoufubili30");
                } else if (position == 1) {
                    EventorUtils2.trackClick("shoufubili40");
                } else if (position == 2) {
                    EventorUtils2.trackClick("shoufubili50");
                } else if (position == 3) {
                    EventorUtils2.trackClick("shoufubili60");
                }

            }
        });
        mPaymentYearsGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                yearsAdapter.setSelectedIndex(position);
                yearsAdapter.notifyDataSetChanged();
                // A new term resets yearRate to that term's preset, which drops any custom rate,
                // and copies the preset into the field without the trailing %.
                yearIndex = position;
                yearRate = CarCalConst.mPaymentYearRates[yearIndex];
                refreshPaymentTexts();
                // Setting the text also runs YearRateWatcher over the preset value.
                mYearRateTv.setText(yearRate.substring(0, yearRate.length() - 1));
                if (position == 0) {
                    EventorUtils2.trackClick("huankuannianxian1");
                } else if (position == 1) {
                    EventorUtils2.trackClick("huankuannianxian2");
                } else if (position == 2) {
                    EventorUtils2.trackClick("huankuannianxian3");
                } else if (position == 3) {
                    EventorUtils2.trackClick("huankuannianxian4");
                } else if (position == 4) {
                    EventorUtils2.trackClick("huankuannianxian5");
                }
            }
        });
        // Rebuilt on every call as three packages in fixed order, priced by calcInsuranceTotal,
        // calcThirdPartyAndCrewInsurance and calcThirdPartyInsurance for the current carInfo. The
        // positions here match insuranceIndex and the branches in applyInsuranceSelection.
        insuranceTags = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            CarCalculatorInsuranceTagBean tagBean = new CarCalculatorInsuranceTagBean();
            if (i == 0) {
                tagBean.setName(getString(R.string.carmodel_s_full_insurance_set));
                tagBean.setPrice(((CarCalculatorPresenter) presenter).calcInsuranceTotal(carInfo));
            } else if (i == 1) {
                tagBean.setName(getString(R.string.carmodel_s_xingjiabi_insurance_set));
                tagBean.setPrice(((CarCalculatorPresenter) presenter).calcThirdPartyAndCrewInsurance(carInfo));
            } else {
                tagBean.setName(getString(R.string.carmodel_s_jingji_insurance_set));
                tagBean.setPrice(((CarCalculatorPresenter) presenter).calcThirdPartyInsurance(carInfo));
            }
            insuranceTags.add(tagBean);
        }

        insuranceTagAdapter = new CarInsuranceTagAdapter(this, insuranceTags);
        mInsuranceGv.setAdapter(insuranceTagAdapter);
        // insuranceIndex may be -1 after a single row was edited; the row change listener also
        // uses -1 to clear the highlight.
        insuranceTagAdapter.setSelectedPosition(this.insuranceIndex);
        mInsuranceGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // lastInsuranceIndex must be saved before insuranceIndex changes, so
                // showInsuranceChangeToast can compare the old and new package prices. After that
                // the totals refresh first, then the toast shows, then the rows' selectable states
                // are set.
                lastInsuranceIndex = insuranceIndex;
                CarCalculatorActivity.this.insuranceIndex = position;
                insuranceTagAdapter.setSelectedPosition(position);
                insuranceTagAdapter.notifyDataSetChanged();
                // 刷新价格汇总
                refreshPriceSummary();

                // 给个toast提示
                showInsuranceChangeToast();
                // 根据选择的保险方案, 设置保险详情的可选择对象状态
                applyInsuranceSelection();

                if (position == 0) {
                    EventorUtils2.trackClick("quanxiantaocan");//全险套餐
                } else if (position == 1) {
                    EventorUtils2.trackClick("xingjiabitaocan");//性价比套餐
                } else if (position == 2) {
                    EventorUtils2.trackClick("jingjitaocan");//经济套餐
                }
            }
        });
    }

    /**
     * Sets which detail rows can be chosen for the selected package. With insuranceIndex -1 no
     * branch runs, so the rows keep their states and only the list is redrawn.
     */
    private void applyInsuranceSelection() {
        if (insuranceIndex == 0) {
            ((CarCalculatorPresenter) presenter).resetStates(insuranceDetailAdapter.getPayments());
        } else if (insuranceIndex == 1) {
            ((CarCalculatorPresenter) presenter).setReducedSelectableStates(insuranceDetailAdapter.getPayments());
        } else if (insuranceIndex == 2) {
            ((CarCalculatorPresenter) presenter).setSelectableStates(insuranceDetailAdapter.getPayments());
        }
        insuranceDetailAdapter.notifyDataSetChanged();
    }

    /**
     * Skips when the previous index is out of range (for example -1 after a row edit) or
     * unchanged. Example: moving from a package priced 6000 to one priced 2500 gives priceChange
     * -3500, so the toast uses the "less" text with 3500.
     */
    private void showInsuranceChangeToast() {
        if (lastInsuranceIndex < 0 || lastInsuranceIndex >= insuranceTags.size() || lastInsuranceIndex == insuranceIndex)
            return;
        int priceChange = insuranceTags.get(insuranceIndex).getPrice() - insuranceTags.get(lastInsuranceIndex).getPrice();
        ToastUtils.show(getString(R.string.carmodel_s_insurance_set_change, insuranceTags.get(lastInsuranceIndex).getName(), priceChange > 0 ? getString(R.string.carmodel_s_more) : getString(R.string.carmodel_s_less), Math.abs(priceChange)));
    }

    /**
     * Used by both factory hooks above, so each call makes a new presenter.
     */
    public CarCalculatorPresenter createPresenter() {
        return new CarCalculatorPresenter(this);
    }

    /**
     * Only the car cost request shows the loading state; the share and loan requests load without
     * it.
     */
    @Override
    public void onRequestStart(String request) {
        if (KEY_CAR_INFO.equals(request)) {
            loading.show(Loading.Status.START);
        }
    }

    @Override
    public void onRequestSuccess(String request, Object result) {
        if (KEY_CAR_INFO.equals(request)) {
            loading.show(Loading.Status.SUCCESS);
            mActionTv.setVisibility(View.VISIBLE);
            // fillCarInfo ignores a null result, so the checks below then see the previous
            // carInfo, if there is one.
            fillCarInfo((CarCalculatorInfoBean) result);
            if (carInfo != null) {
                refreshAllPrices();
            }
            //初始化显示详情
            try {
                // Toggling insurance and then fees attaches both adapters and registers the
                // insurance listeners. It leaves the insurance section collapsed while the fee
                // list flips its visibility. Any exception from this step is only logged.
                if (carInfo != null) {
                    toggleSection(1);
                    toggleSection(0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (KEY_CAR_INFO_SHARE.equals(request)) {
            carShareInfo = (CarCalculatorInfoShareBean) result;
            // The share icon is made visible only here, after carShareInfo is set, and the share
            // click reads its fields.
            if (carShareInfo != null) {
                mShareIv.setVisibility(View.VISIBLE);
            }
        } else if (KEY_CASH_LOAN.equals(request)) {
            //现金贷产品信息
            if (result instanceof CalculatorLoanBean) {
                String loanConfigText = ((CalculatorLoanBean) result).text;
                String loanConfigUrl = ((CalculatorLoanBean) result).url;

                // The offer link needs both text and a url; without either one it is hidden.
                if (StringUtils.isEmpty(loanConfigText) || StringUtils.isEmpty(loanConfigUrl)) {
                    mTvXianJinDai.setVisibility(View.GONE);
                } else {
                    mTvXianJinDai.setVisibility(View.VISIBLE);
                    mTvXianJinDai.setText(loanConfigText);
                    mTvXianJinDai.setOnClickListener(v -> {
                        EventorUtils2.trackClick("jiekuansanshiwan");//借款三十万点击
                        WebViewLauncher.open(this, ((CalculatorLoanBean) result).url);
                    });
                }
            }
        }
    }

    /**
     * Adopts a loaded car. It copies the user's earlier insurance choices into the car so a car
     * switch keeps them, builds the adapters on first use, sets the tips and the pay-mode block,
     * then rebuilds the option grids. A null input changes nothing.
     */
    private void fillCarInfo(CarCalculatorInfoBean result) {
        if (result != null) {
            this.carInfo = result;
            // The bare price starts from the reference price, and an empty reference gives 0.
            // showNakedPriceDialog can overwrite it later.
            carInfo.setNakedPrice(Integer.valueOf(StringUtils.isEmpty(carInfo.getReferPrice()) ? "0" : carInfo.getReferPrice()));
            //如果没有选择过玻璃险, 则用车型本身的参数
            if (glassTypeOverride == -1) {
                // Glass type is 0 when getIsGuoChan is exactly "True" and 1 otherwise, unless the
                // user has already picked a type in the popup.
                carInfo.setGlassType("True".equals(carInfo.getIsGuoChan()) ? 0 : 1);
            } else {
                //保存用户切换玻璃险的类型,防止计算结果失效
                carInfo.setGlassType(glassTypeOverride);
            }
            //保存用户切换第三者责任险的类型,防止计算结果失效
            carInfo.setThirdInsuredAmount(thirdPartyInsureAmount);
            //保存用户切换划痕险金额,防止计算结果失效
            carInfo.setCarNickInsureAmount(nickInsureAmount);
            //保存用户切换司机险金额,防止计算结果失效
            carInfo.setDriverInsureAmount(driverInsureAmount);
            //保存用户切换乘客险金额,防止计算结果失效
            carInfo.setPassengerInsureAmount(passengerInsureAmount);
            mCalConsistView.setVisibility(View.VISIBLE);
            // 车辆费用
            if (needPaymentAdapter == null) {
                needPaymentAdapter = new CarNeedPaymentDetailAdapter(this,
                        ((CarCalculatorPresenter) presenter).getTaxAndFeeDetails(carInfo));
            }

            // 商业保险
            if (insuranceDetailAdapter == null) {
                insuranceDetailAdapter = new CarInsuranceDetailAdapter(this, ((CarCalculatorPresenter) presenter).getInsurancePayDetails(carInfo));
            }
            // Shows yearRate without its last character, the % sign.
            mYearRateTv.setText(yearRate.substring(0, yearRate.length() - 1));
            // 是新能源
            mTaxFreeTagTv.setVisibility("2".equals(carInfo.getFuelType()) ? View.VISIBLE : View.GONE);
            // INVISIBLE keeps these two tips' space for fuel type "2", while GONE removes it for
            // other fuel types.
            mTaxFreeTagTv1.setVisibility("2".equals(carInfo.getFuelType()) ? View.INVISIBLE : View.GONE);
            mTaxFreeTagTv2.setVisibility("2".equals(carInfo.getFuelType()) ? View.INVISIBLE : View.GONE);
            // Posted so it runs after layout, when mCalConsistView has a measured height to copy
            // into mConLL's minimum height.
            mCalConsistView.post(new Runnable() {
                @Override
                public void run() {
                    if (mConLL != null && mCalConsistView != null)
                        mConLL.setMinimumHeight(mCalConsistView.getMeasuredHeight());
                }
            });

            // Matches switchPayMode for the current mode, but without the tab animations.
            if (payMode == 0) {
                mCarLoadInfoLl.setVisibility(View.GONE);
                mSelectCarDesTv.setText(getString(R.string.carmodel_s_full_paid));
            } else if (payMode == 1) {
                if (carInfo == null || insuranceDetailAdapter == null) {
                    mCarLoadInfoLl.setVisibility(View.GONE);
                } else {
                    mCarLoadInfoLl.setVisibility(View.VISIBLE);
                }
                mSelectCarDesTv.setText(getString(R.string.carmodel_s_more_full_paid, ((CarCalculatorPresenter) presenter).formatAmount(computeLoanFullPaid())));
            }
            // Must run before refreshAllPrices in onRequestSuccess, because that method walks
            // insuranceTags and notifies insuranceTagAdapter, and both are created here.
            setupPaymentOptions();
        }
    }

    /**
     * A car cost failure shows the error state, whose retry reaches reload(). A loan failure hides
     * the offer link. A share failure changes nothing.
     */
    @Override
    public void onRequestFail(String request, Throwable e) {
        if (KEY_CAR_INFO.equals(request)) {
            loading.show(Loading.Status.ERROR);
        } else if (KEY_CASH_LOAN.equals(request)) {
            mTvXianJinDai.setVisibility(View.GONE);
        }
    }

    /**
     * One handler for all bound clicks, branching on the view id.
     */
    @OnClick({R.id.carModel_iv_back, R.id.carmodel_tv_full_paid, R.id.carmodel_tv_load_paid, R.id.carmodel_tv_select_car, R.id.carmodel_rl_consist_price, R.id.carmodel_rl_consist_must_price, R.id.carmodel_rl_consist_insurance_price, R.id.carmodel_ll_edit_rate, R.id.carmodel_tv_price_action, R.id.carModel_iv_share, R.id.carmodel_et_year_rate})
    public void onClick(View v) {
        if (v.getId() == R.id.carModel_iv_back) {
            finish();
        } else if (v.getId() == R.id.carmodel_tv_full_paid) {
            EventorUtils2.trackClickWithRegionRef("quankuantab", "", carSerialId);
            if (payMode != 0) {
                switchPayMode(0);
                // Set before computeFullPaidAmount below, which branches on payMode; switchPayMode
                // takes the mode as an argument instead.
                payMode = 0;

                int totalAmount = computeFullPaidAmount();
                mFullPaidAmountTv.setText(((CarCalculatorPresenter) presenter).formatAmount(totalAmount));
                // The unit label is hidden when the total is 0, for example before car data is
                // loaded.
                if (totalAmount > 0) {
                    mPriceUnite.setVisibility(View.VISIBLE);
                } else {
                    mPriceUnite.setVisibility(View.GONE);
                }
                mActionTv.setText(getString(R.string.carmodel_s_carcalculator_ask_all));
            }
            //重置所有布局
            try {
                // When the mode changed, switchPayMode has already collapsed the fee list, so this
                // reopens it. Tapping the current tab again just flips the list.
                if (carInfo != null) {
                    toggleSection(1);
                    toggleSection(0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (v.getId() == R.id.carmodel_tv_load_paid) {
            EventorUtils2.trackClickWithRegionRef("daikuantab", "", carSerialId);
            if (payMode != 1) {
                switchPayMode(1);
                payMode = 1;

                int totalAmount = computeFullPaidAmount();
                mFullPaidAmountTv.setText(((CarCalculatorPresenter) presenter).formatAmount(totalAmount));
                if (totalAmount > 0) {
                    mPriceUnite.setVisibility(View.VISIBLE);
                } else {
                    mPriceUnite.setVisibility(View.GONE);
                }
                mActionTv.setText(getString(R.string.carmodel_s_carcalculator_low_interest));
            }
            //重置所有布局
            try {
                // Same section reset as on the full-payment tab.
                if (carInfo != null) {
                    toggleSection(1);
                    toggleSection(0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (v.getId() == R.id.carmodel_tv_select_car) {
            EventorUtils2.trackClick("huanchekuan");//换车款
            openCarSelector();
        } else if (v.getId() == R.id.carmodel_rl_consist_price) {
            //支持修改落路价
            showNakedPriceDialog();
        } else if (v.getId() == R.id.carmodel_rl_consist_must_price) {
            EventorUtils2.trackClick("biyaohuafei");//必要花费
            toggleSection(0);
        } else if (v.getId() == R.id.carmodel_rl_consist_insurance_price) {
            EventorUtils2.trackClick("shangyebaoxian");//商业保险
            toggleSection(1);
        } else if (v.getId() == R.id.carmodel_ll_edit_rate) {
            // Focuses the field and moves the cursor to the end. The keyboard is requested in a
            // posted runnable so the request runs after the focus change has been handled.
            mYearRateTv.setFocusable(true);
            mYearRateTv.requestFocus();
            mYearRateTv.setSelection(mYearRateTv.getText().toString().length());
            mYearRateTv.postDelayed(new Runnable() {
                @Override
                public void run() {
                    InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (inputManager != null) inputManager.showSoftInput(mYearRateTv, 0);
                }
            }, 0);
        } else if (v.getId() == R.id.carmodel_tv_price_action) {
            // The action button opens a price inquiry in full-payment mode and a loan application
            // in loan mode.
            if (payMode == 0) {
                openInquiry();
            } else if (payMode == 1) {
                openLoanApply();
            }
        } else if (v.getId() == R.id.carModel_iv_share) {
            // The shared path carries the car id and payMode as tabIndex, so the shared page can
            // open on the same tab.
            new ShareRequest().singleShare(ExtraBtnType.WECHAT)
                    .setLiteApp(true)
                    .setLitePath(carShareInfo.AppletUrl + "?modelId=" + carId + "&tabIndex=" + payMode)
                    .appletId(carShareInfo.AppletId)
                    .title(carShareInfo.content)
                    .link(carShareInfo.h5Url)
                    .imgUrl(carShareInfo.logo)
                    .excute(this);
        } else if (v.getId() == R.id.carmodel_tv_year_rate) {
        }
    }

    /**
     * Opens the price inquiry only when a car id exists; the click is tracked either way.
     */
    private void openInquiry() {
        if (!StringUtils.isEmpty(carId)) {
            Intent intent = PriceAskIntents.createPriceAskIntent(CarCalculatorActivity.this, carSerialId, carId, "xundijia", "jisuanqiye", "");
            startActivity(intent);
        }
        EventorUtils2.trackClickWithRef("xundijia", carSerialId);
    }

    /**
     * Same pattern as openInquiry, but for the loan application.
     */
    private void openLoanApply() {
        if (!StringUtils.isEmpty(carId)) {
            Intent intent = PriceLoanActivity.newIntentWithCar(this, carSerialId, carId);
            startActivity(intent);
        }
        EventorUtils2.trackClickWithRef("daikuan", carSerialId);
    }

    /**
     * The picker returns its choice under KEY_CAR_SELECTED, which onActivityResult handles.
     */
    private void openCarSelector() {
        Intent intent = CarSelectorActivity.createIntent(this, "", KEY_CAR_SELECTED, 3, 5, 1);
        startActivityForResult(intent, REQUEST_SELECT_CAR);
    }

    /**
     * @param section 0: 车辆费用明细, 1: 商业保险明细
     */
    private void toggleSection(int section) {
        // Opening one section collapses the other. Section 0 flips the fee list and hides the
        // insurance grid and list. Section 1 flips the insurance grid and list together and hides
        // the fee list. Each call also reattaches that section's adapter.
        if (section == 0) {
            if (mDetailPriceRv.getVisibility() == View.VISIBLE) {
                mDetailPriceRv.setVisibility(View.GONE);
                mShowNeedPriceIv.setImageResource(R.drawable.carmodel_down_icon);
            } else {
                mDetailPriceRv.setVisibility(View.VISIBLE);
                mShowNeedPriceIv.setImageResource(R.drawable.carmodel_cal_up);
            }
            mShowInsurancePriceIv.setImageResource(R.drawable.carmodel_down_icon);
            mInsuranceGv.setVisibility(View.GONE);
            mInsurancePriceRv.setVisibility(View.GONE);

            mDetailPriceRv.setAdapter(needPaymentAdapter);
        } else if (section == 1) {
            if (mInsuranceGv.getVisibility() == View.VISIBLE) {
                mInsuranceGv.setVisibility(View.GONE);
                mInsurancePriceRv.setVisibility(View.GONE);
                mShowInsurancePriceIv.setImageResource(R.drawable.carmodel_down_icon);
            } else {
                mInsuranceGv.setVisibility(View.VISIBLE);
                mInsurancePriceRv.setVisibility(View.VISIBLE);
                mShowInsurancePriceIv.setImageResource(R.drawable.carmodel_cal_up);
            }
            mShowNeedPriceIv.setImageResource(R.drawable.carmodel_down_icon);
            mDetailPriceRv.setVisibility(View.GONE);

            // The listeners are set again on each toggle; tapping a row opens the amount popup for
            // that row's type.
            insuranceDetailAdapter.setOnItemClickListener(new CarInsuranceDetailAdapter.OnItemClickListener2() {
                @Override
                public void onItemClick(int type) {
                    showChoicePopup(type);
                }
            });
            insuranceDetailAdapter.setOnChoiceChangedListener(new CarInsuranceDetailAdapter.OnChoiceChangedListener() {
                @Override
                public void onChoiceChanged() {
                    // 取消商业保险套餐选中, 刷新价格汇总
                    CarCalculatorActivity.this.insuranceIndex = -1;
                    // Editing any single row means no package matches any more, so insuranceIndex
                    // is set to -1 and no package stays highlighted before the totals refresh.
                    insuranceTagAdapter.setSelectedPosition(-1);
                    insuranceTagAdapter.notifyDataSetChanged();
                    refreshPriceSummary();
                }
            });
            mInsurancePriceRv.setAdapter(insuranceDetailAdapter);

        }
    }

    /**
     * @param type 弹出选择的保险项位置
     */
    private void showChoicePopup(final int type) {
        // Builds the amount picker for one insurance row; type is also that row's index in the
        // payments list. Types 0, 4, 7, 8 and 9 have option lists. Any other type gets a null
        // list, and taps then do nothing.
        View popupChoice = getLayoutInflater().inflate(R.layout.carmodel_car_calculator_choice_pop, null);
        if (choicePopup == null) {
            choicePopup = new PopupWindow(this);
        }
        choicePopup.setContentView(popupChoice);
        choicePopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        choicePopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        ColorDrawable dw = new ColorDrawable(getResources().getColor(R.color.carmodel_c_00_000000));
        choicePopup.setBackgroundDrawable(dw);
        choicePopup.setAnimationStyle(R.style.carmodel_input_car_price_pop_style);
        choicePopup.setOutsideTouchable(false);
        choicePopup.setFocusable(true);
        choicePopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        RecyclerView rvChoice = (RecyclerView) popupChoice.findViewById(R.id.carmodel_rv_pop_choice);
        rvChoice.setLayoutManager(new LinearLayoutManager(this));
        List<String> choices = null;
        if (type == 0) {
            choices = Arrays.asList(CarCalConst.mThirdAmountIns);
        } else if (type == 4) {
            choices = Arrays.asList(CarCalConst.mGlassTypes);
        } else if (type == 7) {
            // 划痕险
            choices = Arrays.asList(CarCalConst.mNickAmountIns);
        } else if (type == 8) {
            // 司机险
            choices = Arrays.asList(CarCalConst.mDriverAmountIns);
        } else if (type == 9) {
            // 乘客险
            choices = Arrays.asList(CarCalConst.mPassengerAmountIns);
        }

        CarCalChoiceAdapter choiceAdapter = new CarCalChoiceAdapter(this, choices);
        rvChoice.setAdapter(choiceAdapter);
        final List<String> choiceList = choices;
        choiceAdapter.setItemClickListener(new CarCalChoiceAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (choiceList != null) {
                    // The tapped label is parsed into an amount by the presenter. The value is
                    // written to carInfo and to the matching field, so a later car load keeps it,
                    // and then that row's payment is recomputed.
                    String insuranceTypeDes = choiceList.get(position);
                    // 保险金额
                    int insuranceAmount = ((CarCalculatorPresenter) presenter).parseAmount(insuranceTypeDes);
                    if (type == 0) {
                        // 第三者责任险金额
                        carInfo.setThirdInsuredAmount(insuranceAmount);
                        //保存第三者金额
                        thirdPartyInsureAmount = insuranceAmount;
                        ((CarCalculatePayDetailBean) insuranceDetailAdapter.getPayments().get(type)).setPayment(((CarCalculatorPresenter) presenter).calcThirdInsurance(carInfo));
                    } else if (type == 4) {
                        //玻璃险类型--国产--0;进口--1
                        if (position == 0) {
                            // Only position 0 maps to glass type 0; any other position gives 1.
                            carInfo.setGlassType(0);
                            //保存
                            glassTypeOverride = 0;
                        } else {
                            carInfo.setGlassType(1);
                            //保存
                            glassTypeOverride = 1;
                        }
                        // 玻璃险计算类型
                        ((CarCalculatePayDetailBean) insuranceDetailAdapter.getPayments().get(type)).setPayment(((CarCalculatorPresenter) presenter).calcGlassInsurance(carInfo));
                    } else if (type == 7) {
                        //划痕险金额
                        nickInsureAmount = insuranceAmount;
                        carInfo.setCarNickInsureAmount(insuranceAmount);
                        ((CarCalculatePayDetailBean) insuranceDetailAdapter.getPayments().get(type)).setPayment(((CarCalculatorPresenter) presenter).calcScratchInsurance(carInfo));
                    } else if (type == 8) {
                        //司机险金额
                        driverInsureAmount = insuranceAmount;
                        carInfo.setDriverInsureAmount(insuranceAmount);
                        ((CarCalculatePayDetailBean) insuranceDetailAdapter.getPayments().get(type)).setPayment(((CarCalculatorPresenter) presenter).calcDriverInsurance(carInfo));
                    } else if (type == 9) {
                        //乘客险金额
                        passengerInsureAmount = insuranceAmount;
                        carInfo.setPassengerInsureAmount(insuranceAmount);
                        ((CarCalculatePayDetailBean) insuranceDetailAdapter.getPayments().get(type)).setPayment(((CarCalculatorPresenter) presenter).calcPassengerInsurance(carInfo));
                    }
                    // The row caption is the chosen label. Glass rows append a fixed suffix, and
                    // other rows use the payment format string.
                    if (type == 4) {
                        ((CarCalculatePayDetailBean) insuranceDetailAdapter.getPayments().get(type)).setDetailDes(insuranceTypeDes + "玻璃");
                    } else {
                        ((CarCalculatePayDetailBean) insuranceDetailAdapter.getPayments().get(type)).setDetailDes(getString(R.string.carmodel_s_payment, insuranceTypeDes));
                    }
                    // A full refresh is needed because insurance amounts feed the package prices,
                    // the totals and the down payment.
                    refreshAllPrices();
                    dismissChoicePopup();
                }
            }
        });
        Button btnCancel = (Button) popupChoice.findViewById(R.id.carmodel_btn_cancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissChoicePopup();
            }
        });
        // Shown at the bottom of the screen. The window alpha drops to 0.6 and is restored to 1 on
        // dismiss.
        choicePopup.showAtLocation(popupChoice, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        setWindowAlpha(0.6f);
        choicePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
            }
        });
    }

    /**
     * 修改落路价对话框
     */
    private void showNakedPriceDialog() {
        // Opens a bottom dialog the width of the screen for editing the bare price.
        View parent = getLayoutInflater().inflate(R.layout.carmodel_car_calculator_naked_input, null);
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(parent);
        ViewGroup.LayoutParams layoutParams = parent.getLayoutParams();
        // The content view is forced to the full display width in pixels.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        parent.setLayoutParams(layoutParams);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(null);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setWindowAnimations(R.style.carmodel_input_car_price_pop_style);
        }
        dialog.show();
        final EditText nakedPriceInput = (EditText) parent.findViewById(R.id.carmodel_et_naked_price);
        TextView nakedPriceConfirm = (TextView) parent.findViewById(R.id.carmodel_btn_naked_price_confirm);
        //确认按钮 点击监听器
        nakedPriceConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input keeps the dialog open and changes nothing. Otherwise the integer
                // becomes the bare price and every amount is refreshed.
                String input = nakedPriceInput.getText().toString().trim();
                if (!StringUtils.isEmpty(input)) {
                    //set新的落路价到车辆信息对象中
                    carInfo.setNakedPrice(Integer.valueOf(input));
                    //刷新UI
                    refreshAllPrices();
                    dialog.dismiss();
                    //埋点
                    EventorUtils2.trackClick("luochejiaxiugai"); //落车价修改
                }
            }
        });
        // The keyboard request is delayed 10 ms so the dialog's input field is shown first.
        parent.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputManager != null) inputManager.showSoftInput(nakedPriceInput, 0);
            }
        }, 10);
        // Both detail sections are collapsed while the price is being edited.
        hideDetailViews();
    }

    private void hideDetailViews() {
        mInsuranceGv.setVisibility(View.GONE);
        mInsurancePriceRv.setVisibility(View.GONE);
        mDetailPriceRv.setVisibility(View.GONE);
        mShowInsurancePriceIv.setImageResource(R.drawable.carmodel_down_icon);
        mShowNeedPriceIv.setImageResource(R.drawable.carmodel_down_icon);
    }

    /**
     * 关闭保险选择弹层
     */
    private void dismissChoicePopup() {
        // Nulling the field makes the next showChoicePopup create a new window.
        if (choicePopup != null) {
            choicePopup.dismiss();
            choicePopup = null;
        }
    }

    /**
     * 切换全款/贷款, 收起明细布局
     */
    private void switchPayMode(int mode) {
        // Collapses any open section and animates the tab labels, growing the chosen one to 22sp
        // and shrinking the other to 16sp. It then sets the loan block and the description for the
        // mode. Mode 1 shows the loan block only when car data and the insurance adapter exist.
        if (mDetailPriceRv.getVisibility() == View.VISIBLE) {
            mDetailPriceRv.setVisibility(View.GONE);
            mShowNeedPriceIv.setImageResource(R.drawable.carmodel_down_icon);
        }
        if (mInsuranceGv.getVisibility() == View.VISIBLE) {
            mInsurancePriceRv.setVisibility(View.GONE);
            mInsuranceGv.setVisibility(View.GONE);
            mShowInsurancePriceIv.setImageResource(R.drawable.carmodel_down_icon);
        }
        if (mode == 0) {
            enlargeText(mFullPaidTv);
            shrinkText(mLoadPaidTv);
            mCarLoadInfoLl.setVisibility(View.GONE);
            if (carInfo != null) {
                mSelectCarDesTv.setText(getString(R.string.carmodel_s_full_paid));
            }

        } else if (mode == 1) {
            enlargeText(mLoadPaidTv);
            shrinkText(mFullPaidTv);
            if (carInfo == null || insuranceDetailAdapter == null) {
                mCarLoadInfoLl.setVisibility(View.GONE);
            } else {
                mCarLoadInfoLl.setVisibility(View.VISIBLE);
            }
            if (carInfo != null) {
                mSelectCarDesTv.setText(getString(R.string.carmodel_s_more_full_paid, ((CarCalculatorPresenter) presenter).formatAmount(computeLoanFullPaid())));
            }
        }
    }

    /**
     * Loan-mode comparison amount from calcLoanSavings, using the same inputs as the loan total.
     * It returns 0 until car data and the insurance adapter exist.
     */
    private int computeLoanFullPaid() {
        if (carInfo == null || insuranceDetailAdapter == null) {
            return 0;
        }
        return ((CarCalculatorPresenter) presenter).calcLoanSavings(carInfo, CarCalConst.mFirstPaidPercentTags[percentIndex], insuranceIndex, yearRate, CarCalConst.mPaymentYears[yearIndex], insuranceDetailAdapter.getPayments());
    }

    private void enlargeText(final TextView textView) {

        // getTextSize returns pixels, so the 22sp target is converted to pixels and each frame is
        // set in pixel units, keeping both ends of the animation in the same unit.
        ValueAnimator va = ValueAnimator.ofFloat(textView.getTextSize(), TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 22, getResources().getDisplayMetrics()));
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, value);
            }
        });
        va.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The color changes only when the 200 ms animation ends.
                textView.setTextColor(getResources().getColor(R.color.carmodel_color_ffffff));
            }
        });
        va.setDuration(200);
        va.start();

    }

    private void shrinkText(final TextView textView) {

        // Same as enlargeText, but animates down to 16sp and ends on the carmodel_c_40_ffffff
        // color.
        ValueAnimator va = ValueAnimator.ofFloat(textView.getTextSize(), TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, value);
            }
        });
        va.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                textView.setTextColor(getResources().getColor(R.color.carmodel_c_40_ffffff));
            }
        });
        va.setDuration(200);
        va.start();

    }

    /**
     * 背景变黑
     *
     * @param bgAlpha
     */
    private void setWindowAlpha(float bgAlpha) {
        // Sets the activity window's alpha and adds the dim-behind flag; the value is 0.6 while
        // the popup is open and 1 when it closes.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * Handles only a successful car pick. It parses the JSON extra into a CarSummary, stores the
     * id, series id and a formatted name in preferences, and shows the name. It then reloads the
     * cost data and the loan offer. The insurance choices held in fields carry over to the new
     * car.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_SELECT_CAR && data != null) {
            String carSelect = data.getStringExtra(KEY_CAR_SELECTED);
            final CarSummary carSummary = GsonProvider.getGson().fromJson(carSelect, CarSummary.class);

            carId = carSummary.getCarId();
            carSerialId = carSummary.getmSerierId();
            AutoEasyPrefs.getInstance(CarModelBundle.class).putString(CarCalculatorActivity.KEY_CAR_ID, carId);
            // The name is built from the series name, year and model name through a format string.
            String carNameSelected = getString(R.string.carmodel_s_cal_car_name, carSummary.getmSeriesName(), carSummary.getYear(), carSummary.getName());
            AutoEasyPrefs.getInstance(CarModelBundle.class).putString(CarCalculatorActivity.KEY_CAR_NAME, carNameSelected);
            AutoEasyPrefs.getInstance(CarModelBundle.class).putString(CarCalculatorActivity.KEY_CAR_SERIAL_ID, carSerialId);
            AutoEasyPrefs.getInstance(CarModelBundle.class).release();

            if (!StringUtils.isEmpty(carNameSelected)) mSelectCarTv.setText(carNameSelected);
            ((CarCalculatorPresenter) presenter).loadCalculatorInfo(KEY_CAR_INFO, carSummary.getCarId());
            ((CarCalculatorPresenter) presenter).loadLoanProduct(KEY_CASH_LOAN, carId, carSerialId);
        }
    }

    /**
     * 更新所有跟车型里的数据有关的刷新
     */
    private void refreshAllPrices() {
        // 刷新裸车价
        mNakedPriceTv.setText(((CarCalculatorPresenter) presenter).formatAmount(carInfo.getNakedPrice()));

        // 刷新最低总花费/全款参考价
        int totalAmount = computeFullPaidAmount();
        // Needs carInfo, both detail adapters, insuranceTags and insuranceTagAdapter, so it can
        // run only after fillCarInfo and setupPaymentOptions. Order: bare price, headline total,
        // fees, insurance total, package prices, insurance rows, down payment, monthly instalment.
        mFullPaidAmountTv.setText(((CarCalculatorPresenter) presenter).formatAmount(totalAmount));
        if (totalAmount > 0) {
            mPriceUnite.setVisibility(View.VISIBLE);
        } else {
            mPriceUnite.setVisibility(View.GONE);
        }

        // 刷新车辆费用
        int needPrice = ((CarCalculatorPresenter) presenter).calcVehicleTax(carInfo);
        // The fee total and its rows come from carInfo's current bare price and settings.
        mNeedPriceTv.setText(((CarCalculatorPresenter) presenter).formatAmount(needPrice));
        ((CarCalculatorPresenter) presenter).updateTaxAndFeePayments(needPaymentAdapter.getPayments(), carInfo);
        needPaymentAdapter.notifyDataSetChanged();

        // 商业保险
        int needInsurance = ((CarCalculatorPresenter) presenter).calcInsuranceByType(carInfo, insuranceIndex, insuranceDetailAdapter.getPayments());
        mInsurancePriceTv.setText(((CarCalculatorPresenter) presenter).formatAmount(needInsurance));
        // Package prices are recomputed from the current carInfo, so amounts changed in the popup
        // also show in the package grid.
        for (int i = 0; i < insuranceTags.size(); i++) {
            CarCalculatorInsuranceTagBean tagBean = insuranceTags.get(i);
            if (i == 0) {
                tagBean.setName(getString(R.string.carmodel_s_full_insurance_set));
                tagBean.setPrice(((CarCalculatorPresenter) presenter).calcInsuranceTotal(carInfo));
            } else if (i == 1) {
                tagBean.setName(getString(R.string.carmodel_s_xingjiabi_insurance_set));
                tagBean.setPrice(((CarCalculatorPresenter) presenter).calcThirdPartyAndCrewInsurance(carInfo));
            } else {
                tagBean.setName(getString(R.string.carmodel_s_jingji_insurance_set));
                tagBean.setPrice(((CarCalculatorPresenter) presenter).calcThirdPartyInsurance(carInfo));
            }
        }
        insuranceTagAdapter.notifyDataSetChanged();
        ((CarCalculatorPresenter) presenter).updatePayments(insuranceDetailAdapter.getPayments(), carInfo);
        insuranceDetailAdapter.notifyDataSetChanged();

        // 刷新首付价格
        int totalPrice = ((CarCalculatorPresenter) presenter).calcTotalCost(carInfo, CarCalConst.mFirstPaidPercentTags[percentIndex], insuranceIndex, insuranceDetailAdapter.getPayments());
        // The down payment depends on the down-payment share, the package and the insurance rows.
        mFirstPaymentTv.setText(((CarCalculatorPresenter) presenter).formatAmount(totalPrice));

        int monthlyPayment = ((CarCalculatorPresenter) presenter).calcLoanInterest(carInfo, CarCalConst.mFirstPaidPercentTags[percentIndex], yearRate, CarCalConst.mPaymentYears[yearIndex]);
        mFirstPaymentMouthlyTv.setText(((CarCalculatorPresenter) presenter).formatAmount(monthlyPayment));
    }

    /**
     * 保险选择变化后的刷新, 不重新刷新车辆费用和裸车价
     */
    private void refreshPriceSummary() {
        // Called from the package grid and the row change listener.
        int totalAmount = computeFullPaidAmount();
        mFullPaidAmountTv.setText(((CarCalculatorPresenter) presenter).formatAmount(totalAmount));
        if (totalAmount > 0) {
            mPriceUnite.setVisibility(View.VISIBLE);
        } else {
            mPriceUnite.setVisibility(View.GONE);
        }
        int insurance = ((CarCalculatorPresenter) presenter).calcInsuranceByType(carInfo, insuranceIndex, insuranceDetailAdapter.getPayments());
        mInsurancePriceTv.setText(((CarCalculatorPresenter) presenter).formatAmount(insurance));

        // 计算首付 - 保险变化后首付随之变化
        int totalPrice = ((CarCalculatorPresenter) presenter).calcTotalCost(carInfo, CarCalConst.mFirstPaidPercentTags[percentIndex], insuranceIndex, insuranceDetailAdapter.getPayments());
        mFirstPaymentTv.setText(((CarCalculatorPresenter) presenter).formatAmount(totalPrice));

        int monthlyPayment = ((CarCalculatorPresenter) presenter).calcLoanInterest(carInfo, CarCalConst.mFirstPaidPercentTags[percentIndex], yearRate, CarCalConst.mPaymentYears[yearIndex]);
        mFirstPaymentMouthlyTv.setText(((CarCalculatorPresenter) presenter).formatAmount(monthlyPayment));
    }

    /**
     * 首付比例变化的刷新, 涉及到首付款相关的都要刷新
     */
    private void refreshFirstPaymentTexts() {
        // Called from the down-payment grid. Unlike refreshPaymentTexts, it also updates the down
        // payment amount.
        int totalPrice = ((CarCalculatorPresenter) presenter).calcTotalCost(carInfo, CarCalConst.mFirstPaidPercentTags[percentIndex], insuranceIndex, insuranceDetailAdapter.getPayments());
        mFirstPaymentTv.setText(((CarCalculatorPresenter) presenter).formatAmount(totalPrice));

        int monthlyPayment = ((CarCalculatorPresenter) presenter).calcLoanInterest(carInfo, CarCalConst.mFirstPaidPercentTags[percentIndex], yearRate, CarCalConst.mPaymentYears[yearIndex]);
        mFirstPaymentMouthlyTv.setText(((CarCalculatorPresenter) presenter).formatAmount(monthlyPayment));

        int totalAmount = computeFullPaidAmount();
        mFullPaidAmountTv.setText(((CarCalculatorPresenter) presenter).formatAmount(totalAmount));
        if (payMode == 1) {
            mSelectCarDesTv.setText(getString(R.string.carmodel_s_more_full_paid, ((CarCalculatorPresenter) presenter).formatAmount(computeLoanFullPaid())));
        }
    }

    /**
     * A retry from the error state reloads cost data for the current carId only.
     */
    @Override
    public void reload(Loading.Status status) {
        ((CarCalculatorPresenter) presenter).loadCalculatorInfo(KEY_CAR_INFO, carId);
    }

    /**
     * Cleans the rate text after each edit. Each setText inside it re-enters afterTextChanged, so
     * the rules must leave text they accept unchanged.
     */
    class YearRateWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Above 10, the text goes back to the preset for the current term with the cursor at
            // the end, and a toast is shown. A lone "." is skipped here because it cannot be
            // parsed as a number.
            if (!StringUtils.isEmpty(s) && !s.toString().equals(".") && Double.parseDouble(s.toString()) > 10) {
                mYearRateTv.setText(String.valueOf(CarCalConst.mPaymentYearRates[yearIndex].replace("%", "")));
                mYearRateTv.setSelection(mYearRateTv.getText().length());
                ToastUtils.show(getString(R.string.carmodel_s_cal_load_rate));
            }

            // A lone "." becomes "0." with the cursor after the dot.
            if (s.toString().startsWith(".") && s.length() == 1) {
                mYearRateTv.setText(String.valueOf("0" + s));
                mYearRateTv.setSelection(2);
            }

            // A leading "00" loses one zero through a direct edit of the Editable; for example
            // "005" becomes "05".
            if (s.toString().startsWith("00")) {
                s.delete(0, 1);
            }
            // More than four decimals are cut to four. For "3.12345" the dot is at index 1 and the
            // length is 7, so 7 - 1 - 1 = 5 > 4, and the text becomes its first 6 characters,
            // "3.1234".
            if (s.toString().contains(".") && s.length() - 1 - s.toString().indexOf(".") > 4) { // 小数超过四位时截断
                mYearRateTv.setText(s.toString().subSequence(0, s.toString().indexOf(".") + 5));
                mYearRateTv.setSelection(s.toString().trim().length() - 1);
            }
        }
    }
}
