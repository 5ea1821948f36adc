/*
 * Draws a circular avatar that shows either a bitmap or text on a colored disc, with an optional
 * ring border on top. Setters switch between image mode and text mode and call invalidate only
 * when something visible changed, and onDraw then picks the drawing path for the current mode.
 * onSizeChanged has to run before any drawing, because it computes the radius, center and text
 * size that every drawing path reads. Images and multi-character text are painted through a
 * BitmapShader on a single circle, while a single character is drawn directly with the text paint
 * over a filled circle.
 */
package com.ralvadex.shortvideo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.ralvadex.shortvideo.R;

public class AvatarImageView extends ImageView {

    /**
     * Ratio of the visible radius to the radius of the off-screen text bitmap; below 1 the bitmap
     * is larger than the circle, so its outer edge is cropped away.
     */
    private final static float DEFAULT_TEXT_MASK_RATIO = 0.8f;
    private final static int DEFAULT_BORDER_COLOR = 0xffffffff;// 默认边框颜色
    /**
     * As an ARGB int, -1 is 0xFFFFFFFF, so an unset text or border color paints opaque white.
     */
    private final static int UNSET_COLOR = -1;// 未设置颜色
    private final static int DEFAULT_ZERO = 0;
    private final static String DEFAULT_TEXT = "";
    /**
     * Text size as a fraction of the circle diameter.
     */
    private final static float DEFAULT_TEXT_SIZE_RATIO = 0.4F;
    private final static int MODE_IMAGE = 0;// 显示图片
    private final static int MODE_TEXT = 1;// 显示文字
    private final static int DEFAULT_MODE_TEXT = MODE_TEXT;
    private final static boolean ENABLED_FLAG = true;
    /**
     * Palette for text-mode backgrounds; getColorForName picks one entry from the hash of a name.
     */
    public static final int[] DEFAULT_COLORS = {0xff44BB66, 0xff55CCDD,
            0xffBB7733, 0xffFF6655, 0xffFFBB44, 0xff44AAFF};
    private static final int DEFAULT_COLORS_COUNT = DEFAULT_COLORS.length;
    private static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;
    /**
     * Config for the off-screen bitmaps that hold multi-character text, while BITMAP_CONFIG is
     * used when a non-bitmap drawable is rendered.
     */
    private static final Bitmap.Config TEXT_BITMAP_CONFIG = Bitmap.Config.ARGB_4444;

    private BitmapShader shader;
    private Bitmap bitmap;
    private int radius;
    private int centerX;
    private int centerY;
    private Paint imagePaint;
    private Paint backgroundPaint;
    private Paint textPaint;
    private Paint borderPaint;
    private Matrix shaderMatrix;

    private int mode = MODE_IMAGE;
    private int backgroundColor = DEFAULT_COLORS[0];
    private int textColor = UNSET_COLOR;
    private int borderColor = UNSET_COLOR;
    private int borderWidth = DEFAULT_ZERO;
    private float textSizeRatio = DEFAULT_TEXT_SIZE_RATIO;
    private float textMaskRatio = DEFAULT_TEXT_MASK_RATIO;
    private String text = DEFAULT_TEXT;
    /**
     * Font metrics of textPaint at its current size; null until onSizeChanged runs, and read when
     * a single character is drawn.
     */
    private Paint.FontMetrics mFontMetrics;

    public AvatarImageView(Context context) {
        super(context);
        init();
    }

    public AvatarImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read before init because init copies textColor, borderColor and
        // borderWidth into the paints; in the reverse order the paints would keep the defaults.
        readAttributes(context, attrs);
        init();
    }

    public AvatarImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
        init();
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        TypedArray attrArray = context.obtainStyledAttributes(attrs, R.styleable.shortvideo_AvatarImageView);
        if (attrArray == null) {
            return;
        }

        // Only attributes present in the XML are visited, so absent ones keep their field
        // defaults.
        final int count = attrArray.getIndexCount();
        int index;
        for (int i = 0; i < count; i++) {
            index = attrArray.getIndex(i);
            if (index == R.styleable.shortvideo_AvatarImageView_shortvideo_aiv_TextSizeRatio) {
                textSizeRatio = attrArray.getFloat(index, DEFAULT_TEXT_SIZE_RATIO);
            } else if (index == R.styleable.shortvideo_AvatarImageView_shortvideo_aiv_TextMaskRatio) {
                textMaskRatio = attrArray.getFloat(index, DEFAULT_TEXT_MASK_RATIO);
            } else if (index == R.styleable.shortvideo_AvatarImageView_shortvideo_aiv_BoarderWidth) {
                borderWidth = attrArray.getDimensionPixelSize(index, DEFAULT_ZERO);
            } else if (index == R.styleable.shortvideo_AvatarImageView_shortvideo_aiv_BoarderColor) {
                borderColor = attrArray.getColor(index, DEFAULT_BORDER_COLOR);
            } else if (index == R.styleable.shortvideo_AvatarImageView_shortvideo_aiv_TextColor) {
                textColor = attrArray.getColor(index, UNSET_COLOR);
            }
        }
        attrArray.recycle();
    }

    /**
     * Updates both the width that onDraw checks and the stroke of the border paint; a width of 0
     * or less hides the border.
     */
    public void setBoarderWidth(int boarderWidth) {
        this.borderWidth = boarderWidth;
        borderPaint.setStrokeWidth(boarderWidth);
        invalidate();
    }

    private void init() {
        shaderMatrix = new Matrix();
        textPaint = new Paint();
        textPaint.setColor(textColor);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);

        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.FILL);

        imagePaint = new Paint();
        imagePaint.setAntiAlias(true);
        imagePaint.setStyle(Paint.Style.FILL);

        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Example: a 120x100 view with 10px padding on every side leaves 100x80, giving radius 40
        // and center (50, 50); the circle sits at the top-left of the padded area rather than
        // centered along the wider side.
        final int availableWidth = w - getPaddingLeft() - getPaddingRight();
        final int availableHeight = h - getPaddingTop() - getPaddingBottom();
        radius = availableWidth < availableHeight ? availableWidth / 2
                : availableHeight / 2;
        centerX = getPaddingLeft() + radius;
        centerY = getPaddingTop() + radius;
        updateTextSize();
    }

    private void updateTextSize() {
        // Size is textSizeRatio times the diameter, e.g. 0.4 * 80 = 32px; the metrics are cached
        // for the baseline math in drawTextAvatar.
        textPaint.setTextSize(textSizeRatio * 2F * radius);
        mFontMetrics = textPaint.getFontMetrics();
    }

    /**
     * setText and the attribute defaults change fields without touching the paints, so the
     * single-character path copies them into the paints right before drawing.
     */
    private void syncPaintColors() {
        if (backgroundColor != backgroundPaint.getColor()) {
            backgroundPaint.setColor(backgroundColor);
        }
        if (textColor != textPaint.getColor()) {
            textPaint.setColor(textColor);
        }
    }

    public void setText(String text, int color) {
        // Redraws only when switching into text mode or when the text or background color differs;
        // stringsEqual lets either text be null.
        if (mode != MODE_TEXT || !stringsEqual(text, this.text)
                || color != this.backgroundColor) {
            this.text = text;
            this.backgroundColor = color;
            mode = MODE_TEXT;
            invalidate();
        }
    }

    public void setTextColor(int color) {
        if (this.textColor != color) {
            this.textColor = color;
            textPaint.setColor(this.textColor);
            invalidate();
        }
    }

    public void setTextWithColorName(String text, String colorName) {
        // A given name always hashes to the same palette color, so the same name gets the same
        // background everywhere.
        setText(text, getColorForName(colorName));
    }

    public void setBitmap(Bitmap bm) {
        // Null is ignored and the current content stays, which also covers a failed toBitmap
        // conversion.
        if (bm == null) {
            return;
        }
        if (mode != MODE_IMAGE || bm != this.bitmap) {
            bitmap = bm;
            mode = MODE_IMAGE;
            invalidate();
        }
    }

    public void setDrawable(Drawable drawable) {
        setBitmap(toBitmap(drawable));
    }

    /**
     * A BitmapDrawable hands back its own bitmap; any other drawable is rendered into a new
     * ARGB_8888 bitmap at its intrinsic size.
     */
    private Bitmap toBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        } else if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        try {
            Bitmap bitmap;
            // A ColorDrawable has no intrinsic size, so one pixel carries its color and
            // updateShader scales it up to fill the circle.
            if (drawable instanceof ColorDrawable) {
                bitmap = Bitmap.createBitmap(1, 1, BITMAP_CONFIG);
            } else {
                bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                        drawable.getIntrinsicHeight(), BITMAP_CONFIG);
            }
            Canvas canvas = new Canvas(bitmap);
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
        // Each branch needs both its data and its mode, so null text in text mode draws nothing
        // except the border.
        if (bitmap != null && mode == MODE_IMAGE) {
            drawImage(canvas);
        } else if (text != null && mode == MODE_TEXT) {
            drawContent(canvas);
        }
        // Drawn last so the ring sits on top of the image or text.
        if (borderWidth > DEFAULT_ZERO) {
            drawBorder(canvas);
        }
    }

    /**
     * 绘制内容
     */
    private void drawContent(Canvas canvas) {
        // One character is drawn directly with the cached text paint; longer text goes through an
        // oversized bitmap whose edges the circle crops. Example: radius 40 and textMaskRatio 0.8
        // give a bitmap radius of 50, so only the middle 80px of its 100px are visible.
        if (text.length() == 1) {
            drawTextAvatar(canvas);
        } else {
            Bitmap textBitmap = createTextBitmap((int) (radius / textMaskRatio));
            drawBitmapCircle(canvas, textBitmap, false);
        }
    }

    /**
     * 绘制图片
     */
    private void drawImage(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        drawBitmapCircle(canvas, bitmap, true);
    }

    /**
     * With init true the bitmap is scaled and center-cropped to fill the circle; with false it is
     * placed unscaled and centered on the circle.
     */
    private void drawBitmapCircle(Canvas canvas, Bitmap bitmap, boolean init) {
        updateShader(bitmap, init);
        imagePaint.setShader(shader);
        canvas.drawCircle(centerX, centerY, radius, imagePaint);
    }

    private void updateShader(Bitmap bitmap, boolean init) {
        // A new shader is built on every draw so it always wraps the bitmap passed in; CLAMP
        // repeats the edge pixels beyond the bitmap bounds.
        shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shaderMatrix.reset();
        final int bW = bitmap.getWidth();
        final int bH = bitmap.getHeight();
        if (init) {
            // The shorter side is scaled to the diameter and the longer side is shifted so its
            // middle lines up with the circle. Example: a 200x100 bitmap with radius 40 gives
            // scale 0.8, a 160x80 image, and an x shift of -(80 - 40 - paddingLeft), which leaves
            // the middle 80px visible.
            final int width = Math.min(bW, bH);
            final float scale = radius * 2f / width;
            shaderMatrix.setScale(scale, scale);
            if (bW > bH) {
                shaderMatrix.postTranslate(
                        -(bW * scale / 2f - radius - getPaddingLeft()),
                        getPaddingTop());
            } else {
                shaderMatrix.postTranslate(getPaddingLeft(), -(bH * scale / 2f
                        - radius - getPaddingTop()));
            }
        } else {
            // Unscaled, the bitmap center is moved onto (centerX, centerY); the halves use integer
            // division, so an odd size lands half a pixel off.
            shaderMatrix.postTranslate(
                    -(bW * 1 / 2 - radius - getPaddingLeft()),
                    -(bH * 1 / 2 - radius - getPaddingTop()));
        }
        shader.setLocalMatrix(shaderMatrix);
    }

    private Bitmap createTextBitmap(int newRadius) {
        final int diameter = newRadius * 2;
        final Bitmap textBitmap = Bitmap.createBitmap(diameter, diameter,
                TEXT_BITMAP_CONFIG);
        final Canvas canvas = new Canvas(textBitmap);
        final Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(backgroundColor);
        canvas.drawCircle(newRadius, newRadius, newRadius, paint);

        // The size comes from the view radius, not newRadius, so it matches the single-character
        // path.
        paint.setTextSize(textSizeRatio * radius * 2);
        paint.setColor(textColor);
        paint.setTextAlign(Paint.Align.CENTER);
        final Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Because top is negative and larger in size than bottom, adding half of |top + bottom| to
        // the center puts the middle of the glyph box on the center line.
        final float baseline = newRadius + Math.abs(fontMetrics.top + fontMetrics.bottom) / 2F;
        canvas.drawText(text, 0, text.length(), newRadius, baseline, paint);
        return textBitmap;
    }

    private void drawTextAvatar(Canvas canvas) {
        syncPaintColors();
        canvas.drawCircle(centerX, centerY, radius, backgroundPaint);
        // Uses the mFontMetrics from updateTextSize, so the view must already have been sized.
        final float baseline = centerY + Math.abs(mFontMetrics.top + mFontMetrics.bottom) / 2F;
        canvas.drawText(text, 0, text.length(), centerX, baseline, textPaint);
    }

    private void drawBorder(Canvas canvas) {
        // The stroke is centered on the path, so pulling the radius in by half the width keeps the
        // whole ring inside the circle; e.g. width 5 shrinks it by 2 with integer division.
        canvas.drawCircle(centerX, centerY, radius - borderWidth / 2,
                borderPaint);
    }

    public int getColorForName(String name) {
        if (TextUtils.isEmpty(name)) {
            return DEFAULT_COLORS[0];
        }

        // The modulo comes before abs, so a negative hash yields -5..0 and the index stays within
        // 0..5; names that TextUtils reports as empty get the first color.
        return DEFAULT_COLORS[Math.abs(name.hashCode() % DEFAULT_COLORS_COUNT)];
    }


    @Override
    public void setImageDrawable(Drawable drawable) {
        // Sends the drawable through setDrawable without passing it to ImageView's own
        // implementation, so it is drawn as a circle by this view's onDraw.
        setDrawable(drawable);
    }

    @Override
    public void setImageResource(int resId) {
        // Context.getDrawable(int) exists from API 21; older versions use the Resources overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setDrawable(getContext().getDrawable(resId));
        } else {
            setDrawable(getContext().getResources().getDrawable(resId));
        }
    }

    /**
     * Compares two strings for equality, allowing for either value to be null.
     */
    private boolean stringsEqual(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

}
