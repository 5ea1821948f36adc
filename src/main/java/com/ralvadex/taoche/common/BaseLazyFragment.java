/*
 * Defers loading in two steps. onPrepared runs once, on the first onResume. loadVisibleData runs
 * once the fragment is both prepared and visible to the user. The prepared, userVisible and loaded
 * flags are shared by onResume and setUserVisibleHint, so whichever of them completes the
 * conditions last triggers the load.
 */
package com.ralvadex.taoche.common;

import android.os.Bundle;

public abstract class BaseLazyFragment<P extends BasePresenter> extends BaseCarModelFragment<P> {
    protected boolean prepared;
    protected boolean userVisible;
    protected boolean loaded;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Preparing must come before the visibility check, because lazyLoadVisible requires
        // prepared to be true.
        lazyLoadPrepared();
        lazyLoadVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        // The hint can arrive before onResume. prepared is then still false, so the load waits for
        // onResume.
        lazyLoadVisible();
    }

    public boolean lazyLoadVisible() {
        return lazyLoadVisible(false);
    }

    public boolean lazyLoadVisible(boolean force) {
        boolean needLoad = false;
        // Example: a hint of true arrives first and nothing loads. onResume then prepares and
        // loads. A later hint of true, with loaded already set, does nothing unless force is true.
        if (userVisible && prepared && (!loaded || force)) {
            loadVisibleData();
            loaded = true;
            needLoad = true;
        }
        // True only when loadVisibleData actually ran on this call.
        return needLoad;
    }

    public boolean lazyLoadPrepared() {
        return lazyLoadPrepared(false);
    }

    public boolean lazyLoadPrepared(boolean force) {
        boolean needLoad = false;
        // force re-runs onPrepared even when prepared is already true.
        if (!prepared || force) {
            onPrepared();
            prepared = true;
            needLoad = true;
        }
        return needLoad;
    }


    public abstract void onPrepared();

    public abstract void loadVisibleData();

    public abstract void initData();

}
