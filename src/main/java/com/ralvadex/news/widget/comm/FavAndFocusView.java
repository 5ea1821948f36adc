/*
 * Base for a follow or favourite button: a FrameLayout that stacks a text label, an indeterminate
 * progress bar and a 20dp icon in the same centred spot. All three start invisible, and this view
 * registers itself as its own click listener, so concrete subclasses supply onClick and decide
 * which child to reveal. A shared init, called by every constructor, loads the blue focus colour,
 * the rounded background, the progress drawable and the finished icon. The state field starts as
 * non-favourite.
 */
package com.ralvadex.news.widget.comm;

import android.content.Context;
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
import com.ralvadex.news.R;
import com.ralvadex.news.widget.view.FavView;

public abstract class FavAndFocusView extends FrameLayout implements View.OnClickListener {

    public FavView.State state = FavView.State.STATE_NON_FAV;

    protected Context context;

    protected int textColorRes, focusColor;

    protected TextView label;

    protected ProgressBar progressBar;

    protected TextView focusIcon;

    protected Drawable iconDrawable;

    protected Drawable backgroundDrawable, progressDrawable;

    protected int finishedIconRes;

    public FavAndFocusView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public FavAndFocusView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FavAndFocusView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Children are added in this order, so the icon is drawn above the progress bar, which is
     * drawn above the label.
     */
    private void init(Context context) {
        this.context = context;
        focusColor = ResourceUtils.getColor(R.color.news_color_3377FF);
        backgroundDrawable = ResourceUtils.getDrawable(R.drawable.news_rectangle_corners_3377ff_ffffff_16);
        progressDrawable = ColorUtils.getDrawable(R.drawable.news_focus_button_action_process_blue);
        finishedIconRes = R.drawable.news_guanzhu_ico_finsh;
        // label
        label = new TextView(context);
        label.setTextSize(14f);
        label.setGravity(Gravity.CENTER);
        // INVISIBLE rather than GONE keeps the label measured, so the view's size does not change
        // when it is shown.
        label.setVisibility(INVISIBLE);
        LayoutParams labelParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        labelParams.gravity = Gravity.CENTER;
        addView(label, labelParams);

        // progress
        progressBar = new ProgressBar(getContext());
        progressBar.setIndeterminateDrawable(progressDrawable);
        progressBar.setVisibility(INVISIBLE);
        LayoutParams progressLP = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Converts 4dp to pixels for an even margin on all four sides.
        int progressMargin = ResourceUtils.dpToPx(4f);
        progressLP.setMargins(progressMargin, progressMargin, progressMargin, progressMargin);
        progressLP.gravity = Gravity.CENTER;
        addView(progressBar, progressLP);

        // icon
        focusIcon = new TextView(getContext());
        focusIcon.setVisibility(INVISIBLE);
        LayoutParams iconLP = new LayoutParams(ResourceUtils.dipToPx(20f), ResourceUtils.dipToPx(20f));
        iconLP.gravity = Gravity.CENTER;
        addView(focusIcon, iconLP);

        // Clicks anywhere on the view go to the subclass's onClick.
        setOnClickListener(this);
    }

}
