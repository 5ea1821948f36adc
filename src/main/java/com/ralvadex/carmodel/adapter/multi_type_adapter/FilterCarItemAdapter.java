/*
 * Binds one car entry of a multi-type list to the filter-car item layout. bindData reads the
 * entry's carInfo and sets a click handler that reports the car to the optional listener. It fills
 * the image, name, price and sale text, and shows a market tag for two market types. It then sorts
 * the model tags by id into named strings, joins four of them into one slash-separated, partly
 * colored line, and passes up to three others to a tag flow layout through a fresh adapter. Each
 * view it touches is set on every bind.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import carmodel.presenter.ImageLoader3;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.common.CarModelCommonStyleBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarDescriptionDetailStyleBean;
import com.ralvadex.interaction_evaluation.flowlayout.FlowLayout;
import com.ralvadex.carmodel.widget.flowlayout.TagAdapter2;
import com.ralvadex.carmodel.widget.flowlayout.TagFlowLayout;
import com.ralvadex.libcommon.tools.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class FilterCarItemAdapter extends BaseLayoutBinder<MultiTypeCarDescriptionDetailStyleBean, BaseWrapperMultiTypeViewHolder> {


    /**
     * Receives item clicks. It may be null, so the click handler checks it each time before
     * calling.
     */
    private OnItemChildClickListener listener;

    public FilterCarItemAdapter(Context context, OnItemChildClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.carmodel_adapter_filcar_item;
    }

    @Override
    protected void bindData(@NonNull final BaseWrapperMultiTypeViewHolder holder, @NonNull MultiTypeCarDescriptionDetailStyleBean item) {
        final CarModelCommonStyleBean carInfo = item.carInfo;
        // A new handler replaces the old one on each bind. The position is looked up through
        // getPosition(holder) when the click happens, not captured at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemChildClick(918, carInfo, v, getPosition(holder));
                }
            }
        });
        // The match count is always hidden in this binder, as is the divider at the end.
        holder.getView(R.id.matches_number).setVisibility(View.GONE);
        ImageView ivCarImage = (ImageView) holder.getView(R.id.iv_car_image);
        TextView tvCarName = (TextView) holder.getView(R.id.tv_car_name);
        TextView tvCarPrice = (TextView) holder.getView(R.id.tv_car_price);
        ImageLoader3.load(carInfo.getImageUrl()).into(ivCarImage);
        tvCarName.setText(StringUtils.isEmpty(carInfo.serialName) ? "" : carInfo.serialName);
        tvCarPrice.setText(StringUtils.isEmpty(carInfo.priceRange) ? "" : carInfo.priceRange);
        String reducePrice = carInfo.reducePrice;
        TextView tvOnSale = (TextView) holder.getView(R.id.tv_on_sale);
        // The sale label is shown only when reducePrice is non-empty. Otherwise it is hidden, so a
        // previous item's label does not stay visible.
        if (!StringUtils.isEmpty(reducePrice)) {
            tvOnSale.setVisibility(View.VISIBLE);
            tvOnSale.setText(reducePrice);
        } else {
            tvOnSale.setVisibility(View.GONE);
        }

        TextView tagView = (TextView) holder.getView(R.id.tv_tag_go_public_serial_latest);
        // Clears the background and text before the switch. Market types that set nothing then
        // leave the view blank instead of keeping an earlier bind's tag.
        tagView.setBackgroundResource(0);
        tagView.setText("");
        if (carInfo.carMarket != null) {
            // Only types 1 and 2 set a background and text. Any other type, or a null carMarket,
            // leaves the tag view empty and without a background.
            switch (carInfo.carMarket.type) {
                case 1:
                    tagView.setBackgroundResource(R.drawable.carmodel_shape_market_tag_r);
                    tagView.setText(carInfo.carMarket.getValue());
                    break;
                case 2:
                    tagView.setBackgroundResource(R.drawable.carmodel_shape_market_tag_b);
                    tagView.setText(carInfo.carMarket.getValue());
                    break;
                default:
                    break;
            }
        }


        String fuelForm = "";
        String officialFuelCons = "";
        String officialEnergyCons = "";
        String pureElectricRange = "";
        String officialDriverAssistanceLevel = "";
        String labelEmission = "";
        String safetyEquipment = "";
        String intelligentDriving = "";
        // Tags are matched by id. A later tag with the same id overwrites an earlier one, ids 3
        // and 4 both fill officialEnergyCons so the last one wins, and unknown ids are ignored.
        for (CarModelCommonStyleBean.ModelTagsBean bean : carInfo.modelTags) {
            switch (bean.id) {
                case 1:
                    fuelForm = bean.value;
                    break;
                case 2:
                    officialFuelCons = bean.value;
                    break;
                case 3:
                case 4:
                    officialEnergyCons = bean.value;
                    break;
                case 5:
                    officialDriverAssistanceLevel = bean.value;
                    break;
                case 6:
                    pureElectricRange = bean.value;
                    break;
                case 7:
                    safetyEquipment = bean.value;
                    break;
                case 8:
                    labelEmission = bean.value;
                    break;
                case 9:
                    intelligentDriving = bean.value;
                    break;
            }
        }

        // 以"/"拼接车型标签，部分标签着色显示
        SpannableStringBuilder carInfoMsg = new SpannableStringBuilder();
        String newLineType = "";
        // fuelForm always comes first and has no separator. newLineType is empty, so it adds
        // nothing. If fuelForm is empty, the line starts with "/".
        carInfoMsg.append(newLineType + fuelForm);
        if (!StringUtils.isEmpty(pureElectricRange)) {
            carInfoMsg.append("/" + pureElectricRange);
        }
        if (!StringUtils.isEmpty(officialFuelCons)) {
            carInfoMsg.append("/" + officialFuelCons);
        }
        if (!StringUtils.isEmpty(officialEnergyCons)) {
            carInfoMsg.append("/" + officialEnergyCons);
            // The span covers the slash and the value. For example, "Petrol/6.5L" has length 11;
            // appending "/12kWh" makes it 17, so the span runs from 17-5-1=11 to 17.
            carInfoMsg.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.carmodel_c_1CDCE9)), carInfoMsg.length() - officialEnergyCons.length() - 1, carInfoMsg.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (!StringUtils.isEmpty(officialDriverAssistanceLevel)) {
            carInfoMsg.append("/" + officialDriverAssistanceLevel);
            // Same rule as above, with a different color, applied to the driver-assistance part,
            // which is always last in the line.
            carInfoMsg.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.carmodel_c_FCC708)), carInfoMsg.length() - officialDriverAssistanceLevel.length() - 1, carInfoMsg.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // When every part is empty, the view's text is cleared.
        if (!StringUtils.isEmpty(carInfoMsg)) {
            ((TextView) holder.getView(R.id.tv_car_type_list)).setText(carInfoMsg);
        } else {
            ((TextView) holder.getView(R.id.tv_car_type_list)).setText("");
        }

        // Order is safety, emission, then intelligent driving, and empty values are skipped. The
        // list may end up empty.
        List<String> realTags = new ArrayList<>();
        if (!StringUtils.isEmpty(safetyEquipment)) {
            realTags.add(safetyEquipment);
        }
        if (!StringUtils.isEmpty(labelEmission)) {
            realTags.add(labelEmission);
        }

        if (!StringUtils.isEmpty(intelligentDriving)) {
            realTags.add(intelligentDriving);
        }
        //新车关注的车型推荐tag标签
        com.ralvadex.carmodel.widget.flowlayout.TagFlowLayout flowTagNewCarRecommend = (TagFlowLayout) holder.getView(R.id.carmodel_market_newcar_modeltag);
        // A new adapter is built on every bind from this bind's list, so tags from an earlier item
        // are not reused.
        TagAdapter2<String> tagNewCarRecommendAdapter = new TagAdapter2<String>(realTags) {
            @Override
            public View getView(FlowLayout selectdeskflowlayout, int position, String s) {
                // Each tag view is freshly inflated, so only the matching tags need their style
                // changed, and nothing has to be reset.
                TextView tv = (TextView) View.inflate(FilterCarItemAdapter.this.getContext(), R.layout.carmodel_layout_select_flow_tag, null);
                tv.setText(s);
                // Tags containing "安全" get the blue background and text color. All other tags keep
                // the inflated layout's default style.
                if (s.contains("安全")){
                    tv.setBackgroundDrawable(FilterCarItemAdapter.this.getContext().getResources().getDrawable(R.drawable.carmodel_rectangle_market_flowlayout_tag_blue_bg));
                    tv.setTextColor(FilterCarItemAdapter.this.getContext().getResources().getColor(R.color.carmodel_c_3377FF));
                }
                return tv;
            }
        };
        flowTagNewCarRecommend.setAdapter(tagNewCarRecommendAdapter);
        holder.getView(R.id.divider).setVisibility(View.GONE);

    }
}
