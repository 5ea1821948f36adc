/*
 * Renders one car series entry as a card: image, name, price, sale status text, an optional market
 * tag, a sale-status badge, electric range, an ask-price button and a single model tag in a flow
 * layout. setData fills every view from a CarItemBean and wires the click listeners. Views are
 * injected by ButterKnife from the inflated layout through SimpleSerialItemView_ViewBinding. The
 * owner must set the item click listener before the card is tapped, because the card click hands
 * it the stored position and the bean.
 */
package com.ralvadex.carmodel.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.cardao.bean.CarTag;
import com.ralvadex.carmodel.adapter.OnSerialItemClickListener;
import com.ralvadex.carmodel.bean.CarItemBean;
import com.ralvadex.carmodel.bean.database.SerialListBean;
import com.ralvadex.carmodel.utils.AskPriceNavigator;
import carmodel.presenter.EventTracker;
import com.ralvadex.carmodel.utils.SaleStatusFormatter;
import carmodel.presenter.StringUtils;
import com.ralvadex.interaction_evaluation.flowlayout.FlowLayout;
import com.ralvadex.carmodel.widget.flowlayout.TagAdapter;
import com.ralvadex.carmodel.widget.flowlayout.TagFlowLayout;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.EmptyChecker;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.drarono.autofast.R;
import com.drarono.root.image.ImageDetaultType;
import carmodel.presenter.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Detail: 车系简版
 */

public class SimpleSerialItemView extends FrameLayout {
    @BindView(R.layout.rong_rc_item_share_live_message)// 图片
            ImageView ivCarImage;
    @BindView(2131495314)// 标签
            TextView tvTagGoPublicSerialLatest;
    @BindView(2131495113)// 文本标签
            TextView tvCarName;
    @BindView(2131495097)
    TextView mCarAr;
    @BindView(R.layout.news_personal_recommend_user)// 四合一状态
            TextView tvPriceDesc;
    @BindView(R.id.tv_car_price)// 车系价格
            TextView tvCarPrice;
    @BindView(com.ralvadex.carmodel.R.layout.common_tab_layout)//广告位布局
            LinearLayout mLlAdvert;
    @BindView(R.layout.carmodel_fragment_pick_car_task)//广告位文案
            ImageView mAdvertTip;
    @BindView(R.layout.carmodel_fragment_rank_appraise)//广告位文案
            TextView mAdvertValue;
    @BindView(com.ralvadex.news.R.layout.news_stub_scroll_empty_layout) //停售状态标签
            TextView mTvSaleTip;
    @BindView(com.ralvadex.carmodel.R.layout.component_item_comment_title_view)
    LinearLayout mLlItemElectricRange;
    @BindView(com.ralvadex.news.R.layout.news_item_view)
    TextView mTextValueElectricRange;
    @BindView(R.layout.news_autoshow_item_titile)// 询底价
            TextView mTvAsk;
    @BindView(R.layout.fragment_login_bind_phone)// 车型描述
            TagFlowLayout carmodelMarketNewcarModeltag;


    /**
     * Kept for the tag adapter, which inflates each tag view without a parent.
     */
    private final LayoutInflater inflater;
    /**
     * Used to start the ask-price screen and to read tag colours.
     */
    private Context context;
    /**
     * Index reported to the item click listener. It is read when the click happens, so it may be
     * updated after setData.
     */
    private int position;
    private OnSerialItemClickListener onItemClickListener;


    public int getPostion() {
        return position;
    }

    public void setPostion(int postion) {
        position = postion;
    }


    /**
     * Must be set before the card is clicked, because the click handler calls it without a null
     * check.
     */
    public void setOnItemClickListener(OnSerialItemClickListener translationListener) {
        onItemClickListener = translationListener;
    }

    public SimpleSerialItemView(@NonNull Context context) {
        this(context, null);
    }

    public SimpleSerialItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The two shorter constructors delegate here, so inflation and binding happen once per
     * instance.
     */
    public SimpleSerialItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflater = LayoutInflater.from(context);
        initViews();
    }

    /**
     * Binding must follow inflation, because the binding looks the views up among the children
     * just attached.
     */
    private void initViews() {
        View view = inflate(getContext(), com.ralvadex.carmodel.R.layout.carmodel_view_simple_serial, this);
        ButterKnife.bind(this, view);
    }

    public void setData(CarItemBean data) {
        // A null bean leaves the card showing whatever it held before.
        if (data == null) return;
        tvPriceDesc.setText(SaleStatusFormatter.formatStatus(data.getSaleStatus()));
        ImageLoader.load(data.getWhiteImg())
                .placeholder(ImageDetaultType.IMGTYPE_LIGHT_NORMAL)
                .into(ivCarImage);
        // The string passed to StringUtils.valueOrDefault is the fallback for the reference price.
        tvCarPrice.setText(StringUtils.valueOrDefault(data.getReferPrice(), "暂无"));
        tvCarName.setText(data.getSerialName());

        // The badge and the electric range apply only to SerialListBean. For other CarItemBean
        // types these views keep their state from an earlier bind.
        if (data instanceof SerialListBean) {
            // Status "4" shows the 未售 badge and status "2" shows the 停售 badge, each with its own
            // background and text colour. Any other status hides the badge.
            if ("4".equals(data.getSaleStatus())) {//未售
                mTvSaleTip.setBackgroundDrawable(ResourceUtils.getResources().getDrawable(com.ralvadex.carmodel.R.drawable.carmodel_rectangle_market_flowlayout_tag_blue_bg));
                mTvSaleTip.setTextColor(this.getContext().getResources().getColor(com.ralvadex.carmodel.R.color.carmodel_c_3377FF));
                mTvSaleTip.setVisibility(View.VISIBLE);
                mTvSaleTip.setText("未售");
            } else if ("2".equals(data.getSaleStatus())) {//停售状态
                mTvSaleTip.setBackgroundDrawable(ResourceUtils.getResources().getDrawable(com.ralvadex.carmodel.R.drawable.carmodel_shape_tip_cccccc));
                mTvSaleTip.setTextColor(this.getContext().getResources().getColor(com.ralvadex.carmodel.R.color.carmodel_c_FFFFFF));
                mTvSaleTip.setVisibility(View.VISIBLE);
                mTvSaleTip.setText("停售");
            } else {
                mTvSaleTip.setVisibility(GONE);
            }
            String electricRechargeMileage = ((SerialListBean) data).getElectricRechargeMileage();
            // The row is hidden for null or empty mileage. Null is written as an empty string so
            // that no older value remains.
            mLlItemElectricRange.setVisibility(TextUtils.isEmpty(electricRechargeMileage) ? View.GONE : View.VISIBLE);
            mTextValueElectricRange.setText(electricRechargeMileage == null ? "" : electricRechargeMileage);
        }
        // The market tag shows only for type "1" or "2", each with its own background. Any other
        // type, including an empty one, hides the tag again after its text has been set.
        CarTag carMarket = data.getCarMarket();
        if (carMarket != null) {
            tvTagGoPublicSerialLatest.setVisibility(View.VISIBLE);
            tvTagGoPublicSerialLatest.setText(StringUtils.valueOrEmpty(carMarket.getValue()));
            switch (StringUtils.valueOrEmpty(carMarket.getType())) {
                case "1":
                    tvTagGoPublicSerialLatest.setBackgroundResource(com.ralvadex.carmodel.R.drawable.carmodel_shape_market_tag_r);
                    break;
                case "2":
                    tvTagGoPublicSerialLatest.setBackgroundResource(com.ralvadex.carmodel.R.drawable.carmodel_shape_market_tag_b);
                    break;
                default:
                    tvTagGoPublicSerialLatest.setVisibility(View.GONE);
                    break;
            }
        } else {
            tvTagGoPublicSerialLatest.setVisibility(View.GONE);
        }
        // Only status "1" shows the ask-price button. Its handler logs a click event and then
        // opens the ask-price screen for this series. The handler captures the bean from this
        // call, and each bind replaces the listener.
        if ("1".equals(data.getSaleStatus())) {
            mTvAsk.setVisibility(VISIBLE);

            mTvAsk.setOnClickListener(view -> {
                new EventTracker.Builder()
                        .setType(Eventor.Type.CLICK)
                        .setEventName("xundijia")
                        .setModule("chexingkapian")
                        .setSerialId(String.valueOf(data.getSerialId()))
                        .setSource("car_model")
                        .build()
                        .track();
                context.startActivity(AskPriceNavigator.createIntent(context, String.valueOf(data.getSerialId()), "",
                        "xundijia",
                        "pinpaiye",
                        "chexingkapian"));
            });
        } else {
            mTvAsk.setVisibility(GONE);
        }
        // Reset on every bind so that the click reports the current bean. The listener and the
        // position are read only when the click occurs.
        setOnClickListener(view -> {
            onItemClickListener.onClick(view, position, data);
        });
        // This method always hides the advert block and the extra label.
        mLlAdvert.setVisibility(View.GONE);
        mCarAr.setVisibility(View.GONE);

        // Only a tag with id 14 is kept, and when several match, the last one wins. For example,
        // tags with ids 3 and 14 give a list holding just the value of tag 14. Integer.valueOf
        // throws NumberFormatException for a null or non-numeric id.
        String modelTag = "";
        List<CarTag> modelTags = data.getModelTags();
        if (modelTags != null) {
            for (CarTag carTag : modelTags) {
                int id = Integer.valueOf(carTag.getId());
                switch (id) {
                    case 14:
                        modelTag = carTag.getValue();
                        break;
                    default:
                        break;
                }
            }
        }

            // The list holds zero or one entry. A new adapter is set on every bind, so the flow
            // layout drops the previous tags.
            List<String> list = new ArrayList<>();
            if (!EmptyChecker.isEmpty(modelTag))
                list.add(modelTag);
            carmodelMarketNewcarModeltag.setAdapter(new TagAdapter<String>(list) {

                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    // Each tag view is inflated unattached and styled with the same background and
                    // text colour as the 未售 badge.
                    TextView tv = (TextView) inflater.inflate(com.ralvadex.carmodel.R.layout.carmodel_layout_select_flow_tag, null, false);
                    tv.setText(s);
                    tv.setBackgroundDrawable(context.getResources().getDrawable(com.ralvadex.carmodel.R.drawable.carmodel_rectangle_market_flowlayout_tag_blue_bg));
                    tv.setTextColor(context.getResources().getColor(com.ralvadex.carmodel.R.color.carmodel_c_3377FF));
                    return tv;
                }
            });

        // If no tag matches or the tag is empty, the flow layout is hidden.
        carmodelMarketNewcarModeltag.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
