/*
 * Minimal wrapper fragment with the empty layout and no-op view setup and request callbacks. It
 * has no presenter, because createPresenter returns null and getPresenter only forwards to it.
 */
package com.ralvadex.carmodel.view.fragment;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.view.BaseWrapperFragment;

public class TestBaseWrapperFragment extends BaseWrapperFragment {



    @Override
    protected int getLayoutId() {
        return R.layout.carmodel_fragment_empty;
    }

    @Override
    protected void initViews() {

    }

    @Override
    public void onRequestStart(String requestTag) {

    }

    @Override
    public void onRequestSuccess(String requestTag, Object data) {

    }

    @Override
    public void onRequestFail(String requestTag, Throwable error) {

    }

    @Override
    public BasePresenter createPresenter() {
        // Callers of both getPresenter and createPresenter receive null.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public Object getPresenter() {
        return this.createPresenter();
    }
}
