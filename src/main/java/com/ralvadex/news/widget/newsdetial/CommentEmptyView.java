/*
 * Builds a full-width list row with a comment title header above an image and a text, inflated
 * from a layout and bound with ButterKnife. Each constructor runs the same initView setup.
 * setDataToView passes any comment activity from a CommentEmpty item on to the embedded title
 * view. setViewTheme swaps the image and colours for mode 1 versus any other mode.
 */
package com.ralvadex.news.widget.newsdetial;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.news.model.cardmodel.INewsDetailView;
import com.ralvadex.news.model.itemmodel.CommentEmpty;

public class CommentEmptyView extends LinearLayout implements INewsDetailView {

    @BindView(R2.id.empty_iamge)
    ImageView mImge;
    @BindView(R2.id.empty_txt)
    TextView mTxt;
    @BindView(R2.id.comment_title)
    DetailCommentTitleView mCommentTitleView;


    public CommentEmptyView(Context context) {
        super(context);
        initView(context);

    }

    public CommentEmptyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CommentEmptyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    private void initView(Context context) {
        // View.inflate with this as root attaches the layout and returns this same view, so
        // binding on it fills the three fields; they stay null until this line has run.
        View view = inflate(getContext(), R.layout.news_detial_comment_empty, this);
        ButterKnife.bind(this,view);

        setOrientation(LinearLayout.VERTICAL);
            // The row already has 20 dp side padding, which is why the title view's own horizontal
            // padding is zeroed below, keeping the title aligned with the image and text.
            setPadding(ResourceUtils.dpToPx(20), 0, ResourceUtils.dpToPx(20), 0);
        // The row spans the full list width.
        setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        // The title label is fixed here rather than taken from the data item.
        mCommentTitleView.mTextView.setText("最新评论");
        mCommentTitleView.setHorizontalPadding(0, 0);
    }

    @Override
    public void setDataToView(int position, INewDetailData bean, NewsDetailCallback callback) {
        // A null item or any other item type is ignored, leaving the title view's previously
        // stored activity in place.
        if (bean != null && bean instanceof CommentEmpty) {
            CommentEmpty commentTitleModel = (CommentEmpty) bean;
            mCommentTitleView.setCommentActivity(commentTitleModel.mCommentActivity);
        }
    }


    @Override
    public void setViewTheme(int mode) {

        // Only mode 1 gets the dark variant; every other value, including 0, takes the else
        // branch.
        if (mode == 1) {
            mCommentTitleView.mTextView.setTextColor(getResources().getColor(R.color.news_comm_color_FFFFFF));
            mImge.setBackgroundResource(R.drawable.news_img_tishi_zanwu_black);
            mTxt.setTextColor(ResourceUtils.getColor(R.color.news_color_A7A7A7));
        }else {
            mImge.setBackgroundResource(R.drawable.news_img_tishi_zanwu);
            mCommentTitleView.mTextView.setTextColor(getResources().getColor(R.color.news_comm_color_222222));
        }
    }


    @Override
    public View getView() {
        return this;
    }
}
