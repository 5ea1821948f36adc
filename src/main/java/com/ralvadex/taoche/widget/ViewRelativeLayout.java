/*
 * RelativeLayout that sends a view event with the time and position from setTimeInfo when its
 * window becomes visible. It also logs every visibility change at debug level.
 */
package com.ralvadex.taoche.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.ralvadex.taoche.utils.EventorUtils2;
import com.drarono.library.ylog.YLog;
import com.drarono.ssp.ad.bean.AdBean;

public class ViewRelativeLayout extends RelativeLayout {
    public ViewRelativeLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ViewRelativeLayout(Context context) {
        this(context, null);
    }

    public ViewRelativeLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private long timeMillis;
    private int index;
    private String cTitle = "";

    private AdBean adBean;

    /**
     * typePosition is kept as index and sent along with timeMillis on the next change to visible.
     */
    public void setTimeInfo(long timeMillis, int typePosition) {
        this.timeMillis = timeMillis;
        index = typePosition;
    }

    public void setAdBean(AdBean adBean) {
        this.adBean = adBean;
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);

        if (visibility == VISIBLE){
            // Nothing is tracked until setTimeInfo supplies a positive time; the default of 0
            // skips the call.
            if (timeMillis > 0) {
                EventorUtils2.trackChexingView(timeMillis, index);
            }
        }

        // Logged on every visibility value, whether or not tracking ran.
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
