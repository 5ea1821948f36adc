/*
 * Binds one car search result row in a multi-type list, for beans whose state type is 1703. The
 * list asks isForViewType whether this view handles an item, then calls convert to fill a recycled
 * holder. convert passes the item to bindSelectCarItem, which reads the car bean inside a
 * MultiTypeCarDescriptionDetailStyleBean. From it the row gets its image, name, price, discount
 * text, market tag, a slash-joined spec line and a flow of extra tags. The context given at
 * construction inflates the tag views, and the optional listener receives clicks on the whole row.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import carmodel.presenter.ImageLoader3;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.common.CarModelCommonStyleBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarDescriptionDetailStyleBean;
import com.ralvadex.interaction_evaluation.flowlayout.FlowLayout;
import com.ralvadex.carmodel.widget.flowlayout.TagAdapter2;
import com.ralvadex.carmodel.widget.flowlayout.TagFlowLayout;
import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IRecycleItemView;
import com.ralvadex.clues.widget.multimodalitylist.vh.RecycleViewHolder;
import com.ralvadex.libcommon.tools.ListUtils;
import com.ralvadex.libcommon.tools.StringUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SelectCarItemView implements IRecycleItemView {

    /**
     * May be null; the row click checks it before calling, so a row without a listener simply
     * ignores taps.
     */
    private OnItemChildClickListener clickListener;
    /**
     * Used only when the tag adapter inflates its tag views, so it must stay valid for as long as
     * the list shows these rows.
     */
    private Context context;


    @Override
    public void convert(RecycleViewHolder holder, Object item, int position) {
        // The cast throws ClassCastException for items that are not IBaseBean; anything that
        // passes isForViewType has already been cast the same way.
        bindSelectCarItem(holder,(IBaseBean) item,position);
    }
    //返回是否需要响应ItemView
    @Override
    public boolean isForViewType(Object item, int position) {
        // Delegates to isSelectCarItem, so an item is claimed only when its state type is 1703.
        return isSelectCarItem((IBaseBean)item,position);
    }
    public SelectCarItemView(Context context, OnItemChildClickListener clickListener){
        this.clickListener = clickListener;
        this.context = context;

    }
    @Override
    public int getItemViewLayoutId() {
        return R.layout.carmodel_adapter_select_car_result;
    }

    @Override
    public View getItemView() {
        // Returns null; the layout id above is the only view source this class supplies.
        return null;
    }

    public boolean isSelectCarItem(IBaseBean item, int position)
    {
        return (item.getStateType() == 1703);
    }

    public void bindSelectCarItem(RecycleViewHolder recycleViewHolder, IBaseBean baseBean, int position)
    {
        // Any other bean type, or null, leaves every view as it was, so a recycled row keeps
        // whatever the previous bind set.
        if (baseBean != null && baseBean instanceof MultiTypeCarDescriptionDetailStyleBean) {
            MultiTypeCarDescriptionDetailStyleBean descriptionDetailStyleBean = (MultiTypeCarDescriptionDetailStyleBean)baseBean;
            final CarModelCommonStyleBean carInfo = descriptionDetailStyleBean.carInfo;

            // The listener is replaced on each bind, so it always reports the car and position of
            // the latest bind, with action code 918, the car bean, the clicked view and the
            // position.
            recycleViewHolder.itemView.setOnClickListener( new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (clickListener != null) {
                                clickListener.onItemChildClick(918, carInfo,
                                        v, position);
                            }
                        }
                    }
            );
            // The match count view in the shared layout is always hidden for this row type.
            recycleViewHolder.getView(R.id.matches_number).setVisibility(View.GONE);
            //车图
            ImageView iv_image= (ImageView) recycleViewHolder.getView(R.id.iv_car_image);
            ImageLoader3.load(carInfo.getImageUrl()).into(iv_image);

            //车名
            TextView tv_car_name = (TextView) recycleViewHolder.getView(R.id.tv_car_name);
            // An empty or null serial name is shown as an empty string rather than leaving the old
            // text of a recycled row.
            tv_car_name.setText(StringUtils.isEmpty(carInfo.serialName)?"":carInfo.serialName);
            //价格
            TextView tv_car_price= (TextView) recycleViewHolder.getView(R.id.tv_car_price);
            // An empty price range shows the "暂无" placeholder instead.
            tv_car_price.setText(StringUtils.isEmpty(carInfo.priceRange)?"暂无":carInfo.priceRange);
            //降价
            String saleStr = carInfo.reducePrice;
            TextView tv_on_sale = (TextView) recycleViewHolder.getView(R.id.tv_on_sale);
            // The discount view is shown only when reducePrice has text; otherwise it is hidden so
            // a recycled row does not show an old discount.
            if (!StringUtils.isEmpty(saleStr)) {
                tv_on_sale.setVisibility(View.VISIBLE);
                tv_on_sale.setText(saleStr);
            }else{
                tv_on_sale.setVisibility(View.GONE);
            }
            //标签
            TextView tv_tag_go_public_serial_latest =(TextView) recycleViewHolder.getView(R.id.tv_tag_go_public_serial_latest);
            CarModelCommonStyleBean.CarMarketBean carMarket = carInfo.carMarket;
            if(carMarket != null){
                // Made visible before the switch so that the default branch can hide it again.
                tv_tag_go_public_serial_latest.setVisibility(View.VISIBLE);
                // Only types 1 and 2 set a background and text. Any other type hides the tag.
                switch (carMarket.type) {
                    case 1:
                        tv_tag_go_public_serial_latest.setBackgroundResource(R.drawable.carmodel_shape_market_tag_r);
                        tv_tag_go_public_serial_latest.setText(carMarket.getValue());
                        break;
                    case 2:
                        tv_tag_go_public_serial_latest.setBackgroundResource(R.drawable.carmodel_shape_market_tag_b);
                        tv_tag_go_public_serial_latest.setText(carMarket.getValue());
                        break;
                    default:
                        tv_tag_go_public_serial_latest.setVisibility(View.GONE);
                        break;
                }
            }else{
                tv_tag_go_public_serial_latest.setVisibility(View.GONE);
            }
            //详细的配置信息
            String modelTagsText1 = "";
            String modelTagsText2 = "";
            String modelTagsText3 = "";
            String modelTagsText4 = "";
            String modelTagsText5 = "";
            String modelTagsText6 = "";
            String modelTagsText7 = "";
            String modelTagsText8 = "";
            List<CarModelCommonStyleBean.ModelTagsBean> modelTags = carInfo.modelTags;
            if (!(ListUtils.isEmpty((Collection) modelTags))) {
                CarModelCommonStyleBean.ModelTagsBean bean ;
                // Tag ids map to slots as follows: 1, 2, then 3 or 4, then 5 through 9 fill slots
                // 1 to 8. Ids 3 and 4 share slot 3, and a repeated id overwrites, so the later
                // entry in the list wins. Any other id is ignored.
                for (int i = 0; i < modelTags.size(); i++) {
                    bean = modelTags.get(i);
                    switch (bean.id) {
                        case 1:
                            modelTagsText1 = bean.value;
                            break;
                        case 2:
                            modelTagsText2 = bean.value;
                            break;
                        case 3:
                        case 4:
                            modelTagsText3 = bean.value;
                            break;
                        case 5:
                            modelTagsText4 = bean.value;
                            break;
                        case 6:
                            modelTagsText5 = bean.value;
                            break;
                        case 7:
                            modelTagsText6 = bean.value;
                            break;
                        case 8:
                            modelTagsText7 = bean.value;
                            break;
                        case 9:
                            modelTagsText8 = bean.value;
                            break;
                        default:
                            break;
                    }
                }
            }
            // The spec line joins slots 1, 5, 2, 3 and 4 in that order, which is tag ids 1, 6, 2,
            // 3/4 and 5. For example, id 1 "A", id 6 "B" and id 5 "C" give "A/B/C". Slot 1 is
            // appended without a check; the others are added with a leading "/" only when
            // non-empty.
            SpannableStringBuilder  marketTags = new SpannableStringBuilder();
            marketTags.append(modelTagsText1+"");
            if (!StringUtils.isEmpty(modelTagsText5)) {
                marketTags.append("/"+modelTagsText5);
            }

            if (!StringUtils.isEmpty(modelTagsText2)) {
                marketTags.append("/"+modelTagsText2);
            }

            if (!StringUtils.isEmpty(modelTagsText3)) {
                marketTags.append("/"+modelTagsText3);
            }

            if (!StringUtils.isEmpty(modelTagsText4)) {
                marketTags.append("/"+modelTagsText4);
            }
            // When the builder is empty the text view is cleared.
            if(!StringUtils.isEmpty(marketTags)){
                TextView tv_car_type_list = (TextView) recycleViewHolder.getView(R.id.tv_car_type_list);
                tv_car_type_list.setText(marketTags);
            }else{
                ((TextView) recycleViewHolder.getView(R.id.tv_car_type_list)).setText("");
            }

            // Tag ids 7, 8 and 9 feed the flow layout in that order, skipping empty ones. With
            // none present the adapter gets an empty list and shows no tags.
            List<String> tags = new ArrayList<>();
            if (!StringUtils.isEmpty(modelTagsText6)) {
                tags.add(modelTagsText6);
            }

            if (!StringUtils.isEmpty(modelTagsText7)) {
                tags.add(modelTagsText7);
            }

            if (!StringUtils.isEmpty(modelTagsText8)) {
                tags.add(modelTagsText8);
            }
            TagFlowLayout mMarketNewCarTagTfl =(TagFlowLayout) recycleViewHolder.getView(R.id.carmodel_market_newcar_modeltag);
            // A new adapter is built on every bind, replacing the one from the previous bind of
            // this holder.
            TagAdapter2 newCarTagAdapter = new TagAdapter2<String>(tags) {
                @Override
                public View getView(FlowLayout parent, int position, String tag) {
                    // Each tag view is inflated with no parent, so the flow layout decides where
                    // it goes.
                    TextView tv = (TextView) View.inflate(context,R.layout.carmodel_layout_select_flow_tag, null);
                    tv.setText(tag);
                    // A tag whose text contains "安全" gets the blue background and text color. All
                    // other tags keep the layout's defaults.
                    if (tag.contains("安全")) {
                        tv.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.carmodel_rectangle_market_flowlayout_tag_blue_bg));
                        tv.setTextColor(context.getResources().getColor(R.color.carmodel_c_3377FF));
                    }
                    return tv;
                }
            };
            mMarketNewCarTagTfl.setAdapter(newCarTagAdapter);
            View divider = recycleViewHolder.getView(R.id.divider);
            // The divider is always hidden for this row type.
            divider.setVisibility(View.GONE);

        }




    }
}
