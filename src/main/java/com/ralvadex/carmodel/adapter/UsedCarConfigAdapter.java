/*
 * Rows are inflated from carmodel_item_popup_screen and show each bean's key, ticked when isSelect
 * is set. The adapter never changes isSelect itself. A tap hands the bean to the listener, and the
 * ticks change only after the beans change and the rows are bound again.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.UsedCarConfigBean;

import java.util.List;

/**
 * The choices of the used-car list's age (from 1) or mileage (from 2) filter, the selected one
 * checked; a tap hands the choice, its position and the filter to the listener.
 */
public class UsedCarConfigAdapter extends RecyclerView.Adapter<UsedCarConfigAdapter.ConfigViewHolder> {
    private final Context context;
    private List<UsedCarConfigBean> configs;
    /**
     * from is handed back unchanged in every callback, so one listener can serve both filters.
     */
    private int from;
    private OnConfigSelectedListener onConfigSelectedListener;

    public interface OnConfigSelectedListener {
        void onConfigSelected(UsedCarConfigBean configBean, int which, int from);
    }

    public UsedCarConfigAdapter(Context context, List<UsedCarConfigBean> configs, int from) {
        this.context = context;
        this.configs = configs;
        this.from = from;
    }

    /** Does not notify the list. */
    public void setConfigs(List<UsedCarConfigBean> configs, int from) {
        this.configs = configs;
        this.from = from;
    }

    public void setOnConfigSelectedListener(OnConfigSelectedListener onConfigSelectedListener) {
        this.onConfigSelectedListener = onConfigSelectedListener;
    }

    @Override
    public ConfigViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ConfigViewHolder(LayoutInflater.from(context).inflate(R.layout.carmodel_item_popup_screen, parent, false));
    }

    @Override
    public void onBindViewHolder(ConfigViewHolder holder, final int position) {
        // Entries must not be null, since key and isSelect are read directly.
        final UsedCarConfigBean config = configs.get(position);
        holder.checkBox.setText(config.key);
        // The check shows the bean's state, but tapping the box also toggles the box itself; the
        // next bind resets it from isSelect.
        holder.checkBox.setChecked(config.isSelect);
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onConfigSelectedListener != null) {
                    // The bind-time position becomes "which" in the callback.
                    onConfigSelectedListener.onConfigSelected(config, position, from);
                }
            }
        };
        // The row and the box share one listener, because the box takes its own taps; either way,
        // one tap gives one callback.
        holder.itemView.setOnClickListener(click);
        holder.checkBox.setOnClickListener(click);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return configs == null ? 0 : configs.size();
    }

    static class ConfigViewHolder extends RecyclerView.ViewHolder {
        final CheckBox checkBox;

        ConfigViewHolder(View itemView) {
            super(itemView);
            // The cast requires carmodel_rank_list_popup_text in the layout to be a CheckBox, or
            // it throws ClassCastException.
            checkBox = (CheckBox) itemView.findViewById(R.id.carmodel_rank_list_popup_text);
        }
    }
}
