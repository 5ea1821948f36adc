/*
 * Draws a bitmap avatar clipped to a circle, with up to two concentric rings and an optional
 * identity badge in the bottom-right corner. Every image setter turns its input into a bitmap and
 * calls updateShader. That method builds a BitmapShader, sizes the three radii from the view size,
 * padding and ring widths, and has updateMatrix center-crop the bitmap. onDraw then paints the
 * image circle, border ring, outer stroke ring and badge in that order. The badge appears only
 * after setIdentity or setAuthstatus picks one of three shared badge bitmaps and sets hasIdentity,
 * and onMeasure keeps the view square.
 */
package com.ralvadex.news.widget.view;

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

import com.ralvadex.libcommon.tools.CommonUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.UserInfo;
import com.ralvadex.news.untils.ImageUrlUtils;

/**
 * 1，支持v的系列设置
 * 2，支持设置描边的功能
 */
@SuppressLint("AppCompatCustomView")
public class UserImageView extends ImageView {
    /**
     * getScaleType always reports this type, and setScaleType throws for any other.
     */
    private static final ScaleType fixedScaleType = ScaleType.CENTER_CROP;
    private static final Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;

    private static final int STATE_ACTIVE = 1;
    private final static int DEFAULT_BORDER_WIDTH = 0;
    private final static int DEFAULT_BORDER_COLOR = Color.BLACK;

    /**
     * Loaded once when the class is first used and shared by every instance; each resource must be
     * a BitmapDrawable or the cast throws.
     */
    private static BitmapDrawable yellowBadge = (BitmapDrawable) ResourceUtils.getDrawable(R.drawable.news_ico_v_big_yellow);
    private static BitmapDrawable blueBadge = (BitmapDrawable) ResourceUtils.getDrawable(R.drawable.news_ico_v_big_blue);
    private static BitmapDrawable draronoBadge = (BitmapDrawable) ResourceUtils.getDrawable(R.drawable.news_ico_v_big_drarono);

    /**
     * False until init runs at the end of each constructor. Before then the final Paint and RectF
     * fields are not yet assigned, so updateShader only records pendingShaderUpdate and init
     * replays it.
     */
    private boolean initialized;
    private boolean pendingShaderUpdate;
    /**
     * Copied once in init; updateShader and updateMatrix use these copies, so padding changed
     * later does not move the circles.
     */
    private int paddingTop;
    private int paddingBottom;
    private int paddingRight;
    private int paddingLeft;
    /**
     * outerRadius bounds the image circle, while innerRadius and strokeRadius are the center lines
     * of the border ring and the outer stroke ring.
     */
    private float outerRadius;
    private float innerRadius;
    private float strokeRadius;
    /**
     * Copied from sourceBitmap in updateShader for the center-crop math in updateMatrix.
     */
    private int bitmapWidth;
    private int bitmapHeight;

    /**
     * contentRect is the padded area the bitmap is fitted to; borderRect is the view inset by
     * borderStrokeWidth on each side and feeds innerRadius; paddedRect feeds strokeRadius.
     */
    private final RectF contentRect = new RectF();
    private final RectF borderRect = new RectF();
    private final RectF paddedRect = new RectF();

    /**
     * Reset and refilled by each updateMatrix call, then installed as the shader's local matrix.
     */
    private final Matrix shaderMatrix = new Matrix();
    private BitmapShader shader;

    private final Paint fillPaint = new Paint();
    private final Paint borderPaint = new Paint();
    private final Paint borderStrokePaint = new Paint();
    /**
     * Set by every image setter; null when there is no drawable or it could not be converted.
     */
    private Bitmap sourceBitmap;
    //身份支持
    private Bitmap activeBitmap;

    private int borderColor = DEFAULT_BORDER_COLOR;
    private int borderWidth = DEFAULT_BORDER_WIDTH;
    private int borderStrokeColor = DEFAULT_BORDER_COLOR;
    private int borderStrokeWidth = DEFAULT_BORDER_WIDTH;
    /**
     * Badge side in pixels; 0 when neither v_size nor setVSize supplies one, which leaves destRect
     * empty.
     */
    private int badgeSize;
    /**
     * Recomputed only in onSizeChanged.
     */
    private Rect destRect = new Rect();
    /**
     * Starts false, so no badge is drawn until a status is set.
     */
    private boolean hasIdentity = false;
    private Drawable identifyDrawable;

    public UserImageView(Context context) {
        super(context);
        init();
    }

    /**
     * Widths are in pixels; the stroke ring keeps width 0 here and is skipped.
     */
    public UserImageView(Context context, int borderColor, int borderWidth) {
        super(context);
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
        init();
    }

    public UserImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Missing widths and badge size default to 0, colors to black, and the badge drawable to
        // null.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.circleImageView);

        borderWidth = a.getDimensionPixelSize(R.styleable.circleImageView_border_width, DEFAULT_BORDER_WIDTH);
        borderColor = a.getColor(R.styleable.circleImageView_border_color, DEFAULT_BORDER_COLOR);
        borderStrokeWidth = a.getDimensionPixelSize(R.styleable.circleImageView_border_stroke_width, DEFAULT_BORDER_WIDTH);
        borderStrokeColor = a.getColor(R.styleable.circleImageView_border_stroke_color, DEFAULT_BORDER_COLOR);
        identifyDrawable = a.getDrawable(R.styleable.circleImageView_v_identify_drawable);
        badgeSize = a.getDimensionPixelSize(R.styleable.circleImageView_v_size, 0);
        a.recycle();
        init();
    }


    private void init() {
        // The superclass setter is used because the override only validates and never applies the
        // type.
        super.setScaleType(fixedScaleType);
        initialized = true;

        if (pendingShaderUpdate) {
            updateShader();
            pendingShaderUpdate = false;
        }

        // A custom v_identify_drawable must be a BitmapDrawable; without one the yellow badge is
        // loaded but stays hidden until hasIdentity becomes true.
        if (identifyDrawable != null) {
            activeBitmap = ((BitmapDrawable) identifyDrawable).getBitmap();
        } else {
            activeBitmap = yellowBadge.getBitmap();
        }
        paddingLeft = getPaddingLeft();
        paddingBottom = getPaddingBottom();
        paddingRight = getPaddingRight();
        paddingTop = getPaddingTop();
    }

    @Override
    public ScaleType getScaleType() {
        return fixedScaleType;
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // CENTER_CROP is accepted but does nothing here, since init has already applied it.
        if (scaleType != fixedScaleType) {
            throw new IllegalArgumentException(String.format("ScaleType %s not supported.", scaleType));
        }
    }

    public void setData(UserInfo userInfo) {
        // A null user leaves the current avatar and badge untouched; otherwise the badge is
        // updated right after the avatar load is requested.
        if (userInfo == null) return;
        ImageLoader.loadAvatar(ImageUrlUtils.formatUrl(userInfo.avatarpath), this);
        setIdentity(userInfo);
    }

    /**
     * The values 3, 2 and 1 select the drarono, blue and yellow badges. Any other value hides the
     * badge but keeps the last bitmap. A status set here replaces a v_identify_drawable.
     */
    public void setAuthstatus(int authStatusInt) {
        if (authStatusInt == 3) {//易车
            hasIdentity = true;
            activeBitmap = draronoBadge.getBitmap();
        } else if (authStatusInt == 2) {//蓝V
            hasIdentity = true;
            activeBitmap = blueBadge.getBitmap();
        } else if (authStatusInt == 1) {//黄V
            hasIdentity = true;
            activeBitmap = yellowBadge.getBitmap();
        } else {
            hasIdentity = false;
        }
        invalidate();
    }

    /**
     * Roles are checked in priority order: an active yicheauthor gives the drarono badge even when
     * other roles are active, then organization gives blue, then yicheaccount gives yellow. A role
     * counts only when its state equals STATE_ACTIVE, and hiding the badge keeps activeBitmap.
     */
    public void setIdentity(UserInfo userInfo) {
        if (userInfo == null || userInfo.roles == null) {
            hasIdentity = false;
        } else {
            if (userInfo.roles.yicheauthor != null && userInfo.roles.yicheauthor.state == STATE_ACTIVE) {
                hasIdentity = true;
                activeBitmap = draronoBadge.getBitmap();
            } else if (userInfo.roles.organization != null && userInfo.roles.organization.state == STATE_ACTIVE) {
                hasIdentity = true;
                activeBitmap = blueBadge.getBitmap();
            } else if (userInfo.roles.yicheaccount != null && userInfo.roles.yicheaccount.state == STATE_ACTIVE) {
                hasIdentity = true;
                activeBitmap = yellowBadge.getBitmap();
            } else {
                hasIdentity = false;
            }
        }

        invalidate();
    }

    public void setVSize(int dp) {
        // Converted to pixels but not applied to destRect until the next onSizeChanged, and no
        // redraw is requested.
        badgeSize = ResourceUtils.dp2px(dp);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no drawable nothing is drawn, not even the rings or badge.
        if (getDrawable() == null) {
            return;
        }

        // Applies to every later draw on this canvas, including the badge.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        if (shader != null) {
            // Layers go image, border, stroke, badge, each covering the last. getWidth() / 2 is
            // integer division, so a 101-pixel view is centered at 50.
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, outerRadius, fillPaint);
        }

        // A zero width skips the ring; otherwise a stroke of that width is centered on the radius.
        if (borderWidth != 0) {
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, innerRadius, borderPaint);
        }

        if (borderStrokeWidth != 0) {
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, strokeRadius, borderStrokePaint);
        }
        if (hasIdentity && (activeBitmap != null)) {
            drawImage(canvas);
        }

    }

    private void drawImage(Canvas canvas) {
        // The whole badge is scaled into destRect with fillPaint, so a color filter set on this
        // view also tints it.
        canvas.drawBitmap(activeBitmap, null, destRect, fillPaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Width and height are 0 before the first layout, so the radii and matrix are recomputed
        // here with the real size. With w = h = 100 and badgeSize 30, destRect is (70, 70, 100,
        // 100).
        updateShader();
        //图片显示的位置，跟默认的size有关系
        destRect.set(w - badgeSize, h - badgeSize, w, h);
    }

    public int getBorderColor() {
        return borderColor;
    }

    public void setBorderColor(int borderColor) {
        if (borderColor == this.borderColor) {
            return;
        }

        this.borderColor = borderColor;
        // Color does not change geometry, so only the paint is updated before the redraw.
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
        // innerRadius depends on this width, so updateShader recomputes it along with the paints.
        updateShader();
    }

    public int getBorderStrokeWidth() {
        return borderStrokeWidth;
    }

    public void setBorderStrokeWidth(int borderWidth) {
        if (borderWidth == this.borderStrokeWidth) {
            return;
        }

        this.borderStrokeWidth = borderWidth;
        // Both strokeRadius and innerRadius (through borderRect) depend on this width.
        updateShader();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        // ImageView stores the drawable first; the bitmap is kept for the shader.
        sourceBitmap = bm;
        updateShader();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        sourceBitmap = drawableToBitmap(drawable);
        updateShader();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        // ImageView has resolved the resource, so the bitmap comes from the drawable it now holds.
        sourceBitmap = drawableToBitmap(getDrawable());
        updateShader();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        sourceBitmap = drawableToBitmap(getDrawable());
        updateShader();
    }

    private Bitmap drawableToBitmap(Drawable drawable1) {
        if (drawable1 == null) {
            return null;
        }
        if (drawable1 instanceof BitmapDrawable) {
            // The drawable's own bitmap is returned as is.
            return ((BitmapDrawable) drawable1).getBitmap();
        }

        try {
            Bitmap bitmap;

            if (drawable1 instanceof ColorDrawable) {
                // A single pixel of the color, which the shader scales up to fill the whole
                // circle.
                bitmap = Bitmap.createBitmap(1, 1, bitmapConfig);
            } else {
                // createBitmap throws for non-positive sizes, such as a drawable with no intrinsic
                // size. The catch turns that, or running out of memory, into null, which leaves no
                // image circle.
                bitmap = Bitmap.createBitmap(drawable1.getIntrinsicWidth(), drawable1.getIntrinsicHeight(), bitmapConfig);
            }
            Canvas canvas = new Canvas(bitmap);
            drawable1.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable1.draw(canvas);
            return bitmap;
        } catch (Throwable e) {
            return null;
        }
    }

    private void updateShader() {
        if (!initialized) {
            pendingShaderUpdate = true;
            return;
        }

        if (sourceBitmap == null) {
            // With no shader onDraw skips the image circle, and the ring paints keep their earlier
            // settings.
            shader = null;
            fillPaint.setShader(null);
            invalidate();
            return;
        }
        shader = new BitmapShader(sourceBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        fillPaint.setAntiAlias(true);
        fillPaint.setShader(shader);

        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);

        borderStrokePaint.setStyle(Paint.Style.STROKE);
        borderStrokePaint.setAntiAlias(true);
        borderStrokePaint.setColor(borderStrokeColor);
        borderStrokePaint.setStrokeWidth(borderStrokeWidth);

        bitmapHeight = sourceBitmap.getHeight();
        bitmapWidth = sourceBitmap.getWidth();

        paddedRect.set(paddingLeft, paddingTop, getWidth() - paddingRight, getHeight() - paddingBottom);
        // Example on a 100x100 view with no padding, borderStrokeWidth 4 and borderWidth 6:
        // strokeRadius = (100 - 4) / 2 = 48, so the ring spans 46 to 50 and touches the edge.
        strokeRadius = Math.min((paddedRect.height() - borderStrokeWidth) / 2.0f, (paddedRect.width() - borderStrokeWidth) / 2.0f);

        borderRect.set(borderStrokeWidth, borderStrokeWidth, getWidth() - borderStrokeWidth, getHeight() - borderStrokeWidth);
        // In that example borderRect is 92 wide, so innerRadius = (92 - 6) / 2 = 43 and the ring
        // spans 40 to 46, just inside the stroke ring.
        innerRadius = Math.min((borderRect.height() - borderWidth - paddingTop - paddingBottom) / 2.0f, (borderRect.width() - borderWidth - paddingLeft - paddingRight) / 2.0f);

        contentRect.set(paddingLeft, paddingTop, getWidth() - paddingRight, getHeight() - paddingBottom);
        // Integer division truncates, so a side of 101 gives 50; in the example the radius is 50
        // and the image lies under both rings.
        outerRadius = Math.min((getHeight() - paddingTop - paddingBottom) / 2, (getWidth() - paddingLeft - paddingRight) / 2);

        updateMatrix();
        invalidate();
    }


    @SuppressWarnings("SuspiciousNameCombination")
    private void updateMatrix() {
        float scale;
        float dx;
        float dy;

        // Resetting to identity keeps scale and offset from piling up across calls.
        shaderMatrix.set(null);
        // 拉伸图片的比例，以确保当你拉伸图片填充控件的时候，图片的短边正好可以填满控件的宽高.
        if (bitmapWidth * contentRect.height() > contentRect.width() * bitmapHeight) {
            // Example: a 200x100 bitmap in 100x100 content gives 200 * 100 > 100 * 100, so scale =
            // 100 / 100 = 1.
            scale = contentRect.height() / bitmapHeight;
        } else {
            scale = contentRect.width() / bitmapWidth;
        }
        // 填充控件的长边，移动位置，以确保图片可以居中显示.
        dx = (contentRect.width() + paddingLeft + paddingRight - bitmapWidth * scale) * 0.5f;
        // Adding the padding back centers on the whole view, matching the circle center in onDraw;
        // in the example dx = (100 - 200) * 0.5 = -50 and dy = 0.
        dy = (contentRect.height() + paddingTop + paddingBottom - bitmapHeight * scale) * 0.5f;

        shaderMatrix.setScale(scale, scale);
        // For non-negative offsets adding 0.5 then truncating rounds to the nearest pixel, so 12.6
        // becomes 13.
        shaderMatrix.postTranslate((int) (dx + 0.5f), (int) (dy + 0.5f));

        shader.setLocalMatrix(shaderMatrix);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize(0, spec) is the spec size under AT_MOST or EXACTLY and 0 under
        // UNSPECIFIED.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));

        // The measured width becomes both sides, so the height spec never affects the final size.
        int diameter = getMeasuredWidth();

        widthMeasureSpec = MeasureSpec.makeMeasureSpec(diameter, MeasureSpec.EXACTLY);
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(diameter, MeasureSpec.EXACTLY);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        // onDraw never calls super.onDraw, so the filter must be on these paints to affect what is
        // drawn; the super call keeps ImageView's own state in step.
        fillPaint.setColorFilter(cf);
        borderPaint.setColorFilter(cf);
        borderStrokePaint.setColorFilter(cf);
        super.setColorFilter(cf);
    }

}
