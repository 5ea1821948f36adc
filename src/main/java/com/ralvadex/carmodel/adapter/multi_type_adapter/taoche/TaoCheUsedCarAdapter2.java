/*
 * Binds one used-car listing into a list row. The row shows a rounded image, the name, the price,
 * a struck-through guide price, purchase date with mileage, up to three coloured tags, and a tap
 * that opens the car's detail screen. All of this data comes from the TaoCheScreenCar inside the
 * item. If that object is null, bindData sets nothing on the holder.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter.taoche;

import carmodel.presenter.ImageLoader3;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.carmodel.adapter.multi_type_adapter.BaseLayoutBinder;
import com.ralvadex.carmodel.adapter.multi_type_adapter.BaseWrapperMultiTypeViewHolder;
import com.ralvadex.carmodel.bean.taoche.TaoCheScreenUsedCarBean.TaoCheScreenCarInfo.TaoCheScreenCar;
import com.ralvadex.carmodel.bean.taoche.TaoCheScreenUsedCarBean.TaoCheScreenCarInfo.TaoCheScreenCar.TaoCheCarLstLable;
import com.ralvadex.carmodel.bean.taoche.TaoCheTradeDetailItemBean;
import com.ralvadex.carmodel.bean.taoche.TaoCheUsedCarDefault;
import com.ralvadex.carmodel.utils.NavigationUtils;
import com.ralvadex.carmodel.utils.NumberUtils;
import com.ralvadex.interaction_evaluation.flowlayout.FlowLayout;
import com.ralvadex.carmodel.widget.flowlayout.TagAdapter2;
import com.ralvadex.carmodel.widget.flowlayout.TagFlowLayout;
import com.ralvadex.libcommon.tools.CommonUtils;
import com.ralvadex.libcommon.tools.StringUtils;

import java.util.List;

public class TaoCheUsedCarAdapter2 extends BaseLayoutBinder<TaoCheTradeDetailItemBean,BaseWrapperMultiTypeViewHolder> {

    public TaoCheUsedCarAdapter2(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.carmodel_view_taoche_usedcar;
    }

    @Override
    protected void bindData(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull TaoCheTradeDetailItemBean item) {
        final TaoCheScreenCar taoCheUsedCar = item.getTaoCheScreenCar();
        if (taoCheUsedCar != null) {
            // An empty imageURL falls back to TaoCheUsedCarDefault.defaultImageUrl for display
            // only; the click handler below still passes the raw imageURL.
            String imageUrl = !StringUtils.isEmpty(taoCheUsedCar.imageURL) ? taoCheUsedCar.imageURL : TaoCheUsedCarDefault.defaultImageUrl;
            ImageLoader3.load(imageUrl).
                    roundedCorners(CommonUtils.dpToPx(8.0F)).
                    into((ImageView) holder.getView(R.id.iv_car_image));

            ((TextView) holder.getView(R.id.tv_car_name)).setText(taoCheUsedCar.carFullName);
            ((TextView) holder.getView(R.id.tv_car_price)).setText(taoCheUsedCar.disPlayPrice + "万");
            // The guide price is shown only when it is non-empty and is not the text "null" in any
            // letter case. Otherwise a single space is set, so text from an earlier bind of this
            // holder is always overwritten.
            if (!StringUtils.isEmpty(taoCheUsedCar.newCarPrice) && !taoCheUsedCar.newCarPrice.equalsIgnoreCase("null")) {
                ((TextView) holder.getView(R.id.tv_car_price_zhidao)).setText("指导价: " + taoCheUsedCar.newCarPrice);
            } else {
                ((TextView) holder.getView(R.id.tv_car_price_zhidao)).setText(" ");
            }

            ((TextView) holder.getView(R.id.tv_car_price_zhidao)).getPaint().setStrikeThruText(true);
            ((TextView) holder.getView(R.id.tv_car_age)).setText(taoCheUsedCar.buyCarDate_New + "/" + NumberUtils.formatTenThousand(taoCheUsedCar.drivingMileage) + "万公里");
            // Tags are capped at three with a subList view: five labels show the first three,
            // while a null list or one with three or fewer passes through unchanged.
            List<TaoCheCarLstLable> list = taoCheUsedCar.lstLable;
            if (!CollectionUtils.isEmpty(list) && list.size() > 3) {
                list = list.subList(0, 3);
            }
            ((TagFlowLayout) holder.getView(R.id.carmodel_market_newcar_modeltag)).setAdapter(new TagAdapter2<TaoCheCarLstLable>(list) {
                @Override
                public View getView(FlowLayout parent, int position, TaoCheCarLstLable taoCheCarLstLable1) {
                    // Each tag view is inflated with a null root, and the label text is set on it
                    // before styling.
                    TextView textView = (TextView) inflater.inflate(R.layout.carmodel_layout_taoche_caritem_flag, null, false);
                    textView.setText(taoCheCarLstLable1.labelText);
                    // Type 0 gets the red background and red text; every other type value,
                    // including unexpected ones, gets the blue style.
                    if (taoCheCarLstLable1.type == 0) {
                        textView.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.carmodel_rectangle_market_flowlayout_tag_red_bg));
                        textView.setTextColor(getContext().getResources().getColor(R.color.carmodel_c_FF5D4E));
                    } else {
                        textView.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.carmodel_rectangle_market_flowlayout_tag_blue_bg));
                        textView.setTextColor(getContext().getResources().getColor(R.color.carmodel_c_3377FF));
                    }
                    return textView;
                }
            });
            // The listener captures this bind's taoCheUsedCar, so a tap on a recycled row
            // navigates with the car bound most recently.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getContext() is cast to Activity here, so this binder needs an Activity
                    // context or the tap throws ClassCastException.
                    NavigationUtils.navigateWithExtra((Activity) getContext(), taoCheUsedCar.ucarID, taoCheUsedCar.imageURL, taoCheUsedCar.carFullName, taoCheUsedCar.disPlayPrice);
                }
            });
        }
    }

}
