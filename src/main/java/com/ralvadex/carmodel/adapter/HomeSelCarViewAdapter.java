/*
 * Shows a set of filter condition buttons. The first nine positions show each bean's title and
 * report clicks with a numbered tracking key. Position 9 and beyond show "更多" and open
 * FiltrateSelectCarActivity with S_KEY_WHERE set to 1. A click does nothing at all while no
 * OnCarClickListener is set.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.NewCarHomePage;
import com.ralvadex.carmodel.view.activity.FiltrateSelectCarActivity;

import java.util.List;

/**
 * 根据条件筛选的选项列表
 */

public class HomeSelCarViewAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<NewCarHomePage.SelectCarsBean> cars;

    public HomeSelCarViewAdapter(Context context, List<NewCarHomePage.SelectCarsBean> cars) {

        this.context = context;
        this.cars = cars;
    }

    public void setCars(List<NewCarHomePage.SelectCarsBean> cars) {

        this.cars = cars;
        notifyDataSetChanged();
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.carmodel_item_sel_car, parent, false);
        return new ViewHolder(view);
    }

    public void bindCar(ViewHolder holder, final int position) {

        // The bean is fetched for every position, including the "more" slot, so the list needs an
        // entry there too.
        final NewCarHomePage.SelectCarsBean bean = this.cars.get(position);
        // Positions 0 to 8 are regular conditions, and any later position becomes the "more"
        // entry.
        if (position < 9) {
            holder.titleView.setText(bean.getTitle());
            holder.titleView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.carmodel_shape_price_item_bg));
        } else {
            holder.titleView.setText("更多");
        }

        holder.titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (listener != null) {
                    // Even the "more" entry needs a listener set before it launches the activity.
                    if (position < 9) {
                        // Keys are built as "0" plus position + 1. For example, position 0 gives
                        // "rementiaojian01" and position 8 gives "rementiaojian09".
                        listener.onCarClick(bean, "rementiaojian0" + (position + 1));
                    } else {
                        Intent intent = new Intent(context , FiltrateSelectCarActivity.class);
                        // The value 1 under "S_KEY_WHERE" is passed to FiltrateSelectCarActivity.
                        intent.putExtra("S_KEY_WHERE", 1);
                        context.startActivity(intent);
                    }
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return cars == null ? 0 : cars.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        bindCar((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return createHolder(parent, viewType);
    }

    /**
     * May be null; all clicks are then ignored.
     */
    private OnCarClickListener listener;

    public void setListener(OnCarClickListener listener) {
        this.listener = listener;
    }

    public interface OnCarClickListener {

        void onCarClick(NewCarHomePage.SelectCarsBean car, String eventKey);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;

        public ViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.carmodel_textview_item);
        }
    }
}
