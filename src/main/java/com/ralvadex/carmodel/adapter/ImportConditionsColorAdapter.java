/*
 * Lists color choices as text buttons and uses each button's enabled state to mark the current
 * selection. The button for the selected color is disabled. The "全部颜色" entry is also disabled
 * while no specific color is selected. Taps pass the color string to an OnColorClickListener.
 * setColors replaces both the list and the selection without refreshing the adapter.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvadex.carmodel.R;

import java.util.List;

public class ImportConditionsColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<String> colors;
    private String selectedColor;

    public ImportConditionsColorAdapter(Context context, List<String> colors, String selectednColor){
        this.context = context;
        this.colors = colors;
        this.selectedColor = selectednColor;
    }

    /**
     * The list and the selected color must change together, because every button's enabled state
     * depends on both. The caller must notify the adapter afterwards.
     */
    public void setColors(List<String> colors,String selectednColor) {
        this.colors = colors;
        this.selectedColor = selectednColor;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ColorViewHolder(LayoutInflater.from(context).inflate(R.layout.carmodel_import_item_condition_color, null));
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder viewHolder, int position) {
        ColorViewHolder holder = (ColorViewHolder) viewHolder;
        final String color = colors.get(position);
        if(color != null){

            // the "all colors" entry is disabled while nothing specific is selected
            if((!TextUtils.isEmpty(selectedColor) && !selectedColor.equals("全部颜色")) || (!TextUtils.isEmpty(color) && !color.equals("全部颜色"))){
                // Traced cases: with selection "red", "red" is disabled and "blue" and "全部颜色" are
                // enabled; with no selection or with "全部颜色" selected, "blue" is enabled and "全部颜色"
                // falls to the else branch and is disabled.
                if(selectedColor != null && selectedColor.equals(color)){
                    holder.colorView.setEnabled(false);
                }else {
                    holder.colorView.setEnabled(true);
                }
            }else {
                holder.colorView.setEnabled(false);
            }

            // Text and listener are set on every bind, so a recycled button shows and reports its
            // new color.
            holder.colorView.setText(color);
            holder.colorView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null){
                        listener.onColorClick(color);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero buttons.
        return colors == null ? 0 : colors.size();
    }

    class ColorViewHolder extends RecyclerView.ViewHolder {
        private TextView colorView;

        public ColorViewHolder(View itemView) {
            super(itemView);

            colorView = (TextView) itemView.findViewById(R.id.carmodel_textview_car);

        }
    }

    public OnColorClickListener getListener() {
        return listener;
    }

    public void setListener(OnColorClickListener listener) {
        this.listener = listener;
    }

    /**
     * While null, taps are ignored.
     */
    private OnColorClickListener listener;

    public interface OnColorClickListener{
        void onColorClick(String color);
    }
}
