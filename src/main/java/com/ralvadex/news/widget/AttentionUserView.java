/*
 * A recommended-user tile that inflates its own layout, binds the avatar and name views, and shows
 * a user's avatar, display name and authentication badge. The user set by setDataToView is kept so
 * that a tap on the avatar can open that user's page by uid.
 */
package com.ralvadex.news.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.RecommendUser;
import com.ralvadex.news.untils.ImageUrlUtils;
import com.ralvadex.news.untils.LoginHelper;
import com.ralvadex.news.widget.view.UserImageView;

public class AttentionUserView extends LinearLayout implements View.OnClickListener {

    @BindView(R2.id.circle_img_user) UserImageView mUserImage;
    @BindView(R2.id.tv_name) TextView mUserTxt;
    RecommendUser recommendUser;

    private Context context;

    public AttentionUserView(Context context) {
        super(context);
        initView(context);
    }

    public AttentionUserView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AttentionUserView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // Inflated with attachToRoot true, so the layout's views become children of this
        // LinearLayout before binding looks them up.
        LayoutInflater.from(context).inflate(R.layout.news_item_personal_attention, this, true);
        // Must follow inflation, since binding needs the child views to exist.
        ButterKnife.bind(this);
        setBackgroundColor(ResourceUtils.getColor(R.color.news_color_00000000));
        mUserImage.setOnClickListener(this);
    }

    public void setDataToView(RecommendUser item) {
        // A null item is ignored and the previous user stays displayed and clickable.
        if (null == item) return;
        this.recommendUser = item;
        ImageLoader.load(ImageUrlUtils.formatUrl(item.avatarPath), mUserImage);
        mUserTxt.setText(item.showName);
        mUserImage.setAuthstatus(item.authstatus);
    }

    @Override
    public void onClick(View v) {
        // Taps before any user is set do nothing.
        if (null == recommendUser) return;
        LoginHelper.openUserPage(context,0,recommendUser.uid);
    }
}
