/*
 * Binds one car style row: the image, name, price range, dealer count, a market tag chosen from
 * carMarket.type, a spec line built from modelTags, and up to three config tags in a flow layout.
 * modelTags entries are sorted by numeric id into local strings. The spec line joins the non-empty
 * ones with "/" and colors the engine and origin segments, while ids 7 to 9 become tags. The match
 * count and the divider are always hidden for this row type.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import carmodel.presenter.ImageLoader3;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.SummarizeBeen;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarDetailStyleBean;
import com.ralvadex.interaction_evaluation.flowlayout.FlowLayout;
import com.ralvadex.carmodel.widget.flowlayout.TagAdapter2;
import com.ralvadex.carmodel.widget.flowlayout.TagFlowLayout;
import com.ralvadex.libcommon.tools.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class CarStyleAdapter extends BaseLayoutBinder<MultiTypeCarDetailStyleBean, BaseWrapperMultiTypeViewHolder> {
    public CarStyleAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.carmodel_adapter_filcar_item;
    }

    @Override
    protected void bindItem(@NonNull BaseWrapperMultiTypeViewHolder helper, @NonNull final MultiTypeCarDetailStyleBean carStyleBean) {

        helper.getView(R.id.matches_number).setVisibility(View.GONE);
        //车款图片
        String carImage = carStyleBean.image;
        ImageLoader3.load(carImage).into((ImageView) helper.getView(R.id.iv_car_image));

        //车款名称
        String carName = carStyleBean.serialName;
        ((TextView) helper.getView(R.id.tv_car_name)).setText(StringUtils.isEmpty(carName) ? "" : carName);

        //指导价格
        String priceRange = carStyleBean.referPriceRange;
        ((TextView) helper.getView(R.id.tv_car_price)).setText(StringUtils.isEmpty(priceRange) ? "" : priceRange);

        //在售经销商数
        String dealerCount = carStyleBean.dealerCount;

        // The dealer count is shown only when it is non-empty; otherwise its view is hidden so a
        // recycled row shows no stale value.
        TextView tv_on_sale = (TextView) helper.getView(R.id.tv_on_sale);

        if (!StringUtils.isEmpty(dealerCount)) {
            tv_on_sale.setVisibility(View.VISIBLE);
            tv_on_sale.setText(dealerCount);
        } else {
            tv_on_sale.setVisibility(View.GONE);
        }

        //上市信息
        SummarizeBeen carMarket = carStyleBean.carMarket;

        TextView tv_tag_go_public_serial_latest = (TextView) helper.getView(R.id.tv_tag_go_public_serial_latest);
        // Converting the type to a string lets the cases compare text values. Types 1 and 2 share
        // one background, 3 and 4 share another, and any other value hides the tag.
        switch (String.valueOf(carMarket.type)) {
            case "1":
                //全新
                tv_tag_go_public_serial_latest.setBackgroundResource(R.drawable.carmodel_ic_newcar_rbiaoqian_bg);
                tv_tag_go_public_serial_latest.setText("全新车型");
                tv_tag_go_public_serial_latest.setVisibility(View.VISIBLE);
                break;
            case "2":
                //换代
                tv_tag_go_public_serial_latest.setBackgroundResource(R.drawable.carmodel_ic_newcar_rbiaoqian_bg);
                tv_tag_go_public_serial_latest.setText("换代车型");
                tv_tag_go_public_serial_latest.setVisibility(View.VISIBLE);
                break;
            case "3":
                //改款
                tv_tag_go_public_serial_latest.setBackgroundResource(R.drawable.carmodel_ic_newcar_ybiaoqian_bg);
                tv_tag_go_public_serial_latest.setText("改款车型");
                tv_tag_go_public_serial_latest.setVisibility(View.VISIBLE);
                break;
            case "4":
                //新增车款
                tv_tag_go_public_serial_latest.setBackgroundResource(R.drawable.carmodel_ic_newcar_ybiaoqian_bg);
                tv_tag_go_public_serial_latest.setText("新增车款");
                tv_tag_go_public_serial_latest.setVisibility(View.VISIBLE);
                break;
            default:
                tv_tag_go_public_serial_latest.setVisibility(View.GONE);
                break;
        }

        String dynamicalConfig = "";              //动力形式
        String emissionConfig = "";              //排量
        String engineConfig = "";              //发动机信息
        String chooseConfig1 = "";             //配置信息1
        String chooseConfig2 = "";             //配置信息2
        String chooseConfig3 = "";             //配置信息3
        String gearBoxConfig = "";             //变速箱
        String homeMade = "";                  //进口国产
        // Every tag id must parse as an int, or Integer.parseInt throws NumberFormatException.
        // Unknown ids are skipped. When an id repeats, the later entry wins, and ids 3 and 4 both
        // write the engine string.
        for (SummarizeBeen temp : carStyleBean.modelTags) {
            int id = Integer.parseInt(temp.id);
            switch (id) {
                default:
                    break;
                case 1:
                    dynamicalConfig = temp.value;
                    break;
                case 2:
                    emissionConfig = temp.value;
                    break;
                case 3:
                case 4:
                    engineConfig = temp.value;
                    break;
                case 5:
                    homeMade = temp.value;
                    break;
                case 6:
                    gearBoxConfig = temp.value;
                    break;
                case 7:
                    chooseConfig1 = temp.value;
                    break;
                case 8:
                    chooseConfig2 = temp.value;
                    break;
                case 9:
                    chooseConfig3 = temp.value;
                    break;
            }
        }
        SpannableStringBuilder carType = new SpannableStringBuilder();
        // Segments are appended in a fixed order: power form, gearbox, displacement, engine,
        // origin. For example, "Hybrid", "6AT" and "2.0T" give "Hybrid/6AT/2.0T".
        carType.append("" + dynamicalConfig);

        if (!StringUtils.isEmpty(gearBoxConfig)) {
            carType.append("/" + gearBoxConfig);
        }

        if (!StringUtils.isEmpty(emissionConfig)) {
            carType.append("/" + emissionConfig);
        }

        if (!StringUtils.isEmpty(engineConfig)) {
            carType.append("/" + engineConfig);
            // The span starts one character before the appended value, so it also colors the "/"
            // separator. For example, "Hybrid/6AT" has length 10; appending "/2.0T" gives 15, and
            // the span runs from 15-4-1=10 to 15.
            carType.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.carmodel_c_1CDCE9)), carType.length() - engineConfig.length() - 1, carType.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (!StringUtils.isEmpty(homeMade)) {
            carType.append("/" + homeMade);
            // The same offset arithmetic colors the origin segment and its separator in a second
            // color.
            carType.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.carmodel_c_FCC708)), carType.length() - homeMade.length() - 1, carType.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (!StringUtils.isEmpty(carType)) {
            ((TextView) helper.getView(R.id.tv_car_type_list)).setText(carType);
        } else {
            ((TextView) helper.getView(R.id.tv_car_type_list)).setText("");
        }

        //车型标签
        List<String> configs = new ArrayList<>();
        // Config tags keep the id order 7, 8, 9, and empty values are left out, so the flow layout
        // can get zero to three tags.
        if (!StringUtils.isEmpty(chooseConfig1)) {
            configs.add(chooseConfig1);
        }

        if (!StringUtils.isEmpty(chooseConfig2)) {
            configs.add(chooseConfig2);
        }

        if (!StringUtils.isEmpty(chooseConfig3)) {
            configs.add(chooseConfig3);
        }

        TagFlowLayout flowLayout = (TagFlowLayout) helper.getView(R.id.carmodel_market_newcar_modeltag);
        flowLayout.setAdapter(new TagAdapter2<String>(configs) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView view = (TextView) View.inflate(CarStyleAdapter.this.getContext(), R.layout.carmodel_layout_select_flow_tag, null);
                view.setText(s);
                // Tags whose text contains that substring get a blue background and text color.
                // Other tags keep the layout's default style.
                if (s.contains("安全")) {
                    view.setBackgroundDrawable(CarStyleAdapter.this.getContext().getResources().getDrawable(R.drawable.carmodel_rectangle_market_flowlayout_tag_blue_bg));
                    view.setTextColor(CarStyleAdapter.this.getContext().getResources().getColor(R.color.carmodel_c_3377FF));
                }
                return view;
            }
        });

        helper.getView(R.id.divider).setVisibility(View.GONE);
    }
}
