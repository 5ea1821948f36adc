/*
 * Base for this module's pages. onCreate lets Router fill the page's injected parameters and then
 * sets getLayoutId() as the content. createPresenter and initPresenter are empty hooks, and
 * onCreate calls neither.
 */
package com.ralvadex.interactionbase.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.drarono.router.Router;
import com.ralvadex.libcommon.BPBaseActivity;

/**
 * 互动模块页面的基类:路由参数注入后以 getLayoutId() 的布局为内容(绑定 ButterKnife),presenter 由子类在 createPresenter 中创建
 */
public abstract class BaseInteractionActivity<P> extends BPBaseActivity {

    protected P presenter;

    protected abstract int getLayoutId();

    public void createPresenter() {
    }

    /** The name some pages give createPresenter. */
    public void initPresenter() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Router.injectParams(this);
        setContentView(getLayoutId());
    }
}
