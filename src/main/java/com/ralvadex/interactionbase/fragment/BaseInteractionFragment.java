/*
 * Base for this module's fragments. onCreateView inflates getLayoutId() and binds ButterKnife
 * fields to it, and onDestroyView unbinds them. The host references are set in onAttach only when
 * the context is an Activity and are nulled in onDetach, so subclasses must check them for null
 * outside that span.
 */
package com.ralvadex.interactionbase.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.libcommon.BPBaseFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 互动模块页面片段的基类:以 getLayoutId() 的布局为视图(绑定 ButterKnife),presenter 由子类创建;
 * activity / parentActivity / context 为所在的页面(attach 到 detach 之间)
 */
public abstract class BaseInteractionFragment<P> extends BPBaseFragment {

    protected P presenter;
    protected View rootView;
    protected Activity activity;
    protected Activity parentActivity;
    protected Context context;
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    public void createPresenter() {
    }

    /** The name some pages give createPresenter. */
    public void initPresenter() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // A non-Activity context sets context but leaves activity and parentActivity null.
        if (context instanceof Activity) {
            activity = (Activity) context;
            parentActivity = activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
        parentActivity = null;
        context = null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Not attached to the container, because the fragment manager adds the returned view
        // itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            // Set to null so that a second onDestroyView does not unbind again.
            unbinder = null;
        }
    }
}
