/*
 * Base binder for the RecyclerView rows of this module: subclasses give a layout id, rows are
 * inflated into a BaseWrapperMultiTypeViewHolder, and full binds go through convert while partial
 * updates go through onBindPayload.
 */
package com.ralvadex.taoche.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ralvadex.taoche.widget.multitype.ItemViewBinder;

import java.util.List;

/**
 * 通用 Adapter，可变化使用
 */
public abstract class BaseWrapperMultiTypeAdapter<T, VH extends RecyclerView.ViewHolder> extends ItemViewBinder<T, VH> {
    private Context context;
    /**
     * Stays null when the constructor gets a null context; createViewHolder does not use it.
     */
    public LayoutInflater inflater;

    public BaseWrapperMultiTypeAdapter(Context context) {
        this.context = context;
        if (context != null) {
            this.inflater = LayoutInflater.from(context);
        }
    }

    abstract public int getLayoutId();

    @NonNull
    @Override
    protected VH createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflates with the stored context rather than the inflater passed in, and the cast is
        // unchecked, so VH must be BaseWrapperMultiTypeViewHolder or one of its supertypes.
        return (VH) (BaseWrapperMultiTypeViewHolder.create(context, parent, getLayoutId()));
    }

    public Context getContext() {
        return this.context;
    }

    @Override
    protected void bindViewHolder(@NonNull VH holder, @NonNull T item) {
        convert(holder, item);
    }

    /**
     * Binds one row; the rows of this module override either this or bindViewHolder.
     */
    protected void convert(@NonNull VH holder, @NonNull T item) {
    }

    @Override
    protected void bindViewHolderWithPayloads(@NonNull VH holder, @NonNull T item, @NonNull List<Object> payloads) {
        // With no payloads the base class handles the update.
        if (payloads == null || payloads.size() == 0) {
            super.bindViewHolderWithPayloads(holder, item, payloads);
        } else {
            if (payloads != null && payloads.size() > 0) {
                for (int i = 0; i < payloads.size(); i++) {
                    Object o = payloads.get(i);
                    // Each non-null payload is handed to onBindPayload in list order; null entries
                    // are skipped.
                    if (o != null) {
                        onBindPayload(o, item, holder);
                    }
                }
            }
        }
    }

    /**
     * Does nothing by default, so a subclass that does not override it ignores partial updates.
     */
    public void onBindPayload(Object payload, @NonNull T item, @NonNull VH holder) {

    }
}
