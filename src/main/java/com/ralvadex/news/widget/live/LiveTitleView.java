/*
 * Header bar for a live stream that shows the host's avatar, name, viewer count, a follow control,
 * share and close buttons, and a short-lived share hint. Every constructor inflates the layout and
 * runs Butter Knife, so the view fields are filled before `bindModel` is called. `bindModel` fills
 * the views from a `LiveModel` and stores the action listener. `showShareConfig` shows a hint text
 * that a 3-second timer hides again. `onViewClicked` passes share taps to the listener; close taps
 * end the live session and finish the hosting Activity.
 */
package com.ralvadex.news.widget.live;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import carmodel.presenter.ResultConsumer;
import com.ralvadex.libcommon.tools.SchedulerUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.libcommon.tools.CommonTools;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.comm.util.ImageLoadUtil;
import com.ralvadex.news.model.LiveModel;
import com.ralvadex.news.model.ShareConfig;
import com.ralvadex.news.model.UserInfo;
import com.ralvadex.news.untils.UserManager;
import com.ralvadex.news.widget.live.manager.LiveManager;
import com.ralvadex.news.widget.view.CircleImageView;
import com.ralvadex.news.widget.view.FocusItemView;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * 直播头控件
 */
public class LiveTitleView extends LinearLayout {
    @BindView(R2.id.user_image)
    CircleImageView mUserImage;
    @BindView(R2.id.live_username)
    TextView mUserName;
    @BindView(R2.id.live_count)
    TextView mUserCount;
    @BindView(R2.id.live_focus)
    FocusItemView mFocusView;
    @BindView(R2.id.live_share)
    ImageView mShareView;
    @BindView(R2.id.live_close)
    ImageView mCloseView;
    @BindView(R2.id.share)
    TextView mShareTxt;

    private Context context;
    private LiveModel liveModel;
    /**
     * Receives `onShare` taps; it may be null and is checked before each use.
     */
    private LiveActionListener listener;
    private ShareConfig shareConfig;
    /**
     * Holds the pending hide-hint timer, so a newer hint can cancel the older timer.
     */
    private Disposable shareHintDisposable;

    public LiveTitleView(Context context) {
        super(context);
        initView(context);
    }

    public LiveTitleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LiveTitleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        inflate(context, R.layout.news_view_live_title, this);
        ButterKnife.bind(this);
        setOrientation(HORIZONTAL);
    }

    public void bindModel(LiveModel liveModel, LiveActionListener listener) {
        // With a null model the call does nothing: the previous listener, model and view contents
        // stay as they were.
        if (liveModel == null){
            return;
        }
        // Hides any hint left from an earlier `showShareConfig`; only that method shows it again.
        mShareTxt.setVisibility(GONE);
        this.listener = listener;
        this.liveModel = liveModel;
        mFocusView.setReftype("live");
        mFocusView.setCtitle("guanzhu");
        // The live id is turned into a string by concatenation, so for example 42 becomes "42".
        mFocusView.setRefid("" + liveModel.liveid);
        if (this.liveModel.userInfo != null) {
            mUserImage.setIndentifySmall(this.liveModel.userInfo);
            ImageLoadUtil.loadImage(this.liveModel.userInfo.avatarpath, mUserImage, R.drawable.news_user_image);
            mUserName.setText(this.liveModel.userInfo.showname);
            // The follow control is hidden when the host's uid matches the logged-in user id from
            // `UserManager`; otherwise it shows the followed or not-followed state taken from
            // `isFollows`.
            if (this.liveModel.userInfo.uid == UserManager.getInstance().getUserId()) {
                mFocusView.setVisibility(GONE);
            } else {
                mFocusView.setVisibility(VISIBLE);
                mFocusView.setType(1);
                mFocusView.setState(liveModel.isFollows ? FocusItemView.State.STATE_FOCUSED : FocusItemView.State.STATE_NON_FOCUS);
                mFocusView.setTag(this.liveModel.userInfo);
            }
        }
        // The visitor count is set even when `userInfo` is null, so the count row is always
        // refreshed.
        setVisitCount(liveModel.totalvisit);
    }

    public void showShareConfig(ShareConfig shareConfig) {
        // The hint appears only for a non-null config with `isConfig` set and non-empty content;
        // anything else hides it and clears the stored config.
        if (shareConfig != null && shareConfig.isConfig && !TextUtils.isEmpty(shareConfig.configContent)) {
            mShareTxt.setVisibility(VISIBLE);
            mShareTxt.setText(shareConfig.configContent);
            this.shareConfig = shareConfig;
            // 3秒后隐藏分享提示
            if (shareHintDisposable != null) {
                shareHintDisposable.dispose();
            }
            // `Observable.timer` emits once after 3 seconds; the result is observed on
            // `SchedulerUtils.mainThread()` before the view is touched.
            shareHintDisposable = Observable.timer(3, TimeUnit.SECONDS)
                    .observeOn(SchedulerUtils.mainThread())
                    .subscribe(new ResultConsumer() {
                        @Override
                        public void accept(Object aLong) throws Exception {
                            // `mShareTxt` becomes null after the view binding is unbound, so a
                            // timer that fires late skips the view.
                            if (mShareTxt != null) {
                                LiveTitleView.this.mShareTxt.setVisibility(GONE);
                            }
                        }
                    }, new ResultConsumer() {
                        // Timer errors are ignored, which leaves the hint as it is.
                        @Override
                        public void accept(Object throwable) throws Exception {

                        }
                    });
        } else {
            mShareTxt.setVisibility(GONE);
            this.shareConfig = null;
        }
    }

    @OnClick({R2.id.user_image, R2.id.live_share, R2.id.live_close})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.user_image) {
            if (liveModel != null) {
                UserInfo userInfo = liveModel.userInfo;
            }
        } else if (id == R.id.live_share) {
            if (listener != null) {
                listener.onShare();
            }
        } else if (id == R.id.live_close) {
            // The session is marked inactive before closing. The cast requires this view's context
            // to be an Activity; otherwise it throws ClassCastException.
            LiveManager.getInstance().setActive(false);
            ((Activity) getContext()).finish();
        }
    }


    /**
     * Public so the count can be updated after binding. The null check covers calls made after
     * unbinding; the number passes through `CommonTools.formatCount` before it is put into the
     * label.
     */
    public void setVisitCount(int count) {
        if (mUserCount != null) {
            mUserCount.setText("观众 " + CommonTools.formatCount(count) + "人");
        }
    }

}
