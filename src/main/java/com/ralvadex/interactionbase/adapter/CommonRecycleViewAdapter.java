/*
 * Adapter over a single list of T. Subclasses pick a layout per view type and bind each item in
 * convert, while the base class creates CommonRecyclerViewHolder rows, sends partial refreshes to
 * bindPayload and forwards clicks and long presses to an OnItemClickListener. dataList is never
 * null, because the constructor and setDataList both swap null for an empty list.
 */
package com.ralvadex.interactionbase.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 单一数据列表的适配器:子类给出每种类型的布局与绑定
 */
public abstract class CommonRecycleViewAdapter<T> extends RecyclerView.Adapter {

    protected Context context;
    /**
     * Held as given, not copied, so the caller's later changes show after a notify call.
     */
    protected List<T> dataList;
    protected LayoutInflater inflater;
    private OnItemClickListener onItemClickListener;

    public CommonRecycleViewAdapter(Context context, List<T> dataList) {
        this.context = context;
        this.dataList = dataList != null ? dataList : new ArrayList<T>();
        this.inflater = LayoutInflater.from(context);
    }

    public abstract int getItemLayoutId(int viewType);

    public abstract void convert(CommonRecyclerViewHolder holder, int position, T item);

    /** 局部刷新;默认整项重绑 */
    public void bindPayload(CommonRecyclerViewHolder holder, int position, List<Object> payloads) {
        // Unless overridden, a payload refresh only re-runs convert and does not set click
        // handlers again.
        convert(holder, position, getItem(position));
    }

    public T getItem(int position) {
        return dataList.get(position);
    }

    public List<T> getDataList() {
        return dataList;
    }

    public List<T> getData() {
        return dataList;
    }

    public void setDataList(List<T> dataList) {
        // Replaces the list and redraws every row.
        this.dataList = dataList != null ? dataList : new ArrayList<T>();
        notifyDataSetChanged();
    }

    public void setData(List<T> dataList) {
        setDataList(dataList);
    }

    /** 第 position 项的类型;默认只有一种 */
    public int getDataViewType(int position) {
        // Every row gets type 0 unless a subclass overrides this.
        return 0;
    }

    /** 创建 viewType 的列表项 */
    public CommonRecyclerViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new CommonRecyclerViewHolder(inflater.inflate(getItemLayoutId(viewType), parent, false));
    }

    /** viewType 的列表项是否响应点击 */
    protected boolean isItemClickable(int viewType) {
        // Returning false leaves rows of that type without click or long-press handlers.
        return true;
    }

    @Override
    public int getItemViewType(int position) {
        return getDataViewType(position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        final CommonRecyclerViewHolder holder = (CommonRecyclerViewHolder) viewHolder;
        convert(holder, position, getItem(position));
        // Handlers are attached when a row is bound, so a listener set after binding only reaches
        // rows bound later.
        if (onItemClickListener != null && isItemClickable(holder.getItemViewType())) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time so that it follows moves since binding; it
                    // can be RecyclerView.NO_POSITION (-1) while the row is being removed.
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                    }
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // False when no listener is set, so the long press is not consumed.
                    return onItemClickListener != null
                            && onItemClickListener.onItemLongClick(v, holder.getAdapterPosition());
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        // Without payloads a full bind runs and click handlers are set; with payloads only
        // bindPayload runs.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            bindPayload((CommonRecyclerViewHolder) holder, position, payloads);
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
