package com.ralvadex.search.multitypeview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.ViewGroup;

import java.util.List;

/**
 * Shows the items of one class in a {@link com.ralvadex.search.multitype.MultiTypeAdapter}: the
 * row layout (getLayoutId) and how an item is bound to its holder (bindData, or onBindData which
 * bindData hands on to).
 */
public abstract class MultiTypeItemBinder<T, VH extends BaseWrapperMultiTypeViewHolder> {

    private final Context context;

    public MultiTypeItemBinder(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public abstract int getLayoutId();

    @SuppressWarnings("unchecked")
    @NonNull
    public VH onCreateViewHolder(@NonNull ViewGroup parent) {
        return (VH) BaseWrapperMultiTypeViewHolder.create(context, parent, getLayoutId());
    }

    /** Binds the item; with a payload (a partial change), bindPayload is called instead. */
    public void onBindViewHolder(@NonNull VH holder, @NonNull T item, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            bindData(holder, item);
        } else {
            bindPayload(holder, item, payloads);
        }
    }

    protected void bindData(@NonNull VH holder, @NonNull T item) {
        onBindData(holder, item);
    }

    protected void onBindData(@NonNull VH holder, @NonNull T item) {
    }

    /** A partial change of a bound row; the default binds the row again. */
    protected void bindPayload(@NonNull VH holder, @NonNull T item, @NonNull List<Object> payloads) {
        bindData(holder, item);
    }
}
