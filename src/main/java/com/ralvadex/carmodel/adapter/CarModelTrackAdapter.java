/*
 * Shows a list of tracked car series, each row with an icon and a name, and reports taps through a
 * listener fixed at construction. The list passed to the constructor is used directly.
 * getItemCount reads its size, so the list must not be null. Tapping a row hands the position and
 * the entry at that position to the listener.
 */
package com.ralvadex.carmodel.adapter;

import carmodel.presenter.ImageLoader3;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.CarModelTrackBeen;

import java.util.ArrayList;

public class CarModelTrackAdapter extends RecyclerView.Adapter<CarModelTrackAdapter.TrackViewHolder> {

    /**
     * The caller's list, not a copy; changes the caller makes appear only after the caller
     * notifies the adapter.
     */
    private ArrayList<CarModelTrackBeen> trackItems;
    private Context context;

    public interface OnItemSelectListener<T> {
        void onItemSelected(int position, T entity);
    }

    private OnItemSelectListener<CarModelTrackBeen> selectListener;

    public CarModelTrackAdapter(Context context,ArrayList<CarModelTrackBeen> list,OnItemSelectListener<CarModelTrackBeen> listener) {
        this.context = context;
      this.trackItems = list;
      this.selectListener = listener;
    }

    @Override
    public TrackViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);
    }

    public TrackViewHolder createHolder(ViewGroup parent, int viewType) {
        // Inflates with no parent, so the root layout params in the XML are not applied against
        // the RecyclerView.
        View view = View.inflate(context, R.layout.carmodel_activity_track_item, null);
        return new TrackViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TrackViewHolder holder, int position) {
        bindHolder(holder,position);
    }

    public void bindHolder(TrackViewHolder holder, final int position) {
        // When CollectionUtils.isEmpty reports the list empty, binding leaves the holder as it
        // was, with no icon, name or click listener set.
        if(!CollectionUtils.isEmpty(trackItems)){
            ImageLoader3.load(trackItems.get(position).arg_serial_icon).into(holder.iconView);
            String arg_serial_name = trackItems.get(position).arg_serial_name;
            // A null or empty series name shows an empty string instead of leaving the TextView
            // unset.
            holder.nameView.setText(TextUtils.isEmpty(arg_serial_name)?"":arg_serial_name);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(selectListener!=null){
                        // Looks the entry up again at click time using the position from bind
                        // time, so the entry handed out is whatever sits at that index when the
                        // row is tapped.
                        selectListener.onItemSelected(position,trackItems.get(position));
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return trackItems.size();
    }


    static class TrackViewHolder extends RecyclerView.ViewHolder{
        public TextView nameView;
        public ImageView iconView;
        public TrackViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_car_name);
            iconView = (ImageView) itemView.findViewById(R.id.tv_car_icon_);
        }
    }
}
