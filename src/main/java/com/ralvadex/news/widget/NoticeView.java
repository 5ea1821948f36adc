/*
 * Shows HTML-formatted strings as a vertical ticker, one at a time, with an optional tinted icon
 * drawn at the left. setTexts supplies the list. A self-reposting tickRunnable moves to the next
 * string every interval, and updateRunning starts or stops that loop from three flags: window
 * visibility, touch state and whether there is more than one text. The nested TextViewFactory
 * builds the TextViews the switcher alternates between, styled from the XML attributes that
 * readAttributes reads.
 */
package com.ralvadex.news.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.ralvadex.news.R;
import com.ralvadex.news.untils.ImageUrlUtils;

import java.util.ArrayList;
import java.util.List;

/**
 *         TextSwitcher + ViewFactory 实现,
 *         支持通过属性设置icon颜色(nvIconTint)
 */

public class NoticeView extends TextSwitcher{
    /**
     * Optional icon from nvIcon; when set, it is drawn in onDraw inside the left padding that
     * readAttributes reserves for it.
     */
    private Drawable icon;
    private int iconPadding;
    /**
     * Left padding as declared before the icon space was added; the icon's left edge is drawn at
     * this x.
     */
    private int basePaddingLeft;
    private int iconTint;

    private Animation inAnimation;
    private Animation outAnimation;
    private List<String> texts = new ArrayList<>();
    /**
     * Position of the text on screen, always wrapped into range by showText.
     */
    private int index;
    private boolean windowVisible;
    private boolean hasMultipleTexts;
    private boolean notTouching;
    /**
     * True while tickRunnable is scheduled; updateRunning compares it with the wanted state so the
     * runnable is posted once, not stacked.
     */
    private boolean running;

    private int interval;
    private int duration;
    private final TextViewFactory viewFactory;
    private final Runnable tickRunnable;
    private ScrollListener scrollListener;

    public NoticeView(Context context) {
        this(context, null);
    }

    public NoticeView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        index = 0;
        // Defaults in milliseconds, replaced by nvInterval and nvDuration when the XML sets them.
        interval = 4000;
        duration = 900;
        iconTint = 0xFF999999;
        iconPadding = 0;
        basePaddingLeft = 0;
        // The new text slides in from 1.5 parent heights below, and the old one slides out to 1.5
        // heights above.
        inAnimation = createSlideAnimation(1.5f, 0f);
        outAnimation = createSlideAnimation(0f, -1.5f);
        windowVisible = false;
        hasMultipleTexts = false;
        notTouching = true;
        running = false;

        viewFactory = new TextViewFactory();

        // Keeps rescheduling itself while running. It advances only when the view is on screen and
        // the app is in the foreground, so a hidden ticker keeps its place instead of skipping
        // ahead.
        tickRunnable = new Runnable() {
            @Override
            public void run() {
                if (running){
                    if (isVisibleOnScreen() && ImageUrlUtils.isAppForeground(getContext())) {
                        // index grows by one here and showText wraps it: with 3 texts and index 2,
                        // next is 3 and the shown index becomes 3 % 3 = 0.
                        int next = index + 1;
                        showText(next);
                    }
                    postDelayed(tickRunnable, interval);
                }
            }
        };

        // Must run after viewFactory is created, because readAttributes passes the TypedArray to
        // it, and before setFactory, so the views it makes get the configured text style.
        readAttributes(context, attrs);

        setInAnimation(inAnimation);
        setOutAnimation(outAnimation);
        setFactory(viewFactory);
        // The animations were built with the default 900 ms before the attributes were read, so
        // the duration from XML is applied again here.
        inAnimation.setDuration(duration);
        outAnimation.setDuration(duration);
    }


    /**
     * getGlobalVisibleRect returns false when no part of the view is visible, for example when it
     * is scrolled off screen or clipped away.
     */
    private boolean  isVisibleOnScreen() {
        return getGlobalVisibleRect(new Rect());
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.NoticeView);
        icon = ta.getDrawable(R.styleable.NoticeView_nvIcon);
        iconPadding = (int) ta.getDimension(R.styleable.NoticeView_nvIconPadding, 0);
        boolean hasTint = ta.hasValue(R.styleable.NoticeView_nvIconTint);
        if (hasTint){
            iconTint = ta.getColor(R.styleable.NoticeView_nvIconTint, 0xFF999999);
        }

        interval = ta.getInteger(R.styleable.NoticeView_nvInterval, 4000);
        duration = ta.getInteger(R.styleable.NoticeView_nvDuration, 900);
        viewFactory.applyAttributes(ta);

        ta.recycle();

        // Shifts the text right by iconPadding plus the icon width. For example, padding 10,
        // iconPadding 8 and an icon 24 px wide give a left padding of 42, and the icon is drawn
        // from x = 10.
        if (icon != null){
            basePaddingLeft = getPaddingLeft();
            setPadding(basePaddingLeft + iconPadding + icon.getIntrinsicWidth(), getPaddingTop(), getPaddingRight(), getPaddingBottom());
            if (hasTint){
                // mutate() keeps the tint from changing other users of the same drawable resource.
                icon = icon.mutate();
                DrawableCompat.setTint(icon, iconTint);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (icon != null){
            // Centres the icon vertically: a measured height of 48 and an icon height of 24 give a
            // top margin of 12.
            int margin = (getMeasuredHeight()  - icon.getIntrinsicHeight()) / 2;
            icon.setBounds(basePaddingLeft, margin, basePaddingLeft + icon.getIntrinsicWidth(), margin + icon.getIntrinsicHeight());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (icon != null){
            icon.draw(canvas);
        }
    }

    public int getIndex() {
        return index;
    }

    /**
     * An empty or null list clears hasMultipleTexts and lets updateRunning stop the loop. A single
     * text is shown at index 0. Two or more start the loop and show the first text at once.
     */
    public void setTexts(List<String> texts) {
        this.texts = texts;

        if (this.texts == null || this.texts.size() < 1){
            hasMultipleTexts = false;
            updateRunning();

        } else if (texts.size() == 1){
            hasMultipleTexts = false;
            showText(0);

        } else {
            hasMultipleTexts = true;
            updateRunning();
            showText(0);
        }
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    /**
     * The listener receives the wrapped index each time showText changes the text.
     */
    public void setScrollChangeListener(ScrollListener l) {
        this.scrollListener = l;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        windowVisible = false;
        updateRunning();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        windowVisible = visibility == VISIBLE;
        updateRunning();
    }

    /**
     * Pauses the ticker while a finger is down and resumes it on up or cancel. The event is always
     * passed on to the normal dispatch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()){
            case MotionEvent.ACTION_UP:
                notTouching = true;
                updateRunning();
                break;
            case MotionEvent.ACTION_DOWN:
                notTouching = false;
                updateRunning();
                break;
            case MotionEvent.ACTION_CANCEL:
                notTouching = true;
                updateRunning();
                break;

        }
        return super.dispatchTouchEvent(event);
    }

    private void updateRunning(){
        // Example: visible, not touched and holding 3 texts gives started = true; the first tick
        // is then posted one interval later, not immediately.
        boolean started = windowVisible && notTouching && hasMultipleTexts;
        if (started != running){
            if (started){
                postDelayed(tickRunnable, interval);
            } else {
                removeCallbacks(tickRunnable);
            }
            running = started;
        }
        Log.e("ezy", "update() visible=" + windowVisible + ", started=" +  hasMultipleTexts + ", running=" +  running);
    }

    /**
     * The texts are parsed with Html.fromHtml, so entries may hold HTML markup.
     */
    private void showText(int i){
        index = i % texts.size();
        setText(Html.fromHtml(texts.get(index)));
        if (scrollListener != null){
            scrollListener.onTextChanged(index);
        }
    }

    private Animation createSlideAnimation(float fromY, float toY){
        Animation a = new TranslateAnimation(
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, 0,
                Animation.RELATIVE_TO_PARENT, fromY,
                Animation.RELATIVE_TO_PARENT, toY
        );
        a.setDuration(duration);
        a.setFillAfter(false);
        a.setInterpolator(new LinearInterpolator());
        return a;
    }

    public interface ScrollListener{
        void onTextChanged(int index);
    }

    /**
     * Creates the TextViews used by the switcher. Each field holds a default until applyAttributes
     * overrides it from the NoticeView attributes.
     */
    class TextViewFactory implements ViewSwitcher.ViewFactory {

        DisplayMetrics metrics;
        float textSize;
        int textColor;
        int maxLines;
        int gravity;

        TextViewFactory() {
            metrics  = getContext().getResources().getDisplayMetrics();
            // textSize is held in pixels; 14 dp is converted with the screen's display metrics.
            textSize = dpToPx(14);
            // The value 1 marks "no colour set": makeView then leaves the TextView's default text
            // colour in place.
            textColor = 1;
            maxLines = 1;
            gravity = Gravity.LEFT;
        }

        void applyAttributes(TypedArray ta){
            maxLines = ta.getInteger(R.styleable.NoticeView_nvTextMaxLines, maxLines);
            textSize = ta.getDimension(R.styleable.NoticeView_nvTextSize, textSize);
            textColor = ta.getColor(R.styleable.NoticeView_nvTextColor, textColor);
            gravity  = ta.getInteger(R.styleable.NoticeView_nvTextGravity, gravity);
        }

        private int dpToPx(final float dp) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
        }

        @Override
        public View makeView() {
            TextView textView = new TextView(getContext());
            // COMPLEX_UNIT_PX is used because textSize is already in pixels, both from dpToPx and
            // from getDimension.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            textView.setMaxLines(maxLines);
            if (textColor != 1){
                textView.setTextColor(textColor);
            }
            textView.setEllipsize(TextUtils.TruncateAt.END);
            // Vertical centring is always applied; the nvTextGravity value only adds the
            // horizontal part.
            textView.setGravity(Gravity.CENTER_VERTICAL | gravity);
            textView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            return textView;
        }
    }
}
