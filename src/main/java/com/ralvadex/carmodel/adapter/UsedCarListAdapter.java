/*
 * Shows a list of used-car entries, one inflated row per entry, and reports row taps by position
 * to an optional listener. The list reference is kept as given and replaced wholesale by setData,
 * which triggers a full redraw. getItemCount treats a null list as empty. Each ViewHolder looks up
 * its views once, and its bind fills the title, price, year and mileage, city, certification icon,
 * seller label and image. Mileage text comes from formatMileage, which turns a raw count into a
 * one-decimal value in units of ten thousand.
 */
package com.ralvadex.carmodel.adapter;

import carmodel.presenter.ImageLoader3;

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
import com.ralvadex.carmodel.bean.UserCarListBean.CarListDataBean;
import com.ralvadex.libcommon.tools.CommonUtils;
import carmodel.presenter.AndroidUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.List;

public class UsedCarListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private OnCarClickListener carClickListener;
    private List<CarListDataBean> carList;
    private Context context;
    private LayoutInflater inflater;

    /**
     * attachToRoot is false because the RecyclerView attaches the row itself; parent is passed so
     * the layout's parameters are resolved against it.
     */
    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(this.inflater.inflate(R.layout.carmodel_item_used_car_list, parent, false));
    }

    /**
     * A null entry in the list is not bound.
     */
    public void bindItemViewHolder(ViewHolder holder, int position) {
        CarListDataBean data = this.carList.get(position);
        if (data != null) {
            holder.bind(data, position);
        }
    }

    @Override
    public int getItemCount() {
        return this.carList == null ? 0 : this.carList.size();
    }

    public UsedCarListAdapter(Context context, List<CarListDataBean> carList) {
        this.context = context;
        this.carList = carList;
        // The inflater is taken from the context once here and reused for every row.
        this.inflater = LayoutInflater.from(this.context);
    }

    public void setData(List<CarListDataBean> carList) {
        this.carList = carList;
        notifyDataSetChanged();
    }

    public void setOnCarClickListener(OnCarClickListener carClickListener) {
        this.carClickListener = carClickListener;
    }

    /**
     * Divides the parsed value by 10000 and rounds to one decimal. For example, "125000" gives
     * 12.5f and then "12.5", and "123456" gives 12.3456f and then "12.3". Empty or null input, and
     * any exception during conversion, yield an empty string without logging.
     */
    public static String formatMileage(String originalKilometer) {
        String kilometer = "";
        try {
            if (!TextUtils.isEmpty(originalKilometer)) {
                // The float is turned into a string and parsed back as a double, so the double
                // starts from the float's shortest decimal form rather than its exact binary
                // value.
                kilometer = formatOneDecimal(String.valueOf(AndroidUtils.parseInt(originalKilometer) / 10000.0f));
            }
        } catch (Exception e) {
        }
        return kilometer;
    }

    /**
     * Returns "" for empty input or a non-numeric string, and logs the stack trace only in the
     * second case.
     */
    private static String formatOneDecimal(String mKilometer) {
        if (TextUtils.isEmpty(mKilometer)) {
            return "";
        }
        try {
            double kilometer = Double.valueOf(mKilometer).doubleValue();
            DecimalFormat df = new DecimalFormat("0.0");
            // HALF_UP rounds a trailing 5 away from zero, so 2.25 formats as "2.3", where
            // DecimalFormat's default HALF_EVEN would give "2.2".
            df.setRoundingMode(RoundingMode.HALF_UP);
            return df.format(kilometer);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns this class's ViewHolder and no
        // other view type is declared.
        bindItemViewHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView certificationIcon;
        public TextView city;
        public ImageView image;
        public LinearLayout itemLayout;
        public TextView price;
        public TextView sellerType;
        public TextView title;
        public TextView yearMileage;

        /**
         * Views are looked up once per holder, so repeated binds of a recycled row need no further
         * findViewById calls.
         */
        public ViewHolder(View view) {
            super(view);
            this.image = (ImageView) view.findViewById(R.id.secondhand_imgview_img);
            this.title = (TextView) view.findViewById(R.id.secondhand_title);
            this.price = (TextView) view.findViewById(R.id.secondhand_price);
            this.yearMileage = (TextView) view.findViewById(R.id.secondhand_year_kilometers);
            this.city = (TextView) view.findViewById(R.id.secondhand_city);
            this.certificationIcon = (ImageView) view.findViewById(R.id.secondhand_CarCertification);
            this.sellerType = (TextView) view.findViewById(R.id.secondhand_year_person_company);
            this.itemLayout = (LinearLayout) view.findViewById(R.id.carmodel_ll_item);
        }

        public void bind(CarListDataBean carList, final int position) {
            // Brand and car name are joined with one space; a null getter result shows as the text
            // "null".
            this.title.setText(carList.getBrandName() + " " + carList.getCarName());
            this.price.setText(String.format(CommonUtils.getStringSafely(R.string.carmodel_s_detail_price_format), new Object[]{carList.getDisPlayPrice()}));
            this.yearMileage.setText(String.format(CommonUtils.getStringSafely(R.string.carmodel_s_secondhand_car_date_and_mileage), new Object[]{carList.getBuyCarDate(), UsedCarListAdapter.formatMileage(carList.getDrivingMileage())}));
            this.city.setText(carList.getCityName());
            // Codes "1" and "2" each pick a drawable. Any other value sets the transparent colour
            // resource, which also clears an icon left from a recycled row.
            if (carList.getCarCertification().equals("1")) {
                this.certificationIcon.setImageResource(R.drawable.carmodel_secondhand_baozhang_nor);
            } else if (carList.getCarCertification().equals("2")) {
                this.certificationIcon.setImageResource(R.drawable.carmodel_secondhand_renzheng_nor);
            } else {
                this.certificationIcon.setImageResource(R.color.carmodel_transparent);
            }
            // Only "2" selects the carmodel_s_car_detail_dealer string; "1" and every other value
            // fall back to carmodel_s_car_detail_dealer_person.
            if (carList.getCarSource1l().equals("1")) {
                this.sellerType.setText(CommonUtils.getStringSafely(R.string.carmodel_s_car_detail_dealer_person));
            } else if (carList.getCarSource1l().equals("2")) {
                this.sellerType.setText(CommonUtils.getStringSafely(R.string.carmodel_s_car_detail_dealer));
            } else {
                this.sellerType.setText(CommonUtils.getStringSafely(R.string.carmodel_s_car_detail_dealer_person));
            }
            ImageLoader3.load(carList.getImageURL()).into(this.image);
            // The listener captures the position passed to this bind and reports that value; with
            // no listener set, the tap does nothing.
            this.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (UsedCarListAdapter.this.carClickListener != null) {
                        UsedCarListAdapter.this.carClickListener.onCarClick(position);
                    }
                }
            });
        }
    }

    public interface OnCarClickListener {
        void onCarClick(int i);
    }
}
