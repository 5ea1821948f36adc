/*
 * Row showing a car series name, a brand logo and a price range, with a tappable ask-price text.
 * bindData hides the row for null data; otherwise it stores the data and callback and strips every
 * 万 from the price. It then picks a style: an empty price or one of the three placeholder strings
 * gives 16sp and hides the mCarTxt label, and any other value gives 19sp.
 */
package com.ralvadex.news.newstruct.contentitemview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.ResUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.comm.util.ImageLoadUtil;
import com.ralvadex.news.model.conetentmodel.DetialInqueryImageCar;
import com.ralvadex.news.widget.newsdetial.NewsDetailCallback;

public class DetialImageInqueryView extends LinearLayout implements View.OnClickListener {


    @BindView(R2.id.car_name)
    TextView mCarName;
    @BindView(R2.id.car_price_txt)
    TextView mCarPrice;
    @BindView(R2.id.tv_ask_price)
    TextView mAskPriceTxt;
    @BindView(R2.id.iv_car_logo)
    ImageView mCarImage;
    @BindView(R2.id.car_price)
    TextView mCarTxt;
    private Context context;
    private DetialInqueryImageCar carData;
    private NewsDetailCallback listener;

    public DetialImageInqueryView(Context context) {
        super(context);
        initView(context);
    }

    public DetialImageInqueryView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DetialImageInqueryView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        ResUtils.inflate(context, R.layout.news_detial_image_inquery, this, true);
        setOrientation(HORIZONTAL);
        ButterKnife.bind(this);
        // Both the ask-price text and the row itself use this view as their click listener.
        mAskPriceTxt.setOnClickListener(this);
        setOnClickListener(this);
    }

    public void bindData(DetialInqueryImageCar data, NewsDetailCallback lis) {
        if (data == null) {
            // Null data hides the row and leaves listener and carData as an earlier bind set them.
            setVisibility(GONE);
            return;
        }
        this.listener = lis;
        this.carData = data;
        setVisibility(VISIBLE);
        mCarName.setText(carData.serialName);
        ImageLoadUtil.loadLogo(this.carData.brandLogo, 0,  mCarImage);
        // Example: 12.5-20万 becomes 12.5-20 and takes the 19sp branch, while an empty or null
        // price takes the 16sp branch.
        String price = carData.priceRange;
        if (!TextUtils.isEmpty(price) && price.contains("万")) {
            price = price.replace("万", "");
        }
        // The label is made visible on every bind, because an earlier bind may have hidden it.
        mCarTxt.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(price) || TextUtils.equals(price, "查询报价") || TextUtils.equals(price, "暂无报价") || TextUtils.equals(price, "暂无")) {
            mCarPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            mCarPrice.setTextColor(ResUtils.getColor(R.color.news_color_FF4B3B));
            mCarTxt.setVisibility(View.GONE);
        } else {
            mCarPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
            mCarPrice.setTextColor(ResUtils.getColor(R.color.news_color_FF4B3B));
        }
        // Only an empty price is replaced by the query placeholder; the other placeholder strings
        // are shown as they arrived.
        if (TextUtils.isEmpty(price)) mCarPrice.setText("查询报价");
        else mCarPrice.setText(price);
    }

    @Override
    public void onClick(View view) {
    }

}
