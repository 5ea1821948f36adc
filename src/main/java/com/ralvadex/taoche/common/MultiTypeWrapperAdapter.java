/*
 * Item binder base that builds each view holder from a subclass layout id through
 * BaseWrapperMultiTypeViewHolder. It routes partial updates: a bind with no payloads falls through
 * to the normal full bind, while a bind with payloads hands each non-null payload to onBindPayload
 * instead.
 */
package com.ralvadex.taoche.common;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ralvadex.taoche.adapter.BaseWrapperMultiTypeViewHolder;
import com.ralvadex.taoche.widget.multitype.ItemViewBinder;

import java.util.List;

public abstract class MultiTypeWrapperAdapter<T, VH extends RecyclerView.ViewHolder> extends ItemViewBinder<T, VH> {
    private Context context;
    /**
     * Stays null when the constructor receives a null context.
     */
    public LayoutInflater inflater;

    public MultiTypeWrapperAdapter(Context context) {
        this.context = context;
        if (context != null) {
            inflater = LayoutInflater.from(context);
        }
    }

    @NonNull
    @Override
    protected VH createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The inflater argument is not used. The holder is built from the stored context and
        // getItemLayoutId, and the result is cast to VH without a type check.
        return (VH) BaseWrapperMultiTypeViewHolder.create(context, parent, getItemLayoutId());
    }

    public abstract int getItemLayoutId();

    public Context getContext() {
        return context;
    }


    @Override
    protected void bindViewHolderWithPayloads(@NonNull VH holder, @NonNull T item, @NonNull List<Object> payloads) {
        // An empty payload list means a full rebind, so the parent's path runs.
        if (payloads.size() == 0) {
            super.bindViewHolderWithPayloads(holder, item, payloads);
        } else {
            int size = payloads.size();
            // When payloads are present, the full bind is skipped entirely. Example: payloads [p,
            // null] call onBindPayload once, with p.
            for (int i = 0; i < payloads.size(); i++) {
                Object payload = payloads.get(i);
                if (payload != null){
                    onBindPayload(payload, item, holder);
                }
            }
        }
    }

    /**
     * The default does nothing, so a payload-only update leaves the row unchanged unless a
     * subclass overrides this.
     */
    public void onBindPayload(Object payload, @NonNull T item, @NonNull VH holder) {

    }
}
