/*
 * A vote-option row that draws its own bar chart: a fill bar as wide as the option's rate times
 * the row width, a short empty stub, a 2-pixel bottom line, the option text on the left and the
 * percentage on the right. setData must run before the row is sized or drawn, because
 * onSizeChanged and onDraw read lineData. setData picks colors by vote state, and onSizeChanged
 * sizes the rects and cuts the text to fit. setBarWidth and onAnimationUpdate let an animator grow
 * the bar, or slide the row from the top recorded by saveOriginTop.
 */
package com.ralvadex.news.newstruct.vote;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.model.TouPiaoData;

public class TouPiaoLine extends RelativeLayout implements ValueAnimator.AnimatorUpdateListener {
    /**
     * MARGIN is in raw pixels and is used as the width of the empty stub.
     */
    public static final int MARGIN = 15;
    public static final int TEXT_PADDING = ResourceUtils.dpToPx(15.0F);
    public static final int RIGHT_PADDING = ResourceUtils.dpToPx(15.0F);
    /**
     * The text paint is shared by all rows, so every draw sets its color and typeface before use.
     */
    private static final Paint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private static final int textHeight;
    private static final int rateTextWidth;

    static {
        textPaint.setTextSize(ResourceUtils.dpToPx(14.0F));
        // textHeight is the font's full extent from top to bottom; rateTextWidth is the width
        // reserved for the percentage column.
        textHeight = (int) (textPaint.getFontMetrics().bottom - textPaint.getFontMetrics().top);
        rateTextWidth = (int) textPaint.measureText("50%");
    }

    int backgroundColor;
    int emptyColor;
    int barFillColor;
    int textColor;
    int rateColor;

    Rect barRect = new Rect(0, 0, 0, 0);
    Rect emptyRect = new Rect(0, 0, 0, 0);
    Rect bottomRect = new Rect(0, 0, 0, 0);

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private TouPiaoData.TouPiaoLineData lineData;
    private int viewWidth = 0;
    private String displayText;
    private int index = 0;

    public TouPiaoLine(Context context) {
        super(context);
        init(context);
    }

    public TouPiaoLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setWillNotDraw(false);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The fill bar is drawn in every state except WEI_TOU.
        if (lineData.getState()!= TouPiaoData.TPState.WEI_TOU){
            paint.setColor(barFillColor);
            canvas.drawRect(barRect,paint);
        }
        // The empty stub shows when the user has not voted or the option has no votes.
        if (lineData.getState() == TouPiaoData.TPState.WEI_TOU||lineData.voteCount==0){
            paint.setColor(emptyColor);
            canvas.drawRect(emptyRect,paint);
        }
        paint.setColor(backgroundColor);
        canvas.drawRect(bottomRect,paint);
        drawTitle(canvas);
        drawRate(canvas);
    }
    void drawTitle(Canvas canvas){
        canvas.save();
        textPaint.setColor(textColor);
        textPaint.setTypeface(lineData.isMy?Typeface.DEFAULT_BOLD:Typeface.DEFAULT);
        // The baseline is placed so that the text box is vertically centered: with a height of
        // 100, a textHeight of 20 and a font top of -16, y = 40 + 16 = 56.
        canvas.translate(TEXT_PADDING, (getHeight() -textHeight)/2 - textPaint.getFontMetrics().top);
        canvas.drawText(displayText,0,0,textPaint);
        canvas.restore();
    }

    void drawRate(Canvas canvas){
        // No percentage is shown before voting.
        if (lineData.getState()== TouPiaoData.TPState.WEI_TOU)return;
        canvas.save();
        textPaint.setColor(rateColor);
        textPaint.setTypeface(lineData.isMy?Typeface.DEFAULT_BOLD:Typeface.DEFAULT);
        // The rate text starts at the left edge of the reserved column, RIGHT_PADDING plus
        // rateTextWidth from the right.
        canvas.translate(getWidth()-RIGHT_PADDING -rateTextWidth, (getHeight() -textHeight)/2 - textPaint.getFontMetrics().top);
        canvas.drawText(getRateText(),0,0,textPaint);
        canvas.restore();
    }

    public void setData(TouPiaoData.TouPiaoLineData lineData){
        this.lineData = lineData;
        setRects(lineData.getState());
        invalidate();
    }

    private void setRects(TouPiaoData.TPState state) {
        switch (state){
            case JIE_SU:
                barFillColor = getColor(lineData.isMost?R.color.news_color_CCCCCC:R.color.news_comm_color_ECECEC);
                backgroundColor = getColor(R.color.news_comm_color_FFFFFF);
                textColor = getColor(lineData.isMy?R.color.news_comm_color_000000: R.color.news_color_666666);
                break;
            // barFillColor is left unchanged here because the bar is not drawn in this state.
            case WEI_TOU:
                backgroundColor = getColor(R.color.news_comm_color_ECECEC);
                textColor = getColor(R.color.news_color_266DE2);
                break;
            // MY_SELF falls through to YI_TOU and gets the same colors.
            case MY_SELF:
            case YI_TOU:
                barFillColor = getColor(lineData.isMost?R.color.news_color_85B3FF:R.color.news_color_EBF3FF);
                backgroundColor = getColor(R.color.news_comm_color_FFFFFF);
                textColor = lineData.isMy?getColor(R.color.news_comm_color_000000):getColor(R.color.news_color_333333);
        }
        emptyColor = getColor(R.color.news_color_F6F6F6);
        rateColor = lineData.isMy?getColor(R.color.news_comm_color_000000):getColor(lineData.getState() == TouPiaoData.TPState.JIE_SU?R.color.news_color_666666:R.color.news_color_266DE2);

        if (lineData.getState()== TouPiaoData.TPState.WEI_TOU || lineData.voteCount == 0){
            // Only the stub's right edge is set here; its bottom is set to the row height in
            // onSizeChanged.
            emptyRect.set(emptyRect.left, emptyRect.top, MARGIN, emptyRect.bottom);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The bar width comes from the rate, so a width of 400 at a rate of 0.25 gives 100. In
        // WEI_TOU the current right edge is kept.
        barRect.set(0, 0, lineData.getState() == TouPiaoData.TPState.WEI_TOU?barRect.right:(int) (w*lineData.rate), h);
        emptyRect.set(emptyRect.left,emptyRect.top,emptyRect.right,h);
        // The bottom line covers the last 2 pixels of the row.
        bottomRect.set(0, h-2, w, h);
        // The text is cut again only when the width changes.
        if (w!= viewWidth){
            viewWidth = w;
            setTextLocation(w);
        }
    }

    public void setIndex(int index) {
        this.index = index;
    }
    public int getIndex(){
        return index;
    }

    public TouPiaoData.TouPiaoLineData getLineData(){
        return lineData;
    }
    public void saveOriginTop(){
        // This top is the base that onAnimationUpdate adds offsets to, so it must be recorded
        // before the animation runs.
        originTop = getTop();
    }
    public void refreshColors(){
        // This always applies the MY_SELF/YI_TOU palette, whatever the state, and it does not
        // invalidate.
        barFillColor = getColor(lineData.isMost ? R.color.news_color_85B3FF : R.color.news_color_EBF3FF);
        backgroundColor = getColor(R.color.news_comm_color_FFFFFF);
        textColor = getColor(lineData.isMy ? R.color.news_comm_color_000000 : R.color.news_color_333333);
        rateColor = getColor(lineData.isMy ? R.color.news_comm_color_000000 : R.color.news_color_266DE2);
    }

    public void setBarWidth(int width){
        // Widths past the final rate width are ignored, so a bar growing toward it stops there; at
        // a width of 400 and a rate of 0.25, values above 100 are dropped.
        if (width >(int)(getWidth()*lineData.rate)) return;
        barRect.set(barRect.left,barRect.top,width,barRect.bottom);
        invalidate();
    }

    private int originTop = 0;
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animated value must be an Integer; the row moves by that offset and keeps its
        // height.
        int top = originTop + (int)animation.getAnimatedValue();
        layout(getLeft(),top,getRight(),getHeight()+top);
    }

    private void setTextLocation(int width){
        // The space left for text excludes both paddings, the rate column and 40 more pixels.
        int avaliableWidth = width - TEXT_PADDING - RIGHT_PADDING - rateTextWidth -40;
        int dw = (int) textPaint.measureText(lineData.text);
        if (avaliableWidth > dw){
            displayText = lineData.text;
            return;
        }
        // cut the text in proportion to the space that is left
        int lab = (int)(lineData.text.length()*((float)avaliableWidth/dw));
        if (lab <=0){
            // When not even one character fits, a fixed one-character string is shown.
            displayText = "&";
        }else {
            displayText = lineData.text.substring(0, lab);
        }

    }

    public String getRateText() {
        // Adding 0.005 before truncating rounds to the nearest percent: 0.256 gives 26% and 0.254
        // gives 25%.
        return ((int) (100 * (lineData.rate + 0.005))) + "%";
    }
    private int getColor(int id) {
        return ResourceUtils.getColor(id);
    }
    public void refresh() {
        // Colors and the stub are recomputed without invalidating, so the new colors show at the
        // next draw.
        setRects(lineData.getState());
    }


}
