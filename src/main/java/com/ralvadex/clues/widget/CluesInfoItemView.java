/*
 * Shows the selected car in the clue form. bindData fills a price-reduction badge, a title built
 * from series name, car name and year, and a series picture, then reports the resolved series and
 * car ids to the callback. Unless the bean asks to hide the arrow, tapping the row calls
 * selectCar. selectCar opens a car picker through CarParamsCache and replaces the title, picture
 * and ids from the chosen CarSummary. serialId, serialName and carId persist in fields across
 * calls, so selectCar uses whatever the latest bindData or the previous pick left there.
 */
package com.ralvadex.clues.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bdp.ClueItemCallback;
import bdp.ResultCallback;

import com.ralvadex.clues.R;
import com.ralvadex.clues.bean.CluesInfoBean;
import com.ralvadex.clues.bean.GetCarInfoBean;
import com.ralvadex.carmodel.database.model.CarSummary;
import com.ralvadex.clues.utils.CarParamsCache;
import com.ralvadex.clues.utils.ClueTextUtils;
import com.ralvadex.clues.utils.ClueTracker;
import carmodel.presenter.GsonProvider;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.commentsystem.util.PhotoPathUtil;
import com.ralvadex.libcommon.tools.StringUtils;
import carmodel.presenter.ImageLoader;

import io.reactivex.Observable;

public class CluesInfoItemView extends LinearLayout {

    Context context;
    private View rootView;
    TextView carNameText;
    ImageView carImage;
    private FrameLayout reduceInfoLayout;
    private TextView reducePriceText;
    private TextView reduceDaysText;
    private ClueItemCallback listener;
    private ImageView rightArrow;

    /**
     * Extra key used both for the picker request and for reading the chosen car back from the
     * result Intent.
     */
    private final String carKey = "KEY_CAR";

    private String serialId;
    private String carId;
    private String serialName;

    public CluesInfoItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public CluesInfoItemView(Context context) {
        this(context, null);
    }

    public CluesInfoItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    private void initView() {
        rootView = View.inflate(getContext(), R.layout.clues_car_info_item, this);
        carNameText = (TextView) rootView.findViewById(R.id.clues_textview_car_name);
        carImage = (ImageView) rootView.findViewById(R.id.clues_imageview_car_iamge);
        reduceInfoLayout = (FrameLayout) rootView.findViewById(R.id.clues_fl_reduce_info);
        reducePriceText = (TextView) rootView.findViewById(R.id.clues_reduce_price);
        reduceDaysText = (TextView) rootView.findViewById(R.id.clues_reduce_days);
        rightArrow = (ImageView) rootView.findViewById(R.id.clues_right);
    }

    public void bindData(Context context, GetCarInfoBean bean, final ClueItemCallback listener) {
        this.listener = listener;
        this.context = context;
        if (bean.getReducePriceInfo() != null) {
            CluesInfoBean.ReducePriceInfo reducePriceInfo = bean.getReducePriceInfo();
            String reducePrice = reducePriceInfo.getReducePrice();
            String remainDays = reducePriceInfo.getRemainDays();
            // The badge is hidden only when both price and days are empty. For example, with an
            // empty price and days set, the badge still shows, with a blank price line.
            if (StringUtils.isEmpty(reducePrice) && StringUtils.isEmpty(remainDays)) {
                reduceInfoLayout.setVisibility(GONE);
            } else {
                reduceInfoLayout.setVisibility(VISIBLE);
                if (!StringUtils.isEmpty(reducePrice)) {
                    reducePriceText.setText("最高优惠" + reducePrice);
                } else {
                    reducePriceText.setText("");
                }
                reduceDaysText.setText(ClueTextUtils.orEmpty(remainDays));
            }
        } else {
            reduceInfoLayout.setVisibility(GONE);
        }

        // When the bean has no serial, serialName and serialId keep whatever an earlier bind or
        // pick left in them.
        if (bean.getSerial() != null) {
            if (StringUtils.isEmpty(bean.getSerial().getSerialName())) {
                serialName = "";
            } else {
                serialName = bean.getSerial().getSerialName();
            }
            serialId = String.valueOf(bean.getSerial().getSerialId());
        }

        String carName =  "";
        String year =  "";
        if (bean.getCar() != null) {
            if (StringUtils.isEmpty(String.valueOf(bean.getCar().getCarId()))) {
                carId = "";
            } else {
                carId = String.valueOf(bean.getCar().getCarId());
            }

            if (StringUtils.isEmpty(bean.getCar().getName())) {
                carName =  "";
            } else {
                carName = bean.getCar().getName();
            }

            if (StringUtils.isEmpty(String.valueOf(bean.getCar().getYear()))) {
                year = "";
            } else {
                year = String.valueOf(bean.getCar().getYear());
            }
        }
        // The callback is told about the car only if at least one of the series name, series id or
        // car id is non-empty; a bean with all three empty sends nothing here.
        if (listener != null && (!StringUtils.isEmpty(serialName) || !StringUtils.isEmpty(serialId) || !StringUtils.isEmpty(carId))) {
            listener.onCarSelected(serialName, serialId, carId);
        }
        String carTitle = "";
        // Example: series S, car C and year Y give "S C Y" followed by the model-year suffix. If
        // all three are empty, the title stays empty instead of showing spaces and a bare suffix.
        if (StringUtils.isEmpty(serialName) && StringUtils.isEmpty(carName) && StringUtils.isEmpty(year)) {
            carTitle = "";
        } else {
            carTitle = serialName + " " + carName + " " + year + "款";
        }
        carNameText.setText(carTitle);

        if (bean.getSerial() != null) {
            ImageLoader.load(PhotoPathUtil.replaceAvatarPath(bean.getSerial().getPicture(), "_4")).into(carImage);
        }

        if (bean.hideRight) {
            rightArrow.setVisibility(GONE);
            // Clearing the listener matters for a reused view, which would otherwise keep a
            // picker-opening listener from an earlier bind.
            rootView.findViewById(R.id.clues_ll_car_item).setOnClickListener(null);
        } else {
            rightArrow.setVisibility(VISIBLE);
            rootView.findViewById(R.id.clues_ll_car_item).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The picker is requested before onCarClick is sent; the picked car arrives
                    // later through the subscription in selectCar.
                    selectCar(carNameText, carImage);
                    if (CluesInfoItemView.this.listener != null) {
                        CluesInfoItemView.this.listener.onCarClick();
                    }
                }
            });
        }

    }

    public void selectCar(final TextView textView, final ImageView imageView) {
        // The click is tracked even when serialId is empty and the method returns right after.
        new ClueTracker.Builder().id(ClueTextUtils.orEmpty(serialId)).event("qiehuanchekuan").type(Eventor.Type.CLICK).build().send();

        // Without a series id from bindData or a previous pick, no picker is requested.
        if (StringUtils.isEmpty(serialId)) return;

        Observable<Intent> car = CarParamsCache.requestCar((Activity) context, serialId, "询底价弹窗", carKey, "5", "1", serialName);
        if (car == null) return;

        car.subscribe(new ResultCallback() {
            @Override public void handleSuccess(Object result) {
                onCarResult((Intent) result);
            }

            public void onCarResult(Intent intent) {
                String carInfo = intent.getStringExtra(carKey);
                if (carInfo == null) {
                    return;
                }
                CarSummary carSummary = GsonProvider.gson().fromJson(carInfo, CarSummary.class);
                if (carSummary == null) return;
                String name = "";
                // An empty series name in the result falls back to the name kept from bindData.
                if (StringUtils.isEmpty(carSummary.getmSeriesName())) {
                    name = serialName;
                } else {
                    name = carSummary.getmSeriesName();
                }
                String carName = name + " " + carSummary.getName() + " " + carSummary.getYear() + "款";
                textView.setText(carName);
                // serialId is replaced only when the result has a car image. A result without one
                // keeps the previous series id, while carId is taken from every result that
                // reaches this point.
                if (!StringUtils.isEmpty(carSummary.getCarImg())) {
                    String image = carSummary.getCarImg();
                    if (image != null) {
                        ImageLoader.load(PhotoPathUtil.replaceAvatarPath(image, "_4")).into(imageView);
                    }
                    serialId = carSummary.getmSerierId();
                }

                carId = carSummary.getCarId();
                if (listener != null) {
                    listener.onCarSelected(name, serialId, carId);
                    // onCarSelected is sent before onSelectionReset with an empty string, the same
                    // order the dealer view uses after a city pick.
                    listener.onSelectionReset("");
                }
            }

            // Picker errors are dropped, and the shown car stays as it was.
            @Override public void handleError(Throwable e) {
            }
        });
    }
}
