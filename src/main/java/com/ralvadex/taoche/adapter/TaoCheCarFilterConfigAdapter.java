/*
 * Builds the car filter panel as a list of sections, one per bean, where each bean's itemType
 * picks both the row layout and the binding. Types 2 and 4 become range rows with a two-thumb seek
 * bar whose slider units are turned into readable text and a "low-high" value string. Every other
 * type becomes a titled grid of selectable labels backed by a nested
 * TaoCheCarFilterConfigFilterAdapter. Label taps and seek-bar releases both leave through the one
 * OnFilterChangeListener, and while it is null those events are dropped; the adapter itself does
 * not change the beans.
 */
package com.ralvadex.taoche.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvadex.taoche.R;
import com.ralvadex.taoche.bean.TaoCheBaseBean;
import com.ralvadex.taoche.bean.TaoCheSelectBean;
import com.ralvadex.taoche.bean.TaoCheTsBean;
import com.ralvadex.taoche.bean.TaocheFilterConfigBean;
import com.ralvadex.taoche.utils.NumberUtils;
import com.ralvadex.taoche.widget.TaoCheCarRangSeekBar;

import java.util.List;

public class TaoCheCarFilterConfigAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context context;

    /**
     * The caller's list, kept by reference; a null or empty list shows no rows.
     */
    private List<TaoCheBaseBean> beans;

    OnFilterChangeListener filterListener;

    public TaoCheCarFilterConfigAdapter(Context context, List<TaoCheBaseBean> beans) {
        this.context = context;
        this.beans = beans;
    }

    @Override
    public int getItemViewType(int position) {
        // RecyclerView only asks for positions below getItemCount, so the -1 fallback for an empty
        // list is never used for a real row.
        return beans != null && beans.size() >= 1 ? beans.get(position).itemType : -1;
    }

    @Override
    public int getItemCount() {
        return beans == null || beans.size() < 1 ? 0 : beans.size();
    }

    /**
     * Swaps the list reference and redraws every row; edits made inside the old list without
     * calling this stay unseen until something else rebinds.
     */
    public void setBeans(List<TaoCheBaseBean> beans) {
        this.beans = beans;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types 2 and 4 get the range layout with CarMiLiViewHolder, and types 1, 3, 5, 6 or any
        // other value get the label-grid layout; this split must match onBindViewHolder or the
        // holder casts there throw.
        return viewType == 1 ? new CarFilterViewHolder(LayoutInflater.from(context).inflate(R.layout.taoche_adapter_taoche_carfilter_config_item, parent, false)) :
                viewType == 2 ? new CarMiLiViewHolder(LayoutInflater.from(context).inflate(R.layout.taoche_adapter_taoche_carfilter_config_item_mili, parent, false)) :
                        viewType == 3 ? new CarFilterViewHolder(LayoutInflater.from(context).inflate(R.layout.taoche_adapter_taoche_carfilter_config_item, parent, false)) :
                                viewType == 4 ? new CarMiLiViewHolder(LayoutInflater.from(context).inflate(R.layout.taoche_adapter_taoche_carfilter_config_item_mili, parent, false)) :
                                        viewType == 5 ? new CarFilterViewHolder(LayoutInflater.from(context).inflate(R.layout.taoche_adapter_taoche_carfilter_config_item, parent, false)) :
                                                viewType == 6 ? new CarFilterViewHolder(LayoutInflater.from(context).inflate(R.layout.taoche_adapter_taoche_carfilter_config_item, parent, false))
                                                        : new CarFilterViewHolder(LayoutInflater.from(context).inflate(R.layout.taoche_adapter_taoche_carfilter_config_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final TaoCheBaseBean bean = beans.get(position);

        // Same 2/4 split as onCreateViewHolder, so each bind method receives the holder class it
        // casts to.
        if (bean.itemType == 2) { // 里程
            bindRangeViewHolder(viewHolder, bean);
        } else if (bean.itemType == 4) { // 月供
            bindRangeViewHolder(viewHolder, bean);
        } else {
            bindFilterViewHolder(viewHolder, bean);
        }
    }

    /**
     * Picks a title, column count and label list from itemType, then attaches a fresh inner
     * adapter to the nested list; type 1 must be a TaoCheTsBean and every other type here a
     * TaocheFilterConfigBean, or the casts throw.
     */
    private void bindFilterViewHolder(RecyclerView.ViewHolder viewHolder, final TaoCheBaseBean bean) {
        if (bean == null) {
            return;
        }
        CarFilterViewHolder holder = (CarFilterViewHolder) viewHolder;
        List<TaoCheSelectBean> beanList = null;


        if (bean.itemType == 1) { // 车源特色
            // Feature labels sit three per row; the other sections use four.
            holder.labelList.setLayoutManager(new GridLayoutManager(context, 3));
            holder.titleView.setText("车源特色");
            beanList = ((TaoCheTsBean) bean).getSelectBeans();
        } else if (bean.itemType == 3) { // 级别
            holder.labelList.setLayoutManager(new GridLayoutManager(context, 4));
            holder.titleView.setText("级别");
            beanList = ((TaocheFilterConfigBean) bean).getCarLevelFilterList();
        } else if (bean.itemType == 5) { // 排量
            holder.labelList.setLayoutManager(new GridLayoutManager(context, 4));
            holder.titleView.setText("排量");
            beanList = ((TaocheFilterConfigBean) bean).getCarVolumeFilterList();
        } else if (bean.itemType == 6) { // 变速箱
            holder.labelList.setLayoutManager(new GridLayoutManager(context, 4));
            holder.titleView.setText("变速箱");
            beanList = ((TaocheFilterConfigBean) bean).getCarGearBoxFilterList();
        } else { // 排放标准
            holder.labelList.setLayoutManager(new GridLayoutManager(context, 4));
            holder.titleView.setText("排放标准");
            beanList = ((TaocheFilterConfigBean) bean).getCarEmissionFilterList();
        }

        // With a null or empty list, the inner adapter is cleared.
        if (!ListUtils.isEmpty(beanList)) {
            // A new inner adapter is built on every bind, so a row scrolled back into view gets a
            // fresh nested list.
            TaoCheCarFilterConfigFilterAdapter adapter = new TaoCheCarFilterConfigFilterAdapter(context, beanList);
            holder.labelList.setAdapter(adapter);
            // Copied into a final local so the anonymous listener can reach this bind's list.
            final List beanList2 = beanList;
            adapter.setOnItemClickListener(new TaoCheCarFilterConfigFilterAdapter.OnItemClickListener2() {
                @Override
                public void onItemClick(int position, boolean isSel) {
                    if (filterListener != null) {
                        // The inner adapter reports the label's current isSelect, so the inverse
                        // is sent: tapping an unselected label reports true and a selected one
                        // false. The inner adapter does not flip isSelect itself, so the label's
                        // look changes only after the beans are updated and rebound.
                        filterListener.onSelectChanged(!isSel, (TaoCheSelectBean) beanList2.get(position));
                    }
                }
            });
        } else {
            holder.labelList.setAdapter(null);
        }
    }


    /**
     * The bean's value string holds whole steps as "low-high"; the slider works in tenths of a
     * step. Values are multiplied by 10 going in and turned back with round((x + 1) / 10) coming
     * out.
     */
    private void bindRangeViewHolder(RecyclerView.ViewHolder viewHolder, final TaoCheBaseBean bean) {
        if (bean == null) {
            return;
        }
        final CarMiLiViewHolder holder = (CarMiLiViewHolder) viewHolder;
        // The range bean carries its own value string, so it must be a TaoCheSelectBean.
        TaoCheSelectBean beanList = (TaoCheSelectBean) bean;

        int max = 0;
        if (bean.itemType == 2) { // 里程（公里）
            holder.titleView.setText("里程（公里）");
            holder.rangeBar.setType(1);
            // Both kinds use a 0..120 slider, that is 0 to 12 steps.
            max = 120;
        } else if (bean.itemType == 4) { // 月供（元）
            holder.titleView.setText("月供（元）");
            holder.rangeBar.setType(2);
            max = 120;
            holder.rangeBar.setRules(0.0f, 120, 0.0f, max);
        }

        String rangeValue = beanList.getValue();
        // No stored value means the full range: the text reads 不限 (no limit) and the thumbs sit at
        // both ends.
        if (TextUtils.isEmpty(rangeValue)) {
            holder.valueView.setText("不限");
            holder.rangeBar.setValue(0.0f, max);
        } else {
            if (rangeValue.contains("-")) {
                // Example mileage value "2-5": min1 = 2 and max1 = 5, the thumbs go to 20 and 50,
                // and formatMileageRange shows 2-5万公里.
                Integer min1 = NumberUtils.parseIntSafe(rangeValue.split("-")[0]);
                Integer max1 = NumberUtils.parseIntSafe(rangeValue.split("-")[1]);

                if (bean.itemType == 2) { // 里程（公里）
                    holder.rangeBar.setValue(min1 * 10, max1 * 10);
                    formatMileageRange(min1 * 10, max1 * 10, holder.valueView);
                } else if (bean.itemType == 4) { // 月供（元）
                    // Stored payments above 999 are taken as yuan and cut to thousands:
                    // "3000-5000" becomes 3 and 5, the thumbs go to 30 and 50, and the text reads
                    // 3000-5000元.
                    min1 = min1 > 999 ? (min1/1000) : min1;
                    max1 = max1 > 999 ? (max1/1000) : max1;

                    holder.rangeBar.setValue(min1 * 10, max1 * 10);
                    formatPriceRange(min1 * 10, max1 * 10, holder.valueView);
                }
            } else {
                // A value without a dash is handled like no value.
                holder.valueView.setText("不限");
                holder.rangeBar.setValue(0.0f, max);
            }
        }

        holder.rangeBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Keeps the scrolling parent from taking over the drag; returning false still lets
                // the seek bar handle the touch itself.
                holder.rangeBar.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
        // While dragging, only the text changes; nothing reaches the listener until the touch
        // ends.
        holder.rangeBar.setOnRangeChangedListener(new TaoCheCarRangSeekBar.OnRangeChangedListener() {
            @Override
            public void onRangeChanged(TaoCheCarRangSeekBar view, float min, float max) {
                if (bean.itemType == 2) { // 里程（公里）
                    formatMileageRange((int) min, (int) max, holder.valueView);
                } else if (bean.itemType == 4) { // 月供（元）
                    formatPriceRange((int) min, (int) max, holder.valueView);
                }
            }
        });

        holder.rangeBar.setOnTouchStateListener(new TaoCheCarRangSeekBar.OnTouchStateListener() {
            @Override
            public void onTouchStart() {

            }

            @Override
            public void onTouchEnd(float min, float max) {
                if (filterListener != null) {
                    if (bean.itemType == 2) { // 里程（公里）
                        // Slider units go back to whole steps: min 20 and max 50 give round(2.1) =
                        // 2 and round(5.1) = 5, sent as "2-5" with tag 5; isSel is always true
                        // here.
                        filterListener.onRangeChanged(true, holder.valueView.getText().toString(),
                                Math.round((min + 1) / 10.0f) + "-" + Math.round((max + 1) / 10.0f), 5);
                    } else if (bean.itemType == 4) { // 月供（元）
                        // Same rounding scaled to yuan: 30 and 50 give "3000-5000" with tag 9.
                        filterListener.onRangeChanged(true, holder.valueView.getText().toString(),
                                Math.round((min + 1) / 10.0f) * 1000 + "-" + Math.round((max + 1) / 10.0f) * 1000, 9);
                    }
                }
            }
        });
    }

    /**
     * Turns slider units (tenths of 10,000 km) into text. The upper end becomes steps via
     * round((max1 + 1) / 10): 0 and 50 give 5万公里以内, 20 and 50 give 2-5万公里, 20 and 120 give 2万公里以上,
     * and 0 and 120 give 不限 because 12 is past 11.
     */
    private void formatMileageRange(int min1, int max1, TextView valueView) {

        int min = min1; // 滑动条1单位 = 0.1万公里
        int max = Math.round((max1 + 1) / 10.0f);  // 滑动条1单位 = 0.1万公里

        int min2 = min1;
        int max2 = Math.round((max1 + 1) / 10.0f);

        if (min1 == 0) {
            if (max <= 11 && max != 0) {
                valueView.setText(max + "万公里以内");
            } else {
                valueView.setText("不限");
            }
        } else {
            min2 = Math.round((min1 + 1) / 10.0f);
            if (max > 11) {
                valueView.setText(min2 + "万公里以上");
            } else {
                valueView.setText(min2 + "-" + max + "万公里");
            }
        }

        // A second pass overrides the text when both ends round to the same step: 30 and 30 give 3
        // and 3, shown as 3万公里; 0 and 0 give 不限.
        min = min2;
        max = max2;
        if (min == max) {
            if (min != 0 && min <= 12) {
                valueView.setText(min + "万公里");
            } else {
                valueView.setText("不限");
            }
        }
    }

    /**
     * Same rules as formatMileageRange with steps of 1000 yuan: 0 and 50 give 5000元以下, 30 and 50
     * give 3000-5000元, 30 and 120 give 3000元以上, and 40 and 40 give 4000元.
     */
    private void formatPriceRange(int min1, int max1, TextView valueView) {
        int min = min1;
        int max = Math.round((max1 + 1) / 10.0f);

        int min2 = min1;
        int max2 = Math.round((max1 + 1) / 10.0f);

        if (min1 == 0) {
            if (max <= 11 && max != 0) {
                valueView.setText((max * 1000) + "元以下");
            } else {
                valueView.setText("不限");
            }
        } else {
            min2 = Math.round((min1 + 1) / 10.0f);
            if (max > 11) {
                valueView.setText((min2 * 1000) + "元以上");
            } else {
                valueView.setText((min2 * 1000) + "-" + (max * 1000) + "元");
            }
        }

        min = min2;
        max = max2;
        if (min == max) {
            if (min != 0 && min <= 12) {
                valueView.setText((min * 1000) + "元");
            } else {
                valueView.setText("不限");
            }
        }
    }

    public void setOnFilterChangeListener(OnFilterChangeListener listener) {
        this.filterListener = listener;
    }

    /**
     * onSelectChanged gets one label's new selection state; onRangeChanged gets the shown text, a
     * "low-high" value and a tag for the kind (5 mileage, 9 monthly payment).
     */
    public interface OnFilterChangeListener {
        void onSelectChanged(boolean isSel, TaoCheSelectBean bean);

        void onRangeChanged(boolean isSel, String title, String value, int tag);
    }

    /**
     * Label section holder: a title and the nested grid list.
     */
    public class CarFilterViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        RecyclerView labelList;

        public CarFilterViewHolder(View itemView) {
            super(itemView);

            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            labelList = (RecyclerView) itemView.findViewById(R.id.rlv_labs);
        }
    }


    /**
     * Range row holder: the title, the current range text and the seek bar.
     */
    public class CarMiLiViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        TextView valueView;
        TaoCheCarRangSeekBar rangeBar;


        public CarMiLiViewHolder(View itemView) {
            super(itemView);

            titleView = (TextView) itemView.findViewById(R.id.tv_title_mili);
            valueView = (TextView) itemView.findViewById(R.id.tv_show_mili);
            rangeBar = (TaoCheCarRangSeekBar) itemView.findViewById(R.id.rangebar);
        }
    }
}
