/*
 * Lets the user link a WeChat, QQ or Sina account through three toggles, using the Umeng SDK to
 * authorize and a presenter to save the link. A tap that turns a toggle on turns it straight back
 * off and starts authorization in onShareStart. authListener sends the returned user data to the
 * presenter under a numeric platform code. On error or cancel it hides loading, shows a toast and
 * unchecks that toggle. The presenter reports linked state through onPlatformChecked and
 * onShareStatusChanged, which set the toggles and then disable every checked one, so a linked
 * platform can't be tapped again.
 */
package com.drarono.autoeasy.module.login.activity;

import carmodel.presenter.BindThirdPresenter;
import carmodel.presenter.DialogHelper;
import carmodel.presenter.ShareApiHelper;
import carmodel.presenter.ThirdPartyContract;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ToggleButton;

import com.ralvadex.libcommon.LibCommonConfig;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.drarono.autoeasy.module.login.R;
import com.drarono.autoeasy.module.login.widget.LoginTitleView;

import java.util.Map;

/**
 * 绑定第三方   绑定微信，QQ,新浪
 *
 */
public class BindThirdActivity extends BaseActivity implements ThirdPartyContract.View2, View.OnClickListener {
    
    /**
     * Checked means linked; onShareCancel disables any toggle that is checked.
     */
    private ToggleButton wxToggle;
    private ToggleButton qqToggle;
    private ToggleButton sinaToggle;
    private LoginTitleView titleView;
    
    /**
     * Set in onCreate before any authorization can start; authListener and onClick both depend on
     * it.
     */
    private ThirdPartyContract.Presenter presenter;
    /**
     * Used for app-installed checks and getPlatformInfo in onShareStart.
     */
    public UMShareAPI shareAPI;
    
    /**
     * Receives the result of each getPlatformInfo call made in onShareStart; every callback
     * branches on the platform so it only touches the matching toggle.
     */
    private UMAuthListener authListener = new UMAuthListener() {
        
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }
        
        // Passes the SDK's user-info map to the presenter. Any platform other than these three is
        // ignored, and no toggle or loading state changes here.
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // 平台编号：6 微信，2 QQ，1 新浪
            if (platform == SHARE_MEDIA.WEIXIN) {
                presenter.shareWithExtras(6, data);
            } else if (platform == SHARE_MEDIA.QQ) {
                presenter.shareWithExtras(2, data);
            } else if (platform == SHARE_MEDIA.SINA) {
                presenter.shareWithExtras(1, data);
            }
        }
        
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable throwable) {
            //授权失败
            DialogHelper.hideLoading(BindThirdActivity.this);
            showToastStringRes(R.string.login_error_authorization_failure);
            // onClick already set the toggle to false, so this keeps it unchecked; its enabled
            // state is left unchanged.
            resetToggle(platform);
        }
        
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            //授权取消
            DialogHelper.hideLoading(BindThirdActivity.this);
            showToastStringRes(R.string.login_error_authorization_cancel);
            resetToggle(platform);
            
        }
    };
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_bind_third);
        
        //第三方授权
        shareAPI = ShareApiHelper.getShareApi(LibCommonConfig.getContext().getApplicationContext());
        
        // The views are looked up before the presenter is created and started, so any presenter
        // callback finds the toggles in place.
        initToggleButtons();
        initTitleView();
        
        presenter = new BindThirdPresenter(this);
        presenter.start();
        
    }
    
    private void initToggleButtons() {
        wxToggle = (ToggleButton) findViewById(R.id.btn_bind_wx);
        qqToggle = (ToggleButton) findViewById(R.id.btn_bind_qq);
        sinaToggle = (ToggleButton) findViewById(R.id.btn_bind_sina);
        // All three start unchecked until the presenter reports the real link state.
        wxToggle.setChecked(false);
        qqToggle.setChecked(false);
        sinaToggle.setChecked(false);
        wxToggle.setOnClickListener(this);
        qqToggle.setOnClickListener(this);
        sinaToggle.setOnClickListener(this);
    }
    
    /**
     * 初始化TitleView
     */
    private void initTitleView() {
        
        titleView = (LoginTitleView) findViewById(R.id.login_title_view);
        titleView.getRightImageView().setVisibility(View.INVISIBLE);
        titleView.getLeftImageView().setVisibility(View.VISIBLE);
        titleView.setLeftViewOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    
    @Override
    public boolean isAttached() {
        // The view counts as attached until finishing has begun.
        return !isFinishing();
    }
    
    @Override
    public void setPresenter(ThirdPartyContract.Presenter presenter) {
    
    }
    
    /**
     * Replaces all three states at once with the presenter's result, then refreshes which toggles
     * can still be tapped.
     */
    @Override
    public void onPlatformChecked(boolean isCheckWX, boolean isCheckQQ, boolean isCheckSina) {
        wxToggle.setChecked(isCheckWX);
        qqToggle.setChecked(isCheckQQ);
        sinaToggle.setChecked(isCheckSina);
        onShareCancel();
    }
    
    /**
     * Uses the same codes that onComplete sends. An unknown code changes no toggle but still
     * refreshes the enabled states.
     */
    @Override
    public void onShareStatusChanged(int plaform, boolean status) {
        switch (plaform) {
            case 1:
                sinaToggle.setChecked(status);
                break;
            
            case 2:
                qqToggle.setChecked(status);
                break;
            
            case 6:
                wxToggle.setChecked(status);
                break;
        }
        onShareCancel();
    }
    
    @Override
    public void showLoading() {
        showToastStringRes(R.string.login_bind_success);
        DialogHelper.hideLoading(this);
    }
    
    @Override
    public void onShareSuccess() {
        showToastStringRes(R.string.login_bind_failed);
        DialogHelper.hideLoading(this);
    }
    
    @Override
    public void onShareError() {
        DialogHelper.showDialog(this, getString(R.string.login_already_bind_tip), getString(R.string.login_i_know));
        DialogHelper.hideLoading(this);
    }
    
    /**
     * WeChat and QQ need their app installed, or a dialog is shown and authorization never starts.
     * Sina has no such check and always goes to the else branch.
     */
    @Override
    public void onShareStart(SHARE_MEDIA shareMedia) {
        if (shareMedia == SHARE_MEDIA.WEIXIN && !shareAPI.isInstall(this, SHARE_MEDIA.WEIXIN)) {
            DialogHelper.showDialog(this, getString(R.string.login_error_please_install_wechat));
        } else if (shareMedia == SHARE_MEDIA.QQ && !shareAPI.isInstall(this, SHARE_MEDIA.QQ)) {
            DialogHelper.showDialog(this, getString(R.string.login_error_please_install_qq));
        } else {
            DialogHelper.showToast(this, "提交中...");
            shareAPI.getPlatformInfo(this, shareMedia, authListener);
            
            //微信授权时延迟关闭loading框
            if (shareMedia == SHARE_MEDIA.WEIXIN) {
                // Posted on a view so it runs on the main thread 500 ms after WeChat authorization
                // starts and hides any loading dialog.
                wxToggle.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        DialogHelper.hideLoading(BindThirdActivity.this);
                    }
                }, 500);
            }
            
        }
    }
    
    /**
     * Enabled is the inverse of checked. For example, after WeChat is linked wxToggle is checked
     * and disabled, while an unlinked QQ toggle stays tappable.
     */
    @Override
    public void onShareCancel() {
        wxToggle.setEnabled(!wxToggle.isChecked());
        qqToggle.setEnabled(!qqToggle.isChecked());
        sinaToggle.setEnabled(!sinaToggle.isChecked());
    }
    
    /**
     * 重置对应平台的开关
     *
     * @param share_media 平台
     */
    private void resetToggle(SHARE_MEDIA share_media) {
        // A platform other than these three leaves every toggle unchanged.
        if (share_media == SHARE_MEDIA.WEIXIN) {
            wxToggle.setChecked(false);
        } else if (share_media == SHARE_MEDIA.QQ) {
            qqToggle.setChecked(false);
        } else if (share_media == SHARE_MEDIA.SINA) {
            sinaToggle.setChecked(false);
        }
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the result to the share API so an authorization that returns through another
        // activity can reach authListener.
        ShareApiHelper.getShareApi(LibCommonConfig.getContext().getApplicationContext()).onActivityResult(requestCode, resultCode, data);
    }
    
    @Override
    public void onClick(View v) {
        
        // A ToggleButton flips its checked state before the click listener runs, so isChecked()
        // true means the user just turned it on. It goes back off until linking succeeds. A tap
        // that turns a toggle off does nothing.
        if (v == wxToggle) {
            if (wxToggle.isChecked()) {
                wxToggle.setChecked(false);
                onShareStart(SHARE_MEDIA.WEIXIN);
            }
        } else if(v == qqToggle){
            if(qqToggle.isChecked()){
                qqToggle.setChecked(false);
                onShareStart(SHARE_MEDIA.QQ);
            }
        } else if(v == sinaToggle){
            if(sinaToggle.isChecked()){
                sinaToggle.setChecked(false);
                onShareStart(SHARE_MEDIA.SINA);
            }
        }
        
    }
}
