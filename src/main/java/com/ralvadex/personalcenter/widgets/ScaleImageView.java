package com.ralvadex.personalcenter.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.ralvadex.personalcenter.R;

/**
 * Sizes one side from the other using the scale attribute. The ratio flips with the branch: scale
 * 0.5 gives width 100 from height 200, or height 100 from width 200.
 */
public class ScaleImageView extends AppCompatImageView {

    private float scale = 1f;

    /**
     * Code-only construction reads no attributes, so scale stays 1.
     */
    public ScaleImageView(Context context) {
        super(context);
    }

    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public ScaleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.personcenter_ScaleImageView);

        scale = ta.getFloat(R.styleable.personcenter_ScaleImageView_personcenter_scale, 1f);

        ta.recycle();
    }

    /**
     * Width is checked first, so if both sides are wrap_content the width follows the height. The
     * AT_MOST size is the parent's limit, not the content size, and the float product is
     * truncated.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //Get the width measurement
        int widthMeasureSpec_Mode = MeasureSpec.getMode(widthMeasureSpec);
        int widthMeasureSpec_Size = MeasureSpec.getSize(widthMeasureSpec);

        //Get the height measurement
        int heightMeasureSpec_Mode = MeasureSpec.getMode(heightMeasureSpec);
        int heightMeasureSpec_Size = MeasureSpec.getSize(heightMeasureSpec);

        //Width mode is wrap_content: derive the width from the height
        if (widthMeasureSpec_Mode == MeasureSpec.AT_MOST) {
            //Set the new size
            this.setMeasuredDimension((int) (heightMeasureSpec_Size * scale), heightMeasureSpec_Size);
        }
        //Height mode is wrap_content: derive the height from the width
        else if (heightMeasureSpec_Mode == MeasureSpec.AT_MOST) {
            //Set the new size
            this.setMeasuredDimension(widthMeasureSpec_Size, (int) (widthMeasureSpec_Size * scale));
        }
        //Neither side is wrap_content: measure normally
        else {
            // Reached for EXACTLY or UNSPECIFIED on both sides; scale is ignored here.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
