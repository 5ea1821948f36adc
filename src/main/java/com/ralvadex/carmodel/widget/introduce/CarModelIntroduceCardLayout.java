/*
 * Renders a header card for one car series inside a FrameLayout. It inflates the card layout
 * lazily and caches each child view on first lookup. A 500 ms timer started in the constructor
 * shows grey placeholders if no data has arrived by then. bindHeadData later clears those
 * placeholders and fills in the name, logo, market tag, description and flow tags, prices, owner
 * price and entrance cards. Separate entry points handle the text ad strip and its exposure flag,
 * and a request callback shows a bottom dialog when a response arrives for this card's tag.
 */
package com.ralvadex.carmodel.widget.introduce;

import carmodel.presenter.ImageLoader3;
import carmodel.presenter.RequestListener;
import carmodel.presenter.ResultObserver;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterViewFlipper;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.CarModelIntroduceHeadBean;
import com.ralvadex.carmodel.bean.NcapDataBeen;
import com.ralvadex.carmodel.bean.summarize.SummarizeCarCardEntranceBean;
import com.ralvadex.carmodel.bean.summarize.SummarizeHeadSerialInfoBean;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.utils.PriceUtils;
import com.ralvadex.carmodel.utils.SpanUtils;
import com.ralvadex.carmodel.utils.StatusCodeMapper;
import com.ralvadex.carmodel.utils.StrUtils;
import com.ralvadex.carmodel.view.activity.CarModelSimpleParamActivity;
import com.ralvadex.carmodel.view.activity.InvoicePriceListActivity;
import com.ralvadex.carmodel.widget.customview.AdViewContainer;
import com.ralvadex.carmodel.widget.dialog.H5BottomDialog;
import com.ralvadex.carmodel.widget.dialog.SafeBottomDialog;
import com.ralvadex.interaction_evaluation.flowlayout.FlowLayout;
import com.ralvadex.carmodel.widget.flowlayout.TagAdapter2;
import com.ralvadex.carmodel.widget.flowlayout.TagFlowLayout;
import com.ralvadex.libcommon.tools.CommonUtils;
import com.ralvadex.libcommon.tools.LinkOpener;
import com.ralvadex.libcommon.tools.SchedulerUtils;
import com.drarono.ssp.ad.AdManager;
import com.drarono.ssp.ad.bean.AdBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Head card view that takes a CarModelIntroduceHeadBean through bindHeadData and also acts as a
 * RequestListener, so request results can open dialogs over the hosting Activity.
 */
public class CarModelIntroduceCardLayout extends FrameLayout implements RequestListener, Bindable<CarModelIntroduceHeadBean> {
    private static final String TAG = "CarModelIntroduceCardLa";
    /**
     * Tracks whether the current ad has been reported as exposed. refreshAdExposure sets it once
     * the ad strip is on screen and clears it when the strip goes off screen, so each return on
     * screen counts again.
     */
    boolean adExposed;
    /**
     * Request tag that onRequestSuccess compares case-insensitively. Results carrying any other
     * tag are ignored.
     */
    private final String dialogTag = "S_TAG_SALF_DIALOG";
    private View cardRootView;
    private TextView serialName;
    private TextView serialType;
    private TextView serialParamsBtn;
    private LinearLayout serialLogoDescGroup;
    private LinearLayout serialShadeLabel;
    private View placeHolder;
    private ImageView serialLogo;
    private TextView serialDesc;
    private TextView serialLocalPrice;
    private TextView serialDirctPrice;
    private TextView serialDownPrice;
    private TextView serialOwnerPrice;
    private TagFlowLayout tagFlowLayout;
    private CarModelIntroduceEntranceLayout entranceLayout;
    private RelativeLayout chatParent;
    private AdViewContainer adInterceptParent;
    private TextView adInterceptTitle;
    private TextView adInterceptIcon;
    private AdapterViewFlipper chatFlipper;
    /**
     * Last bean passed to bindHeadData. Tag clicks read their dialog URLs from it when the click
     * happens, not when the tags are built.
     */
    private CarModelIntroduceHeadBean headData;
    private TextView chatNumber;
    private AdBean adBean;
    /**
     * Series id used only as the reference value in tag click tracking. It stays "" until
     * setSerialId is called.
     */
    private String serialId = "";
    /**
     * Set by bindHeadData. The delayed reveal checks it and skips the grey placeholders once data
     * has been bound.
     */
    private boolean headLoaded = false;


    /**
     * Delegates to the two-argument constructor with no attributes, which in turn reaches the
     * three-argument one.
     */
    public CarModelIntroduceCardLayout(@NonNull Context context) {
        this(context, null);
    }

    public CarModelIntroduceCardLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The field assignment is needed because the ad click listener checks this stored context. The
     * placeholder timer starts here, at construction, not when the view is attached.
     */
    public CarModelIntroduceCardLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        scheduleDelayedReveal();
    }

    // 500ms后如果头部数据仍未加载，显示灰色占位块
    private void scheduleDelayedReveal() {
        // Emits once after 500 ms. If bindHeadData has already run by then, headLoaded is true and
        // nothing changes. Otherwise both price views get the F8F8F8 background and the shade
        // label and placeholder become visible.
        Observable.timer(500L, TimeUnit.MILLISECONDS)
                .compose(SchedulerUtils.threadPoolTransformer())
                .subscribe(new ResultObserver() {
                    @Override
                    public void handleSuccess(Object o) {
                        // The timer emits a Long, which is why the cast holds. The value itself is
                        // not used by revealPriceViews.
                        revealPriceViews((Long) o);
                    }

                    public void revealPriceViews(Long o) {
                        // 接口加载完毕后，头部加载完毕，不用显示
                        if (!headLoaded) {
                            getSerialDirctPrice().setBackgroundColor(CommonUtils.getResources().getColor(R.color.carmodel_c_F8F8F8));
                            getSerialLocalPrice().setBackgroundColor(CommonUtils.getResources().getColor(R.color.carmodel_c_F8F8F8));
                            getSerialShadeLabel().setVisibility(VISIBLE);
                            getPlaceHolader().setVisibility(VISIBLE);
                        }
                    }

                    // A timer failure is ignored, so the card simply never shows the grey
                    // placeholders.
                    @Override
                    public void handleError(Throwable e) {

                    }
                });
    }

    /**
     * Inflates the card layout once and attaches it to this view. With a non-null root and
     * attachment, inflate returns the root, so this field ends up holding the layout itself. Every
     * getter below goes through here, so the first getter call is what triggers inflation.
     */
    private View getCardRootView() {
        if (cardRootView == null) {
            cardRootView = inflate(getContext(), R.layout.carmodel_view_introduce_card_layout_view, this);
        }
        return cardRootView;
    }

    @Override
    public void bindHeadData(String url, CarModelIntroduceHeadBean bean) {
        headLoaded = true;
        getSerialLogoDescGroup().setVisibility(VISIBLE);
        getSerialShadeLabel().setVisibility(GONE);// 数据加载完毕之后，不再显示灰色
        getPlaceHolader().setVisibility(GONE);
        // Looks up the same ids that getSerialDirctPrice and getSerialLocalPrice use. This resets
        // the grey placeholder background to transparent.
        findViewById(R.id.carmodel_dirct_price).setBackgroundColor(Color.TRANSPARENT);
        findViewById(R.id.carmodel_local_price).setBackgroundColor(Color.TRANSPARENT);
        setHeadData(bean);
        final SummarizeHeadSerialInfoBean serialInfo = bean.getSerialInfo();
        if (serialInfo != null) {

            getSerialName().setText(StrUtils.orEmpty(serialInfo.getSerialName()));
            loadLogo(serialInfo);
            // The listener captures this serialInfo, so a later bind replaces it with one that
            // holds the new series.
            getSerialParamsBtn().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventorUtils2.trackClickWithRef("canpei", StrUtils.orEmpty(serialInfo.getSerialId()));
                    // The sale status is converted to a string and passed through StatusCodeMapper
                    // before it goes into the parameter screen intent.
                    Intent intent = CarModelSimpleParamActivity.createIntentWithSaleState(
                            getContext(),
                            StrUtils.orEmpty(serialInfo.getSerialId()),
                            StrUtils.orEmpty(serialInfo.getSerialName()),
                            StatusCodeMapper.mapCode(String.valueOf(serialInfo.getSaleStatus())));
                    getContext().startActivity(intent);
                }
            });
            setMarketTag(serialInfo, serialInfo.getCarMarket());
            renderModelTags(serialInfo);
            String localPriceRange = serialInfo.getLocalPriceRange();
            // A non-empty local price range is styled by buildPriceSpan. An empty one shows a bold
            // "暂无报价" instead.
            if (!TextUtils.isEmpty(localPriceRange)) {
                getSerialLocalPrice().setText(buildPriceSpan(localPriceRange));
            } else {
                SpannableString noneText = SpanUtils.setBold("暂无报价", 0, "暂无报价".length());
                getSerialLocalPrice().setText(noneText);
            }
            // A sale status of -1 hides the local price, whatever text was set above. The same
            // status also hides the entrance section further down.
            if (serialInfo.getSaleStatus() == -1) {
                getSerialLocalPrice().setVisibility(GONE);
            } else {
                getSerialLocalPrice().setVisibility(VISIBLE);
            }
            String referPriceRange = serialInfo.getReferPriceRange();
            // With no reference price, an on-market series shows the "暂无指导价" text and any other
            // series hides the row. Otherwise the row shows "label:range". For example, a label L
            // from PriceUtils.priceLabel and a range R give "L:R".
            if (TextUtils.isEmpty(referPriceRange)) {
                if (serialInfo.isOnMarket()) {
                    getSerialDirctPrice().setVisibility(VISIBLE);
                    getSerialDirctPrice().setText("暂无指导价");
                } else {
                    getSerialDirctPrice().setVisibility(GONE);
                }
            } else {
                getSerialDirctPrice().setVisibility(VISIBLE);
                getSerialDirctPrice().setText(String.format("%s:%s", PriceUtils.priceLabel(serialInfo.getSaleStatus()), referPriceRange));
            }
            // The dealer count string is shown as-is. An empty value hides the row.
            String dealerCount = serialInfo.getDealerCount();
            if (TextUtils.isEmpty(dealerCount)) {
                getSerialDownPrice().setVisibility(GONE);
            } else {
                getSerialDownPrice().setVisibility(VISIBLE);
                getSerialDownPrice().setText(dealerCount);
            }

            String carOwnerPrice = serialInfo.getCarOwnerPrice();
            if (!TextUtils.isEmpty(carOwnerPrice)) {
                getSerialOwnerPrice().setVisibility(VISIBLE);
                // The prefix "发票价 " is four characters, space included. Starting the colour span
                // at index 4 therefore colours only the owner price. Because carOwnerPrice is
                // non-empty here, the text is always longer than 4 and the start index is always
                // 4.
                String priceText = "发票价 " + carOwnerPrice;
                SpannableString builder = new SpannableString(priceText);
                builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.carmodel_c_FF4B3B)), priceText.length() < 4 ? priceText.length() - 1 : 4, priceText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                getSerialOwnerPrice().setText(builder);
                getSerialOwnerPrice().setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventorUtils2.trackClickWithRef("chezhujiagerukou", StrUtils.orEmpty(serialInfo.getSerialId()));
                        // Opens the invoice price list for this series and its invoice trim id.
                        // The last argument is always an empty string.
                        Intent intent = InvoicePriceListActivity.buildIntent(getContext(),
                                StrUtils.orEmpty(serialInfo.getSerialId()),
                                StrUtils.orEmpty(serialInfo.getSerialName()),
                                StrUtils.orEmpty(serialInfo.getInvoiceTrimId()),
                                "");
                        getContext().startActivity(intent);
                    }
                });
            } else {
                getSerialOwnerPrice().setVisibility(GONE);
            }
        }

        // The entrance cards are hidden for sale status -1 or for an empty or null card list.
        // Otherwise they are bound with an empty url.
        if (serialInfo != null && serialInfo.getSaleStatus() == -1) {

            getEntranceLayout().setVisibility(GONE);
        } else {
            List<SummarizeCarCardEntranceBean> list = bean.getCarCards();
            if (list != null && list.size() > 0) {
                getEntranceLayout().setVisibility(VISIBLE);
                getEntranceLayout().bindHeadData("", list);
            } else {
                getEntranceLayout().setVisibility(GONE);
            }
        }
    }

    /**
     * Bolds every character except the last and draws the last one at 14dp. For a six-character
     * string, bold covers indices 0–5 and the size span covers 5–6. The else branch cannot be
     * reached from bindHeadData, which only calls this with a non-empty range.
     */
    private SpannableStringBuilder buildPriceSpan(String price) {
        SpannableStringBuilder spannableString;
        if (!TextUtils.isEmpty(price)) {
            spannableString = new SpannableStringBuilder(price);
            // A one-character price produces an empty bold range from 0 to 0, and only the size
            // span has an effect.
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, price.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(CommonUtils.dpToPx(14.0F)), price.length() - 1, price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spannableString = new SpannableStringBuilder("暂无指导价");
        }

        return spannableString;
    }

    /**
     * Splits the model tags by id. Ids 2 to 6 go into the slash-joined description line and ids 7
     * to 9 go into the flow tags. Other ids are dropped. The brand and buzz word are added only
     * when the model tag list is non-empty. With no model tags, the description and flow tags are
     * hidden even if a brand name exists.
     */
    private void renderModelTags(SummarizeHeadSerialInfoBean serialInfo) {
        List<SummarizeHeadSerialInfoBean.ModelTagsBean> modelTags = serialInfo.getModelTags();
        String brandName = serialInfo.getBrandName();
        String buzzWord = serialInfo.getBuzzWord();
        if (modelTags != null && modelTags.size() > 0) {

            List<SummarizeHeadSerialInfoBean.ModelTagsBean> descs = new ArrayList<>();
            List<SummarizeHeadSerialInfoBean.ModelTagsBean> flows = new ArrayList<>();
            for (int i = 0; i < modelTags.size(); i++) {
                int id = modelTags.get(i).getId();
                // List order is kept inside each group. The brand, when present, is then inserted
                // ahead of the description tags.
                if (6 == id || 2 == id || 3 == id || 4 == id || 5 == id) {
                    descs.add(modelTags.get(i));
                } else if (7 == id || 8 == id || 9 == id) {
                    flows.add(modelTags.get(i));
                }
            }

            // The brand becomes a synthetic tag with id 11. Because it is inserted at index 0, it
            // always leads the description. For example, brand X with tag values A and B gives
            // "X/A/B".
            if (!TextUtils.isEmpty(brandName)) {
                SummarizeHeadSerialInfoBean.ModelTagsBean b = new SummarizeHeadSerialInfoBean.ModelTagsBean();
                b.setValue(brandName);
                b.setId(11); // 特殊标记

                descs.add(0, b);// 在第0个位置加品牌
            }
            // The buzz word becomes a synthetic tag with id 12 at the end of the flow list.
            // setupTagFlow styles id 12 the same way as id 9.
            if (!TextUtils.isEmpty(buzzWord)) {
                SummarizeHeadSerialInfoBean.ModelTagsBean b = new SummarizeHeadSerialInfoBean.ModelTagsBean();
                b.setValue(buzzWord);
                b.setId(12); // 特殊标记

                flows.add(flows.size(), b);// 在flows最后一个加车系热词
            }
            // The description row becomes visible even when descs is empty, in which case its text
            // is blank.
            getSerialDesc().setVisibility(VISIBLE);
            if (descs.size() > 0) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < descs.size(); i++) {
                    String value = descs.get(i).getValue();
                    // A slash follows every value except the last. A null value contributes an
                    // empty string, so it can leave "//" in the text.
                    if (i == descs.size() - 1) {
                        sb.append(StrUtils.orEmpty(descs.get(i).getValue()));
                    } else {
                        sb.append(StrUtils.orEmpty(descs.get(i).getValue()));
                        sb.append("/");
                    }
                }
                getSerialDesc().setText(sb.toString());
            } else {
                getSerialDesc().setText("");
            }
            setupTagFlow(flows);
        } else {
            getSerialDesc().setVisibility(GONE);
            getTagFlowLayout().setVisibility(GONE);
        }
    }

    /**
     * Builds a TagAdapter2 over the given list and attaches a click listener. A null or empty list
     * hides the flow layout instead.
     */
    private void setupTagFlow(final List<SummarizeHeadSerialInfoBean.ModelTagsBean> tags) {
        if (tags != null && tags.size() > 0) {
            getTagFlowLayout().setVisibility(VISIBLE);
            TagAdapter2 adapter = new TagAdapter2<SummarizeHeadSerialInfoBean.ModelTagsBean>(tags) {
                @Override
                public View getView(FlowLayout parent, int position, SummarizeHeadSerialInfoBean.ModelTagsBean bean) {
                    // Each tag inflates its own TextView with no parent. Ids 9 and 12 get the blue
                    // background and text colour, and ids 7 and 8 get the red ones. Any other id
                    // keeps the layout's defaults.
                    TextView tv = (TextView) View.inflate(getContext(), R.layout.carmodel_layout_select_flow_tag, null);
                    tv.setText(StrUtils.orEmpty(bean.getValue()));
                    if (9 == bean.getId() || 12 == bean.getId()) {
                        tv.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.carmodel_rectangle_market_flowlayout_tag_blue_bg));
                        tv.setTextColor(getContext().getResources().getColor(R.color.carmodel_c_3377FF));
                    } else if (8 == bean.getId() || 7 == bean.getId()) {
                        tv.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.carmodel_rectangle_market_flowlayout_tag_red_bg));
                        tv.setTextColor(getContext().getResources().getColor(R.color.carmodel_c_FF5D4E));
                    }
                    return tv;
                }
            };
            getTagFlowLayout().setAdapter(adapter);
            getTagFlowLayout().setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // The click handler reads the id by position from the same list the adapter
                    // was built from, so positions match the displayed tags. It returns false.
                    int id = tags.get(position).getId();
                    onTagClicked(id);
                    return false;
                }
            });
        } else {
            getTagFlowLayout().setVisibility(GONE);
        }
    }

    /**
     * Ids 7, 8 and 9 each open an H5BottomDialog, using the sale list, popular list and safe list
     * URL of the bound serial info respectively. Tracking is sent after the dialog is shown. With
     * no bound data or an empty URL, nothing happens. Ids 11 and 12 have no action.
     */
    private void onTagClicked(int id) {
        if (id == 7) { // 销量
            if (getHeadData() != null && getHeadData().getSerialInfo() != null) {
                String saleListUrl = getHeadData().getSerialInfo().getSaleListUrl();
                if (!TextUtils.isEmpty(saleListUrl)) {
                    H5BottomDialog bottomDialog = new H5BottomDialog(getContext());
                    bottomDialog.setUrl(saleListUrl);
                    bottomDialog.show();
                    EventorUtils2.trackClickWithRef("xiaoliangbiaoqian", StrUtils.orEmpty(serialId));
                }
            }
        } else if (id == 8) { // 热度
            if (getHeadData() != null && getHeadData().getSerialInfo() != null) {
                String popularListUrl = getHeadData().getSerialInfo().getPopularListUrl();
                if (!TextUtils.isEmpty(popularListUrl)) {

                    H5BottomDialog bottomDialog = new H5BottomDialog(getContext());
                    bottomDialog.setUrl(popularListUrl);
                    bottomDialog.show();
                    EventorUtils2.trackClickWithRef("renqibiaoqian", StrUtils.orEmpty(serialId));
                }
            }
        } else if (id == 9) {
            if (getHeadData() != null && getHeadData().getSerialInfo() != null) {
                String safeListUrl = getHeadData().getSerialInfo().getSafeListUrl();
                if (!TextUtils.isEmpty(safeListUrl)) {
                    H5BottomDialog bottomDialog = new H5BottomDialog(getContext());
                    bottomDialog.setUrl(safeListUrl);
                    bottomDialog.show();
                    EventorUtils2.trackClickWithRef("anquanbiaoqian", StrUtils.orEmpty(serialId));
                }
            }
        }
    }

    /**
     * An empty logo URL hides the image view. Otherwise ImageLoader3 loads the URL into it.
     */
    private void loadLogo(SummarizeHeadSerialInfoBean serialInfo) {
        String logoUrl = serialInfo.getLogoUrl();
        if (TextUtils.isEmpty(logoUrl)) {
            getSerialLogo().setVisibility(GONE);
        } else {
            getSerialLogo().setVisibility(VISIBLE);
            ImageLoader3.load(logoUrl).into(getSerialLogo());
        }
    }

    /**
     * A null market info hides the tag. Type 1, type 3 and any other type each pick their own
     * shape drawable and text colour, with the market value as the text. The first parameter is
     * not read.
     */
    private void setMarketTag(SummarizeHeadSerialInfoBean serialInfo, SummarizeHeadSerialInfoBean.CarMarket marketInfo) {
        if (marketInfo != null) {
            getSerialType().setVisibility(VISIBLE);
            getSerialType().setText(marketInfo.getValue());
            if (marketInfo.getType() == 1) {
                getSerialType().setBackgroundResource(R.drawable.carmodel_shape_market_tag_c_19_fe4b3a);
                getSerialType().setTextColor(ContextCompat.getColor(getContext(), R.color.carmodel_c_ffff4b3b));
            } else if (marketInfo.getType() == 3) {
                getSerialType().setBackgroundResource(R.drawable.carmodel_shape_market_tag_c_19_646464);
                getSerialType().setTextColor(ContextCompat.getColor(getContext(), R.color.carmodel_c_646464));
            } else {
                getSerialType().setBackgroundResource(R.drawable.carmodel_shape_market_tag_c_19_3377ff);
                getSerialType().setTextColor(ContextCompat.getColor(getContext(), R.color.carmodel_c_3377FF));
            }
        } else {
            getSerialType().setVisibility(GONE);
        }
    }

    /**
     * Every view getter follows the same pattern. It finds the view by id under the inflated root
     * on first use and then returns the cached reference.
     */
    private TextView getSerialName() {
        if (serialName == null) {
            serialName = getCardRootView().findViewById(R.id.carmodel_serial_name);
        }
        return serialName;
    }

    private TextView getSerialType() {
        if (serialType == null) {
            serialType = getCardRootView().findViewById(R.id.carmodel_car_type);
        }
        return serialType;
    }

    private TextView getSerialParamsBtn() {
        if (serialParamsBtn == null) {
            serialParamsBtn = getCardRootView().findViewById(R.id.carmodel_params_btn);
        }
        return serialParamsBtn;
    }

    private LinearLayout getSerialLogoDescGroup() {
        if (serialLogoDescGroup == null) {
            serialLogoDescGroup = getCardRootView().findViewById(R.id.carmodel_ll_image_desc);
        }
        return serialLogoDescGroup;
    }

    private LinearLayout getSerialShadeLabel() {
        if (serialShadeLabel == null) {
            serialShadeLabel = getCardRootView().findViewById(R.id.carmodel_ll_shade_label);
        }
        return serialShadeLabel;
    }

    private View getPlaceHolader() {
        if (placeHolder == null) {
            placeHolder = getCardRootView().findViewById(R.id.carmodel_view_placeholder);
        }
        return placeHolder;
    }

    private ImageView getSerialLogo() {
        if (serialLogo == null) {
            serialLogo = getCardRootView().findViewById(R.id.carmodel_logo_image);
        }
        return serialLogo;
    }


    private TextView getSerialDesc() {
        if (serialDesc == null) {
            serialDesc = getCardRootView().findViewById(R.id.carmodel_car_desc);
        }
        return serialDesc;
    }

    private TextView getSerialLocalPrice() {
        if (serialLocalPrice == null) {
            serialLocalPrice = getCardRootView().findViewById(R.id.carmodel_local_price);
        }
        return serialLocalPrice;
    }

    private TextView getSerialDirctPrice() {
        if (serialDirctPrice == null) {
            serialDirctPrice = getCardRootView().findViewById(R.id.carmodel_dirct_price);
        }
        return serialDirctPrice;
    }

    private TextView getSerialDownPrice() {
        if (serialDownPrice == null) {
            serialDownPrice = getCardRootView().findViewById(R.id.carmodel_down_price);
        }
        return serialDownPrice;
    }

    private TextView getSerialOwnerPrice() {
        if (serialOwnerPrice == null) {
            serialOwnerPrice = getCardRootView().findViewById(R.id.carmodel_owner_price);
        }
        return serialOwnerPrice;
    }

    private TagFlowLayout getTagFlowLayout() {
        if (tagFlowLayout == null) {
            tagFlowLayout = getCardRootView().findViewById(R.id.carmodel_tag_flow_layout);
        }
        return tagFlowLayout;
    }

    private CarModelIntroduceEntranceLayout getEntranceLayout() {
        if (entranceLayout == null) {
            entranceLayout = getCardRootView().findViewById(R.id.carmodel_evtrance_view);
        }
        return entranceLayout;
    }

    private RelativeLayout getChatParent() {
        if (chatParent == null) {
            chatParent = getCardRootView().findViewById(R.id.carmodel_chat_info);
        }
        return chatParent;
    }


    private AdViewContainer getAdInterceptParent() {
        if (adInterceptParent == null) {
            adInterceptParent = getCardRootView().findViewById(R.id.carmodel_ll_intercept_ad);
        }
        return adInterceptParent;
    }

    private TextView getAdInterceptTitle() {
        if (adInterceptTitle == null) {
            adInterceptTitle = getCardRootView().findViewById(R.id.carmodel_introduce_ad_title);
        }
        return adInterceptTitle;
    }

    private TextView getAdInterceptIcon() {
        if (adInterceptIcon == null) {
            adInterceptIcon = getCardRootView().findViewById(R.id.carmodel_introduce_ad_icon);
        }
        return adInterceptIcon;
    }


    private AdapterViewFlipper getChatFlipper() {
        if (chatFlipper == null) {
            chatFlipper = getCardRootView().findViewById(R.id.carmodel_user_filter);
        }
        return chatFlipper;
    }

    private TextView getChatNumber() {
        if (chatNumber == null) {
            chatNumber = getCardRootView().findViewById(R.id.carodel_chat_number);
        }
        return chatNumber;
    }

    /**
     * Returns the bean stored by the last bindHeadData call, or null before any bind.
     */
    public CarModelIntroduceHeadBean getHeadData() {
        return headData;
    }

    public void setHeadData(CarModelIntroduceHeadBean headData) {
        this.headData = headData;
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object data) {
        if (dialogTag.equalsIgnoreCase(tag)) {
            if (data == null) return;
            if (data instanceof NcapDataBeen) {
                NcapDataBeen dataBeen = (NcapDataBeen) data;
                if (getContext() != null && getContext() instanceof Activity) {
                    SafeBottomDialog safeBottomDialog = new SafeBottomDialog((Activity) getContext());
                    safeBottomDialog.setData(dataBeen);
                    safeBottomDialog.show();
                }
            }
        }
    }


    @Override
    public void onRequestFail(String tag, Throwable exception) {

    }

    @Override
    public boolean canReceive() {
        if (getContext() != null && getContext() instanceof Activity) {
            return !((Activity) getContext()).isFinishing();
        }
        return false;
    }

    public void setSerialId(String serialId) {
        this.serialId = serialId;
    }

    /**
     * Empty names are ignored, so the name already on screen, whether from an earlier call or from
     * bindHeadData, stays in place.
     */
    public void setSerialName(String name) {
        if (!TextUtils.isEmpty(name)) {
            getSerialName().setText(name);
        }
    }

    /**
     * Stored by the constructor. The ad click listener opens the link only when this is an
     * Activity.
     */
    private final Context context;

    /**
     * Stores the ad for later exposure reports. The strip is hidden when the bean is null or when
     * both its title and content are empty. Otherwise the content goes into the icon text view and
     * the title into the title view. The url parameter is not read.
     */
    public void setAdIntercept(String url, final AdBean bean) {
        this.adBean = bean;
        // 广告处理
        if (bean == null) {
            getAdInterceptParent().setVisibility(GONE);
        } else if (TextUtils.isEmpty(bean.getTitle()) && TextUtils.isEmpty(bean.getContent())) {
            getAdInterceptParent().setVisibility(GONE);
        } else {
            getAdInterceptIcon().setText(bean.getContent());
            getAdInterceptTitle().setText(bean.getTitle());
            getAdInterceptParent().setVisibility(VISIBLE);
            // A click opens the ad URL, sends the click tracking and reports the click to
            // AdManager, all only when the stored context is an Activity. Otherwise the click does
            // nothing.
            getAdInterceptParent().setOnClickListener(v -> {
                if (context instanceof Activity) {
                    LinkOpener.openLink((Activity) context, bean.getUrl());
                    EventorUtils2.trackCarClickWithType("ad_wenzilian", bean.getCreativeId() + "", "ad_default");
                    AdManager.getInstance().reportClick(bean);
                }
            });
        }
    }

    // 广告曝光：可见且未被遮挡时上报一次，移出后重置
    public void refreshAdExposure(boolean isVisibleToUser) {
        if (getAdInterceptParent() != null) {
            if (isVisibleToUser && !adExposed && !getAdInterceptParent().isOffScreen()) {
                if (adBean != null) {
                    AdManager.getInstance().reportExposure(adBean);
                    EventorUtils2.trackContentWithTitle(adBean.getCreativeId() + "", "ad_wenzilian", "ad_default");
                }
                adExposed = true;
            }
            // Immediately after the first branch reports, adExposed is true, so control reaches
            // the else branch. That branch keeps the flag unless the strip is off screen.
            if (!adExposed) {
                if (!getAdInterceptParent().isOffScreen()) {
                    if (adBean != null) {
                        AdManager.getInstance().reportExposure(adBean);
                        EventorUtils2.trackContentWithTitle(adBean.getCreativeId() + "", "ad_wenzilian", "ad_default");
                    }
                    adExposed = true;
                }
            } else {
                // Going off screen clears the flag, so the next call that finds the strip on
                // screen reports a fresh exposure.
                if (getAdInterceptParent().isOffScreen()) {
                    adExposed = false;
                }
            }
        }
    }
}
