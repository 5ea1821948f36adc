/*
 * Shows FootPrintsBean items as rows with an image, a series name and a price range, hides the
 * divider under the last row, and forwards row clicks to an optional FootPrintsItemClickListener.
 * The item list and the listener can be swapped through their setters, and neither setter redraws
 * the list.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.FootPrintsBean;
import carmodel.presenter.ImageLoader;

import java.util.List;

public class FootPrintsAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<FootPrintsBean> items;
    private FootPrintsItemClickListener itemListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((FootPrintsViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return items == null ? 0 : items.size();
    }


    public FootPrintsAdapter(Context context, List<FootPrintsBean> items) {
        this.context = context;
        this.items = items;
    }

    public FootPrintsViewHolder inflateViewHolder(ViewGroup parent, int position) {
        return new FootPrintsViewHolder(
                LayoutInflater.from(context)
                        .inflate(R.layout.carmodel_item_foot_prints, parent, false));
    }

    public void bindItem(final FootPrintsViewHolder holder, final int position) {


        final FootPrintsBean bean = items.get(position);
        ImageLoader.load(bean.getImageUrl()).into(holder.imageView);

        holder.nameView.setText(bean.getSerialName());
        holder.priceView.setText(bean.getPriceRange());

        // Only the last row hides its divider. The else branch is needed because a recycled holder
        // may come from a row that hid it. Example: with 3 items, position 2 gets GONE and
        // positions 0 and 1 get VISIBLE.
        if (position == items.size() - 1) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }

        // The bean and position come from this bind. itemListener is read at click time, so a
        // listener set after binding still receives clicks.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemListener != null) {
                    itemListener.onItemClick(holder.rootView, position, bean);
                }
            }
        });

    }


    /**
     * Looks up the row's views once per holder, so binding does not search for them again.
     */
    class FootPrintsViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public TextView nameView;
        public TextView priceView;
        public ImageView imageView;
        public View divider;

        public FootPrintsViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            nameView = (TextView) itemView.findViewById(R.id.brandname);
            priceView = (TextView) itemView.findViewById(R.id.brandprice);
            imageView = (ImageView) itemView.findViewById(R.id.carbrandimage);
            divider = itemView.findViewById(R.id.line);

        }
    }

    /**
     * Returns the adapter's own list reference, not a copy.
     */
    public List<FootPrintsBean> getItems() {
        return items;
    }

    /**
     * Only swaps the reference; no notify call is made here.
     */
    public void setItems(List<FootPrintsBean> items) {
        this.items = items;
    }

    public FootPrintsItemClickListener getItemListener() {
        return itemListener;
    }

    public void setItemListener(FootPrintsItemClickListener itemListener) {
        this.itemListener = itemListener;
    }

    /**
     * Receives the clicked row view, the position captured at bind time and that row's bean.
     */
    public interface FootPrintsItemClickListener {
        public void onItemClick(View view, int position, FootPrintsBean bean);
    }
}
