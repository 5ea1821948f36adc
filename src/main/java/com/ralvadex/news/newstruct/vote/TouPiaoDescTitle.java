/*
 * A single-line TextView label that paints a colored vertical bar at its left edge before drawing
 * its text. The text starts as a fixed default and is replaced by the title from setData. The bar
 * is grey when the data's state is JIE_SU, and blue otherwise, including before any data is set.
 */
package com.ralvadex.news.newstruct.vote;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.model.TouPiaoData;
import com.ralvadex.news.untils.IdUtils;

public class TouPiaoDescTitle extends TextView {
    private Paint barPaint = new Paint();
    private Rect barRect = new Rect(0, TOP_INSET, 0, 0);
    private TouPiaoData data;
    private int barWidth;

    private static final int TOP_INSET = ResourceUtils.dpToPx(3.0F);

    public TouPiaoDescTitle(Context context) {
        super(context);
        init();
    }

    public TouPiaoDescTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init(){
        setId(IdUtils.generateViewId());
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.MIDDLE);
        setContentDescription("vote_label");
        barWidth = ResourceUtils.dpToPx(4.0F);
        barRect.right = barWidth;
        setBackgroundDrawable(null);
        setGravity(Gravity.CENTER_VERTICAL);
        // A left padding of three bar widths leaves a gap of two bar widths between the bar and
        // the text; a 4dp bar gives 12dp padding and an 8dp gap.
        setPadding(barWidth * 3, 0, 0, 0);
        setText("投票");
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        setTextColor(getColor(R.color.news_color_666666));
    }
    private int getColor(int colorRes) {
        return ResourceUtils.getColor(colorRes);
    }
    public void setData(TouPiaoData data) {
        this.data = data;
        // data must be non-null, because its title is read at once.
        setText(data.getTouPiaoTitle());
        invalidate();
    }
    public int getLeftRectColor() {
        if (data!=null&&data.state == TouPiaoData.TPState.JIE_SU){
            return getColor((R.color.news_color_CCCCCC));
        }
        return getColor(R.color.news_color_85B3FF);
    }

    @Override
    public void draw(Canvas canvas) {
        // The bar is rebuilt on every draw from the current height and inset by TOP_INSET at the
        // top and bottom; a 20px height with a 3px inset spans y 3 to 17.
        barRect.set(0,TOP_INSET,barWidth,getHeight()-TOP_INSET);
        barPaint.setColor(getLeftRectColor());
        canvas.drawRect(barRect,barPaint);
        // The bar is drawn before super.draw so the text paints over it, and the null background
        // set in init does not cover it.
        super.draw(canvas);
    }
}
