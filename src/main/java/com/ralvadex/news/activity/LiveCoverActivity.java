/*
 * Displays the cover of one of the user's live sessions and lets them share it or begin
 * broadcasting. start packs a MyLiveModel.VideosBean into a nested bundle, and onCreate binds the
 * views with ButterKnife. bindData then unpacks the bean to fill the cover image, title, start
 * time and orientation label. The click handler uses the same bean and its share data either to
 * open the share flow or to launch the portrait or landscape pusher activity.
 */
package com.ralvadex.news.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import common.ShareRequestFactory;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.libshare.ShareTracker;
import com.ralvadex.libshare.model.ShareRequest;
import com.ralvadex.libshare.model.StaticsInfo;
import com.ralvadex.live.activity.LivePusherActivity;
import com.ralvadex.live.activity.LivePusherActivityVertial;
import com.ralvadex.news.base.BaseNewsFragmentActivity;
import com.ralvadex.news.model.MyLiveModel;
import com.ralvadex.news.untils.DateFormatter;
import com.drarono.autofast.R;
import carmodel.presenter.ImageLoader;

public class LiveCoverActivity extends BaseNewsFragmentActivity {

    @BindView(R.id.iv_cover)
    ImageView mIvCover;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_live_type)
    TextView mTvLiveType;

    /**
     * Set only in bindData; share and the start-live button read both fields, so they stay null if
     * the extra did not hold a VideosBean.
     */
    private MyLiveModel.VideosBean video;
    private MyLiveModel.ShareDataBean shareData;

    /**
     * The bean goes under "model" inside a bundle stored as the "bundlekey" extra; bindData reads
     * the same two keys, so they must change together.
     */
    public static void start(Context context, MyLiveModel.VideosBean videosBean) {
        Intent intent = new Intent(context, LiveCoverActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("model", videosBean);
        intent.putExtra("bundlekey", bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.ralvadex.news.R.layout.news_activity_live_cover);
        ButterKnife.bind(this);
        bindData();
    }

    private void share() {
        // A null share content is sent as an empty string, and the numeric news id is turned into
        // a string for the statistics info tagged "live".
        ShareRequest shareRequest = ShareRequestFactory.create().title(shareData.getTitle())
                .staticsInfo(new StaticsInfo("" + shareData.getNewsId(), "live"))
                .imgUrl(shareData.getImg())
                .link(shareData.getLink())
                .content(shareData.getContent() == null ? "" : shareData.getContent());
        ShareTracker.getInstance().share(shareRequest, this);
    }

    private void bindData() {
        // Expects the extras written by start; the nested bundle must be present.
        Bundle bundle = getIntent().getBundleExtra("bundlekey");
        Object model = bundle.getParcelable("model");
        if (model instanceof MyLiveModel.VideosBean) {
            video = (MyLiveModel.VideosBean) model;
            shareData = video.getShareData();
            // The cover and title come from the share data rather than from the video bean itself.
            ImageLoader.load(shareData.getImg()).into(mIvCover);
            mTvTitle.setText(shareData.getTitle());
            String begintime = DateFormatter.format(video.getBegintime(), "yyyy-MM-dd HH:mm");
            mTvDate.setText(begintime);
            // Screen type 1 is labelled as portrait recording; every other value is labelled as
            // landscape.
            if (video.getScreenType() == 1) {
                mTvLiveType.setText("竖屏录制");
            } else {
                mTvLiveType.setText("横屏录制");
            }
        }
    }

    @OnClick({R.id.btn_close, R.id.btn_more, R.id.btn_start_live})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == com.ralvadex.news.R.id.btn_close) {
            finish();
        } else if (id == com.ralvadex.news.R.id.btn_more) {
            share();
        } else if (id == com.ralvadex.news.R.id.btn_start_live) {
            // Both branches pass the same arguments, with begintime and status converted to
            // strings; only the target activity differs by orientation.
            if(video.getScreenType()==1) {
                LivePusherActivityVertial.start(this, video.getLiveid(), video.getPushurl(), video.getTotalvisit(), video.getBegintime() + "", video.getLikes(), video.getTitle(), video.getRelativetime(), video.getStatus() + "", shareData.getImg());
            }else{
                LivePusherActivity.start(this, video.getLiveid(), video.getPushurl(), video.getTotalvisit(), video.getBegintime() + "", video.getLikes(), video.getTitle(), video.getRelativetime(), video.getStatus() + "", shareData.getImg());
            }
        }
    }
}
