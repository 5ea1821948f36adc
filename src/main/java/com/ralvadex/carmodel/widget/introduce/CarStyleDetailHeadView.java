/*
 * Renders the header of a car-style detail page from a CarStyleDetailHeadBean: name, first image,
 * price block, compare toggle, certified-used-car link, entrance cards, dealer loan row and a text
 * ad. bind is the entry point and delegates to bindPrice, bindCompare and bindCertifyUsedCar. Most
 * click listeners it installs start an activity or open a link and send a tracking event, using
 * the bean captured at bind time. Child views are found lazily through getters that inflate the
 * layout on first use. Compare state lives in CompareCarCache, and refreshCompareState resyncs the
 * button from it. A separate ad path lets bindAd register a scroll listener that drives
 * updateAdExposure; removeScrollListener detaches it.
 */
package com.ralvadex.carmodel.widget.introduce;

import carmodel.presenter.CompareCarCache;
import carmodel.presenter.ImageLoader3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.CarStyleDetailHeadBean;
import com.ralvadex.carmodel.database.model.CarSummary;
import com.ralvadex.carmodel.utils.PriceUtils;
import com.ralvadex.carmodel.utils.SpanUtils;
import com.ralvadex.carmodel.utils.StatusCodeMapper;
import com.ralvadex.carmodel.utils.StrUtils;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.view.activity.CarCalculatorActivity;
import com.ralvadex.carmodel.view.activity.CarImageVideoVrActivity;
import com.ralvadex.carmodel.view.activity.CarParamActivity;
import com.ralvadex.carmodel.view.activity.InvoicePriceListActivity;
import com.ralvadex.carmodel.widget.customview.AdViewContainer;
import com.ralvadex.clues.view.activity.PriceLoanActivity;
import com.ralvadex.libcommon.tools.CommonUtils;
import com.ralvadex.libcommon.tools.LinkOpener;
import com.drarono.ssp.ad.AdManager;
import com.drarono.ssp.ad.bean.AdBean;

import java.util.List;

/**
 * Implements Bindable so a host can pass the bean through bind(jsonExt, bean); in bind, jsonExt is
 * only forwarded to the entrance layout.
 */
public class CarStyleDetailHeadView extends FrameLayout implements Bindable<CarStyleDetailHeadBean> {
    private static final String TAG = "CarStyleDetailHeadView";

    /**
     * Set by getMainView on first use; every view getter below looks up its child through it.
     */
    private View mainView;
    private TextView carName;
    private RelativeLayout imageContent;
    private ImageView carStyleImage;
    private TextView imageCount;
    private TextView localPrice;
    private TextView certifyUsedCar;
    private FrameLayout calculatorContent;
    private FrameLayout compareContent;
    private TextView compareTextView;
    private LinearLayout officialPriceContent;
    private TextView officialPrice;
    private TextView downPrice;
    private TextView ownerPrice;
    private RelativeLayout entranceContent;
    private CarStyleDetailEntranceLayout entranceLayout;
    private RelativeLayout loanContent;
    private TextView loanTextPrice;

    /**
     * May stay null; the compare click checks it before calling.
     */
    private OnHeaderCompareClickListener headerCompareListener;

    private AdViewContainer adInterceptParent;
    private TextView adInterceptTitle;
    private TextView adInterceptIcon;

    /**
     * Last non-null ad given to bindAd; updateAdExposure reads it, so exposure checks before any
     * ad is bound report nothing but still update adExposed.
     */
    private AdBean adBean;

    /**
     * Constructors only delegate to FrameLayout; the layout is inflated later, on the first getter
     * call.
     */
    public CarStyleDetailHeadView(@NonNull Context context) {
        super(context);
    }

    public CarStyleDetailHeadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CarStyleDetailHeadView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bind(String jsonExt, CarStyleDetailHeadBean bean) {
        // A null bean returns early and leaves whatever an earlier bind displayed.
        if (bean == null) {
            return;
        }

        getCarName().setText(StrUtils.orEmpty(bean.getCarName()));
        getCarName().setTypeface(Typeface.DEFAULT_BOLD);

        // Only the first image is used, for both the click target and the count label; a null or
        // empty list hides the whole image block.
        List<CarStyleDetailHeadBean.ImagesBean> images = bean.getImages();
        if (images != null && images.size() > 0) {
            final CarStyleDetailHeadBean.ImagesBean image = images.get(0);
            getImageContent().setVisibility(VISIBLE);
            getImageContent().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Serial and group ids pass through StrUtils.orEmpty, while car id and name
                    // are passed unchanged.
                    Intent intent = CarImageVideoVrActivity.newIntentWithStyle(getContext(), StrUtils.orEmpty(bean.getSerialId()),
                            StrUtils.orEmpty(image.getGroupId()), bean.getCarId(), bean.getCarName());
                    getContext().startActivity(intent);
                    EventorUtils2.trackClickWithRef("chekuantupian", StrUtils.orEmpty(bean.getSerialId()));
                }
            });
            getImageCount().setText(StrUtils.orEmpty(image.getImageCount()) + "实拍图");
            // Corners are rounded by 6dp converted to pixels.
            ImageLoader3.load(StrUtils.orEmpty(image.getPath()))
                    .radius(CommonUtils.dpToPx(6))
                    .into(getCarStyleImage());
        } else {
            getImageContent().setVisibility(GONE);
        }

        // The three helpers touch disjoint views, and each sets both visibility and content of its
        // own, so their order among themselves does not change the result.
        bindPrice(bean);
        bindCompare(bean);
        bindCertifyUsedCar(bean);
        getEntranceContent().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status -1 maps to flag 2 and any other status to 1. The raw status also goes
                // through StatusCodeMapper.mapCode as a string, e.g. -1 is passed as "-1" together
                // with 2.
                int intSaleState = 1;
                if (bean.getSaleStatus() == -1) {
                    intSaleState = 2;
                }
                EventorUtils2.trackClickWithRefType("canpei", bean.getCarId(), "car_style");
                Intent intent = CarParamActivity.createIntentFull(getContext(),
                        StrUtils.orEmpty(bean.getSerialId()), StrUtils.orEmpty(bean.getSerialName()),
                        StrUtils.orEmpty(bean.getCarId()), StatusCodeMapper.mapCode(bean.getSaleStatus() + ""), intSaleState);
                getContext().startActivity(intent);
            }
        });
        List<CarStyleDetailHeadBean.CardsBean> cards = bean.getCards();
        // Cards and jsonExt go to the entrance layout unchanged; a null list is passed as is.
        getCarStyleDetailEntranceLayout().bind(jsonExt, cards);

        String dealerCount = bean.getDealerCount();
        // An empty or null dealer count hides the loan row; any other value is styled by
        // formatPriceSpannable before display.
        if (TextUtils.isEmpty(dealerCount)) {
            getLoanContent().setVisibility(GONE);
        } else {
            getLoanContent().setVisibility(VISIBLE);
            getLoanTextPrice().setText(formatPriceSpannable(dealerCount));
            getLoanContent().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventorUtils2.trackClickWithRef("daikuan", bean.getSerialId());
                    // The cast requires the view's context to be an Activity; any other Context
                    // type throws ClassCastException on click.
                    Intent intent = PriceLoanActivity.newIntentWithCar((Activity) getContext(), StrUtils.orEmpty(bean.getSerialId()), StrUtils.orEmpty(bean.getCarId()));
                    getContext().startActivity(intent);
                }
            });
        }
    }

    /**
     * The row is shown only when the certify data exists and has both non-empty text and schema;
     * otherwise it is hidden and no listener is set.
     */
    private void bindCertifyUsedCar(CarStyleDetailHeadBean bean) {
        if (bean == null
                || bean.getCertifyUsedCar() == null
                || TextUtils.isEmpty(bean.getCertifyUsedCar().getText())
                || TextUtils.isEmpty(bean.getCertifyUsedCar().getSchema())) {
            getCertifyUsedCar().setVisibility(GONE);
            return;
        }
        getCertifyUsedCar().setText(bean.getCertifyUsedCar().getText());
        getCertifyUsedCar().setVisibility(VISIBLE);
        getCertifyUsedCar().setOnClickListener(view -> {
            // The getters are read again at click time, so the same checks are repeated against
            // the current bean values.
            if (bean.getCertifyUsedCar() == null
                    || TextUtils.isEmpty(bean.getCertifyUsedCar().getText())
                    || TextUtils.isEmpty(bean.getCertifyUsedCar().getSchema())) {
                return;
            }
            // Without an Activity context the link is not opened, but the tracking below still
            // runs.
            if (getContext() instanceof Activity) {
                LinkOpener.openLink((Activity) getContext(), bean.getCertifyUsedCar().getSchema());
            }
            // Flags "1" and "2" select different tracking events; any other flag, null included,
            // tracks nothing.
            if ("1".equals(bean.getCertifyUsedCar().getFlag())) {
                EventorUtils2.trackClickWithRefType("renzhengershouche", bean.getSerialId(), "car_model");
            } else if ("2".equals(bean.getCertifyUsedCar().getFlag())) {
                EventorUtils2.trackClickWithRefType("taocheershouche", bean.getSerialId(), "car_model");
            }
        });
    }


    /**
     * Lets a caller resync the button from CompareCarCache without rebinding; a missing entry or
     * any mCompare other than "1" shows the idle state.
     */
    public void refreshCompareState(String carId) {
        CarSummary summary = CompareCarCache.getInstance().getCar(carId);
        if (summary == null) {
            showCompareIdle();
            return;
        }

        if ("1".equals(summary.getmCompare())) {
            showCompareAdded();
        } else {
            showCompareIdle();
        }
    }

    private void bindCompare(CarStyleDetailHeadBean bean) {
        // The first time a car is seen, a summary built from the bean is saved with saveCar so
        // later lookups find it; that branch shows the idle state.
        CarSummary summary = CompareCarCache.getInstance().getCar(bean.getCarId());
        if (summary == null) {
            summary = buildCarSummary(bean);
            CompareCarCache.getInstance().saveCar(summary, summary.getmSerierId(), summary.getmSeriesName(), summary.getmSeriesImage());
            showCompareIdle();
        } else if ("1".equals(summary.getmCompare())) {
            showCompareAdded();
        } else {
            showCompareIdle();
        }

        getCarStyleCompareContent().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click builds a fresh summary from the bean instead of reusing the cached
                // one.
                CarSummary summary = buildCarSummary(bean);
                // showCompareAdded also disables the container, so further taps on the added state
                // do not reach this listener.
                showCompareAdded();
                // The last argument is true only while getCompareCount(true) is below 10, e.g. 9
                // gives true and 10 gives false; the image argument is null here.
                CompareCarCache.getInstance().saveCarCompare(summary, summary.getmSerierId(), summary.getmSeriesName(), null,
                        (CompareCarCache.getInstance().getCompareCount(true) < 10));
                if (headerCompareListener != null) {
                    headerCompareListener.onHeaderCompareClick(getCarStyleCompareContent());
                }
            }
        });

        // Sale status 0 hides the compare container; other statuses leave its visibility as the
        // layout or an earlier bind set it.
        if (bean.getSaleStatus() == 0) {
            getCarStyleCompareContent().setVisibility(View.GONE);
        }

    }

    /**
     * A null bean yields an empty summary. Otherwise group name and year are set to empty strings,
     * and sale status is stored as its decimal string, e.g. -1 becomes "-1".
     */
    private CarSummary buildCarSummary(CarStyleDetailHeadBean bean) {
        CarSummary summary;
        if (bean != null) {
            summary = new CarSummary();
            summary.setmGroupName("");
            summary.setName(bean.getCarName());
            summary.setmSerierId(bean.getSerialId());
            summary.setmSeriesName(bean.getSerialName());
            summary.setYear("");
            summary.setCarId(bean.getCarId());
            summary.setMinPrice(bean.getCityMinPrice());
            summary.setReferPrice(bean.getReferPriceRange());
            summary.setSaleState(bean.getSaleStatus() + "");
        } else {
            summary = new CarSummary();
        }
        return summary;
    }

    /**
     * Idle and added states differ in text, color, left drawable and enabled flag; idle re-enables
     * the container so the compare click can fire again.
     */
    private void showCompareIdle() {
        getCarStyleCompareTextView().setText("对比");
        getCarStyleCompareTextView().setTextColor(ContextCompat.getColor(getContext(), R.color.carmodel_c_222222));

        getCarStyleCompareTextView().setCompoundDrawablesWithIntrinsicBounds(R.drawable.carmodel_compare_small_icon, 0, 0, 0);

        getCarStyleCompareContent().setEnabled(true);
    }

    private void showCompareAdded() {
        getCarStyleCompareTextView().setText("已加");
        getCarStyleCompareTextView().setTextColor(ContextCompat.getColor(getContext(), R.color.carmodel_c_CCCCCC));
        getCarStyleCompareTextView().setCompoundDrawablesWithIntrinsicBounds(R.drawable.carmodel_yijia, 0, 0, 0);

        getCarStyleCompareContent().setEnabled(false);
    }

    public void setOnHeaderCompareClickListener(OnHeaderCompareClickListener listener) {
        this.headerCompareListener = listener;
    }

    /**
     * onHeaderCompareClick is called after the compare click has saved the car, with the compare container as
     * argument.
     */
    public interface OnHeaderCompareClickListener {
        void onHeaderCompareClick(FrameLayout view);
    }

    /**
     * Replaces the first comma and any others with a space, which keeps the length, then colors
     * two ranges red: from index 2 up to two before the comma, and from three after the comma up
     * to the last character. Example: "AB12W,CD34W" has length 11 and comma at 5, so red covers
     * indexes 2..3 ("12") and 8..9 ("34").
     */
    private SpannableStringBuilder formatPriceSpannable(String price) {
        SpannableStringBuilder builder;
        try {
            int length = price.length();
            if (price.contains(",")) {
                int firstDivisionPosition = price.indexOf(",");
                String newStr = price.replace(",", " ");
                builder = new SpannableStringBuilder(newStr);
                ForegroundColorSpan firstSpan = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.carmodel_c_FF4B3B));
                // A comma at index 2 or earlier, or too close to the end, gives setSpan an end
                // before its start; it throws, and the catch returns the original text, comma
                // included, with no styling.
                builder.setSpan(firstSpan, 2, firstDivisionPosition - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ForegroundColorSpan secondSpan = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.carmodel_c_FF4B3B));
                builder.setSpan(secondSpan, firstDivisionPosition + 3, length - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                builder = new SpannableStringBuilder(price);
            }
        } catch (Exception e) {
            builder = new SpannableStringBuilder(price);
        }
        return builder;
    }

    /**
     * With neither a city price nor a reference range, only the bold placeholder is shown and the
     * official block and calculator are hidden. Otherwise the calculator, local price, official
     * price and the optional down and owner prices are filled. A sale status of -1 is then applied
     * over both outcomes.
     */
    private void bindPrice(CarStyleDetailHeadBean bean) {
        String cityMinPrice = bean.getCityMinPrice();
        String referPriceRange = bean.getReferPriceRange();
        String downPrice = bean.getDownPrice();
        String ownerPrice = bean.getCarOwnerPrice();
        if (TextUtils.isEmpty(cityMinPrice) && TextUtils.isEmpty(referPriceRange)) {
            //没有厂商指导价，隐藏指导价入口，添加 暂无报价占位
            getCarStyleOfficialPriceContent().setVisibility(GONE);
            getCarStyleCalculatorContent().setVisibility(GONE);
            getLocalPrice().setVisibility(VISIBLE);
            // Sizes 22 and 24 here and in buildLocalPrice are in sp, the unit
            // TextView.setTextSize(float) uses.
            getLocalPrice().setTextSize(22);
            getLocalPrice().setTypeface(Typeface.DEFAULT_BOLD);
            getLocalPrice().setText("暂无报价");
        } else {
            getCarStyleCalculatorContent().setVisibility(VISIBLE);
            getCarStyleCalculatorContent().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventorUtils2.trackClickWithRef("gouchejisuan", bean.getSerialId());
                    Intent intent = CarCalculatorActivity.createIntent(getContext(), "", StrUtils.orEmpty(bean.getCarId()),
                            StrUtils.orEmpty(bean.getSerialId()), StrUtils.orEmpty(bean.getCarName()));
                    getContext().startActivity(intent);
                }
            });


            //有厂商指导价，自动匹配字体、字号 展示本地含税价/厂商指导价/车主发票价
            getCarStyleOfficialPriceContent().setVisibility(VISIBLE);
            // buildLocalPrice also resets size and typeface of the local price view, undoing the
            // bold 22sp placeholder style an earlier bind may have left on the same view.
            getLocalPrice().setText(buildLocalPrice(bean));
            // With only a city price, the official row stays visible and shows the placeholder
            // instead of a range.
            if (TextUtils.isEmpty(referPriceRange)) {
                getOfficialPrice().setText("暂无报价");
            } else {
                getOfficialPrice().setText(buildOfficialPrice(referPriceRange, bean.getSaleStatus()));
            }

            if (TextUtils.isEmpty(downPrice)) {
                getDownPrice().setVisibility(GONE);
            } else {
                getDownPrice().setVisibility(VISIBLE);
                getDownPrice().setText(downPrice);
            }

            if (TextUtils.isEmpty(ownerPrice)) {
                getOwnerPrice().setVisibility(GONE);
            } else {
                // The click listener is attached only when an owner price exists; without one the
                // view is just hidden.
                getOwnerPrice().setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventorUtils2.trackClickWithRegionRef("chezhujiagerukou", "", bean.getSerialId());
                        Intent intent = InvoicePriceListActivity.buildIntent(getContext(), StrUtils.orEmpty(bean.getSerialId()), StrUtils.orEmpty(bean.getSerialName()), bean.getCarId(), bean.getCarName());
                        getContext().startActivity(intent);
                    }
                });
                getOwnerPrice().setVisibility(VISIBLE);
                // The red span starts where ownerPrice begins after the fixed prefix and a space,
                // so only the price part is colored, e.g. an owner price "5.2" colors the last
                // three characters.
                int numColor = getResources().getColor(R.color.carmodel_shap_ff4b3b);
                String spannableStr = "发票价 " + ownerPrice;
                SpannableString ownerPriceSpannable = new SpannableString(spannableStr);
                ownerPriceSpannable.setSpan(new ForegroundColorSpan(numColor), spannableStr.indexOf(ownerPrice), spannableStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                getOwnerPrice().setText(ownerPriceSpannable);
            }
        }

        // Runs after either branch, so status -1 replaces any local price text and hides the
        // calculator even when prices exist; the official row keeps its content.
        if (bean.getSaleStatus() == -1) {
            getLocalPrice().setText("停售");
            getCarStyleCalculatorContent().setVisibility(GONE);
        }
    }

    /**
     * The label comes from PriceUtils.priceLabel for the sale status; only the price after the
     * label and space is colored, its start found with indexOf.
     */
    private SpannableString buildOfficialPrice(String price, int saleStatus) {
        String priceText = PriceUtils.priceLabel(saleStatus) + " " + price;
        return SpanUtils.setForegroundColor(
                (CharSequence) priceText,
                priceText.indexOf(price),
                priceText.length(),
                ContextCompat.getColor(getContext(), R.color.carmodel_c_FF4B3B)
        );
    }

    /**
     * Prefers the city price, then the reference range with a suffix appended, then the
     * placeholder, and sets the view's size and typeface to match the choice as a side effect.
     */
    private SpannableStringBuilder buildLocalPrice(CarStyleDetailHeadBean bean) {
        SpannableStringBuilder spannableStringBuilder;
        String cityMinPrice = bean.getCityMinPrice();
        String referPriceRange = bean.getReferPriceRange();
        if (!TextUtils.isEmpty(cityMinPrice)) {
            getLocalPrice().setTextSize(24);
            getLocalPrice().setTypeface(Typeface.DEFAULT);
            spannableStringBuilder = buildPriceSpannable(cityMinPrice);
        } else if (!TextUtils.isEmpty(referPriceRange)) {
            getLocalPrice().setTextSize(24);
            getLocalPrice().setTypeface(Typeface.DEFAULT);
            // The appended suffix becomes one of the two small trailing characters in
            // buildPriceSpannable.
            spannableStringBuilder = buildPriceSpannable(referPriceRange + "起");
        } else {
            getLocalPrice().setTypeface(Typeface.DEFAULT_BOLD);
            getLocalPrice().setTextSize(22);
            spannableStringBuilder = new SpannableStringBuilder("暂无报价");
        }
        return spannableStringBuilder;
    }

    /**
     * For text longer than two characters, all but the last two are bold and the last two are
     * drawn at 14dp converted to pixels; text of two or fewer is returned unstyled. Example:
     * "ABCDE" gives bold "ABC" and small "DE".
     */
    private SpannableStringBuilder buildPriceSpannable(String price) {
        SpannableStringBuilder builder = new SpannableStringBuilder(price);
        if (price.length() > 2) {
            StyleSpan span = new StyleSpan(Typeface.BOLD);
            builder.setSpan(span, 0, price.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(CommonUtils.dpToPx(14));
            builder.setSpan(absoluteSizeSpan, price.length() - 2, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * View.inflate with this as root attaches the layout as a child and returns the root, so
     * mainView is this view itself and inflation happens once.
     */
    private View getMainView() {
        if (mainView == null) {
            mainView = inflate(getContext(), R.layout.carmodel_view_car_style_detail_head_view, this);
        }
        return mainView;
    }

    /**
     * Each getter caches its child after the first lookup; a layout without the id makes the
     * getter return null.
     */
    private TextView getCarName() {
        if (carName == null) {
            carName = (TextView) getMainView().findViewById(R.id.car_style_name);
        }
        return carName;
    }

    private RelativeLayout getImageContent() {
        if (imageContent == null) {
            imageContent = (RelativeLayout) getMainView().findViewById(R.id.car_style_image_content);
        }
        return imageContent;
    }

    private TextView getImageCount() {
        if (imageCount == null) {
            imageCount = (TextView) getMainView().findViewById(R.id.car_style_image_count);
        }
        return imageCount;
    }

    private TextView getLocalPrice() {
        if (localPrice == null) {
            localPrice = (TextView) getMainView().findViewById(R.id.car_style_local_price);
        }
        return localPrice;
    }

    private TextView getCertifyUsedCar() {
        if (certifyUsedCar == null) {
            certifyUsedCar = (TextView) getMainView().findViewById(R.id.carmodel_style_certify_used_car);
        }
        return certifyUsedCar;
    }

    private ImageView getCarStyleImage() {
        if (carStyleImage == null) {
            carStyleImage = (ImageView) getMainView().findViewById(R.id.car_style_image);
        }
        return carStyleImage;
    }

    private FrameLayout getCarStyleCalculatorContent() {
        if (calculatorContent == null) {
            calculatorContent = (FrameLayout) getMainView().findViewById(R.id.car_style_calculator_content);
        }
        return calculatorContent;
    }

    private FrameLayout getCarStyleCompareContent() {
        if (compareContent == null) {
            compareContent = (FrameLayout) getMainView().findViewById(R.id.carmodel_car_style_compare_content);
        }
        return compareContent;
    }

    private TextView getCarStyleCompareTextView() {
        if (compareTextView == null) {
            compareTextView = (TextView) getMainView().findViewById(R.id.carmodel_tv_compare);
        }
        return compareTextView;
    }

    private LinearLayout getCarStyleOfficialPriceContent() {
        if (officialPriceContent == null) {
            officialPriceContent = (LinearLayout) getMainView().findViewById(R.id.car_style_official_price_content);
        }
        return officialPriceContent;
    }

    private TextView getOfficialPrice() {
        if (officialPrice == null) {
            officialPrice = (TextView) getMainView().findViewById(R.id.car_style_official_price);
        }
        return officialPrice;
    }

    private TextView getDownPrice() {
        if (downPrice == null) {
            downPrice = (TextView) getMainView().findViewById(R.id.car_style_down_price);
        }
        return downPrice;
    }

    private TextView getOwnerPrice() {
        if (ownerPrice == null) {
            ownerPrice = (TextView) getMainView().findViewById(R.id.car_style_owner_price);
        }
        return ownerPrice;
    }

    private RelativeLayout getEntranceContent() {
        if (entranceContent == null) {
            entranceContent = getMainView().findViewById(R.id.carmodel_entrance_content);
        }
        return entranceContent;
    }

    private CarStyleDetailEntranceLayout getCarStyleDetailEntranceLayout() {
        if (entranceLayout == null) {
            entranceLayout = (CarStyleDetailEntranceLayout) getMainView().findViewById(R.id.car_style_entrance_layout);
        }
        return entranceLayout;
    }

    private AdViewContainer getAdInterceptParent() {
        if (adInterceptParent == null) {
            adInterceptParent = getMainView().findViewById(R.id.carmodel_ll_intercept_ad);
        }
        return adInterceptParent;
    }

    private TextView getAdInterceptTitle() {
        if (adInterceptTitle == null) {
            adInterceptTitle = getMainView().findViewById(R.id.carmodel_introduce_ad_title);
        }
        return adInterceptTitle;
    }

    private TextView getAdInterceptIcon() {
        if (adInterceptIcon == null) {
            adInterceptIcon = getMainView().findViewById(R.id.carmodel_introduce_ad_icon);
        }
        return adInterceptIcon;
    }

    private RelativeLayout getLoanContent() {
        if (loanContent == null) {
            loanContent = getMainView().findViewById(R.id.car_style_loan_content);
        }
        return loanContent;
    }

    private TextView getLoanTextPrice() {
        if (loanTextPrice == null) {
            loanTextPrice = getMainView().findViewById(R.id.car_style_loan_price);
        }
        return loanTextPrice;
    }

    /**
     * True while the ad has been reported during its current stay on screen; updateAdExposure
     * clears it once the container is out of view, so the next return reports again.
     */
    private boolean adExposed;
    /**
     * Holds the listener registered by the latest bindAd so removeScrollListener can find it.
     */
    ViewTreeObserver.OnScrollChangedListener scrollListener;

    public void bindAd(String jsonExt, AdBean bean) {
        // A null ad hides the container and returns before the scroll-listener step, so a listener
        // from an earlier call stays registered.
        if (bean == null) {
            getAdInterceptParent().setVisibility(GONE);
            return;
        }
        adBean = bean;
        // An ad with empty title and content is still stored and still gets a scroll listener
        // below, but its container is hidden.
        if (TextUtils.isEmpty(adBean.getTitle()) && TextUtils.isEmpty(adBean.getContent())) {
            getAdInterceptParent().setVisibility(GONE);
        } else {
            // The content string goes into the icon view and the title into the title view.
            getAdInterceptIcon().setText(bean.getContent());
            getAdInterceptTitle().setText(bean.getTitle());
            getAdInterceptParent().setVisibility(VISIBLE);
            getAdInterceptParent().setOnClickListener(v -> {
                // Without an Activity context a click does nothing; with one, the link, tracking
                // event and click report run together.
                if (getContext() instanceof Activity) {
                    LinkOpener.openLink((Activity) getContext(), bean.getUrl());
                    EventorUtils2.trackContentWithTitle("ad_wenzilian", bean.getCreativeId() + "", "ad_default");
                    AdManager.getInstance().reportClick(bean);
                }
            });
        }

        // Each call removes the previously stored scroll listener before registering a new one.
        // removeScrollListener removes only the one stored here.
        removeScrollListener();
        // Every scroll in the view tree calls updateAdExposure(false), so the exposure state
        // follows the ad as the page scrolls.
        scrollListener = () -> updateAdExposure(false);
        getAdInterceptParent().getViewTreeObserver().addOnScrollChangedListener(scrollListener);
    }

    /**
     * A null container, from a layout without the id, ends the call before any check.
     */
    public void updateAdExposure(boolean isScaleMax) {
        if (getAdInterceptParent() == null) {
            return;
        }
        // With isScaleMax true and the ad in view, it reports whatever adExposed holds, so each
        // such call reports; the block below then sees adExposed true and only checks for leaving
        // view.
        if (isScaleMax && !getAdInterceptParent().isOutOfView()) {
            if (adBean != null) {
                AdManager.getInstance().reportExposure(adBean);
                EventorUtils2.trackAdExposure(adBean.getCreativeId() + "", "ad_wenzilian", "ad_default");
            }
            adExposed = true;
        }

        // report once each time the ad comes back into view
        if (!adExposed) {
            // The flag is set even when adBean is null, so a later bindAd while the ad stays in
            // view does not report until the container leaves and comes back.
            if (!getAdInterceptParent().isOutOfView()) {
                if (adBean != null) {
                    AdManager.getInstance().reportExposure(adBean);
                    EventorUtils2.trackAdExposure(adBean.getCreativeId() + "", "ad_wenzilian", "ad_default");
                }
                adExposed = true;
            }
        } else {
            if (getAdInterceptParent().isOutOfView()) {
                adExposed = false;
            }
        }
    }

    /**
     * Removes the stored listener from the container's current ViewTreeObserver; the field is not
     * cleared.
     */
    public void removeScrollListener() {
        if (scrollListener != null) {
            getAdInterceptParent().getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        }
    }
}
