package com.ralvadex.carmodel.widget.multimodalitylist.inc;

import carmodel.presenter.StickyView;

import android.view.View;
import android.view.ViewGroup;

/**
 * 以一个固定的 View 实现 {@link StickyView}，{@link #createView(ViewGroup)} 直接返回构造时传入的 View。
 */
public class ViewSupplier implements StickyView {

    private View view;

    /**
     * @param view 由 {@link #createView(ViewGroup)} 返回的 View
     */
    public ViewSupplier(View view) {
        this.view = view;
    }

    /**
     * With this constructor the view stays null, so createView returns null.
     */
    public ViewSupplier() {
    }

    /**
     * 仅简单返回 View 对象
     */
    @Override
    public View createView(ViewGroup root) {
        return view;
    }

    /**
     * Nothing is released here; the same view is returned on every later call.
     */
    @Override
    public void recycle() {
    }
}
