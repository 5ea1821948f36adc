/*
 * A collapsible caption panel: a scrolling text view plus a toggle icon whose taps animate the
 * panel's layout height between a fixed collapsed height and a height measured from the laid-out
 * text. setImgDesc binds the text and, when there is some, prepareAnimations posts work that
 * computes expandedHeight and rebuilds both ValueAnimators. The two animators share one update
 * listener that writes the animated value into the layout params. onMeasure sets the text's max
 * height by orientation and recomputes the heights when the orientation changes. Detaching cancels
 * the animators and drops the listener, and reattaching recreates it.
 */
package com.ralvadex.libgallery.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvadex.libgallery.R;

public class ImageDescLayout extends RelativeLayout implements View.OnClickListener {
    private TextView descText;
    private ImageView expandIcon;
    /**
     * expanded is the state a tap toggles from; wasExpanded records that the panel has been forced
     * open, so a rebind while collapsed keeps the collapsed height.
     */
    private boolean expanded;
    private boolean wasExpanded;
    private ValueAnimator expandAnimator;
    private ValueAnimator collapseAnimator;
    /**
     * All three heights are pixels; expandedHeight stays 0 until the posted work in
     * prepareAnimations has run.
     */
    private int expandedHeight;
    private int extraHeight;
    private int collapsedHeight;
    private ValueAnimator.AnimatorUpdateListener heightUpdateListener;
    private boolean lastPortrait;
    private boolean isFirstBind;

    public ImageDescLayout(Context context) {
        this(context, null);
    }

    public ImageDescLayout(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ImageDescLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.gallery_image_desclayout, this, true);
        descText = view.findViewById(R.id.tv_desc);
        expandIcon = view.findViewById(R.id.iv_desc);
        // Worked numbers at density 2.0: 40dp gives 80px extra and 82dp gives 164px collapsed.
        extraHeight = dpToPx(context, 40);
        collapsedHeight = dpToPx(context, 82);
        expandIcon.setOnClickListener(this);
        descText.setMovementMethod(ScrollingMovementMethod.getInstance());
        heightUpdateListener = createHeightUpdateListener();
        isFirstBind = true;
    }

    /**
     * Only the first call picks the starting state; later calls keep whatever a tap last set.
     * Empty or null text clears the view and hides the icon but leaves the height and the
     * animators as they were.
     */
    public void setImgDesc(String desc) {
        if (desc != null && !desc.isEmpty()) {
            if (isFirstBind) {
                expanded = true;
                wasExpanded = true;
            }
            descText.setText(desc);
            expandIcon.setVisibility(VISIBLE);
            prepareAnimations();
        } else {
            if (isFirstBind) {
                expanded = false;
                wasExpanded = false;
            }
            descText.setText("");
            expandIcon.setVisibility(GONE);
        }
        isFirstBind = false;
    }

    private void prepareAnimations() {
        // The work runs later on the UI thread so the text view's layout reflects the text just
        // set before its height is read.
        descText.post(() ->{
            // Example at density 2.0 in portrait: 164 collapsed + 80 extra + min(300px of text,
            // 200px max height) = 444px.
            expandedHeight = collapsedHeight + extraHeight + Math.min(descText.getLayout().getHeight(),
                    descText.getMaxHeight());
            ViewGroup.LayoutParams params = getLayoutParams();
            if (expanded || !wasExpanded) {
                //如果是收缩状态且曾经展开，不要顶高度，否则顶高度
                params.height = expandedHeight;
                setLayoutParams(params);
                expanded = true;
                wasExpanded = true;
                descText.setAlpha(1f);
            }
            // The old animators are not cancelled, so their listeners are removed first; a
            // still-running old animator then stops writing the height.
            if (expandAnimator != null) {
                expandAnimator.removeAllUpdateListeners();
            }
            if (collapseAnimator != null) {
                collapseAnimator.removeAllUpdateListeners();
            }
            expandAnimator = ValueAnimator.ofInt(collapsedHeight, expandedHeight).setDuration(250);
            collapseAnimator = ValueAnimator.ofInt(expandedHeight, collapsedHeight).setDuration(250);
            // The listener is null after cancelAnimations ran while detached, so it is rebuilt
            // here before being attached.
            if (heightUpdateListener == null) {
                heightUpdateListener = createHeightUpdateListener();
            }
            expandAnimator.addUpdateListener(heightUpdateListener);
            collapseAnimator.addUpdateListener(heightUpdateListener);
        });
    }

    /**
     * Each frame reads and reassigns the current layout params, so this needs the view to already
     * have layout params from its parent.
     */
    private ValueAnimator.AnimatorUpdateListener createHeightUpdateListener() {
        return animation ->{
            ViewGroup.LayoutParams params = getLayoutParams();
            params.height = (int) animation.getAnimatedValue();
            setLayoutParams(params);
        };
    }

    public int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel for positive values, e.g.
        // 82dp at density 1.5 gives (int) 123.5 = 123.
        return (int) (dp * scale + 0.5f);
    }


    @Override
    public void onClick(View v) {
        // A tap is ignored when the animator opposite to the current flag is running; otherwise
        // the flag flips first and the animator for the new state is started.
        if ((!expanded && expandAnimator != null && expandAnimator.isRunning())
                || (expanded && collapseAnimator != null && collapseAnimator.isRunning())) {
            return;
        }
        expanded = !expanded;
        // Height and text alpha animate together over 250 ms. With no animators yet, because no
        // text has been bound, the flag still flips.
        if (expanded && expandAnimator != null && !expandAnimator.isRunning()) {
            expandAnimator.start();
            descText.animate().alpha(1).setDuration(250).start();
        }

        if (!expanded && collapseAnimator != null && !collapseAnimator.isRunning()) {
            collapseAnimator.start();
            descText.animate().alpha(0).setDuration(250).start();
        }

        // The icon turns 180 degrees on every accepted tap, whether or not an animation started.
        expandIcon.animate().rotationBy(180).setDuration(250).start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The listener is only recreated when a detach nulled it. It is then re-added to whichever
        // animators exist, because cancelAnimations stripped their listeners.
        if (heightUpdateListener == null) {
            heightUpdateListener = createHeightUpdateListener();
            if (expandAnimator != null) {
                expandAnimator.addUpdateListener(heightUpdateListener);
            }
            if (collapseAnimator != null) {
                collapseAnimator.addUpdateListener(heightUpdateListener);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelAnimations();
    }

    /**
     * The animators are kept but left without listeners; the listener field stays null until
     * onAttachedToWindow or prepareAnimations rebuilds it.
     */
    public void cancelAnimations(){
        if (expandAnimator != null) {
            expandAnimator.cancel();
            expandAnimator.removeAllUpdateListeners();
        }
        if (collapseAnimator != null) {
            collapseAnimator.cancel();
            collapseAnimator.removeAllUpdateListeners();
        }
        heightUpdateListener = null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        boolean isPortrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        if (isPortrait) {
            descText.setMaxHeight(dpToPx(getContext(), 100));
        } else {
            //横屏时最大高度更小
            descText.setMaxHeight(dpToPx(getContext(), 86));
        }
        // expandedHeight depends on the text's max height (100dp portrait, 86dp landscape), so it
        // is recomputed when the orientation flips and animators already exist.
        if (expandAnimator != null && lastPortrait != isPortrait) {
            //重新计算高度
            prepareAnimations();
        }
        lastPortrait = isPortrait;
    }
}
