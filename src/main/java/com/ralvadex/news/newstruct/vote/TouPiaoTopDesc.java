/*
 * Draws the header row of a vote: a TouPiaoDescTitle followed by a label with fixed text, plus a
 * thin divider along the bottom edge. setData stores the data, shows the label only in JIE_SU
 * state, passes the data to the title and redraws. The divider is 1 px of ECECEC in WEI_TOU state
 * and 2 px of FFFFFF in any other state.
 */
package com.ralvadex.news.newstruct.vote;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.model.TouPiaoData;

public class TouPiaoTopDesc extends LinearLayout {

    TouPiaoData voteData;

    /**
     * Loaded once for each instance, when its fields are initialised.
     */
    private Drawable finishedBackground = ResourceUtils.getDrawable(R.drawable.news_drawable_toupiao_finished);
    private TouPiaoDescTitle titleView;
    private TextView endedLabel;

    private Rect dividerRect = new Rect(0, 0, 0, 0);
    private Paint dividerPaint = new Paint();

    public TouPiaoTopDesc(Context context) {
        super(context);
        initView(context);
    }

    public TouPiaoTopDesc(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // A LinearLayout with no background skips onDraw, so without this the divider would never
        // be drawn.
        setWillNotDraw(false);

        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        titleView = new TouPiaoDescTitle(context);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        addView(titleView, titleParams);

        endedLabel = new TextView(getContext());
        endedLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        endedLabel.setTextColor(getColor(R.color.news_comm_color_FFFFFF));
        endedLabel.setBackgroundDrawable(finishedBackground);
        LayoutParams labelParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        labelParams.leftMargin = ResourceUtils.dpToPx(10.0f);
        endedLabel.setLayoutParams(labelParams);
        endedLabel.setText("已结束");
        addView(endedLabel);
    }

    private int getColor(int colorId) {
        return ResourceUtils.getColor(colorId);
    }

    public void setData(TouPiaoData data) {
        voteData = data;
        // Only the JIE_SU state shows the label; GONE also removes its left margin from the row.
        if (data.state == TouPiaoData.TPState.JIE_SU) {
            endedLabel.setVisibility(VISIBLE);
        } else {
            endedLabel.setVisibility(GONE);
        }
        titleView.setData(data);
        // The divider's color and thickness depend on the state, so a new state needs a redraw.
        invalidate();
    }

    private void drawDivider(Canvas canvas) {
        // Nothing is drawn before the first setData.
        if (voteData == null) {
            return;
        }

        int height = getHeight();
        int width = getWidth();

        int color;
        if (voteData.state == TouPiaoData.TPState.WEI_TOU) {
            color = getColor(R.color.news_comm_color_ECECEC);
            dividerPaint.setColor(color);
            // With height 90 the rectangle spans y 89 to 90, a 1 px line at the bottom edge.
            dividerRect.set(0, height - 1, width, height);
        } else {
            color = getColor(R.color.news_comm_color_FFFFFF);
            dividerPaint.setColor(color);
            dividerRect.set(0, height - 2, width, height);
        }
        canvas.drawRect(dividerRect, dividerPaint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Runs in onDraw, before the children are drawn, so the title and label are painted over
        // the divider.
        drawDivider(canvas);
    }
}
