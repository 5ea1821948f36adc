/*
 * Fragment base that splits loading into a one-time initial load and a lazy load that waits for
 * visibility. onResume runs the initial load once, then tries the lazy load; setUserVisibleHint
 * records visibility and tries the lazy load again. The lazy load runs only while visible and
 * after the initial load, and at most once unless forced.
 */
package com.ralvadex.carmodel.common;

import android.os.Bundle;

public abstract class BaseLazyFragment<P extends BasePresenter> extends BaseCarModelFragment<P> {

    /**
     * visible mirrors the last visibility hint, dataLoaded marks the initial load as done, and
     * lazyLoaded marks the lazy load as done.
     */
    protected boolean visible;
    protected boolean dataLoaded;
    protected boolean lazyLoaded;

    public BaseLazyFragment() {
    }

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
        // The initial load must come first, because lazyLoadVisible requires dataLoaded.
        initIfReady();
        lazyLoadIfVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.visible = isVisibleToUser;
        if (isVisibleToUser) {
            onVisible();
        } else {
            onInvisible();
        }
        // A hint that arrives before the first resume leaves dataLoaded false, so the lazy load
        // waits for onResume.
        lazyLoadIfVisible();
    }

    /** The lazy load, once visible and initialised; lazyLoad and onLazyLoad are its other names. */
    public void loadLazyData() {
    }

    /** The first load, on the first resume; initialLoad is its other name. */
    public void loadInitialData() {
    }

    public void reloadData() {
    }

    public void lazyLoad() {
    }

    public void onLazyLoad() {
    }

    public void initialLoad() {
    }

    /** The fragment became visible to the user (setUserVisibleHint). */
    public void onVisible() {
    }

    public void onInvisible() {
    }

    public boolean lazyLoadIfVisible() {
        return lazyLoadVisible(false);
    }

    public boolean lazyLoadVisible(boolean forceLoad) {
        // Example: a true hint before resume sets visible, but with dataLoaded false nothing runs.
        // The first onResume sets dataLoaded and then loads lazily. Later resumes and hints skip,
        // since lazyLoaded is true, unless forceLoad is passed.
        if (visible && dataLoaded && (!lazyLoaded || forceLoad)) {
            // All three hooks are called in turn, so a subclass that overrides more than one of
            // them has each one run.
            loadLazyData();
            lazyLoad();
            onLazyLoad();
            lazyLoaded = true;
            return true;
        }
        return false;
    }

    public boolean initIfReady() {
        return initView(false);
    }

    public boolean initView(boolean forceInit) {
        // forceInit reruns the initial hooks even after the first load; it does not reset
        // lazyLoaded.
        if (!dataLoaded || forceInit) {
            loadInitialData();
            initialLoad();
            dataLoaded = true;
            return true;
        }
        return false;
    }
}
