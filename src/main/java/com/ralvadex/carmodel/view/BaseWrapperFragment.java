/*
 * Base fragment that inflates a subclass-supplied layout, binds its views with ButterKnife and
 * then hands off to initViews once the view exists. The inflater and the context returned by
 * getContext both come from the context received in onAttach, so onAttach must run before
 * onCreateView. A one-shot lazy load is driven by the loadOnShow flag: the first time the fragment
 * is shown after being hidden, onLazyLoad runs and the flag clears.
 */
package com.ralvadex.carmodel.view;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvadex.carmodel.common.BaseCarModelFragment;
import com.ralvadex.carmodel.common.BasePresenter;

public abstract class BaseWrapperFragment<P extends BasePresenter> extends BaseCarModelFragment<P> {


    protected LayoutInflater layoutInflater;

    public View rootView;
    public Unbinder unbinder;
    private boolean loadOnShow = true;
    public Context hostContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        hostContext = context;
        // Kept for onCreateView, which inflates with this inflater rather than the one passed in.
        layoutInflater = LayoutInflater.from(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = layoutInflater.inflate(getLayoutId(), container, false);
        // The binding is held so onDestroyView can release it.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Subclasses can rely on bound views inside initViews because binding already happened in
        // onCreateView.
        initViews();
    }

    protected abstract int getLayoutId();

    public void onLazyLoad() {

    }

    protected abstract void initViews();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void setLoadOnShow(boolean loadOnShow) {
        this.loadOnShow = loadOnShow;
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // onHiddenChanged fires only on hide/show transitions, so a plain first add does not
        // trigger the lazy load. Calling setLoadOnShow(true) arms it again.
        if (!hidden && loadOnShow) {
            onLazyLoad();
            setLoadOnShow(false);
        }
    }

    public String getStringArg(String key) {
        Bundle arguments = getArguments();
        // No arguments bundle or a missing key both give "".
        return arguments != null ? arguments.getString(key, "") : "";
    }

    public int getIntArg(String key) {
        Bundle arguments = getArguments();
        // No arguments bundle or a missing key both give 0.
        return arguments != null ? arguments.getInt(key, 0) : 0;
    }

    @Override
    public Context getContext() {
        return hostContext;
    }

    public void onPageChanged(int index) {

    }
}
