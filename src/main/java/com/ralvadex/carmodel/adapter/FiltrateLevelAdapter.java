/*
 * Shows selectable level options as text chips, styled by each bean's isSetelect flag, and reports
 * taps through OnLevelClickListener. setItems stores the list together with a type value that
 * every click passes back, so the listener can tell which set of items was tapped.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.ConfigBean.CarOptionDetailBean;

import java.util.List;

public class FiltrateLevelAdapter extends RecyclerView.Adapter<FiltrateLevelAdapter.ViewHolder> {

    private OnLevelClickListener listener;
    private List<CarOptionDetailBean> items;
    private Context context;
    private int selectedType;

    public FiltrateLevelAdapter(Context context, List<CarOptionDetailBean> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Leaves items null, so the list is empty until setItems is called.
     */
    public FiltrateLevelAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<CarOptionDetailBean> items, int type) {
        this.items = items;
        // Stored here and sent unchanged with each click.
        this.selectedType = type;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.carmodel_item_price, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final CarOptionDetailBean bean = items.get(position);
        holder.priceText.setText(bean.tip);
        // Selected items get the selected background and highlight color, and others get the
        // default pair. Setting both branches means a recycled view never keeps the previous
        // item's style.
        if (bean.isSetelect){
            holder.priceText.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.carmodel_shape_price_item_bg_selected));
            holder.priceText.setTextColor(context.getResources().getColor(R.color.carmodel_c_FF_FF4B3B));
        }else {
            holder.priceText.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.carmodel_shape_price_item_bg));
            holder.priceText.setTextColor(context.getResources().getColor(R.color.carmodel_c_222222));
        }
        holder.priceText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != listener) {
                    // Parent index 2 and child index 0 are fixed, and position is the tapped
                    // index. The adapter does not change the flag itself, so the listener has to
                    // update the bean and refresh.
                    listener.onLevelClick(2, 0, position, selectedType);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView priceText;

        public ViewHolder(View itemView) {
            super(itemView);
            priceText = (TextView) itemView.findViewById(R.id.carmodel_textview_price);
        }
    }


    public void setOnLevelClickListener(OnLevelClickListener listener) {
        this.listener = listener;
    }

    public interface OnLevelClickListener {
        void onLevelClick(int parentPosition, int childPosition, int position, int type);
    }
}
