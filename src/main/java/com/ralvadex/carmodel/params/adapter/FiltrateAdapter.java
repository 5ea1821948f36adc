/*
 * Shows one key's filter conditions as toggle buttons, each labelled from its second key plus a
 * count of the comma-separated values in its tag. At bind time every item is stamped with the
 * current key, and its button is marked selected when any entry in the selected list matches it. A
 * tap flips the button and passes the item to the listener. updateData replaces key, items and
 * selection together; rows change only once the adapter is notified.
 */
package com.ralvadex.carmodel.params.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.params.bean.ParamRow;

import java.util.List;

public class FiltrateAdapter extends RecyclerView.Adapter<FiltrateAdapter.FiltrateViewHolder> {
    /**
     * Written onto each bound item as its third key.
     */
    private String key;
    private List<ParamRow.FiltrateCondition> items;
    private List<ParamRow.FiltrateCondition> selectedItems;
    private Context context;
    private OnFiltrateClickListener clickListener;
    public interface OnFiltrateClickListener{
        void onItemClick(ParamRow.FiltrateCondition item);
    }

    public FiltrateAdapter(Context context, String key, List<ParamRow.FiltrateCondition> items, List<ParamRow.FiltrateCondition> selectedItems) {
        this.context = context;
        this.key = key;
        this.items = items;
        this.selectedItems = selectedItems;
    }

    public void updateData(String key, List<ParamRow.FiltrateCondition> items, List<ParamRow.FiltrateCondition> selectedItems){
        this.key = key;
        this.items = items;
        this.selectedItems = selectedItems;
    }

    @Override
    public FiltrateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.carmodel_item_filter,parent,false);
        return new FiltrateViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(FiltrateViewHolder holder, int position) {
        ParamRow.FiltrateCondition item = items.get(position);
        if(item != null){
            // Worked label: second key "Auto" with tag "a,b,c" gives "Auto(3款)". An empty second
            // key with that tag gives the fixed prompt ending "(3款)". An empty or null tag leaves
            // the second key as the label.
            String filterText = item.getSecondKey();
            String tag = item.getTag();
            if(!TextUtils.isEmpty(tag)){
                if(TextUtils.isEmpty(filterText)){
                    filterText = "只看有此配置项的车款("+tag.split(",").length + "款)";
                }else{
                    filterText = filterText +"("+tag.split(",").length + "款)";
                }
            }
            holder.button.setText(filterText);
            // The toggle happens only when a listener is set, so with none a tap changes nothing.
            // Flipping the button does not edit selectedItems; the next bind recomputes state from
            // that list.
            holder.button.setOnClickListener((view)->{
                if(clickListener != null){
                    holder.button.setSelected(!holder.button.isSelected());
                    clickListener.onItemClick(item);
                }
            });
            // Stamped before the lookup below, so the item carries the current key when it is
            // compared.
            item.setThirdKey(key);
            boolean result =  containsItem(item,selectedItems);
            // Set on every bind, replacing whatever state a tap left on this recycled button.
            holder.button.setSelected(result);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0:items.size();
    }

    /**
     * Scans in order and returns true on the first match. Null entries are skipped, and a null
     * list gives false.
     */
    private boolean containsItem(ParamRow.FiltrateCondition item,List<ParamRow.FiltrateCondition> mSelectedItems){
        if(mSelectedItems != null){
            for(ParamRow.FiltrateCondition condition:mSelectedItems){
                if(condition != null){
                    if(condition.matches(item)){
                        return true;
                    }
                }
            }
        }
        return false;
    }
    class FiltrateViewHolder extends RecyclerView.ViewHolder{
        private Button button;
        FiltrateViewHolder(View itemView) {
            super(itemView);
            this.button = itemView.findViewById(R.id.carmodel_tv_filter);
        }
    }

    public OnFiltrateClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(OnFiltrateClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
