/*
 * A horizontal font-size slider drawn entirely on a Canvas: labels from the news_font_size array
 * sit above tick marks on a track, and a round thumb marks the choice, which starts from
 * FontSizeSettings.getFontSizeIndex. onMeasure derives the segment width and thumb position from
 * the view width, and onDraw paints from those fields. Touch events drag the thumb freely; on
 * release, snapToNearestSize rounds it to a tick, stores selectedPosition and notifies the
 * listener.
 */
package com.ralvadex.news.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import helper.FontSizeSettings;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SetFontSizeView extends View {

    private Paint linePaint;
    private TextPaint textPaint;

    private Paint thumbPaint;

    private List<String> fontSizes;

    private int selectedPosition;
    private int indicatorX;
    private int viewWidth;
    private Context context;

    /**
     * The track between the two margins is split into this many equal segments, and the tick for
     * label index i sits at segmentWidth * i from the left margin.
     */
    private static final int segmentCount = 3;
    private static final int horizontalMargin = 40;
    private int segmentWidth;
    public OnFontSizeSelectedListener listener;

    public void setFontSizeListener(OnFontSizeSelectedListener listener) {
        this.listener = listener;
    }


    public interface OnFontSizeSelectedListener {
        void onFontSizeSelected(int position);
    }

    public SetFontSizeView(Context context) {
        this(context, null, 0);
    }

    public SetFontSizeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SetFontSizeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {

        this.context = context;
        String[] array = this.context.getResources().getStringArray(R.array.news_font_size);
        fontSizes = new ArrayList<>();
        fontSizes.addAll(Arrays.asList(array));
        linePaint = new Paint();
        linePaint.setStrokeWidth(ResourceUtils.dipToPx(1));
        linePaint.setColor(ResourceUtils.getColor(R.color.news_color_979797));

        textPaint = new TextPaint();
        textPaint.setTextSize(ResourceUtils.spToPx(this.context, 16));
        textPaint.setColor(ResourceUtils.getColor(R.color.news_comm_color_222222));

        thumbPaint = new Paint();
        thumbPaint.setColor(ResourceUtils.getColor(R.color.news_comm_color_FFFFFF));

        selectedPosition = FontSizeSettings.getFontSizeIndex();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        // The height is a fixed 200 pixels whatever the height spec says. The width takes the spec
        // size, so a wrap_content width still gets the parent's full available width.
        setMeasuredDimension(measuredWidth, 200);

        viewWidth = measuredWidth;
        // Example: if dpToPx(40) returns 120 on a 1080-pixel-wide view, segmentWidth is (1080 -
        // 240) / 3 = 280, and selectedPosition 2 places the thumb at 120 + 560 = 680.
        segmentWidth = (viewWidth - ResourceUtils.dpToPx(horizontalMargin) * 2) / (segmentCount);
        indicatorX = ResourceUtils.dpToPx(horizontalMargin) + segmentWidth * selectedPosition;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        for (int i = 0; i < fontSizes.size(); i++) {
            String text = fontSizes.get(i);
            float textWidth = textPaint.measureText(text);
            if (selectedPosition == i) {
                textPaint.setColor(ResourceUtils.getColor(R.color.news_color_3377FF));
            } else {
                textPaint.setColor(ResourceUtils.getColor(R.color.news_comm_color_222222));
            }
            // Each label is centred on its tick by shifting it left by half its measured width;
            // the baseline sits at 20dp, and the tick runs from 35dp down to the track at 40dp.
            canvas.drawText(text, ResourceUtils.dpToPx(horizontalMargin) + segmentWidth * i - textWidth / 2, ResourceUtils.dpToPx(20), textPaint);
            canvas.drawLine(ResourceUtils.dpToPx(horizontalMargin) + segmentWidth * i, ResourceUtils.dpToPx(35), ResourceUtils.dpToPx(horizontalMargin) + segmentWidth * i, ResourceUtils.dpToPx(40), linePaint);
        }
        canvas.drawLine(ResourceUtils.dipToPx(horizontalMargin), ResourceUtils.dpToPx(40),
                viewWidth - ResourceUtils.dipToPx(horizontalMargin), ResourceUtils.dpToPx(40),
                linePaint);

        canvas.drawCircle(indicatorX, ResourceUtils.dpToPx(40), ResourceUtils.dpToPx(10), thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true for every action keeps this view receiving the MOVE and UP events of a
        // gesture that started here.
        super.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                moveThumb((int) event.getX());
                break;
            case MotionEvent.ACTION_UP:
                snapToNearestSize();
                break;
            default:
                break;
        }
        return true;
    }

    private void moveThumb(int x) {
        // Points outside the open interval between the margins are ignored, so the thumb stays
        // where it was instead of leaving the track.
        if (x > ResourceUtils.dpToPx(horizontalMargin) && x < viewWidth - ResourceUtils.dpToPx(horizontalMargin)) {
            indicatorX = x;
            invalidate();
        }
    }

    private void snapToNearestSize() {

        int position = indicatorX - ResourceUtils.dpToPx(horizontalMargin);
        // Rounds to the nearest tick. With segmentWidth 280, an offset of 420 gives index 1 and
        // remainder 140, which is not over 140, so position 1 is kept; an offset of 421 moves to
        // position 2.
        int index = position / segmentWidth;

        int remainder = position % segmentWidth;
        if (remainder > segmentWidth / 2) {
            index += 1;
            selectedPosition = index;
        } else {
            selectedPosition = index;
        }

        indicatorX = segmentWidth * selectedPosition + ResourceUtils.dpToPx(horizontalMargin);

        invalidate();

        if (listener != null) {
            listener.onFontSizeSelected(selectedPosition);
        }
    }

    public int getSelectPositon(){
        return selectedPosition;
    }
}
