/*
 * Draws the comment section header: a title text plus an optional image for a comment activity.
 * Data arrives either as a DetailCommentTitleModel through setDataToView, which also sets the
 * title, or as a bare CommentActivity through setCommentActivity, as CommentEmptyView does. Both
 * paths store the activity, so a later tap on the image can open a CommentActivityDialog and send
 * an analytics event. The stored activity persists across rebinds until a non-null one replaces
 * it.
 */
package com.ralvadex.news.widget.newsdetial;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.commentsystem.view.CommentActivityDialog;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.analytics.AnalyticsTracker;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.CommentActivity;
import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.news.model.cardmodel.INewsDetailView;
import com.ralvadex.news.model.itemmodel.DetailCommentTitleModel;

/**
 * @Description 评论标题 ，评论运营位
 */
public class DetailCommentTitleView extends RelativeLayout implements View.OnClickListener,INewsDetailView {
    @BindView(R2.id.news_comment_title)
    TextView mTextView;
    @BindView(R2.id.news_comment_image)
    ImageView mImageView;
    private DetailCommentTitleModel     model;
    private CommentActivity             commentActivity;

    public DetailCommentTitleView(Context context) {
        this(context, null);
    }

    public DetailCommentTitleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public DetailCommentTitleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation must come before ButterKnife.bind, which finds both children by id; the click
        // listener below needs mImageView already bound.
        LayoutInflater.from(getContext()).inflate(R.layout.news_detial_comment_title, this, true);
        ButterKnife.bind(this);
        setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        // Default padding is 20 dp at the sides and 16 dp at top and bottom.
        setPadding(ResourceUtils.dpToPx(20), ResourceUtils.dpToPx(16), ResourceUtils.dpToPx(20), ResourceUtils.dpToPx(16));
        mImageView.setOnClickListener(this);
    }

    /**
     * Arguments are in dp and the 16 dp vertical padding is kept; for example,
     * setHorizontalPadding(0, 0) leaves only 16 dp above and below.
     */
    public void setHorizontalPadding(int left,int right){
        setPadding(ResourceUtils.dpToPx(left), ResourceUtils.dpToPx(16), ResourceUtils.dpToPx(right), ResourceUtils.dpToPx(16));
    }
    @Override
    public void setDataToView(int position, INewDetailData bean, NewsDetailCallback callback) {
        if (bean != null && bean instanceof DetailCommentTitleModel) {
            model = (DetailCommentTitleModel) bean;
            mTextView.setText(model.title);
            setCommentActivityToView(model.commentActivity);
        }
    }

    public void setCommentActivity(CommentActivity commentActivity){
        setCommentActivityToView(commentActivity);
    }

    private void setCommentActivityToView(CommentActivity commentActivity) {
        // A null activity returns early, so an earlier activity and its image stay in place.
        if(commentActivity==null){
            return;
        }
        this.commentActivity=commentActivity;
        // With an empty image URL nothing is loaded and the image keeps its current content, yet
        // the activity is still stored and the image still reacts to taps.
        if (!TextUtils.isEmpty(commentActivity.imgUrl)) {
            ImageLoader.loadImage(commentActivity.imgUrl, 0, mImageView);
        }
    }

    @Override
    public void setViewTheme(int mode) {
        // Only mode 1 changes the text colour; other modes leave the current colour as it is.
        if (mode==1){
            mTextView.setTextColor(getResources().getColor(R.color.news_comm_color_FFFFFF));
        }
    }

    @Override
    public void onClick(View v) {
        // Taps do nothing until some non-null activity has been stored.
        if (v == mImageView && commentActivity != null) {
            new CommentActivityDialog.Builder()
                    .setTitle(commentActivity.title)
                    .setContent(commentActivity.content)
                    .setOperation(commentActivity.operName)
                    .build((Activity) getContext()).show();
            AnalyticsTracker.create().setAction("pinglunyunyingwei").setId(commentActivity.id).setTarget(commentActivity.productId).send();
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
