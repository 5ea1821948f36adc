/*
 * Binds one car-series entry (SerialItemBean) into an inflated row layout and forwards taps to a
 * SerialItemClickListener. The constructors inflate the layout and cache its child views once.
 * setData then fills the views, shows or hides each optional part and rebinds the click handlers
 * on every call. The host sets the position and listener, and both are read only when a tap
 * happens, so they can change after setData. Most optional parts are hidden when their source
 * field is empty, so a reused view is mostly reset by the next setData call.
 */
package com.drarono.viewmodel.carmodel.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import util.SaleStatusHelper;

import com.ralvadex.libcommon.tools.StringUtils;
import carmodel.presenter.ImageLoader;
import com.drarono.viewmodel.R;
import com.drarono.viewmodel.carmodel.model.SerialItemBean;
import com.drarono.viewmodel.carmodel.model.SerialListBean;
import com.drarono.viewmodel.carmodel.model.SerialTagBean;
import com.ralvadex.interaction_evaluation.flowlayout.FlowLayout;
import com.ralvadex.carmodel.widget.flowlayout.TagAdapter;
import com.ralvadex.carmodel.widget.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class SerialItemView extends FrameLayout {
    /**
     * 车系图片
     */
    ImageView carImage;

    /**
     * 行情tag
     */
    TextView marketTag;
    /**
     * 车系名称
     */
    TextView carName;

    /**
     * 符合条件的车款数目
     */
    TextView matchesNumber;
    /**
     * 车系参考价格
     */
    TextView carPrice;
    /**
     * 在售车源数量
     */
    TextView onSaleText;
    /**
     * 车系描述字段
     */
    TextView modelTagsStatic;
    /**
     * 车型标签
     */
    TagFlowLayout tagFlowLayout;

    /**
     * 价格描述
     */
    TextView priceDesc;

    /**
     * 推广信息
     */
    LinearLayout advertLayout;
    /**
     * Logo image and title text of the promotion row inside advertLayout. They are filled only
     * when the promotion has a title, a link and a logo.
     */
    ImageView advertTip;
    TextView advertValue;

    /**
     * 销售状态标签
     */
    TextView saleStatusTip;
    /**
     * Shown or hidden by the bean's isNews field and isArStatus() at the end of setData.
     */
    TextView newsTag;
    TextView arTag;

    View divider;

    private Context context;
    private LayoutInflater inflater;

    /**
     * Row index set by the host through setPostion. The row click handler reads it at tap time,
     * not at bind time, so it reports the latest value.
     */
    private int position;
    /**
     * Receiver for all three kinds of taps; while it is null, every tap is ignored.
     */
    private SerialItemClickListener listener;

    public int getPostion() {
        return position;
    }

    public void setPostion(int position) {
        this.position = position;
    }

    public void setOnItemClickListener(SerialItemClickListener listener) {
        this.listener = listener;
    }

    public SerialItemView(@NonNull Context context) {
        this(context, null);
    }

    public SerialItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here. It keeps the context for resource lookups in setData and the
     * inflater for building flow tags, then inflates the row once.
     */
    public SerialItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflater = LayoutInflater.from(context);
        initViews();
    }

    private void initViews() {
        // Inflating with this as root attaches the layout and returns this view itself, so the
        // lookups below search this view's own children.
        View itemView = inflate(getContext(), R.layout.viewmodel_adapter_serial_item, this);

        tagFlowLayout = itemView.findViewById(R.id.carmodel_market_newcar_modeltag);
        tagFlowLayout = itemView.findViewById(R.id.carmodel_market_newcar_modeltag);
        carImage = itemView.findViewById(R.id.iv_car_image);
        marketTag = itemView.findViewById(R.id.tv_tag_go_public_serial_latest);
        carName = itemView.findViewById(R.id.tv_car_name);
        priceDesc = itemView.findViewById(R.id.carmodel_tv_price_desc);
        carPrice = itemView.findViewById(R.id.tv_car_price);
        onSaleText = itemView.findViewById(R.id.tv_on_sale);
        modelTagsStatic = itemView.findViewById(R.id.tv_car_type_list);
        matchesNumber = itemView.findViewById(R.id.matches_number);
        divider = itemView.findViewById(R.id.divider);

        advertLayout = itemView.findViewById(R.id.carmodel_ll_advert);
        advertTip = itemView.findViewById(R.id.carmodel_advert_tip);
        advertValue = itemView.findViewById(R.id.carmodel_advert_value);
        newsTag = itemView.findViewById(R.id.carmodel_textview_news);
        arTag = itemView.findViewById(R.id.tv_car_ar);
        saleStatusTip = itemView.findViewById(R.id.carmodel_tv_sale_tip);
    }


    /**
     * Does nothing for a null bean, leaving the previous content and listeners in place. Each
     * section touches only its own views; the exception is that the tag values collected from
     * getModelTags feed the flow layout built later.
     */
    public void setData(SerialItemBean serialData) {
        if (serialData == null) {
            return;
        }

        priceDesc.setText(SaleStatusHelper.getPriceDesc(serialData.getSaleStatus()));
        ImageLoader.load(serialData.getWhiteImg()).into(carImage);
        carPrice.setText(carmodel.presenter.StringUtils.orDefault(serialData.getReferPrice(), "暂无"));

        // 符合条件的车款数目
        if (StringUtils.isEmpty(serialData.getCarNum()) ||
                Integer.valueOf(serialData.getCarNum()) == 0) {
            matchesNumber.setVisibility(GONE);
        } else {
            matchesNumber.setVisibility(VISIBLE);
            // For example, carNum "3" shows 共3款车符合条件, and a tap passes the bean's car id list and
            // series name to onCarListClick. A non-numeric count makes Integer.valueOf throw
            // NumberFormatException in the check above.
            matchesNumber.setText(String.format("共%s款车符合条件", serialData.getCarNum()));
            matchesNumber.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onCarListClick(serialData.getCarIdList(), serialData.getSerialName());
                }
            });
        }

        carName.setText(serialData.getSerialName());

        // Only SerialListBean items touch the sale status tip. Status "4" shows 未售 and "2" shows
        // 停售, each with its own background and text colour, and any other status hides it. For
        // other bean types, the tip keeps whatever visibility and text it already had.
        if (serialData instanceof SerialListBean) {
            if ("4".equals(serialData.getSaleStatus())) {
                saleStatusTip.setVisibility(VISIBLE);
                saleStatusTip.setText("未售");
                saleStatusTip.setBackground(context.getResources().getDrawable(R.drawable.viewmodel_shape_tip_193377ff));
                saleStatusTip.setTextColor(context.getResources().getColor(R.color.viewmodel_c_3377FF));
            } else if ("2".equals(serialData.getSaleStatus())) {
                saleStatusTip.setVisibility(VISIBLE);
                saleStatusTip.setText("停售");
                saleStatusTip.setBackground(context.getResources().getDrawable(R.drawable.viewmodel_shape_tip_cccccc));
                saleStatusTip.setTextColor(context.getResources().getColor(R.color.viewmodel_c_FFFFFF));
            } else {
                saleStatusTip.setVisibility(GONE);
            }
        }

        // 在售车源
        if (StringUtils.isEmpty(serialData.getDealerCount())) {
            onSaleText.setVisibility(GONE);
        } else {
            onSaleText.setVisibility(VISIBLE);
            // Counts that already carry 万 are shown as they are; others get 万 appended, so "1.2"
            // becomes "1.2万".
            if (serialData.getDealerCount().contains("万")) {
                onSaleText.setText(String.format("%s", serialData.getDealerCount()));
            } else {
                onSaleText.setText(String.format("%s万", serialData.getDealerCount()));
            }
        }

        // 行情Tag
        SerialTagBean carMarket = serialData.getCarMarket();
        if(carMarket != null) {
            marketTag.setVisibility(View.VISIBLE);
            marketTag.setText(carmodel.presenter.StringUtils.nullToEmpty(carMarket.getValue()));
            String type = carmodel.presenter.StringUtils.nullToEmpty(carMarket.getType());
            // Only types "1" and "2" keep the tag visible. Any other type, including an empty one,
            // hides it again even though its text was already set.
            switch (type) {
                case "1":
                    // 为红色
                    marketTag.setBackgroundResource(R.drawable.viewmodel_shape_tag_red);
                    break;
                case "2":
                    // 为蓝色
                    marketTag.setBackgroundResource(R.drawable.viewmodel_shape_tag_blue);
                    break;
                default:
                    marketTag.setVisibility(View.GONE);
                    break;
            }
        } else {
            marketTag.setVisibility(View.GONE);
        }
        // One slot per recognised tag id. If the list holds the same id twice, the later value
        // wins, and unknown ids are skipped.
        String QQPY = "";
        String JL = "";
        String DLVisible = "";
        String ESMVisible = "";
        String DB = "";
        List<SerialTagBean> tags = serialData.getModelTags();
        if (tags != null) {
            for (SerialTagBean tag : tags) {
                // The id is parsed as an integer, so a null or non-numeric id throws
                // NumberFormatException before the switch.
                switch (Integer.valueOf(tag.getId())) {
                    case 7:
                        QQPY = tag.getValue();
                        break;
                    case 8:
                        JL = tag.getValue();
                        break;
                    case 9:
                        DLVisible = tag.getValue();
                        break;
                    case 12:
                        DB = tag.getValue();
                        break;
                    case 13:
                        ESMVisible = tag.getValue();
                        break;
                }
            }
        }

        // 车系描述字段
        if (!StringUtils.isEmpty(serialData.getModelTagsStatic())) {
            modelTagsStatic.setText(serialData.getModelTagsStatic());
        } else {
            modelTagsStatic.setText("");
        }

        // Tags are added in a fixed order (ids 7, 8, 13, 9, then 12), whatever their order in the
        // bean, and empty values are skipped. Only the id 12 value goes into
        // matchedFlowLayoutItems, which marks it for the highlighted style.
        List<String> data = new ArrayList<>();
        List<String> matchedFlowLayoutItems = new ArrayList<>();
        if (!StringUtils.isEmpty(QQPY)) data.add(QQPY);
        if (!StringUtils.isEmpty(JL)) data.add(JL);
        if (!StringUtils.isEmpty(ESMVisible)) data.add(ESMVisible);
        if (!StringUtils.isEmpty(DLVisible)) data.add(DLVisible);
        if (!StringUtils.isEmpty(DB)) {
            data.add(DB);
            matchedFlowLayoutItems.add(DB);
        }
        // A new adapter is set on every bind. Each tag view is inflated without a parent and gets
        // the blue style if its text equals the id 12 value or contains 安全 or 国民; otherwise it
        // keeps the layout's default look. Matching is by text, so any tag equal to the id 12
        // value is styled too.
        tagFlowLayout.setAdapter(new TagAdapter<String>(data) {
            @Override
            public View getView(FlowLayout parent, int position, String bean) {
                TextView tv = (TextView) inflater.inflate(R.layout.viewmodel_layout_select_flow_tag,
                        null, false);
                tv.setText(bean);
                if (matchedFlowLayoutItems.contains(bean)) {
                    tv.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.viewmodel_shape_203377ff_round_4));
                    tv.setTextColor(context.getResources().getColor(R.color.viewmodel_c_3377FF));
                }
                if (bean.contains("安全")) {
                    tv.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.viewmodel_shape_203377ff_round_4));
                    tv.setTextColor(context.getResources().getColor(R.color.viewmodel_c_3377FF));
                } else if (bean.contains("国民")) {
                    tv.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.viewmodel_shape_203377ff_round_4));
                    tv.setTextColor(context.getResources().getColor(R.color.viewmodel_c_3377FF));
                }
                return tv;
            }
        });

        // Replaces the previous row listener. The callback gets the bean captured here together
        // with the position at tap time.
        setOnClickListener(view -> {
            if (listener != null) {
                listener.onItemClick(view, position, serialData);
            }
        });


        // The promotion row needs all three of title, link and logo. The link is not displayed
        // here, but an empty link still hides the row.
        if (StringUtils.isEmpty(serialData.promotionTitle) ||
                StringUtils.isEmpty(serialData.promotionLink) ||
                StringUtils.isEmpty(serialData.promotionLogo)) {
            advertLayout.setVisibility(GONE);
        } else {
            advertLayout.setVisibility(VISIBLE);
            advertLayout.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onPromotionClick(view, serialData);
                }
            });
            // The placeholder drawable shows until the logo has loaded.
            ImageLoader.load(serialData.promotionLogo)
                    .placeholder(R.drawable.viewmodel_shape_ff4b3b_round_2)
                    .into(advertTip);
            advertValue.setText(serialData.promotionTitle);
        }

        if (serialData.isNews) {
            newsTag.setVisibility(VISIBLE);
        } else {
            newsTag.setVisibility(GONE);
        }
        if (serialData.isArStatus()) {
            arTag.setVisibility(VISIBLE);
        } else {
            arTag.setVisibility(GONE);
        }
    }

    /**
     * Callbacks for the three tappable areas: the whole row, the promotion row and the
     * matching-count text.
     */
    public interface SerialItemClickListener {
        void onItemClick(View view, int postion, SerialItemBean bean);
        void onPromotionClick(View view, SerialItemBean bean);
        void onCarListClick(String carIdList, String serialName);
    }

}
