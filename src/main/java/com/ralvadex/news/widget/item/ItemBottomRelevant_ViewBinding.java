/*
 * Wires the views of an ItemBottomRelevant to its fields and clears them again. The constructor
 * looks up six views under source by id and assigns each, cast to its declared type, to the
 * matching field of target. unbind then sets those same fields to null and drops target, so each
 * binding can be unbound only once.
 */
package com.ralvadex.news.widget.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.view.CircleImageView;

public class ItemBottomRelevant_ViewBinding<T extends ItemBottomRelevant> implements Unbinder {
    protected T target;

    @UiThread
    public ItemBottomRelevant_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the quoted field, when an id is absent under
        // source or its view is not of the given class, so the layout must hold all six ids.
        target.mChatLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo,
                "field 'mChatLogo'", CircleImageView.class);
        target.mChatName = Utils.findRequiredViewAsType(source, R.id.chat_name,
                "field 'mChatName'", TextView.class);
        target.mChatCount = Utils.findRequiredViewAsType(source, R.id.chat_count,
                "field 'mChatCount'", TextView.class);
        target.mChatLayout = Utils.findRequiredViewAsType(source, R.id.chat_layout,
                "field 'mChatLayout'", RelativeLayout.class);
        target.mTxtPriceTxt = Utils.findRequiredViewAsType(source, R.id.car_price_txt,
                "field 'mTxtPriceTxt'", TextView.class);
        target.mCarImage = Utils.findRequiredViewAsType(source, R.id.iv_car_logo,
                "field 'mCarImage'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and fails loudly instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mChatLogo = null;
        target.mChatName = null;
        target.mChatCount = null;
        target.mChatLayout = null;
        target.mTxtPriceTxt = null;
        target.mCarImage = null;

        // Dropping target lets the item be collected and marks this binding as used up.
        this.target = null;
    }
}
