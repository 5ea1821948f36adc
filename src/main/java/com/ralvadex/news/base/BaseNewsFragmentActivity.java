/*
 * Base activity that keeps itself as a Context, injects router parameters on creation, and adds or
 * replaces fragments through its support FragmentManager. Every fragment helper skips the
 * transaction once the activity is finishing. Each one commits with commitAllowingStateLoss, so it
 * still runs after state has been saved, but the change may be missing after a restore.
 */
package com.ralvadex.news.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.ralvadex.libcommon.BPBaseActivity;
import com.drarono.router.Router;

public class BaseNewsFragmentActivity extends BPBaseActivity {

    protected Context context;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this;
        // Runs after super.onCreate, so this activity's own parameters are injected before
        // subclass code that follows its super call.
        Router.injectParams(this);
    }

    protected void setContentLayout(int layoutId) {
        this.setContentView(layoutId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Checks whether the given activity is alive, but always commits to this activity's own
     * manager. A null or finishing activity skips the add.
     */
    protected void addFragmentIfAlive(int containerViewId, Fragment fragment, AppCompatActivity activity) {
        if (activity != null && !activity.isFinishing()) {
            this.getSupportFragmentManager().beginTransaction().add(containerViewId, fragment).commitAllowingStateLoss();
        }
    }

    protected void addFragment(int containerViewId, Fragment fragment) {
        if (!this.isFinishing()) {
            this.getSupportFragmentManager().beginTransaction().add(containerViewId, fragment).commitAllowingStateLoss();
        }
    }

    protected void addFragmentWithTag(int containerViewId, Fragment fragment, String tag) {
        if (!this.isFinishing()) {
            this.getSupportFragmentManager().beginTransaction().add(containerViewId, fragment, tag).commitAllowingStateLoss();
        }
    }

    /**
     * Unlike the add helpers, this removes any fragments already in the container before adding
     * the new one.
     */
    protected void replaceFragment(int containerViewId, Fragment fragment) {
        if (!this.isFinishing()) {
            this.getSupportFragmentManager().beginTransaction().replace(containerViewId, fragment).commitAllowingStateLoss();
        }
    }
}
