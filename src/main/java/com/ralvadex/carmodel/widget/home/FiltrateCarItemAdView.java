/*
 * Holds one AdBean and reports its exposure to AdManager each time the window becomes visible,
 * while adding no child views itself. setAdBean must come before the window turns visible, because
 * a null bean skips the report.
 */
package com.ralvadex.carmodel.widget.home;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.drarono.ssp.ad.AdManager;
import com.drarono.ssp.ad.bean.AdBean;

/**
 * 车型首页筛选车型榜接入广告SDK 列表项显示广告视图
 */

public class FiltrateCarItemAdView extends FrameLayout {

    private AdBean adBean;
    private final Context context;

    public FiltrateCarItemAdView(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public FiltrateCarItemAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public FiltrateCarItemAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * Replacing the bean changes which ad later visibility changes report, and passing null stops
     * the reports.
     */
    public void setAdBean(AdBean bean) {
        adBean = bean;
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);

        //广告SDK曝光接口
        if (visibility == VISIBLE && adBean != null) {
            // Fires again on every return to VISIBLE, so one bean can be reported many times.
            AdManager.getInstance().reportExposure(adBean);
        }
    }
}
