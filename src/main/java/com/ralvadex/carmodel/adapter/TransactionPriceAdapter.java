/*
 * Renders one row per TransactionPriceHomeBean for the transaction-price home list in a single
 * layout. The shared binding and holder handling come from CommonRecycleViewAdapter. bindItem
 * loads the thumbnail and fills three price areas: deal prices, which depend on carPriceCount; the
 * reference price range; and a change indicator parsed from the diffPrice string.
 */
package com.ralvadex.carmodel.adapter;

import carmodel.presenter.ImageLoader3;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.TransactionPriceHomeBean;

import java.util.List;

public class TransactionPriceAdapter extends CommonRecycleViewAdapter<TransactionPriceHomeBean> {

    public TransactionPriceAdapter(Context context, List<TransactionPriceHomeBean> data) {
        super(context, data);
    }

    @Override
    public void bindItem(CommonRecyclerViewHolder viewHolder, int position, TransactionPriceHomeBean itemData) {
        ImageView iv = (ImageView) viewHolder.getView(R.id.carmodel_iv_tp_icon);
        // A URL with "{0}" has it replaced by "1", e.g. "a_{0}.jpg" loads "a_1.jpg". An empty URL
        // clears the image so a recycled view does not show the previous picture.
        if (!TextUtils.isEmpty(itemData.imageUrl)) {
            ImageLoader3.load(itemData.imageUrl.replace("{0}", "1"))
                    .into(iv);
        } else {
            iv.setImageDrawable(null);
        }
        TextView nameView = (TextView) viewHolder.getView(R.id.carmodel_tv_tp_name);
        nameView.setText(itemData.showName);
        TextView donePrices = (TextView) viewHolder.getView(R.id.carmodel_tv_tp_done_prices);
        TextView countView = (TextView) viewHolder.getView(R.id.carmodel_tv_tp_count);

        // A count of zero or less shows grey placeholder text and hides the count. INVISIBLE keeps
        // the count's space in the layout, so the row does not shift.
        if (itemData.carPriceCount <= 0) {
            donePrices.setTextColor(context.getResources().getColor(R.color.carmodel_c_A7A7A7));
            donePrices.setText(context.getResources().getString(R.string.carmodel_tp_no_price_now));
            countView.setVisibility(View.INVISIBLE);
        } else {
            donePrices.setTextColor(context.getResources().getColor(R.color.carmodel_c_ffff4b3b));
            donePrices.setText(context.getString(R.string.carmodel_s_tp_price_area,
                    itemData.minCarPrice, itemData.maxCarPrice));
            countView.setVisibility(View.VISIBLE);
            countView.setText(context.getResources().getString(R.string.carmodel_s_tp_count, itemData.carPriceCount));
        }

        TextView guidePrices = (TextView) viewHolder.getView(R.id.carmodel_tv_tp_guide_prices);
        // The reference range is filled in both cases, independent of carPriceCount.
        guidePrices.setText(context.getString(R.string.carmodel_s_tp_price_area,
                itemData.minReferPrice, itemData.maxReferPrice));
        TextView price = (TextView) viewHolder.getView(R.id.carmodel_tv_tp_price);
        // A null or non-numeric diffPrice makes Float.valueOf throw. The catch clears the arrow
        // and text of the price view.
        try {
            // a positive difference is shown as a price drop, a negative one as a rise
            float priceValue = Float.valueOf(itemData.diffPrice);
            if (priceValue > 0) {
                price.setCompoundDrawablesWithIntrinsicBounds(R.drawable.carmodel_xuanche_ico_down, 0, 0, 0);
                price.setTextColor(context.getResources().getColor(R.color.carmodel_c_18BE6A));
                price.setText(context.getString(R.string.carmodel_s_tp_price_1, itemData.diffPrice));
            } else if (priceValue < 0) {
                price.setCompoundDrawablesWithIntrinsicBounds(R.drawable.carmodel_xuanche_ico_up, 0, 0, 0);
                price.setTextColor(context.getResources().getColor(R.color.carmodel_c_FF4B3B));
                price.setText(context.getString(R.string.carmodel_s_tp_price_1, itemData.diffPrice.replace("-", "")));
            } else {
                price.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                price.setTextColor(context.getResources().getColor(R.color.carmodel_c_A7A7A7));
                price.setText(context.getString(R.string.carmodel_s_tp_no_change));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            price.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            price.setText("");
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        // Every row uses the same layout, so viewType is ignored.
        return R.layout.carmodel_tp_home_item;
    }
}
