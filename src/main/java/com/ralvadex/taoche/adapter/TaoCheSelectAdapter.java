/*
 * Shows a list of text labels and passes the position of the tapped label to one optional
 * listener. The list is held by reference and swapped by setItems, which rebinds every row; a null
 * list counts as empty.
 */
package com.ralvadex.taoche.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.taoche.R;
import com.ralvadex.taoche.bean.TaoCheSelectBean;

import java.util.List;

public class TaoCheSelectAdapter extends RecyclerView.Adapter<TaoCheSelectAdapter.LabelViewHolder> {

    private Context context;

    /**
     * Held by reference, so changes made by the caller only show after a notify call.
     */
    private List<TaoCheSelectBean> items;
    private LabelSelectListener listener;

    public interface LabelSelectListener {
        /**
         * 选中标签
         */
        void onLabelSelect(int pos);
    }

    public TaoCheSelectAdapter(Context context, List<TaoCheSelectBean> items) {
        this.context = context;
        this.items = items;
    }

    public void setItems(List<TaoCheSelectBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public LabelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context and attachToRoot false; RecyclerView attaches the
        // row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.taoche_taoche_lable_item, parent, false);
        return new LabelViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LabelViewHolder holder, final int position) {

        TaoCheSelectBean item = items.get(position);
        //设置标签名字
        holder.labelView.setText(item.getName());
        //标签点击相应
        holder.labelContainer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so one set after binding still gets taps. The
                // position is the value captured at bind time.
                if (listener != null) {
                    listener.onLabelSelect(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return items != null ? items.size() : 0;
    }

    /*设置标签点击监听监听*/
    public void setOnLabelSelectListener(LabelSelectListener listener) {
        this.listener = listener;
    }


    /**
     * Holds the label text and its container; only the container gets the click listener, not the
     * whole item view.
     */
    class LabelViewHolder extends RecyclerView.ViewHolder {

        public TextView labelView;

        public LinearLayout labelContainer;

        public LabelViewHolder(View itemView) {
            super(itemView);
            labelView = (TextView) itemView.findViewById(R.id.tv_label);
            labelContainer = (LinearLayout) itemView.findViewById(R.id.taoche_ll_label);
        }
    }
}
