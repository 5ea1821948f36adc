/*
 * Shows a fixed list of four share targets in a RecyclerView, with each row inflated from one
 * shared layout and filled with that target's icon and text. onBindViewHolder gives each row a
 * click handler that passes the row's target object to the listener. The listener is read at click
 * time, so it can be set or replaced after rows are bound.
 */
package com.ralvadex.libcommon.share;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.libshare.R;
import com.ralvadex.libshare.model.ExtraBtnType;

import java.util.Arrays;
import java.util.List;

/**
 * The screenshot share grid: Moments, WeChat, Weibo and QQ; a tap goes to the listener.
 */
public class BpScreenShotShareAdapter extends RecyclerView.Adapter<BpScreenShotShareAdapter.Holder> {

    public interface OnShareTypeClickListener {
        void onShareTypeClick(BpScreeshShotShareType type);
    }

    /**
     * The order here is the display order. getItemCount follows the size of this list, so a target
     * added here becomes a row with no other change. Arrays.asList gives a fixed-size list.
     */
    private final List<BpScreeshShotShareType> types = Arrays.asList(
            new BpScreeshShotShareType(ExtraBtnType.WECHAT_MOMENT.getText(), R.drawable.share_d_wechat_comment),
            new BpScreeshShotShareType(ExtraBtnType.WECHAT.getText(), R.drawable.share_d_wechat),
            new BpScreeshShotShareType(ExtraBtnType.WEIBO.getText(), R.drawable.share_d_weibo),
            new BpScreeshShotShareType(ExtraBtnType.QQ.getText(), R.drawable.share_d_qq));
    private OnShareTypeClickListener listener;

    public void setOnShareTypeClickListener(OnShareTypeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.share_v_extra_btn, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final BpScreeshShotShareType type = types.get(position);
        holder.icon.setImageResource(type.mIcon);
        holder.name.setText(type.mName);
        // Each bind replaces the row's previous click handler, so a recycled row reports the
        // target at its current position rather than one bound earlier.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps on a row do nothing.
                if (listener != null) {
                    listener.onShareTypeClick(type);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return types.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;

        Holder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.iv_icon);
            name = (TextView) itemView.findViewById(R.id.tv_func);
        }
    }
}
