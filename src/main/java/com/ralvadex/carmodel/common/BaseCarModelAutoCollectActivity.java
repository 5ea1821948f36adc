/*
 * An abstract activity base that builds a presenter of type P in onCreate and forwards resume,
 * pause and destroy to it. It can also swallow a rapid repeat touch-down while its touch flag is
 * off. The router injects parameters before createPresenter runs, so a subclass's createPresenter
 * can read injected fields.
 */
package com.ralvadex.carmodel.common;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MotionEvent;

import com.ralvadex.carmodel.utils.FastClickUtils;
import com.ralvadex.libcommon.collection.BPAutoCollectionActivity;
import com.drarono.router.Router;

public abstract class BaseCarModelAutoCollectActivity<P extends AutoCollector> extends BPAutoCollectionActivity implements
        PresenterProvider {

    protected P presenter;
    private boolean touchEnabled = true;

    @Override
    public Object getBasePresenter() {
        // Calls createPresenter() again instead of returning the presenter field set in onCreate,
        // so the result depends on what the subclass builds on each call.
        return createPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before createPresenter so the presenter is built from the injected
        // values.
        Router.injectParams(this);
        presenter = createPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Guards against a subclass whose createPresenter returned null.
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
        // The presenter is released before super.onDestroy, while the activity is still fully
        // alive.
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroy();
    }

    public abstract P createPresenter();

    @Override
    public boolean canReceive() {
        // Returns false once finish() has been called, so deliveries to a closing activity can be
        // refused.
        return !isFinishing();
    }

    private boolean isTouchEnabled() {
        return this.touchEnabled;
    }

    public void enableTouch() {
        this.touchEnabled = true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            // An ACTION_DOWN that FastClickUtils reports as a fast repeat is consumed here only
            // while touch is disabled. Any exception from the check is ignored and the event is
            // passed on.
            if (ev.getAction() == MotionEvent.ACTION_DOWN && FastClickUtils.isFastClick()) {
                if (!isTouchEnabled()) {
                    return true;
                }
            }
        } catch (Exception e) {
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            // Applies the same fast-click filter to touches that no child view consumed.
            if (event.getAction() == MotionEvent.ACTION_DOWN && FastClickUtils.isFastClick()) {
                if (!isTouchEnabled()) {
                    return true;
                }
            }
        } catch (Exception e) {
        }
        return super.onTouchEvent(event);
    }

}
