/*
 * Generic base adapter that wraps a data list with optional header and footer views, ordered as
 * headers, then data, then footers. getItemViewType gives headers and footers special types and
 * records them, so that createCommonViewHolder can wrap the stored views. Data types are inflated
 * from getLayoutId. bindViewHolder shifts positions by the header count before calling bindData
 * and attaching a click handler. Headers and footers take the full width under grid and staggered
 * layout managers.
 */
package com.ralvadex.carmodel.adapter;

import carmodel.presenter.ItemClickListener;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class CommonRecycleViewAdapter<T> extends RecyclerView
        .Adapter {

    protected Context context;

    /**
     * May be null; getDataCount then counts zero data rows.
     */
    protected List<T> dataList;

    protected LayoutInflater inflater;

    /**
     * Each stored view becomes an item view itself, not a copy, so each one can occupy only one
     * position.
     */
    private List<View> headerViews = new ArrayList<View>();
    private List<View> footerViews = new ArrayList<View>();

    // 头部的类型id
    private List<Integer> headerTypes = new ArrayList<>();
    // 尾部
    private List<Integer> footerTypes = new ArrayList<>();

    private ItemClickListener itemClickListener;

    // 头部和尾部类型id的步长
    private static final int ITEM_ID_STEP = 100000;

    /**
     * Default data type; it differs from 0, the type of the first header, and from the header and
     * footer multiples.
     */
    private static final int DEFAULT_ITEM_TYPE = 1;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((CommonRecyclerViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCommonViewHolder(parent, viewType);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        applyFullSpan((CommonRecyclerViewHolder) holder);
    }

    public CommonRecycleViewAdapter(Context context, List<T> dataList) {
        this.context = context;
        this.dataList = dataList;
        this.inflater = LayoutInflater.from(this.context);
    }

    /**
     * Subclasses map each data view type to a layout resource.
     */
    public abstract int getLayoutId(int viewType);

    /** Fills a row; rows that bind under the name bindItem override that instead. */
    public void bindData(CommonRecyclerViewHolder holder, int position, T item) {
        bindItem(holder, position, item);
    }

    /**
     * Empty by default.
     */
    public void bindItem(CommonRecyclerViewHolder holder, int position, T item) {
    }

    public int getHeaderCount() {
        return headerViews.size();
    }

    public int getFooterCount() {
        return footerViews.size();
    }

    public CommonRecyclerViewHolder createCommonViewHolder(ViewGroup parent, int viewType) {
        CommonRecyclerViewHolder holder = null;
        // Header view types are the adapter position times ITEM_ID_STEP and footer view types are
        // minus (footer index plus one) times it. For a header at position 2 the type is 200000,
        // and 200000 / 100000 gives header index 2. Data view types must avoid 0 and these
        // multiples.
        if (headerTypes.contains(viewType)) {
            holder = new CommonRecyclerViewHolder(
                    headerViews.get(viewType / ITEM_ID_STEP));
        } else if (footerTypes.contains(viewType)) {
            // 脚部的id
            // Example: type -200000 gives footer 1, whatever the data count is now.
            int footerId = -viewType / ITEM_ID_STEP - 1;
            holder = new CommonRecyclerViewHolder(footerViews.get(footerId));
        } else {
            // Any type not recorded as a header or footer is a data type, inflated from
            // getLayoutId.
            holder = createLayoutViewHolder(parent, viewType);
        }

        return holder;
    }

    public CommonRecyclerViewHolder createLayoutViewHolder(ViewGroup parent, int viewType) {
        return new CommonRecyclerViewHolder(inflater.inflate(getLayoutId(viewType), parent,
                false));
    }

    public void bindViewHolder(CommonRecyclerViewHolder holder, int position) {
        if (!isFooterPosition(position) && !isHeaderPosition(position)) {
            final int dataPosition = getDataPosition(position);
            // When the data position lies past the end of the list the row is not filled, but the
            // click handler is still attached.
            if (dataPosition < dataList.size()) {
                bindData(holder, dataPosition, dataList.get(dataPosition));
            }

            bindItemClick(holder, dataPosition);
        }
    }

    // 统一添加点击事件
    public void bindItemClick(final CommonRecyclerViewHolder holder, final int position) {
        // The listener is read at click time, so setting it later also reaches rows already bound.
        // The position given is the data position captured at bind time.
        if (isItemClickable(holder.getItemViewType())) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(holder.itemView, position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // For example, 2 headers, 5 data items and 1 footer give 8 rows.
        return getDataCount() + headerViews.size() + footerViews.size();
    }

    public int getDataCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        final int type;
        if (headerViews.size() > 0 && position < headerViews.size()) {
            // The type is recorded once here, so createCommonViewHolder only recognises header
            // and footer types already returned by this method.
            type = ITEM_ID_STEP * position;
            if (!headerTypes.contains(type)) {
                headerTypes.add(type);
            }
        } else if (footerViews.size() > 0 && position >= getItemCount() -
                footerViews.size()) {
            // In the same example, position 7 gives 7 - 5 - 2 + 1 = 1, so the type is -100000,
            // which createCommonViewHolder maps back to footer 0.
            type = -ITEM_ID_STEP * (position - getDataCount() - headerViews.size() + 1);
            if (!footerTypes.contains(type)) {
                footerTypes.add(type);
            }
        } else {
            // Subclasses see 0-based data indexes, not adapter positions.
            type = getDataItemType(getDataPosition(position));
        }

        return type;
    }

    public int getDataItemType(int position) {
        return DEFAULT_ITEM_TYPE;
    }

    public int getDataPosition(int position) {
        return position - headerViews.size();
    }

    /**
     * Sends no notify, so the new view is counted only from the next refresh.
     */
    public void addHeaderView(View view) {
        headerViews.add(view);
    }

    public void addFooterView(View view) {
        footerViews.add(view);
    }

    public boolean isHeaderPosition(int position) {
        return headerViews.size() > 0 && position < headerViews.size() ? true : false;
    }

    public boolean isFooterPosition(int position) {
        return footerViews.size() > 0 && position >= getItemCount() - footerViews.size()
                ? true : false;
    }

    /**
     * Subclasses can turn off clicks for a view type.
     */
    protected boolean isItemClickable(int viewType) {
        return true;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Only a GridLayoutManager already set when the adapter attaches gets this lookup; header
        // and footer rows span all columns, and data rows take one.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager
                    .SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return isFooterPosition(position) || isHeaderPosition(position) ? gridLayoutManager.getSpanCount() : 1;
                }
            });
        }
    }

    /**
     * ViewHolder附加到窗口时调用
     * 头部和尾部在StaggeredGridLayoutManager中占满整行
     */
    public void applyFullSpan(CommonRecyclerViewHolder holder) {
        // Calls the framework's attach hook here, because onViewAttachedToWindow delegates to this
        // method instead of calling super.
        super.onViewAttachedToWindow(holder);
        // 判断是否是footer或者是header
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        if (layoutParams != null && layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(
                    isHeaderPosition(holder.getLayoutPosition()) || isFooterPosition
                            (holder.getLayoutPosition()));
        }
    }

    /**
     * Same as setItemClickListener.
     */
    public void setOnItemClickListener(ItemClickListener listener) {
        setItemClickListener(listener);
    }

    public void setItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setData(List<T> dataList) {
        // Stores the list without copying and refreshes; recorded header and footer types stay as
        // they were.
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return dataList;
    }
}
