/*
 * Serves a RecyclerView from a DataSetObservable that splits its positions into header, data,
 * footer and extra sections. Header, footer and extra entries are SectionItem objects: each one's
 * hashCode is its view type, and it creates and binds its own view. Data rows are created and
 * bound through ItemViewDelegateManager. The mutators change a section and then send the matching
 * RecyclerView notification, and some also push a state (content, empty, no more, error) to the
 * observable for the Observers added through registerObserver. Auto load-more reads the
 * RecyclerView stored in onAttachedToRecyclerView, so that callback must run before any view
 * attaches.
 */
package com.ralvadex.libcommon.commentsystem.multimodalitylist.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.libcommon.commentsystem.multimodalitylist.been.SectionItem;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IRecycleItemView;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.OnItemClickListener;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.SectionItemImpl;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.manager.ItemViewDelegateManager;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.obs.DataSetObservable;
import com.ralvadex.clues.widget.multimodalitylist.vh.RecycleViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Observer;

public class MultiRecycleAdapter<T, VH extends RecycleViewHolder> extends RecyclerView.Adapter<VH> {
    protected Context mContext;
    /**
     * Start index of the data section, recomputed on every click and long click, then subtracted
     * from the adapter position before the listener is called.
     */
    public int offset = 0;

    protected DataSetObservable<T> dataSet = new DataSetObservable<>();
    protected ItemViewDelegateManager mItemViewDelegateManager;
    protected OnItemClickListener<T> mOnItemClickListener;
    private boolean last;
    private boolean first;
    /**
     * Set in onAttachedToRecyclerView; onViewAttachedToWindow reads its scroll state.
     */
    private RecyclerView mRecyclerView;
    protected boolean scroll;

    public void setScrolling(boolean scroll) {
        this.scroll = scroll;
    }

    public boolean getScrolling() {
        return scroll;
    }

    public MultiRecycleAdapter(Context context) {
        this(context, new ArrayList<T>());
    }

    /**
     * A null list leaves the data section empty; otherwise its items are added to it.
     */
    public MultiRecycleAdapter(Context context, List<T> list) {
        mContext = context;
        mItemViewDelegateManager = new ItemViewDelegateManager();
        if (list != null) {
            dataSet.data.addAll(list);
        }
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Section items are matched first. Only holders made through the delegate path get click
        // listeners, so header, footer and extra views never call mOnItemClickListener.
        RecycleViewHolder viewHolder = createHeaderFooterViewHolder(parent, viewType);
        if (viewHolder == null) {
            View view = mItemViewDelegateManager.getItemView(viewType);
            int layoutId = mItemViewDelegateManager.getItemViewLayoutId(viewType);
            // A delegate that supplies a ready View takes precedence over its layout id.
            if (view != null) {
                viewHolder = RecycleViewHolder.createViewHolder(mContext, parent, view);
            } else {
                viewHolder = RecycleViewHolder.createViewHolder(mContext, parent, layoutId);
            }
            setListener(parent, viewHolder, viewType);
        }
        return (VH) viewHolder;
    }

    @Override
    public void onBindViewHolder(RecycleViewHolder holder, int position) {
        // Position checks run in order: header, data, footer, then extra by default. A data row is
        // looked up by its raw adapter position.
        if (dataSet.header.is(position)) {
            ((SectionItem) dataSet.header.get(position)).onBind();
        } else if (dataSet.data.is(position)) {
            convert(holder, dataSet.data.get(position));
        } else if (dataSet.footer.is(position)) {
            ((SectionItem) dataSet.footer.get(position)).onBind();
        } else {
            ((SectionItem) dataSet.extra.get(position)).onBind();
        }
    }


    @Override
    public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
        // Delegates to the superclass, which binds through the two-argument onBindViewHolder, so
        // payloads are not used here.
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        return dataSet.totalSize();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }


    protected boolean useItemViewDelegateManager() {
        return mItemViewDelegateManager.getItemViewDelegateCount() > 0;
    }

    public void convert(RecycleViewHolder holder, T t) {
        // The holder's current adapter position is passed to the delegate manager with the item.
        mItemViewDelegateManager.convert(holder, t, holder.getAdapterPosition());
    }

    /**
     * Override to return false for a view type whose rows should get no click or long-click
     * listener.
     */
    protected boolean isEnabled(int viewType) {
        return true;
    }

    protected void setListener(final ViewGroup parent, final RecycleViewHolder viewHolder, int viewType) {
        if (!isEnabled(viewType))
            return;
        viewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The data item is fetched by adapter position, but the listener receives the
                    // index within the data section. Example: if positionImpl returns 2, tapping
                    // adapter position 5 passes data.get(5) and index 3.
                    offset = dataSet.data.positionImpl();
                    final int position = viewHolder.getAdapterPosition();
                    mOnItemClickListener.onItemClick(v, viewHolder, dataSet.data.get(position), position - offset);
                }
            }
        });

        viewHolder.getConvertView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Without a listener the long click returns false and is not consumed.
                boolean backNoCheck = false;
                if (mOnItemClickListener != null) {
                    offset = dataSet.data.positionImpl();
                    final int position = viewHolder.getAdapterPosition();
                    backNoCheck = mOnItemClickListener.onItemLongClick(v, viewHolder, dataSet.data.get(position), position - offset);
                }
                return backNoCheck;
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Delegate view types must not equal any section item's hashCode, because
        // onCreateViewHolder checks section items first. Data rows fall back to the superclass
        // type when no delegate is registered.
        return dataSet.header.is(position) ? ((SectionItem) dataSet.header.get(position)).hashCode() :
                dataSet.footer.is(position) ? ((SectionItem) dataSet.footer.get(position)).hashCode() :
                        dataSet.extra.is(position) ? ((SectionItem) dataSet.extra.get(position)).hashCode() :
                                (dataSet.data.is(position) && !useItemViewDelegateManager()) ? super.getItemViewType(position) :
                                        mItemViewDelegateManager.getItemViewType(dataSet.data.get(position), position);
    }

    public MultiRecycleAdapter addItemViewDelegate(IRecycleItemView<T> itemViewDelegate) {
        mItemViewDelegateManager.addDelegate(itemViewDelegate);
        return this;
    }

    public MultiRecycleAdapter addItemViewDelegate(int viewType, IRecycleItemView<T> itemViewDelegate) {
        mItemViewDelegateManager.addDelegate(viewType, itemViewDelegate);
        return this;
    }

    public void clear() {
        dataSet.clear();
    }

    public void clearData() {
        dataSet.data.clear();
    }

    public void clearHeader() {
        dataSet.header.clear();
    }

    public void clearFooter() {
        dataSet.footer.clear();
    }

    public void addHeader(SectionItem headerItem) {
        dataSet.header.add(headerItem);
    }

    public void addFooter(SectionItem footerItem) {
        dataSet.footer.add(footerItem);
    }

    public T get(int position) {
        return dataSet.data.get(position);
    }

    public List<T> getData() {
        return dataSet.data.getAll();
    }

    public void add(T value) {
        dataSet.data.add(value);
        dataSet.notifyContent();
        notifyDataSetChanged();
    }

    /**
     * Changes data without any notification; the caller must refresh the list.
     */
    public void addNoRefesh(T value) {
        dataSet.data.add(value);
    }

    /**
     * Always refreshes fully. An empty total signals empty. Otherwise it signals content, then
     * either empty-more (when the data count is 0 or equals the header count) or no more (when
     * nothing new was passed). Example: 10 data rows plus an empty list gives notifyNoMore.
     */
    public void addAll(List<T> value) {
        if (value != null) {
            dataSet.data.addAll(value);
        }
        this.notifyDataSetChanged();
        if (dataSet.totalSize() == 0) {
            dataSet.notifyEmpty();
        } else {
            dataSet.notifyContent();
            int count = dataSet.data.size();
            int headerCount = dataSet.header.size();
            if (count == 0 || count == headerCount) {
                dataSet.notifyEmptyMore();
            } else {
                if (value == null || value.size() == 0) {
                    dataSet.notifyNoMore();
                }
            }
        }
    }

    public void insert(int i, T value) {
        dataSet.data.insert(i, value);
        notifyItemInserted(i);
    }

    public void insertAll(int position, List<? extends T> value) {
        dataSet.data.insertAll(position, value);
        notifyItemRangeInserted(position, value.size());
    }

    public void replaceItem(int position, T value) {
        dataSet.data.set(position, value);
        notifyItemChanged(position);
    }

    /**
     * Inserts after i, so the notified position is i + 1.
     */
    public void insertBack(int i, T value) {
        dataSet.data.insertBack(i, value);
        notifyItemInserted(i + 1);
    }

    public void insertAllBack(int position, List<? extends T> value) {
        dataSet.data.insertAllBack(position, value);
        notifyItemRangeInserted(position + 1, value.size());
    }

    public void insertAllBackNoRefresh(int position, List<? extends T> value) {
        dataSet.data.insertAllBack(position, value);
    }

    public void insertAllBackNoRefresh(int position, T value) {
        dataSet.data.insertBack(position, value);
    }

    public void swap(int i, int j) {
        dataSet.data.swap(i, j);
        notifyItemMoved(i, j);
    }

    /**
     * i is relative to the data section; adding positionImpl turns it into the adapter position
     * used for both the removal and the notification.
     */
    public void remove(int i) {
        int realPosition = dataSet.data.positionImpl() + i;
        dataSet.data.remove(realPosition);
        notifyItemRemoved(realPosition);
        if (dataSet.totalSize() == 0) {
            this.notifyDataSetChanged();
            dataSet.notifyEmpty();
        }
    }

    public void removeAndRefresh(int position) {
        int realPosition = dataSet.data.positionImpl() + position;
        dataSet.data.remove(realPosition);
        notifyItemRemoved(realPosition);
        // Rebinds the rows after the removed one so their positions update. Example: with 5 items,
        // removing index 4 leaves size 4 and skips this; removing index 1 rebinds 3 rows from
        // realPosition.
        if (position != dataSet.data.size())// 如果移除的是最后一个，忽略
            notifyItemRangeChanged(realPosition, dataSet.data.size() - position);
        if (dataSet.totalSize() == 0) {
            this.notifyDataSetChanged();
            dataSet.notifyEmpty();
        }
    }

    /**
     * Removes without any notification; the caller must refresh.
     */
    public void remove(int n, int position) {
        int realPosition = dataSet.data.positionImpl() + n;
        dataSet.data.removeAllBack(realPosition, position);
    }

    //替换数据，刷新全部
    public  void replaceData(int pos, T value) {
        dataSet.data.replace(pos,value);
        notifyDataSetChanged();
    }

    //替换数据，刷新某一项
    public  void replaceItemData(int pos,T value) {
        dataSet.data.replace(pos,value);
        notifyItemChanged(pos);
    }

    public void removeBack(int n, int position) {
        dataSet.data.removeAllBack(n, position);
        // Notifies a removed range that starts just after n and has position items.
        notifyItemRangeRemoved(n + 1, position);
    }

    public void removeAllData() {
        // The count is read before clearing, because the total is 0 afterwards.
        int count = dataSet.totalSize();
        dataSet.data.clear();
        dataSet.header.clear();
        dataSet.extra.clear();
        dataSet.footer.clear();
        notifyItemRangeRemoved(0, count);
        this.notifyDataSetChanged();
    }

    public void showLoading() {
        dataSet.notifyLoading();
    }

    public void showError() {
        // Every section is cleared before error is signalled, so the list shows no stale rows.
        dataSet.clear();
        notifyDataSetChanged();
        dataSet.notifyError();
    }

    public void loadMoreFailed() {
        dataSet.notifyLoadMoreFailed();
    }

    public void resumeLoadMore() {
        dataSet.notifyResumeLoadMore();
    }

    public void manualLoadMore() {
        dataSet.notifyManualLoadMore();
    }

    void resolveSwipeConflicts(boolean resolve) {
        dataSet.notifyResolveSwipeConflicts(resolve);
    }

    boolean canDrag(int position) {
        return dataSet.data.is(position);
    }

    /**
     * Keeps at most one extra view. If there is none, showing adds it. A different view replaces
     * the current one only when show is true. The same view with show false removes it. The
     * current view is read from createView(null).
     */
    public void show(View view, boolean show) {
        if (dataSet.extra.size() == 0) {
            if (show) {
                dataSet.extra.add(new SectionItemImpl(view));
                notifyItemInserted(dataSet.extra.position());
            }
        } else {
            View old = ((SectionItem) dataSet.extra.get(dataSet.extra.position())).createView(null);
            if (!old.equals(view)) {
                if (show) {
                    dataSet.extra.set(dataSet.extra.position(), new SectionItemImpl(view));
                    notifyItemChanged(dataSet.extra.position());
                }
            } else if (!show) {
                int position = dataSet.extra.position();
                dataSet.extra.remove(dataSet.extra.position());
                notifyItemRemoved(position);
            }
        }
    }

    public void registerObserver(Observer observer) {
        dataSet.addObserver(observer);
    }

    @Override
    public void onViewAttachedToWindow(VH holder) {
        super.onViewAttachedToWindow(holder);
        final int position = holder.getAdapterPosition();
        // Only while the list is idle, so fast scrolling past the end does not start loading.
        if (mRecyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {//只有在静止的时候才加载更多
            if (dataSet.extra.size() == 0) {
                if (position == dataSet.totalSize() - 1) {
                    loadMore();
                }
            } else {
                // With an extra view present, the trigger is the last row before it. Example: a
                // total of 21 with 1 extra loads more when position 19 attaches.
                if (position == dataSet.totalSize() - 1 - dataSet.extra.size()) {
                    loadMore();
                }
            }
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.mRecyclerView = recyclerView;
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            // Data rows take one span each. Every other row takes the span count returned by
            // gridManager.getSpanCount().
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return dataSet.data.is(position) ? 1 : gridManager.getSpanCount();
                }
            });
        }
    }

    private void loadMore() {
        // Posting to the main looper sends the load-more notification after the current attach
        // callback rather than inside it.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                dataSet.notifyAutoLoadMore();
            }
        });
    }

    /**
     * Gathers header, footer and extra items, then returns a holder for the first whose hashCode
     * equals viewType and whose createView gives a view. Null means the type belongs to a data
     * row.
     */
    private VH createHeaderFooterViewHolder(ViewGroup parent, int viewType) {
        VH viewHolder = null;
        List list = new ArrayList<>();
        list.addAll(dataSet.header.getAll());
        list.addAll(dataSet.footer.getAll());
        list.addAll(dataSet.extra.getAll());
        for (SectionItem headerFooter : (List<SectionItem>) list) {
            if (headerFooter.hashCode() == viewType) {
                View v = headerFooter.createView(parent);
                if (v != null) {
                    viewHolder = (VH) new RecycleViewHolder(v);
                    break;
                }
            }
        }
        return viewHolder;
    }
}
