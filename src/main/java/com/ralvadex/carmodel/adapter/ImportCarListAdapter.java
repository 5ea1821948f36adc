/*
 * Renders used-car listing rows: a title built as a spannable from the car info, a price whose
 * unit character is restyled, the update date, the source address, and a row of small tag views.
 * The tags are rebuilt on every bind: a type tag when the car has a type name, and an
 * exterior/interior color tag. Taps go to an OnCarClickListener and are then recorded with a
 * 1-based position. setCars swaps the data without refreshing, so the caller has to notify the
 * adapter.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.ImportCarBean;
import com.ralvadex.carmodel.utils.EventorUtils2;

import java.text.MessageFormat;
import java.util.List;

public class ImportCarListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<ImportCarBean> cars;

    private LayoutInflater inflater;

    private OnCarClickListener listener;

    /**
     * data may be null; getItemCount then reports zero.
     */
    public ImportCarListAdapter(Context context, List<ImportCarBean> data) {
        inflater = LayoutInflater.from(context);
        cars = data;
        this.context = context;
    }

    /**
     * Does not notify; the caller must refresh the adapter after swapping lists.
     */
    public void setCars(List<ImportCarBean> cars) {
        this.cars = cars;
    }

    @Override
    public ImportSerialHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent without attaching keeps the row's layout params compatible with
        // the RecyclerView.
        return new ImportSerialHolder(inflater.inflate(R.layout.carmodel_item_import_car, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ImportSerialHolder typeHolder = (ImportSerialHolder) holder;
        final ImportCarBean car = cars.get(position);
        if (car != null) {
            // A new listener is attached on each bind and captures this row's car and position,
            // replacing the one from the holder's previous use.
            typeHolder.contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener runs before tracking; without a listener the tap is ignored and
                    // nothing is tracked.
                    if(listener != null){
                        listener.onCarClick(car);
                        EventorUtils2.trackCarClickIndexed(car.getId(), position + 1,"tuijian","parallel");
                    }
                }
            });

            setCarInfoText(car,typeHolder.nameView);
            setPriceText(car,typeHolder.priceView);
            String updateTime = car.getUpdateTime();
            // Null date and address become empty strings so a recycled row does not keep the
            // previous car's text.
            typeHolder.dateView.setText(updateTime == null ? "" : updateTime);
            String carSourceAddress = car.getCarSourceAddress();
            typeHolder.addressView.setText(carSourceAddress == null ? "" : carSourceAddress );

            // Tags are created per bind, so old ones must be removed first or they would pile up
            // each time the holder is reused.
            typeHolder.tagsLayout.removeAllViews();

            String typeName = car.getTypeName();
            // The type tag appears only for a non-empty type name.
            if(!TextUtils.isEmpty(typeName)){
                TextView textView = createTagView();
                textView.setText(typeName);
                typeHolder.tagsLayout.addView(textView);
            }

            String exteriorColor = car.getExteriorColor();
            String interiorColor = car.getInteriorColor();
            //外观内饰
            TextView tagView = createTagView();
            if(!TextUtils.isEmpty(typeName)){
                // The cast holds because createTagView gave the view LinearLayout params; the left
                // margin only separates this tag from a type tag before it.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tagView.getLayoutParams();
                params.leftMargin = (int) context.getResources().getDimension(R.dimen.x5);
                tagView.setLayoutParams(params);
            }
            // Produces "exterior/interior", for example "White/Black".
            tagView.setText(MessageFormat.format("{0}/{1}",exteriorColor,interiorColor));
            typeHolder.tagsLayout.addView(tagView);

        }
    }

    /**
     * Builds one tag view with wrap-content LinearLayout params centered in the row,
     * dimension-based padding, and a rounded background drawable. setTextSize(10) is in scaled
     * pixels. Callers add the result to tagsLayout and may adjust its margins first.
     */
    private TextView createTagView(){
        TextView textView = new TextView(context);
        LinearLayout.LayoutParams tagParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tagParams.gravity = Gravity.CENTER;
        textView.setLayoutParams(tagParams);
        textView.setPadding((int) context.getResources().getDimension(R.dimen.x4),
                (int) context.getResources().getDimension(R.dimen.y1),
                (int) context.getResources().getDimension(R.dimen.x4),
                (int) context.getResources().getDimension(R.dimen.y1));
        textView.setTextColor(context.getResources().getColor(R.color.carmodel_c_FF4B3B));
        textView.setTextSize(10);
        textView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.carmodel_shape_c_19ff4b3b_round_3));
        return textView;
    }

    private void setPriceText(ImportCarBean car, TextView priceView) {
        String salePrice = car.getSalePrice();
        // Null or empty prices clear the view.
        if(!TextUtils.isEmpty(salePrice)){
            SpannableStringBuilder builder = new SpannableStringBuilder(salePrice);
            // Only the first occurrence of 万 is restyled, and the span covers just that character:
            // for "25.8万" the index is 4 and the span runs from 4 to 5. It is given an absolute
            // pixel size from the s12 dimension and its own color, while the digits keep the
            // view's style.
            if(salePrice.contains("万")){
                int index = salePrice.indexOf("万");
                AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan((int) context.getResources().getDimension(R.dimen.s12));
                builder.setSpan(absoluteSizeSpan,index,index + 1,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.carmodel_c_222222)),index,index + 1,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            priceView.setText(builder);
        }else{
            priceView.setText("");
        }
    }

    private void setCarInfoText(ImportCarBean car, TextView nameView) {
        // Parts are added in this order: type description plus a space, year plus "款 ", then the
        // car name. Empty parts are skipped, so "Desc", "2018", "X5" gives "Desc 2018款 X5".
        SpannableStringBuilder builder = new SpannableStringBuilder();
        ImportCarBean.CarInfoBean carInfo = car.getCarInfo();
        // A null carInfo clears the name view.
        if(carInfo != null){
            String goodsTypeDesc = carInfo.getGoodsTypeDesc();
            if(!TextUtils.isEmpty(goodsTypeDesc)){
                builder.append(goodsTypeDesc + " ");
            }

            String year = carInfo.getYear();
            if(!TextUtils.isEmpty(year)){
                builder.append(year+ "款 ");
            }

            String carName = carInfo.getCarName();
            if(!TextUtils.isEmpty(carName)){
                builder.append(carName);
            }

            // When the car has at least one image, " 图" is appended and its last character is
            // replaced by the icon, with the ImageSpan covering only that final character. The
            // bounds start at 3 rather than 0, so the icon is drawn 3 pixels shorter than its
            // intrinsic height.
            if (car.getImages() != null && car.getImages().size() != 0) {
                builder.append(" 图");
                Drawable d = context.getResources().getDrawable(R.drawable.carmodel_import_icon_img);
                d.setBounds(0, 3, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                ImageSpan span = new ImageSpan(d, ImageSpan.ALIGN_BASELINE);
                builder.setSpan(span, builder.length() - 1, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            nameView.setText(builder);
        }else{
            nameView.setText("");
        }

    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        return cars == null ? 0 : cars.size();
    }

    /**
     * Caches every view that a bind writes to, including the container that tag views are added
     * to.
     */
    public class ImportSerialHolder extends RecyclerView.ViewHolder {
        LinearLayout contentView;
        TextView nameView;
        TextView priceView;
        TextView dateView;
        TextView addressView;
        LinearLayout tagsLayout;

        public ImportSerialHolder(View view) {
            super(view);
            contentView = (LinearLayout) view.findViewById(R.id.carmodel_item_content);
            nameView = (TextView) view.findViewById(R.id.carmodel_item_car_name);
            priceView = (TextView) view.findViewById(R.id.carmodel_item_car_price);
            dateView = (TextView) view.findViewById(R.id.carmodel_item_car_date);
            addressView = (TextView) view.findViewById(R.id.carmodel_item_car_address);
            tagsLayout = (LinearLayout) view.findViewById(R.id.carmodel_item_car_ll_tags);
        }
    }

    public interface OnCarClickListener {
        void onCarClick(ImportCarBean car);
    }

    public OnCarClickListener getListener() {
        return listener;
    }

    public void setListener(OnCarClickListener listener) {
        this.listener = listener;
    }
}
