/*
 * Each row is a CheckBox built in code, not inflated. The options list is held by reference, so
 * the isSetelect ticks written into its beans are seen by the list's owner. The adapter keeps its
 * group's index, so one listener can serve the adapters of several groups and still tell them
 * apart.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.ralvadex.carmodel.bean.ConfigBean.CarOptionDetailBean;

import java.util.List;

/**
 * One configuration group's options in the condition selector: a grid of check boxes, each an
 * option (its text, ticked when selected). Ticking changes the option's isSetelect and tells the
 * listener the group, the option and the new state.
 */
public class SelCarConfigItemAdapter extends RecyclerView.Adapter<SelCarConfigItemAdapter.OptionHolder> {
    private final Context context;
    private final List<CarOptionDetailBean> options;
    private final int groupPosition;
    private OnConfigItemCheckListener onConfigItemCheckListener;

    public SelCarConfigItemAdapter(Context context, List<CarOptionDetailBean> options, int groupPosition) {
        this.context = context;
        this.options = options;
        this.groupPosition = groupPosition;
    }

    public void setOnConfigItemCheckListener(OnConfigItemCheckListener onConfigItemCheckListener) {
        this.onConfigItemCheckListener = onConfigItemCheckListener;
    }

    @Override
    public OptionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CheckBox box = new CheckBox(context);
        box.setGravity(Gravity.CENTER_VERTICAL);
        // RecyclerView.LayoutParams are used because the box is the row's root; MATCH_PARENT makes
        // it fill its cell's width.
        box.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new OptionHolder(box);
    }

    @Override
    public void onBindViewHolder(OptionHolder holder, int position) {
        final CarOptionDetailBean option = options.get(position);
        // Copied for the lambda; it is the position at bind time.
        final int optionPosition = position;
        // The old listener is removed first; otherwise setChecked below, on a recycled box, would
        // write the previous option's bean and call the listener with its position.
        holder.box.setOnCheckedChangeListener(null);
        holder.box.setText(option == null || option.value == null ? "" : option.value);
        // A null option shows unticked with empty text, but ticking it still reaches the listener.
        holder.box.setChecked(option != null && option.isSetelect);
        holder.box.setOnCheckedChangeListener((button, checked) -> {
            if (option != null) {
                // The bean is updated before the listener runs, so the listener already finds the
                // new state in the list.
                option.isSetelect = checked;
            }
            if (onConfigItemCheckListener != null) {
                onConfigItemCheckListener.onOptionChecked(groupPosition, optionPosition, checked);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return options == null ? 0 : options.size();
    }

    static class OptionHolder extends RecyclerView.ViewHolder {
        final CheckBox box;

        OptionHolder(CheckBox box) {
            super(box);
            this.box = box;
        }
    }

    /** An option of a group was ticked or unticked. */
    public interface OnConfigItemCheckListener {
        void onOptionChecked(int groupPosition, int optionPosition, boolean isChecked);

        /**
         * A default no-op, so implementers need only onOptionChecked; nothing in this adapter
         * calls it.
         */
        default void onSelectFinished() {
        }
    }
}
