/*
 * Supplies a pull-down refresh header for SmartRefreshLayout. It shows a frame animation, a title
 * and a last-update subtitle. While the header is pulled or released it resizes itself through its
 * layout params height. It swaps the title on each state reported to onStateChanged. It plays a
 * PNG-sequence animation only while refreshing, stopping it on finish, on return to None and on
 * detach. Texts start from the mutable static defaults and can be replaced through chained
 * setters. The subtitle shows only after some last-update text has been set.
 */
package com.ralvadex.libcommon.widgets.ptr;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.libcommon.R;
import com.ralvadex.libcommon.pngseq.PngSequenceLoader;
import com.ralvadex.libcommon.tools.StringUtils;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class YCRefreshHeader extends FrameLayout implements RefreshHeader {

    public static String defaultPulldownText = "下拉刷新";
    public static String defaultRefreshingText = "正在刷新";
    public static String defaultLoadingText = "正在加载";
    public static String defaultReleaseText = "松开即可刷新";
    public static String defaultFinishText = "刷新完成";
    public static String defaultFailedText = "刷新失败";
    public static String defaultLasttimeText = "上次刷新 M-d HH:mm";

    protected String lastUpdateKey = "LAST_UPDATE_TIME";
    protected ImageView loadingImage; //刷新动画
    protected TextView titleText;
    protected TextView subTitleText;
    /**
     * Read when the state returns to None and by setShowLastUpdate.
     */
    protected boolean showLastUpdate = true;
    protected RefreshKernel kernel;
    /**
     * Stays 0 until setLastUpdateTime is called. It is reformatted on each pull so a label such as
     * 5分钟前 stays current.
     */
    private long lastUpdateTime;
    /**
     * Built on the first refresh and reused after that.
     */
    private PngSequenceLoader.SequenceAnimator pngSeqPlayer;

    /**
     * Copied from the static defaults when the header is constructed, so later changes to a
     * default affect only new headers.
     */
    private String pulldownText = defaultPulldownText;
    private String refreshingText = defaultRefreshingText;
    private String loadingText = defaultLoadingText;
    private String releaseText = defaultReleaseText;
    private String finishText = defaultFinishText;
    private String failedText = defaultFailedText;
    private String lasttimeText = defaultLasttimeText;

    /** The header's text line (null before the header is built). */
    public TextView getTitleTextView() {
        return titleText;
    }

    public String getRefreshHeaderPulldown() {
        return pulldownText;
    }

    public String getRefreshHeaderRefreshing() {
        return refreshingText;
    }

    public String getRefreshHeaderLoading() {
        return loadingText;
    }

    public String getRefreshHeaderRelease() {
        return releaseText;
    }

    public String getRefreshHeaderFinish() {
        return finishText;
    }

    public String getRefreshHeaderFailed() {
        return failedText;
    }

    public String getRefreshHeaderLasttime() {
        return lasttimeText;
    }

    /**
     * These setters only store text. The title shows it at the next state change or finish that
     * uses it.
     */
    public YCRefreshHeader setRefreshHeaderPulldown(String text) {
        this.pulldownText = text;
        return this;
    }

    public YCRefreshHeader setRefreshHeaderRefreshing(String text) {
        this.refreshingText = text;
        return this;
    }

    public YCRefreshHeader setRefreshHeaderLoading(String text) {
        this.loadingText = text;
        return this;
    }

    public YCRefreshHeader setRefreshHeaderRelease(String text) {
        this.releaseText = text;
        return this;
    }

    public YCRefreshHeader setRefreshHeaderFinish(String text) {
        this.finishText = text;
        return this;
    }

    public YCRefreshHeader setRefreshHeaderFailed(String text) {
        this.failedText = text;
        return this;
    }

    public YCRefreshHeader setRefreshHeaderLasttime(String text) {
        this.lasttimeText = text;
        return this;
    }

    /**
     * 构造方法
     */
    public YCRefreshHeader(Context context) {
        super(context);
        initView(context);
    }

    public YCRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public YCRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * 初始化视图
     *
     * @param context
     */
    private void initView(Context context) {
        // Inflating attaches the layout's children to this view. The three lookups rely on those
        // ids.
        LayoutInflater.from(context).inflate(R.layout.common_view_refresh_header, this, true);
        this.setBackgroundColor(Color.WHITE);
        loadingImage = (ImageView) findViewById(R.id.view_loading);
        // Shows the first frame as a still image until an animation starts.
        loadingImage.setImageResource(R.drawable.common_ptr_l_0);

        titleText = (TextView) findViewById(R.id.pull_to_refresh_text);
        subTitleText = (TextView) findViewById(R.id.pull_to_refresh_sub_text);
    }

    @Override
    public void onPullingDown(float percent, int offset, int headerHeight, int extendHeight) {
        // The header is not resized while refreshing. Before onInitialized, kernel is null and the
        // resize always happens.
        if(kernel != null && kernel.getRefreshLayout() != null && kernel.getRefreshLayout().isRefreshing()) {
            return;
        }

        // 这里需要手动更新header的高度。
        getLayoutParams().height = headerHeight + offset;
        requestLayout();
    }

    @Override
    public void onReleasing(float percent, int offset, int headerHeight, int extendHeight) {
        // 这里需要手动更新header的高度。
        getLayoutParams().height = headerHeight + offset;
        requestLayout();
    }

    @Override
    public void onRefreshReleased(RefreshLayout layout, int headHeight, int headExtendHeight) {
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        // The style is fixed at Scale and does not depend on any field.
        return SpinnerStyle.Scale;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int extraSpace) {
        this.kernel = kernel;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int refreshHeight, int extendHeight) {

    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        // Stops the animation before the result text appears. Returning 0 asks for no extra delay.
        stopAnimation();
        if (success) {
            titleText.setText(finishText);
        } else {
            titleText.setText(failedText);
        }
        return 0;
    }


    /**
     * 设置最后更新时间
     *
     * @param time
     * @return
     */
    public YCRefreshHeader setLastUpdateTime(long time) {
        this.lastUpdateTime = time;
        // The label is fixed when set and is only redone on the next None or pull-down state.
        subTitleText.setText(PtrUtils.formatLastUpdate(getContext(), time));
        return this;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    /**
     * 设置是否显示最后更新时间
     *
     * @param show
     * @return
     */
    public YCRefreshHeader setShowLastUpdate(boolean show) {
        this.showLastUpdate = show;
        // On None, this choice can be overridden right away by the fall-through branch, which goes
        // by whether the subtitle has text.
        subTitleText.setVisibility(show ? View.VISIBLE : View.GONE);
        if (kernel != null) { // 重新测量高度
            kernel.requestRemeasureHeightForHeader();
        }
        return this;
    }

    /**
     * 状态改变
     *
     * @param oldState
     * @param newState
     */
    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        switch (newState) {
            // Stops the animation, then falls through with no break into the pull-down handling.
            case None:
                stopAnimation();
                //结束刷新后，也重新检查一下是否需要显示最后更新时间
                subTitleText.setVisibility(showLastUpdate ? View.VISIBLE : View.GONE);
                // 继续执行下拉状态的处理
            case PullDownToRefresh:
                titleText.setText(pulldownText);
                // The subtitle shows only when it already has text, and then it is rebuilt from
                // lastUpdateTime. Example: a time set three minutes ago becomes 3分钟前 inside the
                // resource string.
                if (!StringUtils.isEmpty(subTitleText.getText().toString())) {
                    subTitleText.setVisibility(View.VISIBLE);
                    subTitleText.setText(PtrUtils.formatLastUpdate(getContext(), lastUpdateTime));
                } else {
                    subTitleText.setVisibility(View.GONE);
                }
                break;
            // The subtitle is hidden for the whole refresh and the animation starts.
            case Refreshing:
                titleText.setText(refreshingText);
                subTitleText.setVisibility(View.GONE);
                startAnimation();
                break;
            // Only the title changes here; the subtitle and animation are left as they were.
            case ReleaseToRefresh:
                titleText.setText(releaseText);
                break;
        }
    }

    /**
     * Any failure while building or starting the animator falls back to the still first frame.
     */
    private void startAnimation() {
        try {
            if (pngSeqPlayer == null) {
                pngSeqPlayer = PngSequenceLoader.obtain(R.array.loading_ptr_anim, 16).createAnimator(loadingImage);
            }
            // The null check covers an animator that was not created, so a later refresh tries
            // again.
            if(pngSeqPlayer != null) {
                pngSeqPlayer.start();
            }
        } catch (Throwable e) {
            // 出现异常，显示默认的刷新首帧图像
            if(loadingImage != null) {
                loadingImage.setImageResource(R.drawable.common_ptr_l_0);
            }
        }
    }

    /**
     * Does nothing before the first refresh and ignores any failure, so callers can always call
     * it.
     */
    private void stopAnimation() {
        try {
            if(pngSeqPlayer != null) {
                pngSeqPlayer.stop();
            }
        } catch (Throwable e) {

        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Log.d("PtrHeader", "-----------------onDetachedFromWindow: " );
        // Stops the animation so it does not keep running after the header leaves the window.
        stopAnimation();
    }
}
