package com.ralvadex.msgcenter.fragment.b;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.libcommon.BPMainTabFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import mvp.AiPresenterBase;

/**
 * Base of the message centre's home tab: a tab container that inflates and binds getLayoutId() and
 * keeps the presenter initPresenter() gives for its lifetime.
 */
public abstract class MsgBaseMainFragment extends BPMainTabFragment {

    protected AiPresenterBase presenter;
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    public abstract AiPresenterBase initPresenter();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (presenter == null) {
            presenter = initPresenter();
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
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroy();
    }
}
