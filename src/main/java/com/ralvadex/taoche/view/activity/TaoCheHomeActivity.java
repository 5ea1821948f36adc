/*
 * Hosts HomeTaoCheFragment in the home layout and registers the router path taoche/homepage for
 * this screen. It has no presenter and ignores every request callback.
 */
package com.ralvadex.taoche.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ralvadex.taoche.R;
import com.ralvadex.taoche.common.BaseCarModelActivity;
import com.ralvadex.taoche.common.BasePresenter;
import com.ralvadex.taoche.view.fragment.HomeTaoCheFragment;
import com.sudi.route.annotation.ActivityRouter;

@ActivityRouter(
        path = "taoche/homepage",
        description = "淘车主页",
        module = "draronoApp"

)
public class TaoCheHomeActivity extends BaseCarModelActivity {

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public Object getPresenter() {
        // Returns null, the same as createPresenter.
        return createPresenter();
    }

    @Override
    public void onRequestStart(String requestTag) {

    }

    @Override
    public void onRequestSuccess(String requestTag, Object data) {

    }

    @Override
    public void onRequestFail(String requestTag, Throwable throwable) {

    }


    public static Intent createIntent(Context context) {
        return new Intent(context, TaoCheHomeActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.taoche_activity_tao_che_home);
        setTransparent(false);
        // On recreation the fragment manager restores the fragment it already holds, so adding
        // only on a fresh start avoids a second copy; commitAllowingStateLoss lets the commit go
        // through even after state was saved.
        if (savedInstanceState == null) {
        HomeTaoCheFragment homeTaoCheFragment = new HomeTaoCheFragment();
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.taoche_parent, homeTaoCheFragment)
                .commitAllowingStateLoss();
        }
    }

}
