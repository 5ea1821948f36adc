/*
 * Lists option items as text rows, marks selected ones with a drawable at the row's end, and
 * reports a tapped row's item to an optional listener. The list is held by reference. setItems
 * only swaps it, and rows change once the caller notifies the adapter.
 */
package com.ralvadex.carmodel.params.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.params.bean.OptionItem;

import java.util.List;

public class CatoryAdapter extends RecyclerView.Adapter<CatoryAdapter.CatoryViewHolder> {
    private List<OptionItem> items;
    private Context context;
    public interface OnCatoryClickListener{
        void onCatoryClick(OptionItem optionItem);
    }
    private OnCatoryClickListener clickListener;

    public CatoryAdapter(Context context,List<OptionItem> items) {
        this.context = context;
        this.items = items;
    }

    public void setItems(List<OptionItem> items) {
        this.items = items;
    }

    @Override
    public CatoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.carmodel_item_catory,parent,false);
        return new CatoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CatoryViewHolder holder, int position) {
        // Null entries are still counted by getItemCount but get no text or listener here.
        OptionItem item = items.get(position);
        if(item != null){
            String text = item.getText();
            holder.textView.setText(text);
            // The listener is read when the tap happens, so one set after binding still receives
            // it; the lambda captures this position's item.
            holder.textView.setOnClickListener((view)->{
                if(clickListener != null){
                    clickListener.onCatoryClick(item);
                }
            });
            // Both branches set the end drawable because holders are recycled; without the
            // clearing branch a check mark from an earlier row would remain. Relative placement
            // puts it on the right in LTR layouts and on the left in RTL.
            if(item.isSelected()){
                holder.textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,context.getResources().getDrawable(R.drawable.carmodel_xuanche_ico_xuanzhong),null);
            }else{
                holder.textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,null,null);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0:items.size();
    }

    class CatoryViewHolder extends RecyclerView.ViewHolder{
        private TextView textView;
        CatoryViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.carmodel_tv_catory_text);
        }
    }

    public OnCatoryClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(OnCatoryClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
