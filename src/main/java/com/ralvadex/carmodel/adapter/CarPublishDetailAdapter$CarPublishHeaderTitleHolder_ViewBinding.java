/*
 * Attaches the header label and the title EditText of CarPublishHeaderTitleHolder to the views
 * with ids carmodel_tv_header_title and carmodel_et_tittle inside the holder's root. unbind
 * reverses both assignments and clears the target. The adapter's title watcher reads
 * carmodelEtTittle while this binding holds it.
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

public class CarPublishDetailAdapter$CarPublishHeaderTitleHolder_ViewBinding<T extends CarPublishDetailAdapter.CarPublishHeaderTitleHolder> implements Unbinder {
    protected T target;

    @UiThread
    public CarPublishDetailAdapter$CarPublishHeaderTitleHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.carmodelTvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_header_title, "field 'carmodelTvHeaderTitle'", TextView.class);
        target.carmodelEtTittle = Utils.findRequiredViewAsType(source, R.id.carmodel_et_tittle, "field 'carmodelEtTittle'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Once target is null the binding has been released, and a repeated call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.carmodelTvHeaderTitle = null;
        target.carmodelEtTittle = null;

        this.target = null;
    }
}
