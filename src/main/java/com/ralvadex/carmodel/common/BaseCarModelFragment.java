/*
 * Fragment counterpart of the presenter-owning activity base. onCreate injects router parameters,
 * then stores createPresenter's result in presenter and mPresenter, and onDestroy calls the
 * presenter's onDestroy when it is non-null. Only destroy is forwarded here, not resume or pause.
 * The host activity is kept from onAttach to onDetach, and subclasses can reach the factory under
 * several method names.
 */
package com.ralvadex.carmodel.common;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

import com.ralvadex.libcommon.BPMainTabFragment;
import com.drarono.router.Router;

public abstract class BaseCarModelFragment<P extends BasePresenter> extends BPMainTabFragment implements PresenterOwner<P> {

    protected P presenter;
    /** The same presenter, under the name some pages use. */
    protected P mPresenter;
    /**
     * Host activity, set in onAttach and cleared in onDetach; null outside that window.
     */
    protected FragmentActivity activity;

    @Override
    public Object getPresenter() {
        // Delegates to createPresenter instead of returning the stored field.
        return createPresenter();
    }

    /** The screen's presenter (its own presenter class, held as P). */
    abstract public Object createPresenter();

    /** The presenter, under the other names screens give its factory. */
    public Object providePresenter() {
        return createPresenter();
    }

    public Object getBasePresenter() {
        return createPresenter();
    }

    public Object newPresenter() {
        return createPresenter();
    }

    public Object createPresenterInstance() {
        return createPresenter();
    }

    public Object createPresenterContract() {
        return createPresenter();
    }

    public Object createBasePresenter() {
        return createPresenter();
    }

    public Object createPresenterObject() {
        return createPresenter();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the factory, so fields the router injects are set when createPresenter reads
        // them.
        Router.injectParams(this);
        // The cast erases to BasePresenter, so a non-presenter result throws ClassCastException
        // here.
        presenter = (P) createPresenter();
        mPresenter = presenter;
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean canReceive() {
        // True only while attached to a host that is not finishing. getActivity is tested first
        // because it returns null once the fragment is detached.
        return getActivity() != null && !getActivity().isFinishing() && isAdded();
    }

}
