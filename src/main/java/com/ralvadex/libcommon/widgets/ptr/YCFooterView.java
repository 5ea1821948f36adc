/*
 * Provides a load-more footer for SmartRefreshLayout. It inflates a progress bar, a title and a
 * no-more image, and updates them as the layout reports state changes. Texts start from the static
 * defaults and can be replaced per instance. loadmoreFinished is the shared switch. Once it is
 * set, state changes and onFinish leave the views alone, so the all-loaded text and image stay
 * until the flag is cleared. The kernel saved in onInitialized lets text-size setters ask for a
 * remeasure.
 */
package com.ralvadex.libcommon.widgets.ptr;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvadex.libcommon.R;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.internal.pathview.PathsDrawable;

public class YCFooterView extends RelativeLayout implements RefreshFooter {

    /**
     * These statics are public and not final. Each footer copies them into its own fields when it
     * is constructed, so changing one later affects only footers built afterwards.
     */
    public static String defaultPullUpText = "上拉加载更多";
    public static String defaultReleaseText = "释放立即加载";
    public static String defaultLoadingText = "正在加载";
    public static String defaultRefreshingText = "正在刷新";
    public static String defaultFinishText = "加载完成";
    public static String defaultFailedText = "加载失败";
    public static String defaultAllLoadedText = "全部加载完成";

    protected ProgressBar progressBar;
    protected TextView titleText;
    protected ImageView noMoreImage;
    protected PathsDrawable pathsDrawable;
    protected RefreshKernel kernel;
    /**
     * BPRefreshLayout switches this to Scale before it attaches the footer.
     */
    protected SpinnerStyle spinnerStyle = SpinnerStyle.Translate;
    /**
     * The value onFinish returns after a load while more data remains; BPRefreshLayout sets it to
     * 0.
     */
    protected int finishDuration = 500;
    protected int extraOffset = 0;
    /**
     * While true, onStateChanged and onFinish return without touching any view.
     */
    protected boolean loadmoreFinished = false;
    protected int paddingTop = 20;
    protected int paddingBottom = 20;

    private String pullUpText = defaultPullUpText;
    private String releaseText = defaultReleaseText;
    private String loadingText = defaultLoadingText;
    private String refreshingText = defaultRefreshingText;
    private String finishText = defaultFinishText;
    private String failedText = defaultFailedText;
    private String allLoadedText = defaultAllLoadedText;

    /**
     * 构造方法
     */
    public YCFooterView(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public YCFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public YCFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    /**
     * These setters only store the text. The title shows it at the next state change or finish
     * that uses it.
     */
    public void setRefreshFooterPullup(String text) {
        pullUpText = text;
    }

    public void setRefreshFooterRelease(String text) {
        releaseText = text;
    }

    public void setRefreshFooterLoading(String text) {
        loadingText = text;
    }

    public void setRefreshFooterRefreshing(String text) {
        refreshingText = text;
    }

    public void setRefreshFooterFinish(String text) {
        finishText = text;
    }

    public void setRefreshFooterFailed(String text) {
        failedText = text;
    }

    public void setRefreshFooterAllloaded(String text) {
        allLoadedText = text;
    }

    /**
     * 初始化视图
     *
     * @param context
     * @param attrs   属性
     */
    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Inflating with attachToRoot true makes the layout's children children of this view. The
        // three lookups depend on those ids being present in it.
        LayoutInflater.from(context).inflate(R.layout.common_view_refresh_footer, this, true);

        progressBar = (ProgressBar) findViewById(R.id.pv_footer);
        titleText = (TextView) findViewById(R.id.tv_footer_tip);
        noMoreImage = (ImageView) findViewById(R.id.iv_footer_no_more);
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int extraSpace) {
        // kernel stays null until this runs, which is why the text-size setters check it.
        this.kernel = kernel;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

    @Override
    public void onPullingUp(float percent, int offset, int footerHeight, int extendHeight) {
    }

    @Override
    public void onPullReleasing(float percent, int offset, int footerHeight, int extendHeight) {

    }

    @Override
    public void onLoadmoreReleased(RefreshLayout layout, int footerHeight, int extendHeight) {
        // The spinner appears only while more data can still be loaded.
        if (!loadmoreFinished) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int footerHeight, int extendHeight) {

    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean isSuccess) {
        // After all data is loaded this returns 0 and keeps the all-loaded title. Otherwise it
        // hides the spinner, shows the success or failure text and returns finishDuration, which
        // defaults to 500.
        if (!loadmoreFinished) {
            // 隐藏进度条
            progressBar.setVisibility(View.GONE);
            if (isSuccess) {
                titleText.setText(finishText);
            } else {
                titleText.setText(failedText);
            }
            return finishDuration;
        }
        return 0;
    }

    @Override
    @Deprecated
    public void setPrimaryColors(@ColorInt int... colors) {

    }

    @Override
    public boolean setLoadmoreFinished(boolean finished) {
        // Acts only on a real change, so repeating the same value does not reset the title. It
        // returns true in every case.
        if (loadmoreFinished != finished) {
            loadmoreFinished = finished;
            // 显示没有更多
            if (finished) {
                titleText.setText(allLoadedText);
                noMoreImage.setVisibility(View.VISIBLE);
            } else {
                titleText.setText(pullUpText);
                noMoreImage.setVisibility(View.GONE);
            }

            // 隐藏进度条
            progressBar.setVisibility(View.GONE);
        }
        return true;
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        return spinnerStyle;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        if (loadmoreFinished) {
            return;
        }
        // Loading and LoadReleased share the loading text. States not listed leave the views
        // unchanged.
        switch (newState) {
            case None:
            case PullToUpLoad:
                titleText.setText(pullUpText);
                break;
            case Loading:
            case LoadReleased:
                titleText.setText(loadingText);//正在加载
                break;
            case ReleaseToLoad:
                titleText.setText(releaseText);
                break;
            case Refreshing:
                titleText.setText(refreshingText);
                // Refreshing also hides any spinner left over from a load.
                progressBar.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 设置刷新样式
     *
     * @param style
     * @return
     */
    public YCFooterView setSpinnerStyle(SpinnerStyle style) {
        // Returns this so calls can be chained, as BPRefreshLayout chains none but could.
        this.spinnerStyle = style;
        return this;
    }

    /**
     * 设置完成时间
     *
     * @param delay
     * @return
     */
    public YCFooterView setFinishDuration(int delay) {
        // In milliseconds, as returned from onFinish.
        this.finishDuration = delay;
        return this;
    }

    /**
     * 设置标题字体大小
     *
     * @param size
     * @return
     */
    public YCFooterView setTitleTextSize(float size) {
        // TextView.setTextSize(float) takes the size in sp. The remeasure is requested only once
        // the kernel has been supplied.
        titleText.setTextSize(size);
        if (kernel != null) {
            kernel.requestRemeasureHeightForFooter();
        }
        return this;
    }

    /**
     * 按指定单位设置标题字体大小
     *
     * @param unit 尺寸单位
     * @param size 字体大小
     */
    public YCFooterView setTitleTextSizeWithUnit(int unit, float size) {
        // unit is one of the TypedValue complex-unit constants, passed straight to the TextView.
        titleText.setTextSize(unit, size);
        if (kernel != null) {
            kernel.requestRemeasureHeightForFooter();
        }
        return this;
    }

    public TextView getTitleText() {
        return titleText;
    }
}
