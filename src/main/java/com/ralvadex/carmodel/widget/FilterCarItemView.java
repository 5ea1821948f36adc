/*
 * A list row built on FrameLayout that inflates its own layout, binds its subviews, and fills them
 * from one CarItemBean each time setData is called. setData sets the price label, image, name,
 * dealer count, sale-status badge, match count, and promotion, news and AR markers. It also folds
 * the item's condition tags into a slash-joined spec line and a flow of tag chips. The owner
 * supplies a CarItemListener and a position through the setters. The match-count click and the
 * whole-row click report to that listener, while context and inflater are kept for the tag adapter
 * and the promotion link.
 */
package com.ralvadex.carmodel.widget;

import carmodel.presenter.ImageLoader3;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.R2;
import com.ralvadex.carmodel.adapter.CarItemListener;
import com.ralvadex.carmodel.bean.CarItemBean;
import com.ralvadex.carmodel.bean.CarSelectConditonTagsBean;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.utils.PriceUtils;
import com.ralvadex.interaction_evaluation.flowlayout.FlowLayout;
import com.ralvadex.carmodel.widget.flowlayout.TagAdapter2;
import com.ralvadex.carmodel.widget.flowlayout.TagFlowLayout;
import com.ralvadex.libcommon.tools.StringUtils;
import com.drarono.router.Router;

import java.util.ArrayList;
import java.util.List;

public class FilterCarItemView extends FrameLayout {

    @BindView(R2.id.iv_car_image)
    ImageView ivCarImage;
    @BindView(R2.id.tv_tag_go_public_serial_latest)
    TextView tvTagGoPublicSerialLatest;
    @BindView(R2.id.tv_car_name)
    TextView tvCarName;
    @BindView(R2.id.carmodel_tv_price_desc)
    TextView tvPriceDesc;
    @BindView(R2.id.tv_car_price)
    TextView tvCarPrice;
    @BindView(R2.id.tv_on_sale)
    TextView tvOnSale;
    @BindView(R2.id.tv_car_type_list)
    TextView tvCarTypeList;
    @BindView(R2.id.matches_number)
    TextView matchesNumber;
    @BindView(R2.id.carmodel_market_newcar_modeltag)
    TagFlowLayout carmodelMarketNewcarModeltag;
    @BindView(R2.id.divider)
    View divider;
    @BindView(R2.id.carmodel_ll_advert)
    LinearLayout mLlAdvert;
    @BindView(R2.id.carmodel_advert_tip)
    ImageView mAdvertTip;
    @BindView(R2.id.carmodel_advert_value)
    TextView mAdvertValue;
    @BindView(R2.id.carmodel_textview_news)
    TextView mAdvertNews;
    @BindView(R2.id.tv_car_ar)
    TextView mCarAr;


    /**
     * Kept for resource lookups inside the tag adapter and for routing when the promotion row is
     * clicked.
     */
    private Context context;

    private CarItemListener itemClickListener;
    /**
     * Shared by every tag view the flow adapter creates, so it is created once in the constructor.
     */
    private LayoutInflater inflater;
    /**
     * The row click listener reads this field when the click happens, not when setData runs, so a
     * later setPostion changes the position reported for an already bound item.
     */
    private int position;

    public int getPostion() {
        return position;
    }

    public void setPostion(int postion) {
        this.position = postion;
    }

    /**
     * The match-count click checks this listener for null, but the row click calls it directly, so
     * it should be set before the row can be clicked.
     */
    public void setOnItemClickListener(CarItemListener listener) {
        itemClickListener = listener;
    }

    public FilterCarItemView(@NonNull Context context) {
        this(context, null);
    }

    public FilterCarItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors chain here, so the layout is inflated and the fields are bound
     * before any setter or setData can run.
     */
    public FilterCarItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflater = LayoutInflater.from(context);
        bindViews();
    }

    private void bindViews() {
        // Passing this as the root attaches the layout's children to this FrameLayout and returns
        // this, which is then the view ButterKnife searches for the ids.
        View view = inflate(getContext(), R.layout.carmodel_adapter_filcar_item, this);
        ButterKnife.bind(this, view);
    }

    /**
     * A null item leaves every view as it was. Otherwise most views are set in both directions
     * (shown or hidden, text or empty), so a reused row does not keep an earlier item's state.
     */
    public void setData(final CarItemBean item) {
        if (item != null) {

            // The int status is turned into a String with + "" because that is the key PriceUtils
            // looks up.
            tvPriceDesc.setText(PriceUtils.priceLabelForCode(item.newSaleStatus + ""));

            ImageLoader3.load(item.picture).into(ivCarImage);

            tvCarPrice.setText(item.dealerPrice);

            // A count of 0 hides the match line. A count of 5 shows the formatted text with 5, and
            // clicking it passes the item's carIdList and name to onFilterChanged.
            if (item.carNum == 0) {
                matchesNumber.setVisibility(GONE);
            } else {
                matchesNumber.setVisibility(VISIBLE);
                matchesNumber.setText(String.format("共%d款车符合条件", item.carNum));
                matchesNumber.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (itemClickListener != null) {
                            itemClickListener.onFilterChanged(item.carIdList, item.name);
                        }
                    }
                });
            }
            tvCarName.setText(item.name);
            // An empty dealerCount hides the view. "12.5" is shown as "12.5万", while "12.5万"
            // already contains the unit and is shown unchanged.
            if (StringUtils.isEmpty(item.dealerCount)) {
                tvOnSale.setVisibility(GONE);
            } else {
                tvOnSale.setVisibility(VISIBLE);
                if (item.dealerCount.contains("万")){
                    tvOnSale.setText(String.format("%s", item.dealerCount));
                }else {
                    tvOnSale.setText(String.format("%s万", item.dealerCount));
                }
            }
            // Codes 100 to 103 each pick a badge text; 100 and 103 use the _b background and 101
            // and 102 the _r background. Any other code hides the badge.
            if (item.newSaleStatus == 100) {
                tvTagGoPublicSerialLatest.setVisibility(VISIBLE);
                tvTagGoPublicSerialLatest.setBackgroundResource(R.drawable.carmodel_shape_market_tag_b);
                tvTagGoPublicSerialLatest.setText("即将上市");
            } else if (item.newSaleStatus == 101) {
                tvTagGoPublicSerialLatest.setVisibility(VISIBLE);
                tvTagGoPublicSerialLatest.setBackgroundResource(R.drawable.carmodel_shape_market_tag_r);
                tvTagGoPublicSerialLatest.setText("新车上市");
            } else if (item.newSaleStatus == 102) {
                tvTagGoPublicSerialLatest.setVisibility(VISIBLE);
                tvTagGoPublicSerialLatest.setBackgroundResource(R.drawable.carmodel_shape_market_tag_r);
                tvTagGoPublicSerialLatest.setText("新款上市");
            } else if (item.newSaleStatus == 103) {
                tvTagGoPublicSerialLatest.setVisibility(VISIBLE);
                tvTagGoPublicSerialLatest.setBackgroundResource(R.drawable.carmodel_shape_market_tag_b);
                tvTagGoPublicSerialLatest.setText("未上市");
            } else {
                tvTagGoPublicSerialLatest.setVisibility(GONE);
            }
            // Each tag's id decides which slot its value fills. Id 1 fills the brand only when
            // item.brandName is empty, and ids 3 and 4 both write psMin. A repeated id keeps the
            // last value in list order, and unknown ids are ignored.
            final List<CarSelectConditonTagsBean> tags = item.tags;
            String carLevel = "";
            String levelClass = "";
            String energyType = "";
            String carTag = "";
            String psMin = "";
            String psMax = "";
            String buzzMessage = "";
            String carBrandName = item.brandName;
            String buzzWord = item.buzzWord;
            if (tags != null) {
                for (CarSelectConditonTagsBean carSelectConditonTagsBean : tags) {
                    switch (carSelectConditonTagsBean.id) {
                        case 1: //品牌名称
                            if (StringUtils.isEmpty(carBrandName)) {
                                carBrandName = carSelectConditonTagsBean.value;
                            }
                            break;
                        case 2:
                            carLevel = carSelectConditonTagsBean.value;
                            break;
                        case 3:
                        case 4:
                            psMin = carSelectConditonTagsBean.value;
                            break;
                        case 5:
                            energyType = carSelectConditonTagsBean.value;
                            break;
                        case 6:
                            levelClass = carSelectConditonTagsBean.value;
                            break;
                        case 7:
                            carTag = carSelectConditonTagsBean.value;
                            break;
                        case 8:
                            psMax = carSelectConditonTagsBean.value;
                            break;
                        case 9:
                            buzzMessage = carSelectConditonTagsBean.value;
                            break;
                    }
                }
            }
            // Non-empty parts are joined with "/" in the order brand, levelClass (id 6), carLevel
            // (id 2), psMin, energyType. For example, brand "A", carLevel "SUV" and energyType
            // "EV" give "A/SUV/EV", and an empty brand with carLevel "SUV" gives "/SUV".
            SpannableStringBuilder builder = new SpannableStringBuilder();
            if (!StringUtils.isEmpty(carBrandName)) {
                builder.append(carBrandName);
            }
            if (!StringUtils.isEmpty(levelClass)) {
                builder.append("/" + levelClass);
            }
            if (!StringUtils.isEmpty(carLevel)) {
                builder.append("/" + carLevel);
            }
            if (!StringUtils.isEmpty(psMin)) {
                builder.append("/" + psMin);
            }
            if (!StringUtils.isEmpty(energyType)) {
                builder.append("/" + energyType);
            }

            // When every part is empty, the text view is cleared.
            if (!StringUtils.isEmpty(builder)) {
                tvCarTypeList.setText(builder);
            } else {
                tvCarTypeList.setText("");
            }
            // stringList gives the chip order: carTag, psMax, buzzMessage, then buzzWord.
            // buzzWordList holds only buzzWord, so getView can tell which chips to colour.
            final List<String> stringList = new ArrayList<>();
            final List<String> buzzWordList = new ArrayList<>();

            if (!StringUtils.isEmpty(carTag)) {
                stringList.add(carTag);
            }
            if (!StringUtils.isEmpty(psMax)) {
                stringList.add(psMax);
            }
            if (!StringUtils.isEmpty(buzzMessage)) {
                stringList.add(buzzMessage);
            }
            if (!StringUtils.isEmpty(buzzWord)) {
                stringList.add(buzzWord);
                buzzWordList.add(buzzWord);
            }

            // A new adapter is set on every setData call. getView inflates a fresh TextView with a
            // null root for each string, so the flow layout lays out each chip itself.
            carmodelMarketNewcarModeltag.setAdapter(new TagAdapter2<String>(stringList) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tv = (TextView) inflater.inflate(R.layout.carmodel_layout_select_flow_tag, null, false);
                    tv.setText(s);

                    // The match is by value, so any chip whose text equals buzzWord turns blue.
                    // Text containing 安全 or 国民 gets the same blue style, and all other chips keep
                    // the layout's default look.
                    if (buzzWordList.contains(s)) {
                        tv.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.carmodel_rectangle_market_flowlayout_tag_blue_bg));
                        tv.setTextColor(context.getResources().getColor(R.color.carmodel_c_3377FF));
                    }

                    if (s.contains("安全")){
                        tv.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.carmodel_rectangle_market_flowlayout_tag_blue_bg));
                        tv.setTextColor(context.getResources().getColor(R.color.carmodel_c_3377FF));
                    }else if (s.contains("国民")){
                        tv.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.carmodel_rectangle_market_flowlayout_tag_blue_bg));
                        tv.setTextColor(context.getResources().getColor(R.color.carmodel_c_3377FF));
                    }
                    return tv;
                }
            });

            // Replaced on each bind so the click reports the current item. The view passed is the
            // clicked row itself.
            this.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClickListener.onItemClick(view, position, item);
                }
            });

            // The promotion row appears only when title, link and logo are all non-empty. Its
            // click first records the tracking event and then routes to promotionLink.
            if (!StringUtils.isEmpty(item.promotionTitle) && !StringUtils.isEmpty(item.promotionLink) && !StringUtils.isEmpty(item.promotionLogo)) {

                mLlAdvert.setVisibility(VISIBLE);
                mLlAdvert.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventorUtils2.trackClickWithRegion("chexingyouhuiwenzilian", "yunyingwei");
                        Router.buildWithUri(item.promotionLink).go(context);
                    }
                });
                // The placeholder drawable shows in the tip icon until the promotion logo has
                // loaded.
                ImageLoader3.load(item.promotionLogo).placeholder(R.drawable.carmodel_shape_ff4b3b_round_2).into(mAdvertTip);
                mAdvertValue.setText(item.promotionTitle);
            } else {
                mLlAdvert.setVisibility(GONE);
            }
            // These two flags map directly to the visibility of the news marker and the AR marker.
            if (item.isNews) {
                mAdvertNews.setVisibility(VISIBLE);
            } else {
                mAdvertNews.setVisibility(GONE);
            }
            if (item.ArStatus){
                mCarAr.setVisibility(VISIBLE);
            }else {
                mCarAr.setVisibility(GONE);
            }
        }
    }
}
