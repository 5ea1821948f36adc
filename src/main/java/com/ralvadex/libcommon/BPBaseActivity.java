/*
 * Serves as the base for pages that sit inside a shared base layout: setContentView is redirected
 * into a container there, and a title bar in one of three styles can be inserted above the
 * content. Two timings go into one shared map, from creation to a posted run and from resume to
 * the posted run a page asks for, and the map is sent once as a cost event. While resumed it
 * reports lifecycle to analytics and watches for screenshots to offer a share prompt. On destroy
 * it releases sharing and view bindings.
 */
package com.ralvadex.libcommon;

import carmodel.presenter.ShareHelper;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.CommonUtils;
import com.ralvadex.libcommon.share.BpShareThumbDialog;
import com.ralvadex.libcommon.tools.ErrorLogger;
import com.ralvadex.libcommon.tools.ScreenshotUtil;
import com.ralvadex.libcommon.tools.StatusBarUtil;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.widgets.loading.YCDialog;
import com.ralvadex.libcommon.widgets.navigation.CollapsingTabPageStyle;
import com.ralvadex.libcommon.widgets.navigation.NavigationStyle;
import com.ralvadex.libcommon.widgets.navigation.TabTitlePageStyle;
import com.ralvadex.libcommon.widgets.navigation.TitlePageStyle;
import com.ralvadex.libshare.ShareManager;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;
import carmodel.presenter.MainScheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import com.drarono.library.ylog.YLog;

import java.util.HashMap;

public class BPBaseActivity extends RxAppCompatActivity {

    public boolean needAlerm = true;
    private NavigationStyle mTitle;
    /**
     * Set by the first cost event, so later calls to startStatisticUiTime send nothing.
     */
    private boolean mCostInit; //cost init

    /**
     * Wall-clock milliseconds; ui_itime and ui_rtime are measured from these.
     */
    private long mStartTime; //activity created
    private long mResumeTime; //resume

    private FrameLayout mLayout;
    private ViewGroup rootView;
    /**
     * Shared by the onCreate runnable and startStatisticUiTime, so the event carries ttype and
     * ui_itime when the onCreate runnable has already run.
     */
    private HashMap timeParams = new HashMap();
    protected Unbinder bind;
    public YCDialog progressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ErrorLogger.log("onCreate", this.getClass().getSimpleName() + "(" + this.hashCode() + ")  : onCreate: ");
        mStartTime = System.currentTimeMillis();
        // super is needed: this class's setContentView would look for root_container, which exists
        // only once this layout is set.
        super.setContentView(R.layout.common_activity_base);
        rootView = findViewById(R.id.rootView);
        setTitleBack(Color.WHITE, true);

        // The runnable runs only after the root view is attached, so ui_itime spans onCreate to
        // that point.
        rootView.post(new Runnable() {
            @Override
            public void run() {
                timeParams.put("ttype", 1);
                long time = System.currentTimeMillis() - mStartTime;
                timeParams.put("ui_itime", time);
                ErrorLogger.log("costtime", BPBaseActivity.this.getClass().getName() + " draw----> " + time + "ms");
            }
        });
    }

    protected void startStatisticUiTime(ApiStatus apiStatus) {
        // Empty strings leave pid and dtype out of the event.
        startStatisticUiTime(apiStatus, "", "");
    }

    protected void startStatisticUiTime(final ApiStatus apiStatus, final String pid, final String dtype) {
        if (rootView != null) {
            rootView.post(new Runnable() {
                @Override
                public void run() {
                    // Sends once per activity instance even if called on each resume; ui_rtime
                    // counts from the latest onResume to this run.
                    if (!mCostInit) {
                        mCostInit = true;
                        timeParams.put("ui_rtime", System.currentTimeMillis() - mResumeTime);
                        // A null status leaves api_status out.
                        if (apiStatus != null) {
                            timeParams.put("api_status", apiStatus.getStatus());
                        }
                        timeParams.put("clazz_name", BPBaseActivity.this.getClass().getName());
                        if (!StringUtils.isEmpty(pid)) {
                            timeParams.put("pid", pid);
                        }
                        if (!StringUtils.isEmpty(dtype)) {
                            timeParams.put("dtype", dtype);
                        }
                        Eventor.sendEvent(Eventor.Type.COSTTIME, timeParams);
                    }
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mResumeTime = System.currentTimeMillis();
        MobclickAgent.onResume(this);
        // Paired with the disposal in onPause, so the screenshot prompt appears only while the
        // page is resumed.
        watchScreenshots();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        if (screenshotWatch != null) {
            screenshotWatch.dispose();
            // Nulled so the next watchScreenshots call subscribes again.
            screenshotWatch = null;
        }
    }

    private Disposable screenshotWatch;

    /** Whether a screenshot taken on this page offers to share it; pages may say no. */
    protected boolean offersScreenshotShare() {
        return true;
    }

    /**
     * While the page is in front, a new screenshot brings up the prompt at the screen's edge
     * (BpShareThumbDialog: share it as a picture, or send it with feedback).
     */
    private void watchScreenshots() {
        // Returns early when the page opts out or a watch is already live.
        if (!offersScreenshotShare() || screenshotWatch != null) {
            return;
        }
        // Paths are delivered on the main thread, where the dialog is built.
        screenshotWatch = ScreenshotUtil.create(this)
                .observeOn(MainScheduler.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String path) {
                        // A screenshot that arrives while the page is finishing is dropped rather
                        // than shown.
                        if (!isFinishing()) {
                            new BpShareThumbDialog(BPBaseActivity.this, path).show();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Errors are only logged; screenshotWatch keeps its value until onPause
                        // disposes it.
                        ErrorLogger.log("screenshot", String.valueOf(throwable));
                    }
                });
    }

    public View getRootView() {
        return rootView;
    }

    public void setTitleBack(int color, boolean light) {
        StatusBarUtil.setStatusBarColor(this, color);
        // The colour is applied either way; light only chooses the status bar styling.
        if (light) {
            StatusBarUtil.setStatusBarLight(this);
        } else {
            StatusBarUtil.setStatusBarDark(this);
        }
    }

    public View getStatusView(int color) {
        View view = new View(this);
        // Before KitKat the view gets neither a height nor a colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtils.getStatusBarHeight()));
            view.setBackgroundColor(color);
        }
        return view;
    }

    public View getStatusView(boolean isTabBar) {
        // Tab pages get a white strip and others black; the no-argument form picks white.
        if (isTabBar) {
            return getStatusView(Color.WHITE);
        } else {
            return getStatusView(Color.BLACK);
        }

    }

    public View getStatusView() {
        return getStatusView(true);
    }


    public void setTransparent(boolean isTransparent) {
        StatusBarUtil.setStatusBarTransparent(this, isTransparent);
    }

    public void setFullScreen() {
        StatusBarUtil.setFullScreen(this);
    }

    public NavigationStyle titleStyle() {
        // A second call returns the existing style without adding another view.
        if (!hasTitle()) {
            mTitle = new TitlePageStyle();
            View view = mTitle.createView(this);
            // Index 0 puts the bar before the content container in the root.
            rootView.addView(view, 0);
            drawAbove(view);
            setTitle(mTitle.getTitle());
        }

        return mTitle;
    }

    /**
     * The bar at index 0 draws above the content. In a stacking root (the base layout's vertical
     * LinearLayout) index 0 is already the top of the page, and bringChildToFront would move the
     * bar below the content, so only overlapping roots are reordered.
     */
    private void drawAbove(View view) {
        if (!(rootView instanceof android.widget.LinearLayout)) {
            rootView.bringChildToFront(view);
        }
    }

    public NavigationStyle getTitlebar() {
        return mTitle;
    }

    /**
     * Unlike titleStyle, each call adds a new bar view, reusing whatever style already exists, of
     * any kind.
     */
    public NavigationStyle tabStyle() {
        if (!hasTitle()) {
            mTitle = new CollapsingTabPageStyle();
        }
        View view = mTitle.createView(this);
        rootView.addView(view, 0);
        drawAbove(view);

        return mTitle;
    }

    public NavigationStyle tabTitleStyle() {
        if (!hasTitle()) {
            mTitle = new TabTitlePageStyle();
        }
        View view = mTitle.createView(this);
        rootView.addView(view, 0);
        drawAbove(view);

        return mTitle;
    }

    public void showTitleShadow() {
        if (hasTitle()) {
            mTitle.setNavigationEnabled(true);
        }
    }

    public void hideTitleShadow() {
        if (hasTitle()) {
            mTitle.setNavigationEnabled(false);
        }
    }

    private boolean hasTitle() {
        // Logs each time a style exists, including calls from the shadow toggles.
        if (mTitle != null) {
            YLog.error("u have been set a title style");
            return true;
        }
        return false;
    }

    /*
     * 从R.layout.common_activity_base继承BaseActivity时，通过此方法添加Fragment/View
     */
    @Override
    public void setContentView(View view) {
        addContentView(view);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflated with no parent, so the layout's own root layout_ attributes are not applied.
        addContentView(LayoutInflater.from(this).inflate(layoutResID, null));
    }

    private void addContentView(View view) {
        // The container is looked up once and cached; if it is missing, the view is bound but
        // never added.
        if (mLayout == null) {
            mLayout = (FrameLayout) findViewById(R.id.root_container);
        }
        // Each call overwrites bind, so onDestroy unbinds only the last content view.
        bind = ButterKnife.bind(this, view);

        if (mLayout != null) {
            mLayout.addView(view);
        }
    }

    public void showDialog(String dialogDesc) {
        if (!isFinishing()) {
            // One dialog per activity, created on first use and reused; errors from setMessage are
            // printed and swallowed.
            progressDialog = getProgressDialog();
            try {
                progressDialog.setMessage(dialogDesc);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private YCDialog getProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new YCDialog(this);
        }
        return progressDialog;

    }

    public void dismissDialog() {
        // Skipped while finishing or when no dialog was ever created.
        if (!isFinishing() && progressDialog != null) {
            try {
                progressDialog.dismiss();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the shared ShareManager each time any page is destroyed.
        ShareManager.getInstance().release();
        if (mTitle != null) {
            mTitle.unbind();
        }
        //释放
        if (bind != null) {
            bind.unbind();
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results that come back to this page on to ShareHelper for the share flows.
        ShareHelper.onActivityResult(this,requestCode,resultCode,data);
    }

}
