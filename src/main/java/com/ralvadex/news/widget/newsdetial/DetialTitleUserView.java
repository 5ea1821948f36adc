/*
 * Shows an author's name in one horizontal row, plus a brand badge for verified car owners, and
 * opens the author's page when the name is tapped. setDataToView stores the user that the click
 * handler later relies on. With no user, the row shows a fixed default name, and a tap only sends
 * the analytics event.
 */
package com.ralvadex.news.widget.newsdetial;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ColorUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.analytics.AnalyticsTracker;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.UserInfo;
import com.ralvadex.news.untils.LoginHelper;

public class DetialTitleUserView extends LinearLayout implements View.OnClickListener {

    @BindView(R2.id.user_name)
    TextView mUserNameView;
    @BindView(R2.id.car_layout)
    LinearLayout mCarLayout;
    @BindView(R2.id.car_image)
    ImageView mCarImage;
    @BindView(R2.id.car_txt)
    TextView mCarTxt;
    private Context context;
    private UserInfo userInfo;
    public DetialTitleUserView(Context context) {
        super(context);
        init(context);
    }

    public DetialTitleUserView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DetialTitleUserView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Layout params, orientation and gravity are set on the row before the layout is inflated into
     * it; binding follows the inflate because the fields are looked up among the new children.
     */
    private void init(Context context){
        this.context = context;
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        inflate(this.context, R.layout.news_titleuser_view, this);
        ButterKnife.bind(this);
        mUserNameView.setOnClickListener(this);
    }

    /**
     * Switches the name, the badge background and the badge text to alternate colours; no method
     * here restores the defaults.
     */
    public void setThemeColors(){
        mUserNameView.setTextColor(ResourceUtils.getColor(R.color.news_comm_color_FFFFFF));
        mCarLayout.setBackgroundResource(R.drawable.news_rectangle_cornners_646464_646464);
        mCarTxt.setTextColor(ColorUtils.getColor(R.color.news_comm_color_FFFFFF));
    }

    public void setDataToView(UserInfo pUserInfo){
        // A null user clears the stored user, so a later tap opens no page, and it shows the fixed
        // default name with the badge hidden.
        if(pUserInfo == null){
            userInfo = null;
            mUserNameView.setText("蓝鲸编辑");
            mCarLayout.setVisibility(GONE);
            return;
        }
        userInfo = pUserInfo;
        mUserNameView.setText(userInfo.showname);
        // The badge shows only if roles, caridentification and defaultcar are all present, state
        // is exactly 1 and masterbrandid is positive; for example, state 1 with masterbrandid 0
        // hides it.
        if(pUserInfo.roles!= null && pUserInfo.roles.caridentification!= null
                && pUserInfo.roles.caridentification.state == 1 && pUserInfo.roles.caridentification.defaultcar != null &&  pUserInfo.roles.caridentification.defaultcar.masterbrandid > 0){
            mCarLayout.setVisibility(VISIBLE);
            mCarTxt.setText(ResourceUtils.getString(R.string.news_car_owner));
            // The brand id is turned into a string and passed as the image source, with 0 as the
            // second argument.
            ImageLoader.loadImage(ResourceUtils.valueOf(pUserInfo.roles.caridentification.defaultcar.masterbrandid), 0, mCarImage);
        }else{
            mCarLayout.setVisibility(GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if(v == mUserNameView){
          reportClick("nicheng");
        }
    }

    /**
     * The user page opens only when a user is bound, but the click event is sent either way, so
     * taps on the default name still count.
     */
    private void reportClick(String action){
        if(userInfo != null){
            LoginHelper.openUserPage(context,0, userInfo.uid);
        }
        AnalyticsTracker.create().setClickName(action)
                .setModuleName("ipxinxi")
                .send();
    }

}
