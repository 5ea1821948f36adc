/*
 * Shows a red-package amount card in a live room, with its views and click handler wired by
 * ButterKnife. bindData stores the model and listener, then either shows the amount followed by 元
 * or hides the card when there is no usable amount. Showing the card also logs an exposure tagged
 * with refid, so setRefid has to run before bindData for the id to be included. Clicks on the card
 * body or the close icon reach onViewClicked, which passes an action code to the listener. A body
 * click sends 20 with the package's serialId, id and type; a close click hides the card and sends
 * 0 with empty values.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.news.analytics.AnalyticsTracker;
import com.ralvadex.news.model.RedPackageActivityModel;
import com.drarono.autofast.R;

/**
 * 直播间红包卡片
 */
public class LiveRedPackageCard extends FrameLayout {
    @BindView(R.id.iv_red_package)
    ImageView mIvRedPackage;
    @BindView(R.id.tv_red_package_amount)
    TextView mTvRedPackageAmount;
    @BindView(R.id.fl_red_packet_card)
    RelativeLayout mFlRedPacketCard;
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    private LiveActionListener listener;
    private RedPackageActivityModel redPackage;
    private String refid;

    public LiveRedPackageCard(@NonNull Context context) {
        this(context, null);
    }

    public LiveRedPackageCard(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public LiveRedPackageCard(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, com.ralvadex.news.R.layout.news_live_view_red_package_card, this);
        // bind fills the @BindView fields and hooks up the @OnClick method, so it must follow
        // inflate, once the views exist.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.fl_red_packet_card, R.id.iv_close})
    public void onViewClicked(View view) {

        // Until bindData supplies both a listener and a non-null model, every click is ignored,
        // close included, so the card stays visible.
        if (listener == null || redPackage == null) {
            return;
        }

        int i = view.getId();
        if (i == com.ralvadex.news.R.id.fl_red_packet_card) {
            listener.onRedPackageAction(20, redPackage.serialId, redPackage.id, redPackage.type);
        } else if (i == com.ralvadex.news.R.id.iv_close) {
            // The card is hidden before the listener is told, and zero and empty values take the
            // place of the package fields.
            setVisibility(GONE);
            listener.onRedPackageAction(0, 0, "", 0);
        }
    }

    /**
     * 设置红包数据
     *
     * @param redPackage 红包数据
     * @param listener   点击回调
     */
    public void bindData(RedPackageActivityModel redPackage, LiveActionListener listener) {
        this.redPackage = redPackage;
        this.listener = listener;
        // trim makes a blank amount such as "  " count as empty, so the card is hidden.
        if (redPackage == null || redPackage.amount == null || TextUtils.isEmpty(redPackage.amount.trim())) {
            setVisibility(GONE);
        } else {
            // For example, amount "5" displays "5元"; the text shown is the untrimmed string.
            mTvRedPackageAmount.setText(redPackage.amount + "元");
            setVisibility(VISIBLE);
            trackShow();
        }
    }

    public void setRefid(String refid) {
        this.refid = refid;
    }

    /**
     * Reads refid at call time, so it is null if setRefid was never called.
     */
    protected void trackShow() {
        AnalyticsTracker.create()
                .exposureEvent("gouchehongbao")
                .setRefId(refid)
                .setRefType("live")
                .sendExposure();
    }
}
