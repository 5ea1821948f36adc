/*
 * Reports page views for a fragment. While it is shown inside a selected parent, it sends a VIEW
 * event when a record starts and a TLSC event with the time spent when it stops. Both events carry
 * mapData, ptitle and pfrom. Nothing is reported unless ptitle is non-empty. Visibility comes from
 * setUserVisibleHint, parent selection from onParentSelected and onParentUnSelected, and onResume
 * and onPause start and stop a record for the current state. It also logs how long the view took
 * to come up after attach.
 */
package com.ralvadex.libcommon;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.data.ActivityTracker;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.ErrorLogger;
import com.ralvadex.libcommon.tools.StringUtils;
import com.trello.rxlifecycle2.components.support.RxFragment;

import java.util.HashMap;

public abstract class BPBaseDataFragment extends RxFragment {
    /**
     * Starts false, so onResume starts no record until a visible hint (or setVisible) has set it.
     */
    private boolean isVisible = false;
    /**
     * Pairs startRecord with stopRecord, so repeated calls send no extra VIEW or TLSC events and
     * each VIEW is followed by at most one TLSC.
     */
    private boolean isStartRecord = false;
    private String ptitle;
    private String pfrom;
    private long startTime;
    private long endTime;
    /**
     * Raw map that holds only "ui_itime" once it is measured; while the key is present the draw
     * time is not measured again.
     */
    private HashMap timeParams = new HashMap();
    private long mUiStartTime;
    private long mViewStartShowTime;
    private boolean mCostInit;
    /**
     * Computed at construction from isParentFragmentVisible(), which subclasses may override; it
     * defaults to true, so a fragment with no parent counts as selected.
     */
    private boolean isParentFragmentSelected = isParentFragmentVisible();
    /**
     * Extra fields copied into every VIEW and TLSC event; ptitle and pfrom are put after them and
     * overwrite keys with the same name.
     */
    public HashMap<String, Object> mapData = new HashMap<>();

    public void setPtitle(String page_title) {
        this.ptitle = page_title;
    }

    public void setPfrom(String page_from) {
        this.pfrom = page_from;
    }

    public String getPtitle() {
        return ptitle;
    }

    public String getPfrom() {
        return pfrom;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Start point for ui_itime; for example, attach at 1000 ms and a callback at 1350 ms give
        // 350 ms.
        mUiStartTime = System.currentTimeMillis();
        Log.e("BPBaseDataFragment", "onAttach");
        if (!timeParams.containsKey("ui_itime")) {
            ErrorLogger.logInfo("costtime", getClass().getName() + " ------> startUITime");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The measurement is posted to the view, so it ends when the view runs queued work after
        // the first resume; if getView() is null nothing is posted and the next resume tries
        // again.
        if (!timeParams.containsKey("ui_itime")) {
            generateITime();
        }
        Log.e("BPBaseDataFragment", "onResume");
        setViewStartShowTime();
        if (isUploadEvent()) {
            if (getVisible()) {
                if (isParentFragmentSelected()) {
                    startRecord();
                }
            }
        }
    }

    private void setViewStartShowTime() {
        mViewStartShowTime = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isUploadEvent() && getVisible()) {
            stopRecord();
        }
    }

    public void onParentSelected() {
        if (isUploadEvent()) {
            // Selection is stored only while reporting, and a record starts only if the fragment
            // is also visible.
            setParentFragmentSelected(true);
            if (getVisible()) {
                Log.e("BPBaseDataFragment", "onParentSelected");
                startRecord();

            }
        }
    }

    public void onParentUnSelected() {
        if (isUploadEvent()) {
            setParentFragmentSelected(false);
            if (getVisible()) {
                stopRecord();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // The show time is reset on every visible hint, whether or not the fragment reports;
            // startStatisticUiTime reads it.
            setViewStartShowTime();
        }

        if (isUploadEvent()) {
            // A record starts only when the hint is true and the parent is selected; any other
            // case clears isVisible and stops a running record.
            if (isVisibleToUser && isParentFragmentSelected()) {
                if (!getVisible()) {
                    setVisible(true);
                    startRecord();
                }
            } else {
                if (getVisible()) {
                    setVisible(false);
                    stopRecord();
                }
            }
        }
    }

    public void startRecord() {
        if (!isStartRecord) {
            isStartRecord = true;
            startTime = System.currentTimeMillis();
            // Stores the current page name in the shared tracker before VIEW is sent.
            ActivityTracker.getInstance().currentPage = ptitle;
            HashMap<String, Object> params = new HashMap<>();
            params.putAll(mapData);
            if (!StringUtils.isEmpty(ptitle)) params.put("ptitle", ptitle);
            if (!StringUtils.isEmpty(pfrom)) params.put("pfrom", pfrom);
            Eventor.sendEventNow(Eventor.Type.VIEW, params, getClass().getSimpleName());
        }
    }

    private void generateITime() {
        if (getView() != null)
            getView().post(new Runnable() {
                @Override
                public void run() {
                    long itime = System.currentTimeMillis() - mUiStartTime;
                    timeParams.put("ui_itime", itime);
                    ErrorLogger.logDebug("costtime", BPBaseDataFragment.this.getClass().getName() + " draw----> " + itime + "ms");
                }
            });
    }

    /**
     * Logs, once per instance, the time from the latest show (resume or visible hint) to when the
     * view runs the posted callback; it logs 0 if no show time was set.
     */
    protected void startStatisticUiTime(ApiStatus status) {
        startStatisticUiTime(status, "", "");
    }

    private void startStatisticUiTime(ApiStatus status, String ptitle, String pCboxArea) {
        if (getView() != null)
            getView().post(new Runnable() {
                @Override
                public void run() {
                    // Only the first callback logs; later calls still post, but their callbacks do
                    // nothing.
                    if (!mCostInit) {
                        mCostInit = true;
                        long startTime = 0;
                        if (mViewStartShowTime != 0) {
                            startTime = System.currentTimeMillis() - mViewStartShowTime;
                        }
                        ErrorLogger.logInfo("costtime", BPBaseDataFragment.this.getClass().getName() + " ---> startStatistic startTime : " + startTime);
                    }
                }
            });
    }

    public void stopRecord() {
        if (isStartRecord) {
            isStartRecord = false;
            endTime = System.currentTimeMillis();
            // The TLSC event is skipped if the clock did not move forward, but prePage is still
            // updated; a start at 10000 ms and a stop at 12500 ms give tlsc_dur 2500.
            if (endTime > startTime) {
                int time = (int) (endTime - startTime);
                HashMap<String, Object> params = new HashMap<>();
                params.putAll(mapData);
                if (!StringUtils.isEmpty(ptitle)) params.put("ptitle", ptitle);
                if (!StringUtils.isEmpty(pfrom)) params.put("pfrom", pfrom);
                params.put("tlsc_dur", time);
                Eventor.sendEventNow(Eventor.Type.TLSC, params, getClass().getSimpleName());
            }
            ActivityTracker.getInstance().prePage = ptitle;
        }
    }
    public boolean getVisible() {
        return isVisible;
    }

    public void setVisible(boolean visible) {
        this.isVisible = visible;
    }

    /**
     * ptitle 不为空时才上报事件
     */
    private boolean isUploadEvent() {
        // Reporting is on only when ptitle is non-empty. Each call also passes !isEventUpload to
        // ActivityTracker.setActivityEnabled for the host activity, so the activity is marked
        // enabled only while this fragment does not report.
        boolean isEventUpload = !StringUtils.isEmpty(getPtitle());
        if (getActivity() != null) {
            ActivityTracker.getInstance().setActivityEnabled(getActivity(), !isEventUpload);
        }

        return isEventUpload;
    }

    public boolean isParentFragmentSelected() {
        return isParentFragmentSelected;
    }

    public void setParentFragmentSelected(boolean parentFragmentSelected) {
        isParentFragmentSelected = parentFragmentSelected;
    }

    /**
     * 子类可重写
     */
    public boolean isParentFragmentVisible() {
        return true;
    }

}
