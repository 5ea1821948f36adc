/*
 * Shows one author in a recommendation list as an avatar and a name, or a "more" item when the uid
 * is -2222. bind fills the views from a UserInfo and remembers its list position. Tapping the
 * avatar either opens the author list for the programId given earlier through setProgramId, or
 * opens that user's home page and sends an analytics event.
 */
package com.ralvadex.news.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.ColorUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.activity.AuthorListActivity;
import com.ralvadex.news.analytics.AnalyticsTracker;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.UserInfo;
import com.ralvadex.news.untils.ImageUrlUtils;
import com.ralvadex.news.untils.LoginHelper;
import com.ralvadex.news.widget.view.FocusView;
import com.ralvadex.news.widget.view.UserImageView;
import com.drarono.autofast.R;

public class ProgramAnthorView extends LinearLayout implements View.OnClickListener {
    UserInfo userInfo;
    @BindView(com.ralvadex.news.R2.id.focus_layout)
    FrameLayout mFocusLayout;
    @BindView(com.ralvadex.news.R2.id.circle_img_user)
    UserImageView mUserImage;
    @BindView(com.ralvadex.news.R2.id.tv_name)
    TextView mUserTxt;
    private Context context;
    private String programId;
    private int position;
    private FocusView focusView;

    public ProgramAnthorView(Context context) {
        super(context);
        init(context);
    }

    public ProgramAnthorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ProgramAnthorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    /**
     * Inflates the layout into this view, binds the annotated fields, sets a transparent
     * background and hides the focus area. Only the avatar gets the click listener.
     */
    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(com.ralvadex.news.R.layout.news_item_program_recommend, this, true);
        ButterKnife.bind(this);
        setBackgroundColor(ResourceUtils.getColor(com.ralvadex.news.R.color.news_color_00000000));
        mUserImage.setOnClickListener(this);
        mFocusLayout.setVisibility(GONE);
    }

    /**
     * A null userInfo is ignored and the previous binding stays. position is kept for the
     * analytics event in onClick.
     */
    public void bind(UserInfo userInfo, int position) {
        if (userInfo == null) {
            return;
        }
        this.position = position;
        this.userInfo = userInfo;
        // uid 为 -2222 时表示"更多"入口
        if (userInfo.uid == -2222) {
            mUserImage.setImageDrawable(ColorUtils.getDrawable(com.ralvadex.news.R.drawable.news_ico_tab_drarono_focus_more));
        } else {
            ImageLoader.loadAvatar(ImageUrlUtils.formatUrl(userInfo.avatarpath), mUserImage);
            mUserImage.setIdentity(userInfo);
        }
        mUserTxt.setText(userInfo.showname);
    }

    @Override
    public void onClick(View v) {
        if (userInfo == null) {
            return;
        }
        if (v == mUserImage) {
            if (userInfo.uid == -2222) {
                // Relies on setProgramId having been called before the tap; otherwise programId is
                // still null.
                AuthorListActivity.startByColumnId(getContext(), programId);
            } else {
                LoginHelper.openUserHome(context, 0, userInfo.uid);
                // The reported position is 1-based: item 0 is sent as 1.
                AnalyticsTracker.create()
                        .setObjectId(Integer.valueOf(userInfo.uid))
                        .setPosition(position + 1)
                        .setType("yichehao")
                        .send();
            }
        }
    }
}
