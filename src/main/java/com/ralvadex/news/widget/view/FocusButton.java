/*
 * Builds a follow button in code as a FrameLayout that holds a text label, a check view and, once
 * a follow starts, a progress bar. setType picks one of two resource sets and re-renders the
 * stored state. setState first chooses colours and drawables by type and then sets the children
 * for the state. STATE_FOCUSING rebuilds the progress bar each time, STATE_END_FOCUSED shows the
 * check and hides the button a second later, and STATE_FOCUSED hides it at once. There is no click
 * handling here; callers drive it through setState and read getCurrentState.
 */
package com.ralvadex.news.widget.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.ColorUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.NewsBundle;
import com.ralvadex.news.R;

/**
 * @Description 关注按钮
 */
public class FocusButton extends FrameLayout {

    /**
     * TYPE_WHITE is the default from init, and setState also uses its resources for any type other
     * than TYPE_BLUE.
     */
    public static final int TYPE_WHITE = 2;
    public static final int TYPE_BLUE = 3;

    /**
     * Kept for the getResources calls in setState.
     */
    private Context context;
    private TextView textView;
    /**
     * Null until the first STATE_FOCUSING render, which is why the other branches check it before
     * use.
     */
    private ProgressBar progressBar;
    /**
     * A 20 dp view used only for its background, which setState sets to the finished icon.
     */
    private TextView checkView;
    /**
     * Starting state. setType re-renders this value, and setState assigns it.
     */
    public State state = State.STATE_NON_FOCUS;
    private int type;

    public FocusButton(@NonNull Context context) {
        super(context);
        init(context);
    }

    public FocusButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FocusButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * type is stored before setState so the re-render uses the new resource set.
     */
    public void setType(final int type) {
        this.type = type;
        setState(state);
    }

    public State getCurrentState() {
        return state;
    }

    private void init(Context context) {
        this.context = context;
        textView = new TextView(context);
        textView.setTextSize(14);
        textView.setGravity(Gravity.CENTER);
        textView.setVisibility(View.INVISIBLE);
        LayoutParams textParms = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParms.gravity = Gravity.CENTER;
        addView(textView, textParms);

        checkView = new TextView(getContext());
        checkView.setVisibility(View.INVISIBLE);
        LayoutParams checkViewParams = new LayoutParams(ResourceUtils.dp2px(20.0F), ResourceUtils.dp2px(20.0F));
        checkViewParams.gravity = Gravity.CENTER;
        addView(checkView, checkViewParams);
        // type is set before the first setState, so the first render uses the TYPE_WHITE
        // resources; that render also makes the label visible.
        type = TYPE_WHITE;
        setState(State.STATE_NON_FOCUS);
    }

    public void setState(final State state) {
        // Kept for getCurrentState: the rows drop a tap while a follow is in progress.
        this.state = state;
        int textColor;
        Drawable backgroundDrawable;
        Drawable leftDrawable;
        Drawable actionProcessDrawable;
        int finishedIconRes;
        // The resources are loaded again on every setState call, even for states that use none of
        // them.
        if (type == TYPE_WHITE) {
            textColor = ResourceUtils.getColor(R.color.news_comm_color_FFFFFF);
            backgroundDrawable = ResourceUtils.getDrawable(R.drawable.news_rectangle_corners_3377ff_3377ff_16);
            Resources resources = context.getResources();
            leftDrawable = resources.getDrawable(R.drawable.news_guanzhu_ico_white);
            actionProcessDrawable = ColorUtils.getDrawable(R.drawable.news_focus_button_action_process_white);
            finishedIconRes = R.drawable.news_guanzhu_ico_white_press;
        } else if (type == TYPE_BLUE) {
            textColor = ResourceUtils.getColor(R.color.news_color_3377FF);
            backgroundDrawable = ResourceUtils.getDrawable(R.drawable.news_rectangle_corners_3377ff_ffffff_16);
            leftDrawable = context.getResources().getDrawable(R.drawable.news_guanzhu_ico_add);
            actionProcessDrawable = ColorUtils.getDrawable(R.drawable.news_focus_button_action_process_blue);
            finishedIconRes = R.drawable.news_guanzhu_ico_finsh;
        } else {
            textColor = ResourceUtils.getColor(R.color.news_comm_color_FFFFFF);
            backgroundDrawable = ResourceUtils.getDrawable(R.drawable.news_rectangle_corners_3377ff_3377ff_16);
            Resources resources = context.getResources();
            leftDrawable = resources.getDrawable(R.drawable.news_guanzhu_ico_white);
            actionProcessDrawable = ColorUtils.getDrawable(R.drawable.news_focus_button_action_process_white);
            finishedIconRes = R.drawable.news_guanzhu_ico_white_press;
        }
        if (state == State.STATE_NON_FOCUS) {
            setVisibility(VISIBLE);
            setBackgroundDrawable(backgroundDrawable);
            textView.setTextColor(textColor);

            // setCompoundDrawables draws nothing without bounds, so they are set to the drawable's
            // minimum size; the leading space in the text keeps a gap after the icon.
            leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
            textView.setCompoundDrawables(leftDrawable, null, null, null);
            textView.setVisibility(VISIBLE);
            if (null != progressBar) {
                progressBar.setVisibility(INVISIBLE);
            }
            checkView.setVisibility(GONE);
            textView.setText(" 关注");
        } else if (state == State.STATE_FOCUSED) {
            setVisibility(GONE);
            setBackgroundDrawable(backgroundDrawable);
            textView.setTextColor(textColor);
            leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
            textView.setCompoundDrawables(leftDrawable, null, null, null);
            textView.setVisibility(VISIBLE);
            if (null != progressBar) {
                progressBar.setVisibility(INVISIBLE);
            }
            checkView.setVisibility(GONE);
            textView.setText(" 关注");
        } else if (state == State.STATE_END_FOCUSED) {
            // A hidden button stays hidden: no check is shown and no delayed hide is posted.
            if (getVisibility() == GONE) return;
            textView.setVisibility(INVISIBLE);
            if (null != progressBar) {
                progressBar.setVisibility(INVISIBLE);
            }
            checkView.setBackgroundResource(finishedIconRes);
            checkView.setVisibility(View.VISIBLE);
            // Shows the check icon for 1000 ms, then hides the button. If another state is set
            // first, the task leaves the button as it is.
            NewsBundle.mMsgHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (FocusButton.this.state == State.STATE_END_FOCUSED) {
                        setVisibility(GONE);
                    }
                }
            }, 1000);
        } else {
            // Reached only for STATE_FOCUSING; the old progress bar is removed and a new one with
            // 4 dp margins is added, so repeated calls keep at most one in the layout.
            setBackgroundDrawable(backgroundDrawable);
            textView.setVisibility(INVISIBLE);
            removeView(progressBar);
            progressBar = new ProgressBar(getContext());
            progressBar.setIndeterminateDrawable(actionProcessDrawable);
            progressBar.setVisibility(INVISIBLE);
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            int padding = ResourceUtils.dip2px(4.0F);
            lp.setMargins(padding, padding, padding, padding);
            lp.gravity = Gravity.CENTER;
            addView(progressBar, lp);
            progressBar.setVisibility(VISIBLE);
            checkView.setVisibility(INVISIBLE);
        }
    }

    /**
     * STATE_FOCUSED and STATE_END_FOCUSED both end with the button hidden; only STATE_NON_FOCUS
     * makes it visible again.
     */
    public enum State {
        STATE_NON_FOCUS,
        STATE_FOCUSED,
        STATE_FOCUSING,
        STATE_END_FOCUSED,
    }
}
