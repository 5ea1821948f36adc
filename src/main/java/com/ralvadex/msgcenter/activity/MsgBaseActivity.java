/*
 * Common base for the message-center screens. After the base `onCreate`, the router injects its
 * parameters into the activity. Every fragment helper commits with `commitAllowingStateLoss`, so
 * calls made after state is saved do not throw, but the change may be lost if the activity is
 * restored.
 */
package com.ralvadex.msgcenter.activity;

import android.os.Bundle;
import android.support.annotation.AnimRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.ralvadex.libcommon.BPBaseActivity;
import com.drarono.router.Router;

public class MsgBaseActivity extends BPBaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after the base `onCreate`, so injected fields are not yet set during
        // `super.onCreate`.
        Router.injectParams(this);
    }

    protected void addFragment(Fragment fragment) {
        // Adds the fragment without a container or tag, so it has no place in the layout and can
        // be found only by reference.
        getSupportFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
    }

    protected void replaceFragment(int containerId, Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
    }

    protected void replaceFragmentWithAnim(int containerId, Fragment fragment,
                                           @AnimRes int inAnimId, @AnimRes int outAnimId) {
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(inAnimId, outAnimId)
                .replace(containerId, fragment)
                .commitAllowingStateLoss();
    }

    /**
     * The tag lets callers look up the replaced fragment later through the fragment manager.
     */
    protected void replaceFragmentWithTag(int containerId, Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment, tag)
                .commitAllowingStateLoss();
    }
}
