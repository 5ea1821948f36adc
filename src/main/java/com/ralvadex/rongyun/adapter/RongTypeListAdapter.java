/*
 * Shows car type beans in a RecyclerView and lets callers replace, extend or empty the list.
 * setData swaps in a new list, addData appends to the current one and clear empties it; each of
 * these redraws the whole list. bindItem fills the cover image, series name, promotion badge and
 * reference price range, and sends row clicks to the listener set by setItemClickListener.
 */
package com.ralvadex.rongyun.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.rongyun.R;
import com.ralvadex.rongyun.model.RongCarTyepBean;
import carmodel.presenter.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class RongTypeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts as an empty list, so addData and clear work before setData. After setData this is the
     * caller's own list, which addData and clear then change in place.
     */
    private List<RongCarTyepBean> dataList = new ArrayList<>();

    private RongTypeItemListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((RongTypeVH) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createItemViewHolder(viewGroup, viewType);
    }

    /**
     * A null argument is ignored, and the old list is kept.
     */
    public void setData(List<RongCarTyepBean> data) {
        if (data != null) {
            this.dataList = data;
            notifyDataSetChanged();
        }
    }

    /**
     * Appends in place, then redraws every row rather than only the inserted range.
     */
    public void addData(List<RongCarTyepBean> data) {
        if (data != null) {
            this.dataList.addAll(data);
            notifyDataSetChanged();
        }
    }

    public void clear() {
        if (dataList != null) {
            this.dataList.clear();
            notifyDataSetChanged();
        }
    }

    public int getDataSize() {
        return dataList.size();
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself.
     */
    public RongTypeVH createItemViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View v = LayoutInflater.from(context).inflate(R.layout.rong_car_type_list_item, parent, false);
        return new RongTypeVH(v);
    }

    public void bindItem(RongTypeVH holder, int position) {
        // Final so the click listener below can capture the bean for this position.
        final RongCarTyepBean bean = dataList.get(position);

        ImageLoader.load(bean.coverImg).into(holder.rongIvImage);
        holder.rongTvCarName.setText(bean.csName);
        try {
            // maxPromotion is parsed only to test for zero, and the raw text is what gets shown.
            // So "0" and "0.00" both hide the view, while "1.5" shows "1.5万". Null or non-numeric
            // text throws and is caught, and the view is hidden.
            if (Double.parseDouble(bean.maxPromotion) == 0) {
                holder.rongTvDownPrice.setVisibility(View.GONE);
            } else {
                holder.rongTvDownPrice.setVisibility(View.VISIBLE);
                holder.rongTvDownPrice.setText(bean.maxPromotion + "万");
            }
        } catch (Throwable e) {
            holder.rongTvDownPrice.setVisibility(View.GONE);
            e.printStackTrace();
        }

        // Both ends are joined as raw text, for example "10.5" and "15" give "10.5-15"; a null
        // field prints as "null".
        holder.rongTvPrice.setText(bean.minReferPrice + "-" + bean.maxReferPrice);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at click time, so one set after binding still
                // receives the click.
                listener.onItemClick(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }


    class RongTypeVH extends RecyclerView.ViewHolder {

        @BindView(com.drarono.autofast.R.layout.carmodel_list_my_comment)
        ImageView rongIvImage;
        @BindView(com.drarono.autofast.R.layout.activity_test)
        View centerlien;
        @BindView(com.drarono.autofast.R.layout.carmodel_params_cell_color)
        TextView rongTvCarName;
        @BindView(com.drarono.autofast.R.layout.carmodel_params_table_footer)
        TextView rongTvDownPrice;
        @BindView(com.drarono.autofast.R.layout.carmodel_popup_filtrate_order_item)
        TextView rongTvPriceName;
        @BindView(com.drarono.autofast.R.layout.carmodel_popup_filtrate_order)
        TextView rongTvPrice;

        RongTypeVH(View itemView) {
            super(itemView);
            // Must run before bindItem, which reads the fields it fills.
            ButterKnife.bind(this,itemView);
        }
    }


    public interface RongTypeItemListener {
        void onItemClick(RongCarTyepBean bean);
    }


    public void setItemClickListener(RongTypeItemListener listener) {
        this.listener = listener;
    }


}
