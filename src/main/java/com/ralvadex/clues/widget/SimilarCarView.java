/*
 * A LinearLayout showing two similar cars at a time, top and bottom, each with image, name, price
 * range and an ask-price button. bindCars stores the list and shows its first two entries. Each
 * tap on the refresh row rotates the icon and moves to the next pair, cycling through entries 0–1,
 * 2–3 and 4–5. Ask-price taps forward the car on that card to the registered listener.
 */
package com.ralvadex.clues.widget;

import carmodel.presenter.ImageLoader3;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.clues.R;
import com.ralvadex.clues.bean.InquiryAddBean;

import java.util.List;

public class SimilarCarView extends LinearLayout {

    private Context context;
    private List<InquiryAddBean.SimilarCarsBean> similarCars;
    /**
     * Counts refresh taps since the last bindCars; only its value modulo 3 selects a pair.
     */
    private int pageIndex = 0;
    private InquiryAddBean.SimilarCarsBean topCar;
    private InquiryAddBean.SimilarCarsBean bottomCar;

    public SimilarCarView(@NonNull Context context) {
        this(context, null);
    }

    public SimilarCarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimilarCarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    ImageView topCarImage;
    TextView topCarName;
    TextView topAskPrice;
    TextView topCarPrice;
    ImageView bottomCarImage;
    TextView bottomCarName;
    TextView bottomCarPrice;
    TextView bottomAskPrice;
    LinearLayout refreshLayout;
    ImageView refreshIcon;

    private void initViews() {
        setOrientation(VERTICAL);
        // Horizontal padding comes from the x20 dimension resource; vertical padding is zero.
        setPadding((int) context.getResources().getDimension(R.dimen.x20), 0, (int) context.getResources().getDimension(R.dimen.x20), 0);
        // The layout must be inflated before the findViewById lookups below, which all search this
        // view's children.
        inflate(getContext(), R.layout.clues_view_similar_car, this);
        topCarImage = (ImageView) findViewById(R.id.clues_iv_top_car_img);
        topCarName = (TextView) findViewById(R.id.clues_tv_top_car_name);
        topCarPrice = (TextView) findViewById(R.id.clues_tv_top_car_price);
        topAskPrice = (TextView) findViewById(R.id.clues_tv_top_ask_price);
        bottomCarImage = (ImageView) findViewById(R.id.clues_iv_bottom_car_img);
        bottomCarName = (TextView) findViewById(R.id.clues_tv_bottom_car_name);
        bottomCarPrice = (TextView) findViewById(R.id.clues_tv_bottom_car_price);
        bottomAskPrice = (TextView) findViewById(R.id.clues_tv_bottom_ask_price);
        refreshIcon = (ImageView) findViewById(R.id.clues_iv_shuaxin);
        refreshLayout = (LinearLayout) findViewById(R.id.clues_ll_shuaxin);

        refreshLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                rotateView(refreshIcon);
                showNextPair();
            }
        });

        topAskPrice.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens before bindCars has set a car or while no listener is
                // registered.
                if (topCar != null && listener != null) {
                    listener.onCarClick(topCar);
                }
            }
        });

        bottomAskPrice.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomCar != null && listener != null) {
                    listener.onCarClick(bottomCar);
                }
            }
        });
    }

    /**
     * The list needs at least two entries because indexes 0 and 1 are read at once. The same
     * priceText labels both ask-price buttons.
     */
    public void bindCars(List<InquiryAddBean.SimilarCarsBean> carsBeans, String priceText) {
        similarCars = carsBeans;
        pageIndex = 0;
        topCar = similarCars.get(pageIndex);
        bottomCar = similarCars.get(pageIndex + 1);
        topAskPrice.setText(priceText);
        bottomAskPrice.setText(priceText);
        refreshCards();
    }

    public void rotateView(View image) {
        // Rotates from 0 to 180 degrees around the view's centre for 500 ms. Without fillAfter the
        // icon returns to its original angle when the animation ends.
        RotateAnimation rotateAnimation = new RotateAnimation(0f, 180f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(500);
        image.startAnimation(rotateAnimation);
    }

    // Cycles through three pairs of cars
    private void showNextPair() {
        // For example, after four taps pageIndex is 4, 4 % 3 is 1 and position is 2, so entries 2
        // and 3 are shown. By the second tap the list needs at least six entries.
        pageIndex++;
        int fromNum = pageIndex % 3;
        int position = fromNum * 2;
        topCar = similarCars.get(position);
        bottomCar = similarCars.get(position + 1);
        refreshCards();
    }

    private void refreshCards() {
        // Each card is filled only when its car is set. Null names and price ranges show as empty
        // text, and the picture URL goes to ImageLoader3 unchanged.
        if (topCar != null) {
            String picUrl = topCar.getPic();
            String carTitle = topCar.getShowName();
            String priceRange = topCar.getPriceRange();
            ImageLoader3.load(picUrl).into(topCarImage);
            topCarName.setText(carTitle == null ? "" : carTitle);
            topCarPrice.setText(priceRange == null ? "" : priceRange);
        }
        if (bottomCar != null) {
            String picUrl2 = bottomCar.getPic();
            String carTitle2 = bottomCar.getShowName();
            String priceRange2 = bottomCar.getPriceRange();
            ImageLoader3.load(picUrl2).into(bottomCarImage);
            bottomCarName.setText(carTitle2 == null ? "" : carTitle2);
            bottomCarPrice.setText(priceRange2 == null ? "" : priceRange2);
        }
    }

    /**
     * Receives the car whose ask-price button was tapped.
     */
    public interface OnCarClickListener {
        void onCarClick(InquiryAddBean.SimilarCarsBean similarCar);
    }

    private OnCarClickListener listener;

    public void setListener(OnCarClickListener listener) {
        this.listener = listener;
    }
}
