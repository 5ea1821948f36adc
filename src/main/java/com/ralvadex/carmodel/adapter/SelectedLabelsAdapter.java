/*
 * Builds a flat list of chips for the filter options that are currently selected, shows them in a
 * RecyclerView, and reports a click with the position of the tapped option. The list is built by
 * walking config groups, then each group's option rows, then each row's detail entries, keeping
 * every detail whose isSetelect flag is set and whose tip is not "不限价格". Each kept detail becomes
 * a LabelEntry that stores its three indices and its display text. The constructors build the list
 * once, while setConfigs and setOptions clear it, rebuild it in place and call
 * notifyDataSetChanged. A listener registered with setLabelListener receives the stored indices on
 * click.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.ConfigBean;

import java.util.ArrayList;
import java.util.List;

public class SelectedLabelsAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Rows in walk order; the index in this list is the adapter position used by bindLabel and
     * getItemCount.
     */
    private List<LabelEntry> labels;
    private OnLabelClickListener labelListener;

    public SelectedLabelsAdapter(Context context, List<ConfigBean> configs) {
        this.context = context;
        labels = new ArrayList<>();
        // The last element of configs is always skipped, so four groups yield labels only from
        // groups 0 to 2. Group indices still match configs positions. Null groups and null
        // optionList values are skipped, but each optionDetailBeans list is read without a null
        // check.
        for (int i = 0; i < configs.size(); i++) {
            if (i == configs.size() - 1) {
                continue;
            }
            ConfigBean carParamConfigModel = configs.get(i);
            if (carParamConfigModel != null && carParamConfigModel.optionList != null) {
                for (int j = 0; j < carParamConfigModel.optionList.size(); j++) {
                    List<ConfigBean.CarOptionDetailBean> optionDetailBeans = carParamConfigModel.optionList.get(j).optionDetailBeans;
                    for (int k = 0; k < optionDetailBeans.size(); k++) {
                        ConfigBean.CarOptionDetailBean optionModel = optionDetailBeans.get(k);
                        // Only in group 2, option row 0, is a detail whose tip is "全部" relabelled
                        // by le: 1 gives "轿车", 2 gives "SUV", 3 gives "MPV", and any other value
                        // keeps the tip. For example, group 2 row 0 with tip "全部" and le 2 shows
                        // "SUV", while the same detail in row 1 shows "全部". A null tip here would
                        // throw on equals.
                        String labelStr = i == 2 && j == 0 ? (optionModel.tip.equals("全部") && optionModel.le == 1 ? "轿车" : (optionModel.tip.equals("全部") && optionModel.le == 2 ? "SUV" : (optionModel.tip.equals("全部") && optionModel.le == 3 ? "MPV" : optionModel.tip)))
                                : optionModel.tip;
                        // isSetelect is tested first, so the tip of an unselected detail is never
                        // compared here.
                        if (optionModel.isSetelect && !optionModel.tip.equals("不限价格")) {
                            labels.add(new LabelEntry(i, j, k, labelStr));
                        }
                    }
                }

            }
        }
    }

    /**
     * Builds labels from a single group's option rows. levelIndex plays the group's role twice:
     * the "全部" relabelling applies only when it is 2, and it is stored as groupIndex in every
     * entry, so click callbacks report it unchanged.
     */
    public SelectedLabelsAdapter(Context context, List<ConfigBean.CarOptionBean> options, int levelIndex) {
        this.context = context;
        labels = new ArrayList<>();

        for (int j = 0; j < options.size(); j++) {
            List<ConfigBean.CarOptionDetailBean> optionDetailBeans = options.get(j).optionDetailBeans;
            for (int k = 0; k < optionDetailBeans.size(); k++) {
                ConfigBean.CarOptionDetailBean optionModel = optionDetailBeans.get(k);
                String labelStr = levelIndex == 2 && j == 0 ? (optionModel.tip.equals("全部") && optionModel.le == 1 ? "轿车" : (optionModel.tip.equals("全部") && optionModel.le == 2 ? "SUV" : (optionModel.tip.equals("全部") && optionModel.le == 3 ? "MPV" : optionModel.tip)))
                        : optionModel.tip;
                if (optionModel.isSetelect && !optionModel.tip.equals("不限价格")) {
                    labels.add(new LabelEntry(levelIndex, j, k, labelStr));
                }
            }
        }
    }

    /**
     * Same walk as the single-group constructor, but reuses the existing list. It clears the list
     * (or creates it if null) so that old labels never mix with new ones.
     */
    public void setOptions(List<ConfigBean.CarOptionBean> options, int levelIndex) {
        if (labels == null) {
            labels = new ArrayList<>();
        } else {
            labels.clear();
        }

        for (int j = 0; j < options.size(); j++) {
            List<ConfigBean.CarOptionDetailBean> optionDetailBeans = options.get(j).optionDetailBeans;
            for (int k = 0; k < optionDetailBeans.size(); k++) {
                ConfigBean.CarOptionDetailBean optionModel = optionDetailBeans.get(k);
                String labelStr = levelIndex == 2 && j == 0 ? (optionModel.tip.equals("全部") && optionModel.le == 1 ? "轿车" : (optionModel.tip.equals("全部") && optionModel.le == 2 ? "SUV" : (optionModel.tip.equals("全部") && optionModel.le == 3 ? "MPV" : optionModel.tip)))
                        : optionModel.tip;
                if (optionModel.isSetelect && !optionModel.tip.equals("不限价格")) {
                    labels.add(new LabelEntry(levelIndex, j, k, labelStr));
                }
            }
        }
        // The list was changed in place, so without this call the RecyclerView would keep showing
        // the old count and rows.
        notifyDataSetChanged();
    }

    /**
     * Rebuilds from a full config list with the same rules as the first constructor, including
     * skipping the last group and relabelling group 2, row 0.
     */
    public void setConfigs(List<ConfigBean> configs) {
        if (labels == null) {
            labels = new ArrayList<>();
        } else {
            labels.clear();
        }
        for (int i = 0; i < configs.size(); i++) {
            if (i == configs.size() - 1) {
                continue;
            }

            ConfigBean carParamConfigModel = configs.get(i);
            if (carParamConfigModel != null && carParamConfigModel.optionList != null) {
                for (int j = 0; j < carParamConfigModel.optionList.size(); j++) {
                    List<ConfigBean.CarOptionDetailBean> optionDetailBeans = carParamConfigModel.optionList.get(j).optionDetailBeans;
                    for (int k = 0; k < optionDetailBeans.size(); k++) {
                        ConfigBean.CarOptionDetailBean optionModel = optionDetailBeans.get(k);
                        String labelStr = i == 2 && j == 0 ? (optionModel.tip.equals("全部") && optionModel.le == 1 ? "轿车" : (optionModel.tip.equals("全部") && optionModel.le == 2 ? "SUV" : (optionModel.tip.equals("全部") && optionModel.le == 3 ? "MPV" : optionModel.tip)))
                                : optionModel.tip;
                        if (optionModel.isSetelect && !optionModel.tip.equals("不限价格")) {
                            labels.add(new LabelEntry(i, j, k, labelStr));
                        }
                    }
                }

            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates its holders only through
        // createLabelHolder.
        bindLabel((LabelViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createLabelHolder(parent, viewType);
    }

    public LabelViewHolder createLabelHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.carmodel_scroll_label_item, parent, false);
        return new LabelViewHolder(view);
    }

    /**
     * The click handler captures the LabelEntry rather than the position, so it reports the
     * indices of the entry bound at that moment. labelListener is read at click time, so a
     * listener set after binding still receives clicks.
     */
    public void bindLabel(LabelViewHolder holder, final int position) {
        final LabelEntry entry = labels.get(position);
        holder.label.setText(entry.text);
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (labelListener != null) {
                    labelListener.onLabelClick(entry.groupIndex, entry.optionIndex, entry.detailIndex);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 when labels is null.
        return labels != null ? labels.size() : 0;
    }

    class LabelViewHolder extends RecyclerView.ViewHolder {
        public TextView label;
        public LinearLayout container;

        public LabelViewHolder(View itemView) {
            super(itemView);
            label = (TextView) itemView.findViewById(R.id.tv_label);
            container = (LinearLayout) itemView.findViewById(R.id.carmodel_ll_label);
        }
    }

    public void setLabelListener(OnLabelClickListener labelListener) {
        this.labelListener = labelListener;
    }

    /**
     * Pairs the shown text with the group, option-row and detail indices of its source, so a click
     * can locate the detail in the original nested lists.
     */
    private class LabelEntry {
        public String text;
        public int groupIndex;
        public int optionIndex;
        public int detailIndex;

        public LabelEntry(int groupIndex, int optionIndex, int detailIndex, String text) {
            this.groupIndex = groupIndex;
            this.optionIndex = optionIndex;
            this.detailIndex = detailIndex;
            this.text = text;
        }
    }

    /**
     * groupIndex indexes the config list (or is the levelIndex given), optionIndex indexes
     * optionList, and detailIndex indexes optionDetailBeans.
     */
    public interface OnLabelClickListener {
        void onLabelClick(int groupIndex, int optionIndex, int detailIndex);
    }
}
