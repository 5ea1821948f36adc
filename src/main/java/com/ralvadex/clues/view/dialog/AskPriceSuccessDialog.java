/*
 * Shows a dialog after a successful price inquiry with two similar cars at a time, lets the user
 * cycle through pairs with a refresh control, and opens a new price-ask screen for either car
 * shown. setData stores the list and the title text, then fills the views. topCar and bottomCar
 * hold the current pair, and both the click handler and refreshCarViews read them. Refresh reads
 * similarCars, so setData has to run first. Asking about a car dismisses the dialog and finishes
 * the host activity.
 */
package com.ralvadex.clues.view.dialog;

import carmodel.presenter.EventTracker;
import carmodel.presenter.ImageLoader3;

import android.app.Activity;
import android.app.Dialog;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.clues.R;
import com.ralvadex.clues.R2;
import com.ralvadex.clues.bean.InquiryAddBean;
import com.ralvadex.clues.common.PriceAskIntents;

import java.util.List;

public class AskPriceSuccessDialog extends Dialog {
    /**
     * Kept so the click handler can start the price-ask intent from the activity and then finish
     * it.
     */
    private final Activity hostActivity;

    /**
     * Counts refresh taps. showNextPair turns it into a pair start index, and setData reads it
     * directly, so on a first call it picks cars 0 and 1.
     */
    private int carPairIndex = 0;
    private List<InquiryAddBean.SimilarCarsBean> similarCars;
    private InquiryAddBean.SimilarCarsBean topCar;
    private InquiryAddBean.SimilarCarsBean bottomCar;
    private String modelName;
    private String trackingSource;

    @BindView(R2.id.clues_iv_shuaxin)
    ImageView mIvShuaxin;
    @BindView(R2.id.clues_iv_top_car_img)
    ImageView mIvTopCarImg;
    @BindView(R2.id.clues_tv_top_car_name)
    TextView mTvTopCarName;
    @BindView(R2.id.clues_tv_top_car_price)
    TextView mTvTopCarPrice;
    @BindView(R2.id.clues_iv_bottom_car_img)
    ImageView mIvBottomCarImg;
    @BindView(R2.id.clues_tv_title)
    TextView mTvTitle;
    @BindView(R2.id.clues_tv_bottom_car_name)
    TextView mTvBottomCarName;
    @BindView(R2.id.clues_tv_bottom_car_price)
    TextView mTvBottomCarPrice;

    private View contentView;

    public AskPriceSuccessDialog(@NonNull Activity context) {
        super(context, R.style.clues_dialog);
        hostActivity = context;
        // Views are inflated and bound in the constructor, so the bound fields exist before any
        // setData call.
        setupView();
    }

    private void setupView() {
        contentView = LayoutInflater.from(getContext())
                .inflate(R.layout.clues_dialog_ask_price_success, null, true);
        setContentView(contentView);
        // Must follow setContentView, because binding looks the annotated ids up in the dialog's
        // content.
        ButterKnife.bind(this);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // Only the width is fixed, from a dimension resource. The height keeps whatever the window
        // already had.
        attributes.width = (int) getContext().getResources().getDimension(R.dimen.x295);
        getWindow().setAttributes(attributes);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void dismiss() {
        // Any exception from dismissing is printed and swallowed, so the ask-price branches still
        // reach hostActivity.finish().
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setData(List<InquiryAddBean.SimilarCarsBean> similarCars, String modelName, String tracker) {
        this.similarCars = similarCars;
        // The list needs at least carPairIndex + 2 entries, or these get calls throw
        // IndexOutOfBoundsException.
        topCar = similarCars.get(carPairIndex);
        bottomCar = similarCars.get(carPairIndex + 1);
        this.modelName = modelName;
        this.trackingSource = tracker;
        refreshCarViews();
    }

    @OnClick({R2.id.clues_ll_shuaxin, R2.id.clues_tv_top_ask_price, R2.id.clues_tv_bottom_ask_price,
            R2.id.clues_iv_close})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.clues_ll_shuaxin) {
            rotateView(mIvShuaxin);
            showNextPair();
        } else if (i == R.id.clues_tv_top_ask_price) {
            // The pair is null until setData runs, so taps before then do nothing.
            if (topCar != null) {
                String csId = topCar.getCsId();
                EventTracker.trackClickWithRefId("xundijia", csId);
                hostActivity.startActivity(PriceAskIntents.createPriceAskIntent(hostActivity, csId, "",
                        "xundijia",
                        "xunjiachenggongtanceng", ""));
                // The dialog is dismissed before the activity is finished, so it is not left
                // attached to a finishing window.
                this.dismiss();
                hostActivity.finish();
            }
        } else if (i == R.id.clues_tv_bottom_ask_price) {
            if (bottomCar != null) {
                String csId = bottomCar.getCsId();
                EventTracker.trackClickWithRefId("xundijia", csId);
                hostActivity.startActivity(PriceAskIntents.createPriceAskIntent(hostActivity, csId, "",
                        "xundijia",
                        "xunjiachenggongtanceng", ""));
                this.dismiss();
                hostActivity.finish();
            }
        } else if (i == R.id.clues_iv_close) {
            this.dismiss();
        }
    }

    /**
     * Turns the view half a turn around its own center over 500 ms. Fill-after is not set, so the
     * view returns to its original angle when the animation ends.
     */
    public void rotateView(View view) {
        RotateAnimation rotateAnimation = new RotateAnimation(
                0,
                180,
                RotateAnimation.RELATIVE_TO_SELF,
                0.5f,
                RotateAnimation.RELATIVE_TO_SELF,
                0.5f);
        rotateAnimation.setDuration(500);
        view.startAnimation(rotateAnimation);
    }

    /**
     * Pair start = (carPairIndex % pairs) * 2 with pairs = min(3, size / 2), giving 2,3 then 4,5
     * then 0,1 and repeating. Fewer than six cars cycles only the whole pairs the list holds.
     */
    private void showNextPair() {
        carPairIndex++;
        // Worked case with five cars: pairs = min(3, 2) = 2, so taps 1, 2 and 3 give starts 2, 0
        // and 2. With fewer than two cars, pairs is 0 and the modulo throws ArithmeticException.
        int pairs = Math.min(3, similarCars.size() / 2);
        int i = (carPairIndex % pairs) * 2;
        topCar = similarCars.get(i);
        bottomCar = similarCars.get(i + 1);
        refreshCarViews();
        // Each refresh sends a click event whose ref id is the tracker string passed to setData.
        EventTracker.trackClickWithRefId("xundijia", trackingSource);
    }

    private void refreshCarViews() {
        if (topCar != null) {
            String pic = topCar.getPic();
            String showName = topCar.getShowName();
            String priceRange = topCar.getPriceRange();
            ImageLoader3.load(pic).into(mIvTopCarImg);
            // Null names and prices are shown as empty text rather than the string "null".
            mTvTopCarName.setText(showName == null ? "" : showName);
            mTvTopCarPrice.setText(priceRange == null ? "" : priceRange);
        }
        if (bottomCar != null) {
            String pic = bottomCar.getPic();
            String showName = bottomCar.getShowName();
            String priceRange = bottomCar.getPriceRange();
            ImageLoader3.load(pic).into(mIvBottomCarImg);
            mTvBottomCarName.setText(showName == null ? "" : showName);
            mTvBottomCarPrice.setText(priceRange == null ? "" : priceRange);
        }
        // The title is only replaced for a non-empty model name; otherwise the layout's own text
        // stays.
        if (!TextUtils.isEmpty(modelName)) {
            mTvTitle.setText(String.format("%s 询价成功", modelName));
        }
    }
}
