/*
 * Shows car series labels taken from CarModelTrackBeen entries. Tapping a label records a click
 * event and opens the series introduction screen with that entry's serial id and name. Each item's
 * remove icon is hidden on every bind.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.CarModelTrackBeen;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.view.activity.CarModelIntroduceActivity;

import java.util.List;

public class FavoriteLabelsAdapter extends RecyclerView.Adapter {

    /**
     * Kept by reference from setLabels. A null list gives 0 items.
     */
    private List<CarModelTrackBeen> labels;

    private Context context;
    private OnLabelClickListener listener;

    public interface OnLabelClickListener {
        void onLabelClick(int labelIndex, int removeMode);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((LabelViewHolder)holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    /**
     * The context is also used on click to start the introduction activity.
     */
    public FavoriteLabelsAdapter(Context context) {
        this.context = context;
    }

    public void setLabels(List<CarModelTrackBeen> labels) {
        this.labels = labels;
        notifyDataSetChanged();
    }

    public LabelViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.carmodel_scroll_item, parent, false);
        return new LabelViewHolder(view);
    }

    public void bindItem(LabelViewHolder holder, final int position) {
        String labelText = labels.get(position).arg_serial_name;
        holder.labelView.setText(labelText);
        holder.labelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventorUtils2.trackClick("new_lishiche");

                // The entry is read again at click time by the position captured at bind, so if
                // the list was replaced without a rebind, the entry now at that index is opened.
                Intent intent = CarModelIntroduceActivity.newIntent(context, labels.get(position).arg_serial_id, labels.get(position).arg_serial_name);
                context.startActivity(intent);
            }
        });
        // Set on every bind, so recycled holders never show the icon.
        holder.removeIcon.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return labels != null ? labels.size() : 0;
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        this.listener = listener;
    }

    class LabelViewHolder extends RecyclerView.ViewHolder {

        public TextView labelView;
        public ImageView removeIcon;

        public LabelViewHolder(View itemView) {
            super(itemView);
            labelView = (TextView) itemView.findViewById(R.id.tv_label);
            removeIcon = (ImageView) itemView.findViewById(R.id.iv_remove_label);
        }
    }
}
