/*
 * Shows which third-party accounts are linked to the user and lets each one be linked or unlinked
 * from one screen. On creation it asks ThirdBindPresenter for the current bindings. The presenter
 * answers through the BindContract.BindView2 callbacks, which close the loading dialog and update
 * the rows via showBindState. Tapping a row either starts platform authorization through
 * UMShareAPI, whose authListener hands the returned data to presenter.bind, or asks for
 * confirmation and calls presenter.unbind. Platforms are identified by the type codes 6, 2 and 1:
 * ints for the presenter and strings for showBindState, and the three open-id fields record which
 * are bound.
 */
package com.ralvadex.personalcenter.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import bind.BindContract;
import carmodel.presenter.ResultConsumer;
import bind.ThirdBindPresenter;
import common.AccountManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.tools.SchedulerUtils;
import com.ralvadex.libcommon.widgets.dialog.DialogClickListener;
import com.ralvadex.libcommon.widgets.dialog.DialogBuilder;
import com.ralvadex.libcommon.widgets.dialog.DialogItem;
import com.ralvadex.libcommon.widgets.loading.LoadingDialogs;
import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.R2;
import com.ralvadex.personalcenter.base.BasePersonalCenterActivity;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class BindThirdActivity extends BasePersonalCenterActivity implements BindContract.BindView2 {
    /**
     * Row labels whose text and colour show the bound or unbound state; filled in by
     * BindThirdActivity_ViewBinding and set back to null by its unbind.
     */
    @BindView(R2.id.binding1) TextView mTvBindWX;
    @BindView(R2.id.binding2) TextView mTvBindQQ;
    @BindView(R2.id.binding3) TextView mTvBindWB;

    /**
     * Holds the restoreBindings stream so onDestroy can dispose it; it stays null when no bindings
     * were restored.
     */
    private Disposable subscription;
    /**
     * Created in onCreate with this activity as its view and detached in onDestroy.
     */
    private ThirdBindPresenter presenter;
    private UMShareAPI shareApi;
    /**
     * Holds only null, meaning unbound, or the platform's type code as a string ("6", "2" or "1"),
     * set by showBindState; onClick treats an empty value as unbound.
     */
    private String wxOpenId;
    private String wbOpenId;
    private String qqOpenId;


    /**
     * No extras are passed, because the screen loads its state from the presenter when it is
     * created.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, BindThirdActivity.class));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personcenter_activity_login_bind_third);
        titleStyle().defaultStyle()
                    .title(ResourceUtils.getString(R.string.personcenter_login_bind_third))
                    .setRightVisibility(android.view.View.GONE);

        // Cached handle used for the client install checks and for getPlatformInfo in authorize.
        shareApi = UMShareAPI.get(this);
        this.presenter = new ThirdBindPresenter(BindThirdActivity.this);

        // The loading dialog stays up until a presenter callback such as restoreBindings or
        // showNetError closes it.
        LoadingDialogs.show(this, ResourceUtils.getString(R.string.personcenter_please_wait));
        presenter.loadBindings();
    }

    @OnClick({R2.id.rl_wx, R2.id.rl_wbo, R2.id.rl_QQ})
    public void onClick(View v) {
        // Each row toggles. An empty open-id field starts authorization for that platform;
        // otherwise the unbind click is reported to AccountManager and a confirmation is shown
        // with the platform's type code.
        if (v.getId() == R.id.rl_wx) {
            if (TextUtils.isEmpty(wxOpenId)) {
                authorize(SHARE_MEDIA.WEIXIN);
            } else {
                AccountManager.onUnbindWxClicked();
                showUnbindDialog(6);
            }
        } else if (v.getId() == R.id.rl_QQ) {
            if (TextUtils.isEmpty(qqOpenId)) {
                authorize(SHARE_MEDIA.QQ);
            } else {
                AccountManager.onUnbindQqClicked();
                showUnbindDialog(2);
            }
        } else if (v.getId() == R.id.rl_wbo) {
            if (TextUtils.isEmpty(wbOpenId)) {
                authorize(SHARE_MEDIA.SINA);
            } else {
                AccountManager.onUnbindWeiboClicked();
                showUnbindDialog(1);
            }
        }
    }

    /**
     * Only the confirm button acts: it shows the loading dialog and passes type (6, 2 or 1) to
     * presenter.unbind, whose outcome arrives through onUnbindSuccess or the error callbacks.
     */
    private void showUnbindDialog(final int type) {
        DialogBuilder.create()
                    .title("解除绑定")
                    .message("解除绑定操作近期内不可再次解绑")
                    .buttons(new DialogItem() {
                        @Override
                        public String text() {
                            return ResourceUtils.getString(R.string.personcenter_cancel);
                        }

                        @Override
                        public DialogClickListener clickListener() {
                            return new DialogClickListener() {
                                @Override
                                public void onClick(Dialog dialog) {
                                    dialog.dismiss();
                                }
                            };
                        }
                    }, new DialogItem() {
                        @Override
                        public String text() {
                            return ResourceUtils.getString(R.string.personcenter_sure);
                        }

                        @Override
                        public DialogClickListener clickListener() {
                            return new DialogClickListener() {
                                @Override
                                public void onClick(Dialog dialog) {
                                    LoadingDialogs.show(BindThirdActivity.this, ResourceUtils.getString(R.string.personcenter_please_wait));
                                    presenter.unbind(type);
                                    dialog.dismiss();
                                }
                            };
                        }
                    })
                    .build(this)
                    .show();
    }

    @Override
    public void authorize(SHARE_MEDIA shareMedia) {
        // Only WEIXIN and QQ are checked for an installed client, and SINA goes straight to
        // authorization. When a client is missing, a tip dialog is shown and no loading dialog is
        // opened.
        if (shareMedia == SHARE_MEDIA.WEIXIN && !shareApi.isInstall(this, SHARE_MEDIA.WEIXIN)) {
            showTipDialog(ResourceUtils.getString(R.string.personcenter_login_bind_third),
                    ResourceUtils.getString(R.string.personcenter_login_error_please_install_wechat));
            return;
        }
        if (shareMedia == SHARE_MEDIA.QQ && !shareApi.isInstall(this, SHARE_MEDIA.QQ)) {
            showTipDialog(ResourceUtils.getString(R.string.personcenter_login_bind_third),
                    ResourceUtils.getString(R.string.personcenter_login_error_please_install_qq));
            return;
        }
        // The result arrives asynchronously at authListener, which depends on onActivityResult
        // forwarding results to the SDK.
        LoadingDialogs.show(this, "提交中...");
        shareApi.getPlatformInfo(this, shareMedia, authListener);
        // For WEIXIN the loading dialog is closed 500 ms later whatever the outcome, so the bind
        // request that follows runs without it. Other platforms keep it open until a callback
        // closes it.
        if(shareMedia == SHARE_MEDIA.WEIXIN) {
            mTvBindWX.postDelayed(new Runnable() {
                @Override
                public void run() {
                    LoadingDialogs.dismiss(BindThirdActivity.this);
                }
            }, 500);
        }

    }

    /**
     * Receives authorization outcomes from getPlatformInfo. On success it leaves the loading
     * dialog open; the presenter's callbacks, such as onBindSuccess, onAlreadyBound, showMessage
     * and the error callbacks, close it.
     */
    private UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // Maps the platform to the same type codes used for unbinding and passes the SDK's
            // user-info map on unchanged; for example, a QQ result calls presenter.bind(2, data).
            if (platform == SHARE_MEDIA.WEIXIN) {
                presenter.bind(6, data);
            } else if (platform == SHARE_MEDIA.QQ) {
                presenter.bind(2, data);
            } else if (platform == SHARE_MEDIA.SINA) {
                presenter.bind(1, data);
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable errMsg) {
            // Failure and cancel end the flow here, so the loading dialog must be closed and no
            // presenter call is made.
            LoadingDialogs.dismiss(BindThirdActivity.this);
            ToastUtils.show(R.string.personcenter_login_error_authorization_failure);
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            LoadingDialogs.dismiss(BindThirdActivity.this);
            ToastUtils.show(R.string.personcenter_login_error_authorization_cancel);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the share SDK so that authorization returning through an activity
        // result can reach authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onBindSuccess(int bindId) {
        LoadingDialogs.dismiss(BindThirdActivity.this);

        // The int id is turned into its string form for showBindState's switch; for example,
        // bindId 6 becomes "6", which marks the WX row bound and sets wxOpenId.
        showBindState(String.valueOf(bindId), true);
        ToastUtils.show(R.string.personcenter_login_bind_success);
    }

    @Override
    public void showMessage(String msg) {
        LoadingDialogs.dismiss(BindThirdActivity.this);
        ToastUtils.show(msg);
    }

    @Override
    public void onAlreadyBound(String msg) {
        LoadingDialogs.dismiss(BindThirdActivity.this);
        // A null or empty message falls back to the default already-bound tip.
        showTipDialog(ResourceUtils.getString(R.string.personcenter_login_bind_third)
            , TextUtils.isEmpty(msg) ? ResourceUtils.getString(R.string.personcenter_login_already_bind_tip)
                                     : msg);
    }

    @Override
    public void showNetError() {
        LoadingDialogs.dismiss(BindThirdActivity.this);
        ToastUtils.show(R.string.personcenter_login_error_net);
    }

    @Override
    public void showErrorMessage(String msg) {
        LoadingDialogs.dismiss(BindThirdActivity.this);
        ToastUtils.show(msg);
    }

    @Override
    public void restoreBindings(List<String> bindKeys) {
        // The dismiss comes before the empty check, so the loading dialog opened in onCreate
        // closes even when no account is bound.
        LoadingDialogs.dismiss(BindThirdActivity.this);
        if (CollectionUtils.isEmpty(bindKeys)) return;
        // Each key is applied in turn through showBindState, on the threads chosen by
        // SchedulerUtils.applySchedulers, and the Disposable is kept for onDestroy. Keys other
        // than "6", "2" and "1" fall to the switch's default and change nothing.
        subscription = Observable.fromIterable(bindKeys)
                               .compose(SchedulerUtils.applySchedulers())
                               .subscribe(new ResultConsumer<String>() {
                                   @Override
                                   public void accept(String bindKey) {
                                       showBindState(bindKey, true);
                                   }
                               });
    }

    @Override
    public void onUnbindSuccess(int bindId) {
        // Passing false resets the row style, clears the matching open-id field so the next tap
        // starts binding, and notifies AccountManager.
        LoadingDialogs.dismiss(BindThirdActivity.this);
        ToastUtils.show(R.string.personcenter_login_unbind_success);
        showBindState(String.valueOf(bindId), false);
    }

    // Bind ids: "6" WeChat, "2" QQ, "1" Weibo
    private void showBindState(String bindKey, boolean isBind) {
        // bindKey must not be null, because a switch on a null String throws NullPointerException.
        // Only the unbound branch calls an AccountManager hook; binding just sets the field to the
        // key.
        switch (bindKey) {
            case "6":
                setBindStyle(mTvBindWX, isBind);
                if (!isBind) {
                    wxOpenId = null;
                     AccountManager.onWxUnbound();
                } else {
                    wxOpenId = "6";
                }
                break;
            case "2":
                setBindStyle(mTvBindQQ, isBind);
                if (!isBind) {
                    qqOpenId = null;
                    AccountManager.onQqUnbound();
                } else {
                    qqOpenId = "2";
                }
                break;
            case "1":
                setBindStyle(mTvBindWB, isBind);
                if (!isBind) {
                    wbOpenId = null;
                    AccountManager.onWeiboUnbound();
                } else {
                    wbOpenId = "1";
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean isAlive() {
        // Reports the view as gone once finish has been called, so callers can skip updates to a
        // closing screen.
        return !isFinishing();
    }


    private void setBindStyle(TextView textView, boolean isBind) {
        // Only the text and colour change; the row stays clickable in both states because onClick
        // decides from the open-id fields.
        if (isBind) {
            textView.setTextColor(ResourceUtils.getColor(R.color.personcenter_color_64));
            textView.setText(ResourceUtils.getString(R.string.personcenter_bindings));
        } else {
            textView.setTextColor(ResourceUtils.getColor(R.color.personcenter_color_22));
            textView.setText(ResourceUtils.getString(R.string.personcenter_binding));
        }
    }

    /**
     * Single-button notice used for missing clients and for already-bound replies; its button only
     * closes the dialog.
     */
    private void showTipDialog(String title, String msg) {
        DialogBuilder.create()
                    .title(title)
                    .message(msg)
                    .buttons(new DialogItem() {
                        @Override
                        public String text() {
                            return ResourceUtils.getString(R.string.personcenter_login_i_know);
                        }

                        @Override
                        public DialogClickListener clickListener() {
                            return new DialogClickListener() {
                                @Override
                                public void onClick(Dialog dialog) {
                                    dialog.dismiss();
                                }
                            };
                        }
                    })
                    .build(this)
                    .show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The subscription is null when restoreBindings returned early or was never called, hence
        // the check.
        presenter.detach();
        if (subscription != null) {
            subscription.dispose();
        }
    }
}
