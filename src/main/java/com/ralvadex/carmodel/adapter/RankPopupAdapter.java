/*
 * Lists the options of a RankListPopupBean as check boxes, one row per entry of its list. bindItem
 * checks only the row whose position equals the bean's getSelect value. It wires the row container
 * to report the entry and its position to an OnPopupItemClickListener, if one is set. setPopupBean
 * swaps the bean without a redraw, and a null bean or list gives no rows.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.RankListPopupBean;
import com.ralvadex.carmodel.view.activity.RankListActivity;

public class RankPopupAdapter extends RecyclerView.Adapter {
    private OnPopupItemClickListener clickListener;
    private Context context;
    private RankListPopupBean popupBean;

    public interface OnPopupItemClickListener {
        void onPopupItemClick(RankListPopupBean.PopupBean item, int position);
    }

    public class CarModelRankViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkBox;
        LinearLayout popupItem;

        public CarModelRankViewHolder(View itemView) {
            super(itemView);
            this.popupItem = (LinearLayout) itemView.findViewById(R.id.carmodel_rank_popop_item);
            this.checkBox = (CheckBox) itemView.findViewById(R.id.carmodel_rank_list_popup_text);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindItem((CarModelRankViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return inflateViewHolder(viewGroup, viewType);
    }

    public RankPopupAdapter(RankListActivity context, RankListPopupBean popupBean) {
        this.context = context;
        this.popupBean = popupBean;
    }

    public CarModelRankViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return new CarModelRankViewHolder(LayoutInflater.from(this.context).inflate(R.layout.carmodel_item_popup_screen, parent, false));
    }

    public void bindItem(CarModelRankViewHolder holder, final int position) {
        // The box is unchecked first because the holder may come from the previously selected row.
        // The last line then checks it only for the selected position.
        holder.checkBox.setChecked(false);
        // getItemCount returns zero for a null bean or list, so this lookup only runs when data is
        // present.
        final RankListPopupBean.PopupBean item = (RankListPopupBean.PopupBean) this.popupBean.getList().get(position);
        holder.popupItem.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Taps on rows before setItemClickListener is called are ignored.
                if (RankPopupAdapter.this.clickListener != null) {
                    // Reports the position captured when the row was bound.
                    RankPopupAdapter.this.clickListener.onPopupItemClick(item, position);
                }
            }
        });
        holder.checkBox.setText(item.getValue());
        // For example, with getSelect() returning 2, only the third row is checked.
        holder.checkBox.setChecked(position == this.popupBean.getSelect());
    }

    @Override
    public int getItemCount() {
        if (this.popupBean == null || this.popupBean.getList() == null) {
            return 0;
        }
        return this.popupBean.getList().size();
    }

    public void setPopupBean(RankListPopupBean bean) {
        this.popupBean = bean;
    }

    public void setItemClickListener(OnPopupItemClickListener listener) {
        this.clickListener = listener;
    }
}
