/*
 * Shows the settings page and hands both back paths, the title back button and the hardware back
 * key, to DevModeManager.onSettingBack. onCreate also tells AccountManager the page opened and
 * lets DevModeManager.onSettingCreate run after the title is set up.
 */
package com.ralvadex.personalcenter.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import common.AccountManager;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.personalcenter.DevModeManager;
import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.base.BasePersonalCenterActivity;

/**
 * 设置页面
 */

public class SettingActivity extends BasePersonalCenterActivity {

    public static void start(Context context) {
        Intent starter = new Intent(context, SettingActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personcenter_activity_setting);
        AccountManager.onSettingPageOpened();
        titleStyle()
                .backStyle()
                .setTitle(ResourceUtils.getString(R.string.personcenter_setting))
                .setBackClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Routes the title back button to the same handler as the back key, so
                        // both exits behave alike.
                        DevModeManager.getInstance().onSettingBack(SettingActivity.this);
                    }
                });
        DevModeManager.getInstance().onSettingCreate(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key by returning true stops the default finish, so leaving the page
        // depends on what onSettingBack does. All other keys fall through to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            DevModeManager.getInstance().onSettingBack(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
