/*
 * Binds a list of address rows of type T into RecyclerView rows, taking each label from nameOf and
 * marking the row at selectedPosition as selected. A click is only passed on to the listener; the
 * mark moves only when onItemSelected is called and the rows are bound again.
 */
package com.ralvadex.libcommon.address.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvadex.component.R;

import java.util.List;

/**
 * The rows of one level of the address picker: each name, the chosen one marked; a tap goes to the
 * listener, which then calls onItemSelected.
 */
public abstract class AddressLevelAdapter<T> extends RecyclerView.Adapter<AddressLevelAdapter.Holder> {

    private final LayoutInflater inflater;
    private final List<T> items;
    /**
     * -1 marks no row, since no position equals it.
     */
    private int selectedPosition = -1;
    private AddressItemListener listener;

    AddressLevelAdapter(Context context, List<T> items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    abstract String nameOf(T item);

    public void setOnItemSelectedListener(AddressItemListener listener) {
        this.listener = listener;
    }

    /** Marks the row at position as chosen (-1: none). */
    public void onItemSelected(int position) {
        // Only the field changes; rows show the new mark once they are rebound, for example after
        // notifyDataSetChanged.
        this.selectedPosition = position;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(inflater.inflate(R.layout.component_address_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        holder.name.setText(nameOf(items.get(position)));
        holder.name.setSelected(position == selectedPosition);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read at click time, not captured at bind, so it stays
                    // correct after rows move; it may be RecyclerView.NO_POSITION (-1) while a
                    // layout is pending.
                    listener.onItemSelected(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows as zero rows.
        return items == null ? 0 : items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;

        Holder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.tv_address_name);
        }
    }
}
