/*
 * Runs the ask-for-lowest-price screen for one car. The user enters a name and phone number, sees
 * a city and a list of dealers, and sends an inquiry. onCreate binds the views, prefills the form
 * and requests car info. The presenter reports every result to onRequestSuccess or onRequestFail
 * under a string tag, and those dispatch to the next step: car info, then an optional check for an
 * existing inquiry, then the default and location dealer lists. The flags noDealerSelected and
 * hasNewInquiry, set along this path, decide whether dealer lists are shown or reloaded and which
 * submit request confrim sends. The shared dealerId field holds either the dealer given in the
 * Intent or the comma-joined ids of the selected dealers.
 */
package com.ralvadex.clues.view.activity;

import carmodel.presenter.ApiUrls2;
import carmodel.presenter.ClearIconBinder;
import carmodel.presenter.EventTracker;
import carmodel.presenter.GsonProvider;
import carmodel.presenter.AppConstantsKt;
import carmodel.presenter.LoanEventTracker;
import carmodel.presenter.LoginRouter;
import carmodel.presenter.PhoneValidator;
import carmodel.presenter.PriceAskPresenter;
import carmodel.presenter.ResultObserver;
import carmodel.presenter.ImageLoader3;
import carmodel.presenter.StringDefaults;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.NestedScrollView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralvadex.clues.CluesBundle;
import com.ralvadex.clues.R;
import com.ralvadex.clues.bean.GetCarInfoBean;
import com.ralvadex.clues.bean.GetSimilarCarBean;
import com.ralvadex.clues.bean.GetVendorListBean;
import com.ralvadex.clues.bean.InquiryAddBean;
import com.ralvadex.clues.bean.PriceAskHasNew;
import com.ralvadex.carmodel.database.model.CarSummary;
import com.ralvadex.clues.common.BaseCluesActivity;
import com.ralvadex.clues.common.BasePresenter;
import com.ralvadex.clues.common.PriceAskIntents;
import com.ralvadex.clues.listener.AppBarStateChangeListener;
import com.ralvadex.clues.model.CluesModel;
import com.ralvadex.clues.view.dialog.AskPriceSuccessDialog;
import com.ralvadex.clues.widget.AskPriceDealerContent;
import com.ralvadex.clues.widget.SimilarCarView;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.locate.model.CommonCityBean;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.tools.AutoEasyPrefs;
import com.ralvadex.libcommon.webview.WebViewLauncher;
import com.ralvadex.libcommon.widgets.dialog.DialogButton;
import com.ralvadex.libcommon.widgets.dialog.DialogFactory;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.loading.LoadingDialogs;
import com.sudi.route.annotation.ActivityRouter;
import com.sudi.route.annotation.IntentParam;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

@ActivityRouter(
   path = "xuanche.askprice",
   desc = "询价页面"
)
public class PriceAskActivity extends BaseCluesActivity implements Loading.OnReloadListener {
   /**
    * Being a compile-time constant lets this tag appear as a case label in both request callbacks.
    */
   public static final String simiarCarTag = "TAG_GET_SIMILAR_CAR";
   /**
    * These tag values must equal the string literals used in the switch statements of
    * onRequestSuccess and onRequestFail, or results for that tag fall through unhandled.
    */
   private final String TAG_GET_CAR_INFO = "TAG_GET_CAR_INFO";
   private final String tagDefaultVendorList = "S_TAG_GET_DEFAULT_VENDOR_LIST";
   private final String tagLocationVendorList = "S_TAG_GET_LOCATION_VENDOR_LIST";
   private final String tagInquiryAdd = "TAG_INQUIRY_ADD";
   private final String tagPriceAskHasNew = "TAG_PRICE_ASK_HAS_NEW";
   private final String tagPriceAskNewAdd = "TAG_PRICE_ASK_NEW_ADD";
   /**
    * keyCity has the same text as the literal "KEY_CITY" used by goSelectCity. keyCar is both
    * passed to the car picker and read back from its result Intent.
    */
   private final String keyCity = "KEY_CITY";
   private final String keyCar = "KEY_CAR";
   private final int clueTypeFirst = 1;
   private final int clueTypeSecond = 2;
   @BindView(2131492988)
   ImageView ivNameClose;
   @BindView(2131492989)
   ImageView ivPhoneClose;
   @BindView(2131492975)
   ImageView mImageviewCarIamge;
   @BindView(2131492971)
   EditText mEdittextName;
   @BindView(2131492970)
   EditText mEdittextMobile;
   @BindView(2131493020)
   TextView mTextviewCarName;
   @BindView(2131493021)
   TextView mTextviewCity;
   @BindView(2131493028)
   TextView mTextviewConfrim;
   @BindView(2131492996)
   LinearLayout mLlCarItem;
   @BindView(2131492997)
   LinearLayout mLlCityItem;
   @BindView(2131492960)
   AppBarLayout appbarAskprice;
   @BindView(2131493029)
   TextView mTextviewConfrimTip;
   @BindView(2131493011)
   SimilarCarView mSimilarCarView;
   private Unbinder unbinder;
   @BindView(2131493005)
   FrameLayout mLoadingViewGroup;
   /**
    * These fields are package-visible because the ParamInjector in this package assigns them from
    * the Intent extras.
    */
   @IntentParam(
      key = "serialId"
   )
   String serialId;
   @IntentParam(
      key = "carId"
   )
   String carId;
   @IntentParam(
      key = "dealerId"
   )
   String dealerId;
   @IntentParam(
      key = "ctitle"
   )
   String carTitle;
   @IntentParam(
      key = "ptitle"
   )
   String priceTitle;
   @IntentParam(
      key = "crgn"
   )
   String region;
   @IntentParam(
      key = "cityId"
   )
   String cityId;
   @BindView(2131493000)
   NestedScrollView mEmptyView;
   /**
    * Holds the last phone number prefilled or submitted. The submit methods overwrite it from the
    * text field before each request.
    */
   String mobileNumber;
   @IntentParam(
      key = "clueType"
   )
   int clueType;
   String customerName = "";
   /**
    * Filled only when the existing-inquiry check returns a non-empty id. submitNewInquiry sends it
    * in place of dealer ids.
    */
   String crdId = "";
   /**
    * Becomes true when the Intent carries a dealerId. In that mode the city row is hidden, dealer
    * lists are never requested, and the Intent's dealerId is submitted as is.
    */
   private boolean noDealerSelected = false;
   /**
    * True once the existing-inquiry check returns an id. From then on, confrim calls
    * submitNewInquiry, and car or city changes no longer reload dealer lists.
    */
   boolean hasNewInquiry = false;
   @BindView(2131492962)
   AskPriceDealerContent mAskPriceDealerContent;
   @BindView(2131492981)
   View mItemLine;
   private Loading loadingView;
   private String serialName = "";
   /**
    * Stays null until the default dealer list arrives. The submit click event reports pfromId "1"
    * while it is null and "2" after.
    */
   private List<GetVendorListBean> dealerList;
   /**
    * Set only in the dismiss listeners of the success dialogs, just before finish, so finish does
    * not record a cancelled inquiry.
    */
   private boolean inquirySubmitted = false;
   private InputMethodManager inputMethodManager;
   @BindView(2131492967)
   TextView mTvDealerEmptyTip;

   @Override
   public BasePresenter createPresenter() {
      return this.createPresenter35();
   }

   @Override
   public Object getPresenter() {
      return this.createPresenter35();
   }

   /**
    * Sets no dealerId, cityId or clueType. After injection clueType therefore stays 0, and because
    * 1 != 0, showCarInfo goes on to the existing-inquiry check.
    */
   public static Intent buildIntent(Context context, String serialId, String carId, String carTitle, String priceTitle, String region) {
      Intent intent = new Intent(context, PriceAskActivity.class);
      intent.putExtra("serialId", serialId);
      intent.putExtra("carId", carId);
      intent.putExtra("ctitle", carTitle);
      intent.putExtra("ptitle", priceTitle);
      intent.putExtra("crgn", region);
      return intent;
   }

   /**
    * A non-empty dealerId here makes initViews switch the screen to the single-dealer mode
    * described at noDealerSelected.
    */
   public static Intent buildIntent(Context context, String serialId, String carId, String dealerId, String carTitle, String priceTitle, String region) {
      Intent intent = new Intent(context, PriceAskActivity.class);
      intent.putExtra("serialId", serialId);
      intent.putExtra("carId", carId);
      intent.putExtra("dealerId", dealerId);
      intent.putExtra("ctitle", carTitle);
      intent.putExtra("ptitle", priceTitle);
      intent.putExtra("crgn", region);
      return intent;
   }

   public PriceAskPresenter createPresenter35() {
      return new PriceAskPresenter(this);
   }

   @Override
   protected void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // ButterKnife.bind must run after setContentView and before initViews and loadInitialData,
      // because both use the bound views.
      this.setContentView(R.layout.clues_activity_price_ask);
      this.unbinder = ButterKnife.bind(this);
      // At this point serialId and carId still hold the values from the Intent. showCarInfo may
      // replace them later.
      LoanEventTracker.trackCarView(this.serialId, this.carId);
      this.initViews();
      this.loadInitialData();
      this.appbarAskprice.getTotalScrollRange();
      // The listener only logs the app bar state and changes nothing on screen.
      this.appbarAskprice.addOnOffsetChangedListener(new AppBarStateChangeListener() {
         @Override
         public void onStateChanged(AppBarLayout appBarLayout, AppBarStateChangeListener.State state) {
            if(state == AppBarStateChangeListener.State.EXPANDED) {
               Log.e("df===", "顶部已展开:");
            } else if(state == AppBarStateChangeListener.State.COLLAPSED) {
               Log.e("df===", "顶部已折叠:");
            } else {
               Log.e("df===", "中间状态:");
            }

         }
      });
   }

   private void initViews() {
      ClearIconBinder.bind(this.mEdittextName, this.mEdittextMobile, this.ivNameClose, this.ivPhoneClose);
      SpannableString tipText = new SpannableString(this.getString(R.string.clues_s_price_ask_tip));
      // Only characters 12 to 19 of the tip string
      // are underlined and clickable, so the string resource must be at least 20 characters long.
      tipText.setSpan(new ClickableSpan() {
         @Override
         public void updateDrawState(TextPaint paint) {
            super.updateDrawState(paint);
            paint.setUnderlineText(true);
            paint.setColor(PriceAskActivity.this.getResources().getColor(R.color.clues_c_A7A7A7));
         }

         @Override
         public void onClick(View view) {
            WebViewLauncher.open(PriceAskActivity.this, ApiUrls2.StatementUrls.STATEMENT_URL);
         }
      }, 12, 20, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
      this.mTextviewConfrimTip.setText(tipText);
      // LinkMovementMethod is what delivers taps to the ClickableSpan. Without it, the underlined
      // part would not open the statement page.
      this.mTextviewConfrimTip.setMovementMethod(LinkMovementMethod.getInstance());
      // With a dealer fixed by the Intent there is no city choice. Scroll flags 0 keep the car row
      // from scrolling away with the app bar.
      if(!StringUtils.isEmpty(this.dealerId)) {
         this.noDealerSelected = true;
         this.mLlCityItem.setVisibility(View.GONE);
         this.mItemLine.setVisibility(View.GONE);
         AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams)this.mLlCarItem.getLayoutParams();
         layoutParams.setScrollFlags(0);
      }

      // loadingView must exist before loadInitialData, which calls show on it.
      this.loadingView = Loading.create(this, this.mLoadingViewGroup);
      this.loadingView.setReloadListener(this);
   }

   private void loadInitialData() {
      if(this.presenter != null) {
         ((PriceAskPresenter)this.presenter).loadLowPriceInfo();
      }

      // The saved phone number takes precedence. The logged-in user's number is used only when
      // nothing was saved, and if both are empty the field stays blank.
      String savedValue = AutoEasyPrefs.getInstance(CluesBundle.class).getStringOrEmpty("CAR_MODEL_CAR_PARAMS_MOBILE");
      String userValue;
      if(!StringUtils.isEmpty(savedValue)) {
         this.mEdittextMobile.setText(savedValue);
         this.mobileNumber = savedValue;
      } else if(LoginRouter.isLoggedIn()) {
         userValue = LoginRouter.getMobileNum();
         if(!StringUtils.isEmpty(userValue)) {
            this.mEdittextMobile.setText(userValue);
            this.mobileNumber = userValue;
         }
      }

      // The name follows the same order: the saved value, then the logged-in user's title.
      savedValue = AutoEasyPrefs.getInstance(CluesBundle.class).getStringOrEmpty("CAR_MODEL_CAR_PARAMS_CALL");
      if(!StringUtils.isEmpty(savedValue)) {
         this.mEdittextName.setText(savedValue);
         this.customerName = savedValue;
      } else if(LoginRouter.isLoggedIn()) {
         userValue = LoginRouter.getUserTitle();
         if(!StringUtils.isEmpty(userValue)) {
            this.mEdittextName.setText(userValue);
            this.customerName = userValue;
         }
      }

      // cityId is always replaced by the primary value here, so any cityId from the Intent is
      // discarded. The shown city name comes separately from the "cityname" preference, with a
      // default name.
      this.cityId = AppConstantsKt.getPrimaryValue();
      savedValue = AutoEasyPrefs.getDefaultInstance().getString("cityname", "北京");
      this.mTextviewCity.setText(savedValue);
      // The loading view stays in START until a car info, dealer list or existing-inquiry result
      // moves it to SUCCESS or ERROR.
      this.loadingView.show(Loading.Status.START);
      ((PriceAskPresenter)this.presenter).loadCarInfo("TAG_GET_CAR_INFO", this.serialId, this.carId);
   }

   @Override
   public void onRequestStart(String tag) {
   }

   @Override
   public void onRequestSuccess(String requestTag, Object data) {
      // Tags are matched as plain strings, so a tag with no case here is silently ignored.
      switch (requestTag) {
         case "TAG_PRICE_ASK_HAS_NEW":
            handleHasNewResult((PriceAskHasNew) data);
            break;
         case "TAG_GET_CAR_INFO":
            showCarInfo((GetCarInfoBean) data);
            break;
         case "S_TAG_GET_DEFAULT_VENDOR_LIST":
            // A null or non-List result goes down the same path as an empty list: the dealer
            // section is hidden and similar cars are requested.
            if (data != null && data instanceof List) {
               showDealers((List) data);
            } else {
               showDealers(null);
            }
            break;
         case "S_TAG_GET_LOCATION_VENDOR_LIST":
            if (data != null && data instanceof List) {
               showLocationDealers((List) data);
            } else {
               showLocationDealers(null);
            }
            break;
         case simiarCarTag:
            showSimilarCars((GetSimilarCarBean) data);
            break;
         case "TAG_INQUIRY_ADD":
            LoadingDialogs.dismiss(this);
            InquiryAddBean bean = (InquiryAddBean) data;
            // The similar-car dialog is used only when the server reports hasInquired 1 with
            // exactly 6 similar cars. For example, 5 cars falls back to the plain success dialog.
            if (bean != null && bean.getHasInquired() == 1 && bean.getSimilarCars() != null
                  && bean.getSimilarCars().size() == 6) {
               AskPriceSuccessDialog askDialog = new AskPriceSuccessDialog(this);
               askDialog.setData(bean.getSimilarCars(), this.serialName, this.serialId);
               askDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                  @Override
                  public void onDismiss(DialogInterface dialog) {
                     // The flag must be set before finish, because finish reads it to decide
                     // whether to record a cancellation.
                     PriceAskActivity.this.inquirySubmitted = true;
                     PriceAskActivity.this.finish();
                  }
               });
               askDialog.show();
            } else {
               Dialog inquiryDialog = DialogFactory.newSelectDialogBuilder().setTitle("询价成功").setMessage("请等待经销商答复").setButtons(new DialogButton() {
                  @Override
                  public String text() {
                     return "知道了";
                  }
               }).create(this);
               inquiryDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                  @Override
                  public void onDismiss(DialogInterface dialog) {
                     PriceAskActivity.this.inquirySubmitted = true;
                     PriceAskActivity.this.finish();
                  }
               });
               // With cancel disabled, back press and outside taps do not dismiss the dialog, so
               // the user has to press its button.
               inquiryDialog.setCancelable(false);
               inquiryDialog.show();
            }
            break;
         case "TAG_PRICE_ASK_NEW_ADD":
            LoadingDialogs.dismiss(this);
            Dialog inquiryDialog = DialogFactory.newSelectDialogBuilder().setTitle("询价成功").setMessage("请等待经销商答复").setButtons(new DialogButton() {
               @Override
               public String text() {
                  return "知道了";
               }
            }).create(this);
            inquiryDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
               @Override
               public void onDismiss(DialogInterface dialog) {
                  PriceAskActivity.this.inquirySubmitted = true;
                  PriceAskActivity.this.finish();
               }
            });
            inquiryDialog.setCancelable(false);
            inquiryDialog.show();
            break;
      }

   }

   @Override
   public void onRequestFail(String tag, Throwable error) {
      // Tags without a case, such as the location dealer list, leave the screen unchanged on
      // failure.
      switch (tag) {
         case "TAG_PRICE_ASK_HAS_NEW":
            // A failed existing-inquiry check is treated like "no existing inquiry" and falls
            // through to loading dealer lists.
            requestVendorList();
            break;
         case "TAG_PRICE_ASK_NEW_ADD":
            LoadingDialogs.dismiss(this);
            ToastUtils.show(error.getMessage());
            break;
         case "TAG_INQUIRY_ADD":
            LoadingDialogs.dismiss(this);
            ToastUtils.show(error.getMessage());
            break;
         case "S_TAG_GET_DEFAULT_VENDOR_LIST":
            this.loadingView.show(Loading.Status.ERROR, "网络加载失败", "重试");
            break;
         case "TAG_GET_CAR_INFO":
            this.loadingView.show(Loading.Status.ERROR, "网络加载失败", "重试");
            break;
         case simiarCarTag:
            this.mEmptyView.setVisibility(View.VISIBLE);
            this.mSimilarCarView.setVisibility(View.GONE);
            break;
      }

   }

   private void showDealers(List<GetVendorListBean> list) {
      this.loadingView.show(Loading.Status.SUCCESS);
      // Clearing dealerId makes buildDealerIds rebuild it from the widget's current selection at
      // submit time.
      this.dealerId = "";
      this.dealerList = list;
      if(list != null && list.size() != 0) {
         this.mTvDealerEmptyTip.setVisibility(View.GONE);
         this.mSimilarCarView.setVisibility(View.GONE);
         this.mTextviewConfrim.setBackgroundResource(R.drawable.clues_skin_d_red_rounded_44dp);
         TextView confirmView = this.mTextviewConfrim;
         Resources resources = this.getResources();
         confirmView.setTextColor(resources.getColor(R.color.clues_c_FFFFFF));
         this.mTextviewConfrim.setClickable(true);
         this.mEmptyView.setVisibility(View.GONE);
         this.mAskPriceDealerContent.setVisibility(View.VISIBLE);
         // Selection flags and the optional tip row must be added to the list before the widget
         // receives it.
         this.markDealerSelection(list);
         this.mAskPriceDealerContent.setDefaultDealers(list);
      } else {
         // With no dealers, the confirm button is greyed and made unclickable, and similar cars
         // are offered instead.
         this.mTvDealerEmptyTip.setVisibility(View.VISIBLE);
         this.mAskPriceDealerContent.setVisibility(View.GONE);
         this.requestSimilarCars();
         this.mTextviewConfrim.setBackgroundResource(R.drawable.clues_skin_d_f8f8f8_rounded_44dp);
         TextView disabledConfirmView = this.mTextviewConfrim;
         Resources disabledResources = this.getResources();
         disabledConfirmView.setTextColor(disabledResources.getColor(R.color.clues_c_CCCCCC));
         this.mTextviewConfrim.setClickable(false);
      }
   }

   private void showLocationDealers(List<GetVendorListBean> list) {
      // Unlike showDealers, this leaves the loading view and confirm button alone. A null list
      // skips marking and is passed to the widget as null.
      this.dealerId = "";
      this.markDealerSelection(list);
      this.mAskPriceDealerContent.setLocationDealers(list);
   }

   private void showSimilarCars(GetSimilarCarBean similarCarBean) {
      // A null bean, a null list or an empty list all show the empty view instead of the car grid.
      if(similarCarBean != null && similarCarBean.getList() != null && similarCarBean.getList().size() != 0) {
         this.mSimilarCarView.setVisibility(View.VISIBLE);
         this.mSimilarCarView.bindCars(similarCarBean.getList(), "询底价");
         this.mSimilarCarView.setListener(new SimilarCarView.OnCarClickListener() {
            @Override
            public void onCarClick(InquiryAddBean.SimilarCarsBean carBean) {
               if(carBean != null) {
                  String carId = carBean.getCsId();
                  if(carId != null) {
                     // Opens a fresh price-ask screen for the tapped car and closes this one.
                     // inquirySubmitted is still false, so finish records a cancellation for a
                     // logged-in user.
                     PriceAskActivity.this.startActivity(PriceAskIntents.createPriceAskIntent(PriceAskActivity.this, carId, "", "xundijia", "xunjiaweinituijian", ""));
                     PriceAskActivity.this.finish();
                  }
               }
            }
         });
      } else {
         this.mEmptyView.setVisibility(View.VISIBLE);
         this.mSimilarCarView.setVisibility(View.GONE);
      }

   }

   private void showCarInfo(GetCarInfoBean carInfo) {
      if(carInfo == null) {
         this.loadingView.show(Loading.Status.ERROR, "网络加载失败", "重试");
      } else {
         // Names and ids are updated only when both serial and car are present. For example,
         // serial "S", car "N" and year value Y give "S N Y款".
         if(carInfo.getSerial() != null && carInfo.getCar() != null) {
            this.serialName = carInfo.getSerial().getSerialName();
            String carName = carInfo.getSerial().getSerialName() + " " + carInfo.getCar().getName() + " " + carInfo.getCar().getYear() + "款";
            this.mTextviewCarName.setText(carName);
            this.serialId = String.valueOf(carInfo.getSerial().getSerialId());
            this.carId = String.valueOf(carInfo.getCar().getCarId());
         }

         if(carInfo.getSerial() != null) {
            // Only the serial is null-checked here. The "_{0}" placeholder in the picture URL is
            // replaced by "_4".
            ImageLoader3.load(carInfo.getSerial().getPicture().replace("_{0}", "_4")).into(mImageviewCarIamge);
         }

         // The widget receives the cityId and carId as updated above.
         this.mAskPriceDealerContent.setData(this.cityId, this.carId, this.serialName, this.serialId);
         // There are three outcomes. With a dealer from the Intent, or with clueType 1, the screen
         // shows at once without dealer lists. Any other clueType first checks for an existing
         // inquiry.
         if(this.noDealerSelected) {
            this.loadingView.show(Loading.Status.SUCCESS);
         } else if(1 != this.clueType) {
            this.requestHasNew();
         } else {
            this.loadingView.show(Loading.Status.SUCCESS);
         }
      }

   }

   private void requestSimilarCars() {
      ((PriceAskPresenter)this.presenter).loadSimilarCar(simiarCarTag, this.serialId);
   }

   private void handleHasNewResult(PriceAskHasNew hasNew) {
      // A null result or an empty crdId leads to the dealer lists. A non-empty crdId switches the
      // screen to existing-inquiry mode, with no dealer lists loaded.
      if(hasNew == null) {
         this.requestVendorList();
      } else {
         String newCrdId = hasNew.getCrdId();
         if(StringUtils.isEmpty(newCrdId)) {
            EventTracker.trackViewPtitleRefType("yipaixunjiaye", this.serialId, "car_model");
            this.requestVendorList();
         } else {
            EventTracker.trackViewPtitleRefType("yichehuixunjiaye", this.serialId, "car_model");
            this.loadingView.show(Loading.Status.SUCCESS);
            this.hasNewInquiry = true;
            this.crdId = newCrdId;
            this.mItemLine.setVisibility(View.GONE);
            AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams)this.mLlCarItem.getLayoutParams();
            layoutParams.setScrollFlags(0);
         }
      }

   }

   /**
    * Sends the primary city value, not the cityId field, which the user may have changed with the
    * city picker.
    */
   private void requestHasNew() {
      ((PriceAskPresenter)this.presenter).loadPriceAskHasNew("TAG_PRICE_ASK_HAS_NEW", AppConstantsKt.getPrimaryValue(), this.serialId);
   }

   /**
    * Issues two independent requests that differ only in the last argument and the tag. Their
    * results arrive separately as default and location lists, in either order.
    */
   private void requestVendorList() {
      ((PriceAskPresenter)this.presenter).loadVendorListByLocation("S_TAG_GET_DEFAULT_VENDOR_LIST", this.cityId, this.carId, 0);
      ((PriceAskPresenter)this.presenter).loadVendorListByLocation("S_TAG_GET_LOCATION_VENDOR_LIST", this.cityId, this.carId, 1);
   }

   @OnClick({2131492974})
   public void close() {
      this.finish();
   }

   @OnClick({2131492996})
   public void goSelectCar() {
      (new EventTracker.Builder()).setRefId(StringDefaults.orEmpty(this.serialId)).setTitle("qiehuanchekuan").setType(Eventor.Type.CLICK).build().send();
      // Without a serialId the picker is not opened. A null Observable also does nothing.
      if(!StringUtils.isEmpty(this.serialId)) {
         Observable<Intent> resultObservable = LoginRouter.openSelectCarBySerialId(this, this.serialId, "询底价", this.keyCar, "5", "1");
         if(resultObservable != null) {
            resultObservable.subscribe(new ResultObserver() {
               @Override
               public void handleSuccess(Object result) {
                  onCarSelected((Intent) result);
               }

               public void onCarSelected(Intent data) {
                  // The picker returns the chosen car as JSON under keyCar. A missing extra or a
                  // null parse leaves the screen unchanged.
                  String carJson = data.getStringExtra(PriceAskActivity.this.keyCar);
                  if(carJson != null) {
                     CarSummary summary = GsonProvider.getGson().fromJson(carJson, CarSummary.class);
                     if(summary != null) {
                        String seriesName;
                        // An empty series name from the picker falls back to the name loaded with
                        // the car info.
                        if(StringUtils.isEmpty(summary.getmSeriesName())) {
                           seriesName = PriceAskActivity.this.serialName;
                        } else {
                           seriesName = summary.getmSeriesName();
                        }

                        String carName = seriesName + " " + summary.getName() + " " + summary.getYear() + "款";
                        PriceAskActivity.this.mTextviewCarName.setText(carName);
                        // serialId and the image change only when the summary has a serial, but
                        // carId is always replaced.
                        if(summary.serial != null) {
                           String carImg = summary.getCarImg();
                           if(carImg != null) {
                              ImageLoader3.load(carImg.replace("_{0}", "_4")).into(PriceAskActivity.this.mImageviewCarIamge);
                           }

                           PriceAskActivity.this.serialId = summary.getmSerierId();
                        }

                        PriceAskActivity.this.carId = summary.getCarId();
                        // Dealer lists are reloaded only in the normal mode. In single-dealer or
                        // existing-inquiry mode, no lists are shown.
                        if(!PriceAskActivity.this.noDealerSelected && !PriceAskActivity.this.hasNewInquiry) {
                           PriceAskActivity.this.requestVendorList();
                        }
                     }
                  }

               }

               @Override
               public void handleError(Throwable error) {
               }
            });
         }
      }

   }

   @OnClick({2131492997})
   public void goSelectCity() {
      (new EventTracker.Builder()).setRefId(StringDefaults.orEmpty(this.serialId)).setTitle("chengshiqiehuan").setType(Eventor.Type.CLICK).build().send();
      // The city picker returns its choice as JSON under "KEY_CITY". Picker errors are ignored.
      Observable<Intent> resultObservable = LoginRouter.openCityDefault(this, "询底价", "KEY_CITY");
      if(resultObservable != null) {
         resultObservable.subscribe(new ResultObserver() {
            @Override
            public void handleSuccess(Object result) {
               onCitySelected((Intent) result);
            }

            public void onCitySelected(Intent data) {
               String cityJson = data.getStringExtra("KEY_CITY");
               if(cityJson != null) {
                  CommonCityBean city = GsonProvider.getGson().fromJson(cityJson, CommonCityBean.class);
                  if(city != null) {
                     // A null short name or city id is replaced with an empty string before use,
                     // so an empty cityId can reach the dealer list requests.
                     if(city.shortName == null) {
                        city.shortName = "";
                     }

                     PriceAskActivity.this.mTextviewCity.setText(city.shortName);
                     if(city.cityId == null) {
                        city.cityId = "";
                     }

                     PriceAskActivity.this.cityId = city.cityId;
                     if(!PriceAskActivity.this.noDealerSelected && !PriceAskActivity.this.hasNewInquiry) {
                        PriceAskActivity.this.requestVendorList();
                     }
                  }
               }

            }

            @Override
            public void handleError(Throwable error) {
            }
         });
      }

   }

   @OnClick({2131492971})
   public void onNameClick() {
      EventTracker.trackClickWithRefId("xingmingkuang", this.serialId);
   }

   @OnClick({2131492970})
   public void onPhoneClick() {
      EventTracker.trackClickWithRefId("shoujihao", this.serialId);
   }

   @OnClick({2131493028})
   public void confrim() {
      // The choice is made by the flag set in handleHasNewResult, not by what is on screen.
      if(this.hasNewInquiry) {
         this.submitNewInquiry();
      } else {
         this.submitInquiry();
      }

   }

   /**
    * Checks run in this order: phone present, then phone format, then name. A valid phone is saved
    * to preferences even when the name check then fails.
    */
   private void submitNewInquiry() {
      String mobile = this.mEdittextMobile.getText().toString().trim();
      PriceAskPresenter priceAskPresenter;
      if(StringUtils.isEmpty(mobile)) {
         ToastUtils.show("请填写手机号");
      } else if(!PhoneValidator.isValidPhone(mobile)) {
         ToastUtils.show("请输入正确的手机号");
      } else {
         this.mobileNumber = mobile;
         AutoEasyPrefs prefs = AutoEasyPrefs.getInstance(CluesBundle.class);
         prefs.putString("CAR_MODEL_CAR_PARAMS_MOBILE", this.mobileNumber);
         prefs.release();
         String name = this.mEdittextName.getText().toString().trim();
         if(StringUtils.isEmpty(name)) {
            ToastUtils.show("请填写姓名");
         } else {
            this.customerName = name;
            prefs.putString("CAR_MODEL_CAR_PARAMS_CALL", this.customerName);
            prefs.release();
            Eventor.Type clickType = Eventor.Type.CLICK;
            String pfromId;
            // pfromId distinguishes whether a default dealer list has arrived ("2") or not ("1").
            if(this.dealerList == null) {
               pfromId = "1";
            } else {
               pfromId = "2";
            }

            (new EventTracker.Builder()).setRefId(StringDefaults.orEmpty(this.serialId)).setTitle("lijixunjia").setPfromId(pfromId).setType(clickType).build().send();
            LoadingDialogs.show(this, "");
            priceAskPresenter = (PriceAskPresenter)this.presenter;
            String tag = "TAG_PRICE_ASK_NEW_ADD";
            String requestCityId = this.cityId;
            String requestCarId = this.carId;
            String requestSerialId = this.serialId;
            String requestName = this.customerName;
            String requestMobile = this.mobileNumber;
            // This path sends the existing inquiry's crdId and the user id instead of dealer ids
            // and clueType.
            String requestCrdId = this.crdId;
            String requestCarTitle = StringDefaults.orEmpty(this.carTitle);
            String requestPriceTitle = StringDefaults.orEmpty(this.priceTitle);
            String requestRegion = StringDefaults.orEmpty(this.region);
            String prePage = StringDefaults.orEmpty(Eventor.getPrePage());
            String userId = "" + LoginRouter.getUserId();
            priceAskPresenter.submitPriceAsk(tag, requestCityId, requestCarId, requestSerialId, requestName, requestMobile, requestCrdId, requestCarTitle, requestPriceTitle, requestRegion, prePage, userId);
         }
      }
   }

   /**
    * Has the same phone and name checks as submitNewInquiry, then requires at least one dealer id
    * before sending.
    */
   private void submitInquiry() {
      String mobile = this.mEdittextMobile.getText().toString().trim();
      PriceAskPresenter priceAskPresenter;
      if(StringUtils.isEmpty(mobile)) {
         ToastUtils.show("请填写手机号");
      } else if(!PhoneValidator.isValidPhone(mobile)) {
         ToastUtils.show("请输入正确的手机号");
      } else {
         this.mobileNumber = mobile;
         AutoEasyPrefs prefs = AutoEasyPrefs.getInstance(CluesBundle.class);
         prefs.putString("CAR_MODEL_CAR_PARAMS_MOBILE", this.mobileNumber);
         prefs.release();
         String name = this.mEdittextName.getText().toString().trim();
         if(StringUtils.isEmpty(name)) {
            ToastUtils.show("请填写姓名");
         } else {
            this.customerName = name;
            prefs.putString("CAR_MODEL_CAR_PARAMS_CALL", this.customerName);
            prefs.release();
            // In single-dealer mode, the Intent's dealerId is kept. Otherwise it is rebuilt from
            // the widget's selection.
            if(!this.noDealerSelected) {
               this.buildDealerIds();
            }

            // With no dealers selected, a toast is shown and no request is sent.
            if(StringUtils.isEmpty(this.dealerId)) {
               ToastUtils.show("请至少选择1家经销商");
            } else {
               Eventor.Type clickType = Eventor.Type.CLICK;
               String pfromId;
               if(this.dealerList == null) {
                  pfromId = "1";
               } else {
                  pfromId = "2";
               }

               (new EventTracker.Builder()).setRefId(StringDefaults.orEmpty(this.serialId)).setTitle("lijixunjia").setPfromId(pfromId).setType(clickType).build().send();
               LoadingDialogs.show(this, "");
               priceAskPresenter = (PriceAskPresenter)this.presenter;
               int requestClueType = this.clueType;
               String requestCarId = this.carId;
               String requestSerialId = this.serialId;
               String requestCityId = this.cityId;
               String requestName = this.customerName;
               String requestMobile = this.mobileNumber;
               String requestDealerIds = this.dealerId;
               String requestCarTitle = StringDefaults.orEmpty(this.carTitle);
               String requestPriceTitle = StringDefaults.orEmpty(this.priceTitle);
               String requestRegion = StringDefaults.orEmpty(this.region);
               String prePage = StringDefaults.orEmpty(Eventor.getPrePage());
               priceAskPresenter.submitInquiryNew("TAG_INQUIRY_ADD", requestClueType, requestCarId, requestSerialId, requestCityId, requestName, requestMobile, requestDealerIds, requestCarTitle, requestPriceTitle, requestRegion, prePage);
            }
         }
      }
   }

   // Joins the ids of the selected dealers into a comma-separated list.
   private void buildDealerIds() {
      // Starts from an empty dealerId on every call, so only the current selection is joined.
      this.dealerId = "";
      for(GetVendorListBean dealer : this.getSelectedDealers()) {
         // The first id is taken as is and later ids are appended after a comma. For example,
         // selected ids 12 and 34 yield "12", then "12,34".
         this.dealerId = "".equals(this.dealerId) ? "" + dealer.getId() : this.dealerId + "," + dealer.getId();
      }

   }

   private List<GetVendorListBean> getSelectedDealers() {
      // When the widget is absent, an empty list is returned, which leaves dealerId empty.
      return this.mAskPriceDealerContent != null ? this.mAskPriceDealerContent.getDealerSelect() : new ArrayList<>();
   }

   @Override
   protected void onDestroy() {
      super.onDestroy();
      this.unbinder.unbind();
   }

   @Override
   protected void onPause() {
      super.onPause();
      // The input manager is fetched once and reused on later pauses.
      if(this.inputMethodManager == null) {
         this.inputMethodManager = (InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE);
      }

      // peekDecorView returns null when the window has no decor yet, in which case there is no
      // keyboard to hide.
      View decorView = this.getWindow().peekDecorView();
      if(decorView != null) {
         this.inputMethodManager.hideSoftInputFromWindow(decorView.getWindowToken(), 0);
      }

   }

   private void markDealerSelection(List<GetVendorListBean> list) {
      if(list == null) {
         return;
      }

      // Counts outside 1..5 fall back to 3, and the result is then capped at the list size. For
      // example, a count of 7 with 2 dealers becomes 3, then 2.
      int selectCount = ((PriceAskPresenter)this.presenter).getLowPriceCount();
      if(selectCount > 5 || selectCount < 1) {
         selectCount = 3;
      }

      selectCount = Math.min(list.size(), selectCount);
      // isLocalCity picks local-only selection. Local means the primary city value, not the
      // picked cityId.
      boolean selectLocalOnly = ((PriceAskPresenter)this.presenter).isLocalCity();
      boolean showTip = ((PriceAskPresenter)this.presenter).getTips();
      String localCityId = AppConstantsKt.getPrimaryValue();
      if(selectLocalOnly) {
         this.selectLocalDealers(list, selectCount, localCityId);
      } else {
         this.selectTopDealers(list, selectCount);
      }

      // The tip row is inserted only after selection, because the insertion shifts later indexes
      // that the selection loops rely on.
      if(showTip) {
         this.markTipDealer(list, localCityId);
      }

   }

   // Inserts a tip row before the first dealer that is not in the given city.
   private void markTipDealer(List<GetVendorListBean> list, String localCityId) {
      for(int index = 0; index < list.size(); ++index) {
         // The city id is compared as a string, ignoring case. For cids [1, 1, 2] with local id
         // "1", the tip goes in at index 2. If every dealer is local, nothing is inserted.
         if(!("" + list.get(index).getCid()).equalsIgnoreCase(localCityId)) {
            GetVendorListBean tipBean = new GetVendorListBean();
            tipBean.isTip = true;
            list.add(index, tipBean);
            break;
         }
      }

   }

   private void selectTopDealers(List<GetVendorListBean> list, int selectCount) {
      // Marks the first selectCount dealers. Flags that are already set are never cleared.
      for(int index = 0; index < list.size(); ++index) {
         GetVendorListBean dealer = list.get(index);
         if(index < selectCount) {
            dealer.isSelect = true;
         }
      }

   }

   // Preselects dealers of the given city among the first selectCount entries.
   private void selectLocalDealers(List<GetVendorListBean> list, int selectCount, String localCityId) {
      for(int index = 0; index < list.size(); ++index) {
         GetVendorListBean dealer = list.get(index);
         // Both conditions must hold, so fewer than selectCount dealers may be selected. For
         // example, with a count of 3 and cids [2, 1, 1, 1] and local id "1", only indexes 1 and 2
         // are selected.
         if(("" + dealer.getCid()).equalsIgnoreCase(localCityId) && index < selectCount) {
            dealer.isSelect = true;
         }
      }

   }

   @Override
   public void reload(Loading.Status status) {
      // A retry repeats the whole startup load, including the form prefill and resetting cityId to
      // the primary value.
      this.loadInitialData();
   }

   @OnClick({2131492971, 2131492970, 2131492997})
   public void onViewClicked(View view) {
      int viewId = view.getId();
      // Clicks on a bound view that matches neither id send no event.
      if(viewId == R.id.clues_edittext_mobile) {
         (new EventTracker.Builder()).setRefId(StringDefaults.orEmpty(this.serialId)).setTitle("shoujihao").setType(Eventor.Type.CLICK).build().send();
      } else if(viewId == R.id.clues_edittext_name) {
         (new EventTracker.Builder()).setRefId(StringDefaults.orEmpty(this.serialId)).setTitle("xingmignkuang").setType(Eventor.Type.CLICK).build().send();
      }

   }

   @Override
   public void finish() {
      // A logged-in user who leaves without a confirmed inquiry, by close, back or a similar-car
      // tap, gets a cancellation recorded for the current serialId.
      if(!this.inquirySubmitted && LoginRouter.isLoggedIn()) {
         CluesModel.getsInstance().recordCancellationOfInquiry("", this.serialId, null);
      }

      super.finish();
   }
}
