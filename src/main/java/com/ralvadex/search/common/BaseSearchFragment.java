/*
 * Base fragment for search pages. It creates its presenter in onCreate, binds views with
 * ButterKnife when a layout is inflated through inflateView, and unbinds them in onDestroyView. A
 * RecyclerView set up here gets a single exposure scroll listener, which is also registered with
 * ExposureManager; the manager is told whenever the fragment becomes visible. The presenter only
 * receives destroy, in onDestroy, because no resume or pause is forwarded.
 */
package com.ralvadex.search.common;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvadex.libcommon.BPBaseFragment;
import com.ralvadex.libcommon.widgets.loading.LoadingDialogs;
import com.ralvadex.search.utils.ExposuredScrollListener;

public abstract class BaseSearchFragment<P extends SearchPresenter> extends BPBaseFragment implements BaseSearchView {

    protected P presenter;
    private Unbinder unbinder;

    public abstract P createPresenter();

    /**
     * The presenter factory under the other name pages give it.
     */
    public Object providePresenter() {
        return createPresenter();
    }

    @Override
    public Object getPresenter() {
        return createPresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
    }

    //加载布局并绑定控件
    public View inflateView(LayoutInflater inflater, @LayoutRes int resource, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(resource, root, attachToRoot);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    protected void setupRecyclerView(RecyclerView recyclerView, ExposuredScrollListener listener) {
        // Clearing first drops any earlier listeners, so calling this again on the same view
        // leaves only the given listener attached.
        recyclerView.clearOnScrollListeners();
        recyclerView.addOnScrollListener(listener);
        listener.init(recyclerView);
        ExposureManager.getInstance().register(this,listener);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only a change to visible is reported; becoming hidden is not.
        if(isVisibleToUser){
            ExposureManager.getInstance().onFragmentVisible(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) unbinder.unbind();
    }

    protected boolean isActivityAlive() {
        // False when the fragment has no parent activity or that activity is finishing.
        return getParentActivity() != null && !getParentActivity().isFinishing();
    }

    @Override
    public void onDestroy() {
        if (null != presenter)
            presenter.destroy();
        super.onDestroy();
    }

    @Override
    public void showLoading(String words) {
        LoadingDialogs.show(getParentActivity(), words);
    }

    @Override
    public void hideLoading() {
        LoadingDialogs.dismiss(getParentActivity());
    }
}
