/*
 * Shows one used-car listing in a FrameLayout. The constructor inflates the layout and caches its
 * child views, and setData maps a TaoCheUsedCarListBean onto them. setData also installs a click
 * listener that hands the view and the bean to an OnUsedCarClickListener. When getRemainingTime,
 * through parseDateToMillis, finds a promotion running now, its price and label take over.
 * Otherwise the bean's own prices and first highlight are shown. Both static helpers can be called
 * without an instance.
 */
package com.drarono.viewmodel.usedcar.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import helper.OnUsedCarClickListener;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import carmodel.presenter.ImageLoader;
import com.drarono.viewmodel.R;
import com.drarono.viewmodel.usedcar.model.TaoChePromotionBean;
import com.drarono.viewmodel.usedcar.model.TaoCheUsedCarListBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class TaoCheCarItemView extends FrameLayout {
    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Read at click time, so it may be set before or after setData.
     */
    private OnUsedCarClickListener itemClickListener;
    private ImageView carImageView;
    private TextView labelView;
    private TextView carNameView;
    private ImageView videoIconView;
    private TextView infoView;
    private TextView priceView;
    private TextView downPaymentView;
    private View underlineView;

    public void setOnItemClickListener(OnUsedCarClickListener listener){
        itemClickListener=listener;
    }

    public TaoCheCarItemView(@NonNull Context context) {
        this(context, null);
    }

    public TaoCheCarItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TaoCheCarItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        initView();
    }

    private void initView() {
        View root= inflate(getContext(), R.layout.viewmodel_view_taoche_usedcar, this);
        carImageView=(ImageView) root.findViewById(R.id.viewmodel_taoche_car_image);
        labelView=(TextView) root.findViewById(R.id.viewmodel_taoche_label);
        videoIconView=(ImageView) root.findViewById(R.id.viewmodel_taoche_video_icon);
        carNameView=(TextView) root.findViewById(R.id.viewmodel_taoche_car_name);
        infoView=(TextView) root.findViewById(R.id.viewmodel_taoche_info);
        priceView=(TextView) root.findViewById(R.id.viewmodel_taoche_car_price);
        downPaymentView=(TextView) root.findViewById(R.id.viewmodel_taoche_down_payment);
        underlineView=root.findViewById(R.id.viewmodel_taoche_underline);
    }

    public void setData(final TaoCheUsedCarListBean carBean) {
        // A null bean leaves the earlier contents and the earlier click listener unchanged.
        if (carBean == null) {
            return;
        }

        carNameView.setText(carmodel.presenter.StringUtils.nullToEmpty(carBean.carName));
        ImageLoader.load(carmodel.presenter.StringUtils.nullToEmpty(carBean.coverUrl)).into(carImageView);
        if (carBean.videoCount>0){
            videoIconView.setVisibility(VISIBLE);
        }else{
            videoIconView.setVisibility(GONE);
        }
        // The info line needs all three parts. Values A, B and C give "A/B/C", and if any part is
        // empty the whole line is hidden rather than shown in part.
        if (!StringUtils.isEmpty(carBean.licenseDate) && !StringUtils.isEmpty(carBean.drivingMileage) && !StringUtils.isEmpty(carBean.cityName)) {
            infoView.setVisibility(VISIBLE);
            infoView.setText(carBean.licenseDate + "/" + carBean.drivingMileage + "/" + carBean.cityName);
        }else{
            infoView.setVisibility(GONE);
        }

        if (carBean.isShowBottomDivider()) {
            underlineView.setVisibility(VISIBLE);
        }else{
            underlineView.setVisibility(View.INVISIBLE);//保留位置
        }

        if(StringUtils.isEmpty(carBean.downPayment)){
            downPaymentView.setVisibility(GONE);
        }else {
            downPaymentView.setVisibility(VISIBLE);
            // A down payment of "3万" is shown as "首付3万".
            downPaymentView.setText("首付" + carBean.downPayment);
        }
        //是否有促销，有的话优先展示促销
        TaoChePromotionBean promotion=carBean.getPromotion();
        // The result is positive only while a promotion is running now. A missing promotion,
        // unparseable times, or a period not yet started or already ended all give -1 and fall
        // through to the bean's own price.
        if (getRemainingTime(promotion)>0){
            TaoChePromotionBean promotionBean=carBean.getPromotion();
            String promotionPrice=promotionBean.getPrice();
            priceView.setText(carmodel.presenter.StringUtils.orDefault(promotionPrice, "暂无价格"));
            //促销里面的lableText优先
            String lableText=promotionBean.getLabelText();
            if (StringUtils.isEmpty(lableText)){
                labelView.setVisibility(GONE);
            }else{
                labelView.setVisibility(VISIBLE);
                labelView.setText(lableText);
            }
        }else {
            // Without a live promotion, financialPrice takes priority over displayPrice, and each
            // gets a "万" suffix, so "12.5" becomes "12.5万". When both are empty the no-price text
            // is shown.
            if (!StringUtils.isEmpty(carBean.financialPrice)) {
                priceView.setText(carBean.financialPrice + "万");
            } else if (!StringUtils.isEmpty(carBean.displayPrice)) {
                priceView.setText(carBean.displayPrice + "万");
            } else {
                priceView.setText("暂无价格");
            }
            //如果有标签，取第一个
            if (!CollectionUtils.isEmpty(carBean.highlights)) {
                labelView.setVisibility(VISIBLE);
                labelView.setText(carmodel.presenter.StringUtils.nullToEmpty(carBean.highlights.get(0).name));
            } else {
                labelView.setVisibility(GONE);
            }
        }
        // Each call sets a new listener that captures this call's bean, so a reused view reports
        // the bean it currently shows.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemClickListener!=null){
                    itemClickListener.onClick(v,carBean);
                }

            }
        });

    }

    /**
     * Returns the milliseconds left in the promotion, or -1. Both times must parse to positive
     * values, the end must come after the start, and now must lie strictly between them. For
     * example, start 10:00:00, end 12:00:00 and now 11:30:00 on the same day give 1,800,000. Any
     * exception while reading or parsing the times is caught and also gives -1.
     */
    public static long getRemainingTime(TaoChePromotionBean promotionBean){
        if (promotionBean!=null){
            try {
                long currentMillis = System.currentTimeMillis();
                long startMillis = parseDateToMillis(promotionBean.getStartTime());
                long endMillis = parseDateToMillis(promotionBean.getEndTime());
                if (startMillis>0 && endMillis>0 && endMillis>startMillis &&
                        currentMillis>startMillis && currentMillis<endMillis){
                    return endMillis-currentMillis;
                }
            }catch (Exception e){}
        }
        return -1;
    }

    /**
     * Parses the "yyyy-MM-dd HH:mm:ss" pattern in the default time zone and returns -1 on a
     * ParseException. Only that exception is caught here; any other one reaches the caller. A
     * fresh formatter is built on each call because SimpleDateFormat keeps mutable parse state.
     */
    public static long parseDateToMillis(String date){
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            return dateFormat.parse(date).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }

}
