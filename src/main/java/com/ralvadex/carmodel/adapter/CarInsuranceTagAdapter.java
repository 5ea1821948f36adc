/*
 * Turns a list of insurance tag beans into rows showing each tag's name and a ￥-prefixed price
 * from CarPriceCalculator.formatWithThousands. One row, chosen by position, gets the selected
 * background and colours. Recycled views keep their child views in a tag-stored holder, so each
 * bind only restyles and refills them.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.CarCalculatorInsuranceTagBean;
import com.ralvadex.carmodel.utils.CarPriceCalculator;

import java.util.List;

public class CarInsuranceTagAdapter extends BaseAdapter {

    private Context context;
    private List<CarCalculatorInsuranceTagBean> tags;
    /**
     * Defaults to 0, so the first row is drawn as selected until another position is set. A
     * negative or out-of-range value leaves every row unselected.
     */
    private int selectedPosition;

    public CarInsuranceTagAdapter(Context context,
                                  List<CarCalculatorInsuranceTagBean> tags) {
        this.tags = tags;
        this.context = context;
    }

    /**
     * Does not refresh the list; call notifyDataSetChanged afterwards so visible rows restyle.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getCount() {
        // A null tag list reads as an empty list instead of failing.
        return tags == null ? 0 : tags.size();
    }

    @Override
    public Object getItem(int position) {
        return tags.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row IDs are just positions, so they change whenever the list contents shift.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        InsuranceTagViewHolder viewHolder = null;
        if (null == convertView) {
            LayoutInflater mInflater = LayoutInflater.from(context);
            convertView = mInflater.inflate(R.layout.carmodel_calculator_insurance_item, parent, false);
            viewHolder = new InsuranceTagViewHolder();
            viewHolder.container = (LinearLayout) convertView.findViewById(R.id.carmodel_ll_insurance_tag);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.carmodel_tv_insurance_tag_name);
            viewHolder.priceView = (TextView) convertView.findViewById(R.id.carmodel_tv_insurance_tag_price);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (InsuranceTagViewHolder) convertView.getTag();
        }
        // Both branches set the background and both text colours, because a recycled view may
        // still carry the other state's styling.
        if (selectedPosition == position) {
            viewHolder.container.setBackgroundResource(R.drawable.carmodel_bg_cal_insurance_selected);
            viewHolder.nameView.setTextColor(context.getResources().
                    getColor(R.color.carmodel_c_FF4B3B));
            viewHolder.priceView.setTextColor(context.getResources().
                    getColor(R.color.carmodel_c_FF4B3B));
        } else {
            viewHolder.container.setBackgroundResource(R.drawable.carmodel_bg_cal_insurance_normal);
            viewHolder.nameView.setTextColor(context.getResources().
                    getColor(R.color.carmodel_c_222222));
            viewHolder.priceView.setTextColor(context.getResources().
                    getColor(R.color.carmodel_c_222222));
        }
        viewHolder.nameView.setText(tags.get(position).getName());
        viewHolder.priceView.setText("￥" + CarPriceCalculator.formatWithThousands(tags.get(position).getPrice()));
        return convertView;
    }

    class InsuranceTagViewHolder {
        LinearLayout container;
        TextView nameView;
        TextView priceView;
    }
}
