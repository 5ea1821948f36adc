/*
 * Builds a fragment that shows the pick-car-task layout. newInstance stores the serial and city
 * ids in the argument Bundle, and newPresenter returns null, so createPresenter and getPresenter
 * both hand the base class null.
 */
package com.ralvadex.carmodel.view.fragment;

import carmodel.presenter.PickCarTaskPresenter;

import android.os.Bundle;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.view.BaseWrapperFragment;

public class PickCarTaskFragment extends BaseWrapperFragment {
    /**
     * The Bundle keys are the literal strings "serialId" and "cityId", so any code that reads
     * these arguments must use the same spelling.
     */
    public static PickCarTaskFragment newInstance(String serialId, String cityId) {
        PickCarTaskFragment pickCarTaskFragment = new PickCarTaskFragment();
        Bundle bundle = new Bundle();
        bundle.putString("serialId", serialId);
        bundle.putString("cityId", cityId);
        pickCarTaskFragment.setArguments(bundle);
        return pickCarTaskFragment;
    }

    public PickCarTaskPresenter newPresenter() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public Object getPresenter() {
        return newPresenter();
    }

    @Override
    public void onRequestFail(String requestTag, Throwable throwable) {
    }

    @Override
    public void onRequestStart(String requestTag) {
    }

    @Override
    public void onRequestSuccess(String requestTag, Object data) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.carmodel_fragment_pick_car_task;
    }

    @Override
    protected void initViews() {
    }
}
