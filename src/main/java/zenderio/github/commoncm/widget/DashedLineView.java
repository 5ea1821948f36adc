/*
 * Draws one dashed line along the longer side of the view. onSizeChanged records the view's size,
 * and onDraw rebuilds a path from the top-left corner that runs either across the width or down
 * the height. The paint and dash pattern are set up at construction, and updateStyle can replace
 * them at any time and then triggers a redraw.
 */
package zenderio.github.commoncm.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ColorUtils;

import zenderio.github.commoncm.R;

public class DashedLineView extends View {
    /**
     * Resolved when the field is initialized, before the constructor body runs initPaint, so the
     * paint starts with this color.
     */
    private int defaultColor = ColorUtils.getColor(R.color.commoncm_c_EEEEEE);
    private Context context;
    private PathEffect pathEffect;
    private Paint paint;
    private Path path;
    private int viewWidth;
    private int viewHeight;
    public DashedLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initPaint();
    }

    public DashedLineView(Context context) {
        this(context,null);
    }

    public DashedLineView(Context context, @Nullable AttributeSet attrs) {
        this(context,attrs,-1);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
    }

    /**
     * init paint
     */
    private void initPaint(){
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(defaultColor);
        paint.setStrokeWidth(dpToPx(context, 1F));
        path = new Path();
        pathEffect = new DashPathEffect(new float[]{ResourceUtils.dp2px(4F), ResourceUtils.dp2px(5F)}, 0);
    }
    /**
     * colorId is used as the color value itself, and 0 means the default color. width is in dp,
     * and 0 means 1dp. steps go to DashPathEffect without conversion, as pixel lengths that
     * alternate dash and gap, and default to 4 on and 2 off.
     */
    public void updateStyle(int colorId, float width, float[] steps){
        int color = colorId == 0 ? defaultColor : colorId;
        float realWidth = width == 0 ? 1 : width;
        float[] realStep = steps == null ? new float[]{4, 2} : steps;
        pathEffect = new DashPathEffect(realStep, 0);
        paint.setStrokeWidth(dpToPx(context, realWidth));
        paint.setColor(color);
        invalidate();
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        path.reset();
        path.moveTo(0, 0);
        // A view wider than it is tall gets a horizontal line; a square or taller view gets a
        // vertical one.
        if (viewWidth > viewHeight){
            path.lineTo(viewWidth, 0);
        }else {
            path.lineTo(0, viewHeight);
        }
        // The effect is applied here rather than in updateStyle, so a replaced pathEffect takes
        // effect on the next draw.
        paint.setPathEffect(pathEffect);
        canvas.drawPath(path, paint);
    }
    /**
     * dp to px
     * @param context context
     * @param dp dp value
     * @return result
     */
    private static int dpToPx(Context context, float dp){
        // Adding 0.5 before the int cast rounds to the nearest pixel; 1dp at density 2.75 gives
        // 3.25, so 3px.
        return (int)(dp * context.getResources().getDisplayMetrics().density + 0.5F);
    }
}
