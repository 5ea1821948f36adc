/*
 * Builds a title bar from the common_view_navigation layout. The left slot shows either an image
 * button or a circular avatar with a badge, the centre holds a title, and the right slot shows
 * either a text button or up to two image buttons. initView inflates the layout and caches the
 * child views, and the fluent setters then each return this so calls can be chained. Most setters
 * switch visibility so that each slot shows one mode at a time, and the last call decides which.
 * The shadow is controlled by repainting a separate view, not by hiding it.
 */
package com.ralvadex.libcommon.widgets.navigation;

import carmodel.presenter.ImageLoader3;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.support.v7.widget.TintContextWrapper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvadex.libcommon.R;
import com.ralvadex.libcommon.tools.CommonUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.StringUtils;

public class BPNavigationView extends RelativeLayout implements ShadowToggleable {

    ImageView leftImgBtn;
    View leftImgBtnContainer;
    ImageView leftAvatar;
    ImageView userVipIcon;
    TextView rightText;
    ImageView rightImage1;
    ImageView rightImage2;
    LinearLayout rightLayout;
    RelativeLayout leftLayout;
    private TextView centerTitle;
    RelativeLayout midLayout;

    private View shadowView;

    /**
     * Shared by showBackButton and showBackCross. It unwraps one level of TintContextWrapper,
     * which AppCompat views may hold in place of the activity, and then finishes the activity. If
     * the context is neither kind, the click does nothing.
     */
    View.OnClickListener backClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            Context ctx = v.getContext();
            if (ctx instanceof TintContextWrapper) {
                ctx = ((TintContextWrapper) ctx).getBaseContext();
            }
            if (ctx instanceof Activity) {
                ((Activity) ctx).finish();
            }
        }
    };

    public BPNavigationView(Context context) {
        super(context);
        initView();
    }

    public BPNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BPNavigationView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * Subclasses override this and must call super first, because the child fields are filled only
     * after the layout is inflated. It runs from the constructor, before any subclass field
     * initializers.
     */
    protected void initView() {
        setClipChildren(false);
        bringToFront();
        inflate(getContext(), R.layout.common_view_navigation, this);
        // A default that setBackgroundRes or NavBar.setBackgroundColor can replace later.
        setBackgroundRes(R.color.common_color_bg_1); //default

        leftLayout = (RelativeLayout) findViewById(R.id.title_left_view);
        rightLayout = (LinearLayout) findViewById(R.id.title_right_view);
        leftImgBtn = (ImageView) findViewById(R.id.left_img_btn);
        leftImgBtnContainer = findViewById(R.id.left_img_btn_container);
        leftAvatar = (ImageView) findViewById(R.id.left_img_avator);
        rightImage1 = (ImageView) findViewById(R.id.right_img_1);
        rightImage2 = (ImageView) findViewById(R.id.right_img_2);
        rightText = (TextView) findViewById(R.id.right_tx_func);
        userVipIcon = (ImageView) findViewById(R.id.iv_user_big_v);
        centerTitle = (TextView) findViewById(R.id.tv_center_title);
        midLayout = (RelativeLayout) findViewById(R.id.rl_mid);
        shadowView = findViewById(R.id.view_shadow);
        // Makes messageIconView the same view as rightImage2, so setMessageIcon and setRightImage2
        // change it alike.
        messageIconView = rightImage2;
    }

    /** The personal tab's bar: scan on the left, settings and messages on the right. */
    public ImageView messageIconView;

    /**
     * The message, setting and scan helpers are aliases. Messages use rightImage2, settings use
     * rightImage1 and scan uses the left image button, so mixing them with the generic setters
     * changes the same views.
     */
    public BPNavigationView setMessageIcon(@DrawableRes int res) {
        return setRightImage2(res);
    }

    public BPNavigationView setMessageClickListener(View.OnClickListener listener) {
        return setRightImage2ClickListener(listener);
    }

    public BPNavigationView setSettingIcon(@DrawableRes int res) {
        return setRightImage1(res);
    }

    public BPNavigationView setSettingClickListener(View.OnClickListener listener) {
        return setRightImage1ClickListener(listener);
    }

    public BPNavigationView setScanIcon(@DrawableRes int res) {
        return setLeftImageRes(res);
    }

    public BPNavigationView setScanClickListener(View.OnClickListener listener) {
        return setLeftClickListener(listener);
    }

    /**
     * When StringUtils.isEmpty reports the text empty, nothing changes: the old title stays and is
     * not hidden.
     */
    public BPNavigationView setTitle(String titleRes) {
        if (!StringUtils.isEmpty(titleRes)) {
            centerTitle.setVisibility(VISIBLE);
            centerTitle.setText(titleRes);
        }
        return this;
    }

    /**
     * Returns the shown text trimmed of surrounding whitespace, or "" when there is no title view.
     */
    public String getTitle() {
        if (centerTitle != null) {
            return centerTitle.getText().toString().trim();
        } else {
            return "";
        }
    }

    /**
     *
     * @param url avatar image url
     * @param type 0=无V 1=黄V 2=蓝V
     */
    public BPNavigationView setAvatar(String url, int type) {
        // Showing the avatar hides the image-button container, so a back or scan button stays gone
        // until showBackButton or showBackCross shows it again.
        leftImgBtnContainer.setVisibility(GONE);
        leftAvatar.setVisibility(VISIBLE);
        ImageLoader3.load(url).circle(true).into(leftAvatar);
        // The badge depends on type: 1 shows the yellow drawable, 2 shows the blue one, and any
        // other value, such as 0 or 5, hides the badge.
        switch (type) {
            case 1:
                userVipIcon.setVisibility(VISIBLE);
                userVipIcon.setImageResource(R.drawable.common_ic_v_yellow);
                break;
            case 2:
                userVipIcon.setVisibility(VISIBLE);
                userVipIcon.setImageResource(R.drawable.common_ic_v_blue);
                break;
            default:
                userVipIcon.setVisibility(GONE);
                break;
        }

        return this;
    }

    public BPNavigationView setAvatarClickListener(OnClickListener listener) {
        leftAvatar.setOnClickListener(listener);
        return this;
    }

    /**
     * Keeps whatever image the left button already has; only showBackCross swaps in the cross
     * drawable. Both replace any listener set by setLeftClickListener, so call that afterwards if
     * a custom action is needed.
     */
    public BPNavigationView showBackButton() {
        leftImgBtnContainer.setVisibility(VISIBLE);
        leftImgBtnContainer.setOnClickListener(backClickListener);
        leftAvatar.setVisibility(GONE);
        userVipIcon.setVisibility(GONE);
        return this;
    }

    public BPNavigationView showBackCross() {
        leftImgBtnContainer.setVisibility(VISIBLE);
        leftImgBtnContainer.setOnClickListener(backClickListener);
        setLeftImageRes(R.drawable.common_ic_back_cross);
        leftAvatar.setVisibility(GONE);
        userVipIcon.setVisibility(GONE);
        return this;
    }

    public BPNavigationView setBackgroundRes(int res) {
        setBackgroundResource(res);
        return this;
    }

    /**
     * Showing either right image hides the right text but leaves the other image as it was. For
     * example, setRightText("Done") followed by setRightImage1(icon) leaves the text gone, image 1
     * shown, and image 2 still hidden from the setRightText call.
     */
    public BPNavigationView setRightImage1(@DrawableRes int res) {
        rightText.setVisibility(GONE);
        rightImage1.setVisibility(VISIBLE);
        rightImage1.setImageResource(res);
        return this;
    }

    public BPNavigationView setRightImage1ClickListener(View.OnClickListener clickListener) {
        rightImage1.setOnClickListener(clickListener);
        return this;
    }

    public BPNavigationView setRightImage2(@DrawableRes int res) {
        rightText.setVisibility(GONE);
        rightImage2.setVisibility(VISIBLE);
        rightImage2.setImageResource(res);
        return this;
    }

    public BPNavigationView setRightImage2ClickListener(View.OnClickListener clickListener) {
        rightImage2.setOnClickListener(clickListener);
        return this;
    }

    /**
     * Shows the text and hides both right images, undoing earlier setRightImage1 or setRightImage2
     * calls.
     */
    public BPNavigationView setRightText(String text) {
        rightText.setText(text);
        rightText.setVisibility(VISIBLE);
        rightImage1.setVisibility(GONE);
        rightImage2.setVisibility(GONE);
        return this;
    }

    public BPNavigationView setRightTextClickListener(View.OnClickListener listener) {
        rightText.setOnClickListener(listener);
        return this;
    }

    /**
     * Unlike the setters above, these visibility setters change only the named view, so they can
     * show the text and the images together.
     */
    public BPNavigationView setRightTextVisibility(int visibility) {
        rightText.setVisibility(visibility);
        return this;
    }

    public BPNavigationView setRightTextColor(int color) {
        rightText.setTextColor(color);
        return this;
    }

    public BPNavigationView setRightImage2Visibility(int visibility) {
        rightImage2.setVisibility(visibility);
        return this;
    }

    public BPNavigationView setRightImage1Visibility(int visibility) {
        rightImage1.setVisibility(visibility);
        return this;
    }

    public BPNavigationView setLeftImageRes(@DrawableRes int res) {
        leftImgBtn.setImageResource(res);
        return this;
    }

    /** The name some pages give setLeftImageRes. */
    public BPNavigationView setLeftIcon(@DrawableRes int res) {
        return setLeftImageRes(res);
    }

    /** The bar's look as a chain: background colour and back icon. */
    public NavBar getNavBar() {
        // Each call wraps this view in a new NavBar that holds no other state.
        return new NavBar(this);
    }

    /**
     * Forwards each call to the wrapped bar and returns itself for chaining.
     */
    public static class NavBar {
        private final BPNavigationView view;

        NavBar(BPNavigationView view) {
            this.view = view;
        }

        public NavBar setBackgroundColor(int color) {
            view.setBackgroundColor(color);
            return this;
        }

        public NavBar setLeftIcon(@DrawableRes int res) {
            view.setLeftImageRes(res);
            return this;
        }
    }

    /**
     * Sets the listener on the container rather than the image, so the whole container area
     * responds to clicks.
     */
    public BPNavigationView setLeftClickListener(View.OnClickListener clickListener) {
        leftImgBtnContainer.setOnClickListener(clickListener);
        return this;
    }

    public BPNavigationView setRightTextDarkColor() {
        rightText.setTextColor(ResourceUtils.getColor(R.color.common_title_txt_dark));
        return this;
    }

    public BPNavigationView setCenterTitleColor(int color) {
        if (centerTitle != null) {
            centerTitle.setTextColor(color);
        }

        return this;
    }

    @Override
    public void showShadow(boolean show) {
        if (show) {
            setShadow(CommonUtils.getDrawableSafely(R.drawable.common_shadow_bg));
        } else {
            setShadow(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    void setShadow(Drawable drawable) {
        // View.setBackground exists from API 16 (Jelly Bean); older releases use the deprecated
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            shadowView.setBackground(drawable);
        } else {
            shadowView.setBackgroundDrawable(drawable);
        }
    }
}
