/*
 * Image view that crops its picture into a circle and can draw two concentric rings and a small
 * badge bitmap over it. Each image setter turns the new drawable into a Bitmap and calls
 * updateShader. updateShader rebuilds the BitmapShader and paints, derives the three radii from
 * the view size and padding, and scales the shader so the bitmap covers the circle; onDraw then
 * paints circles around the view centre. Calls made before initView has run, such as from the
 * superclass constructor, only set setupPending and are replayed there. The scale type is fixed to
 * CENTER_CROP, and measuring forces a square.
 */
package com.ralvadex.rongyun.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.ralvadex.rongyun.R;

@SuppressLint("AppCompatCustomView")
public class CircleImageView extends ImageView {
    private static final ScaleType SCALE_TYPE = ScaleType.CENTER_CROP;

    private static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;
    private static final int INT_ONE = 1;
    private static final int DEFAULT_BORDER_COLOR = Color.BLACK;
    private static final int DEFAULT_BORDER_WIDTH = 0;

    private final RectF imageBounds = new RectF();
    private final RectF borderBounds = new RectF();
    private final RectF contentBounds = new RectF();

    /**
     * Badge read from the rong_v_identify_drawable attribute; initView casts it to BitmapDrawable,
     * so the attribute must reference a bitmap drawable.
     */
    private Drawable vIdentifyDrawable;
    private Bitmap drawableBitmap;
    private Bitmap placeholderBitmap;

    private final Matrix shaderMatrix = new Matrix();
    private final Paint imagePaint = new Paint();
    private final Paint borderPaint = new Paint();
    private final Paint borderStrokePaint = new Paint();

    private int borderColor = DEFAULT_BORDER_COLOR;
    private int borderWidth = DEFAULT_BORDER_WIDTH;
    private int borderStrokeColor = DEFAULT_BORDER_COLOR;
    private int borderStrokeWidth = DEFAULT_BORDER_WIDTH;
    private Rect destRect = new Rect();


    private float strokeRadius;

    private int bitmapWidth;
    private int bitmapHeight;

    private float borderRadius;
    private float imageRadius;

    private Bitmap bitmap;
    private BitmapShader shader;

    private int paddingTop;
    private int paddingBottom;
    private int paddingLeft;
    private int paddingRight;

    private boolean drawDrawableBitmap = false;


    /**
     * initialized becomes true in initView; before that, updateShader only records setupPending so
     * the work is replayed there.
     */
    private boolean initialized;
    private boolean setupPending;
    private boolean dirty = false;

    public CircleImageView(Context context) {
        super(context);
        initView();
    }

    /**
     * Border width is in pixels; the stroke ring keeps its default width of 0 and so is not drawn.
     */
    public CircleImageView(Context context, int borderWidth, int borderColor) {
        super(context);
        this.borderWidth  = borderWidth;
        this.borderColor = borderColor;
        initView();
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.rong_circleImageView);

        borderWidth = a.getDimensionPixelSize(R.styleable.rong_circleImageView_rong_border_width, DEFAULT_BORDER_WIDTH);
        borderColor = a.getColor(R.styleable.rong_circleImageView_rong_border_color, DEFAULT_BORDER_COLOR);
        borderStrokeWidth = a.getDimensionPixelSize(R.styleable.rong_circleImageView_rong_border_stroke_width, DEFAULT_BORDER_WIDTH);
        borderStrokeColor = a.getColor(R.styleable.rong_circleImageView_rong_border_stroke_color, DEFAULT_BORDER_COLOR);
        vIdentifyDrawable = a.getDrawable(R.styleable.rong_circleImageView_rong_v_identify_drawable);
        a.recycle();
        initView();
    }

    private void initView() {
        // The overridden setScaleType never reaches the superclass, so the fixed type is applied
        // through super here.
        super.setScaleType(SCALE_TYPE);
        initialized = true;
        if (setupPending) {
            updateShader();
            setupPending = false;
        }
        if (vIdentifyDrawable != null) {
            drawableBitmap = ((BitmapDrawable) vIdentifyDrawable).getBitmap();
            drawDrawableBitmap = true;
        }
        // Padding is read once here, so later padding changes don't move the circle or rings.
        paddingLeft = getPaddingLeft();
        paddingBottom = getPaddingBottom();
        paddingRight = getPaddingRight();
        paddingTop = getPaddingTop();
    }

    @Override
    public ScaleType getScaleType() {
        return SCALE_TYPE;
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // Passing CENTER_CROP is accepted and does nothing more; any other type throws.
        if (scaleType != SCALE_TYPE) {
            throw new IllegalArgumentException(String.format("ScaleType %s not supported.", scaleType));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Without a drawable nothing is drawn, not even the rings or the badge.
        if (getDrawable() == null) {
            return;
        }

        // Paint order is image, border ring, stroke ring, then the badge, so each lies over the
        // previous one.
        if (shader != null) {
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, imageRadius, imagePaint);
        }
        // A zero width skips a ring entirely rather than drawing a hairline.
        if (borderWidth != 0) {
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, borderRadius, borderPaint);
        }
        if (borderStrokeWidth != 0) {
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, strokeRadius, borderStrokePaint);
        }

        if (drawDrawableBitmap && this.drawableBitmap != null) {
            drawBitmapToCanvas(canvas);
        }
    }

    private void drawBitmapToCanvas(Canvas canvas) {
        // Scales the whole badge bitmap into destRect using imagePaint, so a colour filter set on
        // the view also tints it.
        canvas.drawBitmap(drawableBitmap, null, destRect, imagePaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The radii depend on getWidth and getHeight, so they are rebuilt once the real size is
        // known.
        updateShader();
        // The badge side is 38% of the width, anchored to the bottom-right corner: for w=100 and
        // h=100, drawableSize is 38 and destRect is (62, 62, 100, 100).
        int drawableSize = (int) (w * 0.38f);
        destRect.set(w - drawableSize, h - drawableSize, w, h);
    }

    public int getBorderColor() {
        return borderColor;
    }

    public void setBorderColor(int borderColor) {
        if (borderColor == this.borderColor) {
            return;
        }

        this.borderColor = borderColor;
        // Only the paint colour changes, so no shader rebuild is needed, unlike the width setters,
        // which change the radii.
        borderPaint.setColor(this.borderColor);
        invalidate();
    }

    public int getBorderStrokeColor() {
        return borderStrokeColor;
    }

    public void setBorderStrokeColor(int borderStrokeColor) {
        if (borderStrokeColor == this.borderStrokeColor) {
            return;
        }

        this.borderStrokeColor = borderStrokeColor;
        borderStrokePaint.setColor(this.borderStrokeColor);
        invalidate();
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    public void setBorderWidth(int borderWidth) {
        if (borderWidth == this.borderWidth) {
            return;
        }

        this.borderWidth = borderWidth;
        updateShader();
    }

    public int getBorderStrokeWidth() {
        return borderStrokeWidth;
    }

    public void setBorderStrokeWidth(int borderStrokeWidth) {
        if (borderStrokeWidth == this.borderStrokeWidth) {
            return;
        }

        this.borderStrokeWidth = borderStrokeWidth;
        updateShader();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        this.bitmap = bm;
        updateShader();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The shader's bitmap is rederived from each new drawable; if that gives null, onDraw
        // skips the circle image while the rings may still be drawn.
        this.bitmap = getBitmapFromDrawable(drawable);
        updateShader();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        this.bitmap = getBitmapFromDrawable(getDrawable());
        updateShader();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        this.bitmap = getBitmapFromDrawable(getDrawable());
        updateShader();
    }

    private Bitmap getBitmapFromDrawable(Drawable drawable) {
        if (drawable == null) {
            return null;
        }

        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        try {
            Bitmap bitmap;

            // ColorDrawable has no intrinsic size, so its colour is drawn into a 1x1 bitmap that
            // the shader scales over the circle.
            if (drawable instanceof ColorDrawable) {
                bitmap = Bitmap.createBitmap(INT_ONE, INT_ONE, BITMAP_CONFIG);
            } else {
                bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), BITMAP_CONFIG);
            }

            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        } catch (Throwable e) {
            return null;
        }
    }

    private void updateShader() {
        // Before initView runs the work is deferred, since the padding has not been captured yet.
        if (!initialized) {
            setupPending = true;
            return;
        }

        // Without a bitmap the shader is cleared; the radii are left as they were.
        if (this.bitmap == null) {
            shader = null;
            imagePaint.setShader(null);
            invalidate();
            return;
        }

        shader = new BitmapShader(this.bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        imagePaint.setAntiAlias(true);
        imagePaint.setShader(shader);

        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);

        borderStrokePaint.setStyle(Paint.Style.STROKE);
        borderStrokePaint.setAntiAlias(true);
        borderStrokePaint.setColor(borderStrokeColor);
        borderStrokePaint.setStrokeWidth(borderStrokeWidth);

        bitmapHeight = this.bitmap.getHeight();
        bitmapWidth = this.bitmap.getWidth();

        contentBounds.set(paddingLeft, paddingTop, getWidth() - paddingRight, getHeight() - paddingBottom);
        // The stroke ring is centred so that its outer edge meets the padded area: in a 100x100
        // view with no padding and a stroke of 4, strokeRadius is (100 - 4) / 2 = 48, so the ring
        // spans radii 46 to 50.
        strokeRadius = Math.min((contentBounds.height() - borderStrokeWidth) / 2.0f, (contentBounds.width() - borderStrokeWidth) / 2.0f);

        borderBounds.set(borderStrokeWidth, borderStrokeWidth, getWidth() - borderStrokeWidth, getHeight() - borderStrokeWidth);
        // The border ring sits just inside the stroke ring: with the same view, stroke 4 and
        // border 6, borderBounds is 92 wide and borderRadius is (92 - 6) / 2 = 43, so the ring
        // spans 40 to 46.
        borderRadius = Math.min((borderBounds.height() - borderWidth - paddingTop - paddingBottom) / 2.0f, (borderBounds.width() - borderWidth - paddingLeft - paddingRight) / 2.0f);

        imageBounds.set(paddingLeft, paddingTop, getWidth() - paddingRight, getHeight() - paddingBottom);
        // The image fills the whole padded area under the rings. This radius is computed in int
        // arithmetic, so an odd span such as 101 gives radius 50.
        imageRadius = Math.min((getHeight() - paddingTop - paddingBottom) / 2, (getWidth() - paddingLeft - paddingRight) / 2);

        updateShaderMatrix();
        invalidate();
    }

    private void updateShaderMatrix() {
        float scale;
        float dx;
        float dy;

        shaderMatrix.set(null);

        // A cross-multiplied aspect comparison picks the scale that makes the bitmap cover
        // imageBounds: a 200x100 bitmap in a 100x100 area has the wider ratio, so it scales by
        // height to 1.0 and overflows horizontally.
        if (bitmapWidth * imageBounds.height() > imageBounds.width() * bitmapHeight) {
            scale = imageBounds.height() / (float) bitmapHeight;

        } else {
            scale = imageBounds.width() / (float) bitmapWidth;
        }

        // Padding is added back because the circle is centred on the whole view. The 200x100
        // example gives dx = (100 - 200) / 2 = -50, cropping equally on both sides, and both
        // offsets are rounded to whole pixels.
        dx = (imageBounds.width() + paddingLeft + paddingRight - bitmapWidth * scale) * 0.5f;
        dy = (imageBounds.height() + paddingTop + paddingBottom - bitmapHeight * scale) * 0.5f;

        shaderMatrix.setScale(scale, scale);
        shaderMatrix.postTranslate((int) (dx + 0.5f), (int) (dy + 0.5f));

        shader.setLocalMatrix(shaderMatrix);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Set as a square size
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        // The width from the incoming spec becomes the side for both dimensions; getDefaultSize
        // returns 0 under an UNSPECIFIED width, and the height spec is otherwise ignored.
        int size = getMeasuredWidth();
        int measureSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        super.onMeasure(measureSpec, measureSpec);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        // The filter goes to all three paints as well as the ImageView, since the circle and rings
        // are drawn with these paints rather than through the drawable.
        imagePaint.setColorFilter(cf);
        borderPaint.setColorFilter(cf);
        borderStrokePaint.setColorFilter(cf);
        super.setColorFilter(cf);
    }


}
