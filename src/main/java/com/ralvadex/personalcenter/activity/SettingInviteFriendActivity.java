/*
 * Shows an invite-friend screen with four share buttons. On creation a SharePresenter starts
 * loading the invitation text, which arrives later through setShareContent and is kept in
 * shareContent. Clicking one of three share buttons builds a share request for the matching
 * ExtraBtnType, carrying that text, a title, a link and the logo bitmap, and reports the outcome
 * with a toast. The SMS button instead opens the system messaging screen prefilled with the same
 * text. Load errors and messages from the presenter are shown as toasts, and the presenter is
 * detached in onDestroy.
 */
package com.ralvadex.personalcenter.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import presenter.ShareDialog;
import presenter.SharePresenter;
import common.ShareRequestFactory;
import common.ShareResultListener;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libshare.model.ExtraBtnType;
import com.ralvadex.libshare.model.StaticsInfo;
import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.base.BasePersonalCenterActivity;
import com.sudi.route.annotation.ActivityRouter;

/**
 * The router annotation maps this screen to the path user.invitefriend.
 */
@ActivityRouter(description = "", path = "user.invitefriend")
public class SettingInviteFriendActivity extends BasePersonalCenterActivity implements View.OnClickListener, ShareDialog.ShareCallback {

    private SharePresenter sharePresenter;
    /**
     * Stays null until the presenter calls setShareContent; share and sendSms read whatever value
     * it holds at the moment of the click.
     */
    private String shareContent;

    public static void start(Context context) {
        Intent starter = new Intent(context, SettingInviteFriendActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personcenter_activity_invitefriend);
        // The presenter gets this activity as its ShareCallback and reports back through the
        // setShareContent, showLoadFailure, showNetError and showMessage overrides below.
        sharePresenter = new SharePresenter(this);
        sharePresenter.loadShareContent();
        titleStyle().builder()
                .setBackVisible(false);
        // All four buttons share one listener, and onClick tells them apart by view id.
        findViewById(R.id.share_weixin).setOnClickListener(this);
        findViewById(R.id.share_sinaweibo).setOnClickListener(this);
        findViewById(R.id.share_qq).setOnClickListener(this);
        findViewById(R.id.share_sms).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.share_weixin) {
            share(ExtraBtnType.WECHAT);
        } else if (v.getId() == R.id.share_qq) {
            //分享到qq
            share(ExtraBtnType.QQ);
        } else if (v.getId() == R.id.share_sinaweibo) {
            share(ExtraBtnType.WEIBO);
        } else if (v.getId() == R.id.share_sms) {
            //分享到短信
            sendSms(shareContent);
        }
    }

    /**
     * Uses ACTION_VIEW with the mms-sms directory type and the sms_body extra so a messaging app
     * opens with the text filled in.
     */
    private void sendSms(String smsBodyContent) {
        try {
            Intent sendIntent = new Intent(Intent.ACTION_VIEW);
            sendIntent.putExtra("sms_body", smsBodyContent);
            sendIntent.setType("vnd.android-dir/mms-sms");
            // When no app can handle the intent, startActivity throws; the catch shows a toast
            // instead of letting the screen crash.
            startActivity(sendIntent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show("您的设备无法发送短信");
        }
    }

    private void share(ExtraBtnType type) {

        // A fresh request is built on every click, and the logo is decoded from resources each
        // time.
        ShareRequestFactory.create(type)
                .title("示例应用邀请好友")
                .content(shareContent)
                .staticsInfo(new StaticsInfo("", ""))
                .link("https://download.example/y10016")
                .bitmap(BitmapFactory.decodeResource(getResources(), R.drawable.personcenter_icon_logo))
                .shareResult(new ShareResultListener() {
                    @Override
                    public void onShareResult(ExtraBtnType extraType, boolean isSuccess) {
                        // Only isSuccess picks the toast; extraType is ignored here.
                        if (isSuccess) {
                            ToastUtils.show(ResourceUtils.getString(R.string.personcenter_share_success));
                        } else {
                            ToastUtils.show(ResourceUtils.getString(R.string.personcenter_share_error));
                        }
                    }
                }).excute(this);

    }

    @Override
    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    @Override
    public void showLoadFailure() {
        ToastUtils.show(ResourceUtils.getString(R.string.personcenter_get_share_text_failure));
    }

    @Override
    public void showNetError() {
        ToastUtils.show(R.string.personcenter_login_error_net);
    }

    @Override
    public void showMessage(String match) {
        ToastUtils.show(match);
    }

    @Override
    public boolean isAlive() {
        // Returns false once finish has been called, even before onDestroy runs.
        return !isFinishing();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the presenter link that was set up in onCreate.
        sharePresenter.detach();
    }
}
