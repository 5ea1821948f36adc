/*
 * Shows a small badge with the master-brand logo of a user's verified default car, and hides
 * itself when the user has none. Construction inflates the layout and binds the icon and text
 * views. setStyle picks a dark or light background and text color. bindUser decides visibility and
 * loads the logo, and both setters return this so calls can be chained. isCarOwner reports the
 * outcome of the most recent bindUser call.
 */
package com.ralvadex.news.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.ColorUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.UserInfo;

public class CarOwnerView extends LinearLayout {
    public static final int STYLE_LIGHT = 1;
    public static final int STYLE_DARK = STYLE_LIGHT + 1;
    /**
     * String.format puts the masterbrandid where %s stands, so an id of 42 yields a path ending in
     * m_42_100.png.
     */
    private static final String masterBrandLogoUrl = "https://image.bitautoimg.com/bt/car/default/images/logo/masterbrand/png/100/m_%s_100.png";
    /**
     * Stays false until bindUser runs, so isCarOwner returns false for a view that was never
     * bound.
     */
    private boolean hasCar = false;

    @BindView(R2.id.iv_car_ico)
    ImageView mIvCarIco;
    @BindView(R2.id.tv_car_user)
    TextView mTvCarUser;


    public CarOwnerView(Context context) {
        super(context);
        initView(context);
    }


    public CarOwnerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CarOwnerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.news_view_car_owner, this);
        setOrientation(HORIZONTAL);
        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setPadding(ResourceUtils.dp(8f), ResourceUtils.dp(4f), ResourceUtils.dp(8f), ResourceUtils.dp(4f));

        // Binding must come after inflate, because the icon and text views exist only once the
        // layout has been added to this view.
        ButterKnife.bind(this);
    }

    /**
     * Any value other than STYLE_DARK, including 0 or an unknown number, gets the light style.
     */
    public CarOwnerView setStyle(int style) {
        if (style == STYLE_DARK) {
            setBackgroundResource(R.drawable.news_rectangle_cornners_646464_646464);
            mTvCarUser.setTextColor(ColorUtils.getColor(R.color.news_comm_color_FFFFFF));
        } else {
            setBackgroundResource(R.drawable.news_rectangle_corners_fff6f5_ff6f5);
            mTvCarUser.setTextColor(ColorUtils.getColor(R.color.news_color_FF4B3B));
        }
        return this;
    }

    public CarOwnerView bindUser(UserInfo userInfo) {
        // The view is shown first and hidden again below if a check fails, so each call resets
        // both visibility and hasCar from the new user alone.
        setVisibility(VISIBLE);
        hasCar = true;

        // Each link of the chain is null-checked in order. A verification state other than 1, or a
        // brand id of zero or less, also counts as having no car.
        if (userInfo == null
                || userInfo.roles == null
                || userInfo.roles.caridentification == null
                || userInfo.roles.caridentification.state != 1
                || userInfo.roles.caridentification.defaultcar == null
                || userInfo.roles.caridentification.defaultcar.masterbrandid <= 0) {
            setVisibility(GONE);
            hasCar = false;
            return this;
        }

        UserInfo.Role.Defaultcar car = userInfo.roles.caridentification.defaultcar;

        if (car != null && car.masterbrandid > 0) {
            mIvCarIco.setVisibility(VISIBLE);
            ImageLoader.load(String.format(masterBrandLogoUrl, car.masterbrandid), 0, mIvCarIco);
        } else {
            mIvCarIco.setVisibility(GONE);
        }
        return this;
    }

    public boolean isCarOwner() {
        return hasCar;
    }

}
