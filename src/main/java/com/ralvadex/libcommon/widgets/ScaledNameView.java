/*
 * Shows a user's nickname with a car icon, a legalize icon and a badge, all taken from one
 * inflated layout, and styles the text from VipIcon XML attributes. bindUser (also reached through
 * setData) and setUserTabData fill the view from a UserMsg. Each bind resets contentPaddingRight,
 * adds the car icon's width when that icon is shown, and applies the total as the nickname's right
 * padding. showMasterBadge adds to that same padding, so it must run after a bind, because the
 * next bind sets the padding back to zero.
 */
package com.ralvadex.libcommon.widgets;

import carmodel.presenter.ImageLoader3;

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

import com.ralvadex.component.R;
import com.ralvadex.libcommon.model.user.UserMsg;
import com.ralvadex.libcommon.tools.CommonUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;

public class ScaledNameView extends RelativeLayout {
    private ImageView bindCarIcon;
    private ImageView legalizeIcon;
    private TextView nickNameView;
    private float textSize;
    private int textStyle;
    private int textColor;
    private boolean useWhiteText;
    private boolean needAlignCenter;
    private UserMsg userMsg;

    /**
     * Right padding of the nickname text. It adds the car icon width plus 31 dp per badge call,
     * and each bind resets it to 0.
     */
    private int contentPaddingRight = 0;
    /**
     * Right padding of this layout, at least 4 px: a declared padding of 6 stays 6, while 2
     * becomes 4.
     */
    private int minPaddingRight = 0;

    private static final int whiteTextColor = R.color.common_color_tx_8;
    private static final int tabTextColor = R.color.common_color_tx_5;

    /**
     * Color resource for identified users and the default name color; setNewTextColorID replaces
     * it.
     */
    private int nameColorRes = R.color.common_color_tx_1;

    /**
     * Updates both the resource and the resolved color so later binds reuse the new color. It
     * relies on nickNameView, which both constructors set through initView.
     */
    public void setNewTextColorID(int id) {
        this.nameColorRes = id;
        this.textColor = ResourceUtils.getColor(id);
        nickNameView.setTextColor(this.textColor);
    }

    private TextView masterBadgeView;

    public ScaledNameView(Context context) {
        super(context);
        initView(context, null);
    }

    public ScaledNameView(Context context, AttributeSet attri) {
        super(context, attri);
        initView(context, attri);
    }

    /**
     * Inflates with attachToRoot true so findViewById finds the children on this layout. The text
     * size defaults to the inflated text view's own size, and the style defaults to -1, which
     * setTextStyle maps to NORMAL.
     */
    private void initView(Context context, AttributeSet attri) {
        LayoutInflater.from(context).inflate(R.layout.component_view_nickname_icon, this, true);
        nickNameView = (TextView) findViewById(R.id.tv_nickname);
        legalizeIcon = (ImageView) findViewById(R.id.iv_legalize);
        masterBadgeView = (TextView) findViewById(R.id.iv_banzhu);
        bindCarIcon = (ImageView) findViewById(R.id.iv_bindcar);
        TypedArray aArray = context.obtainStyledAttributes(attri, R.styleable.VipIcon);
        textSize = aArray.getDimension(R.styleable.VipIcon_textSize, nickNameView.getTextSize());
        textStyle = aArray.getInt(R.styleable.VipIcon_android_textStyle, -1);
        needAlignCenter = aArray.getBoolean(R.styleable.VipIcon_needAlignCenter, false);
        useWhiteText = aArray.getBoolean(R.styleable.VipIcon_neesWhite, false);
        // The flag selects the tab color resource; otherwise the nameColorRes color is used.
        if (useWhiteText) {
            textColor = ResourceUtils.getColor(tabTextColor);
        } else {
            textColor = ResourceUtils.getColor(nameColorRes);
        }
        minPaddingRight = this.getPaddingRight() <= 4 ? 4 : this.getPaddingRight();//至少预留4个像素

        aArray.recycle();

        nickNameView.setTextColor(textColor);
        nickNameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        setTextStyle(textStyle);
    }

    /**
     * Keeps the current typeface family and changes only its style; any other value falls back to
     * NORMAL.
     */
    private void setTextStyle(int style) {
        switch (style) {
            case Typeface.NORMAL:
                nickNameView.setTypeface(nickNameView.getTypeface(), Typeface.NORMAL);
                break;
            case Typeface.BOLD:
                nickNameView.setTypeface(nickNameView.getTypeface(), Typeface.BOLD);
                break;
            case Typeface.BOLD_ITALIC:
                nickNameView.setTypeface(nickNameView.getTypeface(), Typeface.BOLD_ITALIC);
                break;
            case Typeface.ITALIC:
                nickNameView.setTypeface(nickNameView.getTypeface(), Typeface.ITALIC);
                break;
            default:
                nickNameView.setTypeface(nickNameView.getTypeface(), Typeface.NORMAL);
                break;
        }
    }

    /**
     * Calls the unitless TextView.setTextSize, which reads the value as sp, whereas initView
     * applies the XML size in pixels.
     */
    public void setTextSize(float textSize) {
        nickNameView.setTextSize(textSize);
    }

    public void setData(UserMsg userMsg) {
        bindUser(userMsg, null);
    }


    /**
     * A null msg leaves the view unchanged. The car icon appears only when identification exists
     * and reports isIdentityed; its layout-params width is what feeds the padding.
     */
    public void bindUser(UserMsg msg, OnClickListener l) {
        if (msg == null) {
            return;
        }
        this.userMsg = msg;
        contentPaddingRight = 0;

        int carID = UserMsg.getUserFulMasterID(userMsg);
        if (msg.identification != null && msg.identification.isIdentityed()) {
            bindCarIcon.setVisibility(View.VISIBLE);
            contentPaddingRight += bindCarIcon.getLayoutParams().width;
            ImageLoader3.load(CommonUtils.getCarImageUrl(carID))
                    .placeholder(0)
                    .error(0)
                    .into(bindCarIcon);
        } else {
            bindCarIcon.setVisibility(GONE);
        }

        // Both branches hide the legalize icon. Identified users get the nameColorRes color, and
        // others keep textColor.
        if (UserMsg.isIdentificationed(userMsg)) {
            legalizeIcon.setVisibility(GONE);
            nickNameView.setTextColor(ResourceUtils.getColor(nameColorRes));
        } else {
            legalizeIcon.setVisibility(GONE);
            if (textColor != -12345) {
                nickNameView.setTextColor(textColor);
            }
        }

        nickNameView.setText(UserMsg.getNickName(userMsg));
        nickNameView.setPadding(0, 0, contentPaddingRight, 0);

        // Adds CENTER_HORIZONTAL to the existing params, so repeated binds just set the same rule
        // again.
        if (needAlignCenter) {
            RelativeLayout.LayoutParams layoutParams = (LayoutParams) nickNameView.getLayoutParams();
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            nickNameView.setLayoutParams(layoutParams);
        }
        setPadding(0, 0, minPaddingRight, 0);
        // A listener makes the whole layout clickable. Without one, this layout and the text
        // become non-clickable, but a listener attached earlier stays registered.
        if (l != null) {
            setOnClickListener(l);
        } else {
            setClickable(false);
            nickNameView.setClickable(false);
        }
    }

     /**
      * Follows the same flow as bindUser for tab display. The car icon depends only on a positive
      * master id, the name always uses the tab color, and the click state is untouched.
      */
     public void setUserTabData(UserMsg userMsg) {
        if (userMsg == null) {
            return;
        }
        this.userMsg = userMsg;
        contentPaddingRight = 0;

        int carID = UserMsg.getUserFulMasterID(userMsg);
        if (UserMsg.getUserFulMasterID(userMsg) > 0) {
            bindCarIcon.setVisibility(View.VISIBLE);
            contentPaddingRight += bindCarIcon.getLayoutParams().width;
            ImageLoader3.load(CommonUtils.getCarImageUrl(carID))
                    .placeholder(0)
                    .error(0)
                    .into(bindCarIcon);
        } else {
            bindCarIcon.setVisibility(GONE);
        }

        nickNameView.setTextColor(ResourceUtils.getColor(tabTextColor));

        nickNameView.setText(UserMsg.getNickName(userMsg));
        nickNameView.setPadding(0, 0, contentPaddingRight, 0);

        if (needAlignCenter) {
            RelativeLayout.LayoutParams layoutParams = (LayoutParams) nickNameView.getLayoutParams();
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            nickNameView.setLayoutParams(layoutParams);
        }
        setPadding(0, 0, minPaddingRight, 0);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public TextView getNickNameView() {
        return nickNameView;
    }

    public ImageView getBindCarView() {
        return bindCarIcon;
    }

    public ImageView getLegalizeView() {
        return legalizeIcon;
    }

    /**
     * Each call adds 31 dp to the current padding, so two calls count the badge twice. A later
     * bind resets the padding but does not hide the badge.
     */
    public void showMasterBadge() {
        masterBadgeView.setVisibility(VISIBLE);
        contentPaddingRight += CommonUtils.dpToPx(31.0F);
        nickNameView.setPadding(0, 0, contentPaddingRight, 0);
    }

}
