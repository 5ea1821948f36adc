/*
 * Base activity for search pages. It builds a SearchPresenter subtype in onCreate and forwards
 * resume, pause and destroy to it, skipping each call while the presenter is null. It also shows
 * and hides a loading dialog for the view interface.
 */
package com.ralvadex.search.common;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ralvadex.libcommon.BPBaseActivity;
import com.ralvadex.libcommon.widgets.loading.LoadingDialogs;
import com.drarono.router.Router;

public abstract class BaseSearchActivity<P extends SearchPresenter> extends BPBaseActivity implements BaseSearchView {

    protected P presenter;

    public abstract P createPresenter();

    /**
     * The presenter factory under the other names pages give it.
     */
    public SearchPresenter initSearchPresenter() {
        return createPresenter();
    }

    public Object initPresenter() {
        return createPresenter();
    }

    @Override
    public Object getPresenter() {
        // Every call builds a fresh presenter through createPresenter instead of returning the
        // field that onCreate set.
        return createPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Router params are injected before createPresenter runs, so the subclass can read them
        // while it builds the presenter.
        Router.injectParams(this);
        presenter = createPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.resume();
        }
    }

    @Override
    protected void onPause() {
        // Pause and destroy reach the presenter before the super call, the reverse of the order
        // used for resume.
        if (presenter != null) {
            presenter.pause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (null != presenter) {
            presenter.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void showLoading(String words) {
        LoadingDialogs.show(this, words);
    }

    @Override
    public void hideLoading() {
        LoadingDialogs.dismiss(this);
    }
}
