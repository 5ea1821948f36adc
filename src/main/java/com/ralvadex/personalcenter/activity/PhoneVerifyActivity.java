/*
 * Hosts one of two phone-verification flows in one container, chosen by the "flag" extra. 0, the
 * default used by startCancellation, shows the cancellation fragment with the passed token. 1, set
 * by startChangeMobile, shows the change-mobile fragment behind a custom back button.
 * onStepChanged, from ChangeMobileFragment.StepListener, overwrites mode. The back button then
 * closes at once while mode is 1 and asks for confirmation for any other value.
 */
package com.ralvadex.personalcenter.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.widgets.dialog.DialogBuilder;
import com.ralvadex.libcommon.widgets.dialog.DialogClickListener;
import com.ralvadex.libcommon.widgets.dialog.DialogItem;
import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.base.BasePersonCenterFragment;
import com.ralvadex.personalcenter.base.BasePersonalCenterActivity;
import com.ralvadex.personalcenter.fragemnt.CancellationVerifyFragment;
import com.ralvadex.personalcenter.fragemnt.ChangeMobileFragment;

/**
 * 手机验证，更换绑定、注销账号都要用到
 */

public class PhoneVerifyActivity extends BasePersonalCenterActivity implements ChangeMobileFragment.StepListener {

    private int mode;// 0 注销，1 换绑

    /**
     * No "flag" is put here, so onCreate reads the default 0 and opens the cancellation flow.
     */
    public static void startCancellation(Context context, String token) {
        Intent intent = new Intent(context, com.ralvadex.personalcenter.activity.PhoneVerifyActivity.class);
        intent.putExtra("token", token);
        context.startActivity(intent);
    }

    /**
     * Takes an Activity so the result returns to that caller under requestCode.
     */
    public static void startChangeMobile(Activity context, int requestCode) {
        Intent intent = new Intent(context, com.ralvadex.personalcenter.activity.PhoneVerifyActivity.class);
        intent.putExtra("flag", 1);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personcenter_activity_phone_verify);
        mode = getIntent().getIntExtra("flag", 0);
        initViews();
    }

    private void initViews() {
        BasePersonCenterFragment personCenterFragment;
        if (mode == 0) {
            // The cancellation flow sets no custom back listener; only the change-mobile branch
            // does.
            titleStyle().defaultStyle().title("注销账号").build(false);
            String token = getIntent().getStringExtra("token");
            personCenterFragment = CancellationVerifyFragment.newInstance(token);
        } else {
            titleStyle().defaultStyle()
                    .title("更改手机号")
                    .build(false)
                    .setBackClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // mode is read at click time, not fixed at setup, so later
                            // onStepChanged calls change what back does.
                            if (mode == 1) {
                                finish();
                            } else {
                                showQuitDialog();
                            }
                        }
                    });
            personCenterFragment = ChangeMobileFragment.newInstance();
        }
        // commitAllowingStateLoss does not throw if the activity state was already saved, at the
        // cost of losing this change on restore.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.personcenter_verify_content, personCenterFragment)
                .commitAllowingStateLoss();
    }

    /**
     * Asks before leaving the rebind flow. The second button dismisses the dialog and then
     * finishes the activity; the first only supplies its cancel label.
     */
    private void showQuitDialog() {
        DialogBuilder.newBuilder()
                .title("退出换绑？")
                .buttons(new DialogItem() {
                    @Override
                    public String text() {
                        return ResourceUtils.getString(R.string.personcenter_cancel);
                    }
                }, new DialogItem() {
                    @Override
                    public DialogClickListener clickListener() {
                        return new DialogClickListener() {
                            @Override
                            public void onClick(Dialog dialog) {
                                dialog.dismiss();
                                finish();
                            }
                        };
                    }

                    @Override
                    public String text() {
                        return "退出";
                    }
                })
                .build(this)
                .show();
    }

    @Override
    public void onStepChanged(int newMode) {
        mode = newMode;
    }
}
