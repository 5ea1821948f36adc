/*
 * Shows hot serial cars in a horizontal RecyclerView inflated into this LinearLayout, and passes
 * item taps out to a listener supplied by the caller. Construction inflates the layout once.
 * setData creates the adapter on the first non-empty list and refreshes it on later calls. A tap
 * travels from the adapter's serial callback through this view to the HotItemClickListener
 * registered with setCarHotViewItemClickListener.
 */
package com.ralvadex.taoche.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.ralvadex.taoche.R;
import com.ralvadex.taoche.adapter.ListUtils;
import com.ralvadex.taoche.adapter.TaocheUsedCarHotAdapter;
import com.ralvadex.taoche.bean.TaoCheScreenUsedCarBean;

import java.util.List;

public class TaoCheUsedCarHotView extends LinearLayout {

    TaocheUsedCarHotAdapter adapter;
    RecyclerView recyclerView;
    private Context context;
    private HotItemClickListener itemClickListener;

    public TaoCheUsedCarHotView(@NonNull Context context) {
        this(context, null);
    }

    public TaoCheUsedCarHotView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TaoCheUsedCarHotView(@NonNull Context context, @Nullable AttributeSet attrs, int d) {
        super(context, attrs, d);
        this.context = context;
        initView();
    }

    private void initView() {
        View view = inflate(getContext(), R.layout.taoche_view_taoche_usedcar_hot, this);
        recyclerView = (RecyclerView) view.findViewById(R.id.rlv_hot);
        // Nested scrolling is off so an enclosing scroll container drives the scrolling.
        recyclerView.setNestedScrollingEnabled(false);
    }

    public void setData(List<TaoCheScreenUsedCarBean.TaoCheHotSerialCar> list) {
        // A null or empty list is ignored, so the items already shown stay in place.
        if (!ListUtils.isEmpty(list)) {
            // The adapter is built only once; later lists go to the same adapter through
            // setSerials.
            if (adapter == null) {
                adapter = new TaocheUsedCarHotAdapter(context, list);
                adapter.setSerialClickListener(new TaocheUsedCarHotAdapter.HotSerialClickListener() {
                    @Override
                    public void onSerialClick(String carId, String serialId) {

                        // Forwards both ids to the listener set through
                        // setCarHotViewItemClickListener, which has to be registered before the
                        // first tap.
                        itemClickListener.onItemClick(carId, serialId);

                    }
                });
            } else {
                adapter.setSerials(list);
            }
            // A new horizontal layout manager and the adapter are attached again on every
            // non-empty call.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);

            recyclerView.setAdapter(adapter);
        }
    }

    public void setCarHotViewItemClickListener(HotItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;

    }

    /**
     * Receives the car id and serial id of the tapped hot item.
     */
    public interface HotItemClickListener {
        void onItemClick(String carId, String serialId);
    }
}
