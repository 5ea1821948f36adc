/*
 * Holds one internal list, copied from the constructor argument, that every data method edits
 * before calling notifyDataSetChanged. The optional header takes adapter position 0 with view type
 * TYPE_HEADER. Every other adapter position is shifted down by headerCount() to give the data
 * index used for view types, binding and click callbacks. onCreateViewHolder either wraps the
 * header view or inflates a row layout, from itemTypeSupport when one is set. It also attaches
 * click handlers that read the holder's position at tap time.
 */
package com.ralvadex.personalcenter.widgets.supperadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list of items, one layout or several (ItemTypeSupport), with an
 * optional header view above the rows. Subclasses bind a row in onBind or convert (either may be
 * overridden; onBind calls convert). The position handed to binders and listeners is the item's
 * index in getData(), the header not counted.
 */
public abstract class SuperAdapter<T> extends RecyclerView.Adapter<SuperViewHolder> implements HeaderAdapter {

    /**
     * Reserved for the header row; row view types must differ from it.
     */
    public static final int TYPE_HEADER = -0x100;

    private final Context context;
    private final LayoutInflater inflater;
    /** The rows (also under the names datas and mDatas that subclasses read). */
    protected final List<T> data;
    /**
     * The same object as data, not a copy, so an edit through any of the three names is visible
     * through all of them.
     */
    protected final List<T> datas;
    protected final List<T> mDatas;
    /**
     * Used only when itemTypeSupport is null; the ItemTypeSupport constructors take row layouts
     * from getLayoutId instead.
     */
    private int layoutResId;
    private ItemTypeSupport<T> itemTypeSupport;
    private View headerView;
    private ItemClickListener itemClickListener;
    private OnDraftItemLongClickListener itemLongClickListener;

    public SuperAdapter(Context context, int layoutResId) {
        this(context, null, layoutResId);
    }

    public SuperAdapter(Context context, List<T> items, int layoutResId) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // The caller's list is copied, so later edits on either side don't reach the other.
        this.data = items == null ? new ArrayList<>() : new ArrayList<>(items);
        this.datas = this.data;
        this.mDatas = this.data;
        this.layoutResId = layoutResId;
    }

    public SuperAdapter(Context context, List<T> items, ItemTypeSupport<T> itemTypeSupport) {
        this(context, items, 0);
        this.itemTypeSupport = itemTypeSupport;
    }

    public SuperAdapter(Context context, int layoutResId, ItemTypeSupport<T> itemTypeSupport) {
        this(context, null, layoutResId);
        this.itemTypeSupport = itemTypeSupport;
    }

    public Context getContext() {
        return context;
    }

    /** Binds one row; the default hands it to convert. */
    public void onBind(SuperViewHolder holder, int viewType, int position, T item) {
        convert(holder, viewType, position, item);
    }

    /** Binds one row (the name most adapters here override). */
    public void convert(SuperViewHolder holder, int viewType, int position, T item) {
    }

    // ---- data ----

    public List<T> getData() {
        return data;
    }

    public List<T> getList() {
        return data;
    }

    public T getItem(int position) {
        // An out-of-range index gives null instead of throwing, so binders can receive a null
        // item.
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    public int getCount() {
        return data.size();
    }

    public void setData(List<T> items) {
        replaceAll(items);
    }

    public void replaceAll(List<T> items) {
        // Copies first so replaceAll(getData()) still works; otherwise clearing data would empty
        // the very list being added.
        List<T> copy = items == null ? null : new ArrayList<>(items);
        data.clear();
        if (copy != null) {
            data.addAll(copy);
        }
        notifyDataSetChanged();
    }

    public void addData(List<T> items) {
        addAll(items);
    }

    public void addAll(List<T> items) {
        // A null or empty list adds nothing and skips the notify.
        if (items == null || items.isEmpty()) {
            return;
        }
        data.addAll(items);
        notifyDataSetChanged();
    }

    public void add(T item) {
        data.add(item);
        notifyDataSetChanged();
    }

    public void insert(int index, T item) {
        // ArrayList throws IndexOutOfBoundsException for a bad index here and in set, unlike
        // remove(int), which ignores it.
        data.add(index, item);
        notifyDataSetChanged();
    }

    public void set(int index, T item) {
        data.set(index, item);
        notifyDataSetChanged();
    }

    public void remove(int index) {
        if (index >= 0 && index < data.size()) {
            data.remove(index);
            notifyDataSetChanged();
        }
    }

    public void remove(T item) {
        // Removes the first equal element only, and notifies only if something was removed.
        if (data.remove(item)) {
            notifyDataSetChanged();
        }
    }

    public boolean contains(T item) {
        return data.contains(item);
    }

    /** Rebinds the row of a data index. */
    public void refreshItem(int index) {
        // Adds the header offset: data index 2 with a header rebinds adapter position 3.
        notifyItemChanged(index + headerCount());
    }

    public void refreshData() {
        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    // ---- header ----

    @Override
    public void addHeaderView(View header) {
        // Replaces any earlier header; the adapter holds at most one.
        headerView = header;
        notifyDataSetChanged();
    }

    @Override
    public void removeHeaderView() {
        if (headerView != null) {
            headerView = null;
            notifyDataSetChanged();
        }
    }

    @Override
    public boolean hasHeaderView() {
        return headerView != null;
    }

    @Override
    public View getHeaderView() {
        return headerView;
    }

    private int headerCount() {
        return headerView == null ? 0 : 1;
    }

    // ---- listeners ----

    public void setOnItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public ItemClickListener getOnItemClickListener() {
        return itemClickListener;
    }

    public void setOnItemLongClickListener(OnDraftItemLongClickListener listener) {
        this.itemLongClickListener = listener;
    }

    // ---- RecyclerView.Adapter ----

    @Override
    public int getItemCount() {
        return getCount() + headerCount();
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header only while one is set; otherwise it is data index 0.
        if (headerView != null && position == 0) {
            return TYPE_HEADER;
        }
        int index = position - headerCount();
        if (itemTypeSupport != null) {
            // Receives the data index and the item from getItem, so with a header, adapter
            // position 1 asks for index 0.
            return itemTypeSupport.getItemViewType(index, getItem(index));
        }
        return 0;
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            // A view can have only one parent, so the header is detached from the one it had, such
            // as an earlier holder, before it is wrapped again.
            ViewGroup oldParent = (ViewGroup) headerView.getParent();
            if (oldParent != null) {
                oldParent.removeView(headerView);
            }
            return new SuperViewHolder(headerView);
        }
        int layout = itemTypeSupport != null ? itemTypeSupport.getLayoutId(viewType) : layoutResId;
        View view = inflater.inflate(layout, parent, false);
        final SuperViewHolder holder = new SuperViewHolder(view);
        // viewType is fixed when the holder is created, but the position is read at tap time, so
        // moves after binding are reflected. A holder with no position (-1) gives a negative
        // index, and nothing is reported.
        view.setOnClickListener(v -> {
            int index = holder.getAdapterPosition() - headerCount();
            if (itemClickListener != null && index >= 0 && index < getItemCount() - headerCount()) {
                itemClickListener.onItemClick(v, viewType, index);
            }
        });
        view.setOnLongClickListener(v -> {
            int index = holder.getAdapterPosition() - headerCount();
            if (itemLongClickListener != null && index >= 0 && index < getItemCount() - headerCount()) {
                itemLongClickListener.onItemLongClick(v, viewType, index);
                // The long press is consumed only when a listener received it; otherwise it falls
                // through to normal handling.
                return true;
            }
            return false;
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        // Takes the type stored in the holder instead of recomputing it, and binds nothing for the
        // header.
        int viewType = holder.getItemViewType();
        if (viewType == TYPE_HEADER) {
            return;
        }
        int index = position - headerCount();
        onBind(holder, viewType, index, getItem(index));
    }
}
