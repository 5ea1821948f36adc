/*
 * Shows a user's nickname with optional badge images in a RelativeLayout inflated from a layout
 * resource. XML attributes set the text size, style, centring and white text. bindUser and
 * setUserTabData fill the name and car badge, and they add the badge width to the nickname's right
 * padding through extraPadding. Each bind resets extraPadding, so showModeratorBadge must be
 * called after binding, or its extra space is lost.
 */
package com.ralvadex.news.widget.comm;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvadex.libcommon.model.user.UserMsg;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import carmodel.presenter.ImageLoader;

public class ScaledNameView extends RelativeLayout {

    private UserMsg user;
    private TextView nickNameView;
    private ImageView bindCarView;
    private ImageView legalizeView;
    private TextView moderatorView;
    private boolean whiteText;
    private int textStyle;
    private float textSize;
    /**
     * These hold colour resource ids, not resolved colours. ResourceUtils.getColor turns them into
     * colour values.
     */
    private static final int redColor = R.color.news_color_FF4F53;
    private static final int whiteColor = R.color.news_comm_color_FFFFFF;
    private int textColor;
    /**
     * Resource id of the normal text colour. bindUser uses it for identified users, and
     * setNewTextColorID replaces it.
     */
    private int textColorRes = R.color.news_color_333333;
    private boolean centerAlign;
    /**
     * Created only when the context is an Activity, so otherwise it stays null and setData leaves
     * the view not clickable.
     */
    private UserClickListener clickListener;
    /**
     * Right padding reserved on the nickname for badges. It is reset to 0 by each bind and grows
     * by each badge shown.
     */
    private int extraPadding = 0;
    private int rightPadding = 0;

    public ScaledNameView(Context context) {
        super(context);
        initView(context, null);
    }

    public ScaledNameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    /**
     * Stores the new resource id, so later bindUser calls for identified users also use it, and
     * recolours the nickname at once.
     */
    public void setNewTextColorID(int color) {
        textColorRes = color;
        textColor = ResourceUtils.getColor(textColorRes);
        nickNameView.setTextColor(textColor);
    }

    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.news_view_nickname, this, true);
        nickNameView = (TextView) this.findViewById(R.id.tv_nickname);
        legalizeView = (ImageView) this.findViewById(R.id.iv_legalize);
        moderatorView = (TextView) this.findViewById(R.id.iv_banzhu);
        bindCarView = (ImageView) this.findViewById(R.id.iv_bindcar);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.news_VipIcon);
        // The text size defaults to the inflated TextView's own size in pixels and is applied with
        // COMPLEX_UNIT_PX below, so no unit conversion happens.
        textSize = typedArray.getDimension(R.styleable.news_VipIcon_textSize, nickNameView.getTextSize());
        // The default of -1 matches no Typeface constant, so setTextStyle falls through to NORMAL.
        textStyle = typedArray.getInt(R.styleable.news_VipIcon_android_textStyle, -1);
        centerAlign = typedArray.getBoolean(R.styleable.news_VipIcon_needAlignCenter, false);
        whiteText = typedArray.getBoolean(R.styleable.news_VipIcon_neesWhite, false);
        if (whiteText) {
            textColor = ResourceUtils.getColor(whiteColor);
        } else {
            textColor = ResourceUtils.getColor(textColorRes);
        }
        // The right padding is at least 4 pixels. A padding of 0 becomes 4, while 10 stays 10.
        rightPadding = getPaddingRight() > 4 ? getPaddingRight() : 4;
        typedArray.recycle();
        nickNameView.setTextColor(textColor);
        nickNameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        setTextStyle(textStyle);
        if (getContext() instanceof Activity) {
            clickListener = new UserClickListener((Activity) getContext()) {
                @Override
                public void onUserClick(View view) {
                    UserMsg user = ScaledNameView.this.user;
                }
            };
        }
    }

    /**
     * Applies the style on top of the current typeface, keeping its family. Any value other than
     * BOLD, ITALIC or BOLD_ITALIC gives NORMAL.
     */
    private void setTextStyle(int textStyle) {
        switch (textStyle) {
            case Typeface.BOLD:
                nickNameView.setTypeface(nickNameView.getTypeface(), Typeface.BOLD);
                break;
            case Typeface.ITALIC:
                nickNameView.setTypeface(nickNameView.getTypeface(), Typeface.ITALIC);
                break;
            case Typeface.BOLD_ITALIC:
                nickNameView.setTypeface(nickNameView.getTypeface(), Typeface.BOLD_ITALIC);
                break;
            default:
                nickNameView.setTypeface(nickNameView.getTypeface(), Typeface.NORMAL);
                break;
        }
    }

    /**
     * Unlike initView, this uses TextView.setTextSize(float), which takes the size in scaled
     * pixels (sp).
     */
    public void setTextSize(float size) {
        nickNameView.setTextSize(size);
    }

    public void setData(UserMsg uMsg) {
        bindUser(uMsg, clickListener);
    }

    /**
     * 绑定用户数据
     */
    public void bindUser(UserMsg user, OnClickListener listener) {
        if (user == null) {
            return;
        }
        this.user = user;
        extraPadding = 0;

        int driveIdent = UserMsg.getUserFulMasterID(this.user);
        if (user.identification != null && user.identification.isIdentityed()) {
            bindCarView.setVisibility(VISIBLE);
            extraPadding += bindCarView.getLayoutParams().width;
            bindCarView.setImageDrawable(ResourceUtils.getDrawable(driveIdent));
        } else {
            bindCarView.setVisibility(GONE);
        }

        // Both branches hide the legalize badge. Identified users get the textColorRes colour,
        // which ignores the white-text attribute, while others keep textColor.
        if (UserMsg.isIdentificationed(this.user)) {
            legalizeView.setVisibility(View.GONE);
            nickNameView.setTextColor(ResourceUtils.getColor(textColorRes));
        } else {
            legalizeView.setVisibility(View.GONE);
            if (textColor != -12345) {
                nickNameView.setTextColor(textColor);
            }
        }

        nickNameView.setText(UserMsg.getNickName(this.user));
        nickNameView.setPadding(0, 0, extraPadding, 0);
        //判断是否 居中
        if (centerAlign) {
            LayoutParams lp = (LayoutParams) nickNameView.getLayoutParams();
            lp.addRule(CENTER_HORIZONTAL);
            nickNameView.setLayoutParams(lp);
        }
        setPadding(0, 0, rightPadding, 0);
        if (listener != null) {
            setOnClickListener(listener);
        } else {
            setClickable(false);
            nickNameView.setClickable(false);
        }
    }

    /**
     * Like bindUser, but the car badge appears whenever the master ID is positive, the text is
     * always white and the click handling is left unchanged.
     */
    public void setUserTabData(UserMsg user) {
        if (user == null) {
            return;
        }
        this.user = user;
        extraPadding = 0;

        int driveIdent = UserMsg.getUserFulMasterID(this.user);
        if (UserMsg.getUserFulMasterID(this.user) > 0) {
            bindCarView.setVisibility(VISIBLE);
            extraPadding += bindCarView.getLayoutParams().width;
            bindCarView.setImageDrawable(ResourceUtils.getDrawable(driveIdent));
        } else {
            bindCarView.setVisibility(GONE);
        }
        nickNameView.setTextColor(ResourceUtils.getColor(whiteColor));
        nickNameView.setText(UserMsg.getNickName(this.user));
        nickNameView.setPadding(0, 0, extraPadding, 0);
        //判断是否 居中
        if (centerAlign) {
            LayoutParams lp = (LayoutParams) nickNameView.getLayoutParams();
            lp.addRule(CENTER_HORIZONTAL);
            nickNameView.setLayoutParams(lp);
        }

        setPadding(0, 0, rightPadding, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public TextView getNickNameView() {
        return nickNameView;
    }

    public ImageView getBindCarView() {
        return bindCarView;
    }

    public ImageView getLegalizeView() {
        return legalizeView;
    }

    /**
     * Adds 31dp on top of the current extraPadding. A later bindUser or setUserTabData call resets
     * that padding but does not hide this badge.
     */
    public void showModeratorBadge() {
        moderatorView.setVisibility(View.VISIBLE);
        extraPadding += ResourceUtils.dp2px(31);
        nickNameView.setPadding(0,0,extraPadding,0);
    }
}
