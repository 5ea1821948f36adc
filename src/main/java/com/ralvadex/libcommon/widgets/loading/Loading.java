/*
 * Lays a full-size status overlay over a caller's ViewGroup to show loading, error, failure or
 * empty states, or removes it on success. A factory inflates the overlay once and keeps the
 * parent; show then dispatches on Status. Each state except success removes the overlay, re-adds
 * it as a child filling the parent, and fills its image, tip and button through applyStatus, with
 * the Status defaults used for blank text. The loading state also runs a frame animation, which is
 * stopped whenever the overlay is removed or leaves the window. The reload button removes the
 * overlay and tells the listener which state it was in.
 */
package com.ralvadex.libcommon.widgets.loading;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.libcommon.R;
import com.ralvadex.libcommon.pngseq.PngSequenceLoader;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.drarono.library.ylog.YLog;

public class Loading {
    private ViewGroup rootView;
    /**
     * Container the overlay is added to; while it is null, show does nothing.
     */
    private ViewGroup parentView;

    private ImageView loadingImage;
    private TextView reloadButton;
    private TextView tipsText;
    private OnReloadListener reloadListener;
    /**
     * Stops the animation when the overlay leaves the window, even if that happens outside
     * detachView.
     */
    View.OnAttachStateChangeListener attachListener = new View.OnAttachStateChangeListener() {

        @Override
        public void onViewAttachedToWindow(View v) {

        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            stopAnimation();
        }
    };
    private boolean darkTheme;

    private Loading() {

    }

    public static Loading create(@NonNull Context context, @NonNull ViewGroup rootView) {
        return createWithTheme(context, rootView, false);
    }

    public static Loading createWithTheme(@NonNull Context context, @NonNull ViewGroup rootView, boolean darkTheme) {
        Loading loadingWidget = new Loading();
        // With a null argument the returned instance has no views and a null parentView, so later
        // show calls are ignored.
        if (context == null || rootView == null) {
            return loadingWidget;
        }
        try {

            // Inflated without a parent; its size comes from the MATCH_PARENT params given to
            // addView.
            loadingWidget.rootView = (ViewGroup) LayoutInflater.from(context)
                    .inflate(R.layout.common_loading_layout, null);
            // An empty click listener makes the overlay clickable, so taps on it do not reach the
            // views beneath.
            loadingWidget.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            loadingWidget.rootView.addOnAttachStateChangeListener(loadingWidget.attachListener);

            loadingWidget.loadingImage = loadingWidget.rootView.findViewById(R.id.loading_view);
            loadingWidget.reloadButton = loadingWidget.rootView.findViewById(R.id.tv_loading_reload);
            loadingWidget.tipsText = loadingWidget.rootView.findViewById(R.id.tv_loading_tips);
            loadingWidget.parentView = rootView;
            loadingWidget.applyTheme(darkTheme);


        } catch (Exception e) {
            YLog.debug(e);
        }

        return loadingWidget;
    }

    private void applyTheme(boolean darkTheme) {
        this.darkTheme = darkTheme;
        if (this.darkTheme) {
            rootView.setBackgroundResource(R.color.common_c_loading_bg_dark);
            tipsText.setTextColor(ResourceUtils.getColor(R.color.common_c_loading_tips_dark));
            reloadButton.setTextColor(ResourceUtils.getColor(R.color.common_c_loading_btn_dark));
            reloadButton.setBackgroundResource(R.drawable.common_button_line_bg_dark);
        } else {
            rootView.setBackgroundResource(R.color.common_c_loading_bg);
            tipsText.setTextColor(ResourceUtils.getColor(R.color.common_c_loading_tips));
            reloadButton.setTextColor(ResourceUtils.getColor(R.color.common_c_loading_btn));
            reloadButton.setBackgroundResource(R.drawable.common_button_line_bg);
        }
    }

    public void setReloadListener(OnReloadListener reloadListener) {
        this.reloadListener = reloadListener;
    }

    /** Other names callers give setReloadListener. */
    public void setOnReloadListener(OnReloadListener reloadListener) {
        setReloadListener(reloadListener);
    }

    public void setListener(OnReloadListener reloadListener) {
        setReloadListener(reloadListener);
    }

    /** Other names callers give create. */
    public static Loading attach(@NonNull Context context, @NonNull ViewGroup rootView) {
        return create(context, rootView);
    }

    public static Loading wrap(@NonNull Context context, @NonNull ViewGroup rootView) {
        return create(context, rootView);
    }


    /**
     * Frame animator for the loading image; null when none is running, and rebuilt by
     * startAnimation after each stop.
     */
    PngSequenceLoader.SequenceAnimator player;


    public void show(Status status, String tip, String btnTip) {
        if (parentView != null) {
            try {
                // A null status throws inside this try and is only logged.
                if (status.equals(Status.START)) {
                    showLoading(tip, btnTip);
                } else if (status.equals(Status.ERROR)) {
                    showError(tip, btnTip);
                } else if (status.equals(Status.FAILURE)) {
                    showFailure(tip, btnTip);
                } else if (status.equals(Status.EMPTY)) {
                    showEmpty(tip, btnTip);
                } else if (status.equals(Status.SUCCESS)) {
                    showSuccess(tip, btnTip);
                }
            } catch (Exception e) {
                YLog.debug(e);
            }
        }
    }

    public void show(Status status) {
        // Empty strings make applyStatus use the default tip and button text of the status.
        show(status, "", "");
    }

    /** The name most screens use for show. */
    public void setStatus(Status status) {
        show(status);
    }

    public void setStatus(Status status, String tip, String btnTip) {
        show(status, tip, btnTip);
    }

    private void showLoading(String tip, String btnTip) {
        // Removing first matters: adding a view that already has a parent throws, and this also
        // stops any running animation.
        detachView();
        parentView.addView(rootView, 0, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Index 0 puts it first; bringChildToFront moves it to the end so it draws on top, but in
        // a LinearLayout child order is layout order, so it is left first there.
        if (!(parentView instanceof LinearLayout)) {
            parentView.bringChildToFront(rootView);
        }
        applyStatus(Status.START, tip, btnTip);
        // Started after applyStatus has set the static image, and only for the loading state.
        startAnimation();
    }

    private void showSuccess(String tip, String btnTip) {
        // Success only removes the overlay; tip and button text are ignored.
        detachView();
    }

    private void showError(String tip, String btnTip) {
        detachView();
        parentView.addView(rootView, 0, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (!(parentView instanceof LinearLayout)) {
            parentView.bringChildToFront(rootView);
        }

        applyStatus(Status.ERROR, tip, btnTip);
        reloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The overlay is removed before the callback, so the listener can call show again
                // straight away.
                parentView.removeView(rootView);
                if (reloadListener != null)
                    reloadListener.reload(Status.ERROR);
            }
        });
    }

    private void showFailure(String tip, String btnTip) {
        detachView();
        parentView.addView(rootView, 0, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (!(parentView instanceof LinearLayout)) {
            parentView.bringChildToFront(rootView);
        }
        applyStatus(Status.FAILURE, tip, btnTip);
        reloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                parentView.removeView(rootView);
                if (reloadListener != null)
                    reloadListener.reload(Status.FAILURE);
            }
        });
    }

    private void detachView() {
        stopAnimation();
        // parentView is non-null here because show checks it before any state method runs.
        if (rootView != null) {
            parentView.removeView(rootView);
        }
    }

    private void stopAnimation() {
        try {
            if (player != null) {
                // Nulling the player makes the next startAnimation build a new animator.
                player.stop();
                player = null;
            }
        } catch (Throwable e) {
            // 动画异常不影响页面
        }
    }

    private void startAnimation() {
        try {
            if (player == null) {
                player = PngSequenceLoader.obtain(R.array.loading_anim, 15).createAnimator(loadingImage);
            }
            if (player != null) {
                player.start();
            }
        } catch (Throwable e) {
            // 动画异常不影响页面
        }


    }

    private void showEmpty(String tip, String btnTip) {
        detachView();
        parentView.addView(rootView, 0, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (!(parentView instanceof LinearLayout)) {
            parentView.bringChildToFront(rootView);
        }
        applyStatus(Status.EMPTY, tip, btnTip);
        reloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                parentView.removeView(rootView);
                if (reloadListener != null) {
                    reloadListener.reload(Status.EMPTY);
                }
            }
        });
    }

    /**
     * Picks the drawable for the current theme, using it only when the id is positive. For both
     * tip and button, caller text wins; otherwise the string resource of the status is used, and
     * the view is hidden if that is empty too.
     */
    private void applyStatus(Status status, String tip, String btnTip) {
        int res = status.getRes(darkTheme);
        if (res > 0) {
            try {
                loadingImage.setImageResource(res);
            } catch (Throwable e) {
                YLog.debug((Object) ("loading加载异常 " + status));
            }
        }
        if (TextUtils.isEmpty(tip)) {
            tip = ResourceUtils.getString(status.tips);
            if (!TextUtils.isEmpty(tip)) {
                tipsText.setText(tip);
                tipsText.setVisibility(View.VISIBLE);
            } else {
                tipsText.setVisibility(View.GONE);
            }
        } else {
            tipsText.setText(tip);
            tipsText.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(btnTip)) {
            btnTip = ResourceUtils.getString(status.txtBtn);
            if (!TextUtils.isEmpty(btnTip)) {
                reloadButton.setText(btnTip);
                reloadButton.setVisibility(View.VISIBLE);
            } else {
                reloadButton.setVisibility(View.GONE);
            }
        } else {
            reloadButton.setText(btnTip);
            reloadButton.setVisibility(View.VISIBLE);
        }
    }

    /** Other names pages give the reload listener. */
    public interface ReloadListener extends OnReloadListener {
    }

    public interface LoadingReloadListener extends OnReloadListener {
    }

    public interface OnReloadListener {
        void reload(Status status);
    }

    /**
     * Each state carries a light and a dark drawable, a default tip string and a default button
     * string.
     */
    public enum Status {
        START(R.drawable.common_ic_jiazai_0, R.drawable.common_ic_jiazai_0, R.string.common_txt_empty, R.string.common_txt_empty),

        SUCCESS(R.drawable.common_tip_image_load_success, R.drawable.common_tip_image_load_success,
                R.string.common_txt_empty, R.string.common_txt_empty),
        FAILURE(R.drawable.common_tip_image_load_failure, R.drawable.common_tip_image_load_failure_black,
                R.string.common_net_fail_tip, R.string.common_error_btn_retry),
        ERROR(R.drawable.common_tip_image_net_error, R.drawable.common_tip_image_net_error_black,
                R.string.common_net_error_tip, R.string.common_error_btn_retry),
        EMPTY(R.drawable.common_tip_image_empty_blue, R.drawable.common_tip_image_empty_black,
                R.string.common_txt_empty, R.string.common_txt_empty);

        int normalRes;
        int darkRes;
        int tips;
        int txtBtn;

        Status(@DrawableRes int res, @DrawableRes int darkRes, @StringRes int tip, @StringRes int btn) {
            this.normalRes = res;
            this.darkRes = darkRes;
            this.tips = tip;
            this.txtBtn = btn;
        }

        public int getRes(boolean darkTheme) {
            if (darkTheme) {
                return darkRes;
            } else {
                return normalRes;
            }
        }
    }
}
