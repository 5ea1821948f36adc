/*
 * Hosts the coin page fragment. It passes the "autoSign" and "isSigned" booleans given to start on
 * to the fragment as arguments, each false when the extra is absent.
 */
package com.ralvadex.personalcenter.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.base.BasePersonalCenterActivity;
import com.ralvadex.personalcenter.fragemnt.RobCoinFragment;
import com.sudi.route.annotation.ActivityRouter;

/**
 * 抢金币页面
 */
@ActivityRouter(path = "user/carcoin", host = "draronoApp", scheme = "")
public class RobCoinActivity extends BasePersonalCenterActivity {

    public static void start(Context context, boolean autoSign, boolean isSigned) {
        Intent intent = new Intent(context, RobCoinActivity.class);
        intent.putExtra("autoSign", autoSign);
        intent.putExtra("isSigned", isSigned);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personcenter_activity_rob_coin);
        initTitle();
        showRobCoinFragment();
    }

    private void initTitle() {
        titleStyle().defaultStyle().title(ResourceUtils.getString(R.string.personcenter_welfare_title));
    }

    private void showRobCoinFragment() {
        RobCoinFragment robCoinFragment = new RobCoinFragment();
        // Without an intent the fragment gets no arguments bundle at all.
        if (getIntent() != null) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("autoSign", getIntent().getBooleanExtra("autoSign", false));
            bundle.putBoolean("isSigned", getIntent().getBooleanExtra("isSigned", false));
            robCoinFragment.setArguments(bundle);
        }
        // commitNow runs the add at once, so the fragment is attached before onCreate returns; it
        // cannot be combined with a back-stack entry.
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fl_container, robCoinFragment)
                .commitNow();
    }
}
