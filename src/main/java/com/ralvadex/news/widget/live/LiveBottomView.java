/*
 * Shows the bottom bar of a live page, with a tap target that opens comment input and a
 * related-car entry showing a count, and forwards taps on either to a LiveActionListener. bindLive
 * stores the live and listener and hides the car entry. setCarData then decides whether the entry
 * shows and keeps the list for its click. Taps do nothing until bindLive has supplied a listener,
 * and setCarData reads the stored live for its exposure event, so bindLive should come first.
 */
package com.ralvadex.news.widget.live;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import carmodel.presenter.EventTracker;
import com.ralvadex.news.comm.data.model.RelevantCarNewModel;
import com.ralvadex.news.model.LiveModel;
import com.ralvadex.news.widget.comm.BottomInputView;

import java.util.List;

public class LiveBottomView extends LinearLayout {

    @BindView(R2.id.edit_showkey)
    TextView mKeyBord;
    @BindView(R2.id.car_layout)
    RelativeLayout mCarLayout;
    @BindView(R2.id.car_count)
    TextView mCarCount;

    private Context context;
    private LiveActionListener listener;
    private LiveModel liveModel;
    private BottomInputView bottomInputView;
    private List<RelevantCarNewModel> relevantCars;

    public LiveBottomView(Context context) {
        super(context);
        init(context);
    }

    public LiveBottomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LiveBottomView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        inflate(context, R.layout.news_view_live_bottom, this);
        ButterKnife.bind(this);
    }

    public void bindLive(LiveModel liveModel, LiveActionListener listener) {
        // Hidden on every bind so the entry stays hidden until setCarData passes it a list of at
        // least two.
        mCarLayout.setVisibility(GONE);
        this.liveModel = liveModel;
        this.listener = listener;
    }

    public void setCarData(List<RelevantCarNewModel> list) {
        // 至少两款车型才展示入口
        if (CollectionUtils.isEmpty(list) || list.size() < 2) {
            mCarLayout.setVisibility(GONE);
            return;
        }
        // An exposure is sent each time a list passes the check; without a bound live the ref id
        // is an empty string.
        EventTracker.newEvent().setCtitle("quanbuchexing").setRefId(liveModel != null ? liveModel.serialId + "" : "").setRefType("live").sendExposure();
        mCarLayout.setVisibility(VISIBLE);
        // For example, a list of three cars shows "3辆".
        mCarCount.setText(list.size() + "辆");
        relevantCars = list;
    }

    @OnClick({R2.id.edit_showkey, R2.id.car_layout})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (listener == null) {
            return;
        }
        if (id == R.id.edit_showkey) {
            if (liveModel != null) {
                // The clicked view's context is cast to Activity, so this bar must sit in an
                // Activity; the live id is sent as a string together with the start time.
                listener.onInputClick((Activity) view.getContext(), liveModel.liveid + "", liveModel.begintime, false);
            }
        } else if (id == R.id.car_layout) {
            if (!CollectionUtils.isEmpty(relevantCars)) {
                listener.onCarListClick((Activity) this.context, relevantCars);
            }
        }
    }


}
