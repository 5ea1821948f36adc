/*
 * Lists brands with a logo, a name and a checkbox, and keeps each row's checked state in a map by
 * position, apart from the views, so recycled rows show the stored state. Tapping a row flips the
 * stored state, notifies the OnBrandCheckListener and updates the checkbox. The checkbox is made
 * unclickable, so the row tap is the only way to toggle it. Two helpers map positions to the first
 * character of each brand's initial and find the first position for a given letter.
 */
package com.ralvadex.carmodel.adapter;

import carmodel.presenter.ImageLoader3;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.BrandListBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SortAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater;
    /**
     * Keyed by adapter position, not by brand. Entries are added but never removed, so a position
     * keeps its state across setBrands calls, and getCheckedStates exposes this same map.
     */
    private Map<Integer, Boolean> checkedStates = new HashMap<>();
    private List<BrandListBean> brands;
    private OnBrandCheckListener listener;
    private Context context;

    public SortAdapter(Context context, List<BrandListBean> brands) {
        inflater = LayoutInflater.from(context);
        this.brands = brands;
        initCheckedStates(brands);
        this.context = context;
    }

    public Map<Integer, Boolean> getCheckedStates() {
        return checkedStates;
    }

    public void setBrands(List<BrandListBean> data) {
        this.brands = data;
        initCheckedStates(brands);
        notifyDataSetChanged();
    }

    /**
     * Adds false only for positions that have no key, so existing states are kept. For example,
     * {0=true} with a list of three becomes {0=true, 1=false, 2=false}. A shorter list leaves the
     * extra keys in place.
     */
    private void initCheckedStates(List<BrandListBean> brands) {
        if (brands != null) {
            for (int i = 0; i < brands.size(); i++) {
                if (!checkedStates.containsKey(i)) {
                    checkedStates.put(i, false);
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createBrandHolder(parent, viewType);
    }

    public ViewHolder createBrandHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.carmodel_selet_item_name, parent, false);
        ViewHolder holder = new ViewHolder(view);
        holder.nameView = (TextView) view.findViewById(R.id.tvName);
        holder.itemContainer = (LinearLayout) view.findViewById(R.id.car_item_allitem);
        holder.checkBox = (CheckBox) view.findViewById(R.id.cb_brand);
        holder.logo = (ImageView) view.findViewById(R.id.carbrandimage);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindBrandHolder((ViewHolder) holder, position);
    }

    public void bindBrandHolder(final ViewHolder holder, final int position) {
        final BrandListBean entity = brands.get(position);
        // 设置个性化点击事件监听
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // State flips only when a listener is set; without one, a tap changes nothing.
                if (listener != null) {
                    // Unboxing needs a key for this position, which initCheckedStates provides for
                    // every index of the list it was given.
                    boolean isChecked = checkedStates.get(position);
                    checkedStates.put(position, !isChecked);
                    listener.onBrandChecked(holder.itemView, position, !isChecked);
                    holder.checkBox.setChecked(isChecked ? false : true);
                }
            }
        });
        // Makes taps on the checkbox area reach the row's click listener, so the stored state and
        // the box stay in step.
        holder.checkBox.setClickable(false);
        if (holder.checkBox.isChecked() != checkedStates.get(position)) {//解决复用引起的checkbox状态不正确的bug
            holder.checkBox.setChecked(checkedStates.get(position));
        }
        ImageLoader3.load(entity.logoUrl).into(holder.logo);
        holder.nameView.setText(entity.name);
    }

    @Override
    public int getItemCount() {
        return brands == null ? 0 : brands.size();
    }

    public void setOnBrandCheckListener(OnBrandCheckListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike setBrands, this leaves checkedStates untouched, while bindBrandHolder reads a state
     * for every bound position, so the map must already hold a key for each new position.
     */
    public void updateBrands(List<BrandListBean> brands) {
        this.brands = brands;
        notifyDataSetChanged();
    }

    public Object getItem(int position) {
        return brands.get(position);
    }

    /**
     * Returns the character code of the initial's first character as it is, without upper-casing:
     * "b" gives 98 and "B" gives 66.
     */
    public int getInitialAt(int position) {
        return brands.get(position).initial.charAt(0);
    }

    /**
     * Compares the upper-cased first character of each initial with section and returns the first
     * matching position, or -1 if none matches. For example, section 66 matches an initial of "b"
     * or "B", and the earliest such row is returned.
     */
    public int getPositionForInitial(int section) {
        for (int i = 0; i < getItemCount(); i++) {
            if (brands.get(i).initial.toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        LinearLayout itemContainer;
        CheckBox checkBox;
        ImageView logo;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnBrandCheckListener {
        void onBrandChecked(View itemView, int position, boolean isChecked);
    }
}
