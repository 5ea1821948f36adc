/*
 * Builds a vertical block that shows a white title above a bottom row with avatar, user name,
 * comment count and like count for one continuous-play entry. The constructor sets padding and
 * calls initViews, which adds the title TextView and then inflates the row layout into this same
 * view. ButterKnife then fills the annotated fields. setData needs those fields bound and copies a
 * model's title and user data into them.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.model.ContinuousPlayListModel;
import com.ralvadex.news.model.UserInfo;
import com.ralvadex.news.widget.view.CircleImageView;
import com.ralvadex.news.widget.view.DpUtils;

/**
 * DESC：连播子视图的底部view
 */

public class ItemCPSubViewBottomLayout extends LinearLayout {

    @BindView(R2.id.bottomAvatarIv)
    CircleImageView mAvatarIv;
    @BindView(R2.id.bottomUsernameTv)
    TextView mUserNameTv;
    @BindView(R2.id.bottomCommentCountTv)
    TextView mCommentCountTv;
    @BindView(R2.id.bootomLoveCountTv)
    TextView mLoveCountTv;
    @BindView(R2.id.bottomShareTv)
    TextView mShareTv;
    private TextView titleTv;

    public ItemCPSubViewBottomLayout(@NonNull Context context) {
        // Passes a null attribute set so every constructor ends in the three-argument one that
        // sets orientation, padding and children.
        this(context, null);
    }

    public ItemCPSubViewBottomLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ItemCPSubViewBottomLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        // Padding and the title margin all go through DpUtils.scale with the same first argument
        // 375, so new sizes should use it too to stay consistent.
        setPadding(DpUtils.scale(375, 20), DpUtils.scale(375, 16), DpUtils.scale(375, 20), DpUtils.scale(375, 16));
        initViews();
    }

    /**
     * Order matters here: in a vertical layout the title must be added before the row is inflated
     * to sit on top, and the annotated fields stay null until the bind call at the end.
     */
    private void initViews() {
        Context context = getContext();
        titleTv = new TextView(context);
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleTv.setTextColor(Color.WHITE);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The bottom margin puts space between the title and the row, scaled the same way as the
        // padding.
        lp.setMargins(0, 0, 0, DpUtils.scale(375, 16));
        titleTv.setLayoutParams(lp);
        addView(titleTv);

        // Inflating with this as the root attaches the row to this view and returns this, so the
        // bind call walks the whole view, title included.
        View bottomLayout = inflate(context, R.layout.news_cp_itemview_bottom, this);
        ButterKnife.bind(bottomLayout);
    }

    /**
     * When data.user is null the method returns before touching anything, so the title and counts
     * keep whatever an earlier call set. Counts are shown as bare numbers, so a commentCount of 0
     * is shown as 0.
     */
    public void setData(@NonNull ContinuousPlayListModel data) {
        UserInfo userInfo = data.user;
        if (userInfo == null) return;

        titleTv.setText(data.title);

        com.ralvadex.news.comm.util.ImageLoader.loadAvatar(userInfo.avatarpath, mAvatarIv);
        mUserNameTv.setText(userInfo.showname);
        mCommentCountTv.setText(String.valueOf(data.commentCount));
        mLoveCountTv.setText(String.valueOf(data.digsCount));

    }

}
