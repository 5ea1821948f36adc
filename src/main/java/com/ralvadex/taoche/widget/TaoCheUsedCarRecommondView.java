/*
 * Shows related cities in a vertical RecyclerView inflated into this LinearLayout. Construction
 * inflates the layout once. setData creates the adapter the first time it gets a non-empty list,
 * and after that passes each new list to the same adapter through setCities.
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
import com.ralvadex.taoche.adapter.TaoCheUsedCarRecommendAdapter;
import com.ralvadex.taoche.bean.TaoCheScreenUsedCarBean;

import java.util.List;

public class TaoCheUsedCarRecommondView extends LinearLayout {

    TaoCheUsedCarRecommendAdapter adapter;
    RecyclerView recyclerView;
    private Context context;

    public TaoCheUsedCarRecommondView(@NonNull Context context) {
        this(context, null);
    }

    public TaoCheUsedCarRecommondView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TaoCheUsedCarRecommondView(@NonNull Context context, @Nullable AttributeSet attrs, int d) {
        super(context, attrs, d);
        this.context = context;
        initView();
    }

    private void initView() {
        View view = inflate(getContext(), R.layout.taoche_view_taoche_usercar_recommend, this);
        recyclerView = (RecyclerView) view.findViewById(R.id.rlv_recommond);
        // Nested scrolling is off so an outer scroll container handles the scrolling.
        recyclerView.setNestedScrollingEnabled(false);
    }

    public void setData(List<TaoCheScreenUsedCarBean.TaoCheRelationCity> list) {
        // A null or empty list leaves the current items untouched.
        if (!ListUtils.isEmpty(list)) {
            if (adapter == null) {
                adapter = new TaoCheUsedCarRecommendAdapter(context, list);
            } else {
                adapter.setCities(list);
            }
            // The default LinearLayoutManager is vertical; it and the adapter are attached again
            // on each non-empty call.
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(adapter);
        }
    }
}
