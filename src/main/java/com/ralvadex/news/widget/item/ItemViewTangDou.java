/*
 * Shows a five-column, non-scrolling grid of items inside a list row and sends a tap on an item to
 * that item's URL schema. Construction inflates the layout and wires the grid, its click listener
 * and its adapter once. bindData later hands each row's list to both the adapter and the
 * tangDouBeans field, and the click handler reads that field by grid position, so the two must
 * keep the same list.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.UrlRouter;
import com.ralvadex.news.R;
import com.ralvadex.news.adapter.TangDouAdapter;
import com.ralvadex.news.analytics.AnalyticsTracker2;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.TangDouBean;
import com.ralvadex.news.model.TangDouModel;
import com.ralvadex.carmodel.widget.NoScrollGridView;

import java.util.List;

class ItemViewTangDou extends LinearLayout implements NewsItemView {


    NoScrollGridView gridView;

    private TangDouAdapter adapter;

    /**
     * Same list instance last handed to the adapter, so grid positions index into it directly; it
     * stays null until the first bind with a non-empty list.
     */
    private List<TangDouBean> tangDouBeans;

    public ItemViewTangDou(Context context) {
        this(context, null);
    }

    public ItemViewTangDou(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemViewTangDou(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(),R.layout.news_itemivew_tangdou,this);
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        int horizotalPadding = ResourceUtils.dp2px(20.0F);
        setPadding(horizotalPadding,
                ResourceUtils.dp2px(4.0F),
                horizotalPadding,
                0);
        gridView = (NoScrollGridView) findViewById(R.id.itemTdRecyclerView);
        // Five columns are fixed here, independent of how many items a bind supplies.
        gridView.setNumColumns(5);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
                // pos comes from the grid and matches the index here because the adapter was given
                // this same list; an empty or null schema makes the tap do nothing, neither
                // navigating nor tracking.
                String urlschema = tangDouBeans.get(pos).getUrlschema();
                if (!TextUtils.isEmpty(urlschema)) {
                    UrlRouter.build(urlschema).go(getContext());
                    AnalyticsTracker2.trackClick(urlschema);
                }
            }
        });
        adapter = new TangDouAdapter();
        gridView.setAdapter(adapter);
    }

    @Override
    public void bindData(int position, INewsData data, NewsItemListener pageInfo) {
        // Only data with view type 13 is treated as a TangDouModel, and the cast depends on that
        // check; any other type leaves the row showing what it had.
        if (data.getViewType() == 13) {
            List<TangDouBean> tangDouBean = ((TangDouModel) data).getTangDouBean();
            // Only non-empty lists are stored for click lookups and given to the adapter, so a null
            // or empty list keeps the earlier items for both.
            if (!CollectionUtils.isEmpty(tangDouBean)) {
                tangDouBeans = tangDouBean;
                adapter.setData(tangDouBean);
            }
            gridView.requestFocus();
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
