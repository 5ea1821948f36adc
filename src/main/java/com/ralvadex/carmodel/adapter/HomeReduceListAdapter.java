/*
 * Binds the rows of a price-reduction ranking through CommonRecycleViewAdapter. This subclass
 * supplies the layout id, and bindData fills in the image, name, dealer price, dealer count and
 * decline ratio from each ListBean. The constructor picks the rank badge icons from mType: types 2
 * and 4 share one set of three badges and type 6 uses another.
 */
package com.ralvadex.carmodel.adapter;

import carmodel.presenter.ImageLoader3;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.HomeHeaderBean;

import java.util.List;

/**
 * 降价排行列表
 */

public class HomeReduceListAdapter extends CommonRecycleViewAdapter<HomeHeaderBean.PriceReduceListBean.ListBean> {
    /**
     * Holds exactly three badges and is indexed by row position, so the ranking must have at most
     * three rows and mType must be 2, 4 or 6.
     */
    private int[] topIcons;

    public HomeReduceListAdapter(Context context, List<HomeHeaderBean.PriceReduceListBean.ListBean> datas, int mType) {
        super(context, datas);
        switch (mType) {
            case 2:
            case 4:
                topIcons = new int[]{R.drawable.carmodel_ico_top1, R.drawable.carmodel_ico_top2, R.drawable.carmodel_ico_top3};
                break;
            case 6:
                topIcons = new int[]{R.drawable.carmodel_xuanche_ico_luxury_top1
                        , R.drawable.carmodel_xuanche_ico_luxury_top2, R.drawable.carmodel_xuanche_ico_luxury_top3};
                break;
            default:
                break;
        }
    }

    @Override
    public void bindData(CommonRecyclerViewHolder holder, int position, HomeHeaderBean.PriceReduceListBean.ListBean bean) {
        ((ImageView) holder.getView(R.id.carmodel_iv_home_top)).setImageResource(topIcons[position]);

        ImageView reduceIcon = (ImageView) holder.getView(R.id.carmodel_iv_home_reduce_icon);
        ImageLoader3.load(bean.getImage()).into(reduceIcon);
        holder.setText(R.id.carmodel_tv_reduce_car_name, bean.getCsShowName());
        holder.setText(R.id.carmodel_tv_reduce_car_price, bean.getDealerPrice());
        holder.setText(R.id.carmodel_tv_home_reduce_count, bean.getDealerCount());
        // The prefix "降幅" is placed before the ratio value.
        holder.setText(R.id.carmodel_tv_home_reduce_rate, "降幅" + bean.getDeclineRatio());
        // The divider is hidden under the last row. INVISIBLE still keeps its space, so rows stay
        // the same height.
        if (position == dataList.size() - 1) {
            holder.getView(R.id.carmodel_line_reduce).setVisibility(View.INVISIBLE);
        } else {
            holder.getView(R.id.carmodel_line_reduce).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        // Every row uses the same layout, so viewType is ignored.
        return R.layout.carmodel_home_reduce_list_item;
    }
}
