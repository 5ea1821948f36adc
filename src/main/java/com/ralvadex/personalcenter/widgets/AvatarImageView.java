/*
 * Circular avatar view that draws either a bitmap clipped to a circle or text on a coloured disk,
 * with an optional stroked ring on top. The constructors read XML attributes (ratios, border
 * width, colours) before initPaints copies them into paints, so that order matters. onSizeChanged
 * works out the radius, centre, bounds and text size that every draw path reads. onDraw picks a
 * path by mode. setText, setTextForName, setBitmap and setDrawable switch the mode and invalidate
 * only when something changed. ImageView's setImageDrawable and setImageResource are sent through
 * setDrawable, so those images are drawn by this view's own circle paths.
 */
package com.ralvadex.personalcenter.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Xfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.ralvadex.personalcenter.R;

public class AvatarImageView extends ImageView {

    /**
     * if the TextSizeRatio is not set, this value will be used as default
     */
    private static final float DEFAULT_TEXT_SIZE_RATIO = 0.4f;

    /**
     * if the TextMaskRatio is not set, this value will be used as default
     */
    private static final float DEFAULT_TEXT_MASK_RATIO = 0.8f;

    // default border width when the attribute is not set
    private static final int ZERO_VALUE = 0;

    // default mode same with ImageView, to display a Bitmap
    private static final int MODE_BITMAP = 0;

    // mode to display text in the view, this value is 1
    private static final int MODE_TEXT = 1;

    // text mode value compared against when setting text, also 1
    private static final int MODE_TEXT_ALT = 1;


    // default text value
    private static final String DEFAULT_TEXT = "";

    // color used when no color is set in attribute
    private static final int UNSET_COLOR = -1;

    /**
     * background color of the text avatar
     */
    private int backgroundColor = PLACEHOLDER_COLORS[0];

    /**
     * UNSET_COLOR is -1, which as an ARGB int is 0xFFFFFFFF, so text and border default to opaque
     * white unless an attribute or setTextColor changes them.
     */
    private int textColor = UNSET_COLOR;
    private int borderColor = UNSET_COLOR;

    /**
     * border width, 0 when not set in attribute
     */
    private int borderWidth = 0;

    /**
     * the default displayed mode, same with ImageView.
     */
    private int mode = MODE_BITMAP;

    private static final boolean ANTI_ALIAS_ENABLED = true;

    /**
     * if the TextSizeRatio is not set in attribute, this value will be used as default
     */
    private float textSizeRatio = DEFAULT_TEXT_SIZE_RATIO;

    /**
     * if the TextMaskRatio is not set in attribute, this value will be used as default
     */
    private float textMaskRatio = DEFAULT_TEXT_MASK_RATIO;

    /**
     * colors to render the bitmap when only text is given in java code
     */
    public static final int[] PLACEHOLDER_COLORS = {
            0xff44bb66,
            0xff55ccdd,
            0xffbb7733,
            0xffff6655,
            0xffffbb44,
            0xff44aaff,
    };

    /**
     * total count of the length of the colors to render the bitmap when only text is given in java code
     */
    private static final int COLOR_COUNT = PLACEHOLDER_COLORS.length;

    /**
     * Starts as an empty string. setText may store null, and then onDraw falls back to ImageView's
     * own drawing while in text mode.
     */
    private String text = DEFAULT_TEXT;

    /**
     * The caller's bitmap is held by reference. If it is recycled later, onDraw skips the bitmap
     * path and falls back.
     */
    private Bitmap bitmap;

    // Bitmap config used when converting a drawable
    private static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;

    // Bitmap config used for the generated text bitmap
    private static final Bitmap.Config SMALL_BITMAP_CONFIG = Bitmap.Config.ARGB_4444;

    /**
     * SRC_IN keeps source pixels only where the destination already has alpha. This clips the
     * bitmap to the inner oval mask drawn just before it.
     */
    private Xfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);

    /**
     * Fills the whole view oval with borderColor under the image, so the band between viewBounds
     * and innerBounds shows as a ring.
     */
    private Paint borderFillPaint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Used as the saveLayer paint and to draw both the mask oval and the bitmap. Its xfermode is
     * set only around the bitmap draw and then cleared, so the next mask oval is drawn normally.
     */
    private Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * shader used to draw a bitmap inside the circle
     */
    private BitmapShader bitmapShader;

    /**
     * local matrix of the bitmap shader
     */
    private Matrix shaderMatrix;

    /**
     * the radius of the circle
     */
    private int radius;

    /**
     * paint to draw the single-character text
     */
    private Paint textPaint;

    /**
     * paint to draw the background circle behind the single-character text
     */
    private Paint backgroundPaint;

    /**
     * paint to draw the circle filled by the bitmap shader
     */
    private Paint borderFillPaint;

    /**
     * paint to draw the border
     */
    private Paint borderPaint;

    /**
     * Set by updateTextSize from textPaint's current size; drawTextCircle reads it, so it is null
     * until onSizeChanged has run.
     */
    private Paint.FontMetrics fontMetrics;

    /**
     * Circle centre in view coordinates: padding plus radius. A non-square padded area therefore
     * keeps the circle at its top-left, not centred.
     */
    private int centerX, centerY;

    /**
     * Both rectangles ignore padding and are used only by the bitmap path. innerBounds is inset by
     * borderWidth on every side, so with a zero border the two are equal and no ring shows.
     */
    private RectF viewBounds;
    private RectF innerBounds;

    /**
     * Code-only constructor: no attributes are read, so every field keeps its default.
     */
    public AvatarImageView(Context context) {
        super(context);
        initPaints();
    }


    public AvatarImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        initPaints();
    }

    public AvatarImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        initPaints();
    }

    /**
     * Only the attributes present in XML are visited through getIndexCount, so absent ones keep
     * their field defaults. The TypedArray must be recycled after reading.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.personcenter_AvatarImageView);
        if (typedArray == null) {
            return;
        }
        final int N = typedArray.getIndexCount();
        for (int i = 0; i < N; ++i) {
            int attr = typedArray.getIndex(i);
            if (attr == R.styleable.personcenter_AvatarImageView_personcenter_aiv_TextSizeRatio) {
                textSizeRatio = typedArray.getFloat(attr, DEFAULT_TEXT_SIZE_RATIO);
            } else if (attr == R.styleable.personcenter_AvatarImageView_personcenter_aiv_TextMaskRatio) {
                textMaskRatio = typedArray.getFloat(attr, DEFAULT_TEXT_MASK_RATIO);
            } else if (attr == R.styleable.personcenter_AvatarImageView_personcenter_aiv_BoarderWidth) {
                borderWidth = typedArray.getDimensionPixelSize(attr, ZERO_VALUE);
            } else if (attr == R.styleable.personcenter_AvatarImageView_personcenter_aiv_BoarderColor) {
                borderColor = typedArray.getColor(attr, UNSET_COLOR);
            } else if (attr == R.styleable.personcenter_AvatarImageView_personcenter_aiv_TextColor) {
                textColor = typedArray.getColor(attr, UNSET_COLOR);
            }
        }
        typedArray.recycle();

    }

    /**
     * Colours and border width are copied into the paints now. Only textColor has a setter that
     * later updates its paint; background colour is synced in refreshColors.
     */
    private void initPaints() {
        shaderMatrix = new Matrix();

        textPaint = new Paint();
        textPaint.setColor(textColor);
        textPaint.setAntiAlias(ANTI_ALIAS_ENABLED);
        textPaint.setTextAlign(Paint.Align.CENTER);


        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(ANTI_ALIAS_ENABLED);
        backgroundPaint.setStyle(Paint.Style.FILL);


        borderFillPaint = new Paint();
        borderFillPaint.setAntiAlias(ANTI_ALIAS_ENABLED);
        borderFillPaint.setStyle(Paint.Style.FILL);

        borderPaint = new Paint();
        borderPaint.setAntiAlias(ANTI_ALIAS_ENABLED);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);

    }

    /**
     * Example: a 100x80 view with padding 10 on each side has an 80x60 area, so the radius is 30,
     * the centre is (40,40) and the text size is 0.4*2*30 = 24.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int paddingRight = getPaddingRight();
        int paddingBottom = getPaddingBottom();

        int availableWidth = w - paddingLeft - paddingRight;
        int availableHeight = h - paddingTop - paddingBottom;

        viewBounds = new RectF(0, 0, getWidth(), getHeight());
        innerBounds = new RectF(borderWidth, borderWidth, getWidth() - borderWidth, getHeight() - borderWidth);

        radius = availableWidth < availableHeight ? availableWidth / 2
                : availableHeight / 2;
        centerX = paddingLeft + radius;
        centerY = paddingTop + radius;
        updateTextSize();
    }

    private void updateTextSize() {
        // textSizeRatio is a fraction of the diameter, so the text scales with the view.
        textPaint.setTextSize(textSizeRatio * 2 * radius);
        fontMetrics = textPaint.getFontMetrics();
    }

    /**
     * backgroundColor is only stored by setText; this copies it, and textColor, into the paints
     * right before the single-character draw.
     */
    private void refreshColors() {
        if (backgroundColor != backgroundPaint.getColor()) {
            backgroundPaint.setColor(backgroundColor);
        }
        if (textColor != textPaint.getColor()) {
            textPaint.setColor(textColor);
        }
    }


    public void setText(String text, int backgroundColor) {
        // The redraw is skipped only when the view is already in text mode with an equal text
        // (null-safe) and the same colour. Calling setText("A", c) twice invalidates once.
        if (mode != MODE_TEXT_ALT
                //如果传入的text和背景均相同,则对象存在无需重新绘制
                || !equalsNullable(text, this.text)
                || backgroundColor != this.backgroundColor) {
            this.text = text;
            this.backgroundColor = backgroundColor;
            this.mode = MODE_TEXT;
            invalidate();
        }
    }

    public void setTextColor(int textColor) {
        if (this.textColor != textColor) {
            this.textColor = textColor;
            textPaint.setColor(this.textColor);
            invalidate();
        }
    }

    /**
     * 根据字符串的名字获得主色调和首字符，构造默认的头像对象
     */
    public void setTextForName(String text, String charForColor) {
        // 根据头像的文本获得对应的底色
        int backgroundColor = colorForText(charForColor);
        // The displayed text and the key that picks the colour are separate, so the colour stays
        // fixed for a key even if the shown text changes.
        setText(text, backgroundColor);
    }

    public void setBitmap(Bitmap bitmap) {
        // A null bitmap is ignored and the current content stays. The comparison below is by
        // identity, so redrawing into the same Bitmap object does not invalidate.
        if (bitmap == null) {
            return;
        }
        if (mode != MODE_BITMAP
                //如果传入的bitmap和字段均相同,则对象存在无需重新绘制
                || bitmap != this.bitmap) {
            this.bitmap = bitmap;
            mode = MODE_BITMAP;
            invalidate();
        }
    }

    public void setDrawable(Drawable drawable) {
        setBitmap(drawableToBitmap(drawable));
    }

    /**
     * A BitmapDrawable yields its own bitmap, and a ColorDrawable is rendered to 1x1 and later
     * stretched. Any other drawable is rendered at its intrinsic size. A drawable with no
     * intrinsic size reports -1, createBitmap throws, the catch returns null, and setBitmap then
     * ignores it.
     */
    private Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        try {
            Bitmap bitmap;

            if (drawable instanceof ColorDrawable) {
                bitmap = Bitmap.createBitmap(1, 1, BITMAP_CONFIG);
            } else {
                bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), BITMAP_CONFIG);
            }

            Canvas canvas = new Canvas(bitmap);
            // The bounds match the new bitmap so the drawable fills it exactly.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Priority is bitmap, then text, then ImageView's own drawing. A recycled bitmap or null
        // text falls through to the last.
        if (bitmap != null && mode == MODE_BITMAP
                && !bitmap.isRecycled()) {
            drawImage(canvas);
        } else if (text != null && mode == MODE_TEXT) {
            drawContent(canvas);
        } else {
            super.onDraw(canvas);
        }
        // The ring is stroked over whichever path drew, whenever the border width is positive.
        if (borderWidth > 0) {
            drawBorder(canvas);
        }

    }

    /**
     * A single character is drawn straight onto the disk. Longer text is rendered into an
     * offscreen bitmap and centred by the shader, so the circle shows only its middle. Example:
     * radius 30 and mask ratio 0.8 give textDrawSize 37 and a 74x74 bitmap whose own disk, radius
     * 37, covers the whole visible circle of radius 30.
     */
    private void drawContent(Canvas canvas) {
        if (text.length() == 1) {
            drawTextCircle(canvas);
        } else {
            int textDrawSize = (int) (this.radius / textMaskRatio);
            Bitmap textBitmap = createTextBitmap(textDrawSize);
            drawShaderCircle(canvas, textBitmap, false);
        }
    }

    private void drawImage(Canvas canvas) {
        drawBitmapCircle(canvas, bitmap, true);
    }

    /**
     * Layering: an outer oval in borderColor, then a saved layer holding the inner oval as a mask,
     * the bitmap composited with SRC_IN, and a restore that merges the layer. The bitmap is
     * stretched to the view size, so in a non-square view the clip is an ellipse.
     */
    private void drawBitmapCircle(Canvas canvas, Bitmap bitmap, boolean fitCircle) {
        borderFillPaint2.setColor(borderColor);
        canvas.drawOval(viewBounds, borderFillPaint2);
        int layer = canvas.saveLayer(viewBounds, maskPaint, Canvas.MATRIX_SAVE_FLAG
                | Canvas.CLIP_SAVE_FLAG
                | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG
                | Canvas.FULL_COLOR_LAYER_SAVE_FLAG
                | Canvas.CLIP_TO_LAYER_SAVE_FLAG);

        canvas.drawOval(innerBounds, maskPaint);
        maskPaint.setXfermode(xfermode);
        // When the bitmap is not already view-sized, a new scaled bitmap is created on each draw.
        Bitmap scaledBitmap = scaleBitmap(bitmap);
        canvas.drawBitmap(scaledBitmap, 0, 0, maskPaint);
        maskPaint.setXfermode(null);

        canvas.restoreToCount(layer);
    }

    /**
     * 对Bitmap实现rescale, 缩放到当前View大小
     */
    private Bitmap scaleBitmap(Bitmap originalBitmap) {
        if (originalBitmap.getWidth() == getWidth()
                && originalBitmap.getHeight() == getHeight()) {
            return originalBitmap;
        }

        Matrix matrix = new Matrix();
        // X and Y are scaled separately, so the aspect ratio is not kept: a 200x100 bitmap in a
        // 100x100 view is scaled by 0.5 and 1.
        matrix.postScale(1.0f * getWidth() / originalBitmap.getWidth(),
                1.0f * getHeight() / originalBitmap.getHeight());
        return Bitmap.createBitmap(originalBitmap, 0, 0, originalBitmap.getWidth(),
                originalBitmap.getHeight(), matrix, true);
    }

    private void drawShaderCircle(Canvas canvas, Bitmap bitmap, boolean fitCircle) {
        updateShader(bitmap, fitCircle);
        borderFillPaint.setShader(bitmapShader);
        try {
            // Exceptions from drawCircle are swallowed, leaving that frame without the circle.
            canvas.drawCircle(centerX, centerY, radius, borderFillPaint);
        } catch (Exception e) {

        }
    }

    // when fitCircle is true, scale the shorter side of the bitmap to 2 * radius;
    // otherwise only center the bitmap on the circle without scaling.
    private void updateShader(Bitmap bitmap, boolean fitCircle) {
        // CLAMP repeats the edge pixels beyond the bitmap, so any part of the circle past the
        // bitmap takes the edge colour.
        bitmapShader = new BitmapShader(bitmap,
                Shader.TileMode.CLAMP,
                Shader.TileMode.CLAMP);
        shaderMatrix.reset();
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();

        if (fitCircle) {
            int minSize = Math.min(bitmapWidth, bitmapHeight);
            // Fit case example: a 200x100 bitmap with radius 30 and no padding gives a scale of
            // 0.6 and a width of 120. xTranslate is 60-30 = 30, so a shift left by 30 lines up the
            // bitmap's centre with the circle.
            float scale = 2 * radius / (1.0f * minSize);
            shaderMatrix.setScale(scale, scale);
            if (bitmapWidth > bitmapHeight) {
                float xTranslate = bitmapWidth * scale / 2 - radius - getPaddingLeft();
                shaderMatrix.postTranslate(-xTranslate, getPaddingTop());
            } else {
                float yTranslate = bitmapHeight * scale / 2 - radius - getPaddingTop();
                shaderMatrix.postTranslate(getPaddingLeft(), -yTranslate);
            }
        } else {
            // Unscaled case example: a 74-pixel bitmap with radius 30 and padding 10 gives
            // xTranslate 37-30-10 = -3. The shift of +3 puts the bitmap centre at 40, which equals
            // centerX.
            int xTranslate = bitmapWidth / 2 - radius - getPaddingLeft();
            int yTranslate = bitmapHeight / 2 - radius - getPaddingTop();
            shaderMatrix.postTranslate(-xTranslate, -yTranslate);
        }


        bitmapShader.setLocalMatrix(shaderMatrix);
    }

    /**
     * The radius parameter is the offscreen disk's radius and hides the field. The text size below
     * uses this.radius, so the lettering matches the size used for single characters. ARGB_4444
     * keeps this temporary bitmap small.
     */
    private Bitmap createTextBitmap(int radius) {
        int bitmapSize = radius * 2;
        Bitmap bitmap = Bitmap.createBitmap(bitmapSize, bitmapSize, SMALL_BITMAP_CONFIG);

        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(backgroundColor);
        canvas.drawCircle(radius, radius, radius, paint);


        paint.setTextSize(textSizeRatio * this.radius * 2);
        paint.setColor(textColor);
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();


        // Baseline offset for vertical centring: top is negative and bottom positive, so with top
        // -22 and bottom 6 the baseline sits 8 pixels below the centre.
        canvas.drawText(text, 0, text.length(),
                radius, radius + Math.abs(fontMetrics.top + fontMetrics.bottom) / 2,
                paint);
        return bitmap;
    }


    private void drawTextCircle(Canvas canvas) {
        // This must run first, because backgroundPaint gets its colour only in refreshColors.
        refreshColors();
        canvas.drawCircle(centerX, centerY, radius, backgroundPaint);
        canvas.drawText(this.text, 0, this.text.length(),
                centerX, centerY + Math.abs(fontMetrics.top + fontMetrics.bottom) / 2,
                textPaint);
    }

    private void drawBorder(Canvas canvas) {
        // A stroke is centred on its path, so pulling the radius in by half the width keeps the
        // ring inside the circle. Radius 30 and width 4 give 28, and the stroke covers 26 to 30.
        int circleRadius = radius - borderWidth / 2;
        canvas.drawCircle(centerX, centerY, circleRadius, borderPaint);
    }

    public int colorForText(String text) {
        if (TextUtils.isEmpty(text)) {
            return PLACEHOLDER_COLORS[0];
        }
        // hashCode % 6 can be negative; abs maps it to 0..5, so the same string always gets the
        // same colour. Null or empty gets the first colour.
        return PLACEHOLDER_COLORS[(Math.abs(text.hashCode() % COLOR_COUNT))];

    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        setDrawable(drawable);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setImageResource(int resId) {
        // Context.getDrawable exists from Lollipop; older releases use the Resources method.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setDrawable(getContext().getDrawable(resId));
        } else {
            setDrawable(getContext().getResources().getDrawable(resId));
        }

    }

    /**
     * Null-safe equality: two nulls are equal, and a null is never equal to a non-null.
     */
    private boolean equalsNullable(String old, String other) {
        if (old == null) {
            return other == null;
        } else if (other == null) {
            return false;
        } else {
            return old.equals(other);
        }
    }

}
