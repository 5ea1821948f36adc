/*
 * Base fragment that inflates a layout once, attaches a presenter, binds views with ButterKnife
 * and can register with EventBus, then undoes all of that when its view is destroyed.
 * onViewCreated sets the startup order: attachPresenter, then initWidgets, then initViews, which
 * binds views, registers for events and finally calls initData and loadData. Subclasses supply the
 * layout id, the presenter and the two data hooks, and share presenter and contentView as
 * protected fields. onDestroyView unregisters, detaches and unbinds, then clears presenter and
 * contentView so the next view creation builds new ones.
 */
package com.ralvadex.news.comm.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvadex.libcommon.BPBaseFragment;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseNewsMvpFragment<P extends BasePresenter> extends BPBaseFragment implements MvpView {
    protected View contentView;
    protected P presenter;
    private Unbinder unbinder;
    private boolean isEventBusRegistered;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view is inflated only when none is held and the id is positive; with an id of zero or
        // less this returns null, and initViews then skips ButterKnife binding.
        if (contentView == null && getLayoutId() > 0) {
            contentView = inflater.inflate(getLayoutId(), container, false);
        }
        return contentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        attachPresenter();
        initWidgets();
        initViews();
    }

    protected void initWidgets() {

    }

    protected void initViews() {
        if (getContentView() != null) {
            unbinder = ButterKnife.bind(this, getContentView());
        }
        // Recording the answer at registration time lets onDestroyView unregister exactly when
        // registration happened.
        isEventBusRegistered = usesEventBus();
        if (isEventBusRegistered) {
            EventBus.getDefault().register(this);
        }
        initData();
        loadData();
    }

    protected abstract void initData();

    protected abstract void loadData();

    private void attachPresenter() {
        if (presenter == null) {
            presenter = createPresenter();
        }
        if (null != presenter) {
            presenter.attachView(this);
        }
    }

    protected abstract P createPresenter();

    public abstract int getLayoutId();

    protected boolean usesEventBus() {
        return false;
    }

    @Override
    public boolean isActive() {
        return isAdded();
    }

    public View getContentView() {
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (isEventBusRegistered) {
            EventBus.getDefault().unregister(this);
        }
        if (null != presenter) {
            presenter.detachView();
        }
        if (null != unbinder) {
            unbinder.unbind();
        }
        // Clearing these makes the next onCreateView inflate again and the next attachPresenter
        // create a new presenter.
        presenter = null;
        contentView = null;
    }
}
