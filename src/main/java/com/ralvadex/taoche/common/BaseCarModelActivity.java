/*
 * Base activity whose onCreate runs Router.injectParams and then builds the presenter, and whose
 * resume, pause and destroy callbacks are forwarded to that presenter. The presenter is exposed
 * through getPresenter, and canReceive reports whether request results should still be delivered.
 */
package com.ralvadex.taoche.common;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ralvadex.libcommon.BPBaseActivity;
import com.drarono.router.Router;

public abstract class BaseCarModelActivity<P extends BasePresenter> extends BPBaseActivity
        implements PresenterHolder {

    protected P presenter;

    @Override
    public Object getPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Router.injectParams(this);
        // The presenter is created only after Router.injectParams(this), so createPresenter can
        // read whatever that call set on the activity.
        presenter = createPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is destroyed before super.onDestroy, while the activity is still fully
        // alive.
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroy();
    }

    public abstract P createPresenter();

    @Override
    public boolean canReceive() {
        // Answers false once the activity is finishing.
        return !isFinishing();
    }
}
