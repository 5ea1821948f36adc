/*
 * Binds the fifteen view fields of an InteractionAskHolder to views found by id inside its row
 * view, and sets them back to null on unbind. The constructor looks up each view once and assigns
 * it straight to the holder's field, so those fields must stay visible to this package. unbind may
 * run only once, because the target reference is cleared at its end and a second call throws.
 */
package com.ralvadex.libinteraction_qa.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.libinteraction_qa.R;

public class InteractionRepleyAdapter$InteractionAskHolder_ViewBinding<T extends InteractionRepleyAdapter.InteractionAskHolder>
		implements Unbinder {
	/**
	 * Holds the holder until unbind; null means the bindings are already cleared.
	 */
	protected T target;

	@UiThread
	public InteractionRepleyAdapter$InteractionAskHolder_ViewBinding(T target,
			View source) {
		this.target = target;

		// ButterKnife throws if the id is missing from the row layout or the view has another
		// type, and the quoted text names the field in that error.
		target.tvTopName = Utils.findRequiredViewAsType(source,
				R.id.tv_top_name, "field 'tvTopName'", TextView.class);
		target.tvReview = Utils.findRequiredViewAsType(source, R.id.tv_review,
				"field 'tvReview'", TextView.class);
		target.tvContent = Utils.findRequiredViewAsType(source,
				R.id.tv_content, "field 'tvContent'", TextView.class);
		target.ivOne = Utils.findRequiredViewAsType(source, R.id.iv_one,
				"field 'ivOne'", ImageView.class);
		target.ivTwo = Utils.findRequiredViewAsType(source, R.id.iv_two,
				"field 'ivTwo'", ImageView.class);
		target.ivThree = Utils.findRequiredViewAsType(source, R.id.iv_three,
				"field 'ivThree'", ImageView.class);
		target.tvUserName = Utils.findRequiredViewAsType(source,
				R.id.tv_user_name, "field 'tvUserName'", TextView.class);
		target.ivAddv = Utils.findRequiredViewAsType(source, R.id.iv_addv,
				"field 'ivAddv'", ImageView.class);
		target.tvCarName = Utils.findRequiredViewAsType(source,
				R.id.tv_car_name, "field 'tvCarName'", TextView.class);
		target.ivRecoment = Utils.findRequiredViewAsType(source,
				R.id.iv_recoment, "field 'ivRecoment'", ImageView.class);
		target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count,
				"field 'tvCount'", TextView.class);
		target.interactionQaPicNumTv = Utils.findRequiredViewAsType(source,
				R.id.interaction_qa_pic_num_tv, "field 'interactionQaPicNumTv'",
				TextView.class);
		target.ivAsk = Utils.findRequiredViewAsType(source, R.id.iv_ask,
				"field 'ivAsk'", ImageView.class);
		target.ivRepley = Utils.findRequiredViewAsType(source, R.id.iv_repley,
				"field 'ivRepley'", ImageView.class);
		// The view id here does not follow the field name, so renaming the layout id means
		// changing both this lookup and the holder's annotation.
		target.resolveTv = Utils.findRequiredViewAsType(source,
				R.id.interaction_qa_tv_resolve, "field 'resolveTv'",
				TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		// A local copy is checked so that a repeated unbind fails at once instead of writing to a
		// cleared holder.
		T target = this.target;
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");

		target.tvTopName = null;
		target.tvReview = null;
		target.tvContent = null;
		target.ivOne = null;
		target.ivTwo = null;
		target.ivThree = null;
		target.tvUserName = null;
		target.ivAddv = null;
		target.tvCarName = null;
		target.ivRecoment = null;
		target.tvCount = null;
		target.interactionQaPicNumTv = null;
		target.ivAsk = null;
		target.ivRepley = null;
		target.resolveTv = null;

		// Clearing the reference last is what makes the null check above catch a second call.
		this.target = null;
	}
}
