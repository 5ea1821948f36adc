/*
 * Flattens a car list into rows of four kinds, with three heading levels and a selectable item
 * row, in one RecyclerView. getDataItemType picks each row's kind from which name field of its
 * TPCarsBean is non-empty. getLayoutId maps that kind to a layout, and bindItem fills the views
 * for that kind. Only the car rows and item rows are reported as clickable to the base adapter.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.TPCarsBean;

import java.util.List;

public class TransactionPriceAllCarAdapter extends CommonRecycleViewAdapter<TPCarsBean> {
    /**
     * These four values must stay distinct because getLayoutId, bindItem and isItemClickable all
     * compare against them.
     */
    private static final int TYPE_FIRST = 101;
    private static final int TYPE_SECOND = 102;
    private static final int TYPE_THIRD = 103;
    private static final int TYPE_ITEM = 104;

    public TransactionPriceAllCarAdapter(Context context, List<TPCarsBean> data) {
        super(context, data);
    }

    @Override
    public void bindItem(CommonRecyclerViewHolder viewHolder, int position, TPCarsBean itemData) {
        // The branches test the holder's view type, which was fixed by getDataItemType when the
        // holder was created.
        if (viewHolder.getItemViewType() == TYPE_FIRST) {
            viewHolder.setText(R.id.carmodel_tv_tp_first,
                    context.getString(R.string.carmodel_s_tp_car_year, itemData.firstName));
        } else if (viewHolder.getItemViewType() == TYPE_SECOND) {
            viewHolder.setText(R.id.carmodel_tv_tp_second, itemData.secondName);
        } else if (viewHolder.getItemViewType() == TYPE_THIRD) {
            viewHolder.setText(R.id.carmodel_tv_tp_name,
                    context.getString(R.string.carmodel_s_tp_car_name, itemData.year, itemData.name));
            viewHolder.setText(R.id.carmodel_tv_tp_guide_prices,
                    context.getString(R.string.carmodel_s_tp_price_1, itemData.referPrice));
            TextView donePrices = (TextView) viewHolder.getView(R.id.carmodel_tv_tp_done_prices);
            // dataCount is parsed as an integer; a null or non-numeric value throws, and the catch
            // shows the same no-price state as a zero count.
            try {
                // For example, "3" shows the count and the deal price in red, while "0" shows the
                // no-price text in grey.
                if (Integer.valueOf(itemData.dataCount) > 0) {
                    viewHolder.setText(
                            R.id.carmodel_tv_tp_count,
                            context.getString(R.string.carmodel_s_tp_ticket_count_1,
                                    itemData.dataCount));
                    donePrices.setTextColor(context.getResources().getColor(R.color.carmodel_c_FF4B3B));
                    donePrices.setText(context.getString(R.string.carmodel_s_tp_price_1, itemData.transactionPrice));
                } else {
                    viewHolder.setText(R.id.carmodel_tv_tp_count,
                            context.getResources().getString(R.string.carmodel_tp_no_price_now));
                    donePrices.setTextColor(context.getResources().getColor(R.color.carmodel_c_A7A7A7));
                    donePrices.setText(context.getResources().getString(R.string.carmodel_tp_no_price_now));
                }
            } catch (Exception e) {
                viewHolder.setText(R.id.carmodel_tv_tp_count,
                        context.getResources().getString(R.string.carmodel_tp_no_price_now));
                donePrices.setTextColor(context.getResources().getColor(R.color.carmodel_c_A7A7A7));
                donePrices.setText(context.getResources().getString(R.string.carmodel_tp_no_price_now));
            }

            // Only saleStatus 2 shows the badge. INVISIBLE keeps its space, so row widths match
            // whatever the status.
            if (itemData.getSaleStatus() == 2) {
                viewHolder.getView(R.id.carmodel_sale_status).setVisibility(View.VISIBLE);
            } else {
                viewHolder.getView(R.id.carmodel_sale_status).setVisibility(View.INVISIBLE);
            }

            // Both branches set the colour, so a recycled row never keeps the highlight of a
            // previous selection.
            if (itemData.isSelected()) {
                ((TextView) viewHolder.getView(R.id.carmodel_tv_tp_name)).setTextColor(
                        ContextCompat.getColor(context, R.color.carmodel_c_ffff4b3b));
            } else {
                ((TextView) viewHolder.getView(R.id.carmodel_tv_tp_name)).setTextColor(
                        ContextCompat.getColor(context, R.color.carmodel_c_222222));
            }

        } else if (viewHolder.getItemViewType() == TYPE_ITEM) {
            // Item rows only change their title colour with selection; their text is not set here.
            if (itemData.isSelected()) {
                ((TextView) viewHolder.getView(R.id.carmodel_title)).setTextColor(
                        ContextCompat.getColor(context, R.color.carmodel_c_ffff4b3b));
            } else {
                ((TextView) viewHolder.getView(R.id.carmodel_title)).setTextColor(
                        ContextCompat.getColor(context, R.color.carmodel_c_222222));
            }
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        if (viewType == TYPE_FIRST) {
            return R.layout.carmodel_tp_all_car_first_item;
        } else if (viewType == TYPE_SECOND) {
            return R.layout.carmodel_tp_all_car_second_item;
        } else if (viewType == TYPE_ITEM) {
            return R.layout.carmodel_tp_all_car_item;
        } else {
            // TYPE_THIRD and any value not matched above fall through to the third-level layout.
            return R.layout.carmodel_tp_all_car_third_item;
        }
    }

    @Override
    public int getDataItemType(int position) {
        // The checks run in order, so firstName wins over secondName, which wins over getmAllName.
        // For example, a bean with an empty firstName and a secondName of "X" becomes TYPE_SECOND,
        // and a bean with all three empty becomes TYPE_THIRD.
        if (!TextUtils.isEmpty(dataList.get(position).firstName)) {
            return TYPE_FIRST;
        } else if (!TextUtils.isEmpty(dataList.get(position).secondName)) {
            return TYPE_SECOND;
        } else if (!TextUtils.isEmpty(dataList.get(position).getmAllName())) {
            return TYPE_ITEM;
        } else {
            return TYPE_THIRD;
        }
    }

    @Override
    protected boolean isItemClickable(int viewType) {
        // Heading rows are excluded, so taps on them are not treated as item clicks.
        return viewType == TYPE_THIRD || viewType == TYPE_ITEM;
    }
}
