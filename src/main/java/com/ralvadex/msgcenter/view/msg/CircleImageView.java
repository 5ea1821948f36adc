/*
 * Draws its image as a centre-cropped circle, optionally wrapped by two concentric rings and
 * topped by a badge bitmap in the bottom-right corner. Every way of setting the image converts it
 * to a Bitmap held in sourceBitmap and calls updateShader. updateShader builds a clamped
 * BitmapShader, configures the ring paints, computes the three radii from the view size, padding
 * and ring widths, and has updateMatrix scale and centre the bitmap. onDraw then only paints
 * circles with the prepared paints. updateShader depends on initImage having run; a call made
 * before that point is replayed once initImage sets initialized, and the view measures itself
 * square from its measured width.
 */
package com.ralvadex.msgcenter.view.msg;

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
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.msgcenter.R;

@SuppressLint("AppCompatCustomView")
public class CircleImageView extends ImageView {
    /**
     * Padded content area used by updateMatrix to pick the scale factor; the circle itself is
     * still centred on the full view.
     */
    private final RectF imageRect = new RectF();
    /**
     * View bounds inset on every side by the outer stroke width; the inner border radius is
     * derived from it so the border ring sits inside the stroke ring.
     */
    private final RectF strokeBounds = new RectF();
    private final RectF contentRect = new RectF();
    /**
     * Local matrix of the image shader, rebuilt from identity by updateMatrix on every update.
     */
    private final Matrix shaderMatrix = new Matrix();
    private final Paint imagePaint = new Paint();
    private final Paint borderPaint = new Paint();
    private final Paint borderStrokePaint = new Paint();

    private static final int DEFAULT_BORDER_COLOR = Color.BLACK;
    /**
     * The only scale type accepted; the actual cropping is done by the shader matrix, not by
     * ImageView.
     */
    private static final ScaleType FORCED_SCALE_TYPE = ScaleType.CENTER_CROP;
    private static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;

    //身份标识类型
    private static final int INDENTIFY_NONE = 0;
    private static final int INDENTIFY_TYPE_ONE = 1;
    private int borderWidth = 0;
    private int borderStrokeWidth = 0;
    private int borderColor = DEFAULT_BORDER_COLOR;
    private int borderStrokeColor = DEFAULT_BORDER_COLOR;
    private float imageRadius;
    private float strokeRadius;
    private float borderRadius;
    private int paddingLeft;
    private int paddingBottom;
    private int paddingRight;
    private int paddingTop;
    private int bitmapWidth;
    private int bitmapHeight;

    private Bitmap sourceBitmap;

    /**
     * Loaded once when the class is initialised and shared by all instances; setIndentify picks
     * between these two by style number.
     */
    private static BitmapDrawable identifyBitmapOne = (BitmapDrawable) ResourceUtils.getDrawable(R.drawable.msg_ico_v_big);
    private static BitmapDrawable identifyBitmapTwo = (BitmapDrawable) ResourceUtils.getDrawable(R.drawable.msg_ico_v_big);
    private Drawable identifyDrawable;//可以提供自定义的标志
    private Rect indicatorRect = new Rect();//显示在用户头像上的标识Rect
    private Bitmap currentBitmap;//图片显示
    private boolean identifyEnabled = false;//是否显示标识
    private boolean measureDirty = false;

    private BitmapShader imageShader;
    private boolean initialized;
    /**
     * Set when updateShader is called before initImage has run, so initImage can replay that
     * update once.
     */
    private boolean shaderPending;
    private Bitmap spareBitmap;

    public CircleImageView(Context context) {
        super(context);
        initImage();
    }

    public CircleImageView(Context context, int strokeColor, int strokeDp) {
        super(context);
        this.borderWidth = strokeDp;
        this.borderColor = strokeColor;
        initImage();
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.circleImageView);

        // Ring widths are read as pixel dimensions; a width of 0 makes onDraw skip that ring
        // entirely.
        borderWidth = arr.getDimensionPixelSize(R.styleable.circleImageView_border_width, 0);
        borderColor = arr.getColor(R.styleable.circleImageView_border_color, DEFAULT_BORDER_COLOR);

        borderStrokeWidth = arr.getDimensionPixelSize(R.styleable.circleImageView_border_stroke_width, 0);
        borderStrokeColor = arr.getColor(R.styleable.circleImageView_border_stroke_color, DEFAULT_BORDER_COLOR);

        // An optional badge drawable from XML, converted in initImage in place of the default
        // badge bitmap.
        identifyDrawable = arr.getDrawable(R.styleable.circleImageView_v_identify_drawable);

        arr.recycle();
        initImage();
    }

    private void initImage() {
        // Calls the superclass directly because the overridden setScaleType only validates and
        // never applies a value.
        super.setScaleType(FORCED_SCALE_TYPE);
        // From here on updateShader does real work; a call made before this point only left
        // shaderPending set and is replayed now.
        initialized = true;
        if (shaderPending) {
            updateShader();
            shaderPending = false;
        }
        if (identifyDrawable != null) {
            currentBitmap = drawableToBitmap(identifyDrawable);
        } else {
            currentBitmap = ((BitmapDrawable) identifyBitmapOne).getBitmap();
        }
        //拿到imageview自身的padding
        paddingLeft = getPaddingLeft();
        paddingBottom = getPaddingBottom();
        paddingRight = getPaddingRight();
        paddingTop = getPaddingTop();
        // The badge is shown by default; setIndentify can turn it off.
        identifyEnabled = true;
    }

    @Override
    public ScaleType getScaleType() {
        return FORCED_SCALE_TYPE;
    }

    /**
     * 只处理FORCED_SCALE_TYPE的scaletype
     */
    @Override
    public void setScaleType(ScaleType scaleType) {
        // Any other value is rejected with IllegalArgumentException, so callers can only keep
        // CENTER_CROP.
        if (scaleType != FORCED_SCALE_TYPE) {
            throw new IllegalArgumentException(String.format("ScaleType %s not supported.", scaleType));
        }
    }

    @Deprecated
    //用下面的方法，我们无法指定替代的标识
    public void setIndentify(boolean _it) {

    }

    //设置标识样式
    public void setIndentify(int style) {

        // Styles 1 and 2 show the matching static badge and replace any custom XML badge; any
        // other value, including 0, only hides the badge and keeps the current bitmap.
        switch (style) {
            case INDENTIFY_TYPE_ONE:
                identifyEnabled = true;
                currentBitmap = identifyBitmapOne.getBitmap();
                break;
            case 2:
                identifyEnabled = true;
                currentBitmap = identifyBitmapTwo.getBitmap();
                break;
            default:
                identifyEnabled = false;
                break;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Without a drawable nothing is painted, not even the rings or the badge.
        if (getDrawable() == null) {
            return;
        }
        // The filter adds anti-aliasing and bitmap filtering to every paint used below, including
        // the badge bitmap.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
                Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        // Layers are painted image first, then the inner border ring, then the outer stroke ring,
        // so each ring covers the edge beneath it; all share the centre (getWidth() / 2,
        // getHeight() / 2) computed with integer division.
        if (imageShader != null) {
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, imageRadius, imagePaint);
        }
        if (borderWidth != 0) {
            canvas.drawCircle(getWidth() / 2, getHeight() / 2,
                    borderRadius, borderPaint);
        }
        if (borderStrokeWidth != 0) {
            canvas.drawCircle(getWidth() / 2, getHeight() / 2,
                    strokeRadius, borderStrokePaint);
        }

        // The badge is drawn last so it sits above both rings.
        if (identifyEnabled && currentBitmap != null) {
            drawIdentify(canvas);
        }

    }

    //绘制用户身份标识
    private void drawIdentify(Canvas canvas) {
        // A null source rect draws the whole badge bitmap scaled into indicatorRect.
        canvas.drawBitmap(currentBitmap, null, indicatorRect, imagePaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Radii and the shader matrix depend on the view size, so they are rebuilt on every size
        // change.
        updateShader();

        //绘制的大小
        float width = w * 0.39f;
        int dp_width = (int) width;
        indicatorRect.set(w - dp_width, h - dp_width, w, h);
    }


    /*===========================getters and setters===========================*/
    public int getBorderColor() {
        return borderColor;
    }


    public void setBorderColor(int borderColor) {
        if (borderColor == this.borderColor) {
            return;
        }

        this.borderColor = borderColor;
        // A colour change only needs the paint updated and a redraw, since the radii do not depend
        // on colour.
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
        // Widths feed the radii, so the whole shader geometry is rebuilt rather than just
        // invalidated.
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
        sourceBitmap = bm;
        updateShader();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Each image setter keeps a Bitmap form of the content in sourceBitmap, which the shader
        // paints instead of ImageView's own drawable.
        sourceBitmap = drawableToBitmap(drawable);
        updateShader();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        // getDrawable is read after the superclass has resolved the resource, so the converted
        // bitmap matches what ImageView holds.
        sourceBitmap = drawableToBitmap(getDrawable());
        updateShader();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        sourceBitmap = drawableToBitmap(getDrawable());
        updateShader();
    }

    private Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        } else if (drawable instanceof BitmapDrawable) {
            // A BitmapDrawable's own bitmap is used as is, without rendering.
            return ((BitmapDrawable) drawable).getBitmap();
        }

        try {
            Bitmap bitmap;
            if (drawable instanceof ColorDrawable) {
                // A colour is rendered into a single pixel; the clamped shader then spreads that
                // colour over the whole circle.
                bitmap = Bitmap.createBitmap(1, 1, BITMAP_CONFIG);
            } else {
                // Other drawables are rendered at their intrinsic size; a size createBitmap cannot
                // accept, or any other failure, ends in the catch and yields null, which leaves
                // the view with no image shader.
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

    /**
     * 更新着色器,image的shader , border shader,alpha shader都在这里设置
     */
    private void updateShader() {
        if (!initialized) {
            shaderPending = true;
            return;
        }

        // Without a bitmap the image shader is cleared; the radii and matrix keep their previous
        // values.
        if (null == sourceBitmap) {
            imageShader = null;
            imagePaint.setShader(null);
            invalidate();
            return;
        }
        //first set shader
        imageShader = new BitmapShader(sourceBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        imagePaint.setAntiAlias(true);
        imagePaint.setShader(imageShader);

        // Ring paints are stroked, so each ring extends half its width on either side of its
        // radius.
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);

        borderStrokePaint.setStyle(Paint.Style.STROKE);
        borderStrokePaint.setAntiAlias(true);
        borderStrokePaint.setColor(borderStrokeColor);
        borderStrokePaint.setStrokeWidth(borderStrokeWidth);

        //图片裁剪矩阵
        bitmapHeight = sourceBitmap.getHeight();
        bitmapWidth = sourceBitmap.getWidth();

        contentRect.set(paddingLeft, paddingTop, getWidth() - paddingRight, getHeight() - paddingBottom);
        // For a 100 x 100 view with no padding, stroke width 4 and border width 6: strokeRadius =
        // (100 - 4) / 2 = 48, so the stroke covers 46 to 50 and touches the edge; strokeBounds is
        // 92 wide, so borderRadius = (92 - 6) / 2 = 43 and the border covers 40 to 46, just inside
        // the stroke; imageRadius = 50.
        strokeRadius = Math.min((contentRect.height() - borderStrokeWidth) / 2.0f,
                (contentRect.width() - borderStrokeWidth) / 2.0f);

        strokeBounds.set(borderStrokeWidth, borderStrokeWidth, getWidth() - borderStrokeWidth, getHeight() - borderStrokeWidth);
        borderRadius = Math.min((strokeBounds.height() - borderWidth - paddingTop - paddingBottom) / 2.0f,
                (strokeBounds.width() - borderWidth - paddingLeft - paddingRight) / 2.0f);

        imageRect.set(paddingLeft, paddingTop, getWidth() - paddingRight, getHeight() - paddingBottom);
        // Integer division: a 101-pixel-wide content area gives a radius of 50, not 50.5.
        imageRadius = Math.min((getHeight() - paddingTop - paddingBottom) / 2, (getWidth() - paddingLeft - paddingRight) / 2);

        updateMatrix();
        invalidate();
    }

    /**
     * 更新矩阵mathix
     */
    private void updateMatrix() {
        float width = 0;

        float height = 0;
        float dx = 0;
        float dy = 0;

        // Reset to identity so scale and translation do not accumulate across updates.
        shaderMatrix.set(null);

        // Cross-multiplied aspect test: when the bitmap is relatively wider than imageRect it is
        // scaled to fill the height and its sides are cropped, otherwise it is scaled to fill the
        // width and top and bottom are cropped. Both branches use one factor for x and y, so the
        // aspect ratio is kept.
        if (bitmapWidth * imageRect.height() > imageRect.width() * bitmapHeight) {
            width = imageRect.height() / (float) bitmapHeight;
            height = imageRect.height() / (float) bitmapHeight;
            // Centring uses content size plus padding, i.e. the full view size, to match the
            // circle drawn at the view centre. For a 400 x 200 bitmap in a 100 x 100 view without
            // padding the scale is 0.5, dx = (100 - 200) * 0.5 = -50 and dy = 0.
            dx = (imageRect.width() + paddingLeft + paddingRight - (float) bitmapWidth * width) * 0.5f;
            dy = (imageRect.height() + paddingTop + paddingBottom - (float) bitmapHeight * width) * 0.5f;
        } else {
            width = imageRect.width() / (float) bitmapWidth;
            height = imageRect.width() / (float) bitmapWidth;
            dx = (imageRect.width() + paddingLeft + paddingRight - (float) bitmapWidth * width) * 0.5f;
            dy = (imageRect.height() + paddingTop + paddingBottom - (float) bitmapHeight * width) * 0.5f;
        }

        shaderMatrix.setScale(width, height);
        // Adding 0.5 and casting rounds positive offsets to the nearest pixel; the cast truncates
        // toward zero, so dx = -50 becomes (int)(-49.5) = -49.
        shaderMatrix.postTranslate((int) (dx + 0.5f), (int) (dy + 0.5f));
        imageShader.setLocalMatrix(shaderMatrix);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize returns the spec size for AT_MOST and EXACTLY and 0 for UNSPECIFIED; the
        // measured width is then passed as an EXACTLY spec for both dimensions, so the view ends
        // up as tall as it is wide.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
                getDefaultSize(0, heightMeasureSpec));

        int measuredWidth = getMeasuredWidth();
        int width = MeasureSpec.makeMeasureSpec(measuredWidth,
                MeasureSpec.EXACTLY);

        super.onMeasure(width, width);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        // The filter also goes on all three paints, so the image, both rings and the badge (drawn
        // with imagePaint) are tinted together.
        imagePaint.setColorFilter(cf);
        borderPaint.setColorFilter(cf);
        borderStrokePaint.setColorFilter(cf);
        super.setColorFilter(cf);
    }
}
