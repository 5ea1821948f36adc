/*
 * Lists the dealers of the instalment-loan form from a list the adapter holds by reference. Each
 * row shows the dealer's name, its address and a check box set from isSelect. Taps are passed to
 * the listener, which decides what changes.
 */
package com.ralvadex.clues.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ralvadex.clues.R;
import com.ralvadex.clues.bean.YichehuiDealerBean;

import java.util.List;

/**
 * Dealer rows of the instalment-loan form: name, address and a tick for the chosen dealers; a tap
 * on the tick asks the listener to toggle the dealer.
 */
public class YichehuiDealerAdapter extends RecyclerView.Adapter<YichehuiDealerAdapter.DealerHolder> {
    private final Context context;
    private List<YichehuiDealerBean> data;
    private OnDealerClickListener listener;

    public YichehuiDealerAdapter(Context context, List<YichehuiDealerBean> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * Only swaps the reference; the rows change only after the caller sends a notify call.
     */
    public void setData(List<YichehuiDealerBean> data) {
        this.data = data;
    }

    public void setListener(OnDealerClickListener listener) {
        this.listener = listener;
    }

    @Override
    public DealerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DealerHolder(LayoutInflater.from(context).inflate(R.layout.clues_adapter_yichehui_dealer, parent, false));
    }

    @Override
    public void onBindViewHolder(DealerHolder holder, int position) {
        final YichehuiDealerBean dealer = data.get(position);
        // A null name or address is shown as empty text.
        holder.name.setText(dealer.name == null ? "" : dealer.name);
        holder.address.setText(dealer.address == null ? "" : dealer.address);
        holder.select.setChecked(dealer.isSelect);
        // Tapping the box itself asks to toggle this dealer. The box flips its own check when
        // tapped, while isSelect changes only if the listener changes it, and the box matches the
        // bean again on the next bind.
        holder.select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so a listener set after binding still gets the
                // taps, and with none set a tap does nothing.
                if (listener != null) {
                    listener.toggleSelect(dealer);
                }
            }
        });
        // A tap anywhere else on the row is a plain item click, separate from the toggle.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(dealer);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as no rows.
        return data == null ? 0 : data.size();
    }

    /**
     * Finds the row's views once, so binds reuse them.
     */
    static class DealerHolder extends RecyclerView.ViewHolder {
        final CheckBox select;
        final TextView name;
        final TextView address;

        DealerHolder(View itemView) {
            super(itemView);
            select = (CheckBox) itemView.findViewById(R.id.clues_item_cb);
            name = (TextView) itemView.findViewById(R.id.clues_item_name);
            address = (TextView) itemView.findViewById(R.id.clues_item_address);
        }
    }

    public interface OnDealerClickListener {
        void onItemClick(YichehuiDealerBean dealer);

        void toggleSelect(YichehuiDealerBean dealer);
    }
}
