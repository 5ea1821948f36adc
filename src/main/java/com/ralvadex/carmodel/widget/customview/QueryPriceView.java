/*
 * Shows a reference price with one digit masked and a query button. setData stores the price
 * record and decides whether the whole view is shown. A click on the button logs an event and
 * starts the ask-price screen built by AskPriceNavigator. trackQuery logs an impression, and
 * isPartiallyVisible lets callers check how much of the view is on screen. onClick and trackQuery
 * do nothing until setData has stored a non-null record.
 */
package com.ralvadex.carmodel.widget.customview;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.MinPriceBean;
import com.ralvadex.carmodel.utils.AskPriceNavigator;
import carmodel.presenter.StringUtils;
import carmodel.presenter.EventTracker;
import com.ralvadex.data.Eventor;

import java.text.DecimalFormat;

public class QueryPriceView extends LinearLayout implements View.OnClickListener {
    private MinPriceBean minPrice;
    private TextView queryView;

    private TextView priceView;
    public QueryPriceView(Context context) {
        this(context,null);
    }

    public QueryPriceView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public QueryPriceView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context){
        setOrientation(HORIZONTAL);
        View view = LayoutInflater.from(context).inflate(R.layout.carmodel_view_queryprice_layout, this, true);
        queryView = (TextView)view.findViewById(R.id.tv_query);
        priceView = (TextView) view.findViewById(R.id.tv_price);
        queryView.setOnClickListener(this);
    }

    /**
     * Returns false only when the visible rectangle covers the full measured size. It returns true
     * when any part is clipped, e.g. 40 of 100 pixels in height, and also when none of the view is
     * on screen.
     */
    public boolean isPartiallyVisible(){
        Rect rect = new Rect();
        boolean r = getGlobalVisibleRect(rect);
        if(r){
            if (rect.width() >= getMeasuredWidth() && rect.height() >= getMeasuredHeight()) {
                return false;
            }else{
                return true;
            }
        }else {
            return true;
        }
    }

    @Override
    public void onClick(View v) {
        // All four arguments to the navigator are taken from the stored record and run through
        // StringUtils.format, together with the current page id from Eventor.
        if(minPrice != null) {
            EventTracker.trackClick("xundijia", StringUtils.format(minPrice.serialId), "car_model", "chachengjiao");
            getContext().startActivity(AskPriceNavigator.buildIntent(getContext(), StringUtils.format("" + minPrice.serialId), StringUtils.format("" + minPrice.carId),
                    "xundijia", Eventor.getPageId(), "chachengjiao", StringUtils.format(minPrice.referTotalPrice)));
        }
    }

    /**
     * minPrice is read without a null check, so a null argument throws. The view shows only when
     * both referTotalPrice and carId are non-empty.
     */
    public void setData(MinPriceBean minPrice) {
        this.minPrice = minPrice;
        if(!TextUtils.isEmpty(minPrice.referTotalPrice) && !TextUtils.isEmpty(minPrice.carId)){
            try{
                // The pattern ends in two decimals and the 万 sign, so the character five places
                // from the end is the units digit. For example, 12.5 becomes "12.50万", and index 1
                // turns it into "1?.50万".
                DecimalFormat df   =new DecimalFormat("##.00万");
                String money = df.format(Float.valueOf(minPrice.referTotalPrice));
                char[] c = money.toCharArray();
                // 隐藏价格中的一位数字
                c[money.length() - 5] = '?';
                money = new String(c);
                priceView.setText(money);
                setVisibility(VISIBLE);
            }catch(Exception e){
                e.printStackTrace();
                setVisibility(GONE);
            }
        }else{
            setVisibility(GONE);
        }
    }

    /**
     * Logs an impression only after setData has stored a record.
     */
    public void trackQuery(){
        if(minPrice != null){
            EventTracker.trackShow("xundijia", "chachengjiao", minPrice.serialId,"car_model");
        }
    }

}
