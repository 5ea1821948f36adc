/*
 * Binds invoice live entries to RecyclerView rows that show a cover, a status line and the
 * streamer's avatar, VIP badge and name. Rows come from the list returned by getBeans. Tapping a
 * row opens the live room for that entry's id. No click event is tracked.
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
import com.ralvadex.carmodel.bean.InvoiceLiveBean;
import com.ralvadex.carmodel.utils.ImageUrlUtils;
import com.ralvadex.carmodel.utils.LoginUtils;
import com.ralvadex.carmodel.widget.customview.LiveTitleView;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.drarono.root.image.ImageDetaultType;
import carmodel.presenter.ImageLoader;

import java.util.ArrayList;

public class LiveInvoiceAdapter extends RecyclerView.Adapter<LiveInvoiceAdapter.LiveInvoiceViewHolder> {

    /**
     * Initialised empty with no setter, so callers fill it through getBeans and then refresh the
     * adapter.
     */
    private ArrayList<InvoiceLiveBean> beans = new ArrayList<>();
    private Context context;

    public LiveInvoiceAdapter(Context context) {
        this.context = context;
    }


    @NonNull
    @Override
    public LiveInvoiceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses a separate layout from the 5G list, but the holder looks up the 5G view ids, so
        // that layout must declare all five of them.
        View view = LayoutInflater.from(context).inflate(R.layout.carmodel_item_invoice_live, parent, false);
        return new LiveInvoiceViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Row count comes through getBeans, so a null list gives zero rows.
        return getBeans().size();
    }


    @Override
    public void onBindViewHolder(@NonNull LiveInvoiceViewHolder holder, int position) {
        // Skips binding for a null entry. The recycled row keeps its earlier content.
        if (beans == null || beans.get(position) == null) {
            return;
        }
        InvoiceLiveBean bean = beans.get(position);
        // Only the first cover is loaded, with a 16dp corner radius. With no covers this bind does
        // not touch the cover view.
        if (!CollectionUtils.isEmpty(bean.getCoverImgs())) {
            ImageLoader.load(bean.getCoverImgs().get(0))
                    .setCornerRadius(ResourceUtils.dp(16.0F))
                    .placeholder(ImageDetaultType.IMGTYPE_LIGHT_NORMAL)
                    .into(holder.coverView);
        }

        holder.statusView.setState(bean.getStatus(), bean.getVisitCount(), bean.getBeginTime());

        // Opens the live room directly by id. The listener is reset on every bind so it captures
        // the current bean.
        holder.itemView.setOnClickListener(view -> {
            LoginUtils.openLiveRoom(context, bean.getId());
        });

        // With no user the avatar, badge and name are not touched by this bind.
        if (bean.getUser() != null) {
            ImageLoader.load(ImageUrlUtils.toThumbnailUrl(bean.getUser().getAvatarpath())).setCircle(true).into(holder.userImageView);
            MultiTypeUserBinder.bind(holder.userVipView, bean.getUser());
            holder.userNameView.setText(bean.getUser().getShowname());
        }
    }

    /**
     * Hands back the adapter's own list, so edits through it change the rows. Only a null field
     * yields a detached empty list.
     */
    public ArrayList<InvoiceLiveBean> getBeans() {
        if (beans == null) {
            return new ArrayList<>();
        }
        return beans;
    }

    /**
     * Caches the row's views. It has no title view because this row shows no title.
     */
    class LiveInvoiceViewHolder extends RecyclerView.ViewHolder {

        private final ImageView coverView;
        private final LiveTitleView statusView;
        private final ImageView userImageView;
        private final ImageView userVipView;
        private final TextView userNameView;

        public LiveInvoiceViewHolder(@NonNull View itemView) {
            super(itemView);
            coverView = itemView.findViewById(R.id.carmodel_iv_5g_live_cover);
            statusView = itemView.findViewById(R.id.carmodel_lt_5g_live_status);
            userImageView = itemView.findViewById(R.id.carmodel_iv_5g_live_user_img);
            userVipView = itemView.findViewById(R.id.carmodel_iv_5g_live_user_vip_img);
            userNameView = itemView.findViewById(R.id.carmodel_tv_5g_live_user_name);
        }
    }
}
