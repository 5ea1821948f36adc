/*
 * Base activity that injects router parameters into its fields in onCreate and offers short
 * helpers for fragment transactions. The helpers add a fragment without a container, or replace a
 * container's content, optionally with enter and exit animations or a tag.
 */
package com.ralvadex.rongyun.activity;

import android.os.Bundle;
import android.support.annotation.AnimRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.ralvadex.libcommon.BPBaseActivity;
import com.drarono.router.Router;

public class RongImBaseActivity extends BPBaseActivity{
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so subclasses that call super first can use the injected
        // fields in the rest of their onCreate.
        Router.injectParams(this);
    }
    /**
     * Each helper builds a fresh transaction and ends it with commitAllowingStateLoss.
     */
    protected void addFragment(Fragment fragment) {
        // add with a null tag and no container id attaches a fragment that has no view in the
        // layout.
        getSupportFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
    }

    /**
     * With commitAllowingStateLoss the transaction still runs after state is saved, but it may be
     * lost if the activity is later restored from that state.
     */
    protected void replaceFragment(int containerViewId, Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(containerViewId, fragment).commitAllowingStateLoss();
    }

    protected void replaceFragmentWithAnim(int containerViewId, Fragment fragment, @AnimRes int enter,
                                           @AnimRes int exit) {
        // setCustomAnimations comes before replace because animations apply only to operations
        // added after them.
        getSupportFragmentManager().beginTransaction().setCustomAnimations(enter, exit).replace(containerViewId, fragment)
                .commitAllowingStateLoss();
    }

    /**
     * The tag lets the fragment be found later through findFragmentByTag.
     */
    protected void replaceFragmentWithTag(int containerViewId, Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction().replace(containerViewId, fragment, tag).commitAllowingStateLoss();
    }

}
