/*
 * Shows a RecyclerView of vehicle cards that appears to repeat without end. getItemCount reports
 * 400 times the real list size, and onBindViewHolder maps each position back with a modulo. It
 * binds picture, title and wording, shows up to three optional tag pairs, and sets a click that
 * records an event and opens the vehicle's URL in a web view.
 */
package com.ralvadex.personalcenter.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import common.AccountManager;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.webview.BPWebViewActivity;
import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.model.Vehicle;
import carmodel.presenter.ImageLoader;

import java.util.List;

public class VehicleAdapter extends RecyclerView.Adapter<VehicleAdapter.VehicleViewHolder> {

    /**
     * The list is kept by reference, and its size is read on every bind.
     */
    private List<Vehicle.ZhengcheBean> vehicles;
    /**
     * Cast to Activity when a card is clicked, so it must be an Activity.
     */
    private Context context;
    /**
     * The row layout to inflate, supplied by the caller, so it must contain every view id the
     * holder looks up.
     */
    private int layoutId;

    public VehicleAdapter(Context context, List<Vehicle.ZhengcheBean> vehicles, int layoutId) {
        this.vehicles = vehicles;
        this.context = context;
        this.layoutId = layoutId;
    }

    @Override
    public VehicleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VehicleViewHolder(ResourceUtils.inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(VehicleViewHolder holder, int position) {
        // Never zero here, because getItemCount returns 0 for an empty list and no rows get bound.
        int size = vehicles.size();
        // Folds the large virtual position onto the real list, e.g. with 3 vehicles, position 7
        // gives 7 % 3 = 1.
        int currentPosition = position % size;
        final Vehicle.ZhengcheBean vehicle = vehicles.get(currentPosition);
        // For a null entry nothing is bound and no click listener is set.
        if (vehicle == null) {
            return;
        }
        ImageLoader.load(vehicle.getPic()).into(holder.image);
        holder.name.setText(vehicle.getTitle());
        holder.style.setText(vehicle.getWord());

        //tag 1
        String tagName = vehicle.getMarkname1();
        // Each tag shows its name and description only when the name is non-empty; otherwise both
        // views are hidden, so a recycled row never keeps the tags of an earlier vehicle.
        if (!StringUtils.isEmpty(tagName)) {
            holder.topicName1.setVisibility(View.VISIBLE);
            holder.topicDesc1.setVisibility(View.VISIBLE);
            holder.topicName1.setText(tagName);
            holder.topicName1.setBackgroundResource(R.drawable.personcenter_shape_yichehui_topci_name);
            holder.topicDesc1.setText(vehicle.getMarkword1());
        } else {
            holder.topicName1.setVisibility(View.GONE);
            holder.topicDesc1.setVisibility(View.GONE);
        }

        //tag2
        tagName = vehicle.getMarkname2();
        if (!StringUtils.isEmpty(tagName)) {
            holder.topicName2.setVisibility(View.VISIBLE);
            holder.topicDesc2.setVisibility(View.VISIBLE);
            holder.topicName2.setText(tagName);
            holder.topicName2.setBackgroundResource(R.drawable.personcenter_shape_yichehui_topci_name);
            holder.topicDesc2.setText(vehicle.getMarkword2());
        } else {
            holder.topicName2.setVisibility(View.GONE);
            holder.topicDesc2.setVisibility(View.GONE);
        }

        //tag3
        tagName = vehicle.getMarkname3();
        if (!StringUtils.isEmpty(tagName)) {
            holder.topicName3.setVisibility(View.VISIBLE);
            holder.topicDesc3.setVisibility(View.VISIBLE);
            holder.topicName3.setText(tagName);
            holder.topicName3.setBackgroundResource(R.drawable.personcenter_shape_yichehui_topci_name);
            holder.topicDesc3.setText(vehicle.getMarkword3());
        } else {
            holder.topicName3.setVisibility(View.GONE);
            holder.topicDesc3.setVisibility(View.GONE);
        }

        //点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AccountManager.recordEvent("zhengchefuli");
                // The vehicle is final, so each listener opens the URL of the card it was bound
                // with.
                BPWebViewActivity.open((Activity) context, vehicle.getURL());
            }
        });
    }

    @Override
    public int getItemCount() {
        if (CollectionUtils.isEmpty(vehicles)) {
            return 0;
        }
        // Makes the list look endless, e.g. 3 vehicles give 1200 rows that cycle through them 400
        // times.
        return vehicles.size() * 400;
    }

    /**
     * Looks up all card views once per inflated row, so binding only sets their content.
     */
    class VehicleViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView name;
        TextView style;
        TextView topicName1;
        TextView topicDesc1;
        TextView topicName2;
        TextView topicDesc2;
        TextView topicName3;
        TextView topicDesc3;

        public VehicleViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.iv_car);
            name = (TextView) itemView.findViewById(R.id.tv_car_name);
            style = (TextView) itemView.findViewById(R.id.tv_car_style);
            topicName1 = (TextView) itemView.findViewById(R.id.tv_topic_name1);
            topicDesc1 = (TextView) itemView.findViewById(R.id.tv_topic_desc1);
            topicName2 = (TextView) itemView.findViewById(R.id.tv_topic_name2);
            topicDesc2 = (TextView) itemView.findViewById(R.id.tv_topic_desc2);
            topicName3 = (TextView) itemView.findViewById(R.id.tv_topic_name3);
            topicDesc3 = (TextView) itemView.findViewById(R.id.tv_topic_desc3);
        }
    }
}
