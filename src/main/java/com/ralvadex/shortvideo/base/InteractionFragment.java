/*
 * Base fragment whose constructor looks up a title by the concrete subclass name and stores it
 * with setPtitle. Subclasses inflate their view through inflateAndBind, which keeps the
 * ButterKnife unbinder. onDestroyView then unbinds the views, disposes the presenter if there is
 * one and clears images for the parent activity, all before the parent teardown runs.
 */
package com.ralvadex.shortvideo.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import mvp.DisposableHolder;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvadex.libcommon.BPBaseFragment;
import com.ralvadex.shortvideo.finals.InteractionFragmentEvent;
import carmodel.presenter.ImageLoader;
import com.drarono.router.Router;

public class InteractionFragment<T extends DisposableHolder> extends BPBaseFragment {
    private Unbinder unbinder;
    /**
     * Left null unless something assigns it; when it is non-null it is disposed in onDestroyView.
     */
    public T presenter;

    public InteractionFragment(){
        String title = InteractionFragmentEvent.getValueByKey(getClass().getSimpleName());
        setPtitle(title);
    }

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
        // Runs only after the parent has finished its activity-created setup.
        Router.injectParams(this);
    }

    protected View inflateAndBind(LayoutInflater inflater, int layoutId,
        @Nullable ViewGroup container, boolean attachToRoot) {
        View root = inflater.inflate(layoutId, container, attachToRoot);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onDestroyView() {
        // Still null if the subclass never called inflateAndBind, hence the check.
        if (unbinder != null) {
            unbinder.unbind();
        }
        if(presenter != null){
            presenter.dispose();
        }
        if(getParentActivity()!=null){
            ImageLoader.clear(getParentActivity());
        }
        super.onDestroyView();
    }
}
