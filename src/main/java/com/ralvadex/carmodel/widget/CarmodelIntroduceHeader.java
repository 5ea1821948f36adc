/*
 * Supplies a pull-down header for the SmartRefresh layout that stretches its own height with the
 * drag, flips an arrow and swaps a status caption as the refresh state changes. The layout calls
 * onInitialized, which stores the kernel; onPullingDown and onReleasing then resize the view from
 * the offsets they receive, and onStateChanged drives the caption and the arrow.
 * stopLoadingAnimation is reached from onFinish, from the None state and from detachment, and acts
 * only when a PNG-sequence player is present.
 */
package com.ralvadex.carmodel.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class CarmodelIntroduceHeader extends FrameLayout implements RefreshHeader {

    /**
     * Assigned in onInitialized and null before then, so each use in this class checks it first.
     */
    protected RefreshKernel kernel;
    protected String lastUpdateKey = "LAST_UPDATE_TIME";
    /**
     * Toggled through setEnableLastUpdateTime, which also asks the kernel to remeasure the header.
     */
    protected boolean enableLastUpdateTime = true;

    private TextView statusText;
    private ImageView arrowView;
    private com.ralvadex.libcommon.pngseq.PngSequenceLoader.SequenceAnimator pngSeqPlayer;

    private long duration;
    /**
     * Public, mutable defaults that the instance fields below copy at construction, so changing
     * them later affects only headers created afterwards.
     */
    public static String TEXT_PULLDOWN = "下拉刷新";
    public static String TEXT_REFRESHING = "正在刷新";
    public static String TEXT_LOADING = "正在加载";
    public static String TEXT_RELEASE = "松开即可刷新";
    public static String TEXT_FINISH = "刷新完成";
    public static String TEXT_FAILED = "刷新失败";
    public static String TEXT_LAST_TIME = "上次刷新 M-d HH:mm";
    private String pullDownText = TEXT_PULLDOWN;
    private String refreshingText = TEXT_REFRESHING;
    private String loadingText = TEXT_LOADING;
    private String releaseText = TEXT_RELEASE;
    private String finishText = TEXT_FINISH;
    private String failedText = TEXT_FAILED;
    private String lastTimeText = TEXT_LAST_TIME;

    public CarmodelIntroduceHeader(Context context) {
        super(context);
        initView(context);
    }

    public CarmodelIntroduceHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CarmodelIntroduceHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public String getRefreshHeaderPulldown() {
        return this.pullDownText;
    }

    public String getRefreshHeaderRefreshing() {
        return this.refreshingText;
    }

    public String getRefreshHeaderLoading() {
        return this.loadingText;
    }

    public String getRefreshHeaderRelease() {
        return this.releaseText;
    }

    public String getRefreshHeaderFinish() {
        return this.finishText;
    }

    public String getRefreshHeaderFailed() {
        return this.failedText;
    }

    public String getRefreshHeaderLasttime() {
        return this.lastTimeText;
    }

    private void initView(Context context) {
        // attachToRoot is true, so the returned view is this header itself and the lookups below
        // search its newly inflated children.
        View view = LayoutInflater.from(context).inflate(R.layout.carmodel_introduce_pulldown_header, this, true);
        statusText = (TextView) view.findViewById(R.id.carmodel_introduce_header_text);
        arrowView = (ImageView) view.findViewById(R.id.carmodel_introduce_header_iv_down);
        setBackgroundColor(ContextCompat.getColor(context, R.color.component_c_cccccc));
    }

    @Override
    public void onPullingDown(float percent, int offset, int headerHeight, int extendHeight) {
        // While the layout is already refreshing, further drag leaves the header at its current
        // height.
        if (kernel != null && kernel.getRefreshLayout() != null && kernel.getRefreshLayout().isRefreshing()) return;
        // The height is the header's base height plus the pull offset, e.g. base 100 px pulled 40
        // px gives 140 px. The existing layout params are changed in place, so the header must
        // already have params, and requestLayout applies the new height.
        getLayoutParams().height = headerHeight + offset;
        requestLayout();
    }

    @Override
    public void onReleasing(float percent, int offset, int headerHeight, int extendHeight) {
        // Unlike onPullingDown, this resize also runs during a refresh, so the header follows the
        // spring-back offset.
        getLayoutParams().height = headerHeight + offset;
        requestLayout();
    }

    @Override
    public void onRefreshReleased(RefreshLayout layout, int headerHeight, int extendHeight) {

    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Scale tells the layout that the header changes its own size with the drag, which matches
        // the height updates above.
        return SpinnerStyle.Scale;
    }

    @Override
    public void setPrimaryColors(int... colors) {
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int headerHeight, int extendHeight) {
        this.kernel = kernel;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int headerHeight, int extendHeight) {
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        // Returning 0 asks for no extra delay before the layout closes the header.
        stopLoadingAnimation();
        return 0;
    }

    public CarmodelIntroduceHeader setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    public CarmodelIntroduceHeader setEnableLastUpdateTime(boolean enabled) {
        enableLastUpdateTime = enabled;
        if (kernel != null) {
            // A remeasure is requested only once the kernel is known; before onInitialized the
            // flag is just stored.
            kernel.requestRemeasureHeightForHeader();
        }
        return this;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // Caption and arrow are handled here; any other state leaves both unchanged, and the
        // switch below only adds logging, the animation stop and the refresh hook.
        if (RefreshState.ReleaseToRefresh == newState) {
            statusText.setText("释放查看足迹");
            startArrowAnimation(arrowView);
        } else if (RefreshState.None == newState || RefreshState.PullDownToRefresh == newState) {
            statusText.setText("下拉查看足迹");
            arrowView.clearAnimation();
        }
        switch (newState) {
            case None:
                Log.e("df", "None");

                // There is no break here, so None also runs the PullDownToRefresh case, which only
                // logs.
                stopLoadingAnimation();
            case PullDownToRefresh:
                Log.e("df", "PullDownToRefresh");

                break;
            case Refreshing:
                Log.e("df", "Refreshing");
                onRefreshing();
                break;
            case ReleaseToRefresh:
                Log.e("df", "ReleaseToRefresh");
                break;
        }
    }

    private void onRefreshing() {
    }

    public void startArrowAnimation(View view) {
        // Rotates 180 degrees about the view's centre over 300 ms. fillAfter keeps the arrow
        // flipped until clearAnimation runs on None or PullDownToRefresh. The animation is started
        // on arrowView whatever view is passed in.
        RotateAnimation rotate = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(300);
        rotate.setFillAfter(true);
        arrowView.startAnimation(rotate);
    }

    private void stopLoadingAnimation() {
        // Any Throwable from stop is swallowed, so finishing or detaching cannot fail because of
        // the player.
        try {
            if (pngSeqPlayer != null)
                pngSeqPlayer.stop();
        } catch (Throwable e) {
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Log.d("sudi", "-----------------onDetachedFromWindow: ");
        // Stopping here keeps the player from running after the header has left the window.
        stopLoadingAnimation();
    }
}
