/*
 * A vertical letter index drawn at the right edge of the view, which reports the chosen letter to
 * a listener when a touch starts inside a narrow strip on that edge. onSizeChanged works out the
 * track height, slot height, text size and touch strip from the view size and the letter count.
 * onTouchEvent follows one pointer: a tap reports the letter under it on release, and moving past
 * the touch slop starts a drag that updates selectedIndex and touchY as the finger moves. onDraw
 * enlarges letters near touchY in a fisheye effect, and after a drag it runs a short shrink
 * animation by posting delayed redraws.
 */
package com.ralvadex.libcommon.widgets.letter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * 右边选择字母侧边栏
 */
public class LetterBar extends View {
    private Paint paint;
    private float letterX;
    private OnTouchingLetterChangedListener listener;
    /**
     * -1 means no letter is selected; it is reset to -1 on every up or cancel.
     */
    private int selectedIndex = -1;
    private float itemHeight;
    /**
     * Last drag y, kept after release so the shrink animation still scales around where the finger
     * left.
     */
    private float touchY;
    private float trackHeight;
    private float downY;
    /**
     * Amount taken off each enlarged letter's scale during the release animation; onDraw raises it
     * by 0.6 per frame.
     */
    private float animProgress;
    private boolean animating;
    private boolean dragging;
    private final float density;
    private String[] letters = null;
    /**
     * onSizeChanged passes this through dpToPx, so the value is used as dp; a new value takes
     * effect only at the next onSizeChanged.
     */
    private int letterPadding = 16;
    private int touchSlop;
    private final Context context;
    private int activePointerId = -1;
    /**
     * Strip 2 * letterPadding dp wide on the right edge, full height; an ACTION_DOWN outside it is
     * refused.
     */
    private RectF touchArea = new RectF();
    private String[] defaultLetters = {"#", "A", "B","C","D","E", "F", "G","H","I", "J", "K","L","M","N", "O", "P","Q","R","S",
            "T","U","V", "W", "X","Y","Z"};

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    public LetterBar(Context context) {
        this(context, null);
    }

    public LetterBar(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public LetterBar(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        this.context = context;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.GRAY);
        letters = defaultLetters;

        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();

        density = getContext().getResources().getDisplayMetrics().density;
        // The track the letters share is the height between these paddings (8dp top, 16dp bottom).
        setPadding(0, dpToPx(8), 0, dpToPx(16));
    }

    public LetterBar setLetterColor(int color) {
        paint.setColor(color);
        return this;
    }

    public LetterBar setLetterPadding(int pix) {
        letterPadding = pix;
        return this;
    }

    public String[] getLetters() {
        return letters;
    }

    /**
     * Before the first layout, onSizeChanged will run anyway; after it, calling it here recomputes
     * slot height and text size for the new letter count.
     */
    public LetterBar setLetters(String[] letters) {
        this.letters = letters;
        if (getWidth() > 0 && getHeight() > 0) {
            onSizeChanged(getWidth(), getHeight(), getWidth(), getHeight());
            invalidate();
        }
        return this;
    }

    private int getLettersSize() {
        return letters.length;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = event.getPointerId(0);
                dragging = false;

                float y = getPointerY(event, activePointerId);
                // Returning false on ACTION_DOWN makes Android stop delivering the rest of this
                // gesture to the view.
                if (y == -1 || !touchArea.contains(event.getX(), event.getY())) {
                    return false;
                }
                downY = y;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Hands tracking to another pointer when the tracked one lifts, so drags with
                // several fingers continue.
                updatePointerId(event);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (listener != null) {
                    if (dragging) {
                        // 拖动时可能从未选中过有效字母
                        if (selectedIndex >= 0) {
                            listener.onTouchingLetterChanged(letters[selectedIndex]);
                        }
                    } else {
                        // A tap maps y straight onto a slot: with paddingTop 24, trackHeight 540
                        // and 27 letters, y = 224 gives (200 / 540) * 27 = 10, which is "J" in the
                        // default list.
                        int index = (int) (((event.getY() - getPaddingTop()) / trackHeight) * letters.length);
                        if (index >= 0 && index < letters.length) {
                            listener.onTouchingLetterChanged(letters[index]);
                        }
                    }
                }
                // Only a drag enlarged letters, so only a drag needs the release animation in
                // onDraw.
                animating = dragging;
                dragging = false;
                activePointerId = -1;
                selectedIndex = -1;
                animProgress = 0;
                invalidate();

                // Reports the gesture as a click for accessibility; returning false afterwards
                // still ends handling of this event.
                performClick();
                return false;
            case MotionEvent.ACTION_MOVE:
                if (activePointerId == -1) {
                    return false;
                }
                float move = getPointerY(event, activePointerId);
                if (move == -1) {
                    return false;
                }

                // Dragging begins once the finger has moved more than the system touch slop from
                // downY, and stays on until up or cancel.
                if (Math.abs(move - downY) > touchSlop && !dragging) {
                    dragging = true;
                }

                if (dragging) {
                    touchY = move;
                    // Unlike a tap, the drag offsets y upward by itemHeight / 1.64 (about 0.61 of
                    // a slot) before mapping, so the same point can give an index one lower than
                    // on release.
                    int index = (int) (((touchY - getPaddingTop() - itemHeight / 1.64f) / trackHeight) * letters.length);
                    // The listener fires only when the index changes, not on every move inside one
                    // slot.
                    if (selectedIndex != index && index >= 0 && index < letters.length) {
                        selectedIndex = index;
                        if (listener != null) {
                            listener.onTouchingLetterChanged(letters[index]);
                        }
                    }
                    invalidate();
                }
                break;
        }
        return true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        letterX = w - dpToPx(letterPadding);
        trackHeight = (h - getPaddingTop() - getPaddingBottom()) * 1.0f;
        itemHeight = trackHeight / getLettersSize();
        // Text is 75% of the slot height, capped at 14sp: a 540px track with 27 letters gives
        // slots of 20px and text of 15px if 14sp is larger than that.
        int textSize = (int) (trackHeight * 0.75f / getLettersSize());
        paint.setTextSize(textSize > sp2px(context, 14f) ? sp2px(context, 14f) : textSize);

        touchArea.set(w - dpToPx(letterPadding * 2), 0, w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        for (int index = 0; index < getLettersSize(); index++) {
            // Each letter's baseline sits at the bottom of its slot.
            float y = itemHeight * (index + 1) + getPaddingTop();
            float span = 0;
            float direction = 0;
            float scaleX = 0;
            float scale = 1;
            // The selected letter gets a fixed 2.16 scale unless it is the first or last, which
            // take the distance-based path below.
            if (selectedIndex == index && index != 0 && index != getLettersSize() - 1) {
                scale = 2.16f;
                direction = 0;
            } else {
                // span is the distance from touchY in track heights times 7; a letter 40px below
                // the finger on a 540px track has span about -0.52 and scale about 1.68, and
                // letters with abs(span) of 1.2 or more stay at 1.
                span = (touchY - y) / trackHeight * 7;
                scale = Math.max(1, 2.2f - Math.abs(span));
                if (animating && scale != 1) {
                    scale -= animProgress;
                    if (scale <= 1) {
                        scale = 1;
                    }
                } else if (!dragging) {
                    scale = 1;
                }
                // The pivot is moved right and, vertically, away from the finger, so enlarged
                // neighbours are pushed out from the touch point.
                scaleX = Math.abs(span) * 100;
                direction = (y >= touchY ? -1 : 1) * 50f * Math.abs(span);
            }
            canvas.save();

            canvas.scale(scale, scale, letterX * 1.2f + scaleX, y + direction);
            if (scale == 1) {
                paint.setAlpha(255);
                paint.setTypeface(Typeface.DEFAULT);
            } else {
                // Enlarged letters fade as they grow: scale 1.68 gives alpha 255 * 0.32 = 81; the
                // selected letter stays opaque.
                int alpha = (int) (255 * (1f - Math.min(0.9, scale - 1)));
                if (selectedIndex == index) {
                    alpha = 255;
                }
                paint.setAlpha(alpha);
                paint.setTypeface(Typeface.DEFAULT_BOLD);
            }

            canvas.drawText(letters[index], letterX, y, paint);
            canvas.restore();
        }

        // After release, frames draw with animProgress 0, 0.6 and 1.2, 25ms apart; 1.2 brings the
        // largest scale of 2.2 back to 1, and then the state resets.
        if (selectedIndex == -1 && animating && animProgress <= 0.6f) {
            animProgress += 0.6f;
            postInvalidateDelayed(25);
        } else {
            animProgress = 0;
            animating = false;
        }
    }

    private int dpToPx(int dp) {
        return (int) (dp * density + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    /**
     * -1 means the pointer is not in this event; callers treat it as a reason to drop the event.
     */
    private float getPointerY(MotionEvent event, int pointerId) {
        final int index = event.findPointerIndex(pointerId);
        if (index < 0) {
            return -1;
        }
        return event.getY(index);
    }

    private void updatePointerId(MotionEvent event) {
        final int index = event.getActionIndex();
        if (event.getPointerId(index) == activePointerId) {
            // Switches to whichever of the first two pointers did not lift; downY is left
            // unchanged.
            activePointerId = event.getPointerId(index == 0 ? 1 : 0);
        }
    }
}
