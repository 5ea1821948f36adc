/*
 * Draws a follow button whose look is picked by a visual type (default, white border, transparent,
 * process) and a follow state, using three children stacked in the center of this FrameLayout: a
 * label with a left icon, an indeterminate progress bar and a check-mark view. The constructors
 * build the children, all invisible, and set the type to TYPE_DEFAULT. Nothing shows until
 * setType, setState or updateFocus runs. setState picks a branch by type and then by state.
 * updateFocus follows the default branch and also writes to the given News. Focused states end
 * with the view GONE, right away or after a 1000 ms delay on NewsBundle.mMsgHandler.
 */
package com.ralvadex.news.widget.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.NewsBundle;
import com.ralvadex.news.R;
import com.ralvadex.news.model.News;

/**
 * 关注
 */

public class FocusView extends FrameLayout {

    /**
     * These match the platform LayoutParams values, so any size that is not positive means no
     * fixed size: onMeasure keeps the parent's measurement and the progress bar size passes
     * through unchanged.
     */
    public static final int WRAP_CONTENT = -2;

    public static final int MATCH_PARENT = -1;

    /**
     * When source equals this value, the white-border and transparent types show followedLabel in
     * the focused state; any other source shows empty text over the check icon.
     */
    public static final int SOURCE_FOLLOW_LIST = 1001;

    /**
     * Set only by initView; onMeasure forces a size only when both width and height are positive.
     */
    private int width = WRAP_CONTENT;

    private int height = WRAP_CONTENT;

    /**
     * Any type value other than 2, 3 or 4 falls into the default branch of setState.
     */
    public static final int TYPE_DEFAULT = 1;

    public static final int TYPE_WHITE_BORDER = 2;

    public static final int TYPE_TRANSPARENT = 3;

    public static final int TYPE_PROCESS = 4;

    private TextView followText;

    private ProgressBar progressBar;

    private int textColorRes = R.color.news_color_3377FF;
    private int grayColorRes = R.color.news_color_B7B7B7;

    /**
     * Written by setFollowLabel; it is shown only the next time an unfocused state is rendered.
     */
    private String followLabel = " 关注";
    private String followedLabel ="已关注";

    /**
     * Read on every setState call, so a type change shows only after setState or setType runs.
     */
    private int type;
    private int source;

    public void setSource(int source) {
        this.source = source;
    }

    /**
     * Shows the check-mark background and, in some branches, followedLabel or empty text.
     */
    private TextView followedText;

    /**
     * In every switch below, any state that is not UNFOCUS, FOCUSED or ING_FOCUSED takes the final
     * else branch, which in practice is STATE_FOCUSING and shows the spinner.
     */
    public enum State {
        //未关注
        STATE_UNFOCUS,
        //正在关注
        STATE_FOCUSING,
        //已关注
        STATE_FOCUSED,
        //刚关注成功
        STATE_ING_FOCUSED
    }

    /**
     * initView assigns this field; neither setState nor updateFocus writes it, so setType
     * re-renders whatever state it holds.
     */
    public State state = State.STATE_UNFOCUS;


    private Context context;

    public FocusView(@NonNull Context context) {
        super(context);
        initView(context, WRAP_CONTENT, WRAP_CONTENT, state);
    }

    public FocusView(@NonNull Context context, int width, int height, State state) {
        super(context);
        initView(context, width, height, state);
    }

    public FocusView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, WRAP_CONTENT, WRAP_CONTENT, state);
    }

    public FocusView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, WRAP_CONTENT, WRAP_CONTENT, state);
    }

    /**
     * Re-renders at once with the stored state, so calling setType after construction gives the
     * new type's look without a separate setState call.
     */
    public void setType(int type) {
        this.type = type;
        setState(state);
    }

    /**
     * Builds the children in a fixed order: label, then progress bar, then check view. Later
     * children draw on top, so the check view sits above the others when several are visible.
     */
    private void initView(Context context, int width, int height, State state) {
        this.context = context;
        this.width = width;
        this.height = height;
        this.state = state;

        followText = new TextView(context);
        // The unit-less overload uses sp, so the default is 14sp; setTextSize overrides it in
        // pixels.
        followText.setTextSize(14);

        followText.setGravity(Gravity.CENTER);
        followText.setVisibility(INVISIBLE);

        LayoutParams layoutParams = new LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;


        addView(followText, layoutParams);

        progressBar = new ProgressBar(getContext());
        progressBar.setIndeterminateDrawable(ResourceUtils.getDrawable(R.drawable.news_ico_jiazai_loading));
        progressBar.setVisibility(INVISIBLE);
        // A positive size shrinks the spinner by DpUtils.dp(8) on that axis, so it fits inside the
        // button. WRAP_CONTENT (-2) or MATCH_PARENT (-1) is passed on as given.
        LayoutParams progressBarLayoutParams = new LayoutParams(width > 0 ? width - DpUtils.dp(8) : width,height > 0 ? height - DpUtils.dp(8) : height);
        progressBarLayoutParams.gravity = Gravity.CENTER;
        addView(progressBar,progressBarLayoutParams);


        followedText = new TextView(getContext());
        followedText.setBackgroundResource(R.drawable.news_guanzhu_ico_finsh);
        followedText.setVisibility(INVISIBLE);
        // The check view keeps its fixed DpUtils.dp(20) square whatever width and height were
        // given.
        LayoutParams followedTextLayoutParams = new LayoutParams(DpUtils.dp(20),DpUtils.dp(20));
        followedTextLayoutParams.gravity = Gravity.CENTER;
        addView(followedText, followedTextLayoutParams);


        // Set last, which overrides the field's zero default; callers switch styles with setType.
        this.type = TYPE_DEFAULT;
    }

    /**
     * Only stores the text; it shows at the next render of an unfocused state.
     */
    public FocusView setFollowLabel(String followLabel) {
        this.followLabel = followLabel;
        return this;
    }

    public FocusView setDescription(String description) {
        return this;
    }

    /**
     * Uses raw pixels, unlike the 14sp default from initView; for example, 42 means 42px, not
     * 42sp.
     */
    public FocusView setTextSize(int textSize) {
        followText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        return this;
    }

    /**
     * Only the progress bar is resized, to an iconSize by iconSize square, by changing its
     * existing layout params in place; the label and check view keep their sizes.
     */
    public FocusView setIconSize(int iconSize) {
        LayoutParams layoutParams = (LayoutParams) progressBar.getLayoutParams();
        layoutParams.height = iconSize;
        layoutParams.width = iconSize;
        return this;
    }

    public FocusView setLoadingDrawable(int loadingDrawable) {
        progressBar.setIndeterminateDrawable(ResourceUtils.getDrawable(loadingDrawable));
        return this;
    }

    /**
     * Renders the default-style look, like the default branch of setState, but with no early
     * return for a view that is already GONE. In the ING_FOCUSED branch it also sets
     * news.user.followType to 1 after the delay; only that branch dereferences news and news.user.
     */
    public void updateFocus(State state, News news) {
        if (state == State.STATE_UNFOCUS) {
            setVisibility(VISIBLE);
            setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.news_rectangle_corners_3377ff_ffffff_16));
            followText.setTextColor(ResourceUtils.getColor(textColorRes));
            Drawable drawable = context.getResources().getDrawable(R.drawable.news_guanzhu_ico_add);
            // setCompoundDrawables draws with the drawable's current bounds, so the bounds must be
            // set to its minimum size first or the icon is drawn with empty bounds.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            followText.setCompoundDrawables(drawable, null, null, null);
            followText.setVisibility(VISIBLE);
            progressBar.setVisibility(INVISIBLE);
            followedText.setVisibility(INVISIBLE);
            followText.setText(followLabel);
        } else if (state == State.STATE_FOCUSED) {
            followText.setVisibility(INVISIBLE);
            progressBar.setVisibility(INVISIBLE);
            followedText.setVisibility(INVISIBLE);
            setVisibility(GONE);
        } else if (state == State.STATE_ING_FOCUSED) {
            followText.setVisibility(INVISIBLE);
            progressBar.setVisibility(INVISIBLE);
            followedText.setVisibility(VISIBLE);
            // After 1000 ms the whole button is hidden and the model is marked with followType 1.
            // The runnable keeps references to this view and to news until it runs.
            NewsBundle.mMsgHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    setVisibility(GONE);
                    news.user.followType = 1;

                }
            },1000);
        } else {
            // Shows the spinner over the default background while a follow request is in progress.
            setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.news_rectangle_corners_3377ff_ffffff_16));
            followText.setVisibility(INVISIBLE);
            progressBar.setVisibility(VISIBLE);
            followedText.setVisibility(INVISIBLE);
        }
    }

    /**
     * Branches first on type, then on state. The stored state field is left unchanged.
     */
    public void setState(State state) {
       if (type == TYPE_WHITE_BORDER) {
            if (state == State.STATE_UNFOCUS) {
                // Unlike the other types' unfocused branches, this one neither sets the view
                // VISIBLE nor hides the check view.
                setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.news_rectangle_corners_494949_494949));
                followText.setTextColor(ResourceUtils.getColor(R.color.news_comm_color_FFFFFF));
                Drawable drawable = context.getResources().getDrawable(R.drawable.news_btn_guanzhu_add_white);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                followText.setCompoundDrawables(drawable, null, null, null);
                followText.setVisibility(VISIBLE);
                progressBar.setVisibility(INVISIBLE);
                followText.setText(followLabel);
            } else if (state == State.STATE_FOCUSED) {
                // For the white-border type the focused state keeps the button visible and shows
                // the check view, whereas the default and process types hide the whole button.
                followText.setVisibility(INVISIBLE);
                progressBar.setVisibility(INVISIBLE);
                followedText.setVisibility(VISIBLE);
                if (source==SOURCE_FOLLOW_LIST){
                    followedText.setText(followedLabel);
                }else {
                    followedText.setText("");
                }

            } else if (state == State.STATE_ING_FOCUSED) {
                followText.setVisibility(INVISIBLE);
                progressBar.setVisibility(INVISIBLE);
                followedText.setVisibility(VISIBLE);
                NewsBundle.mMsgHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setVisibility(GONE);
                    }
                },1000);
            } else {
                setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.news_focus_ffffff_ffffff));
                followText.setVisibility(INVISIBLE);
                progressBar.setVisibility(VISIBLE);
                followedText.setVisibility(INVISIBLE);
            }
        } else if (type == TYPE_TRANSPARENT) {
           applyTransparentState(state);
        } else if (type == TYPE_PROCESS) {
           // The process type swaps the check and spinner drawables on every call, before the
           // state branch, so they stay swapped even if the type changes later.
           followedText.setBackgroundResource(R.drawable.news_guanzhu_ico_white_press);
           progressBar.setIndeterminateDrawable(ResourceUtils.getDrawable(R.drawable.news_focus_button_action_process_white));
           if (state == State.STATE_UNFOCUS) {
               setVisibility(VISIBLE);
               setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.news_rectangle_corners_3377ff_3377ff_16));
               followText.setTextColor(ResourceUtils.getColor(R.color.news_comm_color_FFFFFF));
               Drawable drawable = context.getResources().getDrawable(R.drawable.news_guanzhu_ico_white);
               drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
               followText.setCompoundDrawables(drawable, null, null, null);
               followText.setVisibility(VISIBLE);
               progressBar.setVisibility(INVISIBLE);
               followText.setText(followLabel);
               followedText.setVisibility(INVISIBLE);
           }else if (state == State.STATE_FOCUSED) {
               // An already hidden button stays hidden, and its children are not touched again.
               if (getVisibility()==GONE){
                   return;
               }
               followText.setVisibility(INVISIBLE);
               progressBar.setVisibility(INVISIBLE);
               followedText.setVisibility(INVISIBLE);
               setVisibility(GONE);
           } else if (state == State.STATE_ING_FOCUSED) {
               // Returning early when GONE stops a repeated call from showing the check icon again
               // or posting another hide.
               if (getVisibility()==GONE){
                   return;
               }
               followText.setVisibility(INVISIBLE);
               progressBar.setVisibility(INVISIBLE);
               followedText.setVisibility(VISIBLE);
               // The check icon shows for 1000 ms, then the whole button is set GONE.
               NewsBundle.mMsgHandler.postDelayed(new Runnable() {
                   @Override
                   public void run() {
                       setVisibility(GONE);
                   }
               },1000);
           } else {
               setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.news_rectangle_corners_3377ff_3377ff_16));
               followText.setVisibility(INVISIBLE);
               progressBar.setVisibility(VISIBLE);
               followedText.setVisibility(INVISIBLE);
           }
       }else {
            // Default branch, used for TYPE_DEFAULT and for any type value not handled above.
            if (state == State.STATE_UNFOCUS) {
                setVisibility(VISIBLE);
                setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.news_rectangle_corners_3377ff_ffffff_16));
                followText.setTextColor(ResourceUtils.getColor(textColorRes));
                Drawable drawable = context.getResources().getDrawable(R.drawable.news_guanzhu_ico_add);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                followText.setCompoundDrawables(drawable, null, null, null);
                followText.setVisibility(VISIBLE);
                progressBar.setVisibility(INVISIBLE);
                followText.setText(followLabel);
                followedText.setVisibility(INVISIBLE);
            } else if (state == State.STATE_FOCUSED) {
                // The early return stops an ING_FOCUSED call that comes after FOCUSED from showing
                // the check icon again.
                if (getVisibility()==GONE){
                    return;
                }
                followText.setVisibility(INVISIBLE);
                progressBar.setVisibility(INVISIBLE);
                followedText.setVisibility(INVISIBLE);
                setVisibility(GONE);
            } else if (state == State.STATE_ING_FOCUSED) {
                if (getVisibility()==GONE){
                    return;
                }
                followText.setVisibility(INVISIBLE);
                progressBar.setVisibility(INVISIBLE);
                followedText.setVisibility(VISIBLE);
                NewsBundle.mMsgHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setVisibility(GONE);
                    }
                },1000);
            } else {
                // The default style's spinner background is news_focus_ffffff_ffffff, while
                // updateFocus uses the rounded-corner background for the same state.
                setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.news_focus_ffffff_ffffff));
                followText.setVisibility(INVISIBLE);
                progressBar.setVisibility(VISIBLE);
                followedText.setVisibility(INVISIBLE);
            }
        }
    }

    /**
     * 半透明黑色背景
     */
    private void applyTransparentState(State state) {
        // The unfocused branch sets the check view GONE rather than INVISIBLE; the other branches
        // here set it INVISIBLE or VISIBLE.
        if (state == State.STATE_UNFOCUS) {
            setVisibility(VISIBLE);
            setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.news_rectangle_corners_494949_transparent));
            followText.setTextColor(ResourceUtils.getColor(R.color.news_comm_color_FFFFFF));
            Drawable drawable = context.getResources().getDrawable(R.drawable.news_btn_guanzhu_add_white);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            followText.setCompoundDrawables(drawable, null, null, null);
            followText.setVisibility(VISIBLE);
            progressBar.setVisibility(INVISIBLE);
            followedText.setVisibility(GONE);
            followText.setText(followLabel);
        } else if (state == State.STATE_FOCUSED) {
            setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.news_rectangle_corners_494949_transparent));
            followText.setVisibility(INVISIBLE);
            progressBar.setVisibility(INVISIBLE);
            followedText.setVisibility(VISIBLE);
            // The text is chosen even though the button is hidden on the next line, so it is
            // already in place if the button is made VISIBLE again.
            if (source == SOURCE_FOLLOW_LIST) {
                followedText.setText(followedLabel);
            } else {
                followedText.setText("");
            }
            setVisibility(GONE);
        } else if (state == State.STATE_ING_FOCUSED) {
            // Unlike the focused branch above, this branch skips all work when the button is
            // already GONE.
            if (getVisibility()==GONE){
                return;
            }
            followText.setVisibility(INVISIBLE);
            progressBar.setVisibility(INVISIBLE);
            followedText.setVisibility(VISIBLE);
            NewsBundle.mMsgHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    setVisibility(GONE);
                }
            },1000);

        } else {
            setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.news_rectangle_corners_494949_transparent));
            followText.setVisibility(INVISIBLE);
            progressBar.setVisibility(VISIBLE);
            followedText.setVisibility(INVISIBLE);
        }
    }

    public void reset() {

    }

    /**
     * Returns the field set at construction (or written directly, since it is public), not the
     * last state passed to setState.
     */
    public State getCurrentState() {
        return state;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Example: width 200 and height 80 give a measured size of 200x80 whatever the parent's
        // measure specs are; if either is zero or negative, the size from super.onMeasure stands.
        if (height > 0 && width > 0) {
            setMeasuredDimension(width, height);
        }
    }
}
