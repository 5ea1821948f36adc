/*
 * Base activity that ties a presenter to the Android lifecycle. onCreate injects router parameters
 * and then builds the presenter through the subclass's createPresenter. onResume, onPause and
 * onDestroy forward to the presenter when it is non-null, and canReceive reports true until the
 * activity starts finishing.
 */
package com.ralvadex.clues.common;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ralvadex.libcommon.BPBaseActivity;
import com.drarono.router.Router;

public abstract class BaseCluesActivity<P extends BasePresenter> extends BPBaseActivity
        implements PresenterProvider {
    protected P presenter;

    @Override
    public Object getPresenter() {
        // Returns a new presenter from createPresenter on each call, not the instance kept in
        // presenter.
        return createPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Router.injectParams(this);
        presenter = createPresenter();
    }


    public abstract P createPresenter();

    @Override
    protected void onResume() {
        super.onResume();
        if (null != presenter) {
            presenter.onResume();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null != presenter) {
            presenter.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        if (null != presenter) {
            presenter.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean canReceive() {
        boolean isFinishing = isFinishing();
        return !isFinishing;
    }

}
