/*
 * A RecyclerView adapter base that shows any number of header views before a data list and footer
 * views after it. Subclasses supply the item layout through getLayoutId and fill rows through
 * convert. getItemViewType encodes headers and footers as multiples of TYPE_MULTIPLIER and records
 * those types, so createHolder can turn a type back into the stored header or footer view instead
 * of inflating a layout. Positions run as headers, then data, then footers, and getDataPosition
 * subtracts the header count to index the data list. Grid and staggered-grid layouts are adjusted
 * so headers and footers fill a whole row.
 */
package com.ralvadex.msgcenter.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public abstract class CommonRecycleViewAdapter<T> extends RecyclerView.Adapter {
    protected Context context;
    protected List<T> data;
    protected LayoutInflater inflater;

    /**
     * Views are only ever appended, so a header's index in this list equals its adapter position;
     * the type lists below only grow as getItemViewType meets new positions.
     */
    private List<View> headerViews = new ArrayList<View>();
    private List<View> footerViews = new ArrayList<View>();
    private List<Integer> headerTypes = new ArrayList<>();
    private List<Integer> footerTypes = new ArrayList<>();

    /**
     * Header view types are their adapter position times this value and footer view types are minus
     * (footer index plus one) times it, so data types from getDataViewType must not be multiples of
     * it, or they would be taken for headers or footers.
     */
    private static final int TYPE_MULTIPLIER = 100000;
    private static final int BASE_TYPE = 1;
    private OnItemClickListener itemClickListener;

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // applyFullSpan also performs the base-class attach call.
        applyFullSpan((CommonRecyclerViewHolder) holder);
    }

    public CommonRecycleViewAdapter(Context context, List<T> data) {
        this.context = context;
        this.data = data;
        inflater = LayoutInflater.from(context);
    }

    public int getHeaderCount() {
        return headerViews.size();
    }

    public int getFooterCount() {
        return footerViews.size();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public CommonRecyclerViewHolder createHolder(ViewGroup parent, int viewType) {
        // Header types are position times TYPE_MULTIPLIER, so dividing recovers the list index:
        // type 200000 gives headerViews.get(2). A type is recognised here only if getItemViewType
        // has already returned it.
        if (headerTypes.contains(viewType)) {
            return new CommonRecyclerViewHolder(headerViews.get(viewType / TYPE_MULTIPLIER));
        }
        if (footerTypes.contains(viewType)) {
            // Footer types hold minus (footer index plus one), so they do not depend on the data or
            // header counts. For example, type -200000 maps to footerViews.get(1).
            int index = -viewType / TYPE_MULTIPLIER - 1;
            return new CommonRecyclerViewHolder(footerViews.get(index));
        }
        return createItemHolder(parent, viewType);
    }

    public CommonRecyclerViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return new CommonRecyclerViewHolder(inflater.inflate(getLayoutId(viewType), parent, false));
    }

    public abstract int getLayoutId(int viewType);

    public abstract void convert(CommonRecyclerViewHolder holder, int position, T item);

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((CommonRecyclerViewHolder) holder, position);
    }

    /**
     * Header and footer views are not bound, so they return early. The dataPosition guard skips
     * convert when a position runs past the list, but the click handler is still attached with
     * that data position.
     */
    public void bindViewHolder(CommonRecyclerViewHolder holder, int position) {
        if (isFooter(position) || isHeader(position)) {
            return;
        }
        int dataPosition = getDataPosition(position);
        if (dataPosition < data.size()) {
            convert(holder, dataPosition, data.get(dataPosition));
        }
        bindClick(holder, dataPosition);
    }

    /**
     * isItemClickable is given the holder's view type, not a position. The listener captures the
     * data position at bind time and reads itemClickListener on each click, so a listener set
     * after binding still receives clicks.
     */
    public void bindClick(final CommonRecyclerViewHolder holder, final int position) {
        if (!isItemClickable(holder.getItemViewType())) {
            return;
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(holder.itemView, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Headers and footers are counted even when data is null, because getDataCount returns
        // zero then.
        return getDataCount() + headerViews.size() + footerViews.size();
    }

    public int getDataCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each header and footer type returned is recorded once so createHolder can tell header
        // and footer types from data types.
        if (headerViews.size() > 0 && position < headerViews.size()) {
            if (!headerTypes.contains(position * TYPE_MULTIPLIER)) {
                headerTypes.add(position * TYPE_MULTIPLIER);
            }
            return position * TYPE_MULTIPLIER;
        }
        // With two headers, three data items and two footers the count is seven, positions 5 and 6
        // are footers, and position 5 gives -(5 - 3 - 2 + 1) * 100000 = -100000.
        if (footerViews.size() > 0 && position >= getItemCount() - footerViews.size()) {
            int footerType = -(position - getDataCount() - headerViews.size() + 1) * TYPE_MULTIPLIER;
            if (!footerTypes.contains(footerType)) {
                footerTypes.add(footerType);
            }
            return footerType;
        }
        // Data rows take the subclass's type, looked up by the zero-based data index.
        return getDataViewType(getDataPosition(position));
    }

    public int getDataPosition(int position) {
        return position - headerViews.size();
    }

    public int getDataViewType(int dataPosition) {
        //Override this method to achieve multi view
        return BASE_TYPE;
    }

    public void addHeaderView(View view) {
        headerViews.add(view);
    }

    public void addFooterView(View view) {
        footerViews.add(view);
    }

    public boolean isHeader(int position) {
        return headerViews.size() > 0 && position < headerViews.size();
    }

    public boolean isFooter(int position) {
        return footerViews.size() > 0 && position >= getItemCount() - footerViews.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // The lookup is installed only if a GridLayoutManager is already set when the adapter is
        // attached.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Header and footer positions take every span so they fill their own row; each
                    // data item takes one span.
                    return isFooter(position) || isHeader(position) ? gridLayoutManager.getSpanCount() : 1;
                }
            });
        }
    }

    /**
     * 解决header跟footer不能占满全屏
     */
    public void applyFullSpan(CommonRecyclerViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // The flag is set on every attach, true for headers and footers and false otherwise, so a
        // holder reused for another position gets the value for its new position.
        if (layoutParams != null && layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(isHeader(holder.getLayoutPosition()) || isFooter(holder.getLayoutPosition()));
        }
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * The given list is kept by reference, not copied, and every row is redrawn.
     */
    public void replaceData(List<T> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return data;
    }

    /**
     * Subclasses may return false to leave holders of a given view type without the item click
     * listener.
     */
    protected boolean isItemClickable(int position) {
        return true;
    }
}
