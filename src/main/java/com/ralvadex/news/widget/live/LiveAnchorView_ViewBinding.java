/*
 * Assigns LiveAnchorView's three view fields from the inflated layout and clears them again on
 * unbind. Utils.findRequiredViewAsType looks up each id and casts the view, throwing when it is
 * missing or of the wrong type. The field name given is used in the error message.
 */
package com.ralvadex.news.widget.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class LiveAnchorView_ViewBinding<T extends LiveAnchorView> implements Unbinder {
    protected T target;

    @UiThread
    public LiveAnchorView_ViewBinding(T target, View source) {
        this.target = target;

        target.tvAnchor = Utils.findRequiredViewAsType(source, R.id.tv_anchor, "field 'tvAnchor'", TextView.class);
        target.tvWechatName = Utils.findRequiredViewAsType(source, R.id.tv_wechat_name, "field 'tvWechatName'", TextView.class);
        target.rlWechat = Utils.findRequiredViewAsType(source, R.id.rl_wechat, "field 'rlWechat'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target also marks whether unbind has run. A second call throws, because the first one
        // sets it to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvAnchor = null;
        target.tvWechatName = null;
        target.rlWechat = null;

        this.target = null;
    }
}
