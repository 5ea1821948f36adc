/*
 * Builds in code the bottom action bar of a news item, with share, like and comment text buttons
 * that each carry an icon on the left. They are chained from right to left: share at the parent's
 * right edge, like to its left and comment to the left of like. bind stores the item, list
 * position and listener, then refreshes the like icon, its selected state and both counts. Taps on
 * a button, or anywhere else on the bar, go to the listener only after bind has supplied a
 * non-null item. bindWithTip also records a text view that is greyed out when the item is opened.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvadex.funcanim.PraiseAnimHelper;
import com.ralvadex.libcommon.tools.ColorUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.model.News;
import com.ralvadex.news.widget.view.DpUtils;

public class ItemSubViewBottom extends RelativeLayout implements View.OnClickListener {

    private TextView shareView, agreeView, commentView;
    /**
     * This optional label is recoloured grey whenever a tap opens the item, either its comments or
     * the item itself.
     */
    private TextView tipView;
    private News news;
    private Context context;
    private NewsItemListener eventListener;
    private int position;
    private ImageView imageView;

    public ItemSubViewBottom(Context context) {
        super(context);
        initViews(context);
    }

    public ItemSubViewBottom(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ItemSubViewBottom(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    private void initViews(Context context) {
        this.context = context;

        // The ids set on these buttons anchor the LEFT_OF rules below, so share must keep its id
        // for like to sit beside it, and like must keep its id for comment.
        shareView = new TextView(context);
        shareView.setOnClickListener(this);
        shareView.setTextColor(ResourceUtils.getColor(R.color.news_comm_color_222222));
        shareView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        shareView.setText("分享");
        shareView.setGravity(Gravity.CENTER_VERTICAL);
        Drawable shareDrawable = ResourceUtils.getDrawable(R.drawable.news_item_share);
        // setCompoundDrawables draws the drawable at its current bounds, so without explicit
        // bounds the icon would have no size.
        shareDrawable.setBounds(0, 0, shareDrawable.getMinimumWidth(), shareDrawable.getMinimumHeight());
        shareView.setCompoundDrawables(shareDrawable, null, null, null);
        shareView.setCompoundDrawablePadding(DpUtils.dp(8));
        shareView.setId(R.id.news_item_bottom_share);
        LayoutParams shareViewParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        shareViewParams.addRule(ALIGN_PARENT_RIGHT);
        // The left margin spaces share from like, and the right margin keeps it off the parent's
        // right edge.
        shareViewParams.leftMargin = DpUtils.scale(375.0f, 46);
        shareViewParams.rightMargin = DpUtils.scale(375.0f, 20);
        shareViewParams.addRule(CENTER_VERTICAL);
        addView(shareView, shareViewParams);

        agreeView = new TextView(context);
        agreeView.setOnClickListener(this);
        agreeView.setGravity(Gravity.CENTER_VERTICAL);
        agreeView.setTextColor(ResourceUtils.getColor(R.color.news_comm_color_222222));
        agreeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        Drawable agreeDrawable = ResourceUtils.getDrawable(R.drawable.news_comment_ico_praise_black);
        agreeDrawable.setBounds(0, 0, agreeDrawable.getMinimumWidth(), agreeDrawable.getMinimumHeight());
        agreeView.setCompoundDrawables(agreeDrawable, null, null, null);
        agreeView.setCompoundDrawablePadding(DpUtils.dp(8));
        agreeView.setId(R.id.news_item_bottom_agree);
        LayoutParams agreeViewParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        agreeViewParams.addRule(LEFT_OF, R.id.news_item_bottom_share);
        agreeViewParams.leftMargin = DpUtils.scale(375.0f, 46);
        agreeViewParams.addRule(CENTER_VERTICAL);
        addView(agreeView, agreeViewParams);

        commentView = new TextView(context);
        commentView.setOnClickListener(this);
        commentView.setGravity(Gravity.CENTER_VERTICAL);
        commentView.setTextColor(ResourceUtils.getColor(R.color.news_comm_color_222222));
        commentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        Drawable commentDrawable = ResourceUtils.getDrawable(R.drawable.news_item_comment);
        commentDrawable.setBounds(0, 0, commentDrawable.getMinimumWidth(), commentDrawable.getMinimumHeight());
        commentView.setCompoundDrawables(commentDrawable, null, null, null);
        commentView.setCompoundDrawablePadding(DpUtils.dp(8));
        commentView.setId(R.id.news_item_bottom_comment);
        LayoutParams commentViewParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Comment has no margin of its own; its gap from like comes from like's left margin.
        commentViewParams.addRule(LEFT_OF, R.id.news_item_bottom_agree);
        commentViewParams.addRule(CENTER_VERTICAL);
        addView(commentView, commentViewParams);

        // The bar itself is clickable, so taps outside the three buttons reach the final else
        // branch of onClick and open the item with mode 0.
        setOnClickListener(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's constraints and always takes the full screen width and a fixed
        // height from DpUtils.scale(375.0f, 60).
        int widthSpec = MeasureSpec.makeMeasureSpec(ResourceUtils.getScreenWidth(), MeasureSpec.EXACTLY);
        int heightSpec = MeasureSpec.makeMeasureSpec(DpUtils.scale(375.0f, 60), MeasureSpec.EXACTLY);
        super.onMeasure(widthSpec, heightSpec);
    }

    @Override
    public void onClick(final View view) {
        // The item and listener are set only in bind, so taps before a successful bind are
        // ignored.
        if (null == news || null == eventListener) {
            return;
        }
        if (view == commentView) {
            // The comment button opens the item with mode 1, while a tap on the plain bar uses 0.
            eventListener.onItemAction(context, position, news, null,1);
            if (tipView != null) {
                tipView.setTextColor(ColorUtils.getColor(R.color.news_color_A7A7A7));
            }
        } else if (view == agreeView) {
            // The animation plays only when the item is not yet liked, but onLike is called either
            // way. The icon and count here are redrawn only on the next bind.
            if (news.supportStatus == 0) {
                new PraiseAnimHelper(context).start(agreeView,0,ResourceUtils.dp(6));
            }
            eventListener.onLike(position,news);
        } else if (view == shareView) {
            eventListener.onShareClick(context, position, news);
        } else {
            eventListener.onItemAction(context, position, news,null,0);
            if (tipView != null) {
                tipView.setTextColor(ColorUtils.getColor(R.color.news_color_A7A7A7));
            }
        }
    }

    public void bindWithTip(News news, int position, NewsItemListener eventDeal, TextView tipTv) {
        bind(news, position, eventDeal);
        // The tip view is assigned after bind, so it is stored even when bind ignores a null item.
        this.tipView = tipTv;
    }

    public void bind(News news, int position, NewsItemListener eventDeal) {
        // A null item leaves the earlier item, position and listener in place.
        if (null != news) {
            this.news = news;
            eventListener = eventDeal;
            this.position = position;
            Drawable icon;
            // Only status 1 shows the red, selected icon; any other value shows the black icon and
            // clears the selection.
            if (this.news.supportStatus == 1) {
                icon = ResourceUtils.getDrawable(R.drawable.news_comment_ico_praise_red);
                agreeView.setSelected(true);
            } else {
                icon = ResourceUtils.getDrawable(R.drawable.news_comment_ico_praise_black);
                agreeView.setSelected(false);
            }
            icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
            agreeView.setCompoundDrawables(icon, null, null, null);
            agreeView.setCompoundDrawablePadding(DpUtils.dp(8));

            int supportCount = this.news.supportCount;
            // Negative counts are clamped to zero, and zero shows the fixed label instead of a
            // number. For example, -3 and 0 both show the label, while 1200 is passed to
            // formatCount.
            supportCount = supportCount < 0 ? 0 : supportCount;
            if (supportCount != 0) {
                agreeView.setText(ResourceUtils.formatCount(supportCount));
            } else {
                agreeView.setText("点赞");
            }

            int commentCount = this.news.commentCount;
            // Comment counts follow the same rule as like counts.
            commentCount = commentCount < 0 ? 0 : commentCount;
            if (commentCount != 0) {
                commentView.setText(ResourceUtils.formatCount(commentCount));
            } else {
                commentView.setText("评论");
            }
        }
    }

    public void setAgreeCountView(boolean visible) {
        // GONE takes the like button out of the layout, not just out of sight.
        agreeView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
