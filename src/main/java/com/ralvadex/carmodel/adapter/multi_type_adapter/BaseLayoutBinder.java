package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ralvadex.carmodel.widget.multitype.ItemViewBinder;

import java.util.List;

/**
 * Base for binders that only supply a layout id. The holder comes from
 * BaseWrapperMultiTypeViewHolder using getLayoutRes().
 */
public abstract class BaseLayoutBinder<T, VH extends RecyclerView.ViewHolder>
        extends ItemViewBinder<T, VH> {

    private Context context;
    public LayoutInflater inflater;

    public BaseLayoutBinder(Context context) {
        this.context = context;
        // inflater stays null when context is null.
        if(context != null) {
            inflater = LayoutInflater.from(context);
        }
    }

    @Override
    @NonNull
    protected VH onCreateViewHolder(@NonNull LayoutInflater inflater,
                          @NonNull ViewGroup parent) {
        // The inflater argument is unused. The cast assumes VH is BaseWrapperMultiTypeViewHolder
        // or one of its supertypes.
        return (VH) BaseWrapperMultiTypeViewHolder.create(context, parent, getLayoutRes());
    }

    public abstract int getLayoutRes();

    public Context getContext() {
        return context;
    }

    @Override
    protected void onBindViewHolder(@NonNull VH holder, @NonNull T item, @NonNull List<Object> payloads) {
        // Every bind goes to bindWithPayloads (and its other names); binders that fill the row
        // there take an empty list as a full bind. By default an empty list leads to the full bind
        // and each payload to bindPayload.
        bindWithPayloads(holder, item, payloads == null ? new java.util.ArrayList<Object>() : payloads);

    }

    /**
     * A partial bind with the payloads, under the names bindWithPayloads, bindDataWithPayloads,
     * bindItemWithPayloads or bindViewHolderWithPayloads; by default each non-null payload goes
     * to bindPayload.
     */
    protected void bindWithPayloads(@NonNull VH holder, @NonNull T item, @NonNull List<Object> payloads) {
        bindDataWithPayloads(holder, item, payloads);
    }

    protected void bindDataWithPayloads(@NonNull VH holder, @NonNull T item, @NonNull List<Object> payloads) {
        bindItemWithPayloads(holder, item, payloads);
    }

    protected void bindItemWithPayloads(@NonNull VH holder, @NonNull T item, List<Object> payloads) {
        bindViewHolderWithPayloads(holder, item, payloads);
    }

    protected void bindViewHolderWithPayloads(@NonNull VH holder, @NonNull T item, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, item);
            return;
        }
        for (int i = 0; i < payloads.size(); i++) {
            Object payload = payloads.get(i);
            if(payload != null) {
                bindPayload(payload, item, holder);
            }
        }
    }

    /**
     * Partial-update hook. The default does nothing, so payload updates change nothing unless a
     * subclass overrides this.
     */
    public void bindPayload(Object payload, @NonNull T item, @NonNull VH holder) {
        convertPayload(payload, item, holder);
    }

    public void convertPayload(Object payload, @NonNull T item, @NonNull VH holder) {
        onEvent(payload, item, holder);
    }

    /** The payload as an event sent to the rows (e.g. stop the voice playing). */
    public void onEvent(Object event, @NonNull T item, @NonNull VH holder) {
    }

    /**
     * A full bind. Subclasses fill the row under one of the names bindData, convert, bindItem,
     * bind, onBindItem or bindViewHolder; each hands on to the next, so the one a subclass overrides runs.
     */
    @Override
    protected void onBindViewHolder(@NonNull VH holder, @NonNull T item) {
        bindData(holder, item);
    }

    protected void bindData(@NonNull VH holder, @NonNull T item) {
        convert(holder, item);
    }

    protected void convert(@NonNull VH holder, @NonNull T item) {
        bindItem(holder, item);
    }

    protected void bindItem(@NonNull VH holder, @NonNull T item) {
        bind(holder, item);
    }

    protected void bind(@NonNull VH holder, @NonNull T item) {
        onBindItem(holder, item);
    }

    protected void onBindItem(@NonNull VH holder, @NonNull T item) {
        bindViewHolder(holder, item);
    }

    protected void bindViewHolder(@NonNull VH holder, @NonNull T item) {
    }
}
