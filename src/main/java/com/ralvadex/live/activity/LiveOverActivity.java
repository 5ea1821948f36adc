/*
 * Shows the summary screen after a live broadcast ends. It reads a LiveOverModel from the
 * launching intent and fills in the audience, like and comment counts, the title, the total
 * duration and the user's avatar. It then creates a presenter for the model's liveId and asks it
 * for fresh stats, which come back through updateStats. The close button opens the live broadcast
 * list through Router and finishes this screen.
 */
package com.ralvadex.live.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import core.LiveOverContract;
import core.LiveOverPresenterImpl;
import livecore.UserInfoManager;

import butterknife.BindView;

import com.ralvadex.libcommon.BPBaseActivity;
import com.ralvadex.live.R2;
import com.ralvadex.live.model.LiveOverModel;
import com.drarono.library.ylog.YLog;
import carmodel.presenter.ImageLoader;
import com.drarono.router.Router;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class LiveOverActivity extends BPBaseActivity implements LiveOverContract.LiveOverView {

    @BindView(R2.id.tv_live_total_time)
    TextView tvLiveTotalTime;
    @BindView(R2.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R2.id.tv_live_title)
    TextView tvLiveTitle;
    @BindView(R2.id.tv_audience_number)
    TextView tvAudienceNumber;
    @BindView(R2.id.tv_commend)
    TextView tvCommend;
    @BindView(R2.id.tv_comment)
    TextView tvComment;
    @BindView(R2.id.tv_close)
    TextView tvClose;

    private LiveOverModel model;

    private LiveOverContract.LiveOverPresenter presenter;

    /**
     * Pattern used to render the duration as hours, minutes and seconds.
     */
    public static final String TIME_FORMAT = "HH:mm:ss";

    /**
     * The extra key must match the one onCreate reads, or the screen finishes at once.
     */
    public static void start(Context context, LiveOverModel model) {
        Intent intent = new Intent(context, LiveOverActivity.class);
        intent.putExtra("arg_live_MODEL", model);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.ralvadex.live.R.layout.live_activity_live_over_layout);
        setTransparent(true);
        model = this.getIntent().getParcelableExtra("arg_live_MODEL");
        // Without a model the screen finishes before the presenter exists, so no stats load is
        // started.
        if (model == null) {
            this.finish();
            return;
        }

        // fillViews and initPresenter both need model.liveId data. loadLiveStats runs last so its
        // results can overwrite the counts shown from the intent.
        fillViews(model);
        initPresenter();
        bindClickListeners();
        presenter.loadLiveStats();
    }

    private void bindClickListeners() {
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLiveBroadcastList();
                finish();
            }
        });
    }

    private void openLiveBroadcastList() {
        Router.callMethod().setServicePath("ralvadex://draronoApp/personal.core")
                .setMethodValue("startLiveBroadcastList").addMethodParams("context", this).execute();
    }

    private void fillViews(LiveOverModel model) {
        tvAudienceNumber.setText(model.totalVisit + "");
        tvComment.setText(model.comments + "");
        tvCommend.setText(model.likes + "");
        tvLiveTitle.setText(model.title);
        //直播时长
        try {
            // Duration is taken as milliseconds and formatted as a time of day in UTC, so no local
            // offset shifts it. For example, 3,725,000 ms gives 01:02:05. Values of 24 hours or
            // more wrap: 90,000,000 ms gives 01:00:00.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(TIME_FORMAT, Locale.getDefault());
            //时区
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            tvLiveTotalTime.setText("直播总时长：" + simpleDateFormat.format(new Date(model.duration)));
            YLog.debug("lastTime:_" + tvLiveTotalTime.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
            // If formatting throws, the raw duration number is shown instead.
            tvLiveTotalTime.setText("直播总时长：" + String.valueOf(model.duration));
            YLog.debug("lastTime:_" + tvLiveTotalTime.getText().toString());
        }
        String avatarUrl = UserInfoManager.getInstance().getAvatar();
        // The avatar comes from UserInfoManager, not from the model, and is skipped when empty.
        if (!TextUtils.isEmpty(avatarUrl)) {
            ImageLoader.load(avatarUrl).setCircle(true).into(ivAvatar);
        }
    }

    @Override
    public boolean isActive() {
        // Reports false once finish has been called.
        return !isFinishing();
    }

    @Override
    public void initPresenter() {
        presenter = new LiveOverPresenterImpl(this, model.liveId);
    }

    @Override
    public void updateStats(LiveOverModel model) {
        tvAudienceNumber.setText(model.totalVisit + "");
        tvComment.setText(model.comments + "");
        tvCommend.setText(model.likes + "");
    }
}
