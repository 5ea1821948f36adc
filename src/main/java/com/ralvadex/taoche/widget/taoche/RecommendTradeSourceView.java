/*
 * A tab page that holds a vertical list of recommended trade listings and exposes it to a
 * header-scrolling container through getScrollableView. The constructor builds the list right
 * away: the RecyclerView gets a layout manager and a MultiTypeAdapter, which maps
 * TaoCheRecommendTradeSourceBean to RecommendTradeAdapter and is handed the items list. bind later
 * refills that same list and notifies the adapter.
 */
package com.ralvadex.taoche.widget.taoche;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import com.ralvadex.taoche.R;
import com.ralvadex.taoche.adapter.RecommendTradeAdapter;
import com.ralvadex.taoche.bean.TaoCheRecommendTradeSourceBean;
import com.ralvadex.carmodel.utils.WrapContentLinearLayoutManager;
import com.ralvadex.carmodel.widget.header_viewpager.ScrollableHelper;
import com.ralvadex.taoche.widget.multitype.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class RecommendTradeSourceView extends FrameLayout implements
        ScrollableHelper.ScrollableViewProvider, DataBindable<List<TaoCheRecommendTradeSourceBean>> {
    private View mainView;
    private RecyclerView recyclerView;
    private MultiTypeAdapter adapter;
    private List items = new ArrayList();
    private String tabTitle = "";

    public RecommendTradeSourceView(@NonNull Context context, String tabTitle) {
        super(context);
        // The title must be set before getRecyclerView runs, because building the adapter passes
        // getCTitle() to RecommendTradeAdapter. In the reverse order the adapter would get an
        // empty title.
        this.tabTitle = tabTitle;
        getRecyclerView();
    }

    public String getCTitle() {
        return tabTitle;
    }

    public View getMainView() {
        if (mainView == null) {
            mainView = inflate(getContext(), R.layout.taoche_view_taoche_bottom_rlv, this);
        }
        return mainView;
    }

    public RecyclerView getRecyclerView() {
        if (recyclerView == null) {
            recyclerView = getMainView().findViewById(R.id.taoche_rlv);
            // Nested scrolling lets the list pass its scroll to an enclosing scrolling parent.
            recyclerView.setNestedScrollingEnabled(true);
            recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
            recyclerView.setAdapter(getMultiTypeAdapter());
            getMultiTypeAdapter().setItems(items);
        }
        return recyclerView;
    }

    public MultiTypeAdapter getMultiTypeAdapter() {
        if (adapter == null) {
            adapter = new MultiTypeAdapter();
            adapter.register(TaoCheRecommendTradeSourceBean.class,
                    new RecommendTradeAdapter(getContext(), getCTitle()));
        }
        return adapter;
    }

    @Override
    public void bind(String id, List<TaoCheRecommendTradeSourceBean> data) {
        // Null or empty data keeps the items already shown instead of clearing the list.
        if (data != null && data.size() > 0) {
            items.clear();
            items.addAll(data);
            getMultiTypeAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public View getScrollableView() {
        return getRecyclerView();
    }

}
