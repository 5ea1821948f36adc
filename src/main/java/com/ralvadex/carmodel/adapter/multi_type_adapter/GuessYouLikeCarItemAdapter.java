/*
 * Builds one car card in the "guess you like" list from the SummarizeLikeCarBean held by the item.
 * It fills the image, name, dealer count, price range and market tag, and shows an ad marker when
 * the bean is flagged as an ad. bindData passes the tag data to bindCarTypeList, which splits tags
 * into main ones (joined into one text line) and extra ones. The extra tags go to bindModelTags,
 * which renders them as colored chips in a flow layout. Most views get their visibility set in
 * both branches, so a reused holder does not keep the previous card's state. A tap on the card
 * reports a click event, shows the ad for ad cards, then opens the car model introduce screen.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import carmodel.presenter.ImageLoader3;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeGuessYouLikeCarItemBean;
import com.ralvadex.carmodel.bean.summarize.SummarizeLikeCarBean;
import com.ralvadex.carmodel.bean.summarize.SummarizeLikeCarBean.ModelTagsBean;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.utils.StrUtils;
import com.ralvadex.carmodel.view.activity.CarModelIntroduceActivity;
import com.ralvadex.carmodel.widget.ViewLinearLayout;
import com.ralvadex.interaction_evaluation.flowlayout.FlowLayout;
import com.ralvadex.carmodel.widget.flowlayout.TagAdapter2;
import com.ralvadex.carmodel.widget.flowlayout.TagFlowLayout;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.StringUtils;
import com.drarono.ssp.ad.AdManager;

import java.util.ArrayList;
import java.util.List;

class GuessYouLikeCarItemAdapter extends BaseLayoutBinder<MultiTypeSummarizeGuessYouLikeCarItemBean, BaseWrapperMultiTypeViewHolder> {
    /**
     * The context goes to the base binder; getContext() later uses it to start activities and
     * inflate tag chips.
     */
    public GuessYouLikeCarItemAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.carmodel_adapter_filcar_item;
    }

    @Override
    protected void bindData(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull MultiTypeSummarizeGuessYouLikeCarItemBean item) {
        // carBean is final so the click listener below can read it; each bind installs a fresh
        // listener for the current bean.
        final SummarizeLikeCarBean carBean = item.getSummarizeLikeCarBean();
        //获取布局
        ViewLinearLayout rlParent = (ViewLinearLayout) holder.getView(R.id.carmodel_rl_parent);
        // The background is set to white on every bind rather than relying on the layout default.
        rlParent.setBackgroundColor(((ContextCompat.getColor(getContext(),R.color.carmodel_c_FFFFFF))));
        rlParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click report uses region "cainixihuan" and the serial id turned into a
                // string by concatenation as fromId.
                new EventorUtils2.EventorBuilder()
                        .setEventType(Eventor.Type.CLICK)
                        .setRegion("cainixihuan")
                        .setFromId("" + carBean.getSerialId())
                        .setRefType("car_model")
                        .build().reportEvent();
                 /*
                 * 厂商广告
                 * */
                if (carBean.isDraroNoAD()) {
                    // For ad cards the ad is shown and tracked, and the method then falls through
                    // to open the introduce screen as well.
                    AdManager.getInstance().showAd(carBean.getDraronoAdBean());
                    EventorUtils2.trackClick("shangye_cainixihuan3");
                }
                // The serial id is converted to a string by concatenation; the serial name is
                // passed unchanged.
                final Intent intent = CarModelIntroduceActivity.newIntent(getContext(), carBean.getSerialId() + "", carBean.getSerialName());
                getContext().startActivity(intent);
            }
        });
        if (carBean.isDraroNoAD()) {
            // Ad cards hand the ad bean and the tracking title "shangye_cainixihuan3" to the
            // parent layout.
            rlParent.setAdBean(carBean.getDraronoAdBean());
            rlParent.setCTitle("shangye_cainixihuan3");
        }
        // This card never shows the match count or the advert block, whatever the bean holds.
        holder.getView(R.id.matches_number).setVisibility(View.GONE);
        /*
         * 厂商广告
         * */
        holder.getView(R.id.carmodel_ll_advert).setVisibility(View.GONE);
        //显示图片
        ImageView avatarIv = (ImageView) holder.getView(R.id.iv_car_image);
        ImageLoader3.load(carBean.getImage())
                .into(avatarIv);
        //显示车系名称
        TextView tvCarTitle = (TextView) holder.getView(R.id.tv_car_name);
        // A null or empty serial name is shown as an empty string.
        tvCarTitle.setText(StringUtils.isEmpty(carBean.getSerialName()) ? "" : carBean.getSerialName());

        //在售
        //显示经销商数量
        String dealerCount = carBean.getDealerCount();
        TextView tvOnSale = (TextView) holder.getView(R.id.tv_on_sale);
        // The dealer count line is shown only when the text is non-empty; otherwise it is GONE and
        // takes no space.
        if (!StringUtils.isEmpty(dealerCount)) {
            tvOnSale.setVisibility(View.VISIBLE);
            tvOnSale.setText(dealerCount);
        } else {
            tvOnSale.setVisibility(View.GONE);
        }
        //显示厂商指导价
        TextView tvReferPrice = (TextView) holder.getView(R.id.tv_car_price);
        // The price range uses the same empty-string fallback as the name.
        tvReferPrice.setText(StringUtils.isEmpty(carBean.getReferPriceRange()) ? "" : carBean.getReferPriceRange());
        //标记
        TextView tvTag = (TextView) holder.getView(R.id.tv_tag_go_public_serial_latest);
        SummarizeLikeCarBean.ModelTagsBean carMarket = carBean.getCarMarket();
        if (carMarket != null) {
            // Types "1" and "2" set text, background and visibility; any other type hides the tag.
            // Each uses its own background shape.
            switch (carMarket.getType()) {
                //判断标记类型
                case "1":
                    tvTag.setBackgroundResource(R.drawable.carmodel_shape_market_tag_r);
                    tvTag.setText(carMarket.getValue());
                    tvTag.setVisibility(View.VISIBLE);
                    break;
                case "2":
                    tvTag.setBackgroundResource(R.drawable.carmodel_shape_market_tag_b);
                    tvTag.setText(carMarket.getValue());
                    tvTag.setVisibility(View.VISIBLE);
                    break;
                default:
                    tvTag.setVisibility(View.GONE);
                    break;
            }
        } else {
            // A missing market object hides the tag just like an unknown type does.
            tvTag.setVisibility(View.GONE);
        }

        List<SummarizeLikeCarBean.ModelTagsBean> modelTags = carBean.getModelTags();
        // bindCarTypeList reads the model tags from the bean itself and fills both the spec text
        // and the chip layout.
        bindCarTypeList(carBean, (TextView) holder.getView(R.id.tv_car_type_list), (TagFlowLayout) holder.getView(R.id.carmodel_market_newcar_modeltag));
        // The last card (isEnd) keeps its divider's space but hides it with INVISIBLE; every other
        // card shows it.
        if (carBean.isEnd()) {
            holder.getView(R.id.divider).setVisibility(View.INVISIBLE);
        } else {
            holder.getView(R.id.divider).setVisibility(View.VISIBLE);
        }
        /*
            * 厂商广告
            * */
        if (carBean.isDraroNoAD()) {
            rlParent.setAdBean(carBean.getDraronoAdBean());
            // The news marker is INVISIBLE rather than GONE for non-ad cards, so row height is the
            // same for both kinds.
            holder.getView(R.id.carmodel_textview_news).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.carmodel_textview_news).setVisibility(View.INVISIBLE);
        }
    }
    /**
     * 绑定车的数量跟车型、标签数据
     */
    private void bindCarTypeList(SummarizeLikeCarBean item, TextView tvCarTypeList, TagFlowLayout flowLayout) {
        // If the buzz word is non-empty it is added as an extra tag with id 12. The list is first
        // copied into a new ArrayList, so the add never touches the list returned by getModelTags.
        List<SummarizeLikeCarBean.ModelTagsBean> modelTags = item.getModelTags();
        String cbName = item.getCbName();//级别
        String buzzWord = item.getBuzzWord();
        if (!StringUtils.isEmpty(buzzWord)) {
            ModelTagsBean bean = new ModelTagsBean();
            bean.setValue(buzzWord);
            // Id 12 puts the buzz word in the extra group below, where bindModelTags draws it with
            // the blue style.
            bean.setId(12);
            if (modelTags == null) {
                modelTags = new ArrayList<>();
                modelTags.add(bean);
            } else {
                modelTags = new ArrayList<>(modelTags);
                modelTags.add(bean);
            }
        }
        // With no model tags and no buzz word, both the spec line and the chip layout are hidden.
        if (modelTags != null && modelTags.size() > 0) {
            //有标签列表
            tvCarTypeList.setVisibility(View.VISIBLE);
            //1.分类
            List<SummarizeLikeCarBean.ModelTagsBean> isMain = new ArrayList<>();
            List<SummarizeLikeCarBean.ModelTagsBean> isExtral = new ArrayList<>();

            for (int i = 0; i < modelTags.size(); i++) {
                SummarizeLikeCarBean.ModelTagsBean bean = modelTags.get(i);
                int beanId = bean.getId();
                // Ids 1 to 6 are main tags, and id 1 shows cbName instead of its own value when
                // cbName is non-empty. Ids 7, 8, 9 and 12 are extra tags; any other id is dropped.
                // Example: tags {1 "A", 3 "B", 7 "C", 7 "D"} with cbName "L" give main text "L/B"
                // and extras ["C"].
                if (beanId == 1 || beanId == 6 || beanId == 2 || beanId == 3 || beanId == 4 || beanId == 5) {
                    //主要的
                    //添加级别
                    if (1 == beanId && !StringUtils.isEmpty(cbName)) {
                        bean.setValue(cbName);
                    }
                    isMain.add(bean);
                } else if (7 == beanId || 8 == beanId || 9 == beanId || 12 == beanId) {
                    //额外的
                    //需判断是否重复
                    boolean isContain = false;
                    int id = bean.getId();
                    // Extras are deduplicated by id with a linear scan over those kept so far, so
                    // the first tag with a given id wins.
                    for (ModelTagsBean mbean : isExtral) {
                        if (id == mbean.getId()) {
                            isContain = true;
                        }
                    }
                    if (!isContain) {
                        isExtral.add(bean);
                    }
                }
            }
            //对主要标签进行处理盒拼接
            if (isMain.size() > 0) {
                // Main values are joined with "/" and no trailing separator, each passed through
                // StrUtils.orEmpty.
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < isMain.size(); i++) {
                    String value = isMain.get(i).getValue();
                    if (i == isMain.size() - 1) {
                        stringBuilder.append(StrUtils.orEmpty(isMain.get(i).getValue()));
                    } else {
                        stringBuilder.append(StrUtils.orEmpty(isMain.get(i).getValue()));
                        stringBuilder.append("/");
                    }
                }
                tvCarTypeList.setText(stringBuilder.toString());
            } else {
                // If tags exist but none are main, the spec line stays visible with empty text.
                tvCarTypeList.setText("");
            }
            // Extras are always handed on, even when empty; bindModelTags then hides the chip
            // layout.
            bindModelTags(flowLayout, isExtral);
        } else {
            //没有标签列表
            tvCarTypeList.setVisibility(View.GONE);
            flowLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 处理flowlayout
     */
    private void bindModelTags(TagFlowLayout flowLayout, List<SummarizeLikeCarBean.ModelTagsBean> isExtral) {
        // A new TagAdapter2 is built on each bind, and its getView inflates one TextView chip per
        // extra tag.
        if (isExtral != null && isExtral.size() > 0) {
            flowLayout.setVisibility(View.VISIBLE);
            TagAdapter2<ModelTagsBean> tagAdapter2 = new TagAdapter2<SummarizeLikeCarBean.ModelTagsBean>(isExtral) {
                @Override
                public View getView(FlowLayout parent, int position, SummarizeLikeCarBean.ModelTagsBean item) {
                    // The chip is inflated with no parent; the flow layout attaches it.
                    TextView tts = (TextView) View.inflate(GuessYouLikeCarItemAdapter.this.getContext(), R.layout.carmodel_layout_select_flow_tag, null);
                    tts.setText(StrUtils.orEmpty(item.getValue()));
                    // Ids 9 and 12 get the blue background and text, 7 and 8 the red ones. Since
                    // only these four ids reach the extras, every chip takes one of the two
                    // styles.
                    if (9 == item.getId() || 12 == item.getId()) {
                        tts.setBackgroundDrawable(GuessYouLikeCarItemAdapter.this.getContext().getResources().getDrawable(R.drawable.carmodel_rectangle_market_flowlayout_tag_blue_bg));
                        tts.setTextColor(GuessYouLikeCarItemAdapter.this.getContext().getResources().getColor(R.color.carmodel_c_3377FF));
                    } else if (8 == item.getId() || 7 == item.getId()) {
                        tts.setBackgroundDrawable(GuessYouLikeCarItemAdapter.this.getContext().getResources().getDrawable(R.drawable.carmodel_rectangle_market_flowlayout_tag_red_bg));
                        tts.setTextColor(GuessYouLikeCarItemAdapter.this.getContext().getResources().getColor(R.color.carmodel_c_FF5D4E));
                    }
                    return tts;
                }
            };
            flowLayout.setAdapter(tagAdapter2);
        } else {
            flowLayout.setVisibility(View.GONE);
        }
    }

}
