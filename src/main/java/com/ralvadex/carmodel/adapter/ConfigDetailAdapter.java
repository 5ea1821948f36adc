/*
 * Backs a RecyclerView of option buttons, one per CarOptionDetailBean, where each button's
 * selected state mirrors the bean's isSetelect flag. The list goes through
 * ConfigOptionUtils.prepareOptions whenever it is set. A click rewrites isSetelect across the
 * whole shared list, keeping the isAll entry in step with the other entries, and then redraws
 * every row.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.ConfigBean;
import com.ralvadex.carmodel.common.ConfigOptionUtils;

import java.util.List;

public class ConfigDetailAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Click handlers change isSetelect on these beans in place, so any other holder of the same
     * list sees the new selection.
     */
    private List<ConfigBean.CarOptionDetailBean> configs;


    public ConfigDetailAdapter(Context context, List<ConfigBean.CarOptionDetailBean> configs) {
        this.context = context;
        this.configs = configs;
        ConfigOptionUtils.prepareOptions(this.configs);
    }

    /**
     * Prepares the new list the same way as the constructor does, but does not call
     * notifyDataSetChanged itself.
     */
    public void setConfigs(List<ConfigBean.CarOptionDetailBean> configs){
        this.configs = configs;
        ConfigOptionUtils.prepareOptions(this.configs);
    }

    public ConfigViewHolder inflateViewHolder(ViewGroup parent, int position) {
        return new ConfigViewHolder(LayoutInflater.from(context).inflate(R.layout.carmodel_item_config_detail, parent, false));
    }


    public void bindItem(ConfigViewHolder holder, final int position) {
        final ConfigBean.CarOptionDetailBean bean = configs.get(position);

        if (bean == null) return;
        holder.button.setSelected(bean.isSetelect);
        holder.button.setText(bean.tip);
        holder.button.setOnClickListener(view -> {
            // Clicking a selected isAll entry clears every entry. Clicking a selected ordinary
            // entry clears it and also clears the first isAll entry found, since not all entries
            // are selected any more.
            if (bean.isSetelect) {
                if (!bean.isAll) {
                    bean.isSetelect = false;
                    for (ConfigBean.CarOptionDetailBean item : configs) {
                        if (item.isAll) {
                            if (item.isSetelect) {
                                item.isSetelect = false;
                            }
                            break;
                        }
                    }
                } else {
                    for (ConfigBean.CarOptionDetailBean item : configs) {
                        item.isSetelect = false;
                    }
                }

            } else {

                // Selecting an ordinary entry first clears the isAll entry, then selects it again
                // only if every other entry is now selected. Example with [all, A, B] and A
                // already selected: clicking B selects B and clears all, the scan finds A and B
                // selected, so all is selected again.
                if (!bean.isAll) {

                    boolean isReset = true;
                    bean.isSetelect = true;
                    for (ConfigBean.CarOptionDetailBean item : configs) {
                        if (item.isAll) {
                            item.isSetelect = false;
                            break;
                        }
                    }

                    // the "all" option becomes selected only when every other option is selected
                    ConfigBean.CarOptionDetailBean allBuyBean = null;
                    // The scan stops at the first unselected ordinary entry, so an isAll entry
                    // after that point is not recorded; it was already cleared above, so the
                    // result is the same.
                    for (ConfigBean.CarOptionDetailBean item : configs) {

                        if (item.isAll) {
                            allBuyBean = item;
                            continue;
                        }

                        if (!item.isSetelect) {
                            isReset = false;
                            break;
                        }
                    }

                    if (allBuyBean != null) {
                        allBuyBean.isSetelect = isReset;
                    }
                } else {
                    // Selecting the isAll entry selects every entry, itself included.
                    for (ConfigBean.CarOptionDetailBean item : configs) {
                        item.isSetelect = true;
                    }
                }

            }
            // One click can change several rows, so the whole list is redrawn rather than just
            // this item.
            notifyDataSetChanged();

        });
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ConfigViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return configs == null ? 0 : configs.size();
    }

    class ConfigViewHolder extends RecyclerView.ViewHolder {
        private Button button;

        ConfigViewHolder(View itemView) {
            super(itemView);
            button = (Button) itemView.findViewById(R.id.carmodel_tv_filter);
        }
    }
}
