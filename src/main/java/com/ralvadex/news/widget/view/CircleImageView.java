/*
 * Draws an image as a circle cut from a center-cropped BitmapShader, with up to two concentric
 * outline rings and an optional badge bitmap in the bottom-right corner. Every image setter copies
 * the picture into sourceBitmap and calls updateShader, which rebuilds the paints and radii and
 * then has updateMatrix scale and center the shader. The badge setters only choose currentBitmap
 * and flip showBadge, and onDraw paints the layers in order: image, border ring, stroke ring,
 * badge. onMeasure forces the view square, and the badge box is recomputed from the size in
 * onSizeChanged.
 */
package com.ralvadex.news.widget.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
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
import android.view.View;
import android.widget.ImageView;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.UserInfo;
import com.ralvadex.news.untils.ImageUrlUtils;

@SuppressLint("AppCompatCustomView")
public class CircleImageView extends ImageView {
    // 图标和对应的type
    private static final int TYPE_NONE = 0; //未认证
    private static final int TYPE_ONE = 1;  //个人

    private static final int BLACK_COLOR = 0xFF000000;
    private static final ScaleType SCALE_TYPE = ScaleType.CENTER_CROP;
    private static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;

    /**
     * Loaded once when the class loads and shared by all instances; the casts require each
     * resource to be a BitmapDrawable.
     */
    private static BitmapDrawable bigYellowBadge = (BitmapDrawable) ResourceUtils.getDrawable(R.drawable.news_ico_v_big_yellow);//大个人认证
    private static BitmapDrawable bigBlueBadge = (BitmapDrawable) ResourceUtils.getDrawable(R.drawable.news_ico_v_big_blue);//大蓝色机构认证
    private static BitmapDrawable bigAuthorBadge = (BitmapDrawable) ResourceUtils.getDrawable(R.drawable.news_ico_v_big_drarono);//大作者认证

    private static BitmapDrawable smallYellowBadge =
            (BitmapDrawable) ResourceUtils.getDrawable(R.drawable.news_ico_v_small_yellow);//小个人认证
    private static BitmapDrawable smallBlueBadge =
            (BitmapDrawable) ResourceUtils.getDrawable(R.drawable.news_ico_v_small_blue);//小蓝色机构认证
    private static BitmapDrawable smallAuthorBadge =
            (BitmapDrawable) ResourceUtils.getDrawable(R.drawable.news_ico_v_small_drarono);//小作者认证

    private static BitmapDrawable manIcon = (BitmapDrawable) ResourceUtils.getDrawable(R.drawable.news_ic_man);//男性标识
    private static BitmapDrawable womanIcon = (BitmapDrawable) ResourceUtils.getDrawable(R.drawable.news_ic_woman);//女性标识

    /**
     * Geometry and paints reused across every updateShader call, so no drawing objects are
     * allocated in onDraw.
     */
    private final RectF imageBounds = new RectF();
    private final RectF borderRect = new RectF();
    private final RectF viewBounds = new RectF();
    private final Matrix shaderMatrix = new Matrix();
    private final Paint imagePaint = new Paint();
    private final Paint borderPaint = new Paint();
    private final Paint borderStrokePaint = new Paint();

    private int borderColor = BLACK_COLOR;
    private int borderWidth = 0;
    private int borderStrokeColor = BLACK_COLOR;
    private int borderStrokeWidth = 0;

    /**
     * The bitmap the shader samples from; null means no image circle is drawn.
     */
    private Bitmap sourceBitmap;
    private BitmapShader shader;
    private int bitmapWidth;
    private int bitmapHeight;

    /**
     * Radii of the outer stroke ring, the border ring and the image circle, all computed in
     * updateShader and centered on the view.
     */
    private float strokeRadius;
    private float borderRadius;
    private float circleRadius;

    /**
     * initialized turns true in init; until then updateShader only sets pendingShaderSetup so the
     * setup can be done once init runs.
     */
    private boolean initialized;
    private boolean pendingShaderSetup;
    /**
     * Padding captured once in init; updateShader and updateMatrix use these copies, not the
     * view's current padding.
     */
    private int paddingLeft;
    private int paddingBottom;
    private int paddingRight;
    private int paddingTop;

    /**
     * Target box for the full-size badge, set in onSizeChanged.
     */
    private Rect badgeRect = new Rect();
    private boolean showBadge = false;
    private Drawable customDrawable;
    private BitmapDrawable mokaBadge;
    /**
     * smallBitmap is a 0.6-scaled copy of the badge; once smallMode is set it is drawn instead of
     * currentBitmap.
     */
    private Bitmap smallBitmap;
    private Bitmap currentBitmap;
    private boolean smallMode;

    public CircleImageView(Context context) {
        super(context);

        init();
    }

    /**
     * Sets the border ring only; the outer stroke ring stays at width 0 and is not drawn.
     */
    public CircleImageView(Context context, int strokeColor, int strokeWidth) {
        super(context);

        borderWidth = strokeWidth;
        borderColor = strokeColor;
        init();
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Reads ring sizes and colors from XML, both colors defaulting to opaque black and both
        // widths to 0 (no ring).
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.circleImageView);

        borderWidth = a.getDimensionPixelSize(R.styleable.circleImageView_border_width, 0);
        borderColor = a.getColor(R.styleable.circleImageView_border_color, 0xFF000000);

        borderStrokeWidth = a.getDimensionPixelSize(R.styleable.circleImageView_border_stroke_width, 0);
        borderStrokeColor = a.getColor(R.styleable.circleImageView_border_stroke_color, 0xFF000000);

        // The XML badge drawable becomes the default badge in init and must be a BitmapDrawable
        // for the cast there.
        customDrawable = a.getDrawable(R.styleable.circleImageView_v_identify_drawable);

        a.recycle();

        init();
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The scale type is set via super because this class's override only checks the value and
     * stores nothing.
     */
    private void init() {
        super.setScaleType(SCALE_TYPE);
        initialized = true;
        if (pendingShaderSetup) {
            updateShader();
            pendingShaderSetup = false;
        }

        // A default badge is chosen even though showBadge stays false until a badge setter turns
        // it on.
        if (customDrawable != null) {
            currentBitmap = ((BitmapDrawable) customDrawable).getBitmap();
        } else {
            currentBitmap = bigYellowBadge.getBitmap();
        }

        this.paddingLeft = getPaddingLeft();
        this.paddingBottom = getPaddingBottom();
        this.paddingRight = getPaddingRight();
        this.paddingTop = getPaddingTop();
    }

    @Override
    public ScaleType getScaleType() {
        return SCALE_TYPE;
    }

    /**
     * Accepts only CENTER_CROP, which is already fixed; any other value throws.
     */
    @Override
    public void setScaleType(ScaleType scaleType) {
        if (scaleType != SCALE_TYPE) {
            throw new IllegalArgumentException(String.format("ScaleType %s not supported.", scaleType));
        }
    }

    /**
     * Loads the avatar through setImageDrawable or setImageBitmap, which rebuild the shader, then
     * picks the large badge; a null user changes nothing.
     */
    public void setData(UserInfo userInfo) {
        if (userInfo == null) {
            return;
        }
        ImageLoader.displayImage(ImageUrlUtils.formatUrl(userInfo.avatarpath), this);
        setIndentify(userInfo);
    }

    /**
     * 设置个人和蓝说认证
     *
     * @param userInfo
     */
    public void setIndentify(UserInfo userInfo) {

        // Author status wins over organization, which wins over personal account; a role counts
        // only when its state is 1. With no roles the badge is hidden but currentBitmap keeps its
        // previous value.
        if (userInfo == null || userInfo.roles == null) {
            showBadge = false;
        } else if (userInfo.roles.yicheauthor != null && userInfo.roles.yicheauthor.state == 1) {//作者号  大作者认证
            showBadge = true;
            currentBitmap = bigAuthorBadge.getBitmap();
        } else if (userInfo.roles != null && userInfo.roles.organization != null
                && userInfo.roles.organization.state == 1) {// 大蓝色
            showBadge = true;
            currentBitmap = bigBlueBadge.getBitmap();
        } else if (userInfo.roles != null && userInfo.roles.yicheaccount != null
                && userInfo.roles.yicheaccount.state == 1) {// 大个人认证
            showBadge = true;
            currentBitmap = bigYellowBadge.getBitmap();
        } else {
            showBadge = false;
        }

        invalidate();
    }

    /**
     * The badge drawable is loaded on the first call and kept for this instance.
     */
    public void setMokaBadge() {
        if (mokaBadge == null) {
            mokaBadge = (BitmapDrawable) ResourceUtils.getDrawable(R.drawable.news_ic_moka_bigger);
        }
        showBadge = true;
        currentBitmap = mokaBadge.getBitmap();
        invalidate();
    }

    /**
     * 设置个人和蓝说认证 详情页的小图标
     *
     * @param userInfo
     */
    public void setIndentifySmall(UserInfo userInfo) {
        // Same priority as the large version, but picks the small badge bitmaps.
        if (userInfo == null || userInfo.roles == null) {
            showBadge = false;
        } else if (userInfo.roles.yicheauthor != null && userInfo.roles.yicheauthor.state == 1) {//作者号  小作者认证
            showBadge = true;
            currentBitmap = smallAuthorBadge.getBitmap();
        } else if (userInfo.roles != null && userInfo.roles.organization != null
                && userInfo.roles.organization.state == 1) {// 小蓝色
            showBadge = true;
            currentBitmap = smallBlueBadge.getBitmap();
        } else if (userInfo.roles != null && userInfo.roles.yicheaccount != null
                && userInfo.roles.yicheaccount.state == 1) {// 小个人认证
            showBadge = true;
            currentBitmap = smallYellowBadge.getBitmap();
        } else {
            showBadge = false;
        }

        invalidate();
    }

    /**
     * 设置用户性别
     */
    public void setGender(int gender) {
        // 1 shows the male icon, 2 the female icon; any other value hides the badge.
        if (gender == 1) {
            showBadge = true;
            currentBitmap = manIcon.getBitmap();
        } else if (gender == 2) {
            showBadge = true;
            currentBitmap = womanIcon.getBitmap();
        } else {
            showBadge = false;
        }
        invalidate();
    }

    /**
     * 根据type设置图标
     *
     * @param type
     */
    public void setIndentify(int type) {
        // 1 gives the yellow badge, 2 blue, 3 author; 0 (TYPE_NONE) and any other value hide it.
        if (type == TYPE_ONE) {//个人#黄色
            showBadge = true;
            currentBitmap = bigYellowBadge.getBitmap();
        } else if (type == 2) {//#蓝色
            showBadge = true;
            currentBitmap = bigBlueBadge.getBitmap();
        } else if (type == 3) {
            showBadge = true;
            currentBitmap = bigAuthorBadge.getBitmap();
        } else {
            showBadge = false;
        }

        invalidate();
    }

    /**
     * True for a verified personal account or organization; author status alone returns false.
     */
    public static boolean isVerifiedUser(UserInfo user) {
        if (user != null && user.roles != null) {
            return (user.roles.yicheaccount != null && user.roles.yicheaccount.state == 1)
                    || (user.roles.organization != null && user.roles.organization.state == 1);
        }
        return false;
    }

    public void setSmallIndentifyData(UserInfo userInfo) {
        if (userInfo == null) {
            return;
        }
        ImageLoader.displayImage(ImageUrlUtils.formatUrl(userInfo.avatarpath), this);

        setIndentify(userInfo);
        smallMode = true;

        // Scales whatever currentBitmap holds after setIndentify, so a user with no qualifying
        // role gets a copy of the previous or default badge.
        int h = currentBitmap.getHeight();
        int w = currentBitmap.getWidth();
        Matrix matrix = new Matrix();
        // A 50x50 badge, for example, becomes a 30x30 copy.
        float scale = 0.6f;
        matrix.postScale(scale, scale);
        smallBitmap = Bitmap.createBitmap(currentBitmap, 0, 0, w, h, matrix, true);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no drawable set, nothing is drawn, including the rings and badge.
        if (getDrawable() == null) {
            return;
        }
        // Turns on anti-aliasing and bitmap filtering for every draw on this canvas, smoothing the
        // circle edges and the scaled badge.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        // The center uses integer division, so a 101-pixel-wide view is centered at x = 50.
        if (shader != null)
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, circleRadius, imagePaint);
        if (borderWidth != 0)
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, borderRadius, borderPaint);
        if (borderStrokeWidth != 0)
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, strokeRadius, borderStrokePaint);
        // The badge is drawn last so it sits on top of the image and both rings.
        if (showBadge && currentBitmap != null) {
            drawBadge(canvas);
        }

    }

    private void drawBadge(Canvas canvas) {
        // After setSmallIndentifyData the scaled copy is drawn at its own size in the
        // bottom-right corner.
        if (smallMode && smallBitmap != null) {
            canvas.drawBitmap(smallBitmap, getWidth() - smallBitmap.getWidth(),
                    getHeight() - smallBitmap.getHeight(), imagePaint);
            return;
        }
        // Stretches the badge to fill badgeRect whatever its own size.
        canvas.drawBitmap(currentBitmap, null, badgeRect, imagePaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateShader();

        // The badge box is 38% of the width and is used for both sides, so a 100-pixel view gives
        // the box (62, h-38, 100, h).
        int badgeSize = (int) (w * 0.38f);
        int left = w - badgeSize;
        int top = h - badgeSize;
        int right = w;
        int bottom = h;
        badgeRect.set(left, top, right, bottom);

    }

    public int getBorderColor() {
        return borderColor;
    }

    public void setBorderColor(int borderColor) {
        // Color-only changes update the paint directly; the radii do not depend on color, so no
        // shader rebuild is needed.
        if (borderColor == this.borderColor) {
            return;
        }

        this.borderColor = borderColor;
        borderPaint.setColor(this.borderColor);
        invalidate();
    }

    public int getBorderStrokeColor() {
        return borderStrokeColor;
    }

    public void setBorderStrokeColor(int strokeColor) {
        if (strokeColor == borderStrokeColor) {
            return;
        }

        borderStrokeColor = strokeColor;
        borderStrokePaint.setColor(borderStrokeColor);
        invalidate();
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    /**
     * Width changes go through updateShader because the radii depend on both ring widths.
     */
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

    public void setBorderStrokeWidth(int strokeWidth) {
        if (strokeWidth == borderStrokeWidth) {
            return;
        }

        borderStrokeWidth = strokeWidth;
        updateShader();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        // Each image setter mirrors the new picture into sourceBitmap so the shader always samples
        // the current image.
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
        sourceBitmap = drawableToBitmap(getDrawable());
        updateShader();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        sourceBitmap = drawableToBitmap(getDrawable());
        updateShader();
    }

    @Deprecated
    public void setIndentify(boolean isAuthor) {

    }

    /**
     * BitmapDrawables yield their own bitmap; other drawables are rendered into a new ARGB_8888
     * bitmap.
     */
    private Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        } else if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        try {
            Bitmap bitmap;

            // A ColorDrawable has no intrinsic size, so a 1x1 bitmap holding its color is enough
            // for the shader to fill the circle.
            if (drawable instanceof ColorDrawable) {
                bitmap = Bitmap.createBitmap(1, 1, BITMAP_CONFIG);
            } else {
                // A drawable reporting an intrinsic size of 0 or -1 makes createBitmap throw; that
                // lands in the catch, null is returned and the shader is cleared.
                bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), BITMAP_CONFIG);
            }

            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        } catch (Throwable e) {
        }

        return null;
    }

    /**
     * Before init() runs, the work is deferred. A null bitmap clears the shader, so no earlier
     * image stays drawn.
     */
    private void updateShader() {
        if (!initialized) {
            pendingShaderSetup = true;
            return;
        }

        // Also used when drawableToBitmap fails, so the view shows no image circle instead of an
        // earlier one.
        if (sourceBitmap == null) {
            shader = null;
            imagePaint.setShader(null);
            invalidate();
            return;
        }

        // CLAMP repeats the edge pixels past the bitmap's bounds, which matters only where the
        // scaled image does not cover the circle.
        shader = new BitmapShader(sourceBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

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

        bitmapHeight = sourceBitmap.getHeight();
        bitmapWidth = sourceBitmap.getWidth();

        // Half the padded height and half the padded width, each reduced by the stroke width; the
        // smaller becomes the stroke radius.
        viewBounds.set(paddingLeft, paddingTop, getWidth() - paddingRight, getHeight() - paddingBottom);

        float w = (viewBounds.height() - borderStrokeWidth) / 2;
        float h = (viewBounds.width() - borderStrokeWidth) / 2;
        strokeRadius = Math.min(w, h);

        // The border box is the whole view inset by the stroke width; padding is taken off in the
        // radius step below.
        borderRect.set(
                borderStrokeWidth,
                borderStrokeWidth,
                getWidth() - borderStrokeWidth,
                getHeight() - borderStrokeWidth);

        // Example: a 100x100 view, no padding, stroke width 4, border width 2 gives borderRect 92
        // wide and borderRadius (92 - 2) / 2 = 45, inside strokeRadius (100 - 4) / 2 = 48.
        float bw = (borderRect.height() - borderWidth - paddingTop - paddingBottom) / 2;
        float bh = (borderRect.width() - borderWidth - paddingLeft - paddingRight) / 2;
        borderRadius = Math.min(bw, bh);

        imageBounds.set(paddingLeft, paddingTop, getWidth() - paddingRight, getHeight() - paddingBottom);
        // The operands are ints, so the halving truncates before the float conversion; a 101-pixel
        // height gives 50.
        float iw = (getHeight() - paddingTop - paddingBottom) / 2;
        float ih = (getWidth() - paddingLeft - paddingRight) / 2;
        circleRadius = Math.min(iw, ih);

        updateMatrix();
        invalidate();
    }

    private void updateMatrix() {
        float scale;
        float dx = 0;
        float dy = 0;

        shaderMatrix.set(null);

        // Compares aspect ratios without dividing: when the bitmap is relatively wider than the
        // bounds, it is scaled to fit the height and its sides are cropped, otherwise to fit the
        // width.
        if (bitmapWidth * imageBounds.height() > imageBounds.width() * bitmapHeight) {
            scale = imageBounds.height() / (float) bitmapHeight;
        } else {
            scale = imageBounds.width() / (float) bitmapWidth;
        }

        // Centers the scaled bitmap across the full view; a 200x100 bitmap in 100x100 bounds gets
        // scale 1 and dx = (100 - 200) * 0.5 = -50, cutting 50 pixels from each side.
        dx = (imageBounds.width() + paddingLeft + paddingRight - bitmapWidth * scale) * 0.5f;
        dy = (imageBounds.height() + paddingTop + paddingBottom - bitmapHeight * scale) * 0.5f;

        shaderMatrix.setScale(scale, scale);
        // The offsets are rounded to whole pixels by adding 0.5 before truncating.
        shaderMatrix.postTranslate((int) (dx + 0.5f), (int) (dy + 0.5f));

        shader.setLocalMatrix(shaderMatrix);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measured width is passed to super as an exact spec for both dimensions, so the view
        // always comes out square at its width.
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);
        int widthMode = View.MeasureSpec.EXACTLY;
        int widthSize = getMeasuredWidth();
        int widthMeasureSpecEx = View.MeasureSpec.makeMeasureSpec(widthSize, widthMode);
        super.onMeasure(widthMeasureSpecEx, widthMeasureSpecEx);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        // The filter also reaches the badge, which is drawn with imagePaint.
        imagePaint.setColorFilter(cf);
        borderPaint.setColorFilter(cf);
        borderStrokePaint.setColorFilter(cf);
        super.setColorFilter(cf);
    }

}
