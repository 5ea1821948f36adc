/*
 * Shows the level names from a map's keys as a horizontal list and reports when the user picks a
 * different one. setDataToView hides the view when there is nothing to choose between, and
 * otherwise builds a new adapter over the keys in insertion order. The adapter's click callback
 * ignores taps on the item already selected; otherwise it moves the selection, redraws, and passes
 * the level name to the listener read at tap time.
 */
package com.ralvadex.carmodel.widget.seriallist;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.SerialLevelAdapter;
import com.ralvadex.carmodel.bean.database.SerialListBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public class SerialLevelView extends FrameLayout {

    private RecyclerView recyclerView;
    private OnLevelSelectListener listener;
    private SerialLevelAdapter adapter;
    private final Context context;


    public SerialLevelView(@NonNull Context context) {
        this(context, null);
    }

    public SerialLevelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SerialLevelView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        View view = inflate(getContext(), R.layout.carmodel_view_car_serial_level, this);
        recyclerView = (RecyclerView) view.findViewById(R.id.carmodel_rlv);
        // Horizontal and not reversed, so levels run from start to end in map order.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }



    public void setDataToView(LinkedHashMap<String, List<SerialListBean>> dataMap) {
        // A map with one key hides the view as well, since there would be only one level to pick.
        if (dataMap == null || dataMap.size() <= 1) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        Set<String> levels = dataMap.keySet();
        // Copies the keys in the LinkedHashMap's insertion order so that adapter positions index
        // directly into this list.
        List<String> dataSet = new ArrayList<>(levels);
        // A new adapter per call means selection starts over from the adapter's own initial state
        // each time data is set.
        adapter = new SerialLevelAdapter(context, dataSet);
        adapter.setListener(position -> {
            // Repeated taps on the selected item neither redraw the list nor notify the listener.
            if (adapter.getSelectedPosition() != position) {
                adapter.setSelectedPosition(position);
                adapter.notifyDataSetChanged();

                if (listener != null) {
                    listener.onLevelSelected(dataSet.get(position));
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    public void setListener(OnLevelSelectListener listener) {
        this.listener = listener;
    }

    public interface OnLevelSelectListener {
        void onLevelSelected(String level);
    }
}
