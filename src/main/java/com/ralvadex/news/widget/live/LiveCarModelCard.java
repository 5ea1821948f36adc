/*
 * Renders one related car as a card with an image, name, price and optional ask-price button, and
 * reports taps to a LiveActionListener with a numeric code. bindData fills the views, remembers
 * the model and listener, and sends an exposure event that uses the ref id from setRefid, so
 * setRefid should be called before bindData. Taps are ignored until bindData has run.
 */
package com.ralvadex.news.widget.live;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import carmodel.presenter.EventTracker;
import com.ralvadex.news.comm.data.model.RelevantCarNewModel;
import com.ralvadex.news.comm.util.ImageLoader;

public class LiveCarModelCard extends FrameLayout {

    @BindView(R2.id.iv_car_model_img)
    ImageView  mIvCarModelImg;
    @BindView(R2.id.tv_car_show_name)
    TextView   mTvCarShowName;
    @BindView(R2.id.tv_car_price)
    TextView   mTvCarPrice;
    @BindView(R2.id.tv_ask_price)
    TextView   mTvAskPrice;
    @BindView(R2.id.fl_car_modle_card)
    LinearLayout mFlCarModleCard;
    @BindView(R2.id.iv_close)
    ImageView  mIvClose;
    private RelevantCarNewModel carModel;
    private       LiveActionListener listener;
    private       String             refId;

    public LiveCarModelCard(@NonNull Context context) {
        this(context, null);
    }

    public LiveCarModelCard(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * Every constructor ends here, so each card inflates its layout and binds its views exactly
     * once.
     */
    public LiveCarModelCard(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.news_live_view_car_model_card, this);
        ButterKnife.bind(this);
    }

    /**
     * The model must be non-null because its fields are read without a check. Each call sends a
     * new exposure, so binding the same card again counts it again.
     */
    public void bindData(RelevantCarNewModel model, LiveActionListener listener) {
        carModel = model;
        this.listener = listener;
        ImageLoader.loadImage(model.whiteImg, 0, mIvCarModelImg);
        String serialName = model.serialName;
        mTvCarShowName.setText(serialName);
        String referPrice = model.referPrice;
        if (!TextUtils.isEmpty(referPrice)) {
            mTvCarPrice.setText(referPrice);
        } else {
            mTvCarPrice.setText("暂无");
        }
        // With an empty schema the ask-price button is hidden and cannot be tapped.
        if (TextUtils.isEmpty(carModel.schema)) {
            mTvAskPrice.setVisibility(GONE);
        } else {
            mTvAskPrice.setVisibility(VISIBLE);
        }
        trackExposure();
    }

    @OnClick({R2.id.tv_ask_price, R2.id.fl_car_modle_card, R2.id.iv_close})
    public void onViewClicked(View view) {

        if (listener == null || carModel == null) {
            return;
        }
        // The ask-price button sends code 11 and the card body 10. Close hides the card itself and
        // then sends 0, and the card stays hidden until something makes it visible again.
        int id = view.getId();
        if (id == R.id.tv_ask_price) {
            listener.onCarCardClick(carModel, 11);
        } else if (id == R.id.fl_car_modle_card) {
            listener.onCarCardClick(carModel, 10);
        } else if (id == R.id.iv_close) {
            setVisibility(GONE);
            listener.onCarCardClick(carModel, 0);
        }
    }

    public void setRefid(String refid) {
        this.refId = refid;
    }

    protected void trackExposure() {
        // refId is null here if setRefid has not been called.
        EventTracker.newEvent().setCtitle("chexingkapian").setRefId(refId).setRefType("live").sendExposure();
    }

}
