package com.ralvadex.rongyun.activity;

import android.os.Bundle;

import mvp.DisposableHolder;

/** The dealer chat's car pickers: each makes its presenter, whose requests end with the page. */
public abstract class RongCarBaseActivity extends RongImBaseActivity {
    protected DisposableHolder presenter;

    public abstract DisposableHolder createPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        presenter = createPresenter();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.dispose();
        }
        super.onDestroy();
    }
}
