/*
 * Runs the personal-center settings screen. It binds the setting rows and sends their clicks
 * through onClick to other activities or dialogs. It also shows the cache size, the avatar and
 * badge, and the stored video auto-play choice. Cache sizing and clearing run as RxJava chains
 * whose disposables are kept in fields and disposed in onDestroy. The support phone number and
 * upgrade checks go through a CachePresenter, which answers through the SettingContract.UiCallback
 * methods here. EventBus registration in onCreateView and unregistration in onDestroy bound the
 * period in which avatar, badge and login events refresh the header.
 */
package com.ralvadex.personalcenter.fragemnt;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import common.AccountChangedEvent;
import io.reactivex.functions.Predicate;
import common.CachePresenter;
import io.reactivex.functions.Consumer;
import common.AccountManager;
import common.SettingContract;
import common.BusEvent;

import butterknife.BindView;

import com.ralvadex.libcommon.BPBaseActivity;
import com.ralvadex.libcommon.services.AccountServices;
import com.ralvadex.libcommon.tools.CityUtil;
import com.ralvadex.libcommon.tools.DeviceInfo;
import com.ralvadex.libcommon.tools.LogoutCallback;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.tools.BundleStore;
import com.ralvadex.libcommon.tools.NetworkUtils;
import com.ralvadex.libcommon.tools.LogUtil;
import com.ralvadex.libcommon.tools.SchedulerUtils;
import com.ralvadex.libcommon.widgets.dialog.DialogBuilder;
import com.ralvadex.libcommon.widgets.dialog.DialogClickListener;
import com.ralvadex.libcommon.widgets.dialog.DialogItem;
import com.ralvadex.libcommon.widgets.loading.LoadingDialogs;
import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.activity.FeedbackSubmitActivity;
import com.ralvadex.personalcenter.activity.PermissionSettingActivity;
import com.ralvadex.personalcenter.activity.SettingAboutActivity;
import com.ralvadex.personalcenter.activity.SettingActivity;
import com.ralvadex.personalcenter.activity.SettingPushActivity;
import com.ralvadex.personalcenter.activity.SettingUserInfoActivity;
import com.ralvadex.personalcenter.base.BasePersonCenterFragment;
import com.ralvadex.personalcenter.model.AppUpgradeInfo;
import com.ralvadex.personalcenter.model.UpgradeCounter;
import com.ralvadex.personalcenter.tools.AvatarUtil;
import com.ralvadex.personalcenter.tools.LoginHelper;
import com.ralvadex.personalcenter.tools.StorageDirectories;
import com.ralvadex.personalcenter.upgrade.UpgradeManager;
import com.ralvadex.personalcenter.widgets.AvatarImageView;
import carmodel.presenter.ImageLoader;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

public class SettingFragment extends BasePersonCenterFragment implements View.OnClickListener,
        SettingContract.UiCallback {
    private static final String TAG = SettingActivity.class.getSimpleName();
    @BindView(com.drarono.autofast.R.layout.carmodel_item_common_rlv_title_view)
    RelativeLayout mSetCleanCache;
    @BindView(com.drarono.autofast.R.layout.carmodel_item_common_comment_header)
    TextView mCacheView;
    @BindView(com.drarono.autofast.R.layout.carmodel_item_comment_praise_share_bottom_content)
    View mRlMoreAbout;
    @BindView(com.drarono.autofast.R.layout.carmodel_item_common_title_height_50)
    View mMoreSetting;
    @BindView(com.drarono.autofast.R.layout.carmodel_item_common_tab_wrapper)
    View mFeedbackView;
    @BindView(com.drarono.autofast.R.layout.carmodel_item_comment_title_view)
    RelativeLayout mPush;
    @BindView(com.drarono.autofast.R.layout.carmodel_near_dealers)
    RelativeLayout mRlPermissionSetting;
    @BindView(com.ralvadex.clues.R.layout.clues_view_eeeeee_1px_line)
    Button mExitBtn;

    @BindView(com.drarono.autofast.R.layout.carmodel_params_cell_color)
    RelativeLayout mVideoAutoSetting;
    @BindView(com.drarono.autofast.R.layout.clues_dear_select_item)
    TextView mVideoAutoStatus;
    @BindView(com.drarono.autofast.R.layout.carmodel_fragment_summarize_buy)
    AvatarImageView mAvatar;
    @BindView(com.drarono.autofast.R.layout.carmodel_fragment_summarize_qa)
    ImageView mIvBigV;
    @BindView(com.drarono.autofast.R.layout.carmodel_adapter_item_you_like)
    TextView mCustomerService;

    @BindView(com.drarono.autofast.R.layout.clues_activity_gift_coupon_detail)
    View tvProtocol;

    private Disposable cacheSizeSubscription;
    /**
     * Set when a size computation starts and cleared on its success or error; while true, further
     * loadCacheSize calls are filtered out.
     */
    private boolean cacheLoading;
    /**
     * Becomes true after the first successful clear and is never reset in this class, so later
     * clear clicks only show a toast.
     */
    private boolean cacheCleared = false;
    private Disposable clearCacheSubscription;
    /**
     * Created in onActivityCreated, so clicks that use it rely on that having run; detached in
     * onDestroy.
     */
    private CachePresenter cachePresenter;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // onCreateView can run again for the same fragment instance when its view is recreated, so
        // registration is guarded to avoid registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return inflateAndBind(inflater, R.layout.personcenter_fragment_setting, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter must exist before initViews wires the click handlers that call it.
        cachePresenter = new CachePresenter(this);
        // Prefetches the support number with fromUser false, so onCustomerPhone only caches it and
        // shows no dialog.
        cachePresenter.requestCustomerPhone(false);
        LogUtil.d(TAG, getParentActivity().getCacheDir() + "");
        initViews();
        updateVideoAutoStatus();
    }

    private void updateVideoAutoStatus() {
        // Defaults to 0 when nothing is stored. Both 0 and 1 show the same label, and any value
        // outside 0 to 3 leaves the text as the layout set it.
        int status = BundleStore.getInstance().getInt("KEY_VIDEO_AUTO_PLAY", 0);
        if (status == 1) {
            mVideoAutoStatus.setText(R.string.personcenter_type_net_setting);
        } else if (status == 2) {
            mVideoAutoStatus.setText(R.string.personcenter_type_net_wifi_setting);
        } else if (status == 3) {
            mVideoAutoStatus.setText(R.string.personcenter_no_auto_play_setting);
        } else {
            if (status == 0) {
                mVideoAutoStatus.setText(R.string.personcenter_type_net_setting);
            }
        }
    }

    private void initViews() {
        refreshAvatar();
        loadCacheSize();
        mSetCleanCache.setOnClickListener(this);
        mPush.setOnClickListener(this);
        mRlPermissionSetting.setOnClickListener(this);
        mRlMoreAbout.setOnClickListener(this);
        mMoreSetting.setOnClickListener(this);
        mExitBtn.setOnClickListener(this);
        mFeedbackView.setOnClickListener(this);

        mVideoAutoSetting.setOnClickListener(this);
        mCustomerService.setOnClickListener(this);
        // The "check for updates" row asks the server for a newer version of this client.
        View checkUpdate = getView() == null ? null : getView().findViewById(R.id.more_check_update);
        if (checkUpdate != null) {
            checkUpdate.setOnClickListener(v -> checkAppUpgrade());
        }
        tvProtocol.setOnClickListener(this);
    }

    private void refreshAvatar() {
        // The avatar is loaded as a circle-cropped image, and the badge drawable is chosen from
        // the stored badge type.
        ImageLoader.load(LoginHelper.getAvatarUrl()).circleCrop(true).into(mAvatar);
        mIvBigV.setImageDrawable(AvatarUtil.getBigVDrawable(LoginHelper.getBigVType()));
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onUpdateAvatar(BusEvent event) {
        // Both sticky BusEvent handlers receive every BusEvent, so each one filters on the type
        // string and ignores the others.
        if ("protrait".equals(event.getType())) {
            refreshAvatar();
        }
    }

    /**
     * Because the subscription is sticky, the last posted BusEvent is delivered as soon as the
     * fragment registers, so a change made while this screen was gone is still applied.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onUpdateBigV(BusEvent event) {
        if ("bigv".equals(event.getType())) {
            mIvBigV.setImageDrawable(AvatarUtil.getBigVDrawable(LoginHelper.getBigVType()));
        }
    }

    // 登录状态变化回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStateChanged(AccountChangedEvent event) {
        refreshAvatar();
    }

    /**
     * The "0M" seed only triggers the chain and is ignored by flatMap. The filter skips the load
     * while cacheLoading is true. The flag is set in flatMap and cleared in the success and error
     * consumers.
     */
    private void loadCacheSize() {
        cacheSizeSubscription = Observable.just("0M")
                .filter((Predicate<String>) ignore -> !cacheLoading)
                .flatMap((String ignore) -> {
                    cacheLoading = true;
                    return Observable.just(StorageDirectories.getCacheSize(getParentActivity()));
                })
                .compose(SchedulerUtils.applySchedulers())
                .subscribe((Consumer<Object>) cacheSize -> {
                    // The result can arrive after the views are unbound, because unbind nulls
                    // mCacheView, so the label is only touched while it is still bound.
                    if (mCacheView != null) {
                        mCacheView.setText((String) cacheSize);
                        // A result of exactly "0M" hides the label but keeps its space. For
                        // example, "12M" is shown and "0M" is not.
                        if (TextUtils.equals((String) cacheSize, "0M")) {
                            mCacheView.setVisibility(View.INVISIBLE);
                        } else {
                            mCacheView.setVisibility(View.VISIBLE);
                        }
                    }
                    cacheLoading = false;
                }, (Consumer<Throwable>) throwable -> {
                    cacheLoading = false;
                    throwable.printStackTrace();
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The size is recomputed on every resume, for example after the user returns from another
        // screen, but only while the view is bound.
        if (mCacheView != null) {
            loadCacheSize();
        }
        boolean logined = LoginHelper.isLogin();
        // The logout button is only shown while logged in, and it is re-evaluated on each resume
        // because login can change on another screen.
        mExitBtn.setVisibility(logined ? View.VISIBLE : View.GONE);

        reserved();
    }

    // Intentionally empty hook run on every resume.
    private void reserved() {
    }

    @Override
    public void showUpgradeInfo(AppUpgradeInfo appUpgradeInfo) {
        // A null result means the server offered no newer version.
        if (appUpgradeInfo != null) {
            // The upgrade info is saved before the upgrade UI is shown.
            UpgradeCounter.saveUpdateInfo(appUpgradeInfo);
            UpgradeManager.getInstance().showUpgrade((FragmentActivity) getParentActivity(), appUpgradeInfo);
        } else {
            ToastUtils.show("已是最新版本！");
        }

    }

    @Override
    public void onUpgradeError(Throwable e) {
        // A failed check shows the same toast as a null result, so the user cannot tell the two
        // apart.
        ToastUtils.show("已是最新版本！");
    }

    @Override
    public void onCustomerPhone(String phone, boolean fromUser) {
        // The number is stored under the key that onClick and showCallDialog read.
        BundleStore.getInstance().putString("key_customer_phone", phone);
        BundleStore.getInstance().apply();
        // Only a request started by a click opens the call dialog, and only when a non-empty
        // number came back. The 300 ms delay defers the dialog onto the view's message queue.
        if (fromUser) {
            if (!TextUtils.isEmpty(phone)) {
                mCustomerService.postDelayed(() -> showCallDialog(), 300L);
            }
        }
    }

    @Override
    public void showError(Throwable throwable) {
        ToastUtils.show(throwable.getMessage());
    }

    @Override
    public void showNetError() {
        ToastUtils.showRes(R.string.personcenter_login_error_net);
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void setLoading(boolean finished) {
        // Only the finished=true call does anything. The loading dialog for the support number is
        // shown by onClick itself.
        if (finished) {
            LoadingDialogs.dismiss(getParentActivity());
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.more_feedback_rl) {
            FeedbackSubmitActivity.start(getActivity());
        } else if (id == R.id.more_about_rl) {
            SettingAboutActivity.start(getContext());
        } else if (id == R.id.more_set_setting) {
            if (LoginHelper.isLogin()) {
                SettingUserInfoActivity.start(getParentActivity());
            } else {
                // A user who is not logged in is sent to login first, and the callback opens the
                // user-info screen once login completes.
                LoginHelper.login(getParentActivity(), bundle -> SettingUserInfoActivity.start(getParentActivity()));
            }
            // This runs on every click of the row, whether or not the user is logged in.
            AccountManager.onMoreSettingClick();
        } else if (id == R.id.more_clendata_rl) {
            onCleanCacheClick();
        } else if (id == R.id.more_bbs_push_ctl_rl) {
            SettingPushActivity.start(getContext());
        } else if (id == R.id.rl_permission_setting) {
            PermissionSettingActivity.start(getActivity());
        } else if (id == R.id.user_info_exit) {
            showLogoutDialog();
        } else if (id == R.id.rl_video_auto_setting) {
            showVideoAutoDialog();
        } else if (id == R.id.customer_service) {
            String serviceNumber = BundleStore.getInstance().getString("key_customer_phone");
            // With a cached number the dialog opens at once. Otherwise a loading dialog is shown
            // and the request with fromUser true ends in onCustomerPhone, which opens the dialog.
            if (!TextUtils.isEmpty(serviceNumber)) {
                showCallDialog();
            } else {
                LoadingDialogs.show(getParentActivity(), ResourceUtils.getString(R.string.personcenter_please_wait));
                cachePresenter.requestCustomerPhone(true);
            }
        } else if (id == R.id.tv_protocol) {
            LoginHelper.openProtocol(getActivity());
        }
    }

    private void showLogoutDialog() {
        DialogBuilder.listDialog()
                .items(new DialogItem() {
                    @Override
                    public String text() {
                        return "退出登录";
                    }

                    @Override
                    public DialogClickListener clickListener() {
                        return new DialogClickListener() {
                            @Override
                            public void onClick(Dialog dialog) {
                                dialog.dismiss();
                                // The list dialog is dismissed first, so the network check and any
                                // progress dialog happen after it is gone.
                                boolean connected = NetworkUtils.isNetworkAvailable(getParentActivity());
                                if (connected) {
                                    // If no account service is available, the click does nothing
                                    // beyond closing the list.
                                    if (AccountServices.getAccountService() != null) {
                                        ((BPBaseActivity) getParentActivity()).showDialog("正在退出");
                                        LoginHelper.logout(new LogoutCallback() {
                                            @Override
                                            public void onSuccess() {
                                                // Login info is cleared before the activity check,
                                                // so it is cleared even when the screen is already
                                                // finishing.
                                                LoginHelper.clearLoginInfo();
                                                if (getParentActivity() == null || getParentActivity().isFinishing()) return;
                                                LoginHelper.onLogoutSuccess(getParentActivity());
                                                ((BPBaseActivity) getParentActivity()).dismissDialog();
                                            }
                                            @Override
                                            public void onFailure() {
                                                ((BPBaseActivity) getParentActivity()).dismissDialog();
                                                ToastUtils.show("登出失败");
                                            }

                                            @Override
                                            public void onComplete() {

                                            }

                                        });
                                    }
                                } else {
                                    ToastUtils.show(ResourceUtils.getString(R.string.personcenter_logout_error));
                                }
                            }
                        };
                    }
                })
                .build(getParentActivity())
                .show();
    }

    private void showCallDialog() {
        // The number is read once when the dialog is built, and is used both as the title and in
        // the tel: URI.
        String serviceNumber = BundleStore.getInstance().getString("key_customer_phone");
        DialogBuilder.alertDialog()
                .title(serviceNumber)
                .items(new DialogItem() {
                    @Override
                    public String text() {
                        return ResourceUtils.getString(R.string.personcenter_cancel);
                    }
                }, new DialogItem() {
                    @Override
                    public String text() {
                        return "呼叫";
                    }

                    @Override
                    public DialogClickListener clickListener() {
                        return new DialogClickListener() {
                            @Override
                            public void onClick(Dialog dialog) {
                                AccountManager.onCallCustomerService();
                                // ACTION_DIAL opens the dialer with the number filled in; the user
                                // still has to place the call.
                                startActivity(new Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:" + serviceNumber)));
                                dialog.dismiss();
                            }
                        };
                    }
                })
                .build(getParentActivity())
                .show();
    }

    private void showVideoAutoDialog() {
        DialogBuilder.listDialog()
                .items(new DialogItem() {
                    @Override
                    public String text() {
                        return ResourceUtils.getString(R.string.personcenter_play_auto_wifi);
                    }

                    @Override
                    public DialogClickListener clickListener() {
                        return new DialogClickListener() {
                            @Override
                            public void onClick(Dialog dialog) {
                                // The three items store 1, 2 and 3, the same codes that
                                // updateVideoAutoStatus maps to labels. For example, the second
                                // item stores 2 and shows the Wi-Fi label.
                                setVideoAutoPlay(1);
                                dialog.dismiss();
                            }
                        };
                    }
                }, new DialogItem() {
                    @Override
                    public String text() {
                        return ResourceUtils.getString(R.string.personcenter_play_auto_wifi_phone);
                    }

                    @Override
                    public DialogClickListener clickListener() {
                        return new DialogClickListener() {
                            @Override
                            public void onClick(Dialog dialog) {
                                setVideoAutoPlay(2);
                                dialog.dismiss();
                            }
                        };
                    }
                }, new DialogItem() {
                    @Override
                    public String text() {
                        return ResourceUtils.getString(R.string.personcenter_play_auto_no_play);
                    }

                    @Override
                    public DialogClickListener clickListener() {
                        return new DialogClickListener() {
                            @Override
                            public void onClick(Dialog dialog) {
                                setVideoAutoPlay(3);
                                dialog.dismiss();
                            }
                        };
                    }
                })
                .build(getParentActivity())
                .show();
    }

    private void setVideoAutoPlay(int status) {
        // The choice is persisted before the label is updated, so the next updateVideoAutoStatus
        // shows the same value.
        BundleStore.getInstance().putInt("KEY_VIDEO_AUTO_PLAY", status);
        BundleStore.getInstance().apply();
        if (status == 1) {
            mVideoAutoStatus.setText(R.string.personcenter_type_net_setting);
        } else if (status == 2) {
            mVideoAutoStatus.setText(R.string.personcenter_type_net_wifi_setting);
        } else if (status == 3) {
            mVideoAutoStatus.setText(R.string.personcenter_no_auto_play_setting);
        }
    }

    private void checkAppUpgrade() {
        // The city id is turned into a string by concatenation.
        String cityId = CityUtil.getCityId(getParentActivity()) + "";
        String clientV = DeviceInfo.getInstance().getAppVersionName();
        // The answer comes back through showUpgradeInfo, or through onUpgradeError on failure.
        cachePresenter.checkUpgrade(cityId, 1, clientV);
    }

    private void onCleanCacheClick() {
        clearCache();
    }

    private void clearCache() {
        // Observable.just takes the value of cacheCleared at click time, and the filter's
        // parameter of the same name hides the field. For example, the first click sees false and
        // clears the cache, while any later click sees true and only shows the toast.
        clearCacheSubscription = Observable.just(cacheCleared)
                .filter(cacheCleared -> {
                    if (cacheCleared) {
                        ToastUtils.show(ResourceUtils.getString(R.string.personcenter_yijing_hen_ganjing_le));
                    }
                    // The chain also stops when there is no parent activity, because the clear and
                    // the toast strings need one.
                    return !cacheCleared && getParentActivity() != null;
                })
                .flatMap((ignore) -> {
                    // The clear runs inside flatMap, so it runs on whatever scheduler
                    // applySchedulers sets for upstream work.
                    StorageDirectories.clearCache(getParentActivity());
                    return Observable.just(ResourceUtils.getString(R.string.personcenter_huancun_qingchu_chenggong));
                })
                .compose(SchedulerUtils.applySchedulers())
                .subscribe((Consumer<Object>) message -> {
                    ToastUtils.show((String) message);
                    // After a clear the label is reset to "0M" and hidden, matching how
                    // loadCacheSize shows an empty cache.
                    mCacheView.setText("0M");
                    mCacheView.setVisibility(View.INVISIBLE);
                    cacheCleared = true;
                }, (Consumer<Throwable>) Throwable::printStackTrace);
    }

    @Override
    public boolean isAlive() {
        // The presenter can use this to check whether the fragment is still attached before
        // calling back.
        return isAdded();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This matches the register in onCreateView. Disposing both chains and detaching the
        // presenter stops results from reaching the fragment after destruction.
        EventBus.getDefault().unregister(this);
        if (cacheSizeSubscription != null) {
            cacheSizeSubscription.dispose();
        }
        if (clearCacheSubscription != null) {
            clearCacheSubscription.dispose();
        }
        if (cachePresenter != null) {
            cachePresenter.detach();
        }
    }

}
