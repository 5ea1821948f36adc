/*
 * A solid-background follow button that uses the same layout as FocusView but sets its size in
 * code to 68 by 32 dp, with white 14 sp text and its own loading spinner. setState switches
 * between three looks: a label with a leading icon when unfocused, a spinner while following, and
 * a check icon when focused. In the focused case the whole view hides after one second, but only
 * if it is still focused at that point. All constructors run initView, so setState works right
 * after creation, and getState returns null until the first call.
 */
package com.ralvadex.personalcenter.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.personalcenter.R;

public class FocusViewBlue extends FrameLayout {

    private String focusText = ResourceUtils.getString(R.string.personcenter_guan_zhu);
    private String focusedText;
    /**
     * The flag stays true unless useWhiteFocusedText is called, and it is read only when the view
     * enters STATE_FOCUSED.
     */
    private boolean whiteFocusedText = true;

    protected View rootView;
    private FrameLayout contentLayout;
    private TextView focusTextView;
    private ImageView focusedIcon;
    private ProgressBar loadingBar;
    private int backgroundRes;

    private FocusState state;

    public FocusViewBlue(Context context) {
        super(context);
        initView(null);
    }

    public FocusViewBlue(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public FocusViewBlue(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(attrs);
    }

    /**
     * 初始化 View
     *
     * @param attrs AttributeSet
     */
    protected void initView(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.personcenter_FocusViewBlue, 0, 0);
            try {
                String focusStr = a.getString(R.styleable.personcenter_FocusViewBlue_personcenter_focus_text_1);

                focusText = StringUtils.isEmpty(focusStr) ? ResourceUtils.getString(R.string.personcenter_guan_zhu) : focusStr;
            } finally {
                a.recycle();
            }
        }

        rootView = View.inflate(getContext(), R.layout.personcenter_view_focus, this);

        contentLayout = rootView.findViewById(R.id.fl_content);
        contentLayout.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.personcenter_ic_focus_ffffff_blue_solid));
        // The cast assumes fl_content is laid out with FrameLayout.LayoutParams; any other params
        // type throws ClassCastException here.
        FrameLayout.LayoutParams contentLayoutParams = (LayoutParams) contentLayout.getLayoutParams();
        contentLayoutParams.width = ResourceUtils.dp2px(68);
        contentLayoutParams.height = ResourceUtils.dp2px(32);
        contentLayout.setLayoutParams(contentLayoutParams);
        focusTextView = rootView.findViewById(R.id.tv_focus);
        loadingBar = rootView.findViewById(R.id.pb_following);
        focusedIcon = rootView.findViewById(R.id.iv_focused);
        loadingBar.setIndeterminateDrawable(ResourceUtils.getDrawable(R.drawable.personcenter_focus_blue_loading));
        // This sets the initial label before any state exists; setState(STATE_UNFOCUS) sets the
        // same text again and adds the leading icon.
        focusTextView.setText(focusText);
        focusTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        focusTextView.setTextColor(ResourceUtils.getColor(R.color.personcenter_white));
    }

    public void setState(FocusState state) {
        this.state = state;
        if (state == FocusState.STATE_UNFOCUS) {
            setVisibility(VISIBLE);
            loadingBar.setVisibility(INVISIBLE);
            focusedIcon.setVisibility(GONE);
            focusTextView.setVisibility(VISIBLE);
            focusTextView.setText(focusText);

            Drawable drawable = ResourceUtils.getDrawable(R.drawable.personcenter_guanzhu_ico_white);
            // setCompoundDrawables draws each drawable inside its own bounds, so the bounds must
            // be set first, or the icon gets empty bounds and does not appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            focusTextView.setCompoundDrawables(drawable, null, null, null);
        } else if (state == FocusState.STATE_FOLLOWING) {
            focusedIcon.setVisibility(GONE);
            loadingBar.setVisibility(VISIBLE);
            focusTextView.setVisibility(INVISIBLE);
        } else if (state == FocusState.STATE_FOCUSED) {
            // When true, the personcenter_skin_color_tx_4 color is used; when false,
            // personcenter_white is used. The unfocused branch never resets the color, so it stays
            // on the label afterwards.
            int resId = whiteFocusedText ? R.color.personcenter_skin_color_tx_4 : R.color.personcenter_white;
            focusTextView.setTextColor(ResourceUtils.getColor(resId));
            loadingBar.setVisibility(INVISIBLE);
            focusedIcon.setVisibility(VISIBLE);
            focusTextView.setVisibility(GONE);
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Checking the state again lets a later setState within that second, such as a
                    // return to STATE_UNFOCUS, keep the view visible.
                    if (getState() == FocusState.STATE_FOCUSED) {
                        setVisibility(GONE);
                    }
                }
            }, 1000);
        }
    }

    /**
     * Call this before the view reaches STATE_FOCUSED, because the flag is read only then.
     */
    public void useWhiteFocusedText() {
        whiteFocusedText = false;
    }

    public FocusState getState() {
        return state;
    }
}
