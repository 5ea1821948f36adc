package com.ralvadex.msgcenter.fragment.b;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.libcommon.BPBaseFragment;
import com.ralvadex.libcommon.widgets.loading.Loading;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import mvp.AiPresenterBase;
import mvp.BasePresenter;

/**
 * Base of the message centre's pages: inflates and binds getLayoutId(), keeps the page's presenter
 * for its lifetime and shows the loading, empty and retry states over a container.
 */
public abstract class MsgBaseFragment extends BPBaseFragment {

    protected AiPresenterBase presenter;
    protected Activity parentActivity;
    private Unbinder unbinder;
    private Loading loading;

    protected abstract int getLayoutId();

    public abstract BasePresenter createBasePresenter();

    public abstract AiPresenterBase createAiPresenter();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        parentActivity = getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (presenter == null) {
            presenter = createAiPresenter();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        loading = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroy();
    }

    /** Covers the container with the loading state; a retry there calls onLoadingStatusChanged. */
    protected void setLoadingContainer(ViewGroup container) {
        if (getContext() == null || container == null) {
            return;
        }
        loading = Loading.create(getContext(), container);
        loading.setReloadListener(new Loading.OnReloadListener() {
            @Override
            public void reload(Loading.Status status) {
                onLoadingStatusChanged(status);
            }
        });
        loading.show(Loading.Status.START);
    }

    /** The user asked to load again from the given state. */
    protected void onLoadingStatusChanged(Loading.Status status) {
    }

    protected void showEmptyView(String tip, String buttonTip) {
        if (loading != null) {
            loading.show(Loading.Status.ERROR, tip, buttonTip);
        }
    }

    protected void showNoDataView(String tip, String buttonTip) {
        if (loading != null) {
            loading.show(Loading.Status.EMPTY, tip, buttonTip);
        }
    }

    protected void hideEmptyView() {
        if (loading != null) {
            loading.show(Loading.Status.SUCCESS);
        }
    }
}
