/*
 * Bottom bar of a news list item that shows like and comment counts with a share button, and turns
 * taps on them into NewsItemListener calls. bindData stores the item, the listener and the list
 * position, then renders the counts. The click handler reads those stored values, so taps before
 * the first successful bind do nothing. The optional title view passed to bindDataWithTitle is
 * grayed when a tap opens the item or its comments.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.funcanim.PraiseAnimHelper;
import com.ralvadex.libcommon.tools.ColorUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.model.News;

/**
 * 描述: 资讯列表二级的bottom视图
 */

public class ItemNewsSubViewBottom extends RelativeLayout {
    public ItemNewsSubViewBottom(Context context) {
        super(context);
        initView(context);
    }

    public ItemNewsSubViewBottom(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ItemNewsSubViewBottom(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @BindView(R2.id.news_item_view_zan_count)
    TextView mAgreeCountView;
    @BindView(R2.id.news_item_view_comment_count)
    TextView mCommentCountView;
    @BindView(R2.id.news_item_view_share)
    ImageView mShareView;
    @BindView(R2.id.news_cp_video_title_black)
    TextView mShareTxt;

    @BindView(R2.id.news_item_view_zan)
    ImageView mIvZan;

    @BindView(R2.id.news_item_view_comment)
    ImageView mIvComment;

    private News news;
    private NewsItemListener listener;
    /**
     * Title view that is grayed after taps that open the item; null unless bindDataWithTitle was
     * used.
     */
    private TextView textView;
    private Context context;

    /**
     * Shows or hides the like icon and its count together.
     */
    public void setShowAgreeCountView(boolean show) {
        if (mAgreeCountView != null) {
            mAgreeCountView.setVisibility(show ? VISIBLE : GONE);
        }
        if (mIvZan != null) {
            mIvZan.setVisibility(show ? VISIBLE : GONE);
        }
    }

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    private ImageView imageView;
    private int position;

    private void initView(Context context) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.news_item_view_bottom, this, true);
        // inflate with attachToRoot set to true returns this view, so the bindings resolve against
        // this bar's own children.
        ButterKnife.bind(view);
    }

    public void bindDataWithTitle(News news, int position, NewsItemListener listener, TextView textView) {
        bindData(news, position, listener);
        // Set after bindData returns, even when news was null and bindData returned early.
        this.textView = textView;
    }

    public void bindData(News news, int position, NewsItemListener listener) {
        if (news == null) {
            // 资讯数据为空时直接返回
            return;
        }
        this.news = news;
        this.listener = listener;
        this.position = position;
        // likedQuantity reads this.news for the like count, so it must run after news is stored.
        likedQuantity(this.news);
        // 评论数绑定
        int commentCount = this.news.commentCount;
        // Example: -3 becomes 0 and shows the "评论" label, while 1500 is shown through
        // ResourceUtils.formatCount.
        if (commentCount < 0) {
            // 小于0时按0处理
            commentCount = 0;
        }
        if (commentCount != 0) {
            mCommentCountView.setText(ResourceUtils.formatCount(commentCount));
        } else {
            mCommentCountView.setText("评论");
        }
    }

    private void likedQuantity(News news) {
        int iconRes;
        // A supportStatus of 1 means the item is already liked and gets the red icon and selected
        // state. Any other value gets the black icon.
        if (news.supportStatus == 1) {
            iconRes = R.drawable.news_comment_ico_praise_red;
            mIvZan.setSelected(true);
        } else {
            iconRes = R.drawable.news_comment_ico_praise_black;
            mIvZan.setSelected(false);
        }
        mIvZan.setBackgroundResource(iconRes);
        // 赞同数绑定
        int supportCount = this.news.supportCount;
        // Clamped the same way as the comment count: a negative count shows the "点赞" label.
        if (supportCount < 0) {
            // 小于0时按0处理
            supportCount = 0;
        }
        if (supportCount != 0) {
            mAgreeCountView.setText(ResourceUtils.formatCount(supportCount));
        } else {
            mAgreeCountView.setText("点赞");
        }
    }

    @OnClick({R2.id.news_item_view_zan_count,
            R2.id.news_item_view_share,
            R2.id.news_item_view_comment_count,
            R2.id.news_item_view_share_btn,
            R2.id.news_item_view_zan,
            R2.id.news_item_view_comment,
    })
    public void onViewClick(View v) {
        // 数据为空时不做处理
        if (news == null || listener == null) {
            return;
        }

        // Action code 1 opens the comments, while code 0 in the last branch opens the item itself.
        if (v == mIvComment || v == mCommentCountView) {
            // 点击评论
            listener.onNewsClick(context, position, news, null, 1);
            if (textView != null) {
                textView.setTextColor(ColorUtils.getColor(R.color.news_color_A7A7A7));
            }
        } else if (v == mIvZan || v == mAgreeCountView) {
            // 点击赞
            if (news.supportStatus == 0) {
                // The animation runs only for items not yet liked (supportStatus 0). onPraiseClick
                // is called either way, which leaves the like state and count to the listener.
                PraiseAnimHelper helper = new PraiseAnimHelper(context);
                helper.start(mAgreeCountView, 0, ResourceUtils.dp2px(6));
            }
            listener.onPraiseClick(position, news);
        } else if (v == mShareView || v == mShareTxt || v.getId() == R.id.news_item_view_share_btn) {
            // 点击分享
            listener.onShareClick(context, news);
        } else {
            // 点击ViewBottom空白部分，作为点击本条资讯处理
            listener.onNewsClick(context, position, news, null, 0);
            // Any tap not matched above opens the item with action code 0 and, as with the comment
            // branch, grays the title.
            if (textView != null) {
                textView.setTextColor(ColorUtils.getColor(R.color.news_color_A7A7A7));
            }
        }
    }
}
