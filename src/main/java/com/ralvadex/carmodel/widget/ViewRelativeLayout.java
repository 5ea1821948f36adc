/*
 * Holds a time, position, ad bean and title supplied by its setters, and logs each change of its
 * window's visibility to debug output, tagging VISIBLE and every other state separately.
 */
package com.ralvadex.carmodel.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.drarono.library.ylog.YLog;
import com.drarono.ssp.ad.bean.AdBean;

public class ViewRelativeLayout extends RelativeLayout {


    private long time;
    private int position;
    private AdBean adBean;
    private String cTitle = "";

    public ViewRelativeLayout(Context context) {
        this(context, null);
    }

    public ViewRelativeLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewRelativeLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTimeAndPosition(long time, int position) {
        this.time = time;
        this.position = position;
    }

    public void setAdBean(AdBean adBean) {
        this.adBean = adBean;
    }

    public void setCTitle(String cTitle) {
        this.cTitle = cTitle;
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        // Calls the superclass first so the framework's own visibility handling runs before the
        // logging.
        super.onWindowVisibilityChanged(visibility);
        // Any value other than VISIBLE, whether INVISIBLE or GONE, takes the second branch.
        if (visibility == VISIBLE) {
            if (time > 0) {
            }
            YLog.debug("wudi-advert-dot", "可见");
        } else {
            YLog.debug("wudi-advert-dot", "不可见");
        }
    }
}
