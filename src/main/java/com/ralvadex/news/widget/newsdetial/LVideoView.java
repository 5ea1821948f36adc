/*
 * Shows a video's cover image and duration inside an inflated layout. Each constructor inflates
 * the layout, binds the cover, duration and frame views, and registers the view as its own click
 * listener. setData then stores the video, the callback and the position, and fills in the cover
 * and the duration text.
 */
package com.ralvadex.news.widget.newsdetial;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.news.R;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.conetentmodel.LVideo;
import com.ralvadex.carmodel.widget.roundimageview.RoundedImageView;

public class LVideoView extends FrameLayout implements View.OnClickListener {

    @BindView(com.ralvadex.news.R2.id.pic_root)
    FrameLayout mFrameLayout;

    @BindView(com.ralvadex.news.R2.id.iv_news_single)
    RoundedImageView mPicCoverView;

    @BindView(com.ralvadex.news.R2.id.tv_video_time)
    TextView mTimeView;

    /**
     * Set only by the constructor that takes a width and height. The other constructors leave both
     * at 0.
     */
    private int widthHint;
    private int heightHint;

    private int position;

    private LVideo video;

    private Context context;
    private NewsDetailCallback callback;

    public LVideoView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public LVideoView(@NonNull Context context, int width, int height) {
        super(context);
        initView(context);
        widthHint = width;
        heightHint = height;
    }

    public LVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.news_detial_video, this, true);
        ButterKnife.bind(this);
        setOnClickListener(this);
    }

    public void setData(LVideo video, NewsDetailCallback callback, int pos) {
        // A null video returns early, so the previous cover, duration, callback and position stay
        // in place.
        if (video == null)
            return;
        this.video = video;
        this.callback = callback;
        this.position = pos;
        // Tags the picture frame with the position so it can be read back from that view.
        mFrameLayout.setTag(pos);

        ImageLoader.displayImage(video.mCoverUrl, 0, mPicCoverView);

        mTimeView.setText(video.duration);
    }

    @Override
    public void onClick(View v) {

    }
}
