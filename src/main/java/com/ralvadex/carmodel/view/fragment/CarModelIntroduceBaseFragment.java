package com.ralvadex.carmodel.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;

import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.common.BaseCarModelFragment;
import com.ralvadex.carmodel.widget.introduce.PageStateListener;
import com.ralvadex.carmodel.widget.introduce.SearchFilterCallback;

import java.util.ArrayList;

/**
 * Base for lazily loaded pages. loadData runs at most once, while ready is true. After that,
 * selected positions are either handled at once or queued in pendingIndexes until onLoadFinished.
 */
public abstract class CarModelIntroduceBaseFragment<P extends BasePresenter> extends
        BaseCarModelFragment<P> implements
        PageStateListener,
        SearchFilterCallback {

    public View rootView;
    public Unbinder unbinder;

    /**
     * Starts true. Set to false after the first loadData and never set back to true in this class.
     */
    private boolean ready = true;
    private String pageName = "";
    private boolean userVisible = false;
    private ArrayList<Integer> pendingIndexes = new ArrayList<>();

    public Activity hostActivity;


    @Override
    public Context getContext() {
        // Returns the activity captured in onAttach, so it is null before attach.
        return getHostActivity();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.hostActivity = activity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    protected abstract int getLayoutId();

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loads here only if setUserVisible(true) was called before the view was created.
        // Otherwise the first load waits for onLoadFinished.
        if (isUserVisible() && isReady() && isAdded()) {
            loadData();
            setReady(false);

        }
    }

    public void setUserVisible(boolean visible) {
        this.userVisible = visible;
    }

    private boolean isUserVisible() {
        return userVisible;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 页面是否可以加载数据
     */
    private void setReady(boolean ready) {
        this.ready = ready;
    }

    @Override
    public boolean hasSelection() {
        return pageName.equals(getSelectedKey());
    }

    @Override
    public synchronized void onLoadFinished() {
        // The first call performs the initial load. A later call replays queued positions in
        // arrival order and then clears them.
        if (isReady() && isAdded() && rootView != null) {
            loadData();
            setReady(false);
        } else if (!isReady() && getPendingIndexes().size() > 0) {
            for (int i = 0; i < getPendingIndexes().size(); i++) {
                onPageSelected(getPendingIndexes().get(i));
            }
            getPendingIndexes().clear();
        }
    }

    @Override
    public void setSelectedValue(String selectedValue) {
        onPageEvent(selectedValue);
    }

    /** The key of this tab (its page name unless the tab says otherwise). */
    @Override
    public String getSelectedKey() {
        return getPageName();
    }

    /** The tab's page name (CarModel_Summarize, ...); tabs override it. */
    public String getPageName() {
        return "";
    }

    /** The series page's active tab tag reached this tab; tabs that react override it (or its other names below). */
    public void onPageEvent(String eventType) {
        onEvent(eventType);
    }

    @Override
    public void onPageChanged(int position) {
        // Before the first load, positions are dropped. After it, a position is handled now if
        // hasSelection() holds, otherwise it is queued.
        if ((!isReady() || !isAdded())) {
            if (isAdded() && !isReady()) {
                if (hasSelection())
                    onPageSelected(position);
                else {
                    getPendingIndexes().add(position);
                }
            }
        }
    }

    @Override
    public void setSelectedKey(String key) {
        pageName = key;
    }


    public Activity getHostActivity() {
        return hostActivity;
    }

    /** Pull to refresh of the series page; tabs that refresh override it. */
    @Override
    public void onPageRefresh() {
    }

    /** The series page asks the tab with this page name to load again. */
    public void onRefreshPage(String pageName) {
        onEventNotified(pageName);
    }

    /** Tabs without a presenter of their own (forum, evaluation) have none. */
    @Override
    public Object createPresenter() {
        return null;
    }

    /** The data a tab hands its page's collector (see getCarModelData). */
    public Object getData() {
        return null;
    }

    public com.ralvadex.carmodel.common.AutoCollector getCarModelData() {
        return null;
    }

    /** The tab reloads if its data is stale (after a sign-in, a new city, ...). */
    public void refreshIfNeeded() {
    }

    /** The tab's own inner tab changed. */
    public void onTabChanged(int currentTab) {
    }

    /** A named event of the series page (the page name of the tab that should react). */
    public void onEventNotified(String type) {
    }

    /** The series page switched to the tab at this position; tabs that react override it. */
    @Override
    public void onPageSelected(int position) {
    }

    /** Other names the tabs give the series page's active tab tag. */
    public void onEvent(String type) {
        onPageShown(type);
    }

    public void onPageShown(String type) {
    }

    /** The tab's first load (once, when the tab is ready and shown): the tabs that build and load in onPageRefresh do so now. */
    public void loadData() {
        onPageRefresh();
    }

    /** The series page shows this tab: its first load runs now, or the queued positions. */
    public void onVisible() {
        onLoadFinished();
    }

    /** The series page's active tab changed to the one with this tag (hasSelection compares it). */
    public void onSelectedTabChanged(String activeTag) {
        setSelectedKey(activeTag);
    }

    public void onTabStateChanged(String activeTag) {
        setSelectedValue(activeTag);
    }

    /** A page the series page opened came back with this request code; tabs that care override it. */
    public void onResultCode(int requestCode) {
    }

    public boolean isReady() {
        return ready;
    }

    private ArrayList<Integer> getPendingIndexes() {
        return pendingIndexes;
    }
}
