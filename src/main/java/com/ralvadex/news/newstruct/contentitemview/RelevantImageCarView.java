/*
 * Shows a car's brand logo, series name and price range as a full-width vertical card. init
 * inflates the layout, sets padding and binds the child views; setDataToView fills them from a
 * DetialImageCar. A real price is shown at 19sp with car_price visible. An empty or placeholder
 * price is shown at 16sp with car_price hidden.
 */
package com.ralvadex.news.newstruct.contentitemview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.conetentmodel.DetialImageCar;

public class RelevantImageCarView extends LinearLayout implements View.OnClickListener {
    @BindView(R2.id.iv_car_logo)
    ImageView mCarImage;
    @BindView(R2.id.car_name)
    TextView mCarName;
    /**
     * The names are crossed: mCarTxt holds car_price and mCarPrice holds car_price_txt.
     */
    @BindView(R2.id.car_price)
    TextView mCarTxt;
    @BindView(R2.id.car_price_txt)
    TextView mCarPrice;

    /**
     * The last model passed to setDataToView.
     */
    private DetialImageCar data;
    private Context context;

    public RelevantImageCarView(Context context) {
        super(context);
        init(context);
    }

    public RelevantImageCarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RelevantImageCarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // Fills the parent's width and wraps its height; a parent that adds this view with other
        // params replaces these.
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(getContext()).inflate(R.layout.news_item_detial_bottom_relevant, this, true);
        setOrientation(LinearLayout.VERTICAL);
        // Only a 12dp bottom padding is applied, spacing this card from whatever follows it.
        setPadding(ResourceUtils.dp2px(0),
                ResourceUtils.dp2px(0),
                ResourceUtils.dp2px(0), ResourceUtils.dp2px(12));
        ButterKnife.bind(this);
        setOnClickListener(this);
    }

    public void setDataToView(DetialImageCar data) {
        if (data == null) return;
        this.data = data;
        ImageLoader.loadImage(data.brandLogo, 0, mCarImage);
        mCarName.setText(data.serialName);
        String price = data.priceRange;
        // replace removes every 万, so only the number remains; for example, "10.98-15.98万" becomes
        // "10.98-15.98".
        if (!TextUtils.isEmpty(price) && price.contains("万")) {
            price = price.replace("万", "");
        }
        // Reset to visible on every call, because the else branch may have hidden it for a
        // previous car.
        mCarTxt.setVisibility(VISIBLE);
        // The three quoted strings are placeholder wordings (ask for a quote, no quote yet, none
        // yet); they and an empty price take the smaller style. Both branches use the same color
        // and differ only in size.
        if (!TextUtils.isEmpty(price) && !TextUtils.equals(price, "查询报价") && !TextUtils.equals(price, "暂无报价") && !TextUtils.equals(price, "暂无")) {
            mCarPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
            mCarPrice.setTextColor(ResourceUtils.getColor(R.color.news_color_FF4B3B));

        } else {
            mCarPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            mCarPrice.setTextColor(ResourceUtils.getColor(R.color.news_color_FF4B3B));
            mCarTxt.setVisibility(GONE);
        }
        // A null priceRange is shown as empty text.
        mCarPrice.setText(price == null ? "" : price);
    }

    @Override
    public void onClick(View v) {

    }
}
