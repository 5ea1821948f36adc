/*
 * Binds the three views of CarPublishDetailHeaderViewHolder: the topic label, the content EditText
 * and the remaining-characters notice. The constructor fills all three fields from the holder's
 * root view. unbind sets them back to null before dropping the target, so a released holder keeps
 * no view references.
 */
package com.ralvadex.carmodel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;

public class CarPublishDetailAdapter$CarPublishDetailHeaderViewHolder_ViewBinding<T extends CarPublishDetailAdapter.CarPublishDetailHeaderViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public CarPublishDetailAdapter$CarPublishDetailHeaderViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the field when the layout lacks
        // the id or the view has another type.
        target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTittle = null;
        target.etContent = null;
        target.tvNotice = null;

        this.target = null;
    }
}
