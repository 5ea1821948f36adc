/*
 * Measures an image view to the width the parent offers, or, when unconstrained, a third of the
 * display width minus 10. Its height is that width times aspectRatio, which is 1, so the view is
 * square. While measuring, it also sets its parent's second child's minimum height to that width.
 */
package com.drarono.autoeasy.module.login.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

@SuppressLint("AppCompatCustomView")
public class ExtImageView extends ImageView {

    private float aspectRatio=1;

    public ExtImageView(Context context) {
        super(context);
    }

    public ExtImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExtImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int screenWidth = measureWidth(widthMeasureSpec);

        // The superclass receives the width spec for both axes, and its result is then replaced by
        // the setMeasuredDimension call below.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);

        // The parent is cast to ViewGroup. getChildAt returns null when there is no second child,
        // and the check allows for that.
        View textView = ((ViewGroup) getParent()).getChildAt(1);
        if (textView != null) {
            textView.setMinimumHeight(screenWidth);
        }

        setMeasuredDimension(screenWidth, (int)(screenWidth*aspectRatio));
    }

    private int measureWidth(int measureSpec) {
        int specMode = View.MeasureSpec.getMode(measureSpec);
        int specSize = View.MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY || specMode == MeasureSpec.AT_MOST) {
            return specSize;
        }

        // Reached only in UNSPECIFIED mode. The context must be an Activity for this cast. For
        // example, a display 1080 wide gives 1080/3 - 10 = 350.
        Activity activity = (Activity) getContext();
        Display display = activity.getWindowManager().getDefaultDisplay();
        int screenWidth = display.getWidth();
        screenWidth = screenWidth / 3 - 10;

        return screenWidth;
    }
}
