package com.ralvadex.carmodel.common;

/**
 * The presenter base of the auto-collected (tracked) pages: a BasePresenter whose view is the page.
 */
public class AutoCollector<V> extends BasePresenter<V> {

    public AutoCollector(V view) {
        super(view);
    }
}
