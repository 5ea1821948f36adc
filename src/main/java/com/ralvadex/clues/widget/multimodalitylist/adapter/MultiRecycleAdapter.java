/*
 * A RecyclerView adapter whose rows are header views, data items, footer views and an extra footer
 * view, all kept in a DataManager; data rows get their view types, layouts and binding from
 * delegates registered in an ItemTypeRegistry. When a holder is created, the view type is first
 * matched against the hash code of each extra view; if none matches, the registered layout is
 * inflated and click listeners are attached. The mutator methods edit a DataManager section and
 * then issue the matching RecyclerView notification, while the methods named silently or without
 * notify leave notifying to the caller. Load more is triggered when the last data row is attached
 * while the list is idle, so onAttachedToRecyclerView must have stored the RecyclerView before any
 * holder is attached.
 */
package com.ralvadex.clues.widget.multimodalitylist.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import core.DataManager;
import core.ExtraView;
import core.ItemTypeRegistry;

import com.ralvadex.clues.widget.multimodalitylist.inc.ItemTypeDelegate;
import com.ralvadex.clues.widget.multimodalitylist.inc.OnItemClickListener;
import com.ralvadex.clues.widget.multimodalitylist.inc.SimpleExtraView;
import com.ralvadex.clues.widget.multimodalitylist.vh.RecycleViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Observer;

/**
 * Extends the raw RecyclerView.Adapter, so the framework callbacks receive plain ViewHolders and
 * each override casts them to RecycleViewHolder or VH.
 */
public class MultiRecycleAdapter<T, VH extends RecycleViewHolder> extends RecyclerView.Adapter {

    protected Context context;
    private boolean emptyStateEnabled;
    private boolean footerVisible;
    /**
     * Starts enabled and is read on every attach in checkLoadMore.
     */
    protected boolean loadMoreEnabled = true;
    protected ItemTypeRegistry typeRegistry;
    protected DataManager<T> dataManager = new DataManager<>();
    protected OnItemClickListener<T> onItemClickListener;
    private RecyclerView recyclerView;
    /**
     * Public, and overwritten with the items offset on every click or long click before it is used
     * to turn an adapter position into a data-relative index.
     */
    public int headerCount = 0;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((RecycleViewHolder) holder, position);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        // bindItemWithPayloads calls the base adapter, whose default falls back to the
        // two-argument onBindViewHolder, so payloads are ignored unless a subclass overrides it.
        bindItemWithPayloads((VH) holder, position, payloads);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // checkLoadMore also performs the base attach call, so overriding it without calling super
        // skips that step.
        checkLoadMore((VH) holder);
    }

    /**
     * A null or empty list leaves the items section untouched, and positions are only refreshed
     * when something was added.
     */
    public MultiRecycleAdapter(Context context, List<T> list) {
        this.context = context;
        typeRegistry = new ItemTypeRegistry<>();
        if (list != null && !list.isEmpty()) {
            this.dataManager.items.addAll(list);
            this.dataManager.refreshPositions();
        }
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    public boolean getLoadMoreEnabled() {
        return loadMoreEnabled;
    }

    public MultiRecycleAdapter(Context context) {
        this(context, new ArrayList<T>());
    }

    @SuppressWarnings("unchecked")
    public VH createItemViewHolder(ViewGroup parent, int viewType) {
        VH holder;

        // A non-null holder means the view type belongs to a header, footer or footer view; null
        // means a data row.
        holder = (VH) createTypedViewHolder(parent, viewType);
        if (holder != null) {
            return holder;
        }

        // Data rows are the only holders that reach this inflation path, so extra views never get
        // click listeners.
        int layoutRes = typeRegistry.getItemLayoutId(viewType);
        RecycleViewHolder vh = RecycleViewHolder.inflate(context, parent, layoutRes);
        setClickListeners(parent, vh, viewType);
        return (VH) vh;
    }

    public void bindItem(RecycleViewHolder holder, int position) {
        // Sections are tested in the order headers, items, footers, each with the same adapter
        // position; a position outside the first three is bound as the extra footer view.
        if (dataManager.headers.contains(position)) {
            if (dataManager.headers != null) {
                ((ExtraView) dataManager.headers.get(position)).bind();
            }
        } else if (dataManager.items.contains(position)) {
            if (dataManager.items != null) {
                convertItem(holder, dataManager.items.get(position));
            }
        } else if (dataManager.footers.contains(position)) {
            if (dataManager.footers != null) {
                ((ExtraView) dataManager.footers.get(position)).bind();
            }
        } else {
            if (dataManager.footerViews != null) {
                ((ExtraView) dataManager.footerViews.get(position)).bind();
            }
        }
    }

    public void bindItemWithPayloads(VH holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }


    @Override
    public int getItemCount() {
        return dataManager.getCount();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    protected boolean hasItemTypes() {
        return typeRegistry.size() > 0;
    }

    @SuppressWarnings("unchecked")
    public void convertItem(RecycleViewHolder holder, T item) {
        // Passes holder.getAdapterPosition() rather than the position given to onBindViewHolder.
        typeRegistry.convert(holder, item, holder.getAdapterPosition());
    }

    protected void setClickListeners(final ViewGroup parent, final RecycleViewHolder holder, int viewType) {
        // Subclasses can return false for a view type to leave its rows without click handling.
        if (!isItemSelectable(viewType)) return;

        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Converts to a data-relative index, e.g. offset 2 and adapter position 5
                    // report index 3, while the item itself is fetched with the adapter position.
                    headerCount = dataManager.items.getOffset();
                    int position = holder.getAdapterPosition();
                    if (dataManager.items != null) {
                        onItemClickListener.onItemClick(v, holder, dataManager.items.get(position), position-headerCount);
                    }
                }
            }
        });
        holder.getItemView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemClickListener != null) {
                    headerCount = dataManager.items.getOffset();
                    int position = holder.getAdapterPosition();
                    // The listener's return value is handed back to the view, so returning true
                    // consumes the long press.
                    return onItemClickListener.onItemLongClick(v, holder, dataManager.items.get(position), position-headerCount);
                }
                return false;
            }
        });
    }

    // Headers and footers use their own hash code as the view type.
    @Override
    public int getItemViewType(int position) {
        // Two extra views with equal hash codes would share one view type, and
        // createTypedViewHolder builds the view for whichever it finds first.
        if (dataManager.headers.contains(position)) {
            return ((ExtraView) dataManager.headers.get(position)).hashCode();
        } else if (dataManager.footers.contains(position)) {
            return ((ExtraView) dataManager.footers.get(position)).hashCode();
        } else if (dataManager.footerViews.contains(position)) {
            return ((ExtraView) dataManager.footerViews.get(position)).hashCode();
        }
        // With no registered delegates, every data row gets the base adapter's default view type.
        if (dataManager.items.contains(position) && !hasItemTypes()) {
            return super.getItemViewType(position);
        }
        return typeRegistry.getViewType(dataManager.items.get(position), position);
    }


    /**
     * Returns this so registrations can be chained.
     */
    public MultiRecycleAdapter addItemType(ItemTypeDelegate<T> delegate) {
        typeRegistry.register(delegate);
        return this;
    }

    public MultiRecycleAdapter addItemType(int viewType, ItemTypeDelegate<T> delegate) {
        typeRegistry.register(viewType, delegate);
        return this;
    }

    /**
     * The clear methods below change the data without notifying the RecyclerView, so the caller
     * has to notify.
     */
    public void clearData() {
        dataManager.clear();
    }

    public void clearItems() {
        dataManager.items.clear();
    }

    public void clearHeaders() {
        dataManager.headers.clear();
    }

    public void clearFooters() {
        dataManager.footers.clear();
    }

    public void addHeaderView(ExtraView viewHolder) {
        dataManager.headers.add(viewHolder);
    }

    public void addFooterView(ExtraView viewHolder) {
        dataManager.footers.add(viewHolder);
    }

    public T getItem(int position) {
        if (dataManager.items != null) {
            return dataManager.items.get(position);
        }
        return null;
    }

    public List<T> getItems() {
        return this.dataManager.items.getList();
    }

    /**
     * Refreshes positions before the full notify so the section positions match the new count.
     */
    public void addItem(T item) {
        this.dataManager.items.add(item);
        this.dataManager.refreshPositions();
        notifyDataSetChanged();
    }

    /**
     * Neither refreshes positions nor notifies.
     */
    public void addItemWithoutNotify(T item) {
        this.dataManager.items.add(item);
    }

    public void setItems(List<T> items) {
        if (items != null) {
            // Appends to the current items rather than replacing them.
            this.dataManager.items.addAll(items);
        }
        notifyDataSetChanged();

        // When the total is still zero, empty state is entered. Otherwise positions are refreshed;
        // if no items remain or the item count equals the header count, everything is reset, and
        // an empty or null argument refreshes the empty state.
        if (this.dataManager.getCount() == 0) {
            this.dataManager.enterEmptyState();
        } else {
            this.dataManager.refreshPositions();
            int size = this.dataManager.items.size();
            int headersSize = this.dataManager.headers.size();
            if (size == 0 || size == headersSize) {
                this.dataManager.resetAll();
            } else if (items == null || items.size() == 0) {
                this.dataManager.refreshEmptyState();
            }
        }
    }

    public void insertItem(int index, T item) {
        // The index is used unchanged both for the list and for the notification.
        this.dataManager.items.add(index, item);

        notifyItemInserted(index);
    }

    public void insertItems(int startPosition, List<? extends T> items) {
        // The list must be non-null, since its size is read for the notification.
        this.dataManager.items.addAll(startPosition, items);
        notifyItemRangeInserted(startPosition, items.size());
    }

    public void setItem(int index, T item) {
        this.dataManager.items.set(index, item);
        notifyItemChanged(index);
    }

    public void insertItemAfterHeader(int index, T item) {
        this.dataManager.items.insert(index, item);
        // Notifies one past the index, e.g. index 0 notifies adapter position 1, which accounts
        // for a single leading row.
        notifyItemInserted(index + 1);
    }

    public void insertItemsAfterHeader(int index, List<? extends T> items) {
        this.dataManager.items.insertAll(index, items);
        notifyItemRangeInserted(index + 1, items.size());
    }

    public void insertItemsWithoutNotify(int index, List<? extends T> items) {
        this.dataManager.items.insertAll(index, items);
    }

    public void insertItemSilently(int index, T item) {
        this.dataManager.items.insert(index, item);
    }

    public void moveItem(int fromIndex, int toIndex) {
        this.dataManager.items.move(fromIndex, toIndex);

        notifyItemMoved(fromIndex, toIndex);
    }

    public void removeItem(int index) {
        // The index is data-relative; e.g. offset 1 and index 2 remove and notify adapter position
        // 3.
        int actualIndex = index + this.dataManager.items.getOffset();

        this.dataManager.items.remove(actualIndex);

        notifyItemRemoved(actualIndex);

        // When the last row is gone, a full refresh runs before entering empty state.
        if (this.dataManager.getCount() == 0) {
            notifyDataSetChanged();
            this.dataManager.enterEmptyState();
        }
    }

    public void removeItemAt(int index) {
        int actualIndex = index + this.dataManager.items.getOffset();

        this.dataManager.items.remove(actualIndex);

        notifyItemRemoved(actualIndex);
        // Rebinds the rows after the removed one so their positions update; e.g. 5 items, remove
        // index 1 leaves size 4 and rebinds 3 rows, and removing the last item skips this.
        if (index != this.dataManager.items.size()) {
            notifyItemRangeChanged(actualIndex, this.dataManager.items.size() - index);
        }

        if (this.dataManager.getCount() == 0) {
            notifyDataSetChanged();
            this.dataManager.enterEmptyState();
        }
    }

    public void removeItemRangeSilently(int index, int count) {
        int actualIndex = index + this.dataManager.items.getOffset();

        // Shifts by the items offset like removeItem but sends no notification.
        this.dataManager.items.removeRange(actualIndex, count);
    }

    public void replaceItem(int index, T item) {
        // Same replace as updateItem but refreshes every row instead of one.
        this.dataManager.items.replace(index, item);
        notifyDataSetChanged();
    }

    public void updateItem(int index, T item) {
        this.dataManager.items.replace(index, item);
        notifyItemChanged(index);
    }

    public void removeItemRange(int index, int count) {
        this.dataManager.items.removeRange(index, count);

        // The notified range is shifted by the items offset into adapter positions.
        notifyItemRangeRemoved(index + this.dataManager.items.getOffset(), count);
    }

    public void clearAll() {
        // The count is read before clearing so the removal notification covers every old row.
        int count = this.dataManager.getCount();
        this.dataManager.items.clear();
        this.dataManager.headers.clear();
        this.dataManager.footerViews.clear();
        this.dataManager.footers.clear();

        notifyItemRangeRemoved(0, count);
        notifyDataSetChanged();
    }

    public void refreshFooters() {
        this.dataManager.refreshFooters();
    }

    public void resetItems() {
        // Headers are refreshed after the notification, once the cleared state has been reported.
        this.dataManager.clear();
        notifyDataSetChanged();
        this.dataManager.refreshHeaders();
    }

    public void refreshLoadMoreState() {
        this.dataManager.refreshLoadMoreState();
    }

    public void showEmptyState() {
        this.dataManager.showEmptyState();
    }

    public void hideEmptyState() {
        this.dataManager.hideEmptyState();
    }

    void setLoadingState(boolean isLoading) {
        this.dataManager.setLoadingState(isLoading);
    }

    boolean isDataItem(int position) {
        return this.dataManager.items.contains(position);
    }

    /**
     * Adds, replaces or removes the extra footer view that is not part of the data list.
     */
    public void setFooterView(View view, boolean visible) {
        // With no footer view, a visible view is added and its insertion notified, and an
        // invisible one is ignored.
        if (this.dataManager.footerViews.size() == 0) {
            if (visible) {
                this.dataManager.footerViews.add(new SimpleExtraView(view));
                this.notifyItemInserted(this.dataManager.footerViews.getPosition());
            }
        } else {
            ExtraView vh = (ExtraView) this.dataManager.footerViews.get(this.dataManager.footerViews.getPosition());
            // The current footer view's view is obtained with a null parent and compared to the
            // argument. A different view replaces it only when visible, and the same view is
            // removed only when not visible; the other cases change nothing.
            if (!vh.createView(null).equals(view)) {
                if (visible) {
                    this.dataManager.footerViews.set(this.dataManager.footerViews.getPosition(), new SimpleExtraView(view));
                    this.notifyItemChanged(this.dataManager.footerViews.getPosition());
                }
            } else if (!visible) {
                int position = this.dataManager.footerViews.getPosition();
                this.dataManager.footerViews.remove(position);
                this.notifyItemRemoved(position);
            }
        }
    }

    public void registerDataObserver(Observer observer) {
        this.dataManager.addObserver(observer);
    }

    // Requests more data when the last data row is attached while load more is enabled and the
    // list is idle.
    public void checkLoadMore(VH holder) {
        // Reads recyclerView, so it needs onAttachedToRecyclerView to have run first.
        super.onViewAttachedToWindow(holder);
        int position = holder.getAdapterPosition();
        if (!loadMoreEnabled || recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        // Targets the last data row: with 10 rows and no footer view that is position 9, and with
        // one footer view it is position 8. Footers are not subtracted.
        if (dataManager.footerViews.size() == 0 && position == dataManager.getCount() - 1 ||
                dataManager.footerViews.size() != 0 && position == dataManager.getCount() - 1 - dataManager.footerViews.size()) {
            postLoadMore();
        }
    }

    private void postLoadMore() {
        // Posting to the main looper runs loadMore after the current attach and layout pass, when
        // RecyclerView accepts adapter changes again.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                dataManager.loadMore();
            }
        });
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        RecyclerView.LayoutManager layoutManager = this.recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            // Only applies when a GridLayoutManager is already set at attach time.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Data rows take one span and every other row the full width, e.g. a header
                    // spans all 3 columns of a 3-span grid.
                    if (dataManager.items.contains(position)) {
                        return 1;
                    }
                    return gridLayoutManager.getSpanCount();
                }
            });
        }
    }

    protected boolean isItemSelectable(int viewType) {
        return true;
    }

    @SuppressWarnings("unchecked")
    private VH createTypedViewHolder(ViewGroup parent, int viewType) {
        // Builds a new combined list on every call and scans it in order of headers, footers, then
        // footer views.
        List list = new ArrayList();
        list.addAll(this.dataManager.headers.getList());
        list.addAll(this.dataManager.footers.getList());
        list.addAll(this.dataManager.footerViews.getList());
        View view;
        for (Object obj : list) {
            if (((ExtraView) obj).hashCode() != viewType) {
                continue;
            }
            view = ((ExtraView) obj).createView(parent);
            // A null view keeps the search going, and if nothing matches, null sends creation to
            // the registry's inflation path.
            if (view != null) {
                return (VH) new RecycleViewHolder(view);
            }
        }
        return null;
    }
}
