/*
 * Shows a full-width drop-down list of sort options taken from TaoCheFilterHolder. A tap arrives
 * through onItemClick, which marks the tapped option as the only selected one on the shared
 * filterList. It then tells the listener that option's name and value and logs a per-position
 * click event. showAsDropDown pushes the same list to the adapter again before showing, so the
 * flags are displayed.
 */
package com.ralvadex.taoche.widget.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.ralvadex.taoche.R;
import com.ralvadex.taoche.adapter.TaoCheCarFilterAdapter;
import com.ralvadex.taoche.bean.TaoCheFilterHolder;
import com.ralvadex.taoche.bean.TaoCheSelectBean;
import com.ralvadex.taoche.utils.EventorUtils2;

import java.util.List;

/**
 * @Description 车源筛选
 * @PackageName com.ralvadex.taoche.widget.popupwindow
 */
public class CarFilterPopup extends PopupWindow implements TaoCheCarFilterAdapter.OnItemClickListener2 {

    RecyclerView recyclerView;
    private Context context;
    private OnFilterSelectedListener listener;
    private TaoCheCarFilterAdapter adapter;

    public CarFilterPopup(Context context) {
        this.context = context;
        View view = LayoutInflater.from(this.context).inflate(R.layout.taoche_popup_taoche_car_fliter, null);
        setContentView(view);
        recyclerView = (RecyclerView) view.findViewById(R.id.taoche_car_filter_list);
        setupWindow();
        // filterList is already set here even though it is declared lower down, because Java field
        // initializers run before the constructor body.
        setFilterList(filterList);
    }

    private void setupWindow() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.taoche_ranklist_popmenu_animation);
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.taoche_c_00_000000)));
        setOutsideTouchable(false);
        setFocusable(true);
    }

    /**
     * Sets a new LinearLayoutManager on each call. The adapter is built on the first call and
     * later only given new data, while the click listener and the adapter are set again every
     * time.
     */
    public void setFilterList(List<TaoCheSelectBean> list) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        if (adapter == null) {
            adapter = new TaoCheCarFilterAdapter(context, list);
        } else {
            adapter.setData(list);
        }
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showAsDropDown(View anchor) {
        // Re-sends filterList so that select flags changed by earlier taps are shown when the
        // popup opens.
        setFilterList(filterList);
        super.showAsDropDown(anchor);
    }

    private List<TaoCheSelectBean> filterList = TaoCheFilterHolder.getCarFilterList();

    public void setOnFilterSelectedListener(OnFilterSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemClick(int position) {
        int size = filterList.size();
        // Single choice: tapping position 2 sets item 2 selected and clears every other item.
        for (int i = 0; i < size; i++) {
            if (i == position) {
                filterList.get(i).setSelect(true);
            } else {
                filterList.get(i).setSelect(false);
            }
        }
        if (listener != null) {
            // Without a listener nothing is reported, but the select flags and the tracking still
            // update.
            listener.onSelected(filterList.get(position).getName(), filterList.get(position).getValue());
        }
        trackSortClick(position);
    }

    private void trackSortClick(int position) {
        // Positions 0 to 5 each log their own event; any other position logs nothing.
        switch (position) {
            case 0:
                EventorUtils2.trackRefTypeClick("paixutuijian","","second");
                break;
            case 1:
                EventorUtils2.trackRefTypeClick("paixujiagezuigao","","second");
                break;
            case 2:
                EventorUtils2.trackRefTypeClick("paixujiagezuidi","","second");
                break;
            case 3:
                EventorUtils2.trackRefTypeClick("paixushijianzuixin","","second");
                break;
            case 4:
                EventorUtils2.trackRefTypeClick("paixuchelingzuishao","","second");
                break;
            case 5:
                EventorUtils2.trackRefTypeClick("paixulichengzuishao","","second");
                break;
        }
    }


    public interface OnFilterSelectedListener {
        void onSelected(String text, String value);
    }

}
