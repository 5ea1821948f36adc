/*
 * Presents a voice card by inflating its layout directly in onCreateView, with a
 * BaseWrapperPresenter as presenter and request callbacks that do nothing.
 */
package com.ralvadex.carmodel.view.fragment;

import carmodel.presenter.BaseWrapperPresenter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.view.BaseWrapperFragment;

public class KoBeiVoiceFragment extends BaseWrapperFragment {


    @Override
    public Object createPresenterInstance() {
        return newPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    public BaseWrapperPresenter newPresenter() {
        return new BaseWrapperPresenter(this);
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object data) {

    }

    @Override
    public void onRequestFail(String tag, Throwable e) {

    }

    @Override
    protected int getLayoutId() {
        // Returns 0; the view for this fragment comes from the inflate call in onCreateView below.
        return 0;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Uses the inherited layoutInflater field rather than the inflater argument. The view is
        // not attached to the container, because the fragment framework adds it.
        return layoutInflater.inflate(R.layout.carmodel_summarize_kobei_voice_card, container, false);
    }

    @Override
    protected void initViews() {

    }
}
