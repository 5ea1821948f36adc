/*
 * Pull-to-refresh header view for SmartRefreshLayout. It inflates a layout with a progress image,
 * a title and an optional "pack" image and text, and changes the title as the refresh state
 * changes. While refreshing, a PNG-sequence animation plays on the progress image. `refreshType`
 * holds the shared mode: HEADER centres the text and shows the progress image, while FLOOR hides
 * the progress image, shows the pack views and moves and scales the pack image as the user drags.
 * The pack setters and `setRefreshType` may be called in either order, because each pack update
 * checks the current mode.
 */
package com.ralvadex.libcommon.widgets.ptr;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvadex.libcommon.pngseq.PngSequenceLoader;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.ui.R;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import carmodel.presenter.ImageLoader;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Implements RefreshHeader, so the refresh layout drives this view through the `on*` callbacks and
 * `getView`/`getSpinnerStyle`.
 */
public class YcNewsClassicsHeader extends RelativeLayout implements RefreshHeader {
    /**
     * Selects the layout mode applied by `updateLayoutForType`. FLOOR positions the text to the
     * right of `R.id.center` and shows the pack views.
     */
    public enum RefreshType {
        HEADER, FLOOR
    }
    //<editor-fold desc="Field">

    public static String releaseToRefreshText = "松开刷新";
    public static String loadingText = "正在加载";
    public static String refreshingText = "刷新中";
    public static String finishedText = "刷新完成";
    public static String failedText = "刷新失败";

    public static String pullDownText = "下拉刷新";
    /**
     * Read only when `lastUpdateFormatter` is built at construction, so a later change does not
     * affect headers that already exist.
     */
    public static String lastUpdateFormat = "上次更新 M-d HH:mm";
    protected String lastUpdateKey = "LAST_UPDATE_TIME";
    protected int headerBackground;
    protected RefreshKernel refreshKernel;
    /**
     * Returned unchanged by `getSpinnerStyle`.
     */
    protected SpinnerStyle spinnerStyle = SpinnerStyle.Translate;//指定为平移
    protected ImageView progressView;
    protected TextView titleView;
    /**
     * Built once per instance from the static pattern, with Chinese locale formatting.
     */
    protected DateFormat lastUpdateFormatter = new SimpleDateFormat(lastUpdateFormat, Locale.CHINA);//上次更新时间的字符串格式
    protected Date lastUpdateDate;//上次刷新时间
    protected SharedPreferences prefs;
    protected int reboundDuration = 500;
    /**
     * Raw pixels, not dp. `onMeasure` applies this padding only when the height is not fixed by
     * the parent.
     */
    protected int topPaddingPx = 20;//顶部Padding
    protected boolean showLastUpdate = true;
    /**
     * Defaults to false. When true, the RefreshReleased state also shows the progress image in
     * FLOOR mode.
     */
    private boolean keepProgressVisible;

    /**
     * Created lazily on the first Refreshing state and reused afterwards. Null until then.
     */
    private PngSequenceLoader.SequenceAnimator frameAnimation;


    /**
     * `packUrl` and `packContent` start empty, so both pack views stay hidden until they are set
     * in FLOOR mode.
     */
    public String floorText = "松开进入二楼", packUrl = "", packContent = "";


    /**
     * Fixed at construction from the screen width. At full pull it becomes the pack image's
     * horizontal translation.
     */
    int packCenterX = ResourceUtils.getScreenWidth() / 2;

    /**
     * A vertical offset of 0dp keeps the pack image's Y translation at zero. The 4dp pad is
     * subtracted from the X translation.
     */
    int packOffsetY = ResourceUtils.dp2px(0.0F),
            packOffsetPad = ResourceUtils.dp2px(4.0F);
    private LinearLayout textContainer;
    private ImageView packImageView;
    private TextView packTextView;
    /**
     * Zero or less means not yet measured, which makes `getMaxWidth` measure it lazily.
     */
    private int maxTextWidth = 0;

    /**
     * The constructors do not call `updateLayoutForType`, so the mode's layout rules take effect
     * only when `setRefreshType` is called.
     */
    private RefreshType refreshType = RefreshType.HEADER;

    //</editor-fold>

    //<editor-fold desc="LifeCycle">
    public YcNewsClassicsHeader(Context context) {
        super(context);
        initView(context, null);
    }

    public YcNewsClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public YcNewsClassicsHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public YcNewsClassicsHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    /**
     * The `attrs` argument is not read. Every constructor ends up here.
     */
    private void initView(Context context, AttributeSet attrs) {
        View thisView = inflate(getContext(), R.layout.ui_view_yc_news_refresh_header, this);
        progressView = thisView.findViewById(R.id.ui_refresh_progress);
        // The cast requires the progress view's parent to be this RelativeLayout, otherwise a
        // ClassCastException is thrown. Changing the params in place is enough because no layout
        // pass has run yet.
        RelativeLayout.LayoutParams lp = (LayoutParams) progressView.getLayoutParams();
        lp.setMargins(0,ResourceUtils.getStatusBarHeight(),0,0);
        // A static first frame is shown until the animation starts, and again if it fails.
        progressView.setImageResource(R.drawable.ui_ptr_l_0);
        titleView = thisView.findViewById(R.id.ui_refresh_title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
        titleView.setText(pullDownText);

        packImageView = thisView.findViewById(R.id.ui_refresh_pack_image);
        packTextView = thisView.findViewById(R.id.ui_refresh_pack_text);
        textContainer = thisView.findViewById(R.id.ui_refresh_text_content);

        // The layout editor preview shows the refreshing text.
        if (isInEditMode()) {
            titleView.setText(refreshingText);
        }
    }

    /**
     * Null or empty input restores the default text. The new text is shown on the next
     * ReleaseToTwoLevel state.
     */
    public void setRefreshFloorText(String msg) {
        if (TextUtils.isEmpty(msg)) {
            floorText = "松开进入二楼";
        } else {
            floorText = msg;
        }
        updateMaxTextWidth();
    }

    /**
     * INVISIBLE keeps the image's space, so the title does not shift. Later state changes and mode
     * changes can override this setting.
     */
    public void setProgressVisible(boolean visible) {
        int visibility = visible ? VISIBLE : INVISIBLE;
        progressView.setVisibility(visibility);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The padding is set before `super.onMeasure` so the measurement includes it. A fixed
        // height gets no top padding; otherwise 20px is added above the content.
        if (View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.EXACTLY) {
            setPadding(getPaddingLeft(), 0, getPaddingRight(), 0);
        } else {
            setPadding(getPaddingLeft(), topPaddingPx, getPaddingRight(), 0);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
        // Asks the kernel to draw `headerBackground` behind the header.
        refreshKernel = kernel;
        refreshKernel.requestDrawBackgoundForHeader(headerBackground);
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public void onReleasing(float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void onPullingDown(float percent, int offset, int headerHeight, int extendHeight) {
        // Only the drag percent is used; the offsets are ignored.
        updatePackAnimation(percent);
    }

    /**
     * Example with a 1080px-wide screen: percent 0.1 gives a fraction of 0.25 and a scale of 0.75,
     * so X = 540 × 0.25 − pad = 135 − pad. The catch swallows any exception, so a drag update
     * never throws.
     */
    private void updatePackAnimation(float percent) {
        try {
            if (refreshType == RefreshType.FLOOR) {
                float pullFraction = pullFraction(percent);
                float fractionScale = scaleFromFraction(pullFraction);
                packImageView.setTranslationX(packCenterX * pullFraction - packOffsetPad);
                packImageView.setTranslationY(packOffsetY * pullFraction);
                packImageView.setScaleX(fractionScale);
                packImageView.setScaleY(fractionScale);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Caches the pixel width of `releaseToRefreshText` drawn with the title paint, or 260 when
     * there is no title. If the measured width is 0, it is measured again on the next call.
     */
    private int getMaxWidth() {
        if (maxTextWidth <= 0) {
            if (titleView != null) {
                Rect rect = new Rect();
                titleView.getPaint().getTextBounds(releaseToRefreshText, 0, releaseToRefreshText.length(), rect);
                maxTextWidth = rect.width();
            } else {
                maxTextWidth = 260;
            }
        }
        return maxTextWidth;
    }

    /**
     * Overwrites `maxTextWidth` only when both the pack text and the status text have a positive
     * width, that is, when `packContent` is set. Otherwise the previous value stays.
     */
    private void updateMaxTextWidth() {
        int waybillWidth = 0;
        int statusWidth = 0;

        if (!TextUtils.isEmpty(packContent) && packTextView != null) {
            Rect rect = new Rect();
            packTextView.getPaint().getTextBounds(packContent, 0, packContent.length(), rect);
            waybillWidth = rect.width();
        }

        // Compares character counts, not pixel widths, to pick which text to measure. For example,
        // a 6-character floor text beats a 4-character release text.
        if (nonEmptyOrBlank(floorText).length() > nonEmptyOrBlank(releaseToRefreshText).length()) {
            Rect rect = new Rect();
            titleView.getPaint().getTextBounds(nonEmptyOrBlank(floorText), 0, nonEmptyOrBlank(floorText).length(), rect);
            statusWidth = rect.width();
        } else {
            Rect rect = new Rect();
            titleView.getPaint().getTextBounds(nonEmptyOrBlank(releaseToRefreshText), 0, nonEmptyOrBlank(releaseToRefreshText).length(), rect);
            statusWidth = rect.width();
        }

        if (waybillWidth > 0 && statusWidth > 0) {
            maxTextWidth = waybillWidth > statusWidth ? waybillWidth : statusWidth;
        }
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int headerHeight, int extendHeight) {

    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        stopAnimation();
        if (success) {
            titleView.setText(finishedText);
        } else {
            titleView.setText(failedText);
        }
        return 0;
    }

    @Override
    @Deprecated
    public void setPrimaryColors(@ColorInt int... colors) {
        //不处理
    }

    @Override
    @NonNull
    public View getView() {
        return this;
    }

    @Override
    @NonNull
    public SpinnerStyle getSpinnerStyle() {
        return spinnerStyle;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        switch (newState) {
            // There is no break here, so None falls through to PullDownToRefresh: it stops the
            // animation and also resets the title.
            case None: {
                stopAnimation();
            }
            case PullDownToRefresh:
                titleView.setText(pullDownText);
                break;
            // The title was already set to `refreshingText` in the RefreshReleased state.
            case Refreshing:
                startAnimation();
                break;
            case RefreshReleased:
                titleView.setText(refreshingText);
                // In FLOOR mode the progress image stays hidden unless `keepProgressVisible` is
                // set.
                if (keepProgressVisible || refreshType == RefreshType.HEADER) {
                    progressView.setVisibility(VISIBLE);
                }
                break;
            case ReleaseToRefresh:
                titleView.setText(releaseToRefreshText);
                break;
            case ReleaseToTwoLevel:
                titleView.setText(floorText);
                break;
            // GONE removes the progress image from layout. States without a case leave the views
            // unchanged.
            case Loading:
                progressView.setVisibility(GONE);
                titleView.setText(loadingText);
                break;
        }
    }

    /**
     * Obtains the sequence from `R.array.loading_ptr_anim` with argument 16 and binds it to the
     * progress view once. Any Throwable falls back to the static first frame.
     */
    private void startAnimation() {
        try {
            if (frameAnimation == null) {
                frameAnimation = PngSequenceLoader.obtain(R.array.loading_ptr_anim, 16)
                        .createAnimator(progressView);
            }
            // Starts only if an animator was obtained.
            if (frameAnimation != null) {
                frameAnimation.start();
            }
        } catch (Throwable throwable) {
            if (progressView != null) {
                progressView.setImageResource(R.drawable.ui_ptr_l_0);
            }
        }
    }

    /**
     * Does nothing before the first start. Errors are printed, not thrown.
     */
    private void stopAnimation() {
        try {
            if (frameAnimation != null) {
                frameAnimation.stop();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the frame animation once the view leaves the window.
        stopAnimation();
    }

    public void setRefreshType(RefreshType refreshType) {
        this.refreshType = refreshType;
        updateLayoutForType();
    }

    /**
     * HEADER centres the text container, hides the pack views, shows the progress image and uses
     * grey text. FLOOR places the text right of `R.id.center`, hides the progress image and uses
     * dark text. Note that `removeRule` needs API 17 or later.
     */
    private void updateLayoutForType() {
        if (RefreshType.HEADER == refreshType) {
            if (textContainer != null) {
                LayoutParams lp = (LayoutParams) textContainer.getLayoutParams();
                lp.addRule(CENTER_HORIZONTAL);
                lp.removeRule(RIGHT_OF);
            }
            if (packImageView != null) {
                packImageView.setVisibility(GONE);
            }
            if (packTextView != null) {
                packTextView.setVisibility(GONE);
            }
            if (progressView != null) {
                progressView.setVisibility(VISIBLE);
            }
            if (titleView != null) {
                titleView.setTextColor(Color.parseColor("#a7a7a7"));
            }

        } else if (RefreshType.FLOOR == refreshType) {
            // Pack views are shown only if a URL or content was already set.
            updatePackImage();
            updatePackText();
            if (progressView != null) {
                progressView.setVisibility(GONE);
            }

            if (textContainer != null) {
                LayoutParams lp = (LayoutParams) textContainer.getLayoutParams();
                lp.removeRule(CENTER_HORIZONTAL);
                lp.addRule(RIGHT_OF,R.id.center);
            }

            if (titleView != null) {
                titleView.setTextColor(Color.parseColor("#222222"));
            }
            if (packTextView != null) {
                packTextView.setTextColor(Color.parseColor("#222222"));
            }
        }
    }

    /**
     * In HEADER mode the URL is only stored; the image loads when the mode switches to FLOOR.
     */
    public void setPackUrl(String packUrl) {
        this.packUrl = packUrl;
        updatePackImage();
    }

    /**
     * Loads and shows the image only in FLOOR mode with a non-empty URL; otherwise hides it.
     */
    private void updatePackImage() {
        if (!TextUtils.isEmpty(packUrl) && refreshType == RefreshType.FLOOR) {
            if (packImageView != null) {
                ImageLoader.load(packUrl).into(packImageView);
                packImageView.setVisibility(VISIBLE);
            }
        } else {
            if (packImageView != null) {
                packImageView.setVisibility(GONE);
            }
        }
    }

    /**
     * Mirrors `updatePackImage` for the pack text.
     */
    private void updatePackText() {
        if (!TextUtils.isEmpty(packContent) && refreshType == RefreshType.FLOOR) {
            if (packTextView != null) {
                packTextView.setText(packContent);
                packTextView.setVisibility(VISIBLE);
            }
        } else {
            if (packTextView != null) {
                packTextView.setVisibility(GONE);
            }
        }
    }

    /**
     * Updates the shown text, then measures its width again.
     */
    public void setPackContent(String content) {
        this.packContent = content;
        updatePackText();
        updateMaxTextWidth();
    }

    /**
     * Maps null to empty, so callers can call `length()` without a null check.
     */
    public String nonEmptyOrBlank(String string) {
        return nonEmptyOr(string, "");
    }

    public String nonEmptyOr(String string, String defaultValue) {
        return TextUtils.isEmpty(string) ? defaultValue : string;
    }

    /**
     * Maps the drag percent onto the range 0 to 1, reaching 1 at `pullThreshold`. For example, 0.3
     * gives 0.75, and a negative value gives 0.
     */
    private float pullFraction(float pullDistance) {
        float fraction = 1f;

        if (pullDistance >= pullThreshold) {
            fraction = 1;
        } else if (pullDistance <= 0) {
            fraction = 0f;
        } else {
            fraction = pullDistance / pullThreshold;
        }
        return fraction;

    }


    /**
     * Drag percent at which the pack image reaches its full translation.
     */
    public static final float pullThreshold = 0.4f;
    public static final float pullLimitRatio = 1.3f;

    /**
     * Starts at half size and is capped at 1. For example, a fraction of 0.3 gives 0.8, and 0.5 or
     * more, which is a percent of 0.2 or more, gives full size.
     */
    private float scaleFromFraction(float fractionScale) {
        float scale = fractionScale + 0.5f;
        return scale >= 1 ? 1f : scale;
    }

    //</editor-fold>


}
