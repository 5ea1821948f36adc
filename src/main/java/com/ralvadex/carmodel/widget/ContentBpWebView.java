/*
 * A BpWebView that records a tracking event each time its window becomes visible, passing the
 * current page, the previous page and the serial id set through setSerialId.
 */
package com.ralvadex.carmodel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import carmodel.presenter.EventTracker;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.webview.BpWebView;

public class ContentBpWebView extends BpWebView {
    private String serialId;

    public ContentBpWebView(Context context) {
        super(context);
    }

    public ContentBpWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ContentBpWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSerialId(String serialId) {
        this.serialId = serialId;
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Runs on every change to VISIBLE, so showing the window again tracks again; serialId is
        // null if it was not set first.
        if (visibility == View.VISIBLE) {
            EventTracker.trackEvent("fenbutu", Eventor.getCurrentPage(), Eventor.getPrePage(), serialId, "car_price");
        }
    }
}
