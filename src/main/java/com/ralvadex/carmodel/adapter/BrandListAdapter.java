/*
 * Lists brands in a RecyclerView, with a logo and a name on each row. createBrandViewHolder
 * inflates the row and looks up its views, and bindBrandViewHolder fills them and wires the click
 * to the optional OnBrandClickListener. getPositionByInitial finds the index of the first row for
 * a given initial.
 */
package com.ralvadex.carmodel.adapter;

import carmodel.presenter.ImageLoader;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.BrandListBean;

import java.util.List;

/**
 * Brand list adapter
 */

public class BrandListAdapter extends RecyclerView.Adapter {
    private LayoutInflater inflater;
    private Context context;
    private List<BrandListBean> brands;

    public BrandListAdapter(Context context, List<BrandListBean> brands) {
        this.inflater = LayoutInflater.from(context);
        this.brands = brands;
        this.context = context;
    }

    /**
     * Keeps the given list by reference and redraws all rows.
     */
    public void setBrands(List<BrandListBean> brands) {
        this.brands = brands;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createBrandViewHolder(parent, viewType);
    }

    /**
     * These fields are filled in by createBrandViewHolder, not by this constructor, so a holder
     * built any other way has null views.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        ImageView logoView;
        LinearLayout itemLayout;

        public ViewHolder(View view) {
            super(view);
        }
    }

    public ViewHolder createBrandViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.carmodel_item_brand_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.nameView = (TextView) view.findViewById(R.id.tvName);
        viewHolder.itemLayout = (LinearLayout) view.findViewById(R.id.car_item_allitem);
        viewHolder.logoView = (ImageView) view.findViewById(R.id.carbrandimage);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        bindBrandViewHolder((ViewHolder) holder, position);
    }

    public void bindBrandViewHolder(ViewHolder holder, int position) {
        final BrandListBean brand = brands.get(position);
        // A null entry clears the image, the text and the click handler so that a recycled row
        // shows nothing stale.
        if (brand == null) {
            holder.logoView.setImageDrawable(null);
            holder.nameView.setText("");
            holder.itemView.setOnClickListener(null);
            return;
        }
        ImageLoader.load(brand.logoUrl).into(holder.logoView);
        final String brandName = brand.name;
        holder.nameView.setText(brandName == null ? "" : brandName);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after binding still takes effect;
                // with none set, a click does nothing.
                if (brandClickListener != null) {
                    brandClickListener.onBrandClick(brand);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return brands == null ? 0 : brands.size();
    }

    public interface OnBrandClickListener {
        void onBrandClick(BrandListBean brand);
    }

    private OnBrandClickListener brandClickListener;

    public OnBrandClickListener getBrandClickListener() {
        return brandClickListener;
    }

    public void setBrandClickListener(OnBrandClickListener brandClickListener) {
        this.brandClickListener = brandClickListener;
    }

    /**
     * Scans linearly and returns the index of the first non-null brand whose initial matches,
     * ignoring case; for "b" and rows with initials A, B, B it returns 1. Returns -1 when nothing
     * matches or the list is empty or null; initial itself must not be null, since
     * equalsIgnoreCase is called on it.
     */
    public int getPositionByInitial(String initial) {
        for (int i = 0; i < getItemCount(); i++) {
            BrandListBean brand = brands.get(i);
            if (brand != null && initial.equalsIgnoreCase(brand.initial)) {
                return i;
            }
        }

        return -1;
    }

}
