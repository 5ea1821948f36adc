/*
 * Shows a block of text that can be limited to a set number of lines and toggled by a button
 * child, with an animated height change. setText marks the view for remeasuring. The next
 * onMeasure counts the full lines, clamps the text when the flag is true, shows the button only
 * when there are more lines than the limit, and records the heights the toggle animates between. A
 * click flips the flag, relabels the button and runs HeightAnimation, which resizes this container
 * and the text view on each frame while touches to children are blocked.
 */
package com.ralvadex.shortvideo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.UrlRouter;
import com.ralvadex.shortvideo.R;

/**
 * 可展开的文本控件
 */
public class ExpandableTextView extends RelativeLayout {

    /**
     * Looked up in onFinishInflate; setText, onMeasure and HeightAnimation all act on them.
     */
    private TextView sourceView;
    private TextView expandView;
    /**
     * Line limit from the shortvideo_max_lines attribute, or 3 when the attribute is absent.
     */
    private int maxLines;

    /**
     * When true, onMeasure limits the text to maxLines and the button shows its down-arrow label.
     * A click flips it. It starts true.
     */
    private boolean expanded = true;

    /**
     * Set by setText and cleared by the next full measure pass, so line counting and height
     * capture run once per new text rather than on every layout.
     */
    private boolean needsMeasure;
    /**
     * True while HeightAnimation runs. onInterceptTouchEvent returns it, so children get no
     * touches mid-animation.
     */
    private boolean animating;

    /**
     * Container height minus the text view's height, captured after layout. It is the space the
     * other children take, and HeightAnimation subtracts it to get the text view's max height.
     */
    private int heightDiff;
    /**
     * Text height from measureTextHeight. Plus heightDiff, it is the animation target when the
     * flag turns false.
     */
    private int collapsedHeight;
    /**
     * Measured container height, recorded after a pass with the flag true. It is the target when
     * the flag turns true.
     */
    private int expandedHeight;

    /**
     * Applied in the HeightAnimation constructor; the click handler then overrides it with 200 ms.
     */
    private int animDuration = 300;
    private HeightAnimation currentAnimation;

    public ExpandableTextView(Context context) {
        super(context);
        init(context, null);
    }

    public ExpandableTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ExpandableTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Inflates the child layout directly into this RelativeLayout before the attributes are
        // read.
        inflate(context, R.layout.shortvideo_expandable_text_view, this);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.shortvideo_ExpandableTextView);
        maxLines = a.getInteger(R.styleable.shortvideo_ExpandableTextView_shortvideo_max_lines, 3);
        a.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        sourceView = (TextView) findViewById(R.id.id_source_textview);
        expandView = (TextView) findViewById(R.id.id_expand_textview);
        // Lets the ClickableSpan added in setText receive taps.
        sourceView.setMovementMethod(LinkMovementMethod.getInstance());
        expandView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                expanded = !expanded;
                updateExpandView(expanded);
                // Animates from the current height to the target for the new flag value. For
                // example, with collapsedHeight 120 and heightDiff 40, turning the flag false
                // targets 160.
                currentAnimation = new HeightAnimation(ExpandableTextView.this.getHeight(),
                        expanded ? expandedHeight : collapsedHeight + heightDiff);
                currentAnimation.setDuration(200);
                // The height survives clearAnimation in onAnimationEnd because applyTransformation
                // writes it into the layout params.
                currentAnimation.setFillAfter(true);
                currentAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        animating = true;
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        animating = false;
                        clearAnimation();
                        if (expanded) {

                        } else {

                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                // Drops any previous animation before starting the new one.
                clearAnimation();
                startAnimation(currentAnimation);
                // The listener hears the new flag value when the animation starts, not when it
                // ends.
                if (expandListener != null) {
                    expandListener.onExpandStateChanged(expanded);
                }
            }
        });
    }

    /**
     * True shows the first label with the down arrow, false the second with the up arrow. Bounds
     * are set from the minimum size because setCompoundDrawables, unlike its WithIntrinsicBounds
     * variant, needs bounds already set.
     */
    private void updateExpandView(boolean expand) {
        expandView.setText(expand ? "展开" : "收起");
        Drawable drawable = ResourceUtils.getDrawable(expand ? R.drawable.shortvideo_common_arrow_ic_down : R.drawable.shortvideo_common_arrow_ic_up);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        expandView.setCompoundDrawables(null, null, drawable, null);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return animating;
    }

    public void setText(CharSequence text, final String url, String linkText) {
        needsMeasure = true;
        if (TextUtils.isEmpty(linkText)) {
            sourceView.setText(text);
        } else {
            // The link goes on its own line after the text, and the span covers the trailing
            // linkText characters. For example, "abc" and "more" give "abc\nmore", 8 characters
            // long, with the span running from 4 to 8.
            String linkString = text + "\n" + linkText;
            SpannableString spannableString = new SpannableString(linkString);
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // Routes to the url only while a context is available.
                    if (getContext() != null) {
                        UrlRouter.build(url).go(getContext());
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    // Applies the link color after the base span styling.
                    ds.setColor(Color.parseColor("#3377FF"));
                }
            }, linkString.length() - linkText.length(), linkString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            sourceView.setText(spannableString);
        }
    }

    /**
     * Restores a saved state. Flag and button are set before setText, so the measure pass it
     * triggers clamps the text or not to match. The finished animation is dropped, and the height
     * goes back to WRAP_CONTENT because HeightAnimation leaves a fixed pixel height in the layout
     * params.
     */
    public void setTextWithState(String text, String url, String linkText, boolean isExpanded) {
        expanded = isExpanded;
        updateExpandView(expanded);
        clearAnimation();
        setText(text, url, linkText);
        getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * Snapshot of the shown text as a plain string (appended link text included, span lost) plus
     * the current flag.
     */
    public ExpandState getText() {
        ExpandState state = new ExpandState();
        state.setText(sourceView.getText().toString());
        state.setExpanded(expanded);
        return state;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // When the view is hidden or the text is unchanged since the last pass, it measures
        // normally and skips the counting.
        if (getVisibility() == View.GONE || !needsMeasure) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        needsMeasure = false;
        expandView.setVisibility(View.GONE);
        // Lifts the line limit so this pass lays out every line and getLineCount reports the full
        // count.
        sourceView.setMaxLines(Integer.MAX_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final int lineCount = sourceView.getLineCount();
        // With the flag true the limit is put back; with it false the text stays unlimited.
        if (expanded) {
            sourceView.setMaxLines(maxLines);
        }
        // With maxLines 3, text of 5 lines shows the button and text of 3 lines hides it.
        expandView.setVisibility(lineCount <= maxLines ? View.GONE : View.VISIBLE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        collapsedHeight = measureTextHeight(sourceView);

        if (expanded) {
            // Posted so the sizes are read after this layout finishes; during onMeasure, getHeight
            // still holds the previous layout's value. It runs only with the flag true.
            sourceView.post(new Runnable() {
                @Override
                public void run() {
                    heightDiff = ExpandableTextView.this.getHeight() - sourceView.getHeight();
                    expandedHeight = ExpandableTextView.this.getMeasuredHeight();
                }
            });
        }
    }

    /**
     * Adds the top of the line after the last one (the laid-out text height) to the compound
     * paddings. It returns only the paddings when the text has no layout yet.
     */
    private int measureTextHeight(TextView textView) {

        int measureTextViewHeight;

        Layout tl = textView.getLayout();
        if (tl != null) {
            measureTextViewHeight = tl.getLineTop(textView.getLineCount());
        } else {
            measureTextViewHeight = 0;
        }
        int totalPaddingBottom = textView.getCompoundPaddingBottom();
        int totalPaddingTop = textView.getCompoundPaddingTop();
        return measureTextViewHeight + totalPaddingBottom + totalPaddingTop;
    }

    /**
     * Height tween between two sizes. Each frame sets the container height and caps the text view
     * at that height minus heightDiff. For example, going from 200 to 120 at interpolated time 0.5
     * gives 160.
     */
    private class HeightAnimation extends Animation {

        private final int fromHeight;
        private final int toHeight;

        public HeightAnimation(int fromHeight, int toHeight) {
            setDuration(animDuration);
            this.fromHeight = fromHeight;
            this.toHeight = toHeight;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            final int newHeight = (int) (fromHeight + (toHeight - fromHeight) * interpolatedTime);
            sourceView.setMaxHeight(newHeight - heightDiff);
            getLayoutParams().height = newHeight;
            requestLayout();
        }

        @Override
        public boolean willChangeBounds() {
            return true;
        }
    }

    public void setOnExpandStateChangeListener(OnExpandStateChangeListener listener) {
        expandListener = listener;
    }

    /**
     * Optional; while it is null, clicks notify no one.
     */
    private OnExpandStateChangeListener expandListener;

    public interface OnExpandStateChangeListener {
        void onExpandStateChanged(boolean isExpanded);
    }

    /**
     * Holder pairing text and flag. As an inner class it can only be created with an enclosing
     * view instance.
     */
    public class ExpandState {
        private String text;
        private boolean expanded = true;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public boolean isExpanded() {
            return expanded;
        }

        public void setExpanded(boolean expanded) {
            this.expanded = expanded;
        }
    }
}
