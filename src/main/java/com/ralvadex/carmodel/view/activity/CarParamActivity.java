/*
 * Routed activity that shows the full parameter page of one car series, optionally focused on a
 * car id. The createIntent factories write extras under the names the @IntentParam fields declare,
 * and onCreate injects them. A numeric series id then loads CarModelParamFragment into the root
 * container and requests share data under SHARE_CAR_TAG. That reply reaches onRequestSuccess,
 * which swaps in a share listener that also tracks the click. Orientation changes toggle
 * fullscreen and the title bar, and portrait restores the root container's cached layout params.
 */
package com.ralvadex.carmodel.view.activity;

import carmodel.presenter.CarModelView;
import carmodel.presenter.NativeFeatures;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.ShareBean;
import com.ralvadex.carmodel.model.CarShareModel;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.view.fragment.CarModelParamFragment;
import com.ralvadex.libcommon.BPBaseActivity;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.widgets.navigation.NavigationStyle;
import com.ralvadex.libshare.model.StaticsInfo;
import com.sudi.route.annotation.ActivityRouter;
import com.sudi.route.annotation.IntentParam;
import com.drarono.router.Router;

@ActivityRouter(path = "xuanche.fullparam", name = "完整参配页")
public class CarParamActivity extends BPBaseActivity implements CarModelView {

    /**
     * Tag passed to the share request and matched in onRequestSuccess to tell share replies apart.
     */
    public static final String SHARE_CAR_TAG = "S_TAG_SHARE_CAR";
    private static final String LOG_TAG = "CarParamActivity";

    /**
     * Built in onCreate with a share icon; onRequestSuccess replaces its click listener and
     * onConfigurationChanged shows or hides its title.
     */
    private NavigationStyle titleBar;
    private ShareBean shareBean;
    /**
     * Created only after the series id parses as an integer; this activity is passed to it as the
     * reply target.
     */
    private CarShareModel shareModel;

    /**
     * Filled by Router.injectParams in onCreate from the extra of the same name; nothing reads
     * these fields before that call.
     */
    @IntentParam(name = "serialId")
    String serialId;
    @IntentParam(name = "serialName")
    String serialName;
    @IntentParam(name = "carId")
    String carId;
    @IntentParam(name = "saleState")
    String saleState;
    /**
     * A primitive, so it holds Java's default 0 until injected. createIntent and
     * createIntentWithCarId write no action extra.
     */
    @IntentParam(name = "action")
    int action;
    /**
     * Captured only when the series id is valid; restored in portrait after landscape has replaced
     * it with match-parent params.
     */
    private ViewGroup.LayoutParams rootLayoutParams;

    public static Intent createIntent(Context context, @Nullable String serialId, @Nullable String serialName, String saleState) {
        Intent intent = new Intent(context, CarParamActivity.class);
        intent.putExtra("serialId", serialId);
        intent.putExtra("serialName", serialName);
        intent.putExtra("saleState", saleState);
        return intent;
    }

    public static Intent createIntentWithCarId(Context context, @Nullable String serialId, @Nullable String serialName, @Nullable String carId) {
        Intent intent = new Intent(context, CarParamActivity.class);
        intent.putExtra("serialId", serialId);
        intent.putExtra("serialName", serialName);
        intent.putExtra("carId", carId);
        return intent;
    }

    public static Intent createIntentWithAction(Context context, @Nullable String serialId, @Nullable String serialName, @Nullable String carId, int action) {
        Intent intent = new Intent(context, CarParamActivity.class);
        intent.putExtra("serialId", serialId);
        intent.putExtra("serialName", serialName);
        intent.putExtra("carId", carId);
        intent.putExtra("action", action);
        return intent;
    }

    /**
     * The only factory that writes all five injected extras.
     */
    public static Intent createIntentFull(Context context, @Nullable String serialId, @Nullable String serialName, @Nullable String carId, String saleState, int action) {
        Intent intent = new Intent(context, CarParamActivity.class);
        intent.putExtra("serialId", serialId);
        intent.putExtra("serialName", serialName);
        intent.putExtra("carId", carId);
        intent.putExtra("action", action);
        intent.putExtra("saleState", saleState);
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.carmodel_activity_car_param);

        // Must run before serialId and the other injected fields are read below.
        Router.injectParams(this);
        // The first share listener does nothing while shareBean is null. onRequestSuccess sets the
        // bean and installs a second listener with tracking.
        titleBar = titleStyle()
                .build().setTitle("完整参配")
                .setTabTextSize(0)
                .setTabIndicatorHeight(R.drawable.carmodel_common_share_icon).setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (shareBean != null) {
                            NativeFeatures.newShareRequest()
                                    .title(shareBean.getTitle())
                                    .content(shareBean.getContent())
                                    .link(shareBean.getH5Url())
                                    .imgUrl(shareBean.getWhiteCoverImg())
                                    .appletId(shareBean.getAppletId())
                                    .setLitePath(shareBean.getAppletUrl())
                                    .setLiteApp(true)
                                    .excute(CarParamActivity.this);
                        }
                    }
                });

        // With a null series id, the fragment load, the share request and the layout-param capture
        // are all skipped, leaving only the title bar.
        if (serialId != null) {
            try {
                // Used only as a validity check. An invalid id finishes the activity and returns
                // before the fragment load and the share request below.
                Integer.parseInt(serialId);
            } catch (Exception e) {
                e.printStackTrace();
                finish();
                return;
            }
            loadParamFragment(serialId, serialName, carId, action);
            shareModel = new CarShareModel();
            shareModel.getPropertyShare(SHARE_CAR_TAG, this, serialId);
            try {
                // If the root container is missing, the screen is locked to portrait, so the
                // landscape path never needs these params.
                rootLayoutParams = getRootView().findViewById(com.ralvadex.libcommon.R.id.root_container).getLayoutParams();
            } catch (Exception e) {
                setRequestedOrientation(
                            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//强制为竖屏
                e.printStackTrace();
            }
        }

    }


    /**
     * The parameters shadow fields of the same name, but saleState is read and written on the
     * field. An empty or null value becomes "7", "1" becomes "5", and any other value such as "3"
     * passes through unchanged to the fragment.
     */
    private void loadParamFragment(String serialId, String serialName, String carId, int action) {
        if (StringUtils.isEmpty(saleState)) {
            saleState = "7";
        }
        if ("1".equals(saleState)) {
            saleState = "5";
        }
        replaceFragment(R.id.rl_root_container, CarModelParamFragment.newInstanceWithCar(serialId, serialName, carId, saleState, action));

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void replaceFragment(int id, Fragment fragment) {
        // Returns without touching the fragment manager when the activity is finishing.
        if (isFinishing()) {
            return;
        }
        // commitAllowingStateLoss lets the replace go through even after state has been saved, at
        // the cost of losing it if the activity is later restored.
        getSupportFragmentManager().beginTransaction().replace(id, fragment).commitAllowingStateLoss();
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object data) {
        // Only share replies are handled. The new listener adds click tracking and statistics
        // keyed by the series id to the request the onCreate listener built.
        switch (tag) {
            case SHARE_CAR_TAG:
                if (data != null && data instanceof ShareBean) {
                    shareBean = (ShareBean) data;
                    if (shareBean != null) {

                        titleBar.setTabTextSize(0).setTabIndicatorHeight(R.drawable.carmodel_common_share_icon).setRightClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (shareBean != null) {
                                    EventorUtils2.trackClick("fenxiang");
                                    NativeFeatures.newShareRequest()
                                            .title(shareBean.getTitle())
                                            .content(shareBean.getContent())
                                            .link(shareBean.getH5Url())
                                            .imgUrl(shareBean.getWhiteCoverImg())
                                            .appletId(shareBean.getAppletId())
                                            .setLitePath(shareBean.getAppletUrl())
                                            .staticsInfo(new StaticsInfo(serialId, "car_params"))
                                            .setLiteApp(true)
                                            .excute(CarParamActivity.this);
                                }
                            }
                        });
                    } else

                        titleBar.setTabTextSize(8);
                }
                break;
        }
    }

    /**
     * Failures are ignored, so the onCreate listener stays in place and does nothing, because
     * shareBean remains null.
     */
    @Override
    public void onRequestFail(String tag, Throwable e) {

    }


    @Override
    public boolean canReceive() {
        return true;
    }

    /**
     * In portrait it clears fullscreen, shows the title and restores the cached root params.
     * Landscape does the reverse and stretches the root container to match parent. Any exception
     * in either branch, such as a missing container, locks the screen to portrait.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        try {
            if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                titleBar.setTitleVisible(true);
                getRootView().findViewById(com.ralvadex.libcommon.R.id.root_container).setLayoutParams(rootLayoutParams);
            } else {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                titleBar.setTitleVisible(false);
                getRootView().findViewById(com.ralvadex.libcommon.R.id.root_container).setLayoutParams(new CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT, CoordinatorLayout.LayoutParams.MATCH_PARENT));
            }
        } catch (Exception e) {
            setRequestedOrientation(
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//强制为竖屏
            e.printStackTrace();
        }

    }


}
