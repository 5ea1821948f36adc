/*
 * Reports view-tracking events whenever the window holding this layout turns visible. Callers set
 * the topic id, ad bean and content title through the setters before the layout is shown.
 * onWindowVisibilityChanged then checks each value and sends only the reports whose value is
 * present, and it logs visible and invisible transitions alike.
 */
package com.ralvadex.carmodel.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.data.Eventor;
import com.drarono.library.ylog.YLog;
import com.drarono.ssp.ad.AdManager;
import com.drarono.ssp.ad.bean.AdBean;

public class ViewLinearLayout extends LinearLayout {
    private AdBean adBean;
    /**
     * Starts empty so no content event is sent until setCTitle supplies a non-empty title.
     */
    private String cTitle = "";

    public ViewLinearLayout(Context context) {
        this(context, null);
    }

    public ViewLinearLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private String topicId;

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public void setAdBean(AdBean adBean) {
        this.adBean = adBean;
    }

    public void setCTitle(String cTitle) {
        this.cTitle = cTitle;
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Runs on every transition to VISIBLE, not just the first, so a layout that is shown,
        // hidden and shown again reports its topic, ad exposure and title again.
        if (visibility == VISIBLE) {
            if (!TextUtils.isEmpty(topicId)) {
                EventorUtils2.trackVoiceContent(topicId,"1");
            }
            if (adBean != null) {
                AdManager.getInstance().reportExposure(adBean);
            }
            if (!TextUtils.isEmpty(cTitle)) {
                new EventorUtils2.EventorBuilder()
                        .setTitle(cTitle)
                        .setEventType(Eventor.Type.CONTENT)
                        .build()
                        .report();
            }
            YLog.debug("wudi-advert-dot", "可见");
        } else {
            YLog.debug("wudi-advert-dot", "不可见");
        }
    }
}
