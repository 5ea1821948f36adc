/*
 * A tip screen that shows a fixed layout and closes when btn_close is tapped, with the click wired
 * through ButterKnife's @OnClick binding.
 */
package com.ralvadex.personalcenter.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.OnClick;

import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.R2;
import com.ralvadex.personalcenter.base.BasePersonalCenterActivity;

public class ReceiveAwardTipActivity extends BasePersonalCenterActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personcenter_activity_receive_tip);
    }

    @OnClick(R2.id.btn_close)
    public void onClick(View view) {
        finish();
    }

    /**
     * Puts no extras; the activity reads nothing from its intent.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ReceiveAwardTipActivity.class);
        context.startActivity(intent);
    }
}
