/*
 * Base fragment that creates its presenter in onCreate after Router.injectParams fills the
 * injected fields, and calls the presenter's onDestroy before its own teardown.
 */
package com.ralvadex.clues.common;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

import com.ralvadex.libcommon.BPMainTabFragment;
import com.drarono.router.Router;

public abstract class BaseCluesFragment<P extends BasePresenter> extends BPMainTabFragment implements ClueRequestView{
    protected P presenter;
    protected FragmentActivity activity;
    public abstract P createPresenter();

    @Override
    public Object getPresenter() {
        // Calls createPresenter again, so it returns a new instance rather than the presenter
        // field.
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
        // Cleared so the fragment holds no activity reference after it detaches.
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
        // True only while the fragment is added and its activity exists and is not finishing.
        return getActivity() != null && !getActivity().isFinishing() && isAdded();
    }


}
