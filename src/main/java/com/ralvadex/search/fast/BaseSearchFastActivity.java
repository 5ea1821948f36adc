/*
 * Base activity for the quick-search pages. It creates a SearchFastPresenter subtype in onCreate,
 * forwards lifecycle calls to it, and implements FastPageView by routing loading feedback by load
 * type. Main loads drive an embedded Loading widget set up by initLoading. Sub loads use a modal
 * dialog and toasts, and extra loads only get error toasts. Touch dispatch hides the soft keyboard
 * when a press lands outside the focused EditText, and it can drop fast repeated presses while
 * touch is disabled.
 */
package com.ralvadex.search.fast;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.ralvadex.libcommon.BPBaseActivity;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.loading.LoadingDialogs;
import com.ralvadex.search.R;
import com.ralvadex.search.utils.KeyboardHelper;
import com.ralvadex.search.utils.TouchUtils;
import com.drarono.router.Router;

public abstract class BaseSearchFastActivity<P extends SearchFastPresenter> extends BPBaseActivity implements Loading.OnReloadListener, FastPageView {

    protected P presenter;
    /**
     * Load types passed to the FastPageView callbacks, which compare them by value; other values
     * fall to the else branches or do nothing.
     */
    public static final int LOAD_TYPE_MAIN = 1, LOAD_TYPE_SUB = 2, LOAD_TYPE_EXTRA = 3;
    private Loading loading;
    /**
     * While false, a down event that TouchUtils judges a fast click is swallowed; enableTouch sets
     * it back to true.
     */
    private boolean touchEnabled = true;

    public abstract P createPresenter();

    @Override
    public Object getPresenter() {
        return createPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Router.injectParams(this);
        presenter = createPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.pause();
        KeyboardHelper.hideKeyboard(this);
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy, and the presenter is destroyed only
        // after super returns.
        hideLoading();
        super.onDestroy();
        if (null != presenter) {
            presenter.destroy();
        }
    }


    @Override
    public void showLoading() {
        LoadingDialogs.show(this, "加载中...");
    }

    @Override
    public void showLoadingWithText(String text) {
        LoadingDialogs.show(this, text);
    }

    @Override
    public void hideLoading() {
        LoadingDialogs.dismiss(this);
    }

    @Override
    public boolean isAlive() {
        return !isFinishing();
    }

    @Override
    public void initLoading(ViewGroup loadingView) {
        // Only the first call creates the widget; later calls with a different container are
        // ignored.
        if (loading == null) {
            loading = Loading.create(this, loadingView);
            loading.setReloadListener(this);
        }
    }

    @Override
    public void reload(Loading.Status status) {

    }

    @Override
    public void showLoadState(int loadType, String loadText) {
        // Main loads put the widget in START and ignore loadText. Sub loads show the dialog with
        // loadText, or with the default text when loadText is empty. Extra loads do nothing.
        if (LOAD_TYPE_MAIN == loadType) {
            if (loading != null) {
                loading.setStatus(Loading.Status.START);
            }
        } else if (LOAD_TYPE_SUB == loadType) {
            if (TextUtils.isEmpty(loadText)) {
                showLoading();
            } else {
                showLoadingWithText(loadText);
            }
        }
    }

    @Override
    public void startLoading(int loadType) {
        if (LOAD_TYPE_MAIN == loadType) {
            if (loading != null) {
                loading.setStatus(Loading.Status.START);
            }
        } else if (LOAD_TYPE_SUB == loadType) {
            showLoading();
        }
    }

    @Override
    public void onLoadSuccess(int loadType) {
        if (LOAD_TYPE_MAIN == loadType) {
            setLoadingSuccess();
        } else if (LOAD_TYPE_SUB == loadType) {
            hideLoading();
        }
    }

    private void setLoadingSuccess() {
        if (loading != null) {
            loading.setStatus(Loading.Status.SUCCESS);
        }
    }

    @Override
    public void onLoadFailure(String tip) {
        // Unlike onLoadError, this method ignores the load type: it drives the embedded widget
        // when that exists and passes tip as the failure message.
        if (loading != null) {
            loading.setStatus(Loading.Status.FAILURE, tip, null);
        }
    }

    @Override
    public void showEmpty(String emptyMsg, String emptyTip) {
        if (loading != null) {
            loading.setStatus(Loading.Status.EMPTY, emptyMsg, emptyTip);
        }
    }

    @Override
    public void onLoadError(int loadType, Throwable e) {
        // Sub loads close the dialog before showing the toast; main loads show the widget's error
        // state with no toast.
        if (LOAD_TYPE_MAIN == loadType) {
            setLoadingError();
        } else if (LOAD_TYPE_SUB == loadType) {
            hideLoading();
            ToastUtils.show(ResourceUtils.getString(R.string.search_net_error));
        } else {
            ToastUtils.show(ResourceUtils.getString(R.string.search_net_error));
        }
    }

    @Override
    public void onLoadError(int loadType, String errorMessage, Throwable e) {
        if (LOAD_TYPE_MAIN == loadType) {
            setLoadingError();
        } else if (LOAD_TYPE_SUB == loadType) {
            hideLoading();
            // An empty errorMessage falls back to the generic network error string.
            ToastUtils.show(TextUtils.isEmpty(errorMessage) ? ResourceUtils.getString(R.string.search_net_error) : errorMessage);
        } else {
            ToastUtils.show(TextUtils.isEmpty(errorMessage) ? ResourceUtils.getString(R.string.search_net_error) : errorMessage);
        }
    }

    private void setLoadingError() {
        if (loading != null) {
            loading.setStatus(Loading.Status.ERROR);
        }
    }


    private boolean isTouchBlocked() {
        return !touchEnabled;
    }

    public void enableTouch() {
        this.touchEnabled = true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //时间间隔事件取消
        if (ev.getAction() == MotionEvent.ACTION_DOWN && TouchUtils.isFastClick() && isTouchBlocked()) {
            return true;
        }
        // Down events check focus before the normal dispatch: a press outside the focused EditText
        // hides the keyboard, and the event still goes through super.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutside(v, ev)) {
                KeyboardHelper.hideKeyboard(this);
            }
            return super.dispatchTouchEvent(ev);
        }
        //getWindow().superDispatchTouchEvent()判断该事件是否被某一个控件消费
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        // Other events skip Activity.dispatchTouchEvent: the window's views get them first, and
        // onTouchEvent runs only when none of those views consumed the event.
        return onTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //时间间隔事件取消
        if (event.getAction() == MotionEvent.ACTION_DOWN && TouchUtils.isFastClick() && isTouchBlocked()) {
            return true;
        }
        return super.onTouchEvent(event);
    }

    public boolean isTouchOutside(View view, MotionEvent event) {
        // Focus on anything other than an EditText, or no focus at all, returns false, so the
        // keyboard is left alone.
        if (view instanceof EditText) {
            int[] l = {0, 0};
            view.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + view.getHeight(),
                    right = left + view.getWidth();
            // Edges are exclusive: with left 100 and width 200, x 100 and x 300 count as outside,
            // and x 150 counts as inside when y is also within range.
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }
}
