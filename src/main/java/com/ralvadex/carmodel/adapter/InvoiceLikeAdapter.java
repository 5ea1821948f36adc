/*
 * Shows up to six suggested car series from InvoiceLikeCarBean.DataBean items. Each row has a
 * name, an image and a starting price with a coloured prefix. Tapping a row sends a tracking event
 * and opens InvoicePriceListActivity for that series and the configured city.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.InvoiceLikeCarBean;
import com.ralvadex.carmodel.utils.CarModelConfig;
import carmodel.presenter.EventTracker;
import carmodel.presenter.StringUtils;
import com.ralvadex.carmodel.view.activity.InvoicePriceListActivity;
import com.ralvadex.libcommon.tools.ResourceUtils;
import carmodel.presenter.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 猜你喜欢
 */
public class InvoiceLikeAdapter extends RecyclerView.Adapter {
    /**
     * Starts as an empty list, and setCars never stores null. The list is therefore never null,
     * which is why getItemCount needs no null check.
     */
    private List<InvoiceLikeCarBean.DataBean> cars = new ArrayList<>();
    Context context;


    public InvoiceLikeAdapter(Context context) {
        this.context = context;
    }

    public void setCars(List<InvoiceLikeCarBean.DataBean> cars) {
        // A null argument leaves the previous list in place.
        if (cars != null) {
            this.cars = cars;
        }
    }

    public List<InvoiceLikeCarBean.DataBean> getCars() {
        return cars;
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int position) {
        // Inflated without a parent, so layout_* attributes on the XML root are not applied.
        View view = View.inflate(context, R.layout.carmodel_invoice_like_item, null);
        return new ViewHolder(view);
    }


    public void bindItem(ViewHolder holder, final int position) {
        final InvoiceLikeCarBean.DataBean bean = cars.get(position);
        if (bean == null) return;
        holder.nameView.setText(bean.serialName);
        if (bean.whiteImg != null) {
            // The URL's "_{0}" placeholder is replaced with "_4" before loading.
            ImageLoader.load(bean.whiteImg.replace("_{0}", "_4")).into(holder.imageView);
        }
        if (TextUtils.isEmpty(bean.price)) {
            holder.priceView.setText("");
        } else {
            // Example: price "12.5" gives "裸车价12.5万起". The span over indexes 0 to 3 colours the
            // three-character prefix with carmodel_c_222222, and the rest keeps the view's own
            // text colour.
            String priceText = "裸车价" + bean.price + "万起";
            SpannableStringBuilder ssb = new SpannableStringBuilder(priceText);
            ForegroundColorSpan fcs = new ForegroundColorSpan(ResourceUtils.getResources().getColor(R.color.carmodel_c_222222));
            ssb.setSpan(fcs, 0, 3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            holder.priceView.setText(ssb);
        }
        holder.itemView.setOnClickListener(v -> {
            // The event is sent before the screen opens. The series id and name go through
            // StringUtils.safeString, trimId becomes text by string concatenation, and the city
            // comes from CarModelConfig.
            EventTracker.track("cainixihuan");

            Intent intent = InvoicePriceListActivity.buildIntentWithCity(context, StringUtils.safeString(bean.serialId), StringUtils.safeString(bean.serialName), bean.trimId + "", "", CarModelConfig.getCityId(), "");
            context.startActivity(intent);
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // Caps the count at six: ten cars show six rows, and four cars show four.
        return cars.size() <= 6 ? cars.size() : 6;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        TextView priceView;
        ImageView imageView;

        public ViewHolder(View view) {
            super(view);
            nameView = (TextView) view.findViewById(R.id.carmodel_tv_car_name);
            priceView = (TextView) view.findViewById(R.id.carmodel_tv_car_price);
            imageView = (ImageView) view.findViewById(R.id.carmodel_tv_car_img);
        }
    }


}
