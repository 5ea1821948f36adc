/*
 * Flattens a three-level tree (year groups, name groups inside each year, cars inside each name)
 * into one flat list of car rows. Each row can show a year header and a name header. buildItems
 * copies the parent year and name onto each car and flags the first car of every year and of every
 * name group, so onBindViewHolder shows a header only on those rows. setData rebuilds the list and
 * then refreshes the view. Clicking a row logs a click event and opens CarStyleDetailActivity for
 * that car's id.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.CarSelectTypeDetailBean;
import com.ralvadex.carmodel.bean.carparam.CarSelectTypeDetailBeanOne;
import com.ralvadex.carmodel.bean.carparam.CarSelectTypeDetailBeanTwo;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.view.activity.CarStyleDetailActivity;
import com.ralvadex.libcommon.tools.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 车款详情列表
 */
public class HomeCarDetailListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The only data the adapter binds from. buildItems clears and refills it in place, so it is
     * never reassigned.
     */
    private List<CarSelectTypeDetailBeanTwo> items = new ArrayList<>();
    private Context context;

    public HomeCarDetailListAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<CarSelectTypeDetailBean> list) {

        // The rows are built before the notify so the RecyclerView reads the new list.
        buildItems(list);
        notifyDataSetChanged();
    }

    private void buildItems(List<CarSelectTypeDetailBean> list) {

        // Cleared first, so null input leaves an empty list and no rows.
        items.clear();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                // Reset for each year group, so the first non-null car of each year gets showYear.
                boolean isListNotEmpty = true;
                CarSelectTypeDetailBean bean = list.get(i);
                if (bean != null && bean.yearList != null) {
                    List<CarSelectTypeDetailBeanOne> nameList = bean.yearList;
                    for (int j = 0; j < nameList.size(); j++) {
                        CarSelectTypeDetailBeanOne nameBean = nameList.get(j);
                        if (nameBean != null && nameBean.carList != null) {
                            List<CarSelectTypeDetailBeanTwo> carList = nameBean.carList;
                            // Reset for each name group, so the first non-null car of each name
                            // gets showName.
                            boolean isCarListNotEmpty = true;
                            for (int k = 0; k < carList.size(); k++) {
                                CarSelectTypeDetailBeanTwo carBean = carList.get(k);
                                // Null cars are skipped and do not use up a header flag, so the
                                // header moves to the next non-null car.
                                if (carBean != null) {
                                    // The year and group name are copied onto the car bean itself,
                                    // which lets binding work without looking up the parent. This
                                    // changes the beans passed in.
                                    carBean.year = bean.year;
                                    carBean.parentName = nameBean.name;

                                    // Example: year A holds name X with cars a and b, and name Y
                                    // with car c. Then a gets showYear and showName, b gets
                                    // neither, and c gets only showName.
                                    if (isListNotEmpty) {
                                        carBean.showYear = true;
                                        isListNotEmpty = false;
                                    }
                                    if (isCarListNotEmpty) {
                                        carBean.showName = true;
                                        isCarListNotEmpty = false;
                                    }
                                    items.add(carBean);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.carmodel_select_detail_one_item, parent, false);
        return new DetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Holds the flattened car whose flags and copied year and name drive the headers below.
        final CarSelectTypeDetailBeanTwo item = items.get(position);
        if (item != null) {
            // Each header flag sets visibility in both branches because recycled holders may carry
            // a header from another row.
            if (item.showYear) {
                ((DetailViewHolder) holder).yearText.setVisibility(View.VISIBLE);
                ((DetailViewHolder) holder).yearText.setText(item.year + "款");
            } else {
                ((DetailViewHolder) holder).yearText.setVisibility(View.GONE);
            }

            if (item.showName) {
                ((DetailViewHolder) holder).nameText.setVisibility(View.VISIBLE);
                ((DetailViewHolder) holder).nameText.setText(item.parentName);
            } else {
                ((DetailViewHolder) holder).nameText.setVisibility(View.GONE);
            }

            ((DetailViewHolder) holder).detailNameText.setText(item.year + "款 " + item.name);
            ((DetailViewHolder) holder).priceText.setText(formatPrice(item.referPrice));
            ((DetailViewHolder) holder).describeText.setText(item.trans);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击车款
                    EventorUtils2.trackClick("chekuan");
                    // Starts the activity from the adapter's stored context, not the row view's
                    // context.
                    context.startActivity(
                            CarStyleDetailActivity.newIntent(context, item.carId));
                }
            });
        }
    }

    /**
     * Empty or null becomes "". "12.5" becomes "12.5万", and "12.5万" is returned unchanged.
     */
    private String formatPrice(String price) {

        if (StringUtils.isEmpty(price)) {
            price = "";
        } else {
            if (!price.contains("万")) {
                price = price + "万";
            }
        }

        return price;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * Caches the five text views of one detail row so binding does not repeat findViewById.
     */
    class DetailViewHolder extends RecyclerView.ViewHolder {

        TextView yearText;
        TextView nameText;
        TextView detailNameText;
        TextView priceText;
        TextView describeText;

        public DetailViewHolder(View itemView) {
            super(itemView);
            yearText = (TextView) itemView.findViewById(R.id.tv_yearname);
            nameText = (TextView) itemView.findViewById(R.id.tv_namedesc);
            detailNameText = (TextView) itemView.findViewById(R.id.tv_detail_three_name);
            priceText = (TextView) itemView.findViewById(R.id.tv_money);
            describeText = (TextView) itemView.findViewById(R.id.tv_content_describe);
        }
    }
}
