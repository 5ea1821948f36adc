/*
 * Lists car brands with a logo, name and check box, and reports toggles through
 * OnBrandCheckListener. A tap on a row flips the bean's isSetelect flag, tells the listener and
 * updates the box. The adapter can also look up rows by initial letter, so a letter index can jump
 * to the first brand under that letter.
 */
package com.ralvadex.carmodel.adapter;

import carmodel.presenter.ImageLoader3;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.ConfigBean.CarOptionDetailBean;

import java.util.List;

public class FiltrateBrandAdapter extends RecyclerView.Adapter<FiltrateBrandAdapter.ViewHolder> {

    private LayoutInflater inflater;
    private List<CarOptionDetailBean> items;
    private OnBrandCheckListener listener;

    private Context context;

    public FiltrateBrandAdapter(Context context, List<CarOptionDetailBean> items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.context = context;
    }

    /**
     * Replaces the list and redraws every row.
     */
    public void setItems(List<CarOptionDetailBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = inflater.inflate(R.layout.carmodel_selet_item_name, parent, false);
        final ViewHolder holder = new ViewHolder(view);

        holder.nameText = (TextView) view.findViewById(R.id.tvName);
        holder.itemLayout = (LinearLayout) view.findViewById(R.id.car_item_allitem);
        holder.checkBox = (CheckBox) view.findViewById(R.id.cb_brand);
        holder.logoImage = (ImageView) view.findViewById(R.id.carbrandimage);

        return holder;
    }

    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final CarOptionDetailBean bean = items.get(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // The flag lives on the bean in the shared list, so the new state survives
                    // rebinding. Nothing changes when no listener is set.
                    bean.isSetelect = !bean.isSetelect;
                    // Parent and child indexes are always 0 here; only the position and the new
                    // state vary.
                    listener.onBrandChecked(0,0,position, bean.isSetelect);
                    holder.checkBox.setChecked(bean.isSetelect);
                }
            }
        });
        // The box is not clickable, so the tap reaches the row's click listener, which keeps the
        // box and the bean in step.
        holder.checkBox.setClickable(false);
        holder.checkBox.setChecked(bean.isSetelect);
        ImageLoader3.load(bean.logoUrl).into(holder.logoImage);
        holder.nameText.setText(bean.tip);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }


    public void setOnBrandCheckListener(OnBrandCheckListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the first character of the item's initial as its char code; for example, initial "B"
     * gives 66.
     */
    public int getInitialChar(int position) {
        return items.get(position).initial.charAt(0);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        ImageView logoImage;
        CheckBox checkBox;
        LinearLayout itemLayout;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public interface OnBrandCheckListener {
        void onBrandChecked(int parentPosition, int childPosition, int position, boolean isChecked);
    }

    /**
     * A case-insensitive linear scan that returns the first match or -1. With initials "A", "A",
     * "B" and idx "b" it yields 2. idx must not be null.
     */
    public int findPositionByInitial(String idx){
        for(int i = 0; i < getItemCount(); i++){
            if(idx.equalsIgnoreCase(items.get(i).initial)){
                return i;
            }
        }
        return -1;
    }
}
