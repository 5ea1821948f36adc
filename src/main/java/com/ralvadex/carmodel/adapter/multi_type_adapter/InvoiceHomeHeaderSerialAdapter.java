/*
 * Lists cover entries as image-and-title cells. A cell whose cover has a brand id opens the car
 * selector for that brand when tapped.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import carmodel.presenter.ImageLoader3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.multi_type.InvoiceHomeHeaderBean;
import com.ralvadex.carmodel.utils.StrUtils;
import com.ralvadex.carmodel.view.activity.CarSelectorActivity;

import java.util.List;

public class InvoiceHomeHeaderSerialAdapter extends RecyclerView.Adapter<InvoiceHomeHeaderSerialAdapter.ViewHolder> {

    private Context                           context;
    private List<InvoiceHomeHeaderBean.CoverBean> covers;

    public InvoiceHomeHeaderSerialAdapter(Context context, List<InvoiceHomeHeaderBean.CoverBean> covers) {
        this.context = context;
        this.covers = covers;
    }

    /**
     * Replaces the list and redraws all cells; a null list shows none.
     */
    public void setCovers(List<InvoiceHomeHeaderBean.CoverBean> covers) {
        this.covers = covers;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.carmodel_view_invoice_home_serial, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final InvoiceHomeHeaderBean.CoverBean coverBean = covers.get(position);
        holder.title.setText(StrUtils.orEmpty(coverBean.getName()));

        ImageLoader3.load(coverBean.getPic())
                .into(holder.image);

        final String brandId = coverBean.getBrandId();
        // Cells whose cover has a null or empty brand id get no click listener from this bind.
        if (!TextUtils.isEmpty(brandId)) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // startActivityForResult needs an Activity, so with any other context the tap
                    // does nothing. The result comes back to that Activity under request code 101.
                    if (context != null && context instanceof Activity) {
                        Intent intent = CarSelectorActivity.createIntentWithMaster(context, "", "SELECT_CAR_PAR", 2, 1, 1, brandId);
                        ((Activity) context).startActivityForResult(intent, 101);
                    }

                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero cells.
        return covers == null? 0: covers.size();
    }

    /**
     * Non-static inner class, so each holder keeps a reference to its adapter. It looks up the
     * title and image views once, when it is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        ImageView image;

        public ViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.carmodel_tangdou_text);
            image = (ImageView) itemView.findViewById(R.id.carmodel_tangdou_img);
        }
    }
}
