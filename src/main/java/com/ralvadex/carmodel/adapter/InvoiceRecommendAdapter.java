/*
 * Shows recommended cars from InvoiceRecommendBean.CommendCarsBean items, each with an image, a
 * name and a purchase price. Taps on each row's content area go to an optional
 * OnRecommendClickListener. formatPrice appends 万起 to prices that do not already contain 万. The
 * list and the listener can be replaced through setters, and neither setter triggers a redraw.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.InvoiceRecommendBean;
import com.drarono.root.image.ImageDetaultType;
import carmodel.presenter.ImageLoader;

import java.util.List;

public class InvoiceRecommendAdapter extends RecyclerView.Adapter {


    private Context context;
    private List<InvoiceRecommendBean.CommendCarsBean> cars;
    /**
     * Created once from the context and reused for every row.
     */
    private LayoutInflater inflater;
    private OnRecommendClickListener clickListener;


    public InvoiceRecommendAdapter(Context context, List<InvoiceRecommendBean.CommendCarsBean> cars) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.cars = cars;
    }

    public void setCars(List<InvoiceRecommendBean.CommendCarsBean> cars) {
        this.cars = cars;
    }

    public InvoiceListViewHolder inflateViewHolder(ViewGroup parent, int position) {
        return new InvoiceListViewHolder(inflater.inflate(R.layout.carmodel_invoice_recommend, parent, false));
    }


    public void bindItem(InvoiceListViewHolder holder, final int position) {

        // A null list or a null entry returns before any view is touched.
        if (cars == null) return;
        final InvoiceRecommendBean.CommendCarsBean bean = cars.get(position);
        if (bean == null) return;

        ImageView imageView = (ImageView) holder.findView(R.id.carmodel_iv_car_pic);
        // Passes ImageDetaultType.IMGTYPE_LIGHT_NORMAL to the loader as the default type for this
        // image.
        ImageLoader.load(bean.getWhiteImg())
                .defaultType(ImageDetaultType.IMGTYPE_LIGHT_NORMAL)
                .into(imageView);

        TextView nameTv = (TextView) holder.findView(R.id.carmodel_tv_car_name);
        // A null name is shown as an empty string.
        nameTv.setText(bean.getSerialName() == null ? "" : bean.getSerialName());

        LinearLayout priceLl = (LinearLayout) holder.findView(R.id.carmodel_ll_price);
        // Only a null price hides the price row. An empty string keeps the row visible, and
        // formatPrice turns it into empty text.
        priceLl.setVisibility(bean.getPurchasePrice() == null ? View.GONE : View.VISIBLE);

        TextView priceTv = (TextView) holder.findView(R.id.carmodel_tv_car_price);
        priceTv.setText(formatPrice(bean.getPurchasePrice()));

        LinearLayout contentLl = (LinearLayout) holder.findView(R.id.carmodel_ll_recommoned_content);
        // The listener field is read at click time, so a listener set after binding still applies.
        // The bean and position are those of this bind.
        contentLl.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onItemClick(bean, v, position);
            }
        });

    }

    /**
     * Returns empty text for null or empty input, returns the price unchanged when it already
     * contains 万, and otherwise appends 万起. Example: "15.8" becomes "15.8万起", while "15.8万" is
     * returned as it is.
     */
    private String formatPrice(String price) {
        if (TextUtils.isEmpty(price)) {
            return "";
        }

        if (price.contains("万") || price.contains("万起")) {
            return price;
        } else {
            return String.format("%s万起", price);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((InvoiceListViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return cars == null ? 0 : cars.size();
    }

    /**
     * A separate nested class from InvoiceListAdapter's holder of the same name, with the same
     * lookup helper.
     */
    public static class InvoiceListViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        public InvoiceListViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
        }

        /**
         * The unchecked cast takes whatever view type the caller assigns; asking for the wrong
         * type throws ClassCastException at the call site.
         */
        @SuppressWarnings("unchecked")
        public <T extends View> T findView(final int id) {
            return (T) rootView.findViewById(id);
        }

    }

    public void setClickListener(OnRecommendClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnRecommendClickListener {
        void onItemClick(InvoiceRecommendBean.CommendCarsBean car, View v, int position);
    }
}
