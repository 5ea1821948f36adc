/*
 * Base activity that owns a presenter and forwards lifecycle events to it. onCreate injects router
 * parameters, then builds the presenter through the subclass's createPresenter and stores it in
 * both presenter and mPresenter. onResume, onPause and onDestroy then call the matching presenter
 * method when it is non-null. The factory-named methods each delegate to createPresenter, and the
 * touch handlers can swallow a rapid ACTION_DOWN while receiving is switched off.
 */
package com.ralvadex.carmodel.common;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MotionEvent;

import com.ralvadex.carmodel.utils.ClickThrottle;
import com.ralvadex.libcommon.BPBaseActivity;
import com.drarono.router.Router;

public abstract class BaseCarModelActivity<P extends BasePresenter> extends BPBaseActivity implements PresenterOwner<P> {

    /**
     * Null until onCreate runs; the lifecycle forwards check for null, so a factory returning null
     * is tolerated.
     */
    protected P presenter;
    /** The same presenter, under the name some pages use. */
    protected P mPresenter;
    /**
     * Gates the rapid-click filter in both touch handlers: downs are filtered only while this is
     * false.
     */
    private boolean receivable = true;

    @Override
    public Object getPresenter() {
        // Delegates to createPresenter instead of returning the field set in onCreate.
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

    public Object newPresenterInstance() {
        return createPresenter();
    }

    public Object getAutoCollector() {
        return createPresenter();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before createPresenter, so whatever the router injects into this activity is
        // already in place when the factory runs.
        Router.injectParams(this);
        // The cast erases to BasePresenter, so a factory result that is not a BasePresenter throws
        // ClassCastException here; null passes.
        presenter = (P) createPresenter();
        mPresenter = presenter;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is torn down before the base class's own destroy work runs.
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean canReceive() {
        // True until the activity starts finishing, whether through finish or the system.
        return !isFinishing();
    }

    private boolean isReceivable() {
        return receivable;
    }

    public void enableReceive() {
        receivable = true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Consumes an ACTION_DOWN without dispatching it only when ClickThrottle reports a rapid
        // click and receiving is off. Every other event, and every other down, takes the normal
        // path. Because of the evaluation order, isRapidClick is called for every down.
        if (event.getAction() == MotionEvent.ACTION_DOWN && ClickThrottle.isRapidClick() && !isReceivable()) {
            return true;
        } else {
            return super.dispatchTouchEvent(event);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The same rapid-down filter, applied to touches that no view in the activity consumed.
        if (event.getAction() == MotionEvent.ACTION_DOWN && ClickThrottle.isRapidClick() && !isReceivable()) {
            return true;
        } else {
            return super.onTouchEvent(event);
        }
    }

}
