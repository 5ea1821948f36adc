/*
 * Sound-effect settings screen with one toggle. The toggle mirrors the "key_setting_voice" flag in
 * PersonalizeStore, which defaults to true, and every change is written straight back with no
 * separate save step.
 */
package com.ralvadex.personalcenter.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnCheckedChanged;

import com.ralvadex.personalcenter.base.BasePersonalCenterActivity;
import com.ralvadex.personalcenter.tools.PersonalizeStore;
import com.drarono.autofast.R;

public class SettingVoiceActivity extends BasePersonalCenterActivity {

    public static void start(Context context) {
        Intent starter = new Intent(context, SettingVoiceActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.ralvadex.personalcenter.R.layout.personcenter_activity_setting_vioce);
        isTransactionIdle();
    }
    /**
     * Sets the title and the toggle's starting state from the stored flag; btnVoice must already
     * be bound.
     */
    private void isTransactionIdle() {
        titleStyle().getTitleBar().setTitle("音效设置");
        btnVoice.setChecked(PersonalizeStore.getBoolean("key_setting_voice", true));
    }

    @BindView(R.id.btn_switch_voice)
    ToggleButton btnVoice;

    /**
     * Persists the new state on every check change.
     */
    @OnCheckedChanged(R.id.btn_switch_voice)
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        PersonalizeStore.putBoolean("key_setting_voice", isChecked);
    }
}
