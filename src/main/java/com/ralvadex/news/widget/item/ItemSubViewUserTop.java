/*
 * A fixed-height header row for a news item, built in code: a circular avatar and a user name on
 * the left, and on the right either an audit label or a follow button. Both right-hand views share
 * the same position. bindData fills the row from a News and chooses which right-hand view is
 * visible. onClick is registered on the row and on the avatar, name and follow views and routes
 * taps to the NewsItemListener stored by bindData. Until bindData has stored a listener and a news
 * item with a user, every tap is ignored.
 */
package com.ralvadex.news.widget.item;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.News;
import com.ralvadex.news.untils.ImageUrlUtils;
import com.ralvadex.news.untils.LoginHelper;
import com.ralvadex.news.untils.UserManager;
import com.ralvadex.news.widget.view.CircleImageView;
import com.ralvadex.news.widget.view.DpUtils;
import com.ralvadex.news.widget.view.FocusView;
import com.ralvadex.news.widget.view.MarkReadTextView;

public class ItemSubViewUserTop extends RelativeLayout implements View.OnClickListener {

    private NewsItemListener listener;
    private News news;
    /**
     * Kept for the listener callbacks and cast to Activity when a follow tap needs the login
     * screen.
     */
    private Context context;
    /**
     * The adapter position from the last bindData, passed unchanged to every listener callback.
     */
    private int position;
    private CircleImageView avatarView;
    private TextView userNameView;
    private FocusView focusView;
    private TextView auditLabel;
    /**
     * Set only by the four-argument bindData; the three-argument form leaves any earlier value in
     * place.
     */
    private MarkReadTextView markReadView;

    public ItemSubViewUserTop(Context context) {
        super(context);
        init(context);
    }

    public ItemSubViewUserTop(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemSubViewUserTop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        avatarView = new CircleImageView(context);
        avatarView.setOnClickListener(this);
        // The id is needed because the name view is laid out RIGHT_OF this id.
        avatarView.setId(R.id.news_item_top_userpic);
        avatarView.setOnClickListener(this);
        avatarView.setBorderWidth(1);
        avatarView.setBorderColor(ResourceUtils.getColor(R.color.news_color_EEEEEE));
        LayoutParams layoutParamsHead = new LayoutParams(DpUtils.scale(375, 40), DpUtils.scale(375, 40));
        layoutParamsHead.leftMargin = DpUtils.scale(375, 20);
        layoutParamsHead.addRule(RelativeLayout.CENTER_VERTICAL);
        addView(avatarView, layoutParamsHead);

        userNameView = new TextView(context);
        userNameView.setOnClickListener(this);
        userNameView.setId(R.id.news_item_top_username);
        userNameView.setTextColor(ResourceUtils.getColor(R.color.news_color_494949));
        userNameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        LayoutParams layoutParamsName = new LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParamsName.addRule(RelativeLayout.RIGHT_OF, R.id.news_item_top_userpic);
        layoutParamsName.leftMargin = DpUtils.scale(375, 12);
        layoutParamsName.addRule(RelativeLayout.CENTER_VERTICAL);
        addView(userNameView, layoutParamsName);

        auditLabel = new TextView(context);
        auditLabel.setBackgroundResource(R.drawable.news_rectangle_corners_3377ff_3377ff_6);
        auditLabel.setTextColor(ResourceUtils.getColor(R.color.news_color_3377FF));
        auditLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        auditLabel.setGravity(Gravity.CENTER);
        // Uses the same parent-right rule and right margin as the follow button, so the two
        // overlap; bindData makes at most one of them visible.
        LayoutParams layoutParamsAudit = new LayoutParams(DpUtils.dp(60), DpUtils.dp(30));
        layoutParamsAudit.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParamsAudit.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParamsAudit.rightMargin = DpUtils.scale(375, 20);
        addView(auditLabel, layoutParamsAudit);


        focusView = new FocusView(context, ResourceUtils.dp(68),
                ResourceUtils.dp(32), FocusView.State.STATE_UNFOCUS);
        focusView.setOnClickListener(this);
        focusView.setId(R.id.news_item_top_usernfocus);
        LayoutParams layoutParamsPublishFollow = new LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParamsPublishFollow.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParamsPublishFollow.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParamsPublishFollow.rightMargin = DpUtils.scale(375, 20);
        addView(focusView, layoutParamsPublishFollow);

        // auditLabel has no listener, so a tap on it, like a tap on empty space, reaches this row
        // listener and counts as an item click.
        setOnClickListener(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The row's final size comes from the second measure pass: exactly the screen width by
        // DpUtils.scale(375, 40), whatever the parent asked for.
        int width = MeasureSpec.makeMeasureSpec(ResourceUtils.getScreenWidth(), MeasureSpec.EXACTLY);
        int height = MeasureSpec.makeMeasureSpec(DpUtils.scale(375, 40), MeasureSpec.EXACTLY);
        super.onMeasure(width, height);
    }

    public void bindData(News news, int posiont, NewsItemListener listener, MarkReadTextView markReadTextView) {
        // Delegates the binding, then remembers the text view whose read color onClick changes
        // after an item click.
        this.bindData(news, posiont, listener);
        this.markReadView = markReadTextView;
    }

    public void bindData(News news, int position, NewsItemListener listener) {
        // With no user, a placeholder avatar and name are shown and both right-hand views are
        // hidden. news, listener and position are stored either way; onClick ignores an item
        // without a user.
        this.news = news;
        this.listener = listener;
        this.position = position;
        if (news != null && news.user != null) {
            //设置用户头像
            ImageLoader.load(ImageUrlUtils.formatUrl(this.news.user.avatarpath), avatarView);
            avatarView.setIndentifySmall(this.news.user);
            //设置用户名称
            userNameView.setText(this.news.user.showname);
            //设置关注按钮
            if (this.listener.getType() == 1002) {
                // For listener type 1002 the follow button is hidden; the label appears only when
                // auditStatus is 1 and then reads "under review" (审核中).
                focusView.setVisibility(View.GONE);
                if(this.news.auditStatus == 1){
                    auditLabel.setVisibility(View.VISIBLE);
                    auditLabel.setText("审核中");
                }else{
                    auditLabel.setVisibility(View.GONE);
                }
            } else {
                // Outside type 1002 the audit label is hidden, and the follow button is hidden too
                // when the logged-in uid equals the author's uid.
                auditLabel.setVisibility(View.GONE);
                if (UserManager.getInstance().getUid() == this.news.user.uid) {
                    focusView.setVisibility(View.GONE);
                } else {
                    focusView.setVisibility(View.VISIBLE);
                    // The follow state comes from the user's followType; for example followType 0
                    // gives STATE_UNFOCUS.
                    focusView.updateFocus(toFocusState(this.news.user.followType), this.news);
                }
            }
        } else {
            // With no news or no user, a default avatar drawable and a fixed sample name are
            // shown.
            ImageLoader.load("", avatarView, R.drawable.news_user_image);
            userNameView.setText("示例编辑");
            focusView.setVisibility(View.GONE);
            auditLabel.setVisibility(View.GONE);
        }
    }

    /**
     * Maps followType 5 to STATE_ING_FOCUSED and 0 to STATE_UNFOCUS; every other value, for
     * example 1, maps to STATE_FOCUSED.
     */
    private FocusView.State toFocusState(int followtype) {
        return followtype == 5 ? FocusView.State.STATE_ING_FOCUSED :
                (followtype == 0 ? FocusView.State.STATE_UNFOCUS : FocusView.State.STATE_FOCUSED);
    }

    @Override
    public void onClick(View v) {
        // Ignores taps before a bind with a user, which also keeps the listener calls below from
        // seeing a null news item.
        if (this.listener == null || news == null || news.user == null) {
            return;
        }
        if (v == focusView) {
            // A logged-out follow tap opens login and goes no further; if context is not an
            // Activity, the cast fails, the exception is printed and the tap is dropped.
            if (!UserManager.getInstance().isLogin()) {
                try {
                    LoginHelper.login((Activity) context);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            // Only an unfollowed user gets the in-progress state before the listener is told; the
            // follow click is reported for every follow state.
            if (news.user.followType == 0) {
                focusView.setState(FocusView.State.STATE_FOCUSING);
            }
            this.listener.onFocusClick(position, news);
        } else if (v == userNameView) {
            // The name and the avatar both lead to the same user callback.
            listener.onUserClick(context, position, news);
        } else if (v == avatarView) {
            listener.onUserClick(context, position, news);
        } else {
            // Any other view, in practice the row itself, counts as opening the item, with null
            // and 0 for the last two arguments.
            listener.onItemClick(context, position, news, null, 0);
            // The read color is changed only after the listener has been told, and only when a
            // mark-read view was given.
            if(markReadView != null){
                markReadView.applyReadColorDelayed();
            }
        }
    }
}
