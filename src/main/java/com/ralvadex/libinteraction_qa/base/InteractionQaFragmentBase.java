/*
 * Base fragment that keeps a presenter of type T and the ButterKnife unbinder created by
 * inflateAndBind, and releases both when its view is destroyed. Subclasses must inflate through
 * inflateAndBind for their bound views to be cleared. onDestroyView then unbinds views, detaches
 * the presenter and clears image loads before the superclass teardown runs.
 */
package com.ralvadex.libinteraction_qa.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import mvp.DisposableHolder;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvadex.libcommon.BPBaseFragment;
import carmodel.presenter.ImageLoader;
import com.drarono.router.Router;

public class InteractionQaFragmentBase<T extends DisposableHolder> extends BPBaseFragment {

    private Unbinder unbinder;
    public T presenter;


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Router fills this fragment's injected parameters once the host activity exists.
        Router.injectParams(this);
    }

    protected View inflateAndBind(LayoutInflater inflater, int layoutResId, @Nullable ViewGroup container, boolean attachToRoot) {
        View view = inflater.inflate(layoutResId, container, attachToRoot);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Each step is guarded, so teardown also works when inflateAndBind was never called or no
     * presenter was set.
     */
    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (presenter != null) {
            presenter.detach();
        }
        if (getParentActivity() != null) {
            ImageLoader.clear(getActivity());
        }
        super.onDestroyView();
    }


}
