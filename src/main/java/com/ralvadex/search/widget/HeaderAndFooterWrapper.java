/*
 * Wraps another RecyclerView adapter, placing header views before its items and footer views after
 * them. Positions 0 to headerCount-1 are headers, the next innerCount positions map to inner items
 * shifted down by headerCount, and the rest are footers. Each header and footer gets its own view
 * type key, so onCreateViewHolder can find its view by type, while binding skips them. In grids
 * they take the full span count, and on attach WrapperUtils.setFullSpan is applied to their
 * holders.
 */
package com.ralvadex.search.widget;

import android.support.v4.util.SparseArrayCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.libcommon.widgets.recyclerview.BaseViewHolder;

import java.util.List;

/**
 * 说明：带header footer的adapter Wrapper
 */

public class HeaderAndFooterWrapper extends RecyclerView.Adapter{

    /**
     * Header keys are 100000 plus the index and footer keys are 200000 plus the index. The inner
     * adapter's view types must avoid these values, or its items would be created from a header or
     * footer view.
     */
    private static final int HEADER_TYPE_BASE = 100000;
    private static final int FOOTER_TYPE_BASE = 200000;
    private SparseArrayCompat<View> headerViews;
    private SparseArrayCompat<View> footerViews;
    private RecyclerView.Adapter innerAdapter;

    public HeaderAndFooterWrapper(RecyclerView.Adapter adapter) {
        headerViews = new SparseArrayCompat<>();
        footerViews = new SparseArrayCompat<>();
        innerAdapter = adapter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type lookups in the header and footer maps run first; any other type is created by the
        // inner adapter.
        if ( headerViews.get(viewType) != null ){
            return BaseViewHolder.createViewHolder(parent.getContext(), headerViews.get(viewType));
        }
        if ( footerViews.get(viewType) != null ){
            return BaseViewHolder.createViewHolder(parent.getContext(), footerViews.get(viewType));
        }
        return innerAdapter.onCreateViewHolder(parent,viewType);
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeader(position)){
            // keyAt works because keys are added in rising order. Header positions therefore equal
            // indices, and a footer's index is its position minus headers and inner items. With 2
            // headers and 3 items, position 5 maps to index 0, key 200000.
            return headerViews.keyAt(position);
        }
        if ( isFooter(position) ){
            return footerViews.keyAt(position - getHeaderCount() - getInnerItemCount());
        }
        return innerAdapter.getItemViewType(position - getHeaderCount());
    }

    private int getInnerItemCount(){
        return innerAdapter.getItemCount();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header and footer holders wrap fixed views, so binding does nothing. Inner positions are
        // shifted down by the header count.
        if ( isHeader(position) ){
            return;
        }
        if ( isFooter(position) ){
            return;
        }
        innerAdapter.onBindViewHolder(holder, position - getHeaderCount());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        if (isHeader(position)) {
            return;
        }
        if (isFooter(position)) {
            return;
        }
        innerAdapter.onBindViewHolder(holder, position - getHeaderCount(), payloads);
    }

    @Override
    public int getItemCount() {
        return getHeaderCount() + getFooterCount() + getInnerItemCount();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        com.ralvadex.libcommon.widgets.recyclerview.WrapperUtils.onAttachedToRecyclerView(innerAdapter, recyclerView, new com.ralvadex.libcommon.widgets.recyclerview.WrapperUtils.SpanSizeCallback() {
            @Override
            public int getSpanSize(GridLayoutManager layoutManager, GridLayoutManager.SpanSizeLookup spanSizeLookup, int position) {
                // Headers and footers fill a whole grid row. Other items use the inner lookup, or
                // 1 when there is none.
                int viewType = getItemViewType(position);
                if (headerViews.get(viewType) != null) {
                    return layoutManager.getSpanCount();
                }
                if (footerViews.get(viewType) != null) {
                    return layoutManager.getSpanCount();
                }
                return spanSizeLookup != null ? spanSizeLookup.getSpanSize(position) : 1;
            }
        });
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // Every holder is forwarded to the inner adapter, including headers and footers. Full span
        // is then applied by layout position.
        innerAdapter.onViewAttachedToWindow(holder);
        int position = holder.getLayoutPosition();
        if (isHeader(position) || isFooter(position)) {
            com.ralvadex.libcommon.widgets.recyclerview.WrapperUtils.setFullSpan(holder);
        }

    }

    private boolean isHeader(int position){
        return position < getHeaderCount();
    }

    private boolean isFooter(int position){
        // Any position at or past headers plus inner items counts as a footer.
        return position >= getHeaderCount() + getInnerItemCount();
    }

    public void addHeader(View header){
        // The key comes from the current count, so adding the same view twice creates two separate
        // entries.
        headerViews.put(headerViews.size() + HEADER_TYPE_BASE, header);
    }

    public void addFooter(View footer){
        footerViews.put(footerViews.size() + FOOTER_TYPE_BASE, footer);
    }

    /**
     * Alias of addHeader.
     */
    public void addHeaderView(View header) {
        addHeader(header);
    }

    public void addFootView(View footer) {
        addFooter(footer);
    }

    /**
     * Alias of getHeaderCount.
     */
    public int getHeadersCount() {
        return getHeaderCount();
    }

    public int getHeaderCount() {
        return headerViews.size();
    }

    public int getFooterCount() {
        return footerViews.size();
    }
}
