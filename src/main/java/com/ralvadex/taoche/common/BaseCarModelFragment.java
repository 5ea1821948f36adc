/*
 * Fragment version of the activity base, with two differences: it keeps the host activity in a
 * field between onAttach and onDetach, and it forwards only onDestroy to the presenter, not resume
 * or pause. As in the activity, the presenter is created in onCreate after Router.injectParams
 * runs.
 */
package com.ralvadex.taoche.common;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

import com.ralvadex.libcommon.BPMainTabFragment;
import com.drarono.router.Router;

public abstract class BaseCarModelFragment<P extends BasePresenter> extends BPMainTabFragment
        implements PresenterHolder {
    @Override
    public Object getPresenter() {
        return presenter;
    }

    protected P presenter;

    protected FragmentActivity activity;

    public abstract P createPresenter();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // activity is null before onAttach and after onDetach, so subclasses must check it outside
        // that window.
        activity = getActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Router.injectParams(this);
        presenter = createPresenter();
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
        // getActivity is tested for null first, so isFinishing is never called on a null activity.
        // An attached but unadded fragment still answers false.
        return getActivity() != null && !getActivity().isFinishing() && isAdded();
    }
}
