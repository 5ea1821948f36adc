/*
 * LinearLayout that sends tracking each time its window becomes visible. It sends a topic event
 * for topicId, an ad exposure for adBean and a content event for cTitle, each only once its value
 * has been set. Every visibility change is also written to the debug log as visible or not
 * visible.
 */
package com.ralvadex.taoche.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.ralvadex.data.Eventor;
import com.ralvadex.taoche.utils.EventorUtils2;
import com.drarono.library.ylog.YLog;
import com.drarono.ssp.ad.AdManager;
import com.drarono.ssp.ad.bean.AdBean;

public class ViewLinearLayout extends LinearLayout {
    public ViewLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ViewLinearLayout(Context context) {
        this(context, null);
    }

    public ViewLinearLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Empty by default, which holds back the content event until setCTitle is called.
     */
    private String cTitle = "";
    private String topicId;
    private AdBean adBean;

    public void setAdBean(AdBean adBean) {
        this.adBean = adBean;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);

        // Fires on each change to VISIBLE, so coming back to the screen repeats all three reports.
        if (visibility == VISIBLE) {

            if (!TextUtils.isEmpty(topicId)) {
                // Sends the topic id with the fixed second argument "1".
                EventorUtils2.trackKoubeiVoice(topicId, "1");
            }

            // 上报广告曝光打点数据
            if (adBean != null) {
                AdManager.getInstance().reportExposure(adBean);
            }

            if (!TextUtils.isEmpty(cTitle)) {
                new EventorUtils2.Builder().setTitle(cTitle).setEventType(Eventor.Type.CONTENT).build().send();
            }

        }

        // This log runs for every visibility value, visible or not.
        if (visibility == VISIBLE) {
            YLog.debug("wudi-advert-dot", "可见");
        } else {
            YLog.debug("wudi-advert-dot", "不可见");

        }
    }

    public void setCTitle(String cTitle) {
        this.cTitle = cTitle;

    }
}
