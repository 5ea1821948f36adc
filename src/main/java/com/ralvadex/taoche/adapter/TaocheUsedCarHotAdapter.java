/*
 * Lists hot car series, each row showing the series name, price range and a rounded image. Data
 * comes from the constructor or from setSerials. The single-argument constructor leaves the list
 * null, so no rows show until setSerials is called. The framework callbacks delegate to
 * onCreateItemViewHolder and onBindItemViewHolder, and a row tap forwards the series name and id
 * to the listener set by setSerialClickListener.
 */
package com.ralvadex.taoche.adapter;

import carmodel.presenter.ImageLoader3;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.CommonUtils;
import com.ralvadex.taoche.R;
import com.ralvadex.taoche.bean.TaoCheScreenUsedCarBean;

import java.util.List;

public class TaocheUsedCarHotAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Read when a click happens, so it can be set after binding; with none set, taps do nothing.
     */
    private HotSerialClickListener serialClickListener;
    private List<TaoCheScreenUsedCarBean.TaoCheHotSerialCar> serials;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindItemViewHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored.
        return onCreateItemViewHolder(parent, viewType);
    }

    public TaocheUsedCarHotAdapter(Context context, List<TaoCheScreenUsedCarBean.TaoCheHotSerialCar> serials) {
        this.context = context;
        this.serials = serials;
    }

    public TaocheUsedCarHotAdapter(Context context) {
        this.context = context;
    }

    public void setSerials(List<TaoCheScreenUsedCarBean.TaoCheHotSerialCar> serials) {
        this.serials = serials;
        notifyDataSetChanged();
    }

    public ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.taoche_adapter_taoche_usedcar_hot_item, parent, false);
        return new ViewHolder(rootView);
    }

    public void onBindItemViewHolder(ViewHolder holder, int position) {
        // Captured as final so the click listener below reports this row's series; a rebind of the
        // recycled holder replaces the listener.
        final TaoCheScreenUsedCarBean.TaoCheHotSerialCar serial = serials.get(position);
        holder.nameView.setText(serial.serialName);
        holder.priceView.setText(serial.carPriceRange);
        // The 8dp corner radius is converted to pixels before the image is loaded.
        ImageLoader3.load(serial.imageUrl).setCornerRadius(CommonUtils.dpToPx(8.0F)).into(holder.imageView);

        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (serialClickListener != null) {
                    // serialId is turned into text by string concatenation, e.g. 123 becomes
                    // "123".
                    serialClickListener.onSerialClick(serial.serialName, serial.serialId + "");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return serials == null ? 0 : serials.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView nameView, priceView;
        ImageView imageView;
        View rootView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            nameView = itemView.findViewById(R.id.tv_content);
            priceView = itemView.findViewById(R.id.tv_price);
            imageView = itemView.findViewById(R.id.iv_car);
        }
    }

    public void setSerialClickListener(HotSerialClickListener listener) {
        this.serialClickListener = listener;
    }

    public interface HotSerialClickListener {
        void onSerialClick(String name, String serialId);
    }
}
