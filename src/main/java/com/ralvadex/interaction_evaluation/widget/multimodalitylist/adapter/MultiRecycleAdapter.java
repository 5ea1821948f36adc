/*
 * Drives a RecyclerView from an ItemManager that splits positions into header, data, footer and
 * bottom-view sections and gives the total count. Header, footer and bottom items use their own
 * hashCode as view type and create and bind their own views. Data rows get their view type, layout
 * and binding from an ItemDelegateManager filled through addItemDelegate. Clicks on data rows go
 * to a MultiTypeItemClickListener with the index inside the data section. When the row just above
 * the bottom views attaches while scrolling is idle, a load-more request is posted to the
 * ItemManager on the main thread.
 */
package com.ralvadex.interaction_evaluation.widget.multimodalitylist.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import listcore.ExtraItem;
import listcore.ItemDelegateManager;
import listcore.ItemManager;

import com.ralvadex.interaction_evaluation.widget.multimodalitylist.inc.ItemDelegate;
import com.ralvadex.interaction_evaluation.widget.multimodalitylist.inc.MultiTypeItemClickListener;
import com.ralvadex.interaction_evaluation.widget.multimodalitylist.inc.SimpleViewItem;
import com.ralvadex.clues.widget.multimodalitylist.vh.RecycleViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Observer;

public class MultiRecycleAdapter<T, VH extends RecycleViewHolder> extends RecyclerView.Adapter {

    protected Context context;
    protected ItemDelegateManager delegateManager;
    protected MultiTypeItemClickListener<T> itemListener;

    /**
     * Owns every section and maps adapter positions to them; all data methods below pass it
     * positions, and it also drives the empty, no-more and load-more states.
     */
    protected ItemManager<T> itemManager = new ItemManager<T>();

    /**
     * Start position of the data section, refreshed before each click callback.
     */
    public int headerCount = 0;
    protected boolean loadMoreEnabled;
    private boolean emptyViewShown;
    private boolean loadingMore;
    /**
     * Set in onAttachedToRecyclerView and read by checkLoadMore for the scroll state, so views
     * must not attach before the adapter is attached.
     */
    private RecyclerView recyclerView;

    public MultiRecycleAdapter(Context context) {
        this(context, new ArrayList<T>());
    }

    /**
     * A null list leaves the data section empty. With no delegates added yet, data rows fall back
     * to the base view type in getItemViewType.
     */
    public MultiRecycleAdapter(Context context, List<T> data) {
        this.context = context;
        delegateManager = new ItemDelegateManager<>();
        if (null != data) {
            itemManager.data.addAll(data);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((RecycleViewHolder) holder, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        bindHolderWithPayloads((VH) holder, position, payloads);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * Extra items are matched first and get no click listeners. Only data view types reach the
     * delegate layout lookup and bindClickListeners.
     */
    public VH createHolder(ViewGroup parent, int viewType) {
        VH holder = findExtraHolder(parent, viewType);
        if (holder != null) {
            return holder;
        }

        int layoutResId = delegateManager.getLayoutId(viewType);
        holder = (VH) RecycleViewHolder.createViewHolder(context, parent, layoutResId);
        bindClickListeners(parent, holder, viewType);
        return holder;
    }

    /**
     * The three extra sections are joined so one loop can compare viewType with the hashCode that
     * getItemViewType returned for them. Returns null when nothing matches or createView gives
     * null, which sends createHolder down the delegate path.
     */
    private VH findExtraHolder(ViewGroup parent, int viewType) {
        List<ExtraItem> extraItems = new ArrayList<>();
        extraItems.addAll(itemManager.headers.getList());
        extraItems.addAll(itemManager.footers.getList());
        extraItems.addAll(itemManager.bottomViews.getList());
        for (ExtraItem item : extraItems) {
            if (item.hashCode() == viewType) {
                View view = item.createView(parent);
                if (view != null) {
                    return (VH) new RecycleViewHolder(view);
                }
            }
        }
        return null;
    }

    /**
     * Sections are tested in the order headers, data, footers; any other position is taken to be a
     * bottom view. Data rows are passed to convertItem, and extra items bind themselves.
     */
    public void bindHolder(RecycleViewHolder holder, int position) {
        if (itemManager.headers.containsPosition(position)) {
            if (itemManager.headers == null)
                return;
            ((ExtraItem) itemManager.headers.get(position)).bind();
            return;
        }
        if (itemManager.data.containsPosition(position)) {
            if (itemManager.data == null)
                return;
            T bean = itemManager.data.get(position);
            convertItem(holder, bean);
            return;
        }
        if (itemManager.footers.containsPosition(position)) {
            if (itemManager.footers == null)
                return;
            ((ExtraItem) itemManager.footers.get(position)).bind();
            return;
        }

        if (itemManager.bottomViews == null)
            return;
        ((ExtraItem) itemManager.bottomViews.get(position)).bind();
    }

    /**
     * The base adapter sends payload binds on to the two-argument onBindViewHolder, so payloads
     * end up in a full bindHolder.
     */
    public void bindHolderWithPayloads(VH holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        return itemManager.getTotalCount();
    }

    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
            // Data rows take one span and every other row takes the full width. With 3 spans, a
            // header fills a row and data rows sit three to a row.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (itemManager.data.containsPosition(position))
                        return 1;
                    return gridLayoutManager.getSpanCount();
                }
            });
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // Each attach is a chance to start loading more.
        checkLoadMore((VH) holder);
    }

    public void setItemListener(MultiTypeItemClickListener listener) {
        itemListener = listener;
    }

    /** The name the pages use for setItemListener. */
    public void setOnItemClickListener(MultiTypeItemClickListener listener) {
        setItemListener(listener);
    }

    public MultiRecycleAdapter addItemDelegate(ItemDelegate<T> delegate) {
        delegateManager.addDelegate(delegate);
        return this;
    }

    public MultiRecycleAdapter addItemDelegateAt(int index, ItemDelegate<T> delegate) {
        delegateManager.addDelegate(index, delegate);
        return this;
    }

    /**
     * Delegates get the holder's adapter position, which counts headers, not the index inside the
     * data section.
     */
    public void convertItem(RecycleViewHolder holder, T bean) {
        delegateManager.convert(holder, bean, holder.getAdapterPosition());
    }

    protected void bindClickListeners(ViewGroup parent, final RecycleViewHolder holder, int viewType) {
        if (!isClickable(viewType)) {
            return;
        }
        holder.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemListener != null) {
                    // The data start is read again on every click, so it reflects headers added or
                    // removed since the holder was made.
                    headerCount = itemManager.data.getStartPosition();

                    int pos = holder.getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION && itemManager.data != null) {
                        // The listener gets the index inside the data section: with 2 headers, a
                        // tap at adapter position 5 reports 3.
                        itemListener.onItemClick(v, holder, itemManager.data.get(pos), pos - headerCount);
                    }
                }
            }
        });
        holder.getRootView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (itemListener != null) {
                    headerCount = itemManager.data.getStartPosition();

                    int pos = holder.getAdapterPosition();
                    // A holder that is being removed has no position, so the long click is not
                    // consumed.
                    if (pos == RecyclerView.NO_POSITION) {
                        return false;
                    }
                    return itemListener.onItemLongClick(v, holder, itemManager.data.get(pos), pos - headerCount);
                }
                return false;
            }
        });
    }

    protected boolean isClickable(int viewType) {
        return true;
    }

    protected boolean hasDelegates() {
        return delegateManager.getDelegateCount() > 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (itemManager.headers.containsPosition(position)) {
            return itemManager.headers.get(position).hashCode();
        }
        if (itemManager.footers.containsPosition(position)) {
            return itemManager.footers.get(position).hashCode();
        }
        if (itemManager.bottomViews.containsPosition(position)) {
            return itemManager.bottomViews.get(position).hashCode();
        }

        // With no delegates, data rows use the base type; otherwise the delegates choose it from
        // the item and its position.
        if (itemManager.data.containsPosition(position) && !hasDelegates()) {
            return super.getItemViewType(position);
        }
        return delegateManager.getItemViewType(itemManager.data.get(position), position);
    }

    /**
     * Unlike clearHeaderViews, this refreshes the list right away.
     */
    public void clearHeaders() {
        itemManager.headers.clear();
        notifyDataSetChanged();
    }

    public void clearData() {
        itemManager.data.clear();
    }

    public void clearHeaderViews() {
        itemManager.headers.clear();
    }

    public void clearFooterViews() {
        itemManager.footers.clear();
    }

    public void addHeaderView(ExtraItem header) {
        itemManager.headers.add(header);
    }

    public void addFooterView(ExtraItem footer) {
        itemManager.footers.add(footer);
    }

    public T getItem(int position) {
        if (itemManager.data != null)
            return itemManager.data.get(position);
        return null;
    }

    public List<T> getDataList() {
        return itemManager.data.getList();
    }

    /** The data rows (the live list). */
    public List<T> getData() {
        return getDataList();
    }

    /**
     * Also hides the empty state and refreshes everything; appendItem only adds the row, and the
     * caller must notify.
     */
    public void addItem(T item) {
        itemManager.data.add(item);
        itemManager.hideEmptyState();
        notifyDataSetChanged();
    }

    public void appendItem(T item) {
        itemManager.data.add(item);
    }

    /**
     * Adds to the current rows and does not replace them. After the refresh, an empty list shows
     * the empty state. A list that has rows is marked data-empty if only extra items remain, or
     * no-more-data if this call brought nothing new.
     */
    public void setData(List<T> newData) {
        if (null != newData) {
            itemManager.data.addAll(newData);
        }
        notifyDataSetChanged();
        if (itemManager.getTotalCount() == 0) {
            itemManager.showEmptyState();
        } else {
            itemManager.hideEmptyState();

            int dataCount = itemManager.data.size();
            // The list counts as having no data when there is no data.
            if (dataCount == 0) {
                itemManager.markDataEmpty();
            } else if (newData == null || newData.size() == 0) {
                itemManager.markNoMoreData();
            }
        }
    }

    /**
     * notifyItemInserted takes an adapter position, so the caller's position is used as one,
     * unlike removeItem, which adds the data start itself.
     */
    public void insertItem(int position, T item) {
        itemManager.data.insert(position, item);
        notifyItemInserted(position);
    }

    public void insertItems(int position, List<? extends T> items) {
        itemManager.data.insertAll(position, items);
        notifyItemRangeInserted(position, items.size());
    }

    public void setItem(int position, T item) {
        itemManager.data.set(position, item);
        notifyItemChanged(position);
    }

    /**
     * The new row lands after the given position, so the notice is for position + 1.
     */
    public void insertItemAfter(int position, T item) {
        itemManager.data.insertAfter(position, item);
        notifyItemInserted(position + 1);
    }

    public void insertItemsAfter(int position, List<? extends T> items) {
        itemManager.data.insertAllAfter(position, items);
        notifyItemRangeInserted(position + 1, items.size());
    }

    /**
     * The silent variants change the data without notifying, so a refresh must follow before the
     * RecyclerView lays out again.
     */
    public void insertItemsSilently(int position, List<? extends T> items) {
        itemManager.data.insertAllAfter(position, items);
    }

    public void insertItemSilently(int position, T item) {
        itemManager.data.insertAfter(position, item);
    }

    public void moveItem(int fromPosition, int toPosition) {
        itemManager.data.move(fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
    }

    public void removeItem(int position) {
        // The caller passes a data index: with 2 headers, removeItem(0) removes adapter position
        // 2.
        int lpos = position + itemManager.data.getStartPosition();
        itemManager.data.remove(lpos);
        notifyItemRemoved(lpos);

        if (itemManager.getTotalCount() == 0) {
            notifyDataSetChanged();
            itemManager.showEmptyState();
        }
    }

    public void removeItemAndUpdateRange(int position) {
        int lpos = position + itemManager.data.getStartPosition();
        itemManager.data.remove(lpos);
        notifyItemRemoved(lpos);

        // Rows after the removed one shift up, and their delegates were bound with old positions.
        // With data starting at 1 and 4 rows left, dataEnd is 5, and removing at 2 rebinds
        // positions 2 to 4.
        int dataEnd = itemManager.data.getStartPosition() + itemManager.data.size();
        if (lpos < dataEnd) {
            notifyItemRangeChanged(lpos, dataEnd - lpos);
        }

        if (itemManager.getTotalCount() == 0) {
            notifyDataSetChanged();
            itemManager.showEmptyState();
        }
    }

    public void moveItemSilently(int fromPosition, int toPosition) {
        itemManager.data.move(fromPosition, toPosition);
    }

    /**
     * replaceItem refreshes the whole list; updateItem refreshes only that position.
     */
    public void replaceItem(int position, T item) {
        itemManager.data.replace(position, item);
        notifyDataSetChanged();
    }

    public void updateItem(int position, T item) {
        itemManager.data.replace(position, item);
        notifyItemChanged(position);
    }

    /**
     * The range is passed to the data section and to the notice unchanged, as adapter positions.
     */
    public void removeItems(int position, int itemCount) {
        itemManager.data.splice(position, itemCount);
        notifyItemRangeRemoved(position, itemCount);
    }

    /**
     * Clear All of the item from {@link RecyclerView}
     */
    public void clearAll() {
        // The count is taken before clearing so the removal notice covers the old size.
        int itemCount = itemManager.getTotalCount();
        itemManager.data.clear();
        itemManager.headers.clear();
        itemManager.bottomViews.clear();
        itemManager.footers.clear();
        notifyItemRangeRemoved(0, itemCount); // 通知数据变化
        notifyDataSetChanged();
    }

    public void clearFooters() {
        itemManager.clearFooters();
    }

    /**
     * The ItemManager is cleared and the list refreshed before onReset runs, so reset handling
     * sees an empty list.
     */
    public void resetAll() {
        itemManager.clear();
        notifyDataSetChanged();
        itemManager.onReset();
    }

    public void showLoadMore() {
        itemManager.showLoadMore();
    }

    public void hideLoadMore() {
        itemManager.hideLoadMore();
    }

    public void showLoadError() {
        itemManager.showLoadError();
    }

    void setManagerEnabled(boolean enabled) {
        itemManager.setEnabled(enabled);
    }

    boolean isDataPosition(int position) {
        return itemManager.data.containsPosition(position);
    }

    /**
     * Set or remove footerView
     *
     * @param footerView Footer view for the whole list
     */
    public void toggleFooterView(View footerView, boolean show) {
        // The last bottom view acts as the footer slot. It is added when empty and show is set,
        // replaced when a different view is shown, and removed when the same view is hidden.
        // createView(null) is used here only to read back the view held by the slot.
        if (itemManager.bottomViews.size() == 0) {
            if (show) {
                itemManager.bottomViews.add(new SimpleViewItem(footerView));
                notifyItemInserted(itemManager.bottomViews.getLastPosition());
            }
        } else {
            View currView = ((ExtraItem) itemManager.bottomViews.get(itemManager.bottomViews.getLastPosition())).createView(null);
            if (!currView.equals(footerView)) {
                if (show) {
                    itemManager.bottomViews.set(itemManager.bottomViews.getLastPosition(), new SimpleViewItem(footerView));
                    notifyItemChanged(itemManager.bottomViews.getLastPosition());
                }
            } else {
                if (!show) {
                    int pos = itemManager.bottomViews.getLastPosition();
                    itemManager.bottomViews.remove(pos);
                    notifyItemRemoved(pos);
                }
            }

        }
    }

    public void addDataObserver(Observer observer) {
        itemManager.addObserver(observer);
    }

    /**
     * Runs the base attach handling, then leaves if the list is scrolling. The trigger row is the
     * last one before the bottom views: with 12 rows and 1 bottom view, attaching position 10 asks
     * for more, and with none, position 11 does.
     */
    public void checkLoadMore(final VH holder) {
        super.onViewAttachedToWindow(holder);
        final int pos = holder.getAdapterPosition();
        if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }

        if (itemManager.bottomViews.size() == 0) {
            if (pos == itemManager.getTotalCount() - 1) {
                //加载更多
                postLoadMore();
            }
        } else {
            if (pos == itemManager.getTotalCount() - 1 - itemManager.bottomViews.size()) {
                //加载更多
                postLoadMore();
            }
        }
    }

    /**
     * Posting to the main looper makes requestLoadMore run after the current attach callback
     * returns instead of inside it.
     */
    private void postLoadMore() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                itemManager.requestLoadMore();
            }
        });
    }

    public boolean getLoadMoreEnabled() {
        return loadMoreEnabled;
    }

    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
    }

}
