/*
 * FrameLayout that sends tracking each time its window becomes visible. It reports an ad exposure
 * for the AdBean given through setAdBean, and sends a content event titled with the string given
 * through setCTitle. Each is skipped while its value is unset.
 */
package com.ralvadex.taoche.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.ralvadex.data.Eventor;
import com.ralvadex.taoche.utils.EventorUtils2;
import com.drarono.ssp.ad.AdManager;
import com.drarono.ssp.ad.bean.AdBean;

public class ViewFrameLayout extends FrameLayout {
    public ViewFrameLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ViewFrameLayout(Context context) {
        this(context, null);
    }

    public ViewFrameLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Starts empty, so no content event is sent until setCTitle supplies a title.
     */
    private String cTitle = "";

    private AdBean adBean;

    public void setAdBean(AdBean adBean) {
        this.adBean = adBean;
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);

        // Runs on every change to VISIBLE, so the same ad and title are reported again each time
        // the window is shown.
        if (visibility == VISIBLE){

            // 上报广告曝光打点数据
            if (adBean != null){
                AdManager.getInstance().reportExposure(adBean);
            }

            if (!TextUtils.isEmpty(cTitle)) {
                new EventorUtils2.Builder().setTitle(cTitle).setEventType(Eventor.Type.CONTENT).build().send();
            }
        }

    }

    public void setCTitle(String cTitle) {
        this.cTitle = cTitle;

    }
}
