/*
 * A title bar for login screens: a horizontal row inflated from a layout, with a left and a right
 * slot. Each slot is a clickable container holding an icon and a text view. Children are looked up
 * once at construction, so the setters work immediately. Setting text in a slot shows the text
 * view and hides that slot's icon.
 */
package com.drarono.autoeasy.module.login.widget;

import carmodel.presenter.AppResources;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarono.autoeasy.module.login.R;

public class LoginTitleView extends LinearLayout {

    private TextView leftTextView;
    private ImageView leftIconView;
    private TextView rightTextView;
    private ImageView rightIconView;

    private FrameLayout leftContainer;
    private FrameLayout rightContainer;

    public LoginTitleView(Context context) {
        super(context);
        initView();
    }

    public LoginTitleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // Inflating with attachToRoot true places the layout's views directly under this
        // LinearLayout, which is what lets the findViewById calls below find them.
        LayoutInflater.from(getContext()).inflate(R.layout.view_login_title, this, true);

        // Skipped in layout-editor preview, which leaves the default background there.
        if (!this.isInEditMode()) {
            setBackgroundColor(AppResources.getInstance().getColor(R.color.skin_c_login_bg_3));
        }

        setGravity(Gravity.CENTER_VERTICAL);
        setOrientation(HORIZONTAL);

        int viewHeight = getResources().getDimensionPixelOffset(R.dimen.login_title_view_height);
        // These params are replaced when a parent later adds this view with its own params, as
        // happens when it is inflated from XML.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, viewHeight));

        bindLeftViews();
        bindRightViews();
    }

    private void bindRightViews() {
        rightContainer = (FrameLayout) findViewById(R.id.fl_right_title_view);
        rightIconView = (ImageView) findViewById(R.id.ib_right_title_view);
        rightTextView = (TextView) findViewById(R.id.tv_right_title_view);
    }

    private void bindLeftViews() {
        leftContainer = (FrameLayout) findViewById(R.id.fl_left_title_view);
        leftIconView = (ImageView) findViewById(R.id.ib_left_title_view);
        leftTextView = (TextView) findViewById(R.id.tv_left_title_view);
    }

    /**
     * The listener is set on the container, so a tap anywhere in the slot triggers it, whether on
     * the icon or the text.
     */
    public void setLeftViewOnClickListener(View.OnClickListener l) {
        leftContainer.setOnClickListener(l);
    }

    public void setLeftViewImageDrawable(Drawable drawable) {
        leftIconView.setImageDrawable(drawable);
    }

    /**
     * Changes only the image. It does not re-show an icon hidden by setLeftViewText.
     */
    public void setLeftViewImageResource(int resId) {
        leftIconView.setImageResource(resId);
    }

    public void setLeftViewText(CharSequence text) {
        leftTextView.setText(text);
        leftTextView.setVisibility(VISIBLE);
        leftIconView.setVisibility(GONE);
    }

    public void setRightViewOnClickListener(View.OnClickListener l) {
        rightContainer.setOnClickListener(l);
    }

    public void setRightViewImageDrawable(Drawable drawable) {
        rightIconView.setImageDrawable(drawable);
    }

    public void setRightViewImageResource(int resId) {
        rightIconView.setImageResource(resId);
    }

    public void setRightViewText(CharSequence text) {
        rightTextView.setText(text);
        rightTextView.setVisibility(VISIBLE);
        rightIconView.setVisibility(GONE);
    }

    /**
     * Returns the child itself, so callers can change its visibility or styling directly.
     */
    public ImageView getRightImageView() {
        return rightIconView;
    }

    public TextView getRightTextView() {
        return rightTextView;
    }

    public ImageView getLeftImageView() {
        return leftIconView;
    }
}
