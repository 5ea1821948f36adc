/*
 * Shows a dialog after a price inquiry. It presents two similar cars at a time, each with an
 * image, a name and a price range, under a title built from the model name. The constructor
 * inflates and binds the layout. bindData must then be called to supply the list, which fills
 * topCar and bottomCar and refreshes the views. The refresh control rotates its icon and steps
 * currentPairIndex to another pair. Each ask-price control tracks a click, starts a price-ask
 * intent for that car's csId, dismisses the dialog and finishes the host activity.
 */
package com.ralvadex.carmodel.widget.dialog;

import carmodel.presenter.ImageLoader3;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.InquiryAddBean;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.clues.common.PriceAskIntents;

import java.util.List;

public class AskPriceSuccessDialog extends Dialog {
    /**
     * The two cars currently on screen; refreshCarViews reads them and the ask-price clicks take
     * their csId.
     */
    private InquiryAddBean.SimilarCarsBean topCar;
    private InquiryAddBean.SimilarCarsBean bottomCar;
    /**
     * Counts refresh clicks since construction; bindData also uses it as the first index it reads.
     */
    private int currentPairIndex = 0;
    private final Activity activity;
    private String modelName;
    /**
     * Sent as the tracking reference on every refresh click.
     */
    private String trackingSource;
    private View contentView;

    @BindView(2131493432)
    ImageView mIvTopCarImg;
    @BindView(2131493945)
    TextView mTvTopCarName;
    @BindView(2131493946)
    TextView mTvTopCarPrice;

    @BindView(2131493383)
    ImageView mIvBottomCarImg;
    @BindView(2131493808)
    TextView mTvBottomCarName;
    @BindView(2131493809)
    TextView mTvBottomCarPrice;
    @BindView(2131493429)
    ImageView mIvShuaxin;


    private List<InquiryAddBean.SimilarCarsBean> similarCars;
    @BindView(2131493198)
    TextView mTvTitle;

    /**
     * The Activity is kept so the ask-price clicks can start an intent from it and then finish it.
     */
    public AskPriceSuccessDialog(@NonNull Activity context) {
        super(context, R.style.carmodel_dialog);
        this.activity = context;
        initView();
    }

    private void initView() {
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.carmodel_dialog_ask_price_success, null,
                true);
        setContentView(contentView);
        // Must follow setContentView, because ButterKnife looks the bound views up in the dialog's
        // content.
        ButterKnife.bind(this);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The dimension is a float in pixels; the cast truncates it to an int width.
        lp.width = (int) getContext().getResources().getDimension(R.dimen.x295);
        getWindow().setAttributes(lp);
        setCanceledOnTouchOutside(true);
    }


    /**
     * Any exception from the framework dismiss is printed and not rethrown, so the click handlers
     * still go on to finish the activity.
     */
    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The list needs at least two entries, because both entry currentPairIndex and the next one
     * are read.
     */
    public void bindData(List<InquiryAddBean.SimilarCarsBean> data, String modelName, String trackingEventName) {

        similarCars = data;

        topCar = this.similarCars.get(currentPairIndex);
        bottomCar = this.similarCars.get(currentPairIndex + 1);

        this.modelName = modelName;
        this.trackingSource = trackingEventName;
        refreshCarViews();
    }

    @OnClick({2131493511, 2131493944, 2131493807, 2131493392})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.carmodel_ll_shuaxin) {
            rotateView(mIvShuaxin);
            switchPair();
        } else if (id == R.id.carmodel_tv_top_ask_price) {
            if (topCar != null) {
                String csId = topCar.getCsId();
                EventorUtils2.trackClickWithRef("xundijia", csId);
                activity.startActivity(PriceAskIntents.createPriceAskIntent((Context) activity, csId, "", "xundijia",
                        "xunjiachenggongtanceng", ""));
                // The dialog is dismissed before its owning activity is finished.
                dismiss();
                activity.finish();
            }
        } else if (id == R.id.carmodel_tv_bottom_ask_price) {
            if (bottomCar != null) {
                String csId = bottomCar.getCsId();
                EventorUtils2.trackClickWithRef("xundijia", csId);

                activity.startActivity(PriceAskIntents.createPriceAskIntent((Context) activity, csId, "", "xundijia",
                        "xunjiachenggongtanceng", ""));
                dismiss();
                activity.finish();
            }
        } else if (id == R.id.carmodel_iv_close) {
            // Closing only dismisses; the activity stays open.
            dismiss();
        }
    }

    /**
     * Turns the view half a turn about its centre over 500 ms. fillAfter is not set, so the view
     * returns to its first orientation when the animation ends.
     */
    public void rotateView(View targetView) {
        Animation rotateAnim = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnim.setDuration(500);
        targetView.startAnimation(rotateAnim);
    }

    // Cycles through three pairs of similar cars
    private void switchPair() {
        // The index is incremented first, so the first refresh shows pair 1, not pair 0.
        currentPairIndex++;

        // Pairs start at 0, 2 and 4, limited to the complete pairs the list holds. For example,
        // with six entries, index 4 gives 4 % 3 = 1, so start is 2 and the pair shown is entries
        // 2 and 3. The index is never reset.
        int pairCount = Math.min(3, similarCars.size() / 2);
        // With four entries pairCount is 2, so successive refreshes give 1 % 2 = 1 (start 2), then
        // 2 % 2 = 0 (start 0), and so on.
        int start = (currentPairIndex % pairCount) * 2;
        topCar = similarCars.get(start);
        bottomCar = similarCars.get(start + 1);
        refreshCarViews();
        EventorUtils2.trackClickWithRef("xundijia", trackingSource);
    }


    /**
     * A null car leaves its previous views as they were. A null name or price is shown as empty
     * text.
     */
    private void refreshCarViews() {
        if (topCar != null) {
            String topCarImg = topCar.getPic();
            String topCarName = topCar.getShowName();
            String topCarPrice = topCar.getPriceRange();

            ImageLoader3.load(topCarImg).into(mIvTopCarImg);
            mTvTopCarName.setText(topCarName == null ? "" : topCarName);
            mTvTopCarPrice.setText(topCarPrice == null ? "" : topCarPrice);
        }

        if (bottomCar != null) {
            String bottomCarImg = bottomCar.getPic();
            String bottomCarName = bottomCar.getShowName();
            String bottomCarPrice = bottomCar.getPriceRange();

            ImageLoader3.load(bottomCarImg).into(mIvBottomCarImg);
            mTvBottomCarName.setText(bottomCarName == null ? "" : bottomCarName);
            mTvBottomCarPrice.setText(bottomCarPrice == null ? "" : bottomCarPrice);

        }
        //显示modelName + "询价成功"
        if (!TextUtils.isEmpty(modelName)) {
            mTvTitle.setText(String.format("%s 询价成功", modelName));
        }

    }

}
