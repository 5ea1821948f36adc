/*
 * A follow button that changes its look through setState: a text label when unfocused, a progress
 * spinner while following, and a check icon when focused. After reaching the focused state, the
 * whole view hides itself one second later. Every constructor runs initView, which reads optional
 * XML texts and background, inflates the layout and finds the child views, so setState can be
 * called as soon as the view is built. Subclasses reach the inflated tree through rootView and the
 * current state through getState.
 */
package com.ralvadex.personalcenter.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.personalcenter.R;

public class FocusView extends FrameLayout {

    /**
     * These are the default texts; initView replaces them only when attrs is non-null.
     */
    private String focusText = ResourceUtils.getString(R.string.personcenter_guan_zhu_ta);
    private String focusedText = ResourceUtils.getString(R.string.personcenter_yi_guan_zhu);

    protected View rootView;
    private FrameLayout contentLayout;
    private TextView focusTextView;
    private ImageView focusedIcon;
    private ProgressBar loadingBar;
    /**
     * This background is applied at inflate time; a value read from XML lasts only until
     * setState(STATE_UNFOCUS) sets this default drawable again.
     */
    private int backgroundRes = R.drawable.personcenter_ic_toutiao_focus_ffffff_blue;

    /**
     * The state stays null until the first setState call, so getState returns null on a freshly
     * built view.
     */
    private FocusState state;

    public FocusView(Context context) {
        super(context);
        initView(null);
    }

    public FocusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public FocusView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(null);
    }

    /**
     * 初始化 View
     *
     * @param attrs AttributeSet
     */
    protected void initView(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.personcenter_FocusView, 0, 0);
            try {
                String focusStr = a.getString(R.styleable.personcenter_FocusView_personcenter_focus_text);
                String focusedStr = a.getString(R.styleable.personcenter_FocusView_personcenter_focused_text);
                // getResourceId returns the given default when the attribute is absent, so
                // backgroundRes always holds a drawable id after this line.
                backgroundRes = a.getResourceId(R.styleable.personcenter_FocusView_personcenter_focus_bg_res, R.drawable.personcenter_ic_toutiao_focus_ffffff_blue);

                focusText = StringUtils.isEmpty(focusStr) ? ResourceUtils.getString(R.string.personcenter_guan_zhu_ta) : focusStr;
                focusedText = StringUtils.isEmpty(focusStr) ? ResourceUtils.getString(R.string.personcenter_yi_guan_zhu) : focusedStr;
            } finally {
                // Recycling in finally hands the TypedArray back to the framework even if a read
                // throws.
                a.recycle();
            }
        }

        // With a non-null root, View.inflate attaches the layout to this view and returns that
        // root, so rootView is this FocusView itself and the lookups below search its children.
        rootView = View.inflate(getContext(), R.layout.personcenter_view_focus, this);

        contentLayout = rootView.findViewById(R.id.fl_content);
        focusTextView = rootView.findViewById(R.id.tv_focus);
        focusedIcon = (ImageView) findViewById(R.id.iv_focused);
        focusedIcon.setImageDrawable(ResourceUtils.getDrawable(R.drawable.personcenter_icon_focused_blue_small));

        loadingBar = rootView.findViewById(R.id.pb_following);

        focusTextView.setText(focusText);
        contentLayout.setBackgroundDrawable(ResourceUtils.getDrawable(backgroundRes));
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
    }

    public void setState(FocusState state) {
        this.state = state;
        if (state == FocusState.STATE_UNFOCUS) {
            setVisibility(VISIBLE);
            loadingBar.setVisibility(INVISIBLE);
            focusTextView.setVisibility(VISIBLE);
            focusTextView.setTextColor(ResourceUtils.getColor(R.color.personcenter_skin_color_tx_11));
            contentLayout.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.personcenter_ic_toutiao_focus_ffffff_blue));
            focusTextView.setText(focusText);
            focusedIcon.setVisibility(GONE);
        } else if (state == FocusState.STATE_FOLLOWING) {
            loadingBar.setVisibility(VISIBLE);
            focusTextView.setVisibility(INVISIBLE);
            focusedIcon.setVisibility(GONE);
        } else if (state == FocusState.STATE_FOCUSED) {
            contentLayout.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.personcenter_ic_guide_label_stroke_ffffff));
            focusTextView.setTextColor(ResourceUtils.getColor(R.color.personcenter_skin_color_tx_4));
            loadingBar.setVisibility(INVISIBLE);
            focusTextView.setVisibility(INVISIBLE);
            focusedIcon.setVisibility(VISIBLE);
            // The delayed hide runs without checking the state at that moment, so the view
            // disappears one second later even if setState was called again in between.
            postDelayed(() -> setVisibility(GONE), 1000);
        }
    }

    public FocusState getState() {
        return state;
    }
}
