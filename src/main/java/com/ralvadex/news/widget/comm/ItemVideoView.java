/*
 * Base for video list items: it inflates a video layout into this vertical LinearLayout and binds
 * its child views with ButterKnife. It works out a 16:9 picture size from the window width minus
 * 40 dp and then calls onCreateContent so subclasses can add their own content. The context must
 * be an Activity because of the width lookup.
 */
package com.ralvadex.news.widget.comm;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.widget.item.ItemSubViewNewBottom;
import com.ralvadex.news.widget.view.MarkReadTextView;
import com.drarono.autofast.R;

public class ItemVideoView extends LinearLayout {
    @BindView(com.ralvadex.news.R2.id.tv_news_title)
    protected MarkReadTextView mTitleView;
    @BindView(com.ralvadex.news.R2.id.iv_news_single)
    protected ImageView mPicCoverView;
    @BindView(com.ralvadex.news.R2.id.tv_video_time)
    protected TextView mTimeView;
    @BindView(com.ralvadex.news.R2.id.bar_bottom)
    protected ItemSubViewNewBottom mBarBottom;
    @BindView(com.ralvadex.news.R2.id.pic_root)
    protected CardView mPicRootView;
    @BindView(com.ralvadex.news.R2.id.iv_publish_model)
    protected ImageView mIvPublishModel;
    /**
     * Both sizes are filled in initView before onCreateContent runs, so subclasses can read them
     * there.
     */
    protected int itemHeight;
    protected int itemWidth;
    protected Context context;

    public ItemVideoView(Context context) {
        super(context);
        initView(context);
    }

    public ItemVideoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ItemVideoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // Inflation must come before ButterKnife.bind, which looks up the inflated children by id.
        inflate(getContext(), com.ralvadex.news.R.layout.news_itemivew_video, this);
        ButterKnife.bind(this);
        setOrientation(VERTICAL);
        setPadding(0, ResourceUtils.dp2px(12), 0, 0);
        // E.g. a 1080 px window at density 3: 1080 - 120 = 960 px wide, and 960 * 9 / 16 = 540 px
        // high.
        itemWidth = (int) ResourceUtils.getWindowWidth((Activity) context) - ResourceUtils.dp2px(40);
        itemHeight = itemWidth * 9 / 16;
        // Called from the constructor, so a subclass's own field initialisers have not run yet
        // when its override executes.
        onCreateContent();
    }


    /**
     * 每个ItemView的个性化东西在这里实现，父类里面的通用逻辑代码都已实现
     */
    protected void onCreateContent() {

    }
}
