/*
 * Links the four view fields of an ItemViewVoice to its inflated children by resource id, and sets
 * them back to null on unbind.
 */
package com.ralvadex.news.widget.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.news.R;
import com.ralvadex.news.widget.view.MarkReadTextView;

public class ItemViewVoice_ViewBinding<T extends ItemViewVoice> implements Unbinder {
    protected T target;

    @UiThread
    public ItemViewVoice_ViewBinding(T target, View source) {
        this.target = target;

        // These are required lookups, so each id must be present in the voice layout with a
        // matching view type, or construction throws.
        target.mItemVoiceModel = Utils.findRequiredViewAsType(source, R.id.newsItemVoiceModel, "field 'mItemVoiceModel'", MarkReadTextView.class);
        target.mItemVoiceContent = Utils.findRequiredViewAsType(source, R.id.newsItemVoiceContent, "field 'mItemVoiceContent'", TextView.class);
        target.mItemVoiceView = Utils.findRequiredViewAsType(source, R.id.newsItemVoiceView, "field 'mItemVoiceView'", NewsKouBeiVoiceView.class);
        target.mItemVoiceRelevant = Utils.findRequiredViewAsType(source, R.id.newsItemVoiceRelevant, "field 'mItemVoiceRelevant'", ItemBottomRelevant.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mItemVoiceModel = null;
        target.mItemVoiceContent = null;
        target.mItemVoiceView = null;
        target.mItemVoiceRelevant = null;

        this.target = null;
    }
}
