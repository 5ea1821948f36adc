/*
 * Drives a RecyclerView from a SectionedList that holds four sections of rows: header, main item,
 * footer and trailer. Header, footer and trailer rows are StickyView objects whose hashCode serves
 * as their view type and which create and bind their own views; main items get their layouts and
 * binding from the ItemTypeRouter delegates. Most mutators change the list and then send
 * RecyclerView notifications, while the quiet variants skip them and rely on a later notify. Apart
 * from those RecyclerView notifications, the adapter calls the dataSet's own notify methods, and
 * registerDataObserver adds an Observer to that dataSet. onAttachedToRecyclerView must run before
 * any view attaches, because it stores the RecyclerView that onViewAttachedToWindow reads.
 */
package com.ralvadex.carmodel.widget.multimodalitylist.adapter;

import carmodel.presenter.ItemTypeRouter;
import carmodel.presenter.SectionedList;
import carmodel.presenter.StickyView;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.carmodel.widget.multimodalitylist.inc.ItemClickListener;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.ItemDelegate;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.ViewSupplier;
import com.ralvadex.clues.widget.multimodalitylist.vh.RecycleViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Observer;

public class MultiRecycleAdapter<T, VH extends RecycleViewHolder>
        extends RecyclerView.Adapter<VH> {
    /**
     * Index of the first main item, recomputed from itemHolder.getFirstPosition() on every click
     * so click callbacks can report a position relative to the main items.
     */
    public int headerCount = 0;
    protected SectionedList<T> dataSet;
    protected Context context;
    protected boolean loadMoreEnabled;
    protected ItemTypeRouter itemTypes;
    protected ItemClickListener<T> onItemClickListener;
    private boolean autoLoad;
    private boolean showEmpty;
    private RecyclerView recyclerView;

    /**
     * A null list leaves the main section empty; otherwise its elements are added to itemHolder
     * through addAll.
     */
    public MultiRecycleAdapter(Context context, List<T> items) {
        dataSet = new SectionedList<>();
        if (items != null) {
            dataSet.itemHolder.addAll(items);
        }
        this.context = context;
        itemTypes = new ItemTypeRouter<>();
    }

    public void setLoadMoreEnabled(boolean enabled) {
        this.loadMoreEnabled = enabled;
    }

    public boolean getLoadMoreEnabled() {
        return this.loadMoreEnabled;
    }

    /**
     * Delegates with a fresh empty list, so the main section starts with no items.
     */
    public MultiRecycleAdapter(Context context) {
        this(context, new ArrayList<T>());
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header, footer and trailer view types are resolved first; a null result means the type
        // belongs to a main item.
        RecycleViewHolder holder = createExtraViewHolder(parent, viewType);
        if (holder == null) {
            int layoutId = itemTypes.getLayoutId(viewType);
            holder = RecycleViewHolder.create(context, parent, layoutId);
            // Only main-item holders get click listeners; sticky rows returned by
            // createExtraViewHolder skip this step.
            bindClickListeners(parent, holder, viewType);
        }
        return (VH) holder;
    }

    @Override
    public void onBindViewHolder(VH holder, final int position) {
        if (dataSet.headerHolder.isInRange(position)) {
            if (dataSet.headerHolder != null) {
                StickyView stickyView = dataSet.headerHolder.getItem(position);
                stickyView.onBindView();
            }
        } else if (dataSet.itemHolder.isInRange(position)) {
            if (dataSet.itemHolder != null) {
                convertItem(holder, dataSet.itemHolder.getItem(position));
            }
        } else if (dataSet.footerHolder.isInRange(position)) {
            if (dataSet.footerHolder != null) {
                StickyView stickyView = dataSet.footerHolder.getItem(position);
                stickyView.onBindView();
            }
        } else {
            if (dataSet.trailerHolder != null) {
                StickyView stickyView = dataSet.trailerHolder.getItem(position);
                stickyView.onBindView();
            }
        }
    }

    /**
     * Delegates to the default RecyclerView behaviour, which ignores the payloads and calls the
     * two-argument onBindViewHolder.
     */
    @Override
    public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        return dataSet.getCount();
    }

    public void setOnItemClickListener(ItemClickListener<T> listener) {
        this.onItemClickListener = listener;
    }

    protected boolean hasItemTypes() {
        return itemTypes.getDelegateCount() > 0;
    }

    /**
     * Passes the holder's current adapter position, not a main-section index, on to the delegate.
     */
    public void convertItem(RecycleViewHolder holder, T item) {
        itemTypes.convert(holder, item, holder.getAdapterPosition());
    }

    /**
     * Hook for subclasses; returning false for a view type leaves its rows without click and
     * long-click listeners.
     */
    protected boolean isClickEnabled(int viewType) {
        return true;
    }

    protected void bindClickListeners(ViewGroup parent, final RecycleViewHolder holder, int viewType) {
        if (isClickEnabled(viewType)) {
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // Example: with two headers the first main item is at 2, so a tap at
                        // adapter position 5 is reported as position 3.
                        headerCount = dataSet.itemHolder.getFirstPosition();
                        int position = holder.getAdapterPosition();
                        if (dataSet.itemHolder != null) {
                            // getItem receives the raw adapter position, while the listener
                            // receives the position minus headerCount.
                            onItemClickListener.onItemClick(v, holder, dataSet.itemHolder.getItem(position), position - headerCount);
                        }
                    }
                }
            });

            holder.getConvertView().setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    boolean consumed = false;
                    if (onItemClickListener != null) {
                        headerCount = dataSet.itemHolder.getFirstPosition();
                        int position = holder.getAdapterPosition();
                        // The long-click result comes from the listener, and it is false when no
                        // listener is set.
                        consumed = onItemClickListener.onItemLongClick(v, holder, dataSet.itemHolder.getItem(position), position - headerCount);
                    }
                    return consumed;
                }
            });
        }
    }

    /**
     * Sticky rows use their object's hashCode as the view type. Any other position returns the
     * default type 0 when no delegates are registered and the position is a main item, and
     * otherwise asks the router for the item's type.
     */
    @Override
    public int getItemViewType(int position) {
        return dataSet.headerHolder.isInRange(position) ? dataSet
                .headerHolder
                .getItem(position)
                .hashCode() : dataSet.footerHolder.isInRange(position) ? dataSet
                .footerHolder
                .getItem(position)
                .hashCode() : dataSet.trailerHolder.isInRange(position) ? dataSet
                .trailerHolder
                .getItem(position)
                .hashCode() : dataSet.itemHolder.isInRange(position) && !hasItemTypes() ? super
                .getItemViewType(position) :
                itemTypes
                        .getItemViewType(dataSet.itemHolder.getItem(position), position);
    }

    /**
     * Returns the adapter so that several delegates can be registered in a chain.
     */
    public MultiRecycleAdapter addItemType(ItemDelegate<T> delegate) {
        itemTypes.addDelegate(delegate);
        return this;
    }

    public MultiRecycleAdapter addItemTypeAt(int index, ItemDelegate<T> delegate) {
        itemTypes.insertDelegate(index, delegate);
        return this;
    }

    /**
     * None of the clear methods notify the RecyclerView, so callers must follow them with a notify
     * call.
     */
    public void clearItems() {
        dataSet.clearAll();
    }

    public void clearMainItems() {
        dataSet.itemHolder.clear();
    }

    public void clearHeaders() {
        dataSet.headerHolder.clear();
    }

    public void clearFooters() {
        dataSet.footerHolder.clear();
    }

    public void addHeader(StickyView header) {
        dataSet.headerHolder.add(header);

    }

    public void addFooter(StickyView footer) {
        dataSet.footerHolder.add(footer);
    }

    public T getItem(int index) {
        return dataSet.itemHolder != null ? dataSet.itemHolder.getItem(index) : null;
    }

    /**
     * Returns itemHolder's backing list, so changes made through it skip every notification.
     */
    public List<T> getItems() {
        return dataSet.itemHolder.getBackingList();
    }

    /**
     * Signals the headers on dataSet, then rebinds every row, not just the new one.
     */
    public void addItem(T item) {
        dataSet.itemHolder.add(item);
        dataSet.notifyHeadersChanged();
        notifyDataSetChanged();
    }

    public void addItemQuietly(T item) {
        dataSet.itemHolder.add(item);
    }

    /**
     * Appends to the existing items and does not replace them. After a full refresh it sends one
     * dataSet signal by case: footers changed if every section is empty; headers invalidated if
     * there are no main items, or as many as headers; otherwise trailers invalidated when the
     * passed list was null or empty.
     */
    public void setItems(List<T> items) {
        if (items != null) {
            dataSet.itemHolder.addAll(items);
        }
        notifyDataSetChanged();
        if (dataSet.getCount() == 0) {
            dataSet.notifyFootersChanged();
        } else {
            dataSet.notifyHeadersChanged();
            int itemHSize = dataSet.itemHolder.size();
            int headerSize = dataSet.headerHolder.size();

            if (itemHSize == 0 || itemHSize == headerSize) {
                dataSet.notifyHeadersInvalidated();
            } else {
                if (items == null || items.size() == 0) {
                    dataSet.notifyTrailersInvalidated();
                }
            }
        }
    }

    public void insertItem(int index, T item) {
        dataSet.itemHolder.insert(index, item);
        notifyItemInserted(index);
    }

    public void insertItems(int index, List<? extends T> data) {
        dataSet.itemHolder.insertAll(index, data);
        notifyItemRangeInserted(index, data.size());
    }

    public void changeItem(int index, T item) {
        dataSet.itemHolder.setItem(index, item);
        notifyItemChanged(index);
    }

    /**
     * The new row lands one past index, so the insertion is reported at index + 1.
     */
    public void insertItemAfter(int index, T item) {
        dataSet.itemHolder.insertAfter(index, item);
        notifyItemInserted(index + 1);
    }

    public void insertItemsAfter(int index, List<? extends T> data) {
        dataSet.itemHolder.insertAllAfter(index, data);
        notifyItemRangeInserted(1 + index, data.size());
    }

    public void insertItemsQuietly(int index, List<? extends T> data) {
        dataSet.itemHolder.insertAllAfter(index, data);
    }

    public void replaceItemQuietly(int index, T item) {
        dataSet.itemHolder.setItem(index, item);
    }

    /**
     * Swaps the two items in place and rebinds both rows as changes, so no move animation is
     * played.
     */
    public void moveItem(int from, int to) {
        dataSet.itemHolder.swap(from, to);
        notifyItemChanged(from);
        notifyItemChanged(to);
    }

    /**
     * index is relative to the main section. Example: first main position 2 and index 3 remove
     * adapter position 5. When the last row of any section is gone, a full refresh follows.
     */
    public void removeItem(int index) {
        int l = dataSet.itemHolder.getFirstPosition() + index;
        dataSet.itemHolder.removeAt(l);
        notifyItemRemoved(l);
        if (dataSet.getCount() == 0) {
            notifyDataSetChanged();
            dataSet.notifyFootersChanged();
        }
    }

    public void removeItemAndRefresh(int index) {
        int l = dataSet.itemHolder.getFirstPosition() + index;
        dataSet.itemHolder.removeAt(l);
        notifyItemRemoved(l);
        // end is one past the last main row after removal. Example: offset 2 and six remaining
        // items give end 8, so removing at 5 rebinds rows 5 to 7, whose positions have shifted.
        int end = dataSet.itemHolder.getOffset() + dataSet.itemHolder.size();
        if (l != end) {
            notifyItemRangeChanged(l, end - l);
        }
        if (dataSet.getCount() == 0) {
            notifyDataSetChanged();
            dataSet.notifyFootersChanged();
        }
    }

    public void moveItemQuietly(int from, int to) {
        // Removes 'to' items after position 'from' (removeCount keeps the item at its position);
        // SummarizePresenterConstructor.applyFilter drops the last filter's cars this way.
        int l1 = dataSet.itemHolder.getFirstPosition() + from;
        dataSet.itemHolder.removeCount(l1, to);
    }

    public void replaceItem(int index, T item) {
        dataSet.itemHolder.setItem(index, item);
        notifyDataSetChanged();
    }

    public void updateItem(int index, T item) {
        dataSet.itemHolder.setItem(index, item);
        notifyItemChanged(index);
    }

    public void removeItemRange(int index, int count) {
        dataSet.itemHolder.removeCount(index, count);
        notifyItemRangeRemoved(index + 1, count);
    }

    /**
     * The total is captured before clearing, since the range removal must report the old row
     * count.
     */
    public void clearAll() {
        int iLength = dataSet.getCount();
        dataSet.itemHolder.clear();
        dataSet.headerHolder.clear();
        dataSet.trailerHolder.clear();
        dataSet.footerHolder.clear();
        notifyItemRangeRemoved(0, iLength);
        notifyDataSetChanged();
    }

    public void resetLoadState() {
        dataSet.notifyTrailersChanged();
    }

    /**
     * Clears every section, rebinds, then sends the items-changed signal on dataSet.
     */
    public void reloadData() {
        dataSet.clearAll();
        notifyDataSetChanged();
        dataSet.notifyItemsChanged();
    }

    public void resetEmptyState() {
        dataSet.notifyFootersInvalidated();
    }

    public void prepareItems() {
        dataSet.notifyItemsInvalidated();
    }

    public void finishLoad() {
        dataSet.notifyContentReset();
    }

    void setLoadingVisible(boolean visible) {
        dataSet.notifyStateChanged(visible);
    }

    boolean isMainItem(int position) {
        return dataSet.itemHolder.isInRange(position);
    }

    /**
     * Compares the view made by the last trailer's supplier with v. A missing trailer is added
     * when on; a different view is replaced when on; the same view is removed when off; every
     * other case leaves the trailers unchanged.
     */
    public void setFooterView(View v, boolean on) {
        if (dataSet.trailerHolder.size() == 0) {
            // 原来没有footer view
            if (on) {
                dataSet.trailerHolder.add(new ViewSupplier(v));
                // After the add, getLastPosition is the new trailer's position, which is the one
                // reported as inserted.
                notifyItemInserted(dataSet.trailerHolder.getLastPosition());
            }
        } else {
            // 原来已有footer view
            if (!dataSet.trailerHolder.getItem(dataSet.trailerHolder.getLastPosition())
                                      .createView(null)
                                      .equals(v)) {
                if (on) {
                    dataSet.trailerHolder.setItem(dataSet.trailerHolder.getLastPosition(),
                            new ViewSupplier(v));
                    notifyItemChanged(dataSet.trailerHolder.getLastPosition());
                }
            } else {
                if (!on) {
                    int index = dataSet.trailerHolder.getLastPosition();
                    dataSet.trailerHolder.removeAt(index);
                    notifyItemRemoved(index);
                }
            }
        }
    }

    public void registerDataObserver(Observer observer) {
        dataSet.addObserver(observer);
    }

    @Override
    public void onViewAttachedToWindow(VH holder) {
        super.onViewAttachedToWindow(holder);
        int position = holder.getAdapterPosition();
        // recyclerView is assigned in onAttachedToRecyclerView and must already be set when this
        // runs.
        if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
            if (dataSet.trailerHolder.size() == 0) {
                if (position == dataSet.getCount() - 1) {
                    postRefresh();
                }
            } else {
                if (position == dataSet.getCount() - 1 - dataSet.trailerHolder.size()) {
                    postRefresh();
                }
            }
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            // In a grid, each main item fills one span, while header, footer and trailer rows span
            // the full row width.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return (dataSet.itemHolder.isInRange(position)) ? 1 : gridLayoutManager.getSpanCount();
                }
            });
        }
    }

    /**
     * Posting to the main looper runs the dataSet signal after the current callback returns, not
     * inside the attach callback.
     */
    private void postRefresh() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                dataSet.notifyItemsCleared();
            }
        });
    }

    /**
     * Collects the headers, footers and trailers and returns a holder for the first one whose
     * hashCode matches viewType and whose createView returns a view. It returns null when nothing
     * matches, which sends onCreateViewHolder to the layout path for main items.
     */
    private VH createExtraViewHolder(ViewGroup parent, int viewType) {
        final List<StickyView> extraViews = new ArrayList<>();
        extraViews.addAll(dataSet.headerHolder.getBackingList());
        extraViews.addAll(dataSet.footerHolder.getBackingList());
        extraViews.addAll(dataSet.trailerHolder.getBackingList());

        RecycleViewHolder viewHolder = null;

        for (StickyView item : extraViews) {
            if (item.hashCode() == viewType) {
                View itemView = item.createView(parent);
                if (itemView != null) {
                    viewHolder = new RecycleViewHolder(itemView);
                    break;
                }
            }
        }
        return (VH) viewHolder;
    }
}
