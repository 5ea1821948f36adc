/*
 * Binds live stream entries to rows of a RecyclerView. Each row shows a title, the first cover
 * image with rounded corners, a status line and the streamer's avatar, VIP badge and name. Rows
 * come from the beans list, which getBeans hands out so callers can fill it before refreshing the
 * adapter. Tapping a row sends a click event and then opens that stream's live room.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.multi_type_adapter.MultiTypeUserBinder;
import com.ralvadex.carmodel.bean.Live5gListBean;
import carmodel.presenter.EventTracker;
import com.ralvadex.carmodel.utils.ImageUrlUtils;
import com.ralvadex.carmodel.utils.LoginUtils;
import com.ralvadex.carmodel.widget.customview.LiveTitleView;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.drarono.root.image.ImageDetaultType;
import carmodel.presenter.ImageLoader;

import java.util.ArrayList;

public class Live5gAdapter extends RecyclerView.Adapter<Live5gAdapter.Live5gViewHolder> {

    /**
     * Starts empty and is never reassigned here, so getBeans returns this same list and any items
     * a caller adds to it become the rows.
     */
    private ArrayList<Live5gListBean> beans = new ArrayList<>();
    private Context context;

    public Live5gAdapter(Context context) {
        this.context = context;
    }


    @NonNull
    @Override
    public Live5gAdapter.Live5gViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attach set to false gives the row the parent's layout params,
        // but leaves attaching to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.carmodel_item_live_5g, parent, false);
        return new Live5gViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Goes through getBeans so a null list would count as zero rows instead of throwing.
        return getBeans().size();
    }

    /**
     * Looks up every row view once per inflated layout, so repeated binds do not search the view
     * tree again.
     */
    class Live5gViewHolder extends RecyclerView.ViewHolder {

        private final TextView titleView;
        private final ImageView coverView;
        private final LiveTitleView statusView;
        private final ImageView userImageView;
        private final ImageView userVipView;
        private final TextView userNameView;

        public Live5gViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.carmodel_tv_5g_live_title);
            coverView = itemView.findViewById(R.id.carmodel_iv_5g_live_cover);
            statusView = itemView.findViewById(R.id.carmodel_lt_5g_live_status);
            userImageView = itemView.findViewById(R.id.carmodel_iv_5g_live_user_img);
            userVipView = itemView.findViewById(R.id.carmodel_iv_5g_live_user_vip_img);
            userNameView = itemView.findViewById(R.id.carmodel_tv_5g_live_user_name);
        }
    }


    @Override
    public void onBindViewHolder(@NonNull Live5gViewHolder holder, int position) {
        // A null entry leaves the recycled row showing whatever it was last bound to.
        if (beans == null || beans.get(position) == null) {
            return;
        }
        Live5gListBean bean = beans.get(position);
        holder.titleView.setText(bean.getTitle());
        // Only the first cover is loaded. With no covers the view is cleared.
        if (!CollectionUtils.isEmpty(bean.getCoverImgs())) {
            ImageLoader.load(bean.getCoverImgs().get(0))
                    .setCornerRadius(ResourceUtils.dp(16.0F))
                    .placeholder(ImageDetaultType.IMGTYPE_LIGHT_NORMAL)
                    .into(holder.coverView);
        } else {
            holder.coverView.setImageDrawable(null);
        }

        // Status, visit count and begin time are handed to LiveTitleView together, and it decides
        // how to render them.
        holder.statusView.setState(bean.getStatus(), bean.getVisitCount(), bean.getBeginTime());

        // The listener is replaced on each bind, so it always uses this bind's bean. The event
        // reports a 1-based position, so row 0 is sent as "1". Tracking is sent before the live
        // room opens.
        holder.itemView.setOnClickListener(view -> {
            new EventTracker.Builder()
                    .setType(Eventor.Type.CLICK)
                    .setBizId(bean.getId())
                    .setPageId("4kzhibo")
                    .setPosition(String.valueOf(position + 1))
                    .setBlock("live").build()
                    .send();

            LoginUtils.openLiveRoom(context, bean.getId());
        });

        // With no user, the avatar, VIP badge and name are cleared.
        if (bean.getUser() != null) {
            ImageLoader.load(ImageUrlUtils.toThumbnailUrl(bean.getUser().getAvatarpath())).setCircle(true).into(holder.userImageView);
            MultiTypeUserBinder.bind(holder.userVipView, bean.getUser());
            holder.userNameView.setText(bean.getUser().getShowname());
        } else {
            holder.userImageView.setImageDrawable(null);
            holder.userVipView.setImageDrawable(null);
            holder.userNameView.setText("");
        }
    }

    /**
     * Returns the live field, not a copy, so changes made through it change the adapter's data. A
     * fresh list is returned only when the field is null.
     */
    public ArrayList<Live5gListBean> getBeans() {
        if (beans == null) {
            return new ArrayList<>();
        }
        return beans;
    }
}
