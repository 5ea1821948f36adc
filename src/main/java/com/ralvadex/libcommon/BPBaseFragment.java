/*
 * Base fragment that keeps the attached Activity, logs view creation, sets status bar color and
 * font mode, and passes tab indexes to a TabListener. The tab callbacks onSelected, onReSelected
 * and onUnselected are empty hooks for subclasses, and page reporting is inherited from
 * BPBaseDataFragment.
 */
package com.ralvadex.libcommon;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.libcommon.tools.ErrorLogger;
import com.ralvadex.libcommon.tools.StatusBarUtil;
import com.drarono.library.ylog.YLog;

/**
 * BaseFragment
 */
public class BPBaseFragment extends BPBaseDataFragment {
    /**
     * Set in onAttach(Activity) and cleared in onDetach, so getParentActivity returns null while
     * the fragment is detached.
     */
    private Activity mActivity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ErrorLogger.logDebug("onCreate", getClass().getSimpleName() + "(" + this.hashCode() + ")" + "  : onCreateView: ");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Activity
     *
     * @return ParentActivity
     */
    public Activity getParentActivity() {
        return mActivity;
    }

    public void setTitleBack(int color, boolean isEnableChangeFont) {
        // Runs only while attached, because the status bar calls use mActivity.
        if (getActivity() != null && isAdded()) {
            StatusBarUtil.setColor(mActivity, color);
            if (isEnableChangeFont) {
                StatusBarUtil.enableFontChange(mActivity);
            } else {
                StatusBarUtil.disableFontChange(mActivity);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    public void hided(){
        // hided and showed pass the same arguments, so hiding and showing set the status bar the
        // same way.
        setTitleBack(-1, true);
    }

    public void showed(){
        setTitleBack(-1, true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * tab 再次选中时回调
     */
    public void onReSelected() {

    }
    /**
     * tab 取消选中时回调
     */
    public void onUnselected() {

    }

    /**
     * tab 再次选中时回调, 带 tab 名称
     */
    public void onReSelected(String tabName){

    }

    /**
     * tab 选中回调
     */
    public void onSelected() {

    }

    /**
     * Receives indexes from tab(); while it is null, tab() only logs.
     */
    private TabListener listener;

    public void setTabListener(TabListener tabListener) {
        YLog.debug((Object) ("setTabListener------[" + this.getClass().getSimpleName() + "],listener[" + tabListener + "]-------"));
        listener = tabListener;
    }

    /**
     * The index goes to the listener as given, with no range check here.
     */
    public void tab(int index) {
        YLog.debug((Object) ("tab----------[" + this.getClass().getSimpleName() + "],listener[" + listener + "]--"));
        if (listener != null) {
            listener.onTab(index);
        }
    }
}
