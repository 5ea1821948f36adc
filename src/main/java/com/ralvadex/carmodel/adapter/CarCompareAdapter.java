/*
 * Renders one row per CarSummary for the compare picker: a name label, plus an icon that shows a
 * selected or an unselected drawable depending on whether the car's ID is in the caller's ID list.
 * Recycled rows reuse a holder stored in the view tag. The name is built from the summary's
 * series, year and name fields.
 */
package com.ralvadex.carmodel.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.database.model.CarSummary;
import com.ralvadex.carmodel.view.fragment.CarCompareFragment;
import com.ralvadex.libcommon.tools.ResourceUtils;

import java.util.ArrayList;
import java.util.regex.Pattern;

public class CarCompareAdapter extends BaseListAdapter<CarSummary> {

    /**
     * Held by reference, so IDs the caller adds to or removes from this same list show up the next
     * time rows are drawn.
     */
    private ArrayList<String> selectedIds;
    private CarCompareFragment.ResultCallback selectionListener;

    public CarCompareAdapter(Activity activity, ArrayList<String> ids, CarCompareFragment.ResultCallback cb) {
        super(activity);
        selectedIds = ids;
        selectionListener = cb;
    }

    public CarCompareAdapter(Activity activity, ArrayList<String> ids) {
        super(activity);
        selectedIds = ids;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CompareViewHolder viewHolder = null;
        try {
            if (null == convertView) {
                LayoutInflater mInflater = LayoutInflater.from(activity);
                convertView = mInflater.inflate(R.layout.carmodel_adapter_carcompare, parent, false);
                viewHolder = new CompareViewHolder();
                viewHolder.nameView = (TextView) convertView.findViewById(R.id.compare_carname_tv);
                viewHolder.selectView = (ImageView) convertView.findViewById(R.id.compare_sel_iv);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (CompareViewHolder) convertView.getTag();
            }
            final CarSummary car = getItem(position);
            String carid = car.getCarId();

            // Both branches set the background because a recycled row may still carry the other
            // state's icon.
            if (selectedIds.contains(carid)) {
                viewHolder.selectView.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.carmodel_xuanche_ico_xuanzhong));
            } else {
                viewHolder.selectView.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.carmodel_param_cartype_unselected));
            }

            StringBuilder builder = new StringBuilder();
            // With an empty name the label is set to an empty string, even when series and year
            // are present.
            if (!TextUtils.isEmpty(car.getName())) {
                // A name made only of digits followed by 款, such as 2020款, is shown on its own.
                // Any other name gets the series and year in front, so series S, year 2021 and
                // name N give "S 2021款 N" once the trailing space is trimmed.
                if (Pattern.matches("\\d+款", car.getName())) {
                    builder.append(car.getName());
                } else {
                    if (!TextUtils.isEmpty(car.getmSeriesName())) {
                        builder.append(car.getmSeriesName()).append(" ");
                    }
                    if (!TextUtils.isEmpty(car.getYear())) {
                        builder.append(car.getYear()).append("款").append(" ");
                    }
                    if (!TextUtils.isEmpty(car.getName())) {
                        builder.append(car.getName()).append(" ");
                    }
                }
            }
            viewHolder.nameView.setText(builder.toString().trim());

        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    private static class CompareViewHolder {
        TextView nameView;
        ImageView selectView;
    }

    /**
     * Only swaps the reference; rows change after the list view redraws, for example after
     * notifyDataSetChanged.
     */
    public void setSelectedIds(ArrayList<String> ids) {
        this.selectedIds = ids;
    }
}
