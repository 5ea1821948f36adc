/*
 * Shows a dismissible card in a live stream that leads to a dealer web page, and keeps it hidden
 * unless it is bound to a model that is a dealer live with a non-empty dealerUrl. The constructor
 * inflates the layout and sends clicks on both the close icon and the whole card to the single
 * onClick. bindData stores the model and listener that onClick later reads, so clicks only act
 * after it has run. A close click hides the card and logs a click event; any other click forwards
 * the URL and live id to the listener and logs a different click event.
 */
package com.ralvadex.news.widget.live;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.ralvadex.news.R;
import com.ralvadex.news.analytics.AnalyticsTracker;
import com.ralvadex.news.model.LiveModel;

/**
 * 直播"去经销商" h5卡片
 */
public class LiveGoDealerH5Card extends FrameLayout implements View.OnClickListener {

    /**
     * Kept only to hand to LiveActionListener.onGoDealer, which takes a Context.
     */
    private Context context;
    private LiveActionListener clickListener;
    private LiveModel liveModel;

    public LiveGoDealerH5Card(@NonNull Context context) {
        this(context, null);
    }

    public LiveGoDealerH5Card(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public LiveGoDealerH5Card(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Inflating with this as parent attaches the layout inside this FrameLayout, so
        // findViewById on root searches the card's own children.
        View root = inflate(context, R.layout.news_live_view_go_dealer_h5_card, this);
        View closeView = root.findViewById(R.id.iv_close);
        closeView.setOnClickListener(this);
        // The card listens to itself as well, so a tap anywhere outside the close icon reaches the
        // else branch of onClick.
        this.setOnClickListener(this);
    }

    /**
     * 直播"去经销商" h5卡片 设置数据
     *
     * @param liveModel     直播信息
     * @param clickListener 点击回调
     */
    public void bindData(LiveModel liveModel, LiveActionListener clickListener) {
        this.liveModel = liveModel;
        this.clickListener = clickListener;
        // Any one of the three conditions hides the card without logging; for example, a dealer
        // live whose dealerUrl is empty stays GONE.
        if (null == liveModel || !liveModel.isDealerLive() || TextUtils.isEmpty(liveModel.dealerUrl)) {
            setVisibility(GONE);
        } else {
            // The exposure is logged on every bindData call that shows the card, so rebinding the
            // same model logs it again.
            AnalyticsTracker.create()
                    .exposureEvent("qiangzhibofulikapian")
                    .sendExposure();
            setVisibility(VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.iv_close) {
            setVisibility(GONE);
            AnalyticsTracker.create()
                    .clickEvent("qiangzhibofulikapianguanbi")
                    .setRefId(liveModel.liveid)
                    .setRefType("live")
                    .send();

        } else {
            // A click before bindData, or after binding a null model or listener, does nothing in
            // this branch.
            if (null != clickListener && liveModel != null) {
                // Appending "" turns the id into the String the listener expects.
                clickListener.onGoDealer(context, liveModel.dealerUrl, liveModel.liveid + "");
                AnalyticsTracker.create()
                        .clickEvent("qiangzhibofulikapian")
                        .setRefId(liveModel.liveid)
                        .setRefType("live")
                        .send();
            }
        }
    }
}
