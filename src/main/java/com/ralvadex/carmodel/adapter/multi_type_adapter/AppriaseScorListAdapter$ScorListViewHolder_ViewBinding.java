/*
 * Binds the three views of a ScorListViewHolder by id when it is constructed, and nulls them again
 * in unbind. unbind also clears target, so calling it a second time throws.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;

public class AppriaseScorListAdapter$ScorListViewHolder_ViewBinding<T extends AppriaseScorListAdapter.ScorListViewHolder>
        implements Unbinder
{
    protected T target;

    /**
     * 初始化
     */
    @UiThread
    public AppriaseScorListAdapter$ScorListViewHolder_ViewBinding(T target, View source)
    {
        this.target = target;
        // findRequiredViewAsType fails when the id is missing or the view has another type. The
        // quoted field name appears only in that error message.
        target.carmodelIvNoun = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_noun, "field 'carmodelIvNoun'", ImageView.class);
        target.carmodelTvCarname = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_carname, "field 'carmodelTvCarname'", TextView.class);
        target.carmodelTvScore = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_score, "field 'carmodelTvScore'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        T target = this.target;
        // target is set to null at the end of unbind, so this check rejects a repeated unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.carmodelIvNoun = null;
        target.carmodelTvCarname = null;
        target.carmodelTvScore = null;

        this.target = null;
    }
}
