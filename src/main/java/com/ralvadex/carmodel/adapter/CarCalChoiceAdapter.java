/*
 * Backs a RecyclerView of plain text choices: each row shows one string from the list passed to
 * the constructor, and a tap reports that row's index to the ItemClickListener. The list is held
 * by reference, so getItems returns the same list the rows are drawn from.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvadex.carmodel.R;

import java.util.List;

public class CarCalChoiceAdapter extends RecyclerView.Adapter {

    private final LayoutInflater inflater;
    List<String> items;
    private Context context;
    private ItemClickListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ChoiceViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public CarCalChoiceAdapter(Context context, List<String> items) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    public List<String> getItems() {
        return items;
    }


    public ChoiceViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.carmodel_cal_choice_item, parent,
                false);
        return new ChoiceViewHolder(view);
    }

    /**
     * The click handler captures the position at bind time, so the index it reports is the one
     * this holder was last bound to. setItemClickListener must be called before any row is tapped,
     * because the handler calls the listener without checking it.
     */
    public void bindItem(ChoiceViewHolder holder, final int position) {
        holder.nameText.setText(items.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return items == null ? 0 : items.size();
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    class ChoiceViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;

        ChoiceViewHolder(final View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.carmodel_tv_choice_name);

        }
    }


    public interface ItemClickListener {
        void onItemClick(int index);
    }
}
