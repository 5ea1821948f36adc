/*
 * Shows a horizontal strip of used-car cards with name, price, a date and mileage, and opens a
 * car's detail screen on tap after sending a click event. Card spacing is set for each position at
 * bind time, and the first and last cards get different outer margins from the middle ones. Each
 * holder records its layout's original left margin when it is created, and each bind restores that
 * value first. This keeps the wider left margin given to position zero from staying on a holder
 * that is recycled to another position.
 */
package com.ralvadex.taoche.adapter;

import carmodel.presenter.ImageLoader3;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.CommonUtils;
import com.ralvadex.taoche.R;
import com.ralvadex.taoche.bean.TaoCheUsedCarListBean;
import com.ralvadex.taoche.utils.EventorUtils2;
import com.ralvadex.taoche.utils.NumberUtils;
import com.ralvadex.taoche.utils.TaoCheNavigator;
import com.ralvadex.taoche.utils.ValueUtils;

import java.util.List;

public class TaoCheHomeGuessLikeAdapter extends RecyclerView.Adapter<TaoCheHomeGuessLikeAdapter.ViewHolder> {
    /**
     * Stays null when the context-only constructor is used; getItemCount then reports zero rows.
     */
    private List<TaoCheUsedCarListBean> cars;
    private Context context;


    public TaoCheHomeGuessLikeAdapter(Context context, List<TaoCheUsedCarListBean> cars) {
        this.context = context;
        this.cars = cars;
    }

    /**
     * Leaves cars null, so the adapter reports no items.
     */
    public TaoCheHomeGuessLikeAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.taoche_adapter_taoche_guess_like_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LinearLayout.LayoutParams contentLayout2Params = (LinearLayout.LayoutParams) holder.contentLayout.getLayoutParams();
        // Reset before the position checks because only position zero overrides the left margin.
        contentLayout2Params.leftMargin = holder.defaultLeftMargin;
        // With three cards, position 0 gets a 20dp left and 12dp right margin, position 1 keeps
        // the default left and gets 12dp right, and position 2 keeps the default left and gets
        // 23dp right. With one card the first branch wins, so it gets 12dp right, not 23dp.
        if (position == 0) {
            contentLayout2Params.leftMargin = CommonUtils.dpToPx(20.0F);
            contentLayout2Params.rightMargin = CommonUtils.dpToPx(12.0F);
        } else if (position == cars.size() - 1) {
            contentLayout2Params.rightMargin = CommonUtils.dpToPx(23.0F);
        } else {
            contentLayout2Params.rightMargin = CommonUtils.dpToPx(12.0F);
        }
        // The modified params are set back on the view so it lays out with the new margins.
        holder.contentLayout.setLayoutParams(contentLayout2Params);
        final TaoCheUsedCarListBean car = cars.get(position);
        holder.nameView.setText(car.carFullName);
        // The unit suffix is appended to the display price as is, with no formatting.
        holder.priceView.setText(car.disPlayPrice + "万");
        // Joins the date field and the mileage, formatted by NumberUtils.formatToWan, with a slash
        // and then the unit text.
        holder.infoView.setText(car.buyCarDate_New + "/" + NumberUtils.formatToWan(car.drivingMileage) + "万公里");
        ImageLoader3.load(car.imageURL)
                .setCornerRadius(CommonUtils.dpToPx(8.0F))
                .into(holder.imageView);

        holder.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is sent before navigation, and the car id is turned into a string by
                // concatenating it with "".
                new EventorUtils2.Builder()
                        .setEventType(Eventor.Type.CLICK)
                        .setCarId("" + car.ucarID)
                        .setTitle("cainixihuan")
                        .setDataType("second")
                        .build()
                        .send();
                // Needs the adapter's context to be an Activity; any other Context type makes this
                // cast throw ClassCastException on tap.
                TaoCheNavigator.openTradeDetail((Activity) context, car.ucarID + "", ValueUtils.orEmpty(car.imageURL), ValueUtils.orEmpty(car.carFullName),ValueUtils.orEmpty(car.disPlayPrice));
            }
        });
    }

    @Override
    public int getItemCount() {
        return cars == null ? 0 : cars.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout contentLayout;
        TextView nameView;
        TextView priceView;
        TextView infoView;
        ImageView imageView;
        int defaultLeftMargin;

        public ViewHolder(View itemView) {
            super(itemView);
            contentLayout = (LinearLayout) itemView.findViewById(R.id.taoche_guess_like_content);
            nameView = (TextView) itemView.findViewById(R.id.taoche_guess_like_name);
            priceView = (TextView) itemView.findViewById(R.id.taoche_guess_like_price);
            infoView = (TextView) itemView.findViewById(R.id.taoche_guess_like_info);
            imageView = (ImageView) itemView.findViewById(R.id.taoche_guess_like_image);
            // Read from the freshly inflated layout before any bind changes it, which gives the
            // baseline that onBindViewHolder restores.
            defaultLeftMargin = ((LinearLayout.LayoutParams) contentLayout.getLayoutParams()).leftMargin;
        }
    }
}
