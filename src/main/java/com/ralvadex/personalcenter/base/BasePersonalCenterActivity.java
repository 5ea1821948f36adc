/*
 * Base activity for personal-center screens. It logs creation, injects router parameters, and
 * offers helpers that add a fragment to a container with a commit that is allowed after state is
 * saved. It also consumes ACTION_DOWN touches while PageSwitchGuard is locked and the
 * transactionIdle flag is false.
 */
package com.ralvadex.personalcenter.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.MotionEvent;

import com.ralvadex.libcommon.BPBaseActivity;
import com.ralvadex.libcommon.tools.LogUtil;
import com.ralvadex.personalcenter.tools.PageSwitchGuard;
import com.drarono.router.Router;

public class BasePersonalCenterActivity extends BPBaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        LogUtil.i("TAG", "onCreate " + getClass().getSimpleName());
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate and before a subclass's own onCreate code continues, so
        // @IntentParam fields are already filled when that code reads them.
        Router.injectParams(this);
    }

    protected void replaceFragment(int containerViewId, Fragment fragment, String tag) {
        // A finishing activity gets no new fragments.
        if (isFinishing()) {
            return;
        }
        FragmentManager mFragmentManager = getSupportFragmentManager();
        FragmentTransaction mFragmentTransaction;
        mFragmentTransaction = mFragmentManager.beginTransaction();
        mFragmentTransaction.add(containerViewId, fragment, tag);
        // commitAllowingStateLoss avoids the IllegalStateException that commit throws after
        // onSaveInstanceState. The cost is that this transaction may be lost if the state is
        // restored.
        mFragmentTransaction.commitAllowingStateLoss();
    }

    protected void replaceFragment(int containerViewId, Fragment fragment) {
        if (isFinishing()) {
            return;
        }
        FragmentManager mFragmentManager = getSupportFragmentManager();
        FragmentTransaction mFragmentTransaction;
        mFragmentTransaction = mFragmentManager.beginTransaction();
        mFragmentTransaction.add(containerViewId, fragment, null);
        mFragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Both touch overrides read this flag, and markTransactionIdle sets it to true. It starts as
     * true, so touches are blocked only while it is false and the guard is locked.
     */
    private boolean transactionIdle = true;

    private boolean isTransactionIdle() {
        return transactionIdle;
    }

    public void markTransactionIdle() {
        transactionIdle = true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is consumed, so a gesture that began before the lock still receives its
        // move and up events.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (PageSwitchGuard.isLocked() && !isTransactionIdle()) {
                // Returning true marks the touch as handled, so it never reaches the child views.
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (PageSwitchGuard.isLocked() && !isTransactionIdle()) {
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    public boolean isAlive() {
        return !isFinishing();
    }
}
